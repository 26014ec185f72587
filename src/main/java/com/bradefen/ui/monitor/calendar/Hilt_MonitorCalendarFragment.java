/*
 * Extends MonitorSelectionFragment with Hilt wiring for MonitorCalendarFragment. When the fragment
 * attaches, it wraps the host context and lazily builds a FragmentComponentManager. It then
 * injects the fragment through MonitorCalendarInjector exactly once. getContext and the layout
 * inflater hand out contexts tied to that component, and ViewModel creation goes through Hilt's
 * default fragment factory. The wrapper and the manager are each created once and then reused for
 * the life of the instance.
 */
package com.bradefen.ui.monitor.calendar;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;
import kotlin.reflect.KClass;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;
import di.MonitorCalendarInjector;
import app.base.NavigationScope;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.bradefen.ui.monitor.MonitorSelectionFragment;
import com.bradefen.ui.monitor.MonitorBaseViewModel;

public abstract class Hilt_MonitorCalendarFragment<T extends ViewDataBinding, E extends MonitorBaseViewModel> extends MonitorSelectionFragment<T, E> implements GeneratedComponentManager {
  /**
   * Built once from the host context by ensureContext; null until the first attach, or a
   * getContext call made while a host exists.
   */
  private ContextWrapper componentContext;

  /**
   * Read once alongside componentContext; while it stays false, getContext reports null whenever
   * the fragment has no host context.
   */
  private boolean disableGetContextFix;

  /**
   * Volatile so the unlocked first read in getComponentManager sees a fully published manager.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentLock = new Object();

  /**
   * Set before injecting so that a second onAttach call does not inject again.
   */
  private boolean injected = false;

   /**
    * Package-private, so only subclasses in this package can extend it; every argument goes
    * unchanged to MonitorSelectionFragment.
    */
   Hilt_MonitorCalendarFragment(int layoutId, int viewmodelId, KClass<? extends E> viewModelClass, NavigationScope scope) {
     super(layoutId, viewmodelId, viewModelClass, scope);
  }

  private void ensureContext() {
    if (componentContext == null) {
      // Both values are fixed at first use; later calls leave them untouched even if the host
      // changes.
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // For example, a detached fragment whose flag is still false gets null here instead of a
    // wrapper around a missing host.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    ensureContext();
    return componentContext;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater original = super.onGetLayoutInflater(savedInstanceState);
    // Cloning with a wrapped context lets views inflated through this inflater reach the
    // fragment's component.
    return original.cloneInContext(FragmentComponentManager.createContextWrapper(original, this));
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  public final FragmentComponentManager getComponentManager() {
    if (componentManager == null) {
      // Double-checked locking: concurrent first calls still create only one manager.
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Creates the component manager.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  /**
   * Injects the Fragment if it has not already been injected.
   */
  protected void inject() {
    if (!injected) {
      injected = true;
      ((MonitorCalendarInjector) generatedComponent()).injectFragment(UnsafeCasts.<MonitorCalendarFragment>unsafeCast(this));
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = componentContext;
    // A retained fragment re-attached to a new activity would still hold a wrapper of the old one,
    // and this check fails in that case.
    Preconditions.checkState(wrapper == null
            || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                    + " should not be retained.");
    ensureContext();
    inject();
  }

  @Override
  public void onAttach(Context context) {
    // Runs the same sequence as the Activity overload but without the retained-instance check; the
    // injected flag keeps a second run from injecting twice.
    super.onAttach(context);
    ensureContext();
    inject();
  }
}
