/*
 * Drives the field-exchange registration steps. It validates the phone number, holds two photo
 * pickers, uploads their photos and then registers the system, reporting progress and outcome
 * through observable fields. systemId and pdfUrl come from the navigation arguments in the saved
 * state. The upload finishes, fails or is skipped, and each path leads into
 * registerForFieldExchange. That method stops the upload, registers with the phone number and the
 * front and back images, and then either posts SystemIdEvent to the activity or sets
 * registrationFailed. Step navigation, cancel, finish and the terms PDF are requested as posted
 * events.
 */
package com.bradefen.ui.fieldExchange.registration.steps

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.SavedStateHandle
import app.base.EventProvider
import app.energy.subscribeMaybe
import app.energy.subscribeObservable
import app.result.Result
import app.ui.state.ErrorStateHandler
import app.ui.state.LoadingStateDelegate
import com.bradefen.R
import com.bradefen.domain.usecase.fieldExchange.ImageScaler
import com.bradefen.domain.usecase.fieldExchange.RegisterForFieldExchangeUseCase
import com.bradefen.domain.usecase.fieldExchange.RegistrationResult
import com.bradefen.domain.usecase.fieldExchange.UploadPhotosUseCase
import com.bradefen.domain.usecase.fieldExchange.UploadResult
import com.bradefen.ui.fieldExchange.registration.FieldExchangeRegistrationActivity
import com.bradefen.ui.fieldExchange.registration.FieldExchangeRegistrationArgs
import com.bradefen.ui.photopicker.ImageState
import com.bradefen.ui.photopicker.PhotoPickerState
import de.ka.jamit.arch.base.BaseViewModel
import java.util.concurrent.TimeUnit
import io.reactivex.rxjava3.disposables.Disposable
import logging.Logger
import phone.lookup.PhoneLookup
import resources.ResourceProvider
import events.NavigationEvent
import app.rx.extensions.plusAssign

