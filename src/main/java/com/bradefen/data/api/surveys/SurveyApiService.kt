package com.bradefen.data.api.surveys

import com.bradefen.data.api.surveys.models.SurveyRequestDto
import io.reactivex.rxjava3.core.Completable
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The NPS survey: one rating with its optional answer and the system's properties.
 */
interface SurveyApiService {
    @POST("v1/surveys/zenloop")
    fun submitSurvey(@Body request: SurveyRequestDto): Completable
}
