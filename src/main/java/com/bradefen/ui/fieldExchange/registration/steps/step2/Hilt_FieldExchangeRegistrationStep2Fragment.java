/*
 * Connects the step-two photo-picker fragment to Hilt's fragment component. Either onAttach
 * overload first builds one cached context wrapper, then calls injectOnce. injectOnce gets the
 * component from a lazily created, lock-guarded FragmentComponentManager and passes the fragment
 * to FieldExchangeRegistrationStep2FragmentInjector. getContext, onGetLayoutInflater and the
 * default view-model factory all go through Hilt wrappers tied to this same fragment.
 */
package com.bradefen.ui.fieldExchange.registration.steps.step2;

import kotlin.reflect.KClass;
import app.base.NavigationScope;
import androidx.databinding.ViewDataBinding;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.bradefen.ui.photopicker.PhotoPickerFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_FieldExchangeRegistrationStep2Fragment<T extends ViewDataBinding, E extends de.ka.jamit.arch.base.BaseViewModel> extends PhotoPickerFragment<T, E> implements GeneratedComponentManagerHolder {
    /**
     * Lock for the first creation of cachedComponentManager; it is final, so every thread
     * synchronizes on the same object.
     */
    public final Object componentLock = new Object();
    /**
     * injectOnce sets this before the injector runs, which makes the second onAttach overload do
     * nothing.
     */
    public boolean injected = false;

    /**
     * Null until ensureComponentContext first runs, then kept for the fragment's lifetime;
     * onAttach(Activity) checks later attachments against it.
     */
    public ContextWrapper componentContext;

    /**
     * Result of FragmentGetContextFix.isFragmentGetContextFixDisabled, captured together with the
     * wrapper and read only by getContext.
     */
    public boolean hasHiltParent;

    public Hilt_FieldExchangeRegistrationStep2Fragment(int layoutId, int variableId, KClass<? extends E> viewModelClass, NavigationScope navigationScope) {
        super(layoutId, variableId, viewModelClass, navigationScope);
    }

    private void ensureComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.hasHiltParent = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper componentContext = this.componentContext;
        // Once a wrapper exists, attaching to a different activity fails this check; a first
        // attach, or a repeat attach to the same activity, passes.
        Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        injectOnce();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        // onAttach(Activity) and onAttach(Context) both end here. Whichever runs first injects, and the other finds injected
        // already set.
        injectOnce();
    }

    @Override
    public Context getContext() {
        // Null only while the superclass has no context and no Hilt parent was recorded. Once
        // hasHiltParent is true, the cached wrapper is returned even if super.getContext() is null.
        if (super.getContext() == null && !hasHiltParent) {
            return null;
        }
        ensureComponentContext();
        return componentContext;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // Each call builds a fresh wrapper from the superclass inflater instead of reusing
        // componentContext, then clones the inflater into it.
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
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory is passed in as the delegate of the factory Hilt returns.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final FragmentComponentManager componentManager() {
        // Double-checked locking: the volatile read skips the lock once a manager exists, and the
        // re-read under componentLock keeps two threads that both saw null from building two
        // managers.
        FragmentComponentManager componentManager = cachedComponentManager;
        if (componentManager == null) {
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
            // generatedComponent() must implement FieldExchangeRegistrationStep2FragmentInjector,
            // or the cast below throws ClassCastException.
            injected = true;
            ((FieldExchangeRegistrationStep2FragmentInjector) generatedComponent()).injectFragment((FieldExchangeRegistrationStep2Fragment) UnsafeCasts.unsafeCast(this));
        }
    }

    /**
     * Written only under componentLock; volatile so the unlocked first read in componentManager()
     * sees a fully constructed manager.
     */
    public volatile FragmentComponentManager cachedComponentManager;
}