class FieldExchangeRegistrationStepsViewModel(
    eventProvider: EventProvider,
    private val resProvider: ResourceProvider,
    private val registerForFieldExchangeUseCase: RegisterForFieldExchangeUseCase,
    private val uploadPhotosForFieldExchangeUseCase: UploadPhotosUseCase,
    private val imageScaler: ImageScaler,
    private val phoneNumberRepository: PhoneLookup,
    savedStateHandle: SavedStateHandle,
) : BaseViewModel(eventProvider), ErrorStateHandler by LoadingStateDelegate(resProvider, false) {

    var systemId: String
    var pdfUrl: String

    init {
        val args = FieldExchangeRegistrationArgs.from(savedStateHandle)
        systemId = args.systemId
        pdfUrl = args.pdfUrl
    }

    var stepTitle = ""
    private set

    /**
     * The initializer writes the backing field directly, so stepTitle stays empty until
     * currentStep is first assigned. Each assignment then formats the step number into the title
     * string.
     */
    var currentStep = RegistrationStep.STEP_1
    set(value) {
        field = value
        stepTitle = resProvider.getString(R.string.field_exchange_registration_step)
            .format(field.stepNumber)
    }

    /**
     * Every assignment re-runs validatePhoneNumber, which can call the lookup service.
     */
    var phoneNumber = ""
    set(value) {
        field = value
        validatePhoneNumber(field)
    }

    val phoneNumberValid = ObservableBoolean(false)
    override val errorMessage = ObservableField("")
    val loading = ObservableBoolean(false)
    val frontImageState = ImageState()
    val backImageState = ImageState()
    val step2PhotoPicker = PhotoPickerState(R.string.field_exchange_photo_picker_description_step2, imageScaler, this)
    val step3PhotoPicker = PhotoPickerState(R.string.field_exchange_photo_picker_description_step3, imageScaler, this)
    val nextEnabled = ObservableBoolean(false)
    val statusMessage = ObservableField("")
    /**
     * Kept as its own reference, apart from disposables, so registerForFieldExchange can stop the
     * upload alone.
     */
    var uploadSubscription: Disposable? = null
    val registrationFailed = ObservableBoolean(false)

    fun showTermsAndConditions() {
        val documentName = resProvider.getString(R.string.field_exchange_registration_step4_terms_and_conditions)
        postEvent(OpenTermsAndConditionsPdf(pdfUrl, documentName))
    }

    fun emitCancel() {
        postEvent(CancelEvent)
    }

    fun emitNextStep() {
        // Posts the navigation id stored on the current step, and the activity ignores a null id.
        postEvent(FieldExchangeRegistrationActivity.NextStepEvent(currentStep.navigationId))
    }

    fun emitFinish() {
        postEvent(FieldExchangeRegistrationActivity.BackEvent)
    }

    fun uploadPhotos() {
        val step2Photos = step2PhotoPicker.selectedPhotos()
        val step3Photos = step3PhotoPicker.selectedPhotos()
        // currentPos counts the results received, and photosCount is replaced by the count each
        // result carries. With three photos, the results raise currentPos to 1, 2 and 3, and the
        // third starts registration. An upload error also goes straight to registration.
        var currentPos = 0
        var photosCount = 1

        loading.set(true)
        val photosObservable = uploadPhotosForFieldExchangeUseCase.upload(systemId, step2Photos, step3Photos)
        // A null observable means there is nothing to upload, so registration starts at once.
        if (photosObservable != null) {
            uploadSubscription = photosObservable
                // A max count of 0 selects the initial upload text
                .doOnSubscribe { updatePhotoCounts(photosCount, currentPos) }
                .subscribeObservable(
                    onNext = {
                        photosCount = it.count
                        updatePhotoCounts(++currentPos, photosCount)
                        when (it) {
                            is UploadResult.Finished -> Logger.info("--> Finished for ${it.fileName}")
                            is UploadResult.Failed -> Logger.info("--> Failed for ${it.fileName}")
                        }
                        if (currentPos >= photosCount) registerForFieldExchange()
                    },
                    onError = { registerForFieldExchange() }
                )
            uploadSubscription?.let { disposables.add(it) }
        } else {
            registerForFieldExchange()
        }
    }

    fun registerForFieldExchange() {
        // Stops any remaining upload results before registering. This matters when the call comes
        // from an upload error or from the last result inside onNext.
        uploadSubscription?.dispose()
        statusMessage.set("Registrierung wird abgeschlossen...")
        registrationFailed.set(false)
        // The one-second delay holds back the outcome. onLoading drives the loading flag that
        // uploadPhotos set to true earlier. An error and a Failure result both set
        // registrationFailed, and only Success posts SystemIdEvent.
        disposables += registerForFieldExchangeUseCase.register(systemId, phoneNumber, frontImageState.image, backImageState.image)
            .delay(1, TimeUnit.SECONDS)
            .subscribeMaybe(
                onError = {
                    Logger.logError(it)
                    registrationFailed.set(true)
                },
                onSuccess = {
                    when (it) {
                        is RegistrationResult.Success -> postEvent(FieldExchangeRegistrationActivity.SystemIdEvent(systemId))
                        RegistrationResult.Failure -> registrationFailed.set(true)
                    }
                },
                onLoading = { loading.set(it) }
            )
    }

    /**
     * The initial text is shown when the total is 0, as in the doOnSubscribe call, which passes 1
     * and 0. Otherwise a progress text such as 2 of 3 is shown only while currentPos does not
     * exceed the total.
     */
    private fun updatePhotoCounts(currentPos: Int, photosCount: Int) {
        if (photosCount == 0) {
            statusMessage.set(resProvider.getString(R.string.field_exchange_registration_initial_foto_upload_text, currentPos, photosCount))
        } else if (currentPos <= photosCount) {
            statusMessage.set(resProvider.getString(R.string.field_exchange_registration_foto_upload_text, currentPos, photosCount))
        }
    }

    fun validatePhoneNumber(phoneNumber: String) {
        // Lazy, so the lookup only runs once the branches above it have all passed. An empty,
        // unprefixed or short number never reaches it.
        val isValid by lazy { phoneNumberRepository.sendVerificationCode(phoneNumber) is Result.Success }

        val errorString = resProvider.getString(
            when {
                // Examples: "" gives the empty message, "0123456" the missing-prefix message and
                // "+12345", six characters, the too-short message.
                phoneNumber.isEmpty() -> R.string.field_exchange_registration_step1_phone_number_empty
                phoneNumber.first().toString() != "+" -> R.string.field_exchange_registration_step1_phone_number_missing_prefix
                phoneNumber.length < 7 -> R.string.field_exchange_registration_step1_phone_number_too_short
                !isValid -> R.string.field_exchange_registration_step1_phone_number_invalid
                else -> R.string.empty_string
            }
        )
        errorMessage.set(errorString)
        // Valid means every check above passed, so the resolved message is empty.
        phoneNumberValid.set(errorString.isEmpty())
    }

    /**
     * Carries the PDF's url and the display name taken from the resource string.
     */
    data class OpenTermsAndConditionsPdf(val pdfUrl: String, val pdfName: String) : NavigationEvent()

    object CancelEvent : NavigationEvent()
}
