/*
 * Gives a data-binding fragment of the registration steps Hilt field injection and a Hilt-aware
 * context for subclasses to build on. When the fragment attaches, either onAttach overload wraps
 * the host context once and then injects the fragment once, through the component of a
 * FragmentComponentManager that is created lazily. getContext and onGetLayoutInflater hand out
 * Hilt context wrappers, and the default ViewModel factory is wrapped so Hilt can build view
 * models. Injection runs only after super.onAttach, so the fragment is attached before its
 * component is requested.
 */
package com.bradefen.ui.fieldExchange.registration.steps.register;

import app.base.NavigationScope;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import de.ka.jamit.arch.base.BaseViewModel;
import de.ka.jamit.arch.base.BaseFragment;

import kotlin.reflect.KClass;
import androidx.databinding.ViewDataBinding;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class Hilt_FieldExchangeRegisterFragment<T extends ViewDataBinding, E extends BaseViewModel> extends BaseFragment<T, E> implements GeneratedComponentManagerHolder {
    /**
     * Wrapper around the first attached context, reused for the fragment's life and checked
     * against later activities in onAttach(Activity).
     */
    public ContextWrapper componentContext;
    /**
     * Volatile so the double-checked locking in componentManager() gives other threads a fully
     * built manager.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Guards the one-time creation of componentManager.
     */
    public final Object componentLock = new Object();
    public boolean contextFromHilt;
    /**
     * Both onAttach overloads call inject(), and super.onAttach(Context) may reach
     * onAttach(Activity), so this flag keeps injection to one run.
     */
    public boolean injected;

    /**
     * Hands the arguments to BaseFragment unchanged; Hilt work waits for attach.
     */
    public Hilt_FieldExchangeRegisterFragment(int layoutId, int variableId, KClass<? extends E> viewModelClass, NavigationScope navigationScope) {
        super(layoutId, variableId, viewModelClass, navigationScope);
    }

    private void initContext() {
        if (componentContext == null) {
            // Built only once. Later calls keep the first wrapper even if super.getContext() changes.
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Recorded once, so getContext() still returns the wrapper after super.getContext() turns null, provided
            // that context was Hilt's.
            contextFromHilt = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Throws IllegalStateException on a re-attach to an activity other than the one the
        // wrapper came from; a first attach, with componentContext null, always passes.
        Preconditions.checkState(
                componentContext == null
                        || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        // The wrapper must exist before inject() so injected code calling getContext() receives
        // it.
        initContext();
        inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        inject();
    }

    // Stays null while detached unless the context came from Hilt.
    @Override
    public Context getContext() {
        // Example: detached, super.getContext() is null; contextFromHilt false yields null, true
        // yields the wrapper from the earlier attach.
        if (super.getContext() == null && !contextFromHilt) {
            return null;
        }
        // Lazily builds the wrapper if this runs while attached but before onAttach called
        // initContext().
        initContext();
        return componentContext;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // A new wrapper is made each call, not componentContext, so views inflated here resolve
        // the component through this fragment.
        LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
        return localInflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(localInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    /**
     * Hook for the manager; componentManager() calls it no more than once per instance.
     */
    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    public final FragmentComponentManager componentManager() {
        // Lock-free read once set; the inner check inside the lock stops a racing thread from
        // creating a second manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    public void inject() {
        if (!injected) {
            // Set before the injector call, so repeated or re-entrant calls skip it, and a failed
            // injection is not retried.
            injected = true;
            ((FieldExchangeRegisterFragmentInjector) generatedComponent()).injectFieldExchangeRegisterFragment(UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt view models get their dependencies through this wrapper; other view models fall
        // back to the base factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
