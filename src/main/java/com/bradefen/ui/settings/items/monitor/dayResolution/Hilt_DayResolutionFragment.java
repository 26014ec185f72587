/*
 * Supplies DayResolutionFragment's Hilt wiring on top of BaseFragment. Attaching wraps the host
 * context once and then injects once, through the DayResolutionFragmentInjector cast of the
 * component that getComponentManager builds on first use. Later calls to getContext hand back that
 * same stored wrapper, while the inflater and the view-model factory are each wrapped per call
 * through Hilt helpers.
 */
package com.bradefen.ui.settings.items.monitor.dayResolution;


import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;


import de.ka.jamit.arch.base.BaseFragment;
import de.ka.jamit.arch.base.BaseViewModel;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;
import kotlin.reflect.KClass;
import app.base.NavigationScope;

public abstract class Hilt_DayResolutionFragment<T extends ViewDataBinding, E extends BaseViewModel>
    extends BaseFragment<T, E> implements GeneratedComponentManager {
    /**
     * Non-null after the first initializeContext and never reassigned, which the
     * onAttach(Activity) check relies on.
     */
    private ContextWrapper contextWrapper;

    private boolean disableGetContextFix;

    private volatile FragmentComponentManager componentManager;

    /**
     * Guards only the creation of componentManager, not the other fields.
     */
    private final Object componentLock = new Object();

    /**
     * One-shot marker read and written only by injectIfNeeded.
     */
    private boolean injected = false;

    /**
     * Forwards the layout id, variable id, view-model class and NavigationScope unchanged to
     * BaseFragment.
     */
    Hilt_DayResolutionFragment(int layoutId, int viewModelVariableId,
      KClass<? extends E> clazz, NavigationScope scope) {
        super(layoutId, viewModelVariableId, clazz, scope);
    }

    /**
     * The wrapper and disableGetContextFix are set together, and only on the first call. Any later
     * context from super.getContext() is ignored.
     */
    private void initializeContext() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Reaches initializeContext only when the host context is non-null or disableGetContextFix is
     * already true, and that flag can only become true once the wrapper has been built.
     */
    @Override
    public Context getContext() {
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initializeContext();
        return this.contextWrapper;
    }

    /**
     * The clone keeps the inflater's settings but inflates views against a wrapper built from the
     * inflater and this fragment.
     */
    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    /**
     * Final, so subclasses cannot bypass the single lazily created manager.
     */
    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    /**
     * Hands this fragment and BaseFragment's own default factory to
     * DefaultViewModelFactories.getFragmentFactory and returns what it builds.
     */
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Double-checked locking: the volatile read skips the lock once the manager exists.
     */
    public final FragmentComponentManager getComponentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    /**
     * Protected hook that getComponentManager calls at most once per instance, under
     * componentLock.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    /**
     * If the component does not implement DayResolutionFragmentInjector, the cast below throws
     * ClassCastException after the flag is already set.
     */
    protected void injectIfNeeded() {
        if (!injected) {
            injected = true;
            ((DayResolutionFragmentInjector) generatedComponent()).inject((DayResolutionFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // This accepts a first attach. A repeat attach must bring the same activity that FragmentComponentManager.findActivity
        // returns for the current wrapper, or it fails with the given message.
        dagger.hilt.internal.Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

        initializeContext();
        injectIfNeeded();
    }

    /**
     * The injected flag and the null check in initializeContext make repeating this after the
     * Activity overload harmless.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeContext();
        injectIfNeeded();
    }

    Hilt_DayResolutionFragment(int layoutId, int viewModelVariableId,
      KClass<? extends E> clazz) {
        super(layoutId, viewModelVariableId, clazz);
    }
}
