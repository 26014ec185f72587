/*
 * Hooks the step-three photo-picker fragment into Hilt: attaching builds a component context
 * wrapper and injects the fragment once through FieldExchangeRegistrationStep3FragmentInjector.
 * The component comes from a FragmentComponentManager that is created on first use under
 * componentLock and then cached in a volatile field. getContext returns the cached wrapper,
 * onGetLayoutInflater clones inflaters into new wrappers, and the default view-model factory is
 * wrapped by Hilt.
 */
package com.bradefen.ui.fieldExchange.registration.steps.step3;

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

public abstract class Hilt_FieldExchangeRegistrationStep3Fragment<T extends ViewDataBinding, E extends de.ka.jamit.arch.base.BaseViewModel> extends PhotoPickerFragment<T, E> implements GeneratedComponentManagerHolder {
    /**
     * Monitor held by componentManager() only while no manager has been cached yet.
     */
    public final Object componentLock = new Object();
    /**
     * Nothing here sets this back to false, so an instance that is detached and reattached is not
     * injected a second time.
     */
    public boolean injected = false;

    public ContextWrapper componentContext;

    /**
     * Lets getContext return the wrapper even while the superclass reports no context.
     */
    public boolean hasHiltParent;

    /**
     * Forwards all four arguments unchanged to PhotoPickerFragment.
     */
    public Hilt_FieldExchangeRegistrationStep3Fragment(int layoutId, int variableId, KClass<? extends E> viewModelClass, NavigationScope navigationScope) {
        super(layoutId, variableId, viewModelClass, navigationScope);
    }

    private void ensureComponentContext() {
        if (componentContext == null) {
            // The wrapper and hasHiltParent are set together, only on the first call. Later calls
            // keep the first wrapper even if super.getContext() changes.
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.hasHiltParent = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper componentContext = this.componentContext;
        // On the first attach the wrapper is still null and the check passes; later attaches must
        // resolve to the same activity.
        Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        injectOnce();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        // Whichever overload gets here second finds injected already true and returns.
        injectOnce();
    }

    @Override
    public Context getContext() {
        // Example: before attach, super.getContext() is null and hasHiltParent is still false, so
        // this returns null instead of wrapping a null context.
        if (super.getContext() == null && !hasHiltParent) {
            return null;
        }
        ensureComponentContext();
        return componentContext;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater $result = super.onGetLayoutInflater(savedInstanceState);
        // A new wrapper is made on every call from the superclass inflater, so the cached
        // componentContext is not shared with inflation.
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
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final FragmentComponentManager componentManager() {
        // The fast path reads the volatile field without locking; only a null result sends the
        // thread into the lock to re-read and create.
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
            // The flag is raised before the injector call, so if injection throws, a later attach
            // will not retry it.
            injected = true;
            ((FieldExchangeRegistrationStep3FragmentInjector) generatedComponent()).injectFragment((FieldExchangeRegistrationStep3Fragment) UnsafeCasts.unsafeCast(this));
        }
    }

    public volatile FragmentComponentManager cachedComponentManager;
}
