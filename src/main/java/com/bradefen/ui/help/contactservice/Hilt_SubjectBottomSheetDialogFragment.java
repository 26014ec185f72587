/*
 * Adds Hilt injection to a BaseDialogFragment subclass, using SubjectSheetInjector as the entry
 * point. ensureContext builds one ContextWrapper on attach, and inject() then passes this fragment
 * to the component that getComponentManager creates lazily. getContext, onGetLayoutInflater and
 * getDefaultViewModelProviderFactory route through that wrapper or Hilt's factory, so calls that
 * need the component belong after attach.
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

import de.ka.jamit.arch.base.BaseDialogFragment;
import de.ka.jamit.arch.base.BaseViewModel;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_SubjectBottomSheetDialogFragment<T extends ViewDataBinding, E extends BaseViewModel> extends BaseDialogFragment<T, E> implements GeneratedComponentManager {
  /**
   * Null until the first attach, then fixed for the life of the instance.
   */
  private ContextWrapper contextWrapper;

  private boolean disableGetContextFix;

  private volatile FragmentComponentManager componentManager;

  private final Object componentLock = new Object();

  private boolean injected = false;

  /**
   * All six constructors just forward to the base; nothing Hilt-related happens until attach.
   */
  Hilt_SubjectBottomSheetDialogFragment(int layoutId, int variableId,
      KClass<E> viewModelClass, DialogMode dialogMode, boolean cancelable,
      NavigationScope navigationScope) {
    super(layoutId, variableId, viewModelClass, dialogMode, cancelable, navigationScope);
  }

  @Override
  public Context getContext() {
    // Before attach the base context is null and so is the result, unless the fix is disabled and
    // a wrapper is cached.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }

    ensureContext();

    return contextWrapper;
  }

  private void ensureContext() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // Evaluated only when the first wrapper is built, so later context changes do not affect it.
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = contextWrapper;
    // Passes on first attach; later attaches must come from the activity the wrapper was built
    // for, otherwise checkState throws.
    boolean contextConsistencyMaintained = wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity;
    Preconditions.checkState(contextConsistencyMaintained, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContext();
    inject();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // The Context overload keeps the wrapper-then-inject order but skips the activity check.
    ensureContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Inflated layouts get a wrapper around the inflater rather than the bare host context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  public final FragmentComponentManager getComponentManager() {
    // Double-checked locking: the volatile field plus a second check under componentLock means at
    // most one manager is created.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Overridable factory; getComponentManager calls it at most once per instance.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  // Code-generated Hilt implementation
  protected void inject() {
    // The flag is set before injecting, so repeats are no-ops; the cast assumes the component
    // implements SubjectSheetInjector.
    if (!injected) {
      injected = true;
      ((SubjectSheetInjector) generatedComponent()).inject(UnsafeCasts.unsafeCast(this));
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

  Hilt_SubjectBottomSheetDialogFragment(int layoutId, int variableId,
      KClass<E> viewModelClass, DialogMode dialogMode) {
    super(layoutId, variableId, viewModelClass, dialogMode);
  }

  Hilt_SubjectBottomSheetDialogFragment(int layoutId, int variableId,
      KClass<E> viewModelClass) {
    super(layoutId, variableId, viewModelClass);
  }

  Hilt_SubjectBottomSheetDialogFragment(int layoutId, int variableId,
      KClass<E> viewModelClass, boolean cancelable) {
    super(layoutId, variableId, viewModelClass, cancelable);
  }

  Hilt_SubjectBottomSheetDialogFragment(int layoutId, int variableId,
      KClass<E> viewModelClass, DialogMode dialogMode, boolean cancelable) {
    super(layoutId, variableId, viewModelClass, dialogMode, cancelable);
  }

  Hilt_SubjectBottomSheetDialogFragment(int layoutId, int variableId,
      KClass<E> viewModelClass, boolean cancelable, NavigationScope navigationScope) {
    super(layoutId, variableId, viewModelClass, cancelable, navigationScope);
  }
}
