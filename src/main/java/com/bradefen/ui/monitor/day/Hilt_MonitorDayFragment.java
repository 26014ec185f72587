/*
 * Hooks a scrollable-chart fragment into Hilt so that MonitorDayFragment gets its members
 * injected. Attaching wraps the host context once, then injects a single time through
 * MonitorDayFragmentInjector, which comes from a lazily built component manager. getContext and
 * the layout inflater both hand out Hilt context wrappers, and the default ViewModel factory goes
 * through Hilt's fragment factory.
 */
package com.bradefen.ui.monitor.day;



import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;


import com.bradefen.ui.monitor.scrollableChart.MonitorScrollableChartFragment;

import app.base.NavigationScope;

import ui.monitor.scrollablechart.MonitorScrollableChartBaseViewModel;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;
import kotlin.reflect.KClass;

public abstract class Hilt_MonitorDayFragment<T extends ViewDataBinding, E extends MonitorScrollableChartBaseViewModel> extends MonitorScrollableChartFragment<T, E> implements GeneratedComponentManager {

    /**
     * Built once by initContext. A later onAttach(Activity) checks that it still belongs to the
     * attaching activity.
     */
    private ContextWrapper contextWrapper;
    // when set, getContext() keeps returning the wrapper even if the host context is gone
    private boolean disableGetContextFix;

    /**
     * volatile so that the unlocked check in getComponentManager never sees a half-built manager.
     */
    private volatile FragmentComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    /**
     * Set before injecting, so the two onAttach overloads together inject at most once.
     */
    private boolean injected = false;

    Hilt_MonitorDayFragment(final int layoutId, final int variableId, final KClass<? extends E> viewModelClass, final NavigationScope navigationScope) {
        super(layoutId, variableId, viewModelClass, navigationScope);
    }

    /**
     * Acts only while no wrapper exists, so the wrapper and the flag both come from the first
     * context seen.
     */
    private void initContext() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Example: once the fragment is detached, super.getContext() is null. With the flag false this
     * returns null; with it true it returns the kept wrapper.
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
        // Views inflated through the clone see the Hilt wrapper, built around the inflater, as
        // their context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        return this.getComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory receives the parent's default factory as its delegate.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * The lock is taken only while the manager is null, and the inner check stops two threads from
     * each creating one.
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

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public void onAttach(final Activity activity) {
        super.onAttach(activity);
        final ContextWrapper contextWrapper = this.contextWrapper;
        boolean sameActivity;
        // The first attach always passes. A later attach passes only if FragmentComponentManager.findActivity of the kept wrapper
        // is this same activity.
        if (contextWrapper != null && FragmentComponentManager.findActivity(contextWrapper) != activity) {
            sameActivity = false;
        } else {
            sameActivity = true;
        }
        // Throws IllegalStateException with this message before the wrapper is reused or injection
        // runs.
        dagger.hilt.internal.Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initContext();
        this.injectIfNeeded();
    }

    /**
     * An unchecked cast of this is followed by a checked cast to MonitorDayFragment, so any other
     * subclass fails here with ClassCastException.
     */
    protected void injectIfNeeded() {
        if (!this.injected) {
            this.injected = true;
            ((MonitorDayFragmentInjector) this.generatedComponent()).injectMonitorDayFragment((MonitorDayFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public void onAttach(final Context context) {
        // Unlike the Activity overload, this one does no same-activity check before wrapping the
        // context and injecting.
        super.onAttach(context);
        this.initContext();
        this.injectIfNeeded();
    }

    /**
     * Same as the other constructor, but without a NavigationScope argument.
     */
    Hilt_MonitorDayFragment(final int layoutId, final int variableId, final KClass<? extends E> viewModelClass) {
        super(layoutId, variableId, viewModelClass);
    }

}
