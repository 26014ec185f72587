/*
 * Connects a data-binding dialog fragment to a Dagger Hilt fragment component. onAttach builds a
 * cached context wrapper tied to this fragment, then injects once through the component, which
 * componentManager creates lazily under a lock. getContext and onGetLayoutInflater return wrapped
 * contexts rather than the raw host context, and the view-model factory is wrapped as well. The
 * component must be reachable before inject runs, and inject needs the runtime instance to be a
 * BelnoLinDialogFragment.
 */
package com.bradefen.ui.belnolin;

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

import de.ka.jamit.arch.base.BaseDialogFragment;
import de.ka.jamit.arch.base.BaseViewModel;

import app.base.NavigationScope;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * The type parameters pass straight through to BaseDialogFragment. This class adds component
 * wiring only, with no binding or view-model logic of its own.
 */
public abstract class Hilt_BelnoLinDialogFragment<T extends ViewDataBinding, E extends BaseViewModel> extends BaseDialogFragment<T, E>
        implements GeneratedComponentManagerHolder {

    /**
     * Volatile so that the unlocked null check in componentManager sees a fully built manager even
     * when another thread wrote it.
     */
    private volatile FragmentComponentManager componentManager;

    private final Object componentLock = new Object();

    /**
     * Only assigned inside ensureContext. Until that first runs it stays false, so getContext
     * returns null whenever the base context is null.
     */
    private boolean disableGetContextFix;

    /**
     * Set before the injector is called, so a second attach, or another call after an injection
     * that threw, does nothing.
     */
    private boolean injected = false;

    /**
     * Each constructor forwards exactly the arguments it receives to the BaseDialogFragment
     * constructor of the same shape. The overloads differ only in which of dialogMode, cancellable
     * and navigationScope they pass.
     */
    Hilt_BelnoLinDialogFragment(
            int contentLayoutId,
            int variableId,
            KClass<E> viewModelClass,
            BaseDialogFragment.DialogMode dialogMode,
            boolean cancellable,
            NavigationScope navigationScope
    ) {
          super(contentLayoutId, variableId, viewModelClass, dialogMode, cancellable, navigationScope);
    }

    Hilt_BelnoLinDialogFragment(
            int contentLayoutId,
            int variableId,
            KClass<E> viewModelClass,
            BaseDialogFragment.DialogMode dialogMode
    ) {
          super(contentLayoutId, variableId, viewModelClass, dialogMode);
    }

    /**
     * Built on the first ensureContext call and reused for the life of the instance, since nothing
     * here resets it.
     */
    private ContextWrapper contextWrapper;

    Hilt_BelnoLinDialogFragment(int contentLayoutId, int variableId, KClass<E> viewModelClass) {
        super(contentLayoutId, variableId, viewModelClass);
    }

    Hilt_BelnoLinDialogFragment(int contentLayoutId, int variableId, KClass<E> viewModelClass, boolean cancellable) {
        super(contentLayoutId, variableId, viewModelClass, cancellable);
    }

    Hilt_BelnoLinDialogFragment(
            int contentLayoutId,
            int variableId,
            KClass<E> viewModelClass,
            BaseDialogFragment.DialogMode dialogMode,
            boolean cancellable
    ) {
        super(contentLayoutId, variableId, viewModelClass, dialogMode, cancellable);
    }

    Hilt_BelnoLinDialogFragment(
            int contentLayoutId,
            int variableId,
            KClass<E> viewModelClass,
            boolean cancellable,
            NavigationScope navigationScope
    ) {
        super(contentLayoutId, variableId, viewModelClass, cancellable, navigationScope);
    }

    private void ensureContext() {
        if (contextWrapper == null) {
            // Wraps the base context so lookups through it reach this fragment's component. The
            // fix flag is read from the same base context at the same moment.
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // Example: before attach the base context is null and the flag is still false, so this
        // returns null instead of building a wrapper. When the flag is true, the cached wrapper is
        // returned even after the base context is gone.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        ensureContext();
        return contextWrapper;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater into a wrapped context, so views inflated for this fragment receive
        // that context rather than the plain host one.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    /**
     * Uses double-checked locking. The outer check skips the lock once a manager exists, and the
     * inner check stops two racing threads from each creating one, so createComponentManager runs
     * at most once per instance.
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
            // Throws ClassCastException at runtime if the component does not implement
            // BelnoLinDialogInjector. The next line assumes the concrete instance is a
            // BelnoLinDialogFragment.
            BelnoLinDialogInjector injector = ((BelnoLinDialogInjector) generatedComponent());
            BelnoLinDialogFragment thisFragment = UnsafeCasts.unsafeCast(this);
            injector.inject(thisFragment);
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the inherited factory with DefaultViewModelFactories, passing that factory in as
        // the delegate.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // Rejects reattaching to a different activity. Once a wrapper exists it must resolve to
        // the activity passed in; otherwise checkState fails with this message.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContext();
        inject();
    }

    @Override
    public void onAttach(Context context) {
        // Both onAttach overloads end in ensureContext and inject. Their guards make any repeated
        // run during one attach a no-op.
        super.onAttach(context);
        ensureContext();
        inject();
    }
}
