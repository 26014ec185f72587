package com.bradefen.ui.monitor.dayAtFiveMinutes;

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

import fiveminutes.MonitorDayAtFiveMinutesFragmentInjector;

/**
 * Base for MonitorDayAtFiveMinutesFragment only: injectIfNeeded casts this to that class, so other
 * subclasses fail there.
 */
public abstract class Hilt_MonitorDayAtFiveMinutesFragment<T extends ViewDataBinding, E extends MonitorScrollableChartBaseViewModel> extends MonitorScrollableChartFragment<T, E> implements c_2 {

    private ContextWrapper contextWrapper;
    // when set, getContext() keeps returning the wrapper even if the host context is gone
    private boolean keepContextWhenDetached;

    private volatile g_2 componentManager;

    private final Object componentManagerLock = new Object();

    private boolean injected = false;

    Hilt_MonitorDayAtFiveMinutesFragment(final int layoutId, final int resourceId, final d_2<? extends E> viewModelClassProvider, final NavigationScope navigationScope) {
        super(layoutId, resourceId, viewModelClassProvider, navigationScope);
    }

    /**
     * Sets both fields once, from the first host context. Later calls change nothing.
     */
    private void initContext() {
        if (this.contextWrapper == null) {
            this.contextWrapper = g_2.b(super.getContext(), this);
            this.keepContextWhenDetached = Va.a_2.a(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // Gives null only when detached with the flag unset. Otherwise it returns the wrapper,
        // creating it if needed.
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
        // Views inflated here use a context from g_2.c instead of the inflater's original context.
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
     * Double-checked locking. volatile publishes the manager built under the lock to other
     * threads, so createComponentManager runs once.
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
        // The first attach passes because no wrapper exists yet. A later one must match g_2.e of
        // the kept wrapper.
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
        // Both onAttach overloads call this. Setting the flag first limits injection to one
        // attempt, even if it throws.
        if (!this.injected) {
            this.injected = true;
            ((MonitorDayAtFiveMinutesFragmentInjector) this.d()).injectMonitorDayAtFiveMinutesFragment((MonitorDayAtFiveMinutesFragment) e_2.a(this));
        }
    }

    @Override
    public void onAttach(final Context context) {
        // super comes first so initContext reads the attached host context.
        super.onAttach(context);
        this.initContext();
        this.injectIfNeeded();
    }

}
