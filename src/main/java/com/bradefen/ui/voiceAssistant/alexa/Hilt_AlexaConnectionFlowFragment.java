/*
 * Extends BaseFragment with Hilt field injection for AlexaConnectionFlowFragment, the type that
 * injectIfNeeded casts this to. On attach, initContext wraps the host context and reads the
 * get-context flag once. injectIfNeeded then injects through generatedComponent, cast to
 * AlexaConnectionFlowFragmentInjector, at most once. One component manager is created on first use
 * and serves both generatedComponent and injection. Context lookups, inflation and view-model
 * creation are routed through Hilt wrappers around BaseFragment's own versions.
 */
package com.bradefen.ui.voiceAssistant.alexa;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import kotlin.reflect.KClass;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;
import de.ka.jamit.arch.base.BaseFragment;
import de.ka.jamit.arch.base.BaseViewModel;
import app.base.NavigationScope;

public abstract class Hilt_AlexaConnectionFlowFragment<T extends ViewDataBinding, E extends BaseViewModel>
    extends BaseFragment<T, E> implements GeneratedComponentManager {

  /**
   * Lazily set by getComponentManager. It is volatile so the unlocked null check reads a fully
   * published value.
   */
  private volatile FragmentComponentManager generatedComponentManager;

  private final Object componentLock = new Object();

  /**
   * Guards against the double call that arises because both onAttach overloads inject.
   */
  private boolean injected = false;

  Hilt_AlexaConnectionFlowFragment(
      int layoutResId, int variableId, KClass<? extends E> viewModelClass) {
    super(layoutResId, variableId, viewModelClass);
  }

  Hilt_AlexaConnectionFlowFragment(
      int layoutResId,
      int variableId,
      KClass<? extends E> viewModelClass,
      NavigationScope navigationScope) {
    super(layoutResId, variableId, viewModelClass, navigationScope);
  }

  private ContextWrapper baseContext;

  /**
   * Set only alongside baseContext; when true, getContext returns the wrapper even after the host
   * context is gone.
   */
  private boolean disableGetContextFix;

  @Override
  public Context getContext() {
    // Without a host context there is nothing to wrap yet, unless the check says otherwise.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initContext();
    return baseContext;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
    // No wrapper is cached here; every call builds one over the inflater's context for the cloned
    // inflater.
    return localInflater.cloneInContext(FragmentComponentManager.createContextWrapper(localInflater, this));
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's fragment factory is built around BaseFragment's default factory rather than replacing
    // it.
    return DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  public final FragmentComponentManager getComponentManager() {
    if (generatedComponentManager == null) {
      synchronized (componentLock) {
        // Rechecked under the lock so that two threads racing past the first check create only one
        // manager.
        if (generatedComponentManager == null) {
          generatedComponentManager = createComponentManager();
        }
      }
    }
    return generatedComponentManager;
  }

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  private void initContext() {
    // Work happens only while baseContext is null. Both fields are fixed by the first call and
    // never reset.
    if (baseContext == null) {
      // Calling getContext here instead of super.getContext would re-enter initContext before
      // baseContext is assigned and recurse without end.
      baseContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  protected void injectIfNeeded() {
    if (!injected) {
      // Flipped before the injector runs, so re-entry or a later attach does nothing.
      injected = true;
      ((AlexaConnectionFlowFragmentInjector) generatedComponent()).injectAlexaConnectionFlowFragment((AlexaConnectionFlowFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // This value is non-null only when an earlier attach already built a wrapper. In that case the
    // wrapper's activity must be the activity passed now, or checkState fails with the message.
    ContextWrapper contextWrapper = baseContext;
    Preconditions.checkState(contextWrapper == null
            || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be"
            + " retained.");
    initContext();
    injectIfNeeded();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // These are repeat-safe: an earlier run through either overload leaves them doing nothing
    // here.
    initContext();
    injectIfNeeded();
  }
}
