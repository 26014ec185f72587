/*
 * Turns a subclass into a data-bound screen. onCreateView inflates the layout, binds the lazily
 * resolved view model to variableId and registers a back handler. onViewCreated then routes the
 * view model's events: NavigationEvents are handled here and the rest are forwarded through
 * baseViewModel(). All view-bound work is tied to viewLifecycleOwner, so observers and the back
 * callback end with the view, and the binding is cleared in onDestroyView.
 */
package de.ka.jamit.arch.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.annotation.CallSuper
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import app.base.NavigationScope
import app.base.baseViewModel
import app.base.navigate
import events.FragmentResult
import events.NavigationEvent
import events.OpenFromFragment
import events.UiEvent
import logging.Logger
import kotlin.reflect.KClass

abstract class BaseFragment<T : ViewDataBinding, E : BaseViewModel>(
    private val bindingLayoutId: Int,
    private val variableId: Int,
    private val clazz: KClass<out E>,
    private val viewModelOwner: NavigationScope) : Fragment(),
    BindingHolder<T> {

    /**
     * Scopes the view model to this fragment.
     */
    @JvmOverloads
    constructor(
        @LayoutRes bindingLayoutId: Int,
        variableId: Int,
        clazz: KClass<out E>,
    ) : this(
        bindingLayoutId = bindingLayoutId,
        variableId = variableId,
        clazz = clazz,
        viewModelOwner = NavigationScope.CURRENT_FRAGMENT
    )

    override var binding: T? = null

    val viewModel: E by lazy {
        val owner: ViewModelStoreOwner = when (viewModelOwner) {
            NavigationScope.ACTIVITY_POOL -> requireActivity()
            NavigationScope.PARENT_FRAGMENT -> requireParentFragment().requireParentFragment()
            NavigationScope.CURRENT_FRAGMENT -> this
        }
        ViewModelProvider(owner).get(clazz.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Only subclasses implementing FragmentResult register; results under getRequestKey go to
        // onResult.
        if (this is FragmentResult) setFragmentResultListener(getRequestKey()) { _, bundle ->
            onResult(bundle)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        this.binding = DataBindingUtil.inflate<T>(
            layoutInflater,
            bindingLayoutId,
            null,
            true
        )
        this.binding?.apply {
            setVariable(variableId, viewModel)
            // Uses the view lifecycle, so bound LiveData stops updating once the view is
            // destroyed.
            lifecycleOwner = viewLifecycleOwner
            executePendingBindings()
            onBindingCreated(this, savedInstanceState)
        }

        activity?.onBackPressedDispatcher?.apply {
            addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // When the fragment does not want the press, the callback disables itself and
                    // re-dispatches it. The next enabled callback, or the activity default, then
                    // handles it, and the callback is re-enabled for the next press. When
                    // isBackPressEnabled returns true, the press is consumed here and nothing else
                    // happens.
                    if (!isBackPressEnabled()) {
                        isEnabled = false
                        requireActivity().onBackPressedDispatcher.onBackPressed()
                        isEnabled = true
                    }
                }
            })
        }

        return binding?.root
    }

    @CallSuper
    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    @CallSuper
    override fun onDestroy() {
        super.onDestroy()
        binding?.unbind()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Non-navigation events are treated as UiEvents and forwarded; if baseViewModel() returns
        // null they are dropped.
        viewModel.events.observe(viewLifecycleOwner) {
            if (it is NavigationEvent) handleEvent(it)
            else baseViewModel()?.onUiAction(it as UiEvent)
        }
    }

    // ---------------------------------
    // Override and use in Fragments to work with binding
    // ---------------------------------
    @CallSuper
    open fun onBindingCreated(binding: T, savedInstanceState: Bundle?) = Unit

    // ---------------------------------
    // Decide if fragment will handle back presses
    // ---------------------------------
    open fun isBackPressEnabled(): Boolean = false

    // ---------------------------------
    // Override for custom event handling
    // ---------------------------------
    open fun onEvent(event: NavigationEvent) = Unit

    private fun handleEvent(event: NavigationEvent) {
        Logger.log("Event observed, consumed in Fragment: $event")
        // OpenFromFragment is always navigated; other events go to onEvent, which does nothing by
        // default.
        if (event is OpenFromFragment) navigate(event)
        else onEvent(event)
    }

}
