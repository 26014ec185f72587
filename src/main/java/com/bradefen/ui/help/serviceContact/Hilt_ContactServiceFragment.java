package com.bradefen.ui.help.serviceContact;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.x;

import de.ka.jamit.arch.base.BaseFragment;

import unnamed.ContactServiceFragmentInjector;
import unnamed.ContextUtils;
import unnamed.FragmentBinding;
import unnamed.FragmentComponentManager;
import unnamed.FragmentConfig;
import unnamed.GeneratedComponentManager;
import unnamed.Preconditions;
import unnamed.UnsafeCasts;
import unnamed.ViewModelFactories;
import unnamed.ViewModelFactory;

/**
 * Injection base for the service contact screen. It holds one lazily built component manager and
 * injects each instance once.
 */
public abstract class Hilt_ContactServiceFragment<T extends FragmentBinding, E extends de.ka.jamit.arch.base.BaseViewModel> extends BaseFragment<T, E> implements GeneratedComponentManager {
    public final Object componentLock = new Object();
    public boolean injected = false;

    public ContextWrapper componentContext;

    public boolean hasHiltParent;

    public Hilt_ContactServiceFragment(int layoutRes, int titleRes, ViewModelFactory<? extends E> viewModelFactory, FragmentConfig fragmentConfig) {
        super(layoutRes, titleRes, viewModelFactory, fragmentConfig);
    }

    public Hilt_ContactServiceFragment(int layoutRes, int titleRes, ViewModelFactory<? extends E> viewModelFactory) {
        super(layoutRes, titleRes, viewModelFactory);
    }

    private void ensureComponentContext() {
        if (componentContext == null) {
            // Runs only while no wrapper exists. Both fields are fixed by the first call, whatever
            // super.E() returns afterwards.
            componentContext = FragmentComponentManager.createContextWrapper(super.E(), this);
            this.hasHiltParent = ContextUtils.isHiltContext(super.E());
        }
    }

    @Override
    public void C0(Activity activity) {
        super.C0(activity);
        ContextWrapper componentContext = this.componentContext;
        // Must read the old wrapper before ensureComponentContext creates one. A null wrapper
        // satisfies the condition on the first pass.
        Preconditions.d(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        injectOnce();
    }

    @Override
    public void D0(Context context) {
        super.D0(context);
        ensureComponentContext();
        injectOnce();
    }

    @Override
    public Context E() {
        if (super.E() == null && !hasHiltParent) {
            return null;
        }
        ensureComponentContext();
        return componentContext;
    }

    @Override
    public LayoutInflater P0(Bundle savedInstanceState) {
        LayoutInflater $result = super.P0(savedInstanceState);
        // The clone uses a component wrapper around the superclass inflater as its context.
        return $result.cloneInContext(
            FragmentComponentManager.createContextWrapper($result, this)
        );
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public x.b i() {
        return ViewModelFactories.getViewModelFactory(this, super.i());
    }

    public final FragmentComponentManager componentManager() {
        FragmentComponentManager componentManager = cachedComponentManager;
        if (componentManager == null) {
            // Second null check inside the lock, so two threads cannot each build a manager.
            synchronized (componentLock) {
                componentManager = cachedComponentManager;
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
            // The flag is set before injecting, so re-entry does nothing. The casts require the
            // ContactServiceFragment injector and a ContactServiceFragment instance.
            injected = true;
            ((ContactServiceFragmentInjector) generatedComponent()).injectFragment((ContactServiceFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    public volatile FragmentComponentManager cachedComponentManager;
}
