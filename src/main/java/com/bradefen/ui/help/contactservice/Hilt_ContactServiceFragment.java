/*
 * Provides Hilt injection for a BaseFragment subclass. Attaching wraps the host context once in a
 * component-aware ContextWrapper, then inject() passes this fragment to the lazily built component
 * cast to ContactServiceInjector. getContext, the inflater and the default view-model factory go
 * through that wrapper or Hilt's factory, so they rely on attach having happened.
 */
package com.bradefen.ui.help.contactservice;

import kotlin.reflect.KClass;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import app.base.NavigationScope;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import de.ka.jamit.arch.base.BaseFragment;
import de.ka.jamit.arch.base.BaseViewModel;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_ContactServiceFragment<T extends ViewDataBinding, E extends BaseViewModel> extends BaseFragment<T, E> implements GeneratedComponentManager {
  private ContextWrapper contextWrapper;

  private boolean disableGetContextFix;

  /**
   * volatile so the unlocked read in getComponentManager sees a fully constructed manager.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentLock = new Object();

  /**
   * Once true, inject returns immediately for the life of this instance.
   */
  private boolean injected = false;

  Hilt_ContactServiceFragment(int layoutId, int variableId,
      KClass<? extends E> viewModelClass, NavigationScope navigationScope) {
    super(layoutId, variableId, viewModelClass, navigationScope);
  }

  @Override
  public Context getContext() {
    // Null before attach; if the fix is disabled the cached wrapper is returned even without a
    // base context.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }

    ensureContext();

    return contextWrapper;
  }

  private void ensureContext() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // Read from the same base context and fixed from then on.
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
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
    // Hilt's fragment factory takes the base-class factory as its fallback.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public final FragmentComponentManager getComponentManager() {
    // Checked twice, outside and inside componentLock, so at most one manager is ever created.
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

  // Code-generated Hilt implementation
  protected void inject() {
    // Flag first, then inject; the component has to implement ContactServiceInjector or the cast
    // fails.
    if (!injected) {
      injected = true;
      ((ContactServiceInjector) generatedComponent()).inject(UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = contextWrapper;
    // Without a wrapper this passes; with one, the activity it was built from must equal the new
    // activity.
    boolean contextConsistencyMaintained = wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity;
    Preconditions.checkState(contextConsistencyMaintained, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContext();
    inject();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // Mirrors the Activity overload minus the consistency check.
    ensureContext();
    inject();
  }

  Hilt_ContactServiceFragment(int layoutId, int variableId,
      KClass<? extends E> viewModelClass) {
    super(layoutId, variableId, viewModelClass);
  }
}
