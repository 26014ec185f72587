/*
 * Bottom-sheet dialog base that hooks dependency injection into attach. After the superclass
 * attach, initContextWrapper wraps the host context once. injectIfNeeded then takes the object
 * from generatedComponent(), casts it to BottomSheetFragmentInjector and injects the subclass.
 * That object comes from a component manager created lazily under componentLock. Later, getContext
 * and the inflater return wrapped contexts, and view models go through Hilt's default factory.
 */
package com.bradefen.ui.commonDialogs.bottomSheet;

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
 * Base for the bottom-sheet dialog. It injects members once, on the first attach, through the
 * object that generatedComponent() returns.
 */
public abstract class Hilt_BottomSheetDialogFragment<T extends ViewDataBinding, E extends BaseViewModel>
        extends BaseDialogFragment<T, E> implements GeneratedComponentManager {
    /**
     * Made once and never swapped; onAttach(Activity) requires each later activity to match the
     * one behind it.
     */
    private ContextWrapper contextWrapper;

    /**
     * Stays false until the wrapper is created, so a missing base context before the first attach
     * makes getContext return null.
     */
    private boolean disableGetContextFix;

    /**
     * volatile so a manager published inside the lock is seen fully constructed on the unlocked
     * path.
     */
    private volatile FragmentComponentManager componentManager;

    private final Object componentLock = new Object();

    /**
     * Set before the inject call, so a second attach path never injects again, and a throwing
     * inject is not retried.
     */
    private boolean injected = false;

    /**
     * Every constructor only forwards to BaseDialogFragment; nothing is injected before onAttach.
     */
    Hilt_BottomSheetDialogFragment(int layoutResId, int variableId, KClass<E> viewModelClass, BaseDialogFragment.DialogMode dialogMode, boolean cancelable, NavigationScope navigationScope) {
        super(layoutResId, variableId, viewModelClass, dialogMode, cancelable, navigationScope);
    }

    Hilt_BottomSheetDialogFragment(int layoutResId, int variableId, KClass<E> viewModelClass, BaseDialogFragment.DialogMode dialogMode) {
        super(layoutResId, variableId, viewModelClass, dialogMode);
    }

    Hilt_BottomSheetDialogFragment(int layoutResId, int variableId, KClass<E> viewModelClass) {
        super(layoutResId, variableId, viewModelClass);
    }

    Hilt_BottomSheetDialogFragment(int layoutResId, int variableId, KClass<E> viewModelClass, boolean cancelable) {
        super(layoutResId, variableId, viewModelClass, cancelable);
    }

    Hilt_BottomSheetDialogFragment(int layoutResId, int variableId, KClass<E> viewModelClass, BaseDialogFragment.DialogMode dialogMode, boolean cancelable) {
        super(layoutResId, variableId, viewModelClass, dialogMode, cancelable);
    }

    Hilt_BottomSheetDialogFragment(int layoutResId, int variableId, KClass<E> viewModelClass, boolean cancelable, NavigationScope navigationScope) {
        super(layoutResId, variableId, viewModelClass, cancelable, navigationScope);
    }

    private void initContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // Once detached the base context is null, so this returns null, except when the fix is
        // disabled, where the old wrapper is returned.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The cloned inflater uses a wrapper of its own context plus this fragment, and views it
        // inflates receive that wrapper.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    /**
     * Hilt Add-on methods
     */

    public final FragmentComponentManager getComponentManager() {
        if (componentManager == null) {
            // Double-checked locking: the inner null check stops two threads that both passed the
            // outer check from creating two managers.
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

    protected void injectIfNeeded() {
        // A ClassCastException follows unless the component implements BottomSheetFragmentInjector
        // and this object is a BottomSheetDialogFragment.
        if (!injected) {
            injected = true;
            ((BottomSheetFragmentInjector) generatedComponent()).inject((BottomSheetDialogFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * FragmentLifecycleAdditions
     */

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Read before initContextWrapper, so the first attach, with no wrapper yet, passes the
        // check.
        ContextWrapper wrapper = contextWrapper;
        // A repeat onAttach(Activity) must pass the activity that FragmentComponentManager.findActivity gives for the existing
        // wrapper; otherwise Preconditions.checkState gets false.
        dagger.hilt.internal.Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        initContextWrapper();
        injectIfNeeded();
    }

    @Override
    public void onAttach(Context context) {
        // In androidx, onAttach(Context) also calls onAttach(Activity) when the host has an
        // activity. The wrapper null check and the injected flag keep one attach to a single build
        // and a single injection.
        super.onAttach(context);
        initContextWrapper();
        injectIfNeeded();
    }
}
