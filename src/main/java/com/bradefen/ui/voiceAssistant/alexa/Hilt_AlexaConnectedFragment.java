/*
 * Gives AlexaConnectedFragment, the type injectIfNeeded casts this to, Hilt field injection on top
 * of BaseFragment. Attaching runs initContext, which wraps the host context once and reads the
 * get-context flag. It then runs injectIfNeeded, which casts generatedComponent to
 * AlexaConnectedFragmentInjector and injects a single time. That component comes from one
 * component manager created lazily under componentLock. getContext, onGetLayoutInflater and
 * getDefaultViewModelProviderFactory return Hilt wrappers around what BaseFragment supplies.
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

public abstract class Hilt_AlexaConnectedFragment<T extends ViewDataBinding, E extends BaseViewModel>
    extends BaseFragment<T, E> implements GeneratedComponentManager {

  /**
   * It is volatile so a reader that skips the lock in getComponentManager still sees a fully
   * constructed manager.
   */
  private volatile FragmentComponentManager generatedComponentManager;

  private final Object componentLock = new Object();

  private boolean injected = false;

  Hilt_AlexaConnectedFragment(
      int layoutResId, int variableId, KClass<? extends E> viewModelClass) {
    super(layoutResId, variableId, viewModelClass);
  }

  Hilt_AlexaConnectedFragment(
      int layoutResId,
      int variableId,
      KClass<? extends E> viewModelClass,
      NavigationScope navigationScope) {
    super(layoutResId, variableId, viewModelClass, navigationScope);
  }

  private ContextWrapper baseContext;

  /**
   * Read in the same initContext call that sets baseContext, so it can only be true once a wrapper
   * exists.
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
    // Each call wraps the inflater's context anew, and views inflated by the clone receive that
    // wrapper.
    return localInflater.cloneInContext(FragmentComponentManager.createContextWrapper(localInflater, this));
  }

  @Override
  public final Object generatedComponent() {
    // Final, so subclasses cannot swap the component that injectIfNeeded casts to the injector.
    return getComponentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  public final FragmentComponentManager getComponentManager() {
    // The outer check avoids the lock after creation. The inner check stops a second thread that
    // was waiting on the lock from replacing the manager.
    if (generatedComponentManager == null) {
      synchronized (componentLock) {
        if (generatedComponentManager == null) {
          generatedComponentManager = createComponentManager();
        }
      }
    }
    return generatedComponentManager;
  }

  /**
   * Overridable hook; getComponentManager calls it at most once per instance.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  /**
   * Only a call that finds baseContext null does any work; later calls keep the existing wrapper
   * and flag. Uses super.getContext because the getContext override would call back into this
   * method and recurse.
   */
  private void initContext() {
    if (baseContext == null) {
      baseContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  protected void injectIfNeeded() {
    if (!injected) {
      // The flag is set before injecting, so a second onAttach, or a call made during injection,
      // skips it.
      injected = true;
      ((AlexaConnectedFragmentInjector) generatedComponent()).injectAlexaConnectedFragment((AlexaConnectedFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // This value is read before initContext, so it is non-null only if an earlier attach built a
    // wrapper, whose activity must then equal this one.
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
    // These run again after super.onAttach, but both do nothing if already done, so there is no
    // second wrapper and no second injection.
    initContext();
    injectIfNeeded();
  }
}
