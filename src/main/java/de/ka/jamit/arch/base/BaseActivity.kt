package de.ka.jamit.arch.base

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.annotation.CallSuper
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import kotlin.reflect.KClass
import events.UiEvent
import events.ConsumeActivityBackPress
import events.OpenWebLinkEvent
import logging.Logger
import events.ShowAlertDialog
import toast.Notice

/**
 * [AppCompatActivity] with typesafe databinding. Advantage is
 * that the [bindingLayoutId]-Layout can be link with a [viewModel].
 */
abstract class BaseActivity<T : ViewDataBinding, E : BaseViewModel> constructor(
    @LayoutRes private val bindingLayoutId: Int,
    private val variableId: Int,
    private val clazz: KClass<E>
) : AppCompatActivity() {
    /**
     * Cleared in onDestroy so the view tree is not held afterwards.
     */
    private var currentBinding: T? = null

    /**
     * Unchecked cast: a wrong T only fails where the result is used.
     */
    @Suppress("UNCHECKED_CAST")
    protected val binding: T get() = currentBinding as T

    val viewModel: E
        get() = ViewModelProvider(this).get(clazz.java)

    /**
     * Override to get updates of the binding
     */
    protected open fun <B> onBindingCreated(binding: B, savedInstanceState: Bundle?) {}

    /**
     * Override to intercept hardware back action
     */
    open fun shouldHandleBack(): Boolean {
        // False lets a BackEvent run the default back handling.
        return false
    }

    /**
     * Event hook for all event that are not caught in [dispatchEvent]
     */
    open fun onEvent(event: UiEvent) {
        // Only OpenUrlEvent has a default here; other events are ignored.
        if (event is BaseViewModel.UrlAction) {
            openUrl(event.url)
        } else if (event is OpenWebLinkEvent) {
            openUrl(getString(event.webLinkRes))
        }
    }

    protected open fun onShowAlertDialog(showAlertDialog: ShowAlertDialog) {

    }

    open fun showToast(showToast: Notice) {

    }

    fun openUrl(url: String) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        // Starts the viewer in its own task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            startActivity(intent)
        } catch (ex: ActivityNotFoundException) {
            // Reached when no installed app can handle the URL.
            onOpenUrlFailed(url)
        }
    }

    protected open fun onOpenUrlFailed(text: String) {

    }

    @CallSuper
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // No parent is given, so root is set as content view below.
        currentBinding = DataBindingUtil.inflate<T>(layoutInflater, bindingLayoutId, null, true)
        currentBinding?.apply {
            // The provider returns the same activity-scoped instance on every access.
            setVariable(variableId, viewModel)
            // Lets LiveData bound in the layout update with this lifecycle.
            lifecycleOwner = this@BaseActivity
            executePendingBindings()
            // Runs before setContentView, with bindings already executed.
            onBindingCreated(this, savedInstanceState)
            setContentView(root)
        }
        // Non-UiEvent values are dropped; delivery stops once destroyed.
        viewModel.events
            .observe(this, Observer { event -> if (event is UiEvent) dispatchEvent(event) })

        val args = intent
        if (args != null && args.extras != null) {
            Logger.log("Received arguments, do you want to handle them?")
        }
    }

    override fun onDestroy() {
        // Cleared before super so nothing uses the binding during teardown.
        currentBinding = null
        super.onDestroy()
    }

    /**
     * Takes the UiEvents of the fragments and dialogs this activity hosts.
     */
    fun onUiAction(event: UiEvent) = dispatchEvent(event)

    /**
     * Routes an observed event to its handler.
     */
    private fun dispatchEvent(event: UiEvent) {
        Logger.log("Event observed, consumed in Activity: $event")
        when (event) {
            is Notice -> showToast(event)
            is ShowAlertDialog -> onShowAlertDialog(event)
            is ConsumeActivityBackPress -> if (!shouldHandleBack()) onBackPressedDispatcher.onBackPressed()
            else -> onEvent(event)
        }
    }
}
