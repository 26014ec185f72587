/*
 * Attaches the step-four fragment, a BaseFragment subclass, to Hilt's fragment component and
 * injects it on attach. Both onAttach overloads build a cached context wrapper, then run
 * injectOnce. injectOnce casts generatedComponent() to
 * FieldExchangeRegistrationStep4FragmentInjector. The FragmentComponentManager behind it is
 * created once under componentLock and kept in a volatile field, and getContext, layout inflation
 * and the default view-model factory all reach this fragment through Hilt wrappers.
 */
package com.bradefen.ui.fieldExchange.registration.steps.step4;

import kotlin.reflect.KClass;
import app.base.NavigationScope;
import androidx.databinding.ViewDataBinding;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import de.ka.jamit.arch.base.BaseFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_FieldExchangeRegistrationStep4Fragment<T extends ViewDataBinding, E extends de.ka.jamit.arch.base.BaseViewModel> extends BaseFragment<T, E> implements GeneratedComponentManagerHolder {
    /**
     * Only used to serialize the first manager creation in componentManager().
     */
    public final Object componentLock = new Object();
    /**
     * Makes injection happen at most once per instance, however many onAttach calls arrive.
     */
    public boolean injected = false;

    /**
     * Shared by getContext and both onAttach overloads; after ensureComponentContext first runs it
     * is never replaced.
     */
    public ContextWrapper componentContext;

    /**
     * Captured once with the wrapper; true means getContext keeps returning the wrapper even after
     * super.getContext() turns null.
     */
    public boolean hasHiltParent;

    /**
     * Hands layout id, variable id, view-model class and navigation scope to BaseFragment
     * untouched.
     */
    public Hilt_FieldExchangeRegistrationStep4Fragment(int layoutId, int variableId, KClass<? extends E> viewModelClass, NavigationScope navigationScope) {
        super(layoutId, variableId, viewModelClass, navigationScope);
    }

    private void ensureComponentContext() {
        if (componentContext == null) {
            // Built once from the superclass context. hasHiltParent is recorded only here, so
            // until this runs, getContext() returns null whenever super.getContext() is null.
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.hasHiltParent = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper componentContext = this.componentContext;
        // A reused instance attached to a second activity fails this state check, because the old
        // wrapper still points at the first activity.
        Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        injectOnce();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        // If the other overload already injected, the flag makes this call return without touching
        // the component.
        injectOnce();
    }

    @Override
    public Context getContext() {
        if (super.getContext() == null && !hasHiltParent) {
            return null;
        }
        ensureComponentContext();
        return componentContext;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // The superclass inflater's context is wrapped anew on each call and the inflater cloned
        // into it, leaving the original inflater unchanged.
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
        // Hilt builds the returned factory with the superclass factory as its delegate.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final FragmentComponentManager componentManager() {
        // The volatile field is read once into a local so the common path costs a single read and
        // no lock.
        FragmentComponentManager componentManager = cachedComponentManager;
        if (componentManager == null) {
            synchronized (componentLock) {
                componentManager = cachedComponentManager;
                // Checked again under the lock, because another thread may have created the
                // manager between the first read and acquiring componentLock.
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
            // The concrete step-four fragment must be the runtime type, since the injector takes
            // that class and the cast is unchecked.
            injected = true;
            ((FieldExchangeRegistrationStep4FragmentInjector) generatedComponent()).injectFragment((FieldExchangeRegistrationStep4Fragment) UnsafeCasts.unsafeCast(this));
        }
    }

    /**
     * Null until componentManager() first runs; afterwards every generatedComponent() call reuses
     * this manager.
     */
    public volatile FragmentComponentManager cachedComponentManager;
}
