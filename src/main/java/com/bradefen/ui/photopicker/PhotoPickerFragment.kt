/*
 * Base fragment for screens that open the photo selection and photo preview dialogs and receive
 * their results. A view model event stores a callback and navigates to one of the dialogs. The
 * dialog later writes its result into the saved state of the back stack entry beneath it. When the
 * entry named by destinationId resumes after the dialog closes, an observer reads and removes that
 * result and hands it to the stored callback. The observer is attached to that entry's lifecycle
 * and is detached when this fragment's view is destroyed.
 */
package com.bradefen.ui.photopicker

import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import de.ka.jamit.arch.base.BaseFragment
import de.ka.jamit.arch.base.BaseViewModel
import kotlin.reflect.KClass
import app.base.NavigationScope
import com.bradefen.ui.fieldExchange.registration.steps.step2.FieldExchangeRegistrationStep2FragmentDirections
import com.bradefen.ui.fieldExchange.registration.steps.step3.FieldExchangeRegistrationStep3FragmentDirections
import com.bradefen.R
import events.NavigationEvent

abstract class PhotoPickerFragment<T : ViewDataBinding, E : BaseViewModel>(
    bindingLayoutId: Int,
    variableId: Int,
    clazz: KClass<out E>,
    viewModelOwner: NavigationScope
) : BaseFragment<T, E>(bindingLayoutId, variableId, clazz, viewModelOwner) {

    /**
     * Set by openPhotoGallery before navigating and called on the next resume that finds a
     * selection result; if it is null at that point, the result is still removed but nothing
     * receives it.
     */
    var onPhotoSelected: ((Uri) -> Unit)? = null
    var onDeleteResult: ((Boolean) -> Unit)? = null

    /**
     * Id of the back stack entry watched for dialog results; the dialogs write to the entry
     * directly beneath them, so results arrive only when this is that entry's id.
     */
    abstract val destinationId: Int

    constructor(
        bindingLayoutId: Int,
        variableId: Int,
        clazz: KClass<out E>
    ) : this(
        bindingLayoutId = bindingLayoutId,
        variableId = variableId,
        clazz = clazz,
        viewModelOwner = NavigationScope.CURRENT_FRAGMENT
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // getBackStackEntry throws IllegalArgumentException when destinationId is not on the back
        // stack, so subclasses must name a destination that is present whenever the view is
        // created.
        val backStackEntry: NavBackStackEntry = findNavController().getBackStackEntry(destinationId)
        val fragment = this

        // Fires when the watched entry resumes, which happens when a dialog above it closes. The
        // preview result is checked first, so if both keys were set, only the delete result is
        // handled now and the selection result waits for a later resume.
        val resultObserver = LifecycleEventObserver { _, event ->
            run {
                if (event == Lifecycle.Event.ON_RESUME) {
                    val savedStateHandle = backStackEntry.savedStateHandle
                    if (savedStateHandle.contains(PhotoPreviewDialogFragment.RESULT_KEY)) { // delete dialog has returned
                        val deleted = savedStateHandle.get<Boolean>(PhotoPreviewDialogFragment.RESULT_KEY)
                        // Each result is removed once read, so a later resume, such as returning
                        // from another screen, does not deliver it again.
                        savedStateHandle.remove<Boolean>(PhotoPreviewDialogFragment.RESULT_KEY)
                        // A missing or null Boolean is reported as not deleted.
                        fragment.onDeleteResult?.invoke(deleted ?: false)
                    } else if (savedStateHandle.contains(PhotoSelectionDialogFragment.RESULT_KEY)) { // selection dialog has returned
                        val uriString = savedStateHandle.get<String>(PhotoSelectionDialogFragment.RESULT_KEY)
                        savedStateHandle.remove<String>(PhotoSelectionDialogFragment.RESULT_KEY)
                        fragment.onPhotoSelected?.invoke(Uri.parse(uriString))
                    }
                }
            }
        }
        backStackEntry.lifecycle.addObserver(resultObserver) // catch resume when returning from photo-selection-dialogs

        // The back stack entry outlives this view, so each created view detaches its own observer
        // on destroy; otherwise every recreated view would add another observer to the same entry.
        viewLifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            run {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    backStackEntry.lifecycle.removeObserver(resultObserver)
                }
            }
        })
    }

    /**
     * Dialog requests arrive from the view model as navigation events that carry the callback
     * meant to receive the result.
     */
    override fun onEvent(event: NavigationEvent) {
        when (event) {
            is PhotoResultEvent -> openPhotoPreview(event.uri, event.resultCallback)
            is PhotoCallbackEvent -> openPhotoGallery(event.photoCallback)
            else -> super.onEvent(event)
        }
    }

    fun openPhotoGallery(photoItemCallback: (Uri) -> Unit) {
        onPhotoSelected = photoItemCallback
        val navController: NavController = findNavController()
        // Only registration steps 2 and 3 have actions to the dialog; on any other current
        // destination nothing is opened, although the callback has already been stored.
        val directions: NavDirections = when (navController.currentDestination?.id) {
            R.id.fieldExchangeRegistrationStep2 ->
                FieldExchangeRegistrationStep2FragmentDirections.actionToPhotoSelectionDialog()

            R.id.fieldExchangeRegistrationStep3 ->
                FieldExchangeRegistrationStep3FragmentDirections.actionToPhotoSelectionDialog()

            else ->
                return
        }
        navController.navigate(directions)
    }

    fun openPhotoPreview(uri: Uri, photoItemCallback: (Boolean) -> Unit) {
        onDeleteResult = photoItemCallback
        val navController: NavController = findNavController()
        val directions: NavDirections = when (navController.currentDestination?.id) {
            // The uri travels as a string argument, and the preview view model parses it back into
            // a Uri.
            R.id.fieldExchangeRegistrationStep2 ->
                FieldExchangeRegistrationStep2FragmentDirections.actionToPhotoPreviewDialog(uri.toString())

            R.id.fieldExchangeRegistrationStep3 ->
                FieldExchangeRegistrationStep3FragmentDirections.actionToPhotoPreviewDialog(uri.toString())

            else ->
                return
        }
        navController.navigate(directions)

    }

    /**
     * Carries the photo to preview and the callback for its delete result.
     */
    class PhotoResultEvent(val uri: Uri, val resultCallback: (Boolean) -> Unit) : NavigationEvent()
    class PhotoCallbackEvent(val photoCallback: (Uri) -> Unit) : NavigationEvent()

}
