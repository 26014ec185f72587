/*
 * Adds component injection to MonitorThreeHoursFragment above MonitorScrollableChartFragment, with
 * the view model bounded by MonitorScrollableChartBaseViewModel. Attaching wraps the host context
 * once and builds a FragmentComponentManager on demand. Its component is cast to
 * ThreeHoursInjector, which injects the fragment a single time. getContext, the cloned layout
 * inflater and the default view model factory all route through that component.
 */
package com.bradefen.ui.monitor.threeHours;

import kotlin.reflect.KClass;

import ui.monitor.scrollablechart.MonitorScrollableChartBaseViewModel;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;
import threehoursinjector.ThreeHoursInjector;

import com.bradefen.ui.monitor.scrollableChart.MonitorScrollableChartFragment;

import app.base.NavigationScope;

public abstract class Hilt_MonitorThreeHoursFragment<T extends ViewDataBinding, E extends MonitorScrollableChartBaseViewModel
    > extends MonitorScrollableChartFragment<T, E>
    implements GeneratedComponentManagerHolder {

  /**
   * Kept once built, so it always refers to the activity of the first attach.
   */
  private ContextWrapper componentContext;

  private boolean disableGetContextFix;

  private volatile FragmentComponentManager componentManager;

  private final Object componentLock = new Object();

  /**
   * Prevents a second injection when both attach callbacks run.
   */
  private boolean injected = false;

  /**
   * Accepts any subclass of E as the view model class and passes all four arguments straight to
   * MonitorScrollableChartFragment.
   */
  Hilt_MonitorThreeHoursFragment(int contentLayoutId, int variableId,
      KClass<? extends E> viewModelClass,
      NavigationScope fallback) {
    super(contentLayoutId, variableId, viewModelClass, fallback);
  }

  private void initContext() {
    if (componentContext == null) {
      componentContext =
          FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  // Hands out the component-wrapped context, or null while detached.
  @Override
  public Context getContext() {
    // Stays null before the first attach, because the flag defaults to false until initContext
    // reads it.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initContext();
    return componentContext;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Inflating through the clone gives views a context from which this fragment's component can
    // be found, without changing the parent inflater.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final Object generatedComponent() {
    // Building this creates the component manager on first use, so calls here do not depend on
    // prior setup.
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public final FragmentComponentManager componentManager() {
    // First check without locking; the second check under componentLock ensures one manager even
    // with concurrent callers.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = componentContext;
    // Throws if the wrapper exists and belongs to a different activity than the one now attaching,
    // for example a retained instance moved to a new host.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContext();
    inject();
  }

  protected void inject() {
    if (!injected) {
      // The flag is set before the call. The cast requires the runtime object to be a
      // MonitorThreeHoursFragment and the component to implement ThreeHoursInjector.
      injected = true;
      ((ThreeHoursInjector) generatedComponent()).inject((MonitorThreeHoursFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // Shared steps with the Activity overload; idempotence of both calls makes the order
    // irrelevant.
    initContext();
    inject();
  }
}
