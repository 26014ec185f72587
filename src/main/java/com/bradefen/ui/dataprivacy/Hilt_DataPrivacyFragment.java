/*
 * Base for DataPrivacyFragment that hooks a data-binding fragment into Hilt. Either onAttach
 * overload wraps the host context, then calls inject(), which takes the component from a lazily
 * made FragmentComponentManager, casts it to DataPrivacyFragmentInjector and injects the subclass
 * once. getContext and onGetLayoutInflater hand out contexts wrapped for this fragment.
 */
package com.bradefen.ui.dataprivacy;



import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import app.base.NavigationScope;


import de.ka.jamit.arch.base.BaseFragment;
import de.ka.jamit.arch.base.BaseViewModel;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;
import kotlin.reflect.KClass;

public abstract class Hilt_DataPrivacyFragment<T extends ViewDataBinding, E extends BaseViewModel> extends BaseFragment<T, E> implements GeneratedComponentManagerHolder {
    private ContextWrapper contextWrapper;
    /**
     * Read from Hilt's flag in the same step that builds the wrapper, so it stays false until the
     * first wrapper exists.
     */
    private boolean disableGetContextFix;

    /**
     * volatile so a thread reading it outside the lock sees a fully built manager.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    /**
     * Set before the component's inject call, so a failed injection is not retried on a later
     * attach.
     */
    private boolean injected = false;

    Hilt_DataPrivacyFragment(int layoutId, int bindingVariableId, KClass<? extends E> viewModelClass, NavigationScope navigationScope) {
        super(layoutId, bindingVariableId, viewModelClass, navigationScope);
    }

    private void initializeComponentContext() {
        // Only a call made while the wrapper is null builds it, so later attaches keep the first
        // wrapper and flag.
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // Null while super.getContext() is null, unless disableGetContextFix was set true; otherwise
        // the wrapper is built if needed and returned.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return contextWrapper;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Inflation from this fragment uses a clone of the parent inflater whose context is
        // wrapped for this fragment.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    // Created lazily with double-checked locking.
    public final FragmentComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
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
        if (this.injected) {
            return;
        }
        // The component is cast to DataPrivacyFragmentInjector and this to DataPrivacyFragment, so
        // any other runtime type fails with ClassCastException.
        this.injected = true;
        ((DataPrivacyFragmentInjector) generatedComponent()).inject((DataPrivacyFragment) UnsafeCasts.unsafeCast(this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Read before initializeComponentContext so the check sees a wrapper from an earlier
        // attach; null on a first attach passes, while a different activity throws
        // IllegalStateException.
        ContextWrapper contextWrapper = this.contextWrapper;
        dagger.hilt.internal.Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // No activity check here; the null guard and injected flag make repeat calls harmless.
        initializeComponentContext();
        inject();
    }

    /**
     * Variant without a NavigationScope; as with the other constructor, injection waits for
     * onAttach.
     */
    Hilt_DataPrivacyFragment(int layoutId, int bindingVariableId, KClass<? extends E> viewModelClass) {
        super(layoutId, bindingVariableId, viewModelClass);
    }
}
