package com.bradefen.ui.electricityTariffSettings;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import de.ka.jamit.arch.base.BaseFragment;
import de.ka.jamit.arch.base.BaseViewModel;

/**
 * Injection casts d() to ElectricityTariffSettingsInjector and passes this instance, at most once
 * per object.
 */
public abstract class Hilt_ElectricityTariffSettingsFragment<T extends ViewDataBinding, E extends BaseViewModel> extends BaseFragment<T, E> implements cb.c_2 {
    private ContextWrapper componentContext;
    private volatile Za.g_2 componentManager;
    private boolean disableGetContext;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    Hilt_ElectricityTariffSettingsFragment(int i, int i2, Cc.d_2<? extends E> viewModelClassProvider, fb.o_2 navigationScope) {
        super(i, i2, viewModelClassProvider, navigationScope);
    }

    /**
     * Runs its body only once; later calls keep the first wrapper and flag.
     */
    private void ensureContext() {
        if (this.componentContext == null) {
            this.componentContext = Za.g_2.b(super.B(), this);
            this.disableGetContext = Va.a_2.a(super.B());
        }
    }

    @Override
    public Context B() {
        // Returns null only when the superclass has no context and the stored flag is false.
        if (super.B() == null && !this.disableGetContext) {
            return null;
        }
        ensureContext();
        return this.componentContext;
    }

    @Override
    public LayoutInflater L0(Bundle bundle) {
        LayoutInflater inflater = super.L0(bundle);
        return inflater.cloneInContext(Za.g_2.c(inflater, this));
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
     * The volatile field plus the lock keep createComponentManager to a single call.
     */
    public final Za.g_2 getComponentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    protected Za.g_2 createComponentManager() {
        return new Za.g_2(this);
    }

    protected void injectOnce() {
        if (!this.injected) {
            // Set before inject runs, so an exception from inject is not retried.
            this.injected = true;
            ((ElectricityTariffSettingsInjector) d()).inject((ElectricityTariffSettingsFragment) cb.e_2.a(this));
        }
    }

    @Override
    public void y0(Activity activity) {
        super.y0(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // Checked before ensureContext, so a wrapper from an earlier call is compared with this
        // activity.
        cb.d_2.d(contextWrapper == null || Za.g_2.e(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContext();
        injectOnce();
    }

    @Override
    public void z0(Context context) {
        super.z0(context);
        ensureContext();
        injectOnce();
    }

    Hilt_ElectricityTariffSettingsFragment(int i, int i2, Cc.d_2<? extends E> viewModelClassProvider) {
        super(i, i2, viewModelClassProvider);
    }
}
