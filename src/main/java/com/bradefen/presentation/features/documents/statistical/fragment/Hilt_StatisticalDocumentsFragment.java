/*
 * Gives StatisticalDocumentsFragment, a DocumentsBaseFragment subclass, its injection setup: a
 * wrapped host context, a FragmentComponentManager created on first use under a lock, and one
 * injection pass. On attach, the base fragment stores its context first. ensureContext then wraps
 * that context, and inject casts the manager's component to StatisticalDocumentsInjector and
 * passes it the subclass. getContext returns the stored wrapper. The layout inflater and the
 * default ViewModel factory are each wrapped around this same fragment.
 */
package com.bradefen.presentation.features.documents.statistical.fragment;

import kotlin.reflect.KClass;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import app.base.NavigationScope;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import com.bradefen.ui.documents.details.DocumentsBaseFragment;
import com.bradefen.ui.documents.details.DocumentsBaseViewModel;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_StatisticalDocumentsFragment<T extends ViewDataBinding, E extends DocumentsBaseViewModel> extends DocumentsBaseFragment<T, E> implements GeneratedComponentManager {
    /**
     * Set once by ensureContext and never cleared here, so it outlives detach. The attach check
     * reads its Activity to compare against any later host.
     */
    private ContextWrapper contextWrapper;
    /**
     * Volatile so that a thread reading it non-null outside the lock also sees a fully built
     * manager.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentLock = new Object();
    private boolean injected = false;
    /**
     * Stays false until ensureContext first runs. That is why getContext returns null before the
     * first attach.
     */
    private boolean disableGetContextFix;

    /**
     * Package-private constructors pass the layout id, binding variable, ViewModel class and
     * optional navigation scope unchanged to the base fragment.
     */
    Hilt_StatisticalDocumentsFragment(int layoutId, int layoutVariable, KClass<? extends E> viewModelClass, NavigationScope navigationScope) {
        super(layoutId, layoutVariable, viewModelClass, navigationScope);
    }

    Hilt_StatisticalDocumentsFragment(int layoutId, int layoutVariable, KClass<? extends E> viewModelClass) {
        super(layoutId, layoutVariable, viewModelClass);
    }

    private void ensureContext() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // A detached fragment has a null base context. Unless the flag turned this off, null is
        // returned rather than the wrapper kept from the last attach.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        ensureContext();
        return contextWrapper;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // A new wrapper is built around this inflater on each call; the cached contextWrapper is
        // not reused.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The base factory is handed in as the delegate that DefaultViewModelFactories wraps.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final FragmentComponentManager getComponentManager() {
        // Double-checked lock. Once the field is set, the unlocked read skips the lock. If two
        // threads both read null, the second read under componentLock lets only the first create a
        // manager.
        if (componentManager == null) {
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

    protected void inject() {
        // The flag is set before the component is asked, so repeated attaches inject only once. An
        // exception during injection is not retried.
        if (!injected) {
            injected = true;
            ((StatisticalDocumentsInjector) generatedComponent()).inject(UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Always passes on the first attach. A later attach passes only if the existing wrapper
        // resolves to the same Activity instance; otherwise it fails with this message.
        Preconditions.checkState(contextWrapper == null || 
                FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! " +
                        "Hilt Fragments should not be retained.");
        ensureContext();
        inject();
    }

    @Override
    public void onAttach(Context context) {
        // The base attach runs first so that super.getContext() is non-null when ensureContext
        // builds the wrapper.
        super.onAttach(context);
        ensureContext();
        inject();
    }
}
