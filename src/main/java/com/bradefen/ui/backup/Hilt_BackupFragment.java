/*
 * Fragment base for the backup screen that ties injection to attach. After the superclass attach,
 * initContextWrapper wraps the host context once, and injectIfNeeded casts generatedComponent() to
 * BackupFragmentInjector and injects the subclass. generatedComponent() is served by a component
 * manager built lazily under componentLock. Wrapped contexts then flow out through getContext and
 * the inflater.
 */
package com.bradefen.ui.backup;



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
 * Base for the backup screen. It injects members once, on the first attach, via the object from
 * generatedComponent().
 */
public abstract class Hilt_BackupFragment<T extends ViewDataBinding, E extends BaseViewModel>
        extends BaseFragment<T, E> implements GeneratedComponentManager {
    /**
     * Built once from the base context and kept; the Activity attach check compares against the
     * activity behind it.
     */
    private ContextWrapper contextWrapper;

    /**
     * False until the wrapper exists, so getContext returns null for a missing base context before
     * the first attach.
     */
    private boolean disableGetContextFix;

    private volatile FragmentComponentManager componentManager;

    private final Object componentLock = new Object();

    /**
     * Raised before injecting, so injection happens at most once even when both onAttach overrides
     * run.
     */
    private boolean injected = false;

    /**
     * Both constructors only forward to BaseFragment; injection waits for onAttach.
     */
    Hilt_BackupFragment(int layoutResId, int variableId, KClass<? extends E> viewModelClass, NavigationScope navigationScope) {
        super(layoutResId, variableId, viewModelClass, navigationScope);
    }

    Hilt_BackupFragment(int layoutResId, int variableId, KClass<? extends E> viewModelClass) {
        super(layoutResId, variableId, viewModelClass);
    }

    private void initContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // Once detached, this yields null, or the stale wrapper when the fix is disabled.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The clone's context wraps the inflater's own context together with this fragment, so
        // inflated views get that wrapper.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    /**
     * Hilt Add-on methods
     */

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final FragmentComponentManager getComponentManager() {
        if (componentManager == null) {
            // Double-checked locking: the inner check stops a second manager when two threads race
            // past the first check.
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    protected void injectIfNeeded() {
        // Throws ClassCastException unless the component implements BackupFragmentInjector and
        // this object is a BackupFragment.
        if (!injected) {
            injected = true;
            ((BackupFragmentInjector) generatedComponent()).inject((BackupFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    /**
     * FragmentLifecycleAdditions
     */

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Captured before initContextWrapper, so the very first attach sees null and passes.
        ContextWrapper wrapper = contextWrapper;
        // A repeat onAttach(Activity) with an activity other than the one behind the existing
        // wrapper makes Preconditions.checkState receive false.
        dagger.hilt.internal.Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        initContextWrapper();
        injectIfNeeded();
    }

    @Override
    public void onAttach(Context context) {
        // androidx's onAttach(Context) also invokes onAttach(Activity) for an activity host; the
        // guards make the repeat harmless.
        super.onAttach(context);
        initContextWrapper();
        injectIfNeeded();
    }
}
