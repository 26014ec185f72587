package com.bradefen.ui.dataprivacy.dialog;

import Cc.d_2;

import Za.g_2;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import privacy.DataPrivacyDialogFragmentInjector;

import cb.c_2;
import cb.e_2;

import de.ka.jamit.arch.base.BaseDialogFragment;
import de.ka.jamit.arch.base.BaseViewModel;

public abstract class Hilt_DataPrivacyDialogFragment<T extends ViewDataBinding, E extends BaseViewModel> extends BaseDialogFragment<T, E> implements c_2 {
    private ContextWrapper contextWrapper;
    private boolean componentContextInitialized;

    private volatile g_2 componentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    Hilt_DataPrivacyDialogFragment(int layoutId, int bindingVariableId, d_2<E> viewModelClassProvider, BaseDialogFragment.DialogMode dialogMode, boolean dialogFlag) {
        super(layoutId, bindingVariableId, viewModelClassProvider, dialogMode, dialogFlag);
    }

    private void initializeComponentContext() {
        // Runs once: both fields keep the values from the first call and are never reset.
        if (this.contextWrapper == null) {
            this.contextWrapper = g_2.b(super.B(), this);
            this.componentContextInitialized = Va.a_2.a(super.B());
        }
    }

    @Override
    public Context B() {
        // Null while super.B() is null, unless componentContextInitialized was set true; otherwise
        // the wrapper is built if needed and returned.
        if (super.B() == null && !componentContextInitialized) {
            return null;
        }
        initializeComponentContext();
        return contextWrapper;
    }

    @Override
    public LayoutInflater L0(Bundle bundle) {
        LayoutInflater inflater = super.L0(bundle);
        // Returns a clone and leaves the inflater from super unchanged.
        return inflater.cloneInContext(g_2.c(inflater, this));
    }

    @Override
    public final Object d() {
        return componentManager().d();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return Ya.a_2.b(this, super.getDefaultViewModelProviderFactory());
    }

    // Created lazily with double-checked locking.
    public final g_2 componentManager() {
        // volatile lets this unlocked read see a fully built manager; the inner check stops a
        // second creation.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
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

    protected void inject() {
        if (this.injected) {
            return;
        }
        // Set before injecting, so a throwing injection is not retried and the second attach
        // callback does nothing.
        this.injected = true;
        ((DataPrivacyDialogFragmentInjector) d()).inject((DataPrivacyDialogFragment) e_2.a(this));
    }

    @Override
    public void y0(Activity activity) {
        super.y0(activity);
        // Read before initializeComponentContext, so the check compares the activity with a
        // wrapper from an earlier call.
        ContextWrapper contextWrapper = this.contextWrapper;
        cb.d_2.d(contextWrapper == null || g_2.e(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

    @Override
    public void z0(Context context) {
        super.z0(context);
        initializeComponentContext();
        inject();
    }
}
