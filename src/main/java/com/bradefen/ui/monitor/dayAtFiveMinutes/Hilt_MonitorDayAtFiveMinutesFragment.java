/*
 * Hooks a scrollable-chart fragment into Hilt so that MonitorDayAtFiveMinutesFragment gets its
 * members injected. Attaching wraps the host context once, then injects a single time through
 * MonitorDayAtFiveMinutesFragmentInjector, which comes from a lazily built component manager.
 * getContext and the layout inflater both hand out Hilt context wrappers, and the default
 * ViewModel factory goes through Hilt's fragment factory.
 */
package com.bradefen.ui.monitor.dayAtFiveMinutes;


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

import fiveminutes.MonitorDayAtFiveMinutesFragmentInjector;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;
import kotlin.reflect.KClass;

public abstract class Hilt_MonitorDayAtFiveMinutesFragment<T extends ViewDataBinding, E extends MonitorScrollableChartBaseViewModel> extends MonitorScrollableChartFragment<T, E> implements GeneratedComponentManager {

    /**
     * Made once by initContext. A repeated onAttach(Activity) checks it against the new activity.
     */
    private ContextWrapper contextWrapper;
    // when set, getContext() keeps returning the wrapper even if the host context is gone
    private boolean disableGetContextFix;

    /**
     * volatile so that the unlocked first read in getComponentManager never sees a partly built
     * manager.
     */
    private volatile FragmentComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    /**
     * Set before injecting, so the two onAttach overloads inject at most once between them.
     */
    private boolean injected = false;

    /**
     * Passes the layout id, variable id, ViewModel class and navigation scope straight to the
     * parent.
     */
    Hilt_MonitorDayAtFiveMinutesFragment(final int layoutId, final int variableId, final KClass<? extends E> viewModelClass, final NavigationScope navigationScope) {
        super(layoutId, variableId, viewModelClass, navigationScope);
    }

    /**
     * Only the first call does anything, so the wrapper and the flag come from the same, first
     * context.
     */
    private void initContext() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Example: with super.getContext() null after detach, a false flag gives null, while a true
     * flag gives the kept wrapper.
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
        // Views inflated here use a context from FragmentComponentManager.createContextWrapper instead of the inflater's original context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // The first call creates the component manager via getComponentManager.
        return this.getComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory is given the parent's default factory as its delegate.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * The lock is entered only while the manager is null, and the re-check inside it stops a
     * second creation.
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
     * Runs at most once per instance, under the lock in getComponentManager.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public void onAttach(final Activity activity) {
        super.onAttach(activity);
        final ContextWrapper contextWrapper = this.contextWrapper;
        boolean sameActivity;
        // The first attach passes because no wrapper exists yet. A later one must match FragmentComponentManager.findActivity of
        // the kept wrapper.
        if (contextWrapper != null && FragmentComponentManager.findActivity(contextWrapper) != activity) {
            sameActivity = false;
        } else {
            sameActivity = true;
        }
        // Throws IllegalStateException with this message if the activities differ.
        dagger.hilt.internal.Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initContext();
        this.injectIfNeeded();
    }

    /**
     * The component is cast to the injector interface. A checked cast to
     * MonitorDayAtFiveMinutesFragment makes any other subclass fail with ClassCastException.
     */
    protected void injectIfNeeded() {
        if (!this.injected) {
            this.injected = true;
            ((MonitorDayAtFiveMinutesFragmentInjector) this.generatedComponent()).injectMonitorDayAtFiveMinutesFragment((MonitorDayAtFiveMinutesFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public void onAttach(final Context context) {
        // Has no same-activity check, unlike the Activity overload; it only wraps the context and
        // injects once.
        super.onAttach(context);
        this.initContext();
        this.injectIfNeeded();
    }

}
