/*
 * Adds Hilt wiring to the data-binding BaseFragment: FragmentComponentManager wraps its context,
 * its component is built on first use, and attaching passes the fragment to the component's
 * showNoSystemAvailable exactly once. onAttach prepares the wrapper, then inject asks
 * generatedComponent, which lazily creates the manager. Both getContext and the inflater from
 * onGetLayoutInflater carry the wrapped context, and ViewModels come from Hilt's default factory
 * over the base factory.
 */
package com.bradefen.ui.nosystem;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import de.ka.jamit.arch.base.BaseFragment;
import de.ka.jamit.arch.base.BaseViewModel;

import app.base.NavigationScope;

import kotlin.reflect.KClass;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_NoSystemAvailableFragment<T extends ViewDataBinding, E extends BaseViewModel> extends
        BaseFragment<T, E> implements GeneratedComponentManager {
  /**
   * Null until first set up, then never replaced, so getContext returns the same wrapper for the
   * fragment's lifetime unless it is detached with the fix active.
   */
  private ContextWrapper contextWrapper;

  private boolean disableGetContextFix;

  // This is marked volatile since it gets initialized in the getter as double-checked lock.
  private volatile FragmentComponentManager componentManager;

  // This is marked final since it gets allocated once and only accessed in the getter.
  private final Object componentManagerLock = new Object();

  /**
   * Guards inject; it is set before showNoSystemAvailable runs, so repeated attach callbacks do
   * nothing further.
   */
  private boolean injected = false;

  Hilt_NoSystemAvailableFragment(int bindingLayoutId, int viewModelBindingId,
      KClass<? extends E> viewModelClass) {
    super(bindingLayoutId, viewModelBindingId, viewModelClass);
  }

  Hilt_NoSystemAvailableFragment(int bindingLayoutId, int viewModelBindingId,
      KClass<? extends E> viewModelClass, NavigationScope scope) {
    super(bindingLayoutId, viewModelBindingId, viewModelClass, scope);
  }

  private void initContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), /* fragment = */ this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // With the fix active, a detached fragment yields null; if the fix is disabled, the wrapper
    // from the last attach is returned instead.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public final FragmentComponentManager getComponentManager() {
    // Checked once without the lock and again inside it, so only one manager is created per
    // fragment.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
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

  protected void inject() {
    if (!injected) {
      injected = true;
      // Unchecked cast: correct only when this instance is a NoSystemAvailableFragment, and the
      // component must implement NoSystemAvailableNavigator.
      NoSystemAvailableFragment  noSystemAvailableFragment = UnsafeCasts.<NoSystemAvailableFragment >unsafeCast(this);
      ((NoSystemAvailableNavigator) generatedComponent()).showNoSystemAvailable( noSystemAvailableFragment);
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = contextWrapper;
    // Fails with IllegalStateException if the existing wrapper belongs to another activity; on
    // first attach the wrapper is null and the check passes.
    Preconditions.checkState(
            wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    inject();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
    inject();
  }
}
