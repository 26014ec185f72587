/*
 * Base class that connects the message-center fragment to Hilt. On attach it wraps the host
 * context once, checks that a re-attach uses the same activity, and then asks the fragment
 * component to fill the fragment's fields through MessageCenterFragmentInjector. The component
 * manager is created lazily and shared by generatedComponent and inject. getContext and the layout
 * inflater return wrappers built around this fragment, and view models are created through Hilt's
 * fragment factory. The injected flag limits injection to one run per instance.
 */
package com.bradefen.ui.messagecenter;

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

import kotlin.reflect.KClass;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import de.ka.jamit.arch.base.BaseFragment;
import de.ka.jamit.arch.base.BaseViewModel;

import app.base.NavigationScope;

public abstract class Hilt_MessageCenterFragment<T extends ViewDataBinding, E extends BaseViewModel> extends BaseFragment<T, E> implements GeneratedComponentManagerHolder {
    /**
     * Built on first need by ensureComponentContext and then reused by getContext.
     */
    private ContextWrapper componentContext;
    private boolean disableGetContextFix;
    /**
     * volatile so the unlocked first check in componentManager sees a fully built manager.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    /**
     * Set before the injector call, so a second attach skips injection.
     */
    private boolean injected = false;

    /**
     * The wrapper is built only once, so later attaches keep the first one. disableGetContextFix
     * records whether the first host context was an activity context.
     */
    private void ensureComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    Hilt_MessageCenterFragment(int contentLayoutId, int variableId, KClass<? extends E> viewModelClass, NavigationScope navigationScope) {
        super(contentLayoutId, variableId, viewModelClass, navigationScope);
    }

    Hilt_MessageCenterFragment(int contentLayoutId, int variableId, KClass<? extends E> viewModelClass) {
        super(contentLayoutId, variableId, viewModelClass);
    }

    @Override
    public Context getContext() {
        // Before attach the framework context is null, and null is returned unless the fix flag
        // was turned off. With the flag set, a detached fragment still returns the wrapper from
        // its first attach.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        ensureComponentContext();
        return this.componentContext;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater with a wrapper that holds this fragment, so views inflated through
        // it can reach the fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final FragmentComponentManager componentManager() {
        // Double-checked locking: the outer check skips the lock once a manager exists, and the
        // inner check stops two racing threads from each creating one.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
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
        if (!this.injected) {
            this.injected = true;
            ((MessageCenterFragmentInjector) generatedComponent()).injectMessageCenterFragment((MessageCenterFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // On the first attach the wrapper is still null, so the check passes. On a later attach
        // the wrapper must lead back to the same activity, or checkState throws
        // IllegalStateException.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        inject();
    }

    @Override
    public void onAttach(Context context) {
        // If super.onAttach(context) reaches the Activity overload, the wrapper and injection are
        // already done there, and the two calls below do nothing.
        super.onAttach(context);
        ensureComponentContext();
        inject();
    }
}
