/*
 * Hooks a scrollable-chart fragment into Hilt so that MonitorDayAtFifteenMinutesFragment gets its
 * members injected. Attaching wraps the host context once, then injects a single time through
 * MonitorDayAtFifteenMinutesFragmentInjector, which comes from a lazily built component manager.
 * getContext and the layout inflater both hand out Hilt context wrappers, and the default
 * ViewModel factory goes through Hilt's fragment factory.
 */
package com.bradefen.ui.monitor.dayAtFifteenMinutes;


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

import fifteenminutes.MonitorDayAtFifteenMinutesFragmentInjector;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;
import kotlin.reflect.KClass;

public abstract class Hilt_MonitorDayAtFifteenMinutesFragment<T extends ViewDataBinding, E extends MonitorScrollableChartBaseViewModel> extends MonitorScrollableChartFragment<T, E> implements GeneratedComponentManager {

    /**
     * Created once by initContext and kept, so a repeated onAttach(Activity) can compare its
     * activity.
     */
    private ContextWrapper contextWrapper;
    // when set, getContext() keeps returning the wrapper even if the host context is gone
    private boolean disableGetContextFix;

    /**
     * volatile so that the first, unlocked null check in getComponentManager sees a fully built
     * manager.
     */
    private volatile FragmentComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    /**
     * Raised before the inject call, so neither onAttach overload injects a second time.
     */
    private boolean injected = false;

    /**
     * Hands all four arguments unchanged to the parent constructor.
     */
    Hilt_MonitorDayAtFifteenMinutesFragment(final int layoutId, final int variableId, final KClass<? extends E> viewModelClass, final NavigationScope navigationScope) {
        super(layoutId, variableId, viewModelClass, navigationScope);
    }

    /**
     * No-op once the wrapper exists, so the flag is read only together with the first wrapper.
     */
    private void initContext() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Example: after detach, super.getContext() is null. If the flag is false the result is null;
     * if it is true the old wrapper comes back.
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
        // The clone inflates views with a context from FragmentComponentManager.createContextWrapper rather than the inflater's own
        // context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Builds the component manager on the first call through getComponentManager.
        return this.getComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The parent's default factory becomes the delegate of Hilt's fragment factory.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Double-checked locking: the lock is held only while the manager is still null, and the
     * second check keeps creation to one.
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
     * Called at most once per instance, from inside the lock in getComponentManager.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public void onAttach(final Activity activity) {
        super.onAttach(activity);
        final ContextWrapper contextWrapper = this.contextWrapper;
        boolean sameActivity;
        // A kept wrapper whose FragmentComponentManager.findActivity result differs from this activity fails the check. The first
        // attach has no wrapper and passes.
        if (contextWrapper != null && FragmentComponentManager.findActivity(contextWrapper) != activity) {
            sameActivity = false;
        } else {
            sameActivity = true;
        }
        // Throws IllegalStateException carrying this message when the check fails.
        dagger.hilt.internal.Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initContext();
        this.injectIfNeeded();
    }

    /**
     * The component is cast to the injector interface. A checked cast to
     * MonitorDayAtFifteenMinutesFragment throws ClassCastException for any other subclass.
     */
    protected void injectIfNeeded() {
        if (!this.injected) {
            this.injected = true;
            ((MonitorDayAtFifteenMinutesFragmentInjector) this.generatedComponent()).injectMonitorDayAtFifteenMinutesFragment((MonitorDayAtFifteenMinutesFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public void onAttach(final Context context) {
        // This overload skips the same-activity check and only wraps the context and injects if
        // that has not happened yet.
        super.onAttach(context);
        this.initContext();
        this.injectIfNeeded();
    }

}
