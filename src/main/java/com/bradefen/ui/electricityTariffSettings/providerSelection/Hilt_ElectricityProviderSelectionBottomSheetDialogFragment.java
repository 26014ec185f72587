package com.bradefen.ui.electricityTariffSettings.providerSelection;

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

/**
 * Injection casts d() to ElectricityProviderSelectionInjector and passes this instance, at most
 * once per object.
 */
public abstract class Hilt_ElectricityProviderSelectionBottomSheetDialogFragment<T extends ViewDataBinding, E extends BaseViewModel> extends BaseDialogFragment<T, E> implements cb.c_2 {
    private ContextWrapper componentContext;
    private volatile g_2 componentManager;
    private boolean disableGetContext;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    Hilt_ElectricityProviderSelectionBottomSheetDialogFragment(int i, int i2, Cc.d_2<E> viewModelClassProvider, BaseDialogFragment.DialogMode dialogMode, boolean z, fb.o_2 navigationScope) {
        super(i, i2, viewModelClassProvider, dialogMode, z, navigationScope);
    }

    /**
     * Runs its body only once; the flag is read from super.B() at that moment and never refreshed.
     */
    private void ensureContext() {
        if (this.componentContext == null) {
            this.componentContext = g_2.b(super.B(), this);
            this.disableGetContext = Va.a_2.a(super.B());
        }
    }

    @Override
    public Context B() {
        // Null only when the superclass has no context and the stored flag is false; otherwise the
        // wrapper is built if needed.
        if (super.B() == null && !this.disableGetContext) {
            return null;
        }
        ensureContext();
        return this.componentContext;
    }

    @Override
    public LayoutInflater L0(Bundle bundle) {
        LayoutInflater inflater = super.L0(bundle);
        // cloneInContext returns a copy bound to the context from g_2.c, leaving the superclass
        // inflater unchanged.
        return inflater.cloneInContext(g_2.c(inflater, this));
    }

    /**
     * Double-checked locking: the volatile field makes a fully built manager visible, and the lock
     * allows one creation.
     */
    public final g_2 getComponentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    protected g_2 createComponentManager() {
        return new g_2(this);
    }

    protected void injectOnce() {
        if (!this.injected) {
            // Set before inject runs, so an exception from inject is not retried.
            this.injected = true;
            ((ElectricityProviderSelectionInjector) d()).inject((ElectricityProviderSelectionBottomSheetDialogFragment) e_2.a(this));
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

    @Override
    public void y0(Activity activity) {
        super.y0(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // Checked before ensureContext, so a wrapper from an earlier call is compared with this
        // activity.
        cb.d_2.d(contextWrapper == null || g_2.e(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContext();
        injectOnce();
    }

    @Override
    public void z0(Context context) {
        super.z0(context);
        ensureContext();
        // If both y0 and z0 run, the injected flag makes the second injectOnce do nothing.
        injectOnce();
    }

    Hilt_ElectricityProviderSelectionBottomSheetDialogFragment(int i, int i2, Cc.d_2<E> viewModelClassProvider, BaseDialogFragment.DialogMode dialogMode) {
        super(i, i2, viewModelClassProvider, dialogMode);
    }

    Hilt_ElectricityProviderSelectionBottomSheetDialogFragment(int i, int i2, Cc.d_2<E> viewModelClassProvider) {
        super(i, i2, viewModelClassProvider);
    }

    Hilt_ElectricityProviderSelectionBottomSheetDialogFragment(int i, int i2, Cc.d_2<E> viewModelClassProvider, boolean z) {
        super(i, i2, viewModelClassProvider, z);
    }

    Hilt_ElectricityProviderSelectionBottomSheetDialogFragment(int i, int i2, Cc.d_2<E> viewModelClassProvider, BaseDialogFragment.DialogMode dialogMode, boolean z) {
        super(i, i2, viewModelClassProvider, dialogMode, z);
    }

    Hilt_ElectricityProviderSelectionBottomSheetDialogFragment(int i, int i2, Cc.d_2<E> viewModelClassProvider, boolean z, fb.o_2 navigationScope) {
        super(i, i2, viewModelClassProvider, z, navigationScope);
    }
}
