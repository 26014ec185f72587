/*
 * Supplies AccountFragment, built on BaseFragment, with its injection plumbing. ensureContext
 * wraps the host context once, and a FragmentComponentManager is created on first demand under
 * componentLock. inject runs once, casting that manager's component to AccountFragmentInjector and
 * handing it the subclass. Each onAttach overload runs the base attach, then ensureContext, then
 * inject, in that order. getContext, onGetLayoutInflater and getDefaultViewModelProviderFactory
 * all return versions tied to this fragment.
 */
package com.bradefen.ui.account;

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

import de.ka.jamit.arch.base.BaseFragment;
import de.ka.jamit.arch.base.BaseViewModel;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_AccountFragment<T extends ViewDataBinding, E extends BaseViewModel> extends BaseFragment<T, E> implements GeneratedComponentManager {
    /**
     * Kept after detach, because nothing in this class resets it.
     */
    private ContextWrapper contextWrapper;
    private volatile FragmentComponentManager componentManager;
    private final Object componentLock = new Object();
    /**
     * Guards inject so that the component is asked at most once per fragment instance.
     */
    private boolean injected = false;
    private boolean disableGetContextFix;

    /**
     * Both constructors forward their arguments unchanged; one includes a navigation scope and one
     * leaves it out.
     */
    Hilt_AccountFragment(int layoutId, int layoutVariable, KClass<? extends E> viewModelClass, NavigationScope navigationScope) {
        super(layoutId, layoutVariable, viewModelClass, navigationScope);
    }

    Hilt_AccountFragment(int layoutId, int layoutVariable, KClass<? extends E> viewModelClass) {
        super(layoutId, layoutVariable, viewModelClass);
    }

    private void ensureContext() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Read only at wrap time, so a later context change does not update it.
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // Example: while detached, super.getContext() is null. If the flag is false, null is
        // returned; if it is true, the wrapper from the earlier attach is returned.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        ensureContext();
        return contextWrapper;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // cloneInContext keeps the inflater's setup but swaps in a fresh wrapper around this
        // fragment.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Forces the manager to exist, then asks it for the component that inject later casts.
        return getComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final FragmentComponentManager getComponentManager() {
        // The unlocked check avoids taking the lock once the manager exists. The locked recheck
        // covers a thread that waited while another created it.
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
        // Because the flag is set first, a reentrant or repeated call skips injection.
        if (!injected) {
            injected = true;
            ((AccountFragmentInjector) generatedComponent()).inject(UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Guards against one fragment instance being attached to a second Activity. The Activity
        // reached through the existing wrapper must be the same object.
        Preconditions.checkState(contextWrapper == null || 
                FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! " +
                        "Hilt Fragments should not be retained.");
        // Wrapping comes after the check, because an existing wrapper must not be replaced before
        // it is compared.
        ensureContext();
        inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // If both overloads run for one attach, the second ensureContext and inject calls return
        // at once.
        ensureContext();
        inject();
    }
}
