package com.bradefen.ui.monitor.day;

import Cc.d_2;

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

import ui.monitor.scrollablechart.MonitorScrollableChartBaseViewModel;

/**
 * Base for MonitorDayFragment only: injectIfNeeded casts this instance to MonitorDayFragment, so
 * any other subclass fails there.
 */
public abstract class Hilt_MonitorDayFragment<T extends ViewDataBinding, E extends MonitorScrollableChartBaseViewModel> extends MonitorScrollableChartFragment<T, E> implements c_2 {

    private ContextWrapper contextWrapper;
    // when set, getContext() keeps returning the wrapper even if the host context is gone
    private boolean keepContextWhenDetached;

    private volatile g_2 componentManager;

    private final Object componentManagerLock = new Object();

    private boolean injected = false;

    Hilt_MonitorDayFragment(final int layoutId, final int resourceId, final d_2<? extends E> viewModelClassProvider, final NavigationScope navigationScope) {
        super(layoutId, resourceId, viewModelClassProvider, navigationScope);
    }

    /**
     * The body runs once, so the wrapper and flag stay tied to the first host context seen.
     */
    private void initContext() {
        if (this.contextWrapper == null) {
            this.contextWrapper = g_2.b(super.getContext(), this);
            this.keepContextWhenDetached = Va.a_2.a(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // Returns null only when detached with the flag unset; otherwise the wrapper is built on
        // demand.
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
        // Views inflated by this fragment get a context derived from it, not the inflater's
        // original one.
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
     * Double-checked locking. volatile lets other threads see the instance built under the lock,
     * so createComponentManager runs once.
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
        // The first attach always passes. A later attach passes only if g_2.e of the kept wrapper
        // is this same activity.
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
        // Both onAttach overloads reach this. The flag is set before injecting, so a throwing
        // injection is never retried.
        if (!this.injected) {
            this.injected = true;
            ((MonitorDayFragmentInjector) this.d()).injectMonitorDayFragment((MonitorDayFragment) e_2.a(this));
        }
    }

    @Override
    public void onAttach(final Context context) {
        // Call super first so initContext reads the newly attached host context.
        super.onAttach(context);
        this.initContext();
        this.injectIfNeeded();
    }

    Hilt_MonitorDayFragment(final int layoutId, final int resourceId, final d_2<? extends E> viewModelClassProvider) {
        super(layoutId, resourceId, viewModelClassProvider);
    }

}
