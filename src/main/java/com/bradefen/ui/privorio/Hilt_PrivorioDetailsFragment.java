/*
 * Gives the privorio details screen a Hilt component: on attach it wraps the host context, then
 * injects this fragment once through PrivorioDetailsFragmentInjector. getComponentManager builds
 * the component manager lazily and shares it with generatedComponent and inject. getContext and
 * onGetLayoutInflater both hand out context wrappers bound to this fragment, so code using either
 * reaches its component. Reattaching to a different activity is rejected in onAttach(Activity).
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

import de.ka.jamit.arch.base.BaseFragment;
import de.ka.jamit.arch.base.BaseViewModel;

/**
 * Base for PrivorioDetailsFragment that supplies its dependency component and injects it once, when
 * it is first attached.
 */
public abstract class Hilt_PrivorioDetailsFragment<T extends ViewDataBinding, E extends BaseViewModel> extends BaseFragment<T, E> implements GeneratedComponentManager {
    /**
     * Read without the lock in getComponentManager, so volatile is needed for that double-checked
     * read to be correct.
     */
    private volatile FragmentComponentManager componentManager;
    private boolean disableGetContextFix;
    private ContextWrapper contextWrapper;
    private boolean injected = false;
    private final Object componentLock = new Object();

    /**
     * Both constructors forward unchanged to BaseFragment, and viewModelClass may name any subtype
     * of E.
     */
    Hilt_PrivorioDetailsFragment(int bindingLayoutId, int variableId, KClass<? extends E> viewModelClass, NavigationScope navigationScope) {
        super(bindingLayoutId, variableId, viewModelClass, navigationScope);
    }

    Hilt_PrivorioDetailsFragment(int bindingLayoutId, int variableId, KClass<? extends E> viewModelClass) {
        super(bindingLayoutId, variableId, viewModelClass);
    }

    /**
     * Creates the wrapper once. disableGetContextFix records whether the host was an Activity
     * context, so getContext keeps returning the wrapper after detach.
     */
    private void ensureContext() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // A null superclass context means the fragment is detached, so this returns null unless
        // the fix flag is disabled, in which case the earlier wrapper is still returned.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        ensureContext();
        return this.contextWrapper;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Each call builds a new wrapper around the inflater, separate from contextWrapper, which
        // binds inflated views to this fragment.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final FragmentComponentManager getComponentManager() {
        // Lazy creation under componentLock; the second null check keeps a racing thread from
        // replacing a manager that is already built.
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

    protected void inject() {
        // The flag is set before injecting, so a nested or repeated call does nothing, and the
        // cast requires this to be a PrivorioDetailsFragment.
        if (!this.injected) {
            this.injected = true;
            ((PrivorioDetailsFragmentInjector) generatedComponent()).injectPrivorioDetailsFragment((PrivorioDetailsFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // Passes when no wrapper exists yet or when the wrapper's activity is this one; a
        // different activity throws.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContext();
        inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContext();
        // Order matters here: the superclass must attach before ensureContext reads
        // super.getContext, which would otherwise still be null.
        inject();
    }
}
