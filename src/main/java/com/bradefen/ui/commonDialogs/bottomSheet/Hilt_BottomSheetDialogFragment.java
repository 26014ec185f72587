package com.bradefen.ui.commonDialogs.bottomSheet;

import Cc.d_2;

import Za.g_2;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import cb.e_2;

import de.ka.jamit.arch.base.BaseDialogFragment;
import de.ka.jamit.arch.base.BaseViewModel;

import app.base.o_2;

/**
 * Base for the bottom-sheet dialog. It injects members once, on the first attach, through the
 * object that d() returns.
 */
public abstract class Hilt_BottomSheetDialogFragment<T extends ViewDataBinding, E extends BaseViewModel>
        extends BaseDialogFragment<T, E> implements cb.c_2 {
    private ContextWrapper contextWrapper;

    /**
     * Set at the same moment the wrapper is built. It lets getContext keep returning the wrapper
     * after the fragment's own context is gone.
     */
    private boolean contextChecked;

    private volatile g_2 componentManager;

    private final Object componentLock = new Object();

    private boolean injected = false;

    Hilt_BottomSheetDialogFragment(int layoutResId, int dialogThemeResId, d_2<E> viewModelClass, BaseDialogFragment.DialogMode dialogMode, boolean cancelable, o_2 navigationScope) {
        super(layoutResId, dialogThemeResId, viewModelClass, dialogMode, cancelable, navigationScope);
    }

    Hilt_BottomSheetDialogFragment(int layoutResId, int dialogThemeResId, d_2<E> viewModelClass, BaseDialogFragment.DialogMode dialogMode) {
        super(layoutResId, dialogThemeResId, viewModelClass, dialogMode);
    }

    Hilt_BottomSheetDialogFragment(int layoutResId, int dialogThemeResId, d_2<E> viewModelClass) {
        super(layoutResId, dialogThemeResId, viewModelClass);
    }

    Hilt_BottomSheetDialogFragment(int layoutResId, int dialogThemeResId, d_2<E> viewModelClass, boolean cancelable) {
        super(layoutResId, dialogThemeResId, viewModelClass, cancelable);
    }

    Hilt_BottomSheetDialogFragment(int layoutResId, int dialogThemeResId, d_2<E> viewModelClass, BaseDialogFragment.DialogMode dialogMode, boolean cancelable) {
        super(layoutResId, dialogThemeResId, viewModelClass, dialogMode, cancelable);
    }

    Hilt_BottomSheetDialogFragment(int layoutResId, int dialogThemeResId, d_2<E> viewModelClass, boolean cancelable, o_2 navigationScope) {
        super(layoutResId, dialogThemeResId, viewModelClass, cancelable, navigationScope);
    }

    /**
     * Runs only while contextWrapper is null, so the wrapper and the flag are fixed at the first
     * call and kept afterwards.
     */
    private void initContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = g_2.b(super.getContext(), this);
            contextChecked = Va.a_2.a(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // Before the first attach, null is returned here, so initContextWrapper is never reached
        // with a null context.
        if (super.getContext() == null && !contextChecked) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(g_2.c(inflater, this));
    }

    /**
     * Hilt Add-on methods
     */

    public final g_2 getComponentManager() {
        // The field is volatile, so a manager built inside the lock is seen by other threads. The
        // second null check makes createComponentManager run at most once.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected g_2 createComponentManager() {
        return new g_2(this);
    }

    protected void injectIfNeeded() {
        if (!injected) {
            // The flag is set before inject runs, so a repeat attach, or an exception from inject,
            // never causes a second attempt.
            injected = true;
            ((BottomSheetFragmentInjector) d()).inject((BottomSheetDialogFragment) e_2.a(this));
        }
    }

    @Override
    public final Object d() {
        return getComponentManager().d();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return Ya.a_2.b(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * FragmentLifecycleAdditions
     */

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // A repeat onAttach(Activity) must pass the activity that g_2.e gives for the existing
        // wrapper; otherwise cb.d_2.d gets false.
        cb.d_2.d(wrapper == null || g_2.e(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        initContextWrapper();
        injectIfNeeded();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Both attach overloads end here. The injected flag keeps them to one injection.
        initContextWrapper();
        injectIfNeeded();
    }
}
