/*
 * Attaches dependency injection to a BaseDialogFragment: on attach it wraps the host context and
 * injects the concrete ElectricityProviderSelectionBottomSheetDialogFragment through the component
 * object. getContext and the layout inflater return that wrapper. A FragmentComponentManager,
 * created lazily under a lock and kept for the object's lifetime, supplies the component. Each
 * onAttach overload calls super.onAttach before ensureContext, so the wrapper is built around a
 * context the superclass has already set, and then calls injectOnce.
 */
package com.bradefen.ui.electricityTariffSettings.providerSelection;


import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;


import de.ka.jamit.arch.base.BaseDialogFragment;
import de.ka.jamit.arch.base.BaseViewModel;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;
import kotlin.reflect.KClass;
import app.base.NavigationScope;

/**
 * Injection casts generatedComponent() to ElectricityProviderSelectionInjector and passes this instance, at most
 * once per object.
 */
public abstract class Hilt_ElectricityProviderSelectionBottomSheetDialogFragment<T extends ViewDataBinding, E extends BaseViewModel> extends BaseDialogFragment<T, E> implements GeneratedComponentManager {
    /**
     * Holds the first wrapper built; onAttach(Activity) checks later attaches against it.
     */
    private ContextWrapper componentContext;
    /**
     * Volatile so that the unlocked null check in getComponentManager sees a manager fully
     * published by another thread.
     */
    private volatile FragmentComponentManager componentManager;
    private boolean disableGetContextFix;
    /**
     * A private lock, so outside code synchronizing on the fragment cannot stall manager creation.
     */
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    /**
     * The constructors are package-private, so only classes in this package can extend this one.
     * Every overload forwards its arguments unchanged to the matching BaseDialogFragment
     * constructor.
     */
    Hilt_ElectricityProviderSelectionBottomSheetDialogFragment(int bindingLayoutId, int variableId, KClass<E> viewModelClass, BaseDialogFragment.DialogMode dialogMode, boolean cancellable, NavigationScope navigationScope) {
        super(bindingLayoutId, variableId, viewModelClass, dialogMode, cancellable, navigationScope);
    }

    /**
     * Runs its body only once; the flag is read from super.getContext() at that moment and never refreshed.
     */
    private void ensureContext() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // The flag is false until ensureContext runs, and while it is false a detached fragment
        // gets null. The flag can be true only after the wrapper exists, so reaching ensureContext
        // below with a null super context does nothing and returns the cached wrapper.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        ensureContext();
        return this.componentContext;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // cloneInContext returns a copy bound to the context from FragmentComponentManager.createContextWrapper, leaving the superclass
        // inflater unchanged.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final FragmentComponentManager getComponentManager() {
        // Double-checked locking: once the manager is set, the volatile read skips the lock, and
        // the inner check keeps two racing threads from both creating a manager.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    /**
     * Protected so a subclass can supply another manager; getComponentManager calls it at most
     * once per object.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    protected void injectOnce() {
        if (!this.injected) {
            // Set before inject runs, so if inject throws, the flag stays true and no later attach
            // retries.
            this.injected = true;
            ((ElectricityProviderSelectionInjector) generatedComponent()).inject((ElectricityProviderSelectionBottomSheetDialogFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory is passed to DefaultViewModelFactories, and the factory that
        // returns serves default ViewModel lookups on this fragment.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Read before ensureContext, so it holds the wrapper from an earlier attach; it is null on
        // first attach, which passes the check.
        ContextWrapper contextWrapper = this.componentContext;
        dagger.hilt.internal.Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContext();
        injectOnce();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContext();
        // If both onAttach(Activity) and onAttach(Context) run, the injected flag makes the second injectOnce do nothing.
        injectOnce();
    }

    Hilt_ElectricityProviderSelectionBottomSheetDialogFragment(int bindingLayoutId, int variableId, KClass<E> viewModelClass, BaseDialogFragment.DialogMode dialogMode) {
        super(bindingLayoutId, variableId, viewModelClass, dialogMode);
    }

    Hilt_ElectricityProviderSelectionBottomSheetDialogFragment(int bindingLayoutId, int variableId, KClass<E> viewModelClass) {
        super(bindingLayoutId, variableId, viewModelClass);
    }

    Hilt_ElectricityProviderSelectionBottomSheetDialogFragment(int bindingLayoutId, int variableId, KClass<E> viewModelClass, boolean cancellable) {
        super(bindingLayoutId, variableId, viewModelClass, cancellable);
    }

    Hilt_ElectricityProviderSelectionBottomSheetDialogFragment(int bindingLayoutId, int variableId, KClass<E> viewModelClass, BaseDialogFragment.DialogMode dialogMode, boolean cancellable) {
        super(bindingLayoutId, variableId, viewModelClass, dialogMode, cancellable);
    }

    Hilt_ElectricityProviderSelectionBottomSheetDialogFragment(int bindingLayoutId, int variableId, KClass<E> viewModelClass, boolean cancellable, NavigationScope navigationScope) {
        super(bindingLayoutId, variableId, viewModelClass, cancellable, navigationScope);
    }
}
