/*
 * Adds Hilt field injection to a dialog fragment built on BaseDialogFragment. On attach,
 * ensureContext wraps the host context in a component-aware ContextWrapper, then inject() casts
 * the lazily created fragment component to TariffTypeSelectionInjector and passes this fragment to
 * it. getContext and onGetLayoutInflater hand out the wrapped context, and view models come from
 * Hilt's fragment factory. Anything that needs the component or the wrapper must run after attach.
 */
package com.bradefen.ui.electricityTariffSettings.tariffTypeSelection;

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

import de.ka.jamit.arch.base.BaseDialogFragment;
import de.ka.jamit.arch.base.BaseViewModel;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_TariffTypeSelectionBottomSheetDialogFragment<T extends ViewDataBinding, E extends BaseViewModel> extends BaseDialogFragment<T, E> implements GeneratedComponentManager {
  private ContextWrapper contextWrapper;

  /**
   * Captured from the base context when the wrapper is built; when true, getContext keeps
   * returning the wrapper after detach.
   */
  private boolean disableGetContextFix;

  /**
   * volatile so the double-checked creation in getComponentManager publishes a fully built
   * manager.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentLock = new Object();

  /**
   * Makes inject run at most once per instance, even if both onAttach overloads fire.
   */
  private boolean injected = false;

  Hilt_TariffTypeSelectionBottomSheetDialogFragment(int layoutId, int variableId,
      KClass<E> viewModelClass, DialogMode dialogMode, boolean cancelable,
      NavigationScope navigationScope) {
    super(layoutId, variableId, viewModelClass, dialogMode, cancelable, navigationScope);
  }

  @Override
  public Context getContext() {
    // With no base context, as before attach, null is returned unless the fix is disabled.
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
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = contextWrapper;
    // A first attach has no wrapper and always passes; a later one passes only if the wrapper's
    // activity is the same instance, otherwise checkState fails the attach.
    boolean contextConsistencyMaintained = wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity;
    Preconditions.checkState(contextConsistencyMaintained, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContext();
    inject();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // Same order as the Activity overload, wrapper first and then injection, but without the
    // activity consistency check.
    ensureContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated for this fragment get a wrapper around the inflater's context rather than the
    // plain one.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  public final FragmentComponentManager getComponentManager() {
    // The unlocked read skips locking once the manager exists; the second check under the lock
    // stops two threads from each creating one.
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
    // The flag is set before the call, so a repeat does nothing; the cast fails if the component
    // does not implement TariffTypeSelectionInjector.
    if (!injected) {
      injected = true;
      ((TariffTypeSelectionInjector) generatedComponent()).inject(UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  /**
   * Further overloads that forward a subset of arguments to the matching base constructor.
   */
  Hilt_TariffTypeSelectionBottomSheetDialogFragment(int layoutId, int variableId,
      KClass<E> viewModelClass, DialogMode dialogMode) {
    super(layoutId, variableId, viewModelClass, dialogMode);
  }

  Hilt_TariffTypeSelectionBottomSheetDialogFragment(int layoutId, int variableId,
      KClass<E> viewModelClass) {
    super(layoutId, variableId, viewModelClass);
  }

  Hilt_TariffTypeSelectionBottomSheetDialogFragment(int layoutId, int variableId,
      KClass<E> viewModelClass, boolean cancelable) {
    super(layoutId, variableId, viewModelClass, cancelable);
  }

  Hilt_TariffTypeSelectionBottomSheetDialogFragment(int layoutId, int variableId,
      KClass<E> viewModelClass, DialogMode dialogMode, boolean cancelable) {
    super(layoutId, variableId, viewModelClass, dialogMode, cancelable);
  }

  Hilt_TariffTypeSelectionBottomSheetDialogFragment(int layoutId, int variableId,
      KClass<E> viewModelClass, boolean cancelable, NavigationScope navigationScope) {
    super(layoutId, variableId, viewModelClass, cancelable, navigationScope);
  }
}
