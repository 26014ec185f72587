/*
 * Turns the FAQ use case result into one UI state for observers. The state starts as Loading, then
 * init replaces it with Success, holding the mapped groups as an immutable list, or with Failure,
 * holding the error. Because loadFaqs runs directly in the constructor, the state has left Loading
 * before the instance is handed out.
 */
package com.bradefen.presentation.features.help.faq.viewmodel

import androidx.lifecycle.ViewModel
import faq2.FaqSection
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import app.mapping.mapGroups
import app.result.ApiErrorBase
import faq.usecase.GetFaqsUseCase

class FaqViewModel(
   getFaqUseCase: GetFaqsUseCase,
) : ViewModel() {

   private val _state = MutableStateFlow<UiState>(UiState.Loading)
   val state: StateFlow<UiState> = _state

   init {
      _state.update {
         when (val result = getFaqUseCase.loadFaqs()) {
            is GetFaqsUseCase.FaqResult.Success -> UiState.Success(
               result.data.mapGroups().toImmutableList()
            )
            is GetFaqsUseCase.FaqResult.Failure -> UiState.Failure(result.error)
         }
      }
   }

   sealed interface UiState {
      data class Success(val faqSections: ImmutableList<FaqSection>) : UiState
      data class Failure(private val error: ApiErrorBase) : UiState
      data object Loading : UiState
   }
}
