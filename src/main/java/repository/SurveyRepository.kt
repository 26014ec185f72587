package repository

import com.bradefen.data.api.surveys.SurveyApiService
import com.bradefen.data.api.surveys.models.SurveyRequestDto
import com.bradefen.data.api.surveys.models.ZenloopPropertiesDto
import io.reactivex.rxjava3.core.Completable

/**
 * Sends the survey's rating; the respondent is known by the control unit number of the system.
 */
class SurveyRepository(private val api: SurveyApiService) {

    fun submitSurvey(rating: Int, answer: String?, properties: ZenloopPropertiesDto): Completable =
        api.submitSurvey(SurveyRequestDto(answerScore = rating, response = answer, properties = properties, identity = properties.control_unit_number))
}
