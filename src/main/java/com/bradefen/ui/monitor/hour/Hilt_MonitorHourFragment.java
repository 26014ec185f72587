/*
 * Hooks a scrollable-chart fragment into Hilt so that MonitorHourFragment gets its members
 * injected. Attaching wraps the host context once, then injects a single time through
 * MonitorHourFragmentInjector, which comes from a lazily built component manager. getContext and
 * the layout inflater both hand out Hilt context wrappers, and the default ViewModel factory goes
 * through Hilt's fragment factory.
 */
package com.bradefen.ui.monitor.hour;


import ui.monitor.scrollablechart.MonitorScrollableChartBaseViewModel;


import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;


import com.bradefen.ui.monitor.scrollableChart.MonitorScrollableChartFragment;

import app.base.NavigationScope;

import hour.MonitorHourFragmentInjector;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;
import kotlin.reflect.KClass;

public abstract class Hilt_MonitorHourFragment<T extends ViewDataBinding, E extends MonitorScrollableChartBaseViewModel> extends MonitorScrollableChartFragment<T, E> implements GeneratedComponentManager {

    /**
     * Built once by initContext. A later onAttach(Activity) requires it to belong to the same
     * activity.
     */
    private ContextWrapper contextWrapper;
    // when set, getContext() keeps returning the wrapper even if the host context is gone
    private boolean disableGetContextFix;

    /**
     * volatile so that the unlocked check in getComponentManager sees a complete manager.
     */
    private volatile FragmentComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    /**
     * Set before the inject call, so both onAttach overloads together inject only once.
     */
    private boolean injected = false;

    /**
     * Forwards all four arguments unchanged to the parent constructor.
     */
    Hilt_MonitorHourFragment(final int layoutId, final int variableId, final KClass<? extends E> viewModelClass, final NavigationScope navigationScope) {
        super(layoutId, variableId, viewModelClass, navigationScope);
    }

    /**
     * Does nothing once a wrapper exists, so both values come from the first context seen.
     */
    private void initContext() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Example: after detach, super.getContext() is null. A false flag yields null, and a true flag
     * yields the kept wrapper.
     */
    @Override
    public Context getContext() {
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        } else {
            this.initContext();
            return this.contextWrapper;
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(final Bundle bundle) {
        final LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Inflated views receive a context from FragmentComponentManager.createContextWrapper, not the inflater's own.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // The first call builds the component manager through getComponentManager.
        return this.getComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory wraps the parent's default factory as its delegate.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * The lock is taken only while the manager is null, and the inner check stops two threads from
     * creating two managers.
     */
    public final FragmentComponentManager getComponentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = this.createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    /**
     * Called at most once per instance, inside the lock of getComponentManager.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public void onAttach(final Activity activity) {
        super.onAttach(activity);
        final ContextWrapper contextWrapper = this.contextWrapper;
        boolean sameActivity;
        // The first attach passes with no wrapper. A reattach passes only if FragmentComponentManager.findActivity of the wrapper
        // is this activity.
        if (contextWrapper != null && FragmentComponentManager.findActivity(contextWrapper) != activity) {
            sameActivity = false;
        } else {
            sameActivity = true;
        }
        // Throws IllegalStateException with this message when the check fails.
        dagger.hilt.internal.Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initContext();
        this.injectIfNeeded();
    }

    /**
     * The component is cast to the injector interface. A checked cast to MonitorHourFragment
     * throws ClassCastException for any other subclass.
     */
    protected void injectIfNeeded() {
        if (!this.injected) {
            this.injected = true;
            ((MonitorHourFragmentInjector) this.generatedComponent()).injectMonitorHourFragment((MonitorHourFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public void onAttach(final Context context) {
        // This overload has no same-activity check; it just wraps the context and injects once.
        super.onAttach(context);
        this.initContext();
        this.injectIfNeeded();
    }

}
