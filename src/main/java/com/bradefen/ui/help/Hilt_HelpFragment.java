/*
 * Layers Hilt injection onto a BaseFragment screen: on attach it builds a component-aware
 * ContextWrapper and injects this fragment through the component cast to HelpFragmentInjector. The
 * component manager is created lazily and shared by generatedComponent and inject, and the wrapped
 * context is what getContext and the layout inflater expose.
 */
package com.bradefen.ui.help;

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

public abstract class Hilt_HelpFragment<T extends ViewDataBinding, E extends BaseViewModel> extends BaseFragment<T, E> implements GeneratedComponentManager {
  private ContextWrapper contextWrapper;

  /**
   * Computed once together with the wrapper; it decides whether getContext may return the wrapper
   * after detach.
   */
  private boolean disableGetContextFix;

  private volatile FragmentComponentManager componentManager;

  private final Object componentLock = new Object();

  private boolean injected = false;

  /**
   * Forwards to the base constructor; all Hilt state waits until attach.
   */
  Hilt_HelpFragment(int layoutId, int variableId,
      KClass<? extends E> viewModelClass, NavigationScope navigationScope) {
    super(layoutId, variableId, viewModelClass, navigationScope);
  }

  @Override
  public Context getContext() {
    // No base context means not attached, so null is returned unless the fix is disabled.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }

    ensureContext();

    return contextWrapper;
  }

  private void ensureContext() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The cloned inflater carries a wrapper, so views inflated here get the Hilt-aware context.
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
    // Unlocked check first to avoid locking, then a second check under componentLock so concurrent
    // callers share a single manager.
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
    // Setting the flag first means a second attach callback skips injection; the component must
    // implement HelpFragmentInjector.
    if (!injected) {
      injected = true;
      ((HelpFragmentInjector) generatedComponent()).inject(UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = contextWrapper;
    // First attach always passes; a reattach to an activity other than the one the wrapper was
    // built for fails checkState.
    boolean contextConsistencyMaintained = wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity;
    Preconditions.checkState(contextConsistencyMaintained, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContext();
    inject();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // Wrapper before injection, as in the Activity overload, but with no activity check.
    ensureContext();
    inject();
  }

  Hilt_HelpFragment(int layoutId, int variableId,
      KClass<? extends E> viewModelClass) {
    super(layoutId, variableId, viewModelClass);
  }
}
