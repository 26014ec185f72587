/*
 * Bottom sheet that gives a picked or newly taken photo to the screen beneath it. The image comes
 * from the system photo picker, or from the camera writing into a new MediaStore entry. The chosen
 * uri is written as a string under RESULT_KEY into the previous back stack entry's saved state,
 * and the dialog dismisses. The camera asks for camera permission first and storage second, with
 * request counts kept in preferences. Once a permission has been requested at least twice and the
 * system offers no rationale, an error snackbar is shown instead of requesting again.
 */
package com.bradefen.ui.photopicker

import android.Manifest
import android.content.ContentValues
import android.net.Uri
import android.provider.MediaStore
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.navigation.fragment.findNavController
import com.bradefen.ui.popupcontent.CustomSnackbar
import dagger.hilt.android.AndroidEntryPoint
import de.ka.jamit.arch.base.BaseActivity
import de.ka.jamit.arch.base.BaseDialogFragment
import javax.inject.Inject
import analytics.events.Screen
import app.analytics.ScreenAnalyticsTracker
import app.prefs.AppPreferences
import app.ui.binding.FragmentPhotoSelectionBinding
import com.bradefen.BR
import com.bradefen.R
import events.NavigationEvent
import app.energy.hasCameraPermission
import app.energy.hasStoragePermission
import snackbar.ShowSnackbarEvent

@AndroidEntryPoint
class PhotoSelectionDialogFragment :
    Hilt_PhotoSelectionDialogFragment<FragmentPhotoSelectionBinding, PhotoSelectionDialogViewModel>(
        R.layout.fragment_photo_selection,
        BR.viewModel,
        PhotoSelectionDialogViewModel::class,
        BaseDialogFragment.DialogMode.BOTTOM_SHEET
    ) {

    @Inject
    lateinit var settingRepository: AppPreferences

    private val logger = ScreenAnalyticsTracker(Screen.FieldExchangeChooserScreen)

    override fun onEvent(event: NavigationEvent) {
        when (event) {
            PhotoTakeEvent ->
                requestCameraAndStoragePermissions()

            PickImageEvent ->
                pickImageFromGallery()

            else -> super.onEvent(event)
        }
    }

    //Permissions
    fun shouldShowCameraRationale(): Boolean {
        // True only when all three hold. For example, with a count of 1 this is false, so the
        // permission is requested again and the count becomes 2. With a count of 2, no rationale
        // and no permission, it is true and the snackbar replaces the request.
        return !ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(), "android.permission.CAMERA")
                && settingRepository.cameraPermissionRequestCount >= 2
                && !requireContext().hasCameraPermission()
    }

    fun shouldShowStorageRationale(): Boolean {
        return !ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(), "android.permission.WRITE_EXTERNAL_STORAGE")
                && settingRepository.storagePermissionRequestCount >= 2
                && !requireContext().hasStoragePermission()
    }

    fun requestCameraAndStoragePermissions() {
        when {
            // With both permissions granted, the photo is taken directly; the rationale checks
            // below run only when at least one is missing.
            requireContext().hasCameraPermission() && requireContext().hasStoragePermission() -> takePhotoWithCamera()

            shouldShowCameraRationale() -> showErrorSnackbar(R.string.error_activate_camera)

            shouldShowStorageRationale() -> showErrorSnackbar(R.string.error_activate_write_external_storage)

            // the camera permission is requested first, the storage permission afterwards
            !requireContext().hasCameraPermission() -> {
                // The count is raised before launching, so it also grows when the user denies the
                // request.
                settingRepository.cameraPermissionRequestCount = settingRepository.cameraPermissionRequestCount.inc()
                requestPermissionLauncher.launch(Manifest.permission.CAMERA)
            }

            else -> {
                settingRepository.storagePermissionRequestCount = settingRepository.storagePermissionRequestCount.inc()
                requestPermissionLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            }
        }
    }

    /**
     * Register the launcher and result handler for taking a picture.
     */
    private val takePhotoLauncher =
        registerForActivityResult(ActivityResultContracts.TakePicture()) { success: Boolean ->
            setTakePhotoResultAndDismiss(success)
        }

    /**
     * Register the launcher and result handler for picking from the images gallery.
     */
    private val pickImageLauncher =
        registerForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri: Uri? ->
            finishWithUri(uri ?: Uri.EMPTY)
        }

    /**
     * Register the launcher and result handler for requesting a single permission.
     */
    private val requestPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { granted: Boolean ->
        // Restart the flow once the camera permission has been granted
        if (granted && requireContext().hasCameraPermission()) {
            // After the camera grant, the restarted flow falls through to the storage request.
            // After the storage grant, it reaches the first branch and opens the camera. A denial
            // leaves the dialog open.
            requestCameraAndStoragePermissions()
        }
    }

    fun finishWithUri(uri: Uri) {
        // Only a real uri is written, so an empty selection leaves the saved state untouched and
        // PhotoPickerFragment receives nothing.
        if (uri != Uri.EMPTY) {
            findNavController().previousBackStackEntry?.savedStateHandle?.set(RESULT_KEY, uri.toString())
        }
        dismiss()
    }

    fun setTakePhotoResultAndDismiss(success: Boolean) {
        if (!success) {
            // no photo was taken, so the uri stored before launching the camera is dropped and its
            // empty media store entry is deleted
            findNavController().previousBackStackEntry?.savedStateHandle?.remove<String>(RESULT_KEY)
                ?.let { requireActivity().contentResolver.delete(Uri.parse(it), null, null) }
        }
        dismiss()
    }

    fun showErrorSnackbar(messageRes: Int) {
        // The dialog closes first, and the message is shown through the hosting activity; if that
        // activity is not a BaseActivity, no snackbar appears.
        dismiss()
        (requireActivity() as? BaseActivity<*, *>)?.onUiAction(
            ShowSnackbarEvent(CustomSnackbar.SnackbarConfig(
                CustomSnackbar.SnackbarType.ERROR,
                null,
                requireContext().getString(messageRes)
            ))
        )
    }

    /**
     * Take photo with camera and store in MediaStore
     */
    fun takePhotoWithCamera() {
        val values = ContentValues().apply {
            put(MediaStore.Images.Media.TITLE, "New Picture")
            put(MediaStore.Images.Media.DESCRIPTION, "From the Camera")
        }
        // The entry is created first, so the camera has a content uri to write the full-size image
        // into.
        val uri = requireActivity().contentResolver.insert(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
        uri?.let  { u ->
            findNavController().previousBackStackEntry?.savedStateHandle?.set(RESULT_KEY, u.toString())
            takePhotoLauncher.launch(u)
        }
    }

    /**
     * Use the PickVisualMedia approach to read images from the gallery
     */
    fun pickImageFromGallery() {
        // Launch the photo picker and let the user choose an image.
        val mediaType = ActivityResultContracts.PickVisualMedia.ImageOnly
        // ImageOnly limits the system picker to images, so videos cannot be returned.
        val request: PickVisualMediaRequest = PickVisualMediaRequest.Builder().setMediaType(mediaType).build()
        pickImageLauncher.launch(request)
    }

    object PhotoTakeEvent : NavigationEvent()

    object PickImageEvent : NavigationEvent()

    companion object {
        /**
         * Read by PhotoPickerFragment, and also removed from the same entry when a camera capture
         * fails.
         */
        const val RESULT_KEY = "content_uri_result_key"
    }

}
