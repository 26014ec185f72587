/*
 * Injects the service-contact fragment, a BaseFragment with a FragmentBinding type parameter,
 * through Hilt once it is attached. Each onAttach overload creates a cached component context
 * wrapper and calls injectOnce. injectOnce casts generatedComponent() to
 * ContactServiceFragmentInjector. That component comes from a FragmentComponentManager built
 * lazily under componentLock. getContext, the layout inflater and the default view-model factory
 * all pass through Hilt wrappers around this fragment.
 */
package com.bradefen.ui.help.serviceContact;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.x;

import de.ka.jamit.arch.base.BaseFragment;

import unnamed.ContactServiceFragmentInjector;
import dagger.hilt.android.flags.FragmentGetContextFix;
import unnamed.FragmentBinding;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import unnamed.FragmentConfig;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import unnamed.ViewModelFactory;

public abstract class Hilt_ContactServiceFragment<T extends FragmentBinding, E extends de.ka.jamit.arch.base.BaseViewModel> extends BaseFragment<T, E> implements GeneratedComponentManagerHolder {
    /**
     * Synchronization target for the first componentManager() call; final so its identity never
     * changes.
     */
    public final Object componentLock = new Object();
    /**
     * Blocks repeat injection; injectOnce checks it before touching the component.
     */
    public boolean injected = false;

    /**
     * Stays null until attach or getContext triggers ensureComponentContext.
     */
    public ContextWrapper componentContext;

    /**
     * When true, getContext returns the wrapper even if super.getContext() is null.
     */
    public boolean hasHiltParent;

    /**
     * Full constructor: layout, title, view-model factory and FragmentConfig go straight to
     * BaseFragment.
     */
    public Hilt_ContactServiceFragment(int layoutRes, int titleRes, ViewModelFactory<? extends E> viewModelFactory, FragmentConfig fragmentConfig) {
        super(layoutRes, titleRes, viewModelFactory, fragmentConfig);
    }

    /**
     * Same as the four-argument constructor but without a FragmentConfig, leaving that choice to
     * BaseFragment.
     */
    public Hilt_ContactServiceFragment(int layoutRes, int titleRes, ViewModelFactory<? extends E> viewModelFactory) {
        super(layoutRes, titleRes, viewModelFactory);
    }

    private void ensureComponentContext() {
        if (componentContext == null) {
            // Runs only while no wrapper exists. Both fields are fixed by the first call, whatever
            // super.getContext() returns afterwards.
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.hasHiltParent = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper componentContext = this.componentContext;
        // Enforces that an already-wrapped fragment is only ever attached to the activity it first
        // wrapped; otherwise the check throws.
        Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        injectOnce();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        // Runs after the wrapper exists, so injection always has a component context in place.
        injectOnce();
    }

    @Override
    public Context getContext() {
        // Both conditions are needed for null: a live superclass context, or hasHiltParent being
        // true, leads to the wrapper instead.
        if (super.getContext() == null && !hasHiltParent) {
            return null;
        }
        ensureComponentContext();
        return componentContext;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // A fresh wrapper per call, built from the superclass inflater, becomes the clone's
        // context.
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
    public x.b getDefaultViewModelProviderFactory() {
        // Returns whatever DefaultViewModelFactories.getFragmentFactory builds around the
        // superclass factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final FragmentComponentManager componentManager() {
        // Lock-free read first; the lock is taken only while the manager is still missing.
        FragmentComponentManager componentManager = cachedComponentManager;
        if (componentManager == null) {
            synchronized (componentLock) {
                componentManager = cachedComponentManager;
                // Second null check under the lock so a racing thread reuses the manager instead
                // of creating another.
                if (componentManager == null) {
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
            // UnsafeCasts only changes the static type; the instance must really be a
            // ContactServiceFragment for injection to succeed.
            injected = true;
            ((ContactServiceFragmentInjector) generatedComponent()).injectFragment((ContactServiceFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    public volatile FragmentComponentManager cachedComponentManager;
}
