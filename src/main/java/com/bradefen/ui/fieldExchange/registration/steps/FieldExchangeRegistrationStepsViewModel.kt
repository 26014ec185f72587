package com.bradefen.ui.fieldExchange.registration.steps

import androidx.lifecycle.SavedStateHandle
import com.bradefen.R
import com.bradefen.ui.fieldExchange.registration.FieldExchangeRegistrationActivity
import de.ka.jamit.arch.base.BaseViewModel
import java.util.concurrent.TimeUnit
import unnamed.BaseDelegate
import io.reactivex.rxjava3.disposables.Disposable
import unnamed.ImageScaler
import unnamed.ImageState
import logging.Logger
import unnamed.ObservableBoolean
import unnamed.ObservableValue
import unnamed.PhoneNumberRepository
import unnamed.PhotoPickerState
import unnamed.RegisterForFieldExchangeUseCase
import unnamed.RegistrationArgs
import unnamed.RegistrationResult
import unnamed.RegistrationStep
import resources.ResourceProvider
import unnamed.UploadPhotosUseCase
import unnamed.UploadResult
import events.ViewModelEvent
import unnamed.ViewStateOwner
import unnamed.logError
import app.rx.extensions.plusAssign
import unnamed.subscribeWithHandlers
import unnamed.subscribeWithLoading

class FieldExchangeRegistrationStepsViewModel(
    private val resProvider: ResourceProvider,
    private val registerForFieldExchangeUseCase: RegisterForFieldExchangeUseCase,
    private val uploadPhotosForFieldExchangeUseCase: UploadPhotosUseCase,
    private val imageScaler: ImageScaler,
    private val phoneNumberRepository: PhoneNumberRepository,
    savedStateHandle: SavedStateHandle,
) : BaseViewModel(), ViewStateOwner by BaseDelegate(resProvider, false) {

    var systemId: String
    var pdfUrl: String

    init {
        val args = RegistrationArgs.from(savedStateHandle)
        systemId = args.systemId
        pdfUrl = args.pdfUrl
    }

    var stepTitle = ""
    private set

    /**
     * The setter does not run for the initial value, so stepTitle stays "" until the first
     * assignment.
     */
    var currentStep = RegistrationStep.STEP_1
    set(value) {
        field = value
        stepTitle = resProvider.getString(R.string.field_exchange_registration_step)
            .format(field.stepNumber)
    }

    /**
     * Each assignment revalidates the number. The initial "" is not validated, so no error shows
     * before input.
     */
    var phoneNumber = ""
    set(value) {
        field = value
        validatePhoneNumber(field)
    }

    val phoneNumberEmpty = ObservableBoolean(false)
    override val errorMessage = ObservableValue("")
    val frontImageState = ImageState()
    val backImageState = ImageState()
    val step2PhotoPicker = PhotoPickerState(R.string.field_exchange_photo_picker_description_step2, imageScaler, this)
    val step3PhotoPicker = PhotoPickerState(R.string.field_exchange_photo_picker_description_step3, imageScaler, this)
    val nextEnabled = ObservableBoolean(false)
    val statusMessage = ObservableValue("")
    var uploadSubscription: Disposable? = null
    val registrationFailed = ObservableBoolean(false)

    fun showTermsAndConditions() {
        val documentName = resProvider.getString(R.string.field_exchange_registration_step4_terms_and_conditions)
        emit(OpenTermsAndConditionsPdf(pdfUrl, documentName))
    }

    fun emitCancel() {
        emit(CancelEvent)
    }

    fun emitNextStep() {
        emit(FieldExchangeRegistrationActivity.NextStepEvent(currentStep.navigationId))
    }

    fun emitFinish() {
        emit(FieldExchangeRegistrationActivity.BackEvent)
    }

    fun uploadPhotos() {
        val step2Photos = step2PhotoPicker.selectedPhotos()
        val step3Photos = step3PhotoPicker.selectedPhotos()
        var currentPos = 0
        // This starts at 1, so the doOnSubscribe call below passes (1, 0) and shows the initial
        // text.
        var photosCount = 1

        loading.set(true)
        val photosObservable = uploadPhotosForFieldExchangeUseCase.upload(systemId, step2Photos, step3Photos)
        // When the use case gives no observable, registration runs at once.
        if (photosObservable != null) {
            // Each result carries the total, and registration starts once the position reaches it.
            // For example, with 3 photos the status reads 1/3, 2/3, 3/3 and then registers. An
            // upload error also goes on to registration.
            uploadSubscription = photosObservable
                // A max count of 0 selects the initial upload text
                .doOnSubscribe { updatePhotoCounts(photosCount, currentPos) }
                .subscribeWithHandlers(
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
            uploadSubscription?.let { disposables().add(it) }
        } else {
            registerForFieldExchange()
        }
    }

    fun registerForFieldExchange() {
        // Registration can be reached from the upload callbacks. Disposing here stops later upload
        // results from starting it again.
        uploadSubscription?.dispose()
        statusMessage.set("Registrierung wird abgeschlossen...")
        registrationFailed.set(false)
        // Emissions are held back one second before they reach the handlers.
        disposables() += registerForFieldExchangeUseCase.register(systemId, phoneNumber, frontImageState.image, backImageState.image)
            .delay(1, TimeUnit.SECONDS)
            .subscribeWithLoading(
                onError = {
                    logError(it)
                    registrationFailed.set(true)
                },
                onSuccess = {
                    when (it) {
                        is RegistrationResult.Success -> emit(FieldExchangeRegistrationActivity.SystemIdEvent(systemId))
                        // A Failure result raises the same flag as a thrown error, so both look
                        // the same in the UI.
                        RegistrationResult.Failure -> registrationFailed.set(true)
                    }
                },
                onLoading = { loading.set(it) }
            )
    }

    private fun updatePhotoCounts(currentPos: Int, photosCount: Int) {
        // Positions beyond the count leave the last status unchanged.
        if (photosCount == 0) {
            statusMessage.set(resProvider.getString(R.string.field_exchange_registration_initial_foto_upload_text, currentPos, photosCount))
        } else if (currentPos <= photosCount) {
            statusMessage.set(resProvider.getString(R.string.field_exchange_registration_foto_upload_text, currentPos, photosCount))
        }
    }

    fun validatePhoneNumber(phoneNumber: String) {
        val isValid = phoneNumberRepository.validate(phoneNumber)

        // Checks run in order and the first match wins. For example, "12345" gets the
        // missing-prefix message, not too-short, and "+12345" (6 chars) gets too-short.
        val errorString = resProvider.getString(
            when {
                phoneNumber.isEmpty() -> R.string.field_exchange_registration_step1_phone_number_empty
                // first() is reached only when the number is non-empty.
                phoneNumber.first().toString() != "+" -> R.string.field_exchange_registration_step1_phone_number_missing_prefix
                phoneNumber.length < 7 -> R.string.field_exchange_registration_step1_phone_number_too_short
                !isValid -> R.string.field_exchange_registration_step1_phone_number_invalid
                else -> R.string.empty_string
            }
        )
        errorMessage.set(errorString)
        // This holds whether the resolved message is empty, not whether the number is.
        phoneNumberEmpty.set(errorString.isEmpty())
    }

    data class OpenTermsAndConditionsPdf(val pdfUrl: String, val pdfName: String) : ViewModelEvent()

    object CancelEvent : ViewModelEvent()
}
