/*
 * Attaches dependency injection to a BaseFragment: on attach it wraps the host context and injects
 * the concrete ElectricityTariffSettingsFragment through the component object. getContext and the
 * layout inflater hand out that wrapper rather than the raw host context. The component comes from
 * a FragmentComponentManager that is created lazily under a lock and cached per object. Both
 * onAttach overloads run super.onAttach, ensureContext and injectOnce in that order, so the
 * wrapper is built from a context the superclass has already set.
 */
package com.bradefen.ui.electricityTariffSettings;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import de.ka.jamit.arch.base.BaseFragment;
import de.ka.jamit.arch.base.BaseViewModel;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;
import kotlin.reflect.KClass;
import app.base.NavigationScope;

/**
 * Injection casts generatedComponent() to ElectricityTariffSettingsInjector and passes this instance, at most once
 * per object.
 */
public abstract class Hilt_ElectricityTariffSettingsFragment<T extends ViewDataBinding, E extends BaseViewModel> extends BaseFragment<T, E> implements GeneratedComponentManager {
    /**
     * Set once by ensureContext and never cleared in this class, so every later attach reuses the
     * first wrapper.
     */
    private ContextWrapper componentContext;
    private volatile FragmentComponentManager componentManager;
    private boolean disableGetContextFix;
    private final Object componentManagerLock = new Object();
    /**
     * Set before inject runs, so an exception from inject leaves it true and no later attach
     * retries.
     */
    private boolean injected = false;

    Hilt_ElectricityTariffSettingsFragment(int bindingLayoutId, int variableId, KClass<? extends E> viewModelClass, NavigationScope navigationScope) {
        super(bindingLayoutId, variableId, viewModelClass, navigationScope);
    }

    private void ensureContext() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // The flag stays false until ensureContext has run, so a detached fragment yields null.
        // Once the flag is true, the cached wrapper is returned even while super.getContext() is
        // null.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        ensureContext();
        return this.componentContext;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final FragmentComponentManager getComponentManager() {
        // Double-checked locking: once the manager exists, the volatile read skips the lock, and
        // the inner check stops two threads from both creating one.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    protected void injectOnce() {
        if (!this.injected) {
            this.injected = true;
            ((ElectricityTariffSettingsInjector) generatedComponent()).inject((ElectricityTariffSettingsFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // Compares against the wrapper from an earlier attach, read before ensureContext; on first
        // attach it is null and the check passes.
        dagger.hilt.internal.Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContext();
        injectOnce();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContext();
        injectOnce();
    }

    Hilt_ElectricityTariffSettingsFragment(int bindingLayoutId, int variableId, KClass<? extends E> viewModelClass) {
        super(bindingLayoutId, variableId, viewModelClass);
    }
}
