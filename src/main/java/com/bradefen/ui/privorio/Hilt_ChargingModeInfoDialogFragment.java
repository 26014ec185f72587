/*
 * Base for the charging-mode info dialog that gives it a Hilt component and injects it once when
 * it attaches. Each onAttach overload first lets the superclass attach. It then wraps the host
 * context with ensureContext and calls inject, which gets the component lazily through
 * getComponentManager and hands this object to ChargingModeInfoDialogFragmentInjector. The wrapper
 * built on attach is what getContext returns and what inflated views see, so lookups from the
 * fragment reach the same component. A later attach to a different activity fails in
 * onAttach(Activity).
 */
package com.bradefen.ui.privorio;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import app.base.NavigationScope;

import kotlin.reflect.KClass;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import de.ka.jamit.arch.base.BaseDialogFragment;
import de.ka.jamit.arch.base.BaseViewModel;

/**
 * The generic parameters pass straight to BaseDialogFragment, and the concrete subclass must be
 * ChargingModeInfoDialogFragment, because inject casts this to that type.
 */
public abstract class Hilt_ChargingModeInfoDialogFragment<T extends ViewDataBinding, E extends BaseViewModel> extends BaseDialogFragment<T, E> implements GeneratedComponentManager {
    /**
     * Volatile so that the unlocked read in getComponentManager sees a fully built manager written
     * by another thread.
     */
    private volatile FragmentComponentManager componentManager;
    private boolean disableGetContextFix;
    private ContextWrapper contextWrapper;
    /**
     * Set before the injector call, so injection runs at most once per instance, even across
     * reattaches.
     */
    private boolean injected = false;
    private final Object componentLock = new Object();

    /**
     * The six constructors only forward to the matching BaseDialogFragment constructor; since they
     * are package-private, only classes in this package can extend this one.
     */
    Hilt_ChargingModeInfoDialogFragment(int bindingLayoutId, int variableId, KClass<E> viewModelClass, boolean cancellable, NavigationScope navigationScope) {
        super(bindingLayoutId, variableId, viewModelClass, cancellable, navigationScope);
    }

    Hilt_ChargingModeInfoDialogFragment(int bindingLayoutId, int variableId, KClass<E> viewModelClass, BaseDialogFragment.DialogMode dialogMode, boolean cancellable) {
        super(bindingLayoutId, variableId, viewModelClass, dialogMode, cancellable);
    }

    Hilt_ChargingModeInfoDialogFragment(int bindingLayoutId, int variableId, KClass<E> viewModelClass, BaseDialogFragment.DialogMode dialogMode) {
        super(bindingLayoutId, variableId, viewModelClass, dialogMode);
    }

    Hilt_ChargingModeInfoDialogFragment(int bindingLayoutId, int variableId, KClass<E> viewModelClass, boolean cancellable) {
        super(bindingLayoutId, variableId, viewModelClass, cancellable);
    }

    Hilt_ChargingModeInfoDialogFragment(int bindingLayoutId, int variableId, KClass<E> viewModelClass, BaseDialogFragment.DialogMode dialogMode, boolean cancellable, NavigationScope navigationScope) {
        super(bindingLayoutId, variableId, viewModelClass, dialogMode, cancellable, navigationScope);
    }

    Hilt_ChargingModeInfoDialogFragment(int bindingLayoutId, int variableId, KClass<E> viewModelClass) {
        super(bindingLayoutId, variableId, viewModelClass);
    }

    /**
     * Builds the wrapper only once, and later attaches reuse it. disableGetContextFix records
     * whether the host was an Activity context, so getContext still returns the wrapper after
     * detach.
     */
    private void ensureContext() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // After detach the superclass context is null, and unless the fix is disabled this returns
        // null rather than the stale wrapper; with the fix disabled the old wrapper keeps being
        // returned.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        ensureContext();
        return this.contextWrapper;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Clones the inflater around a wrapper tied to this fragment, so views inflated here
        // resolve this fragment's component.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    public final FragmentComponentManager getComponentManager() {
        // Double-checked locking: once the manager is built the unlocked check skips the lock, and
        // the second check under componentLock stops two threads from both creating a manager.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    /**
     * Overridable factory for the manager; getComponentManager calls it at most once.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    protected void inject() {
        if (!this.injected) {
            this.injected = true;
            ((ChargingModeInfoDialogFragmentInjector) generatedComponent()).injectChargingModeInfoDialogFragment((ChargingModeInfoDialogFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory in Hilt's fragment factory, passing the superclass factory as
        // the delegate.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Activity activity) {
        // super.onAttach runs first, so super.getContext is already set when ensureContext wraps
        // it.
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // On a reattach the stored wrapper must still resolve to this same activity, or this
        // throws with the message below; a first attach, with no wrapper yet, always passes.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContext();
        inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContext();
        // If this overload and onAttach(Activity) both run for one attach, ensureContext and
        // inject return early the second time.
        inject();
    }
}
