package com.bradefen.ui.settings.items.monitor.savingsFormulas;

import Za.g_2;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import cb.e_2;

import de.ka.jamit.arch.base.BaseFragment;
import de.ka.jamit.arch.base.BaseViewModel;

import app.base.o_2;

/**
 * Base for SavingsFormulasSettingsFragment. It layers one context wrapper, one component manager
 * and a single injection onto BaseFragment.
 */
public abstract class Hilt_SavingsFormulasSettingsFragment<T extends ViewDataBinding, E extends BaseViewModel>
    extends BaseFragment<T, E> implements cb.c_2 {
    private ContextWrapper contextWrapper;

    private boolean contextFromActivity;

    private volatile g_2 componentManager;

    private final Object componentLock = new Object();

    private boolean injected = false;

    /**
     * This forwards layoutId, viewModelVariableId, clazz and scope to BaseFragment unchanged.
     */
    Hilt_SavingsFormulasSettingsFragment(int layoutId, int viewModelVariableId,
      Cc.d_2<? extends E> clazz, o_2 scope) {
        super(layoutId, viewModelVariableId, clazz, scope);
    }

    /**
     * This is guarded by a null check, so the first context seen is the one wrapped and kept.
     * contextFromActivity is captured alongside it.
     */
    private void initializeContext() {
        if (this.contextWrapper == null) {
            this.contextWrapper = g_2.b(super.B(), this);
            this.contextFromActivity = Va.a_2.a(super.B());
        }
    }

    @Override
    public Context B() {
        // This returns null only while super has no context and no earlier call flagged it. In
        // every other case the cached wrapper comes back.
        if (super.B() == null && !this.contextFromActivity) {
            return null;
        }
        initializeContext();
        return this.contextWrapper;
    }

    @Override
    public LayoutInflater L0(Bundle savedInstanceState) {
        LayoutInflater inflater = super.L0(savedInstanceState);
        return inflater.cloneInContext(g_2.c(inflater, this));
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
     * Double-checked locking on a volatile field. Two threads arriving together still produce only
     * one g_2.
     */
    public final g_2 getComponentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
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

    /**
     * The flag is set first, so injection is attempted once per instance, even if inject throws.
     */
    protected void injectIfNeeded() {
        if (!injected) {
            injected = true;
            ((SavingsFormulasSettingsFragmentInjector) d()).inject((SavingsFormulasSettingsFragment) e_2.a(this));
        }
    }

    @Override
    public void y0(Activity activity) {
        super.y0(activity);

        // A first attach, with no wrapper yet, passes. Afterwards the activity must equal g_2.e of
        // the wrapper, or this fails with the message about retained fragments.
        cb.d_2.d(contextWrapper == null || g_2.e(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

        initializeContext();
        injectIfNeeded();
    }

    @Override
    public void z0(Context context) {
        // This uses the same steps as the Activity overload. The injected flag lets only the
        // earlier call inject.
        super.z0(context);
        initializeContext();
        injectIfNeeded();
    }

    /**
     * This overload has no scope argument and uses the three-argument BaseFragment constructor.
     */
    Hilt_SavingsFormulasSettingsFragment(int layoutId, int viewModelVariableId,
      Cc.d_2<? extends E> clazz) {
        super(layoutId, viewModelVariableId, clazz);
    }
}
