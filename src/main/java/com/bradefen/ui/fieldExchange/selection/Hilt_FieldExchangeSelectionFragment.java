/*
 * Binds the field-exchange selection fragment, a BaseFragment subclass, to Hilt's fragment
 * component. On attach it builds a context wrapper once and then injects through
 * FieldExchangeSelectionFragmentInjector. The injector comes from generatedComponent(), which uses
 * a FragmentComponentManager created lazily under componentLock and cached in a volatile field.
 * getContext, onGetLayoutInflater and getDefaultViewModelProviderFactory route through Hilt
 * wrappers tied to this fragment.
 */
package com.bradefen.ui.fieldExchange.selection;

import kotlin.reflect.KClass;
import app.base.NavigationScope;
import androidx.databinding.ViewDataBinding;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import de.ka.jamit.arch.base.BaseFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_FieldExchangeSelectionFragment<T extends ViewDataBinding, E extends de.ka.jamit.arch.base.BaseViewModel> extends BaseFragment<T, E> implements GeneratedComponentManagerHolder {
    /**
     * Guards creation of cachedComponentManager so concurrent first calls still yield one manager.
     */
    public final Object componentLock = new Object();
    /**
     * Plain boolean flag checked and set by injectOnce; the first successful check blocks all
     * later injection.
     */
    public boolean injected = false;

    /**
     * Built lazily from super.getContext(); its activity is what onAttach(Activity) compares new
     * attachments with.
     */
    public ContextWrapper componentContext;

    /**
     * Read by getContext to decide whether a null superclass context still yields the cached
     * wrapper.
     */
    public boolean hasHiltParent;

    /**
     * Forwards its arguments to BaseFragment; no Hilt state is set up until attach.
     */
    public Hilt_FieldExchangeSelectionFragment(int layoutId, int variableId, KClass<? extends E> viewModelClass, NavigationScope navigationScope) {
        super(layoutId, variableId, viewModelClass, navigationScope);
    }

    private void ensureComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.hasHiltParent = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper componentContext = this.componentContext;
        // No wrapper yet means the check passes; with one, the activity it wraps must be this same
        // activity.
        Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        injectOnce();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        // Reached from both onAttach(Activity) and onAttach(Context). The injected flag keeps the second arrival from injecting
        // again.
        injectOnce();
    }

    @Override
    public Context getContext() {
        // Example: after attach with the flag false, a null super.getContext() makes this return
        // null even though componentContext is set.
        if (super.getContext() == null && !hasHiltParent) {
            return null;
        }
        ensureComponentContext();
        return componentContext;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // The returned inflater is a clone wrapped around a new component wrapper; the cached
        // componentContext is not used here.
        LayoutInflater $result = super.onGetLayoutInflater(savedInstanceState);
        return $result.cloneInContext(
            FragmentComponentManager.createContextWrapper($result, this)
        );
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory wraps the factory the superclass would return.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final FragmentComponentManager componentManager() {
        // A non-null value skips synchronization entirely; only the first callers contend for
        // componentLock.
        FragmentComponentManager componentManager = cachedComponentManager;
        if (componentManager == null) {
            synchronized (componentLock) {
                componentManager = cachedComponentManager;
                if (componentManager == null) {
                    // Assigns the field and the local in one expression, so the value returned
                    // below is the manager just stored.
                    cachedComponentManager = componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    public void injectOnce() {
        if (!injected) {
            // The flag is set first, so a call that re-enters injectOnce while injection runs
            // returns immediately.
            injected = true;
            ((FieldExchangeSelectionFragmentInjector) generatedComponent()).injectFragment((FieldExchangeSelectionFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    /**
     * Volatile so a manager published under the lock is seen fully built by the unlocked read.
     */
    public volatile FragmentComponentManager cachedComponentManager;
}
