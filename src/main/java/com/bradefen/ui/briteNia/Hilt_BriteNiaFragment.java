/*
 * Gives BriteNiaFragment its Hilt wiring on top of BaseFragment. Each onAttach overload first
 * builds, via initializeContext, a single wrapper around the host context, then calls
 * injectIfNeeded, which casts the lazily created component to BriteNiaFragmentInjector and injects
 * the fragment. getContext, the layout inflater and the default view-model factory all go through
 * Hilt's FragmentComponentManager or DefaultViewModelFactories instead of the plain BaseFragment
 * versions.
 */
package com.bradefen.ui.briteNia;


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
 * Base for BriteNiaFragment. It extends BaseFragment with a per-instance context wrapper, a
 * component manager and a one-shot injection.
 */
public abstract class Hilt_BriteNiaFragment<T extends ViewDataBinding, E extends BaseViewModel>
    extends BaseFragment<T, E> implements GeneratedComponentManager {
    /**
     * Stays null until the first initializeContext; onAttach(Activity) also reads it to tell a
     * first attach from a repeat one.
     */
    private ContextWrapper contextWrapper;

    /**
     * Only getContext reads this; it is false until the wrapper is built, so before the first
     * attach a missing host context yields null.
     */
    private boolean disableGetContextFix;

    /**
     * Volatile so that the unlocked first read in getComponentManager sees a fully built manager
     * created on another thread.
     */
    private volatile FragmentComponentManager componentManager;

    private final Object componentLock = new Object();

    private boolean injected = false;

    /**
     * Package-private, so only subclasses in this package can call it; all four arguments pass
     * straight to BaseFragment.
     */
    Hilt_BriteNiaFragment(int layoutId, int viewModelVariableId,
      KClass<? extends E> clazz, NavigationScope scope) {
        super(layoutId, viewModelVariableId, clazz, scope);
    }

    /**
     * This wraps only on the first call. From then on, contextWrapper and disableGetContextFix stay
     * as first set.
     */
    private void initializeContext() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // This yields null only before any context exists and when disableGetContextFix is false.
        // Otherwise it returns the stored wrapper.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initializeContext();
        return this.contextWrapper;
    }

    /**
     * Each call wraps the inflater in a fresh context wrapper tied to this fragment rather than
     * reusing contextWrapper.
     */
    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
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

    /**
     * Only a caller that still finds the field null while holding componentLock runs
     * createComponentManager; every other call returns the stored manager.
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

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    /**
     * Both onAttach overloads end here, so the flag turns every call after the first into a no-op.
     */
    protected void injectIfNeeded() {
        if (!injected) {
            // Setting the flag before inject runs makes a re-entrant call during injection return
            // at once.
            injected = true;
            ((BriteNiaFragmentInjector) generatedComponent()).inject((BriteNiaFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // This always passes on the first attach. On a repeat, it fails with the message unless
        // FragmentComponentManager.findActivity of the existing wrapper is this activity.
        dagger.hilt.internal.Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

        initializeContext();
        injectIfNeeded();
    }

    /**
     * Unlike the Activity overload, this one runs no same-activity check before wrapping and
     * injecting.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeContext();
        injectIfNeeded();
    }

    Hilt_BriteNiaFragment(int layoutId, int viewModelVariableId,
      KClass<? extends E> clazz) {
        super(layoutId, viewModelVariableId, clazz);
    }
}
