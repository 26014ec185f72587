package com.bradefen.ui.fieldExchange.registration.steps.step4;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.x;

import de.ka.jamit.arch.base.BaseFragment;

import unnamed.ContextUtils;
import unnamed.FieldExchangeRegistrationStep4FragmentInjector;
import unnamed.FragmentBinding;
import unnamed.FragmentComponentManager;
import unnamed.FragmentConfig;
import unnamed.GeneratedComponentManager;
import unnamed.Preconditions;
import unnamed.UnsafeCasts;
import unnamed.ViewModelFactories;
import unnamed.ViewModelFactory;

/**
 * Injection base for step 4, built directly on BaseFragment. The component manager is created
 * lazily and injection happens at most once per instance.
 */
public abstract class Hilt_FieldExchangeRegistrationStep4Fragment<T extends FragmentBinding, E extends de.ka.jamit.arch.base.BaseViewModel> extends BaseFragment<T, E> implements GeneratedComponentManager {
    public final Object componentLock = new Object();
    public boolean injected = false;

    public ContextWrapper componentContext;

    public boolean hasHiltParent;

    public Hilt_FieldExchangeRegistrationStep4Fragment(int layoutRes, int titleRes, ViewModelFactory<? extends E> viewModelFactory, FragmentConfig fragmentConfig) {
        super(layoutRes, titleRes, viewModelFactory, fragmentConfig);
    }

    public Hilt_FieldExchangeRegistrationStep4Fragment(int layoutRes, int titleRes, ViewModelFactory<? extends E> viewModelFactory) {
        super(layoutRes, titleRes, viewModelFactory);
    }

    private void ensureComponentContext() {
        if (componentContext == null) {
            // Built once from the superclass context. hasHiltParent is recorded only here, so
            // until this runs, E() returns null whenever super.E() is null.
            componentContext = FragmentComponentManager.createContextWrapper(super.E(), this);
            this.hasHiltParent = ContextUtils.isHiltContext(super.E());
        }
    }

    @Override
    public void C0(Activity activity) {
        super.C0(activity);
        ContextWrapper componentContext = this.componentContext;
        // Checks any wrapper from a previous pass. It must run before ensureComponentContext,
        // which would fill in the field for the current pass.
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
            // Double-checked locking. Without the second read, two threads could each create a
            // manager.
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
            // Marked first, so a nested call during injectFragment won't inject twice. The casts
            // need generatedComponent() to be the step 4 injector and this object a
            // FieldExchangeRegistrationStep4Fragment.
            injected = true;
            ((FieldExchangeRegistrationStep4FragmentInjector) generatedComponent()).injectFragment((FieldExchangeRegistrationStep4Fragment) UnsafeCasts.unsafeCast(this));
        }
    }

    public volatile FragmentComponentManager cachedComponentManager;
}
