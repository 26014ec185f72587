/*
 * Connects a data-binding fragment to a Dagger Hilt fragment component. Attaching creates a cached
 * context wrapper and then injects once via the lazily created component. getContext,
 * onGetLayoutInflater and the default view-model factory all hand out wrapped versions of what the
 * base class provides. inject needs the component to implement ImprintFragmentInjector and the
 * instance to be an ImprintFragment.
 */
package com.bradefen.ui.imprint;

import kotlin.reflect.KClass;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import de.ka.jamit.arch.base.BaseFragment;
import de.ka.jamit.arch.base.BaseViewModel;

import app.base.NavigationScope;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * Adds component wiring on top of BaseFragment and passes its type parameters through unchanged.
 */
public abstract class Hilt_ImprintFragment<T extends ViewDataBinding, E extends BaseViewModel> extends BaseFragment<T, E>
        implements GeneratedComponentManagerHolder {

    /**
     * Volatile to make the lock-free read in componentManager see a completely constructed
     * manager.
     */
    private volatile FragmentComponentManager componentManager;

    private final Object componentLock = new Object();

    private boolean disableGetContextFix;

    /**
     * Flipped before injection starts, so only the first inject call does any work.
     */
    private boolean injected = false;

    /**
     * Both constructors only forward to the BaseFragment constructor with the same arguments, one
     * with and one without a navigation scope.
     */
    Hilt_ImprintFragment(
            int contentLayoutId,
            int variableId,
            KClass<? extends E> viewModelClass,
            NavigationScope navigationScope
    ) {
          super(contentLayoutId, variableId, viewModelClass, navigationScope);
    }

    /**
     * Created lazily by ensureContext and kept until the instance is discarded.
     */
    private ContextWrapper contextWrapper;

    Hilt_ImprintFragment(int contentLayoutId, int variableId, KClass<? extends E> viewModelClass) {
        super(contentLayoutId, variableId, viewModelClass);
    }

    private void ensureContext() {
        if (contextWrapper == null) {
            // The wrapper and the fix flag are both derived from the base context in the same
            // call, so the flag is only meaningful once a wrapper exists.
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // Until ensureContext has run, the flag is false. A null base context, for example before
        // attach, therefore yields null here.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        ensureContext();
        return contextWrapper;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The cloned inflater carries a context wrapped for this fragment, so views inflated
        // through it see that wrapper.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The inherited factory is kept as the delegate of the wrapped factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * The null check, then the lock, then a second check, ensure that a single manager is created
     * and published per instance.
     */
    public final FragmentComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Creates the component manager. This method can be overridden to change the behavior of the
     * {@link #componentManager()} method.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    protected void inject() {
        if (!injected) {
            injected = true;
            // Throws ClassCastException if the component does not implement
            // ImprintFragmentInjector. The next cast assumes the instance is an ImprintFragment.
            ImprintFragmentInjector injector = ((ImprintFragmentInjector) generatedComponent());
            ImprintFragment thisFragment = UnsafeCasts.unsafeCast(this);
            injector.inject(thisFragment);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // Once a wrapper exists, attaching to an activity other than the one it wraps fails this
        // check.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContext();
        inject();
    }

    @Override
    public void onAttach(Context context) {
        // Repeating ensureContext and inject here is harmless, because both are guarded against a
        // second run.
        super.onAttach(context);
        ensureContext();
        inject();
    }
}
