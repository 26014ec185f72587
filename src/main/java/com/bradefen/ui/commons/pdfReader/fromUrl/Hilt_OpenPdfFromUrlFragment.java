/*
 * Adds Hilt injection to an OpenPdfBaseFragment for a view model of type E. The first attach wraps
 * the host context, and injection then runs once through the generated component cast to
 * OpenPdfFromUrlFragmentInjector. A FragmentComponentManager made on first use supplies that
 * component. getContext, the layout inflater and the default view-model factory are replaced with
 * Hilt-aware versions.
 */
package com.bradefen.ui.commons.pdfReader.fromUrl;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.bradefen.ui.commons.pdfReader.OpenPdfBaseFragment;
import com.bradefen.ui.commons.pdfReader.OpenPdfViewModel;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import kotlin.reflect.KClass;

public abstract class Hilt_OpenPdfFromUrlFragment<E extends OpenPdfViewModel> extends OpenPdfBaseFragment<E> implements GeneratedComponentManager {

    /**
     * Fields are set during attach or lazily from getContext(). Only componentManager is volatile, and only
     * its creation is locked.
     */
    public ContextWrapper componentContext;
    /**
     * Set from FragmentGetContextFix together with the wrapper; when true, getContext stops
     * returning null after detach.
     */
    public boolean hasBaseContext;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Raised before the inject call, so injection happens once per instance even if onAttach runs
     * again or inject throws.
     */
    public boolean injected = false;

    public Hilt_OpenPdfFromUrlFragment(int variableId, KClass<? extends E> viewModelClass) {
        super(variableId, viewModelClass);
    }

    private void ensureContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hasBaseContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // Passes on a first attach, when there is no wrapper; otherwise the wrapper's activity
        // must be the one attaching, or IllegalStateException is thrown.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContext();
        injectIfNeeded();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Unlike the Activity overload, no check that a reattach keeps the same host.
        ensureContext();
        injectIfNeeded();
    }

    @Override
    public Context getContext() {
        // Returns null only when both the base context and the flag are absent; otherwise
        // ensureContext supplies or reuses the wrapper.
        if (super.getContext() == null && !this.hasBaseContext) {
            return null;
        }
        ensureContext();
        return this.componentContext;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // The clone hands inflated views a wrapper bound to this fragment.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // DefaultViewModelFactories receives this fragment and the base factory and returns the
        // factory used for default view models.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    // Lazily creates the component manager using double-checked locking.
    public final FragmentComponentManager getComponentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Runs once, inside the lock in getComponentManager; an override changes the manager behind
     * generatedComponent.
     */
    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    public void injectIfNeeded() {
        if (!injected) {
            injected = true;
            ((OpenPdfFromUrlFragmentInjector) generatedComponent()).inject((OpenPdfFromUrlFragment) UnsafeCasts.unsafeCast(this));
        }
    }
}
