/*
 * Offers two entry points for getting a ViewModel from a store owner, both delegating to
 * ViewModelImpl.
 */
package app.viewmodel

import kotlin.reflect.KClass
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner

/**
 * In this non-composable overload the owner comes first and extras have no default, and it can be
 * called outside composition.
 */
public fun <VM : ViewModel> viewModel(
    viewModelStoreOwner: ViewModelStoreOwner,
    modelClass: KClass<VM>,
    key: String?,
    factory: ViewModelProvider.Factory?,
    extras: CreationExtras,
): VM = ViewModelImpl.viewModel(viewModelStoreOwner, modelClass, key, factory, extras)

/**
 * This composable overload is told apart by taking the class first; extras default to the owner's
 * defaultViewModelCreationExtras.
 */
@Composable
public fun <VM : ViewModel> viewModel(
    modelClass: KClass<VM>,
    viewModelStoreOwner: ViewModelStoreOwner,
    key: String? = null,
    factory: ViewModelProvider.Factory? = null,
    extras: CreationExtras = viewModelStoreOwner.defaultViewModelCreationExtras,
): VM = ViewModelImpl.viewModel(modelClass, viewModelStoreOwner, key, factory, extras)
