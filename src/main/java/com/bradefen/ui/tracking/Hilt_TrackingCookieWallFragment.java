/*
 * Base class that gives a BaseDialogFragment subclass Hilt injection. When attached, it wraps the
 * host context once, creates a FragmentComponentManager lazily under a lock, casts the resulting
 * component to TrackingCookieWallInjector and injects the concrete TrackingCookieWallFragment at
 * most once per instance. The wrapped context is returned from getContext, inflation uses a
 * context wrapped around this fragment, and DefaultViewModelFactories supplies the default
 * ViewModel factory. inject() casts this to TrackingCookieWallFragment, so subclasses must be that
 * class.
 */
package com.bradefen.ui.tracking;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;


import de.ka.jamit.arch.base.BaseDialogFragment;
import de.ka.jamit.arch.base.BaseViewModel;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import kotlin.reflect.KClass;
import app.base.NavigationScope;

public abstract class Hilt_TrackingCookieWallFragment<T extends ViewDataBinding, E extends BaseViewModel>
    extends BaseDialogFragment<T, E> implements GeneratedComponentManagerHolder {
  /**
   * Built by the first initComponentContext call and never replaced afterwards.
   */
  private ContextWrapper componentContext;

  /**
   * volatile keeps the lock-free read in componentManager() from seeing a partly built manager.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentLock = new Object();

  /**
   * Read alongside componentContext from the same context, so it is only ever true once a wrapper
   * exists.
   */
  private boolean disableGetContextFix;

  /**
   * One-way guard: once true it stays true for the life of the instance.
   */
  private boolean injected = false;

  /**
   * Each of the six package-private constructors passes its arguments unchanged to the
   * BaseDialogFragment constructor with the same parameters.
   */
  Hilt_TrackingCookieWallFragment(int contentLayoutId, int bindingVar,
      KClass<E> viewModelClass) {
    super(contentLayoutId, bindingVar, viewModelClass);
  }

  Hilt_TrackingCookieWallFragment(int contentLayoutId, int bindingVar,
      KClass<E> viewModelClass, boolean cancelable) {
    super(contentLayoutId, bindingVar, viewModelClass, cancelable);
  }

  Hilt_TrackingCookieWallFragment(int contentLayoutId, int bindingVar,
      KClass<E> viewModelClass, BaseDialogFragment.DialogMode dialogMode) {
    super(contentLayoutId, bindingVar, viewModelClass, dialogMode);
  }

  Hilt_TrackingCookieWallFragment(int contentLayoutId, int bindingVar,
      KClass<E> viewModelClass, BaseDialogFragment.DialogMode dialogMode, boolean cancelable) {
    super(contentLayoutId, bindingVar, viewModelClass, dialogMode, cancelable);
  }

  Hilt_TrackingCookieWallFragment(int contentLayoutId, int bindingVar,
      KClass<E> viewModelClass, boolean cancelable, NavigationScope navigationScope) {
    super(contentLayoutId, bindingVar, viewModelClass, cancelable, navigationScope);
  }

  Hilt_TrackingCookieWallFragment(int contentLayoutId, int bindingVar,
      KClass<E> viewModelClass, BaseDialogFragment.DialogMode dialogMode, boolean cancelable,
      NavigationScope navigationScope) {
    super(contentLayoutId, bindingVar, viewModelClass, dialogMode, cancelable, navigationScope);
  }

  @Override
  public Context getContext() {
    // Before the first attach disableGetContextFix is false, so this returns null; after detach the old
    // wrapper is returned only when the get-context fix is disabled.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    // Builds the wrapper if nothing has created it yet.
    initComponentContext();
    return componentContext;
  }

  private void initComponentContext() {
    if (componentContext == null) {
      // The wrapper is built from the current host context plus this fragment.
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater cloneInContext = super.onGetLayoutInflater(savedInstanceState);
    // The inflater is cloned into a context wrapped around this fragment, so views inflated from
    // it get that context.
    return cloneInContext.cloneInContext(
        FragmentComponentManager.createContextWrapper(cloneInContext, this));
  }

  public final FragmentComponentManager componentManager() {
    // When two threads both see null, only one creates a manager inside the lock, and the other
    // finds it on the second check.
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
   * Override hook for another manager; it runs once at most, while componentLock is held.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  protected void inject() {
    if (!injected) {
      // The flag is set before the injector call, so re-entering onAttach or running both
      // overloads injects only once.
      injected = true;
      ((TrackingCookieWallInjector) generatedComponent()).inject(UnsafeCasts.<TrackingCookieWallFragment>unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    // Triggers creation of the manager the first time it is called.
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hands this fragment and the superclass factory to DefaultViewModelFactories.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper contextWrapper = componentContext;
    // The old wrapper is kept across detach, so reattaching to any activity other than the one it
    // resolves to fails with this message.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initComponentContext();
    // Injection happens only after the wrapper is in place.
    inject();
  }

  /**
   * Called when the Fragment is attached to a context.
   */
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // No check against an earlier wrapper is made here, unlike in the Activity overload.
    initComponentContext();
    inject();
  }
}
