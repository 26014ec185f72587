package com.bradefen.ui.monitor.hour;

import Cc.d_2;

import ui.monitor.scrollablechart.MonitorScrollableChartBaseViewModel;

import Za.g_2;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import cb.c_2;
import cb.e_2;

import com.bradefen.ui.monitor.scrollableChart.MonitorScrollableChartFragment;

import app.base.NavigationScope;

import hour.MonitorHourFragmentInjector;

/**
 * Base for MonitorHourFragment only: injectIfNeeded casts this to MonitorHourFragment, so other
 * subclasses fail there.
 */
public abstract class Hilt_MonitorHourFragment<T extends ViewDataBinding, E extends MonitorScrollableChartBaseViewModel> extends MonitorScrollableChartFragment<T, E> implements c_2 {

    private ContextWrapper contextWrapper;
    // when set, getContext() keeps returning the wrapper even if the host context is gone
    private boolean keepContextWhenDetached;

    private volatile g_2 componentManager;

    private final Object componentManagerLock = new Object();

    private boolean injected = false;

    Hilt_MonitorHourFragment(final int layoutId, final int resourceId, final d_2<? extends E> viewModelClassProvider, final NavigationScope navigationScope) {
        super(layoutId, resourceId, viewModelClassProvider, navigationScope);
    }

    /**
     * Only the first call sets the wrapper and flag. Later host contexts do not replace them.
     */
    private void initContext() {
        if (this.contextWrapper == null) {
            this.contextWrapper = g_2.b(super.getContext(), this);
            this.keepContextWhenDetached = Va.a_2.a(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // Null only when detached and the flag is unset. Otherwise the wrapper, built on demand.
        if (super.getContext() == null && !this.keepContextWhenDetached) {
            return null;
        } else {
            this.initContext();
            return this.contextWrapper;
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(final Bundle bundle) {
        final LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Inflated views receive a context from g_2.c, not the inflater's own.
        return inflater.cloneInContext(g_2.c(inflater, this));
    }

    @Override
    public final Object d() {
        return this.getComponentManager().d();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return Ya.a_2.b(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Double-checked locking. volatile makes the manager created under the lock visible to every
     * thread, so it is made once.
     */
    public final g_2 getComponentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = this.createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    protected g_2 createComponentManager() {
        return new g_2(this);
    }

    @Override
    public void onAttach(final Activity activity) {
        super.onAttach(activity);
        final ContextWrapper contextWrapper = this.contextWrapper;
        boolean sameActivity;
        // The first attach passes with no wrapper. A reattach passes only if g_2.e of the wrapper
        // is this activity.
        if (contextWrapper != null && g_2.e(contextWrapper) != activity) {
            sameActivity = false;
        } else {
            sameActivity = true;
        }
        cb.d_2.d(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initContext();
        this.injectIfNeeded();
    }

    protected void injectIfNeeded() {
        // Both onAttach overloads reach this. The flag is set before the call, so a failed
        // injection is not repeated.
        if (!this.injected) {
            this.injected = true;
            ((MonitorHourFragmentInjector) this.d()).injectMonitorHourFragment((MonitorHourFragment) e_2.a(this));
        }
    }

    @Override
    public void onAttach(final Context context) {
        // super runs first so initContext reads the attached host context.
        super.onAttach(context);
        this.initContext();
        this.injectIfNeeded();
    }

}
