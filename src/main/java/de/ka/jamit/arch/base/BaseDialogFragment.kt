/*
 * Hosts a data-bound screen inside a dialog: a plain or full-screen AlertDialog, or a bottom sheet
 * that opens expanded, chosen by DialogMode. Both paths meet in createContentView. It inflates the
 * layout, binds the lazily resolved view model to variableId and starts observing its events.
 * NavigationEvents are handled in the dialog and other events go to the host activity. Dialog
 * modes do this inside onCreateDialog and BOTTOM_SHEET inside onCreateView, so each mode inflates
 * once. The binding is held until onDestroyView, and back keys are swallowed only when
 * canHandleBack returns true.
 */
package de.ka.jamit.arch.base

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.FrameLayout
import androidx.annotation.CallSuper
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.base.NavigationScope
import app.base.navigate
import styles.Themes
import events.FragmentResult
import events.NavigationEvent
import events.OpenFromFragment
import events.UiEvent
import logging.Logger
import kotlin.reflect.KClass

abstract class BaseDialogFragment<T : ViewDataBinding, E : BaseViewModel>(
    private val bindingLayoutId: Int,
    private val variableId: Int,
    private val clazz: KClass<E>,
    private val dialogMode: DialogMode,
    private val cancellable: Boolean,
    private val viewModelOwner: NavigationScope
) : BottomSheetDialogFragment(), BindingHolder<T> {

    /**
     * Same as the primary constructor, with the view model scoped to this fragment's own store.
     */
    constructor(
        @LayoutRes bindingLayoutId: Int,
        variableId: Int,
        clazz: KClass<E>,
        dialogMode: DialogMode,
        cancellable: Boolean
    ) : this(
        bindingLayoutId = bindingLayoutId,
        variableId = variableId,
        clazz = clazz,
        dialogMode = dialogMode,
        cancellable = cancellable,
        viewModelOwner = NavigationScope.CURRENT_FRAGMENT
    )


    /**
     * Always uses plain DIALOG mode; the generated overload also scopes the view model to this
     * fragment.
     */
    @JvmOverloads
    constructor(
        @LayoutRes bindingLayoutId: Int,
        variableId: Int,
        clazz: KClass<E>,
        cancellable: Boolean,
        viewModelOwner: NavigationScope = NavigationScope.CURRENT_FRAGMENT
    ) : this(
        bindingLayoutId = bindingLayoutId,
        variableId = variableId,
        clazz = clazz,
        dialogMode = DialogMode.DIALOG,
        cancellable = cancellable,
        viewModelOwner = viewModelOwner
    )

    /**
     * Cancellable by default, with the view model scoped to this fragment.
     */
    @JvmOverloads
    constructor(
        @LayoutRes bindingLayoutId: Int,
        variableId: Int,
        clazz: KClass<E>,
        dialogMode: DialogMode,
    ) : this(
        bindingLayoutId = bindingLayoutId,
        variableId = variableId,
        clazz = clazz,
        dialogMode = dialogMode,
        cancellable = true,
        viewModelOwner = NavigationScope.CURRENT_FRAGMENT
    )

    @JvmOverloads
    constructor(
        @LayoutRes bindingLayoutId: Int,
        variableId: Int,
        clazz: KClass<E>,
    ) : this(
        bindingLayoutId = bindingLayoutId,
        variableId = variableId,
        clazz = clazz,
        dialogMode = DialogMode.DIALOG,
        cancellable = true,
        viewModelOwner = NavigationScope.CURRENT_FRAGMENT
    )

    /**
     * Returns true, consuming the key, only when the back key is released and canHandleBack is
     * true. Down events and other keys fall through, so by default back cancels the dialog if it
     * is cancellable.
     */
    private val backKeyHandler =
        { _: DialogInterface, keyCode: Int, event: KeyEvent ->
            keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP && canHandleBack()
        }

    override var binding: T? = null

    /**
     * Resolved on first access, normally in createContentView. With ACTIVITY_POOL, two dialogs of
     * the same clazz share one instance. requireActivity and requireParentFragment throw if the
     * fragment is detached or has no parent.
     */
    val viewModel: E by lazy {
        val owner: ViewModelStoreOwner = when (viewModelOwner) {
            NavigationScope.ACTIVITY_POOL -> requireActivity()
            NavigationScope.PARENT_FRAGMENT -> requireParentFragment()
            NavigationScope.CURRENT_FRAGMENT -> this
        }
        ViewModelProvider(owner).get(clazz.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // setStyle has to run before onCreateDialog builds the dialog, or the bottom-sheet theme
        // is not applied.
        if (dialogMode == DialogMode.BOTTOM_SHEET) setStyle(STYLE_NORMAL, Themes.BOTTOM_SHEET)

        // Only subclasses implementing FragmentResult register, and results arriving under
        // getRequestKey are passed to onResult.
        if (this is FragmentResult) setFragmentResultListener(getRequestKey()) { _, bundle ->
            onResult(bundle)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = if (dialogMode == DialogMode.DIALOG || dialogMode == DialogMode.DIALOG_FULL_SCREEN) {
        // The dialog modes already set their content in onCreateDialog, so returning null avoids a
        // second inflation and binding.
        null
    } else {
        super.onCreateView(inflater, container, savedInstanceState)
        createContentView(inflater, container, savedInstanceState)
    }

    // ---------------------------------
    // Override and use in DialogFragments to work with binding
    // ---------------------------------
    @CallSuper
    open fun onBindingCreated(binding: T, savedInstanceState: Bundle?) = Unit

    // ---------------------------------
    // Decide if dialog will handle back presses
    // ---------------------------------
    open fun canHandleBack(): Boolean = false

    // ---------------------------------
    // Override for custom event handling
    // ---------------------------------
    open fun onEvent(event: NavigationEvent) {
        // The default handling dismisses on BackEvent and EmptyEvent and ignores every other
        // event.
        when (event) {
            is BaseViewModel.BackEvent, BaseViewModel.EmptyEvent -> dismiss()
        }
    }

    @CallSuper
    override fun onDestroyView() {
        // Cleared before super, so bindingOf fails at once after the view is gone.
        binding = null
        super.onDestroyView()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        when (dialogMode) {
            DialogMode.DIALOG, DialogMode.DIALOG_FULL_SCREEN -> createDialog(savedInstanceState)
            DialogMode.BOTTOM_SHEET -> createBottomSheetDialog(savedInstanceState)
        }

    /**
     * Null when the activity is not a BaseActivity; UI events from the view model are then
     * dropped.
     */
    private val hostActivity: BaseActivity<*, *>?
        get() = requireActivity().let {
            when (it) {
                is BaseActivity<*,*> -> it
                else -> null
            }
        }

    private fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Applied here because both the dialog path and the bottom-sheet path go through this
        // method.
        setCancelable(cancellable)
        binding = DataBindingUtil.inflate<T>(inflater, bindingLayoutId, container, false).apply {
            setVariable(variableId, viewModel)
            lifecycleOwner = this@BaseDialogFragment
            executePendingBindings()
            // Runs after executePendingBindings, so overrides see the view already filled from the
            // view model.
            onBindingCreated(this, savedInstanceState)
        }

        // Observed with the fragment as owner, so events keep arriving for as long as the fragment
        // lives.
        viewModel.events.observe(this) {
            if (it is NavigationEvent) handleEvent(it)
            else hostActivity?.onUiAction(it as UiEvent)
        }

        return binding?.root
    }

    private fun handleEvent(event: NavigationEvent) {
        Logger.log("Event observed, consumed in Dialog: $event")
        // OpenFromFragment is always navigated here. Every other event goes to onEvent, which by
        // default only dismisses on BackEvent and EmptyEvent.
        if (event is OpenFromFragment) navigate(event)
        else onEvent(event)
    }

    private fun createBottomSheetDialog(savedInstanceState: Bundle?): Dialog =
        super.onCreateDialog(savedInstanceState).apply {
            setOnShowListener(::onBottomSheetShow)
            setOnKeyListener(backKeyHandler)
        }

    /**
     * Looks up the material bottom-sheet container; dialogs of any other type are left untouched.
     */
    private fun onBottomSheetShow(it: DialogInterface) {
        when (it) {
            is BottomSheetDialog -> it.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)
                ?.let { layout ->
                    val behavior = BottomSheetBehavior.from(layout)
                    // Posted so the state change is applied after the sheet has been laid out.
                    layout.post { expandBottomSheet(behavior) }
                }
        }
    }

    private fun expandBottomSheet(behavior: BottomSheetBehavior<*>) {
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
        // With skipCollapsed set, dragging the sheet down hides it instead of stopping at the
        // collapsed peek height.
        behavior.skipCollapsed = true
    }

    private fun createDialog(savedInstanceState: Bundle?): Dialog =
        if (dialogMode == DialogMode.DIALOG_FULL_SCREEN) {
            // Full-screen mode relies on the FULL_SCREEN theme for its size, while the plain
            // branch also removes the title area.
            AlertDialog.Builder(requireContext(), Themes.FULL_SCREEN)
                .setView(createContentView(requireActivity().layoutInflater, null, savedInstanceState))
                .setOnKeyListener(backKeyHandler)
                .create()
        } else {
            AlertDialog.Builder(requireContext())
                .setView(createContentView(requireActivity().layoutInflater, null, savedInstanceState))
                .setOnKeyListener(backKeyHandler)
                .create()
                .apply { window?.requestFeature(Window.FEATURE_NO_TITLE) }
        }

    enum class DialogMode {
        BOTTOM_SHEET, DIALOG, DIALOG_FULL_SCREEN;
    }
}
