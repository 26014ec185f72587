/*
 * Connects the drawer menu fragment to its Hilt fragment component, injecting it through
 * DrawerMenuInjector. On attach it wraps the host context once and caches the wrapper. The same
 * lazily built component manager serves generatedComponent(), inject() and the inflater's wrapped
 * context. super.onAttach has to come first, because the wrapper is made from super.getContext(),
 * which is null until the fragment is attached.
 */
package com.bradefen.ui.navigation.drawer;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import de.ka.jamit.arch.base.BaseFragment;
import de.ka.jamit.arch.base.BaseViewModel;

import app.base.NavigationScope;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;
import kotlin.reflect.KClass;

/**
 * Both type parameters are fixed by the concrete subclass. inject() casts the object from generatedComponent() to
 * DrawerMenuInjector, so the manager must yield that type.
 */
public abstract class Hilt_DrawerMenuFragment<T extends ViewDataBinding, E extends BaseViewModel> extends BaseFragment<T, E> implements GeneratedComponentManager {

    /** The context wrapper returned by getContext(). */
    private ContextWrapper contextWrapper;

    /** When set, getContext() keeps returning the wrapper even if the host context is gone. */
    private boolean disableGetContextFix;

    /** The lazily created component manager. */
    private volatile FragmentComponentManager componentManager;

    /** A reference to the object to lock when getting the manager for components. */
    private final Object componentLock = new Object();

    /** A boolean indication whether injection of this class's components has been completed. */
    private boolean injected = false;

    /**
     * Forwards all four arguments, including the navigation scope, unchanged to BaseFragment.
     */
    Hilt_DrawerMenuFragment(int layoutId, int viewModelId, KClass<? extends E> viewModelClass, NavigationScope navigationScope) {
        super(layoutId, viewModelId, viewModelClass, navigationScope);
    }

    /**
     * Same as the other constructor but leaves the navigation scope out, so BaseFragment's
     * three-argument constructor chooses it.
     */
    Hilt_DrawerMenuFragment(int layoutId, int viewModelId, KClass<? extends E> viewModelClass) {
        super(layoutId, viewModelId, viewModelClass);
    }

    /**
     * Creates the wrapper and reads the flag only while the wrapper is null. Repeat calls leave
     * both as they are.
     */
    private void initContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // The flag is set only together with the wrapper, so a null host context before any attach
        // gives null, not a wrapper around null.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflaterFromParent = super.onGetLayoutInflater(savedInstanceState);
        // Makes a new wrapper for every inflater request instead of reusing contextWrapper.
        return layoutInflaterFromParent.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflaterFromParent, this));
    }

    @SuppressWarnings(value = "ClassReferencesSubclass")
    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * The volatile check avoids locking once the manager is set. The check inside the lock stops a
     * second manager from being created by a racing thread.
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
     * Called at most once per instance. An override changes which manager all component lookups
     * use.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    protected void inject() {
        if (!this.injected) {
            // Setting the flag first means an injection that throws is never retried for this
            // instance.
            this.injected = true;
            ((DrawerMenuInjector) generatedComponent()).inject((DrawerMenuFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // Throws IllegalStateException if an earlier attach left a wrapper for a different
        // activity.
        dagger.hilt.internal.Preconditions.checkState(contextWrapper == null
                || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        inject();
    }

    @Override
    public void onAttach(Context context) {
        // super.onAttach(context) may already route through the Activity overload, and the guards
        // in initContextWrapper and inject stop repeated work.
        super.onAttach(context);
        initContextWrapper();
        inject();
    }
}
