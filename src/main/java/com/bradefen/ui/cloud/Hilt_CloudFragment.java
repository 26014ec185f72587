package com.bradefen.ui.cloud;

import Cc.d_2;

import Za.g_2;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import cb.e_2;

import de.ka.jamit.arch.base.BaseFragment;
import de.ka.jamit.arch.base.BaseViewModel;

import app.base.o_2;

/**
 * Base for the cloud screen. It injects members once, on the first attach, via the object from
 * d().
 */
public abstract class Hilt_CloudFragment<T extends ViewDataBinding, E extends BaseViewModel>
        extends BaseFragment<T, E> implements cb.c_2 {
    private ContextWrapper contextWrapper;

    private boolean contextChecked;

    private volatile g_2 componentManager;

    private final Object componentLock = new Object();

    private boolean injected = false;

    Hilt_CloudFragment(int layoutResId, int graphIdResId, d_2<? extends E> viewModelClass, o_2 navigationScope) {
        super(layoutResId, graphIdResId, viewModelClass, navigationScope);
    }

    Hilt_CloudFragment(int layoutResId, int graphIdResId, d_2<? extends E> viewModelClass) {
        super(layoutResId, graphIdResId, viewModelClass);
    }

    private void initContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = g_2.b(super.getContext(), this);
            contextChecked = Va.a_2.a(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // Returns null only before a wrapper exists. After that the wrapper is returned even once
        // the fragment's own context is null.
        if (super.getContext() == null && !contextChecked) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(g_2.c(inflater, this));
    }

    /**
     * Hilt Add-on methods
     */

    @Override
    public final Object d() {
        return getComponentManager().d();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return Ya.a_2.b(this, super.getDefaultViewModelProviderFactory());
    }

    public final g_2 getComponentManager() {
        // Double-checked locking: the volatile field plus the lock mean createComponentManager
        // runs at most once.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected g_2 createComponentManager() {
        return new g_2(this);
    }

    protected void injectIfNeeded() {
        if (!injected) {
            // Set before inject, so a repeated attach or a throwing inject never injects twice.
            injected = true;
            ((CloudFragmentInjector) d()).inject((CloudFragment) e_2.a(this));
        }
    }

    /**
     * FragmentLifecycleAdditions
     */

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // A repeat onAttach(Activity) with an activity other than the one behind the existing
        // wrapper makes cb.d_2.d receive false.
        cb.d_2.d(wrapper == null || g_2.e(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        initContextWrapper();
        injectIfNeeded();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        injectIfNeeded();
    }
}
