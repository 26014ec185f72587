/*
 * Adds Hilt wiring for SavingsFormulasSettingsFragment on top of BaseFragment. onAttach first
 * fixes the wrapped host context, then injects through the SavingsFormulasSettingsFragmentInjector
 * cast of the component. The component comes from a per-instance FragmentComponentManager created
 * on first request, and the fields holding the wrapper, manager and injected flag are shared by
 * the attach, context and component methods. getContext returns the stored wrapper, and the
 * view-model factory is obtained from DefaultViewModelFactories.
 */
package com.bradefen.ui.settings.items.monitor.savingsFormulas;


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

public abstract class Hilt_SavingsFormulasSettingsFragment<T extends ViewDataBinding, E extends BaseViewModel>
    extends BaseFragment<T, E> implements GeneratedComponentManager {
    /**
     * Built from whatever super.getContext returns on the first initializeContext, and never
     * replaced.
     */
    private ContextWrapper contextWrapper;

    /**
     * Captured from that same first context; false until then.
     */
    private boolean disableGetContextFix;

    private volatile FragmentComponentManager componentManager;

    /**
     * Private and final so no outside code can hold this lock and stall getComponentManager.
     */
    private final Object componentLock = new Object();

    /**
     * Flips to true once and never back, so even after a detach and a fresh attach the fragment is
     * not injected again.
     */
    private boolean injected = false;

    /**
     * Package-private constructor; this one passes NavigationScope to BaseFragment along with the
     * other three arguments.
     */
    Hilt_SavingsFormulasSettingsFragment(int layoutId, int viewModelVariableId,
      KClass<? extends E> clazz, NavigationScope scope) {
        super(layoutId, viewModelVariableId, clazz, scope);
    }

    /**
     * This is guarded by a null check, so the first context seen is the one wrapped and kept.
     * disableGetContextFix is captured alongside it.
     */
    private void initializeContext() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * With no host context and the flag still false, null comes back before any wrapper is built;
     * otherwise the wrapper is returned, built first if needed.
     */
    @Override
    public Context getContext() {
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initializeContext();
        return this.contextWrapper;
    }

    /**
     * A new wrapper is created on every call, separate from the cached contextWrapper.
     */
    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    /**
     * Delegates to the manager, so the first call here also creates it.
     */
    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    /**
     * Hilt's factory is built around BaseFragment's default factory rather than replacing the
     * lookup outright.
     */
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Double-checked locking on a volatile field. Two threads arriving together still produce only
     * one FragmentComponentManager.
     */
    public final FragmentComponentManager getComponentManager() {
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
     * Overriding this changes which manager the component and injection come from.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    /**
     * Reached from both onAttach overloads; only the first call does any work.
     */
    protected void injectIfNeeded() {
        if (!injected) {
            // Set ahead of inject so a re-entrant call from within injection returns without
            // injecting twice.
            injected = true;
            ((SavingsFormulasSettingsFragmentInjector) generatedComponent()).inject((SavingsFormulasSettingsFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // A first attach, with no wrapper yet, passes. Afterwards the activity must equal FragmentComponentManager.findActivity of
        // the wrapper, or this fails with the message about retained fragments.
        dagger.hilt.internal.Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

        initializeContext();
        injectIfNeeded();
    }

    /**
     * Wraps and injects only after super.onAttach, so the host context is already available to
     * initializeContext.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeContext();
        injectIfNeeded();
    }

    /**
     * Overload without a NavigationScope; it only passes its three arguments to BaseFragment.
     */
    Hilt_SavingsFormulasSettingsFragment(int layoutId, int viewModelVariableId,
      KClass<? extends E> clazz) {
        super(layoutId, viewModelVariableId, clazz);
    }
}
