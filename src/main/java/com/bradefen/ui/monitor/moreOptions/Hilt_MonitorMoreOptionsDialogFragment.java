/*
 * Sets up dependency injection for MonitorMoreOptionsDialogFragment on top of BaseDialogFragment.
 * On attach, the fragment wraps its host context once and asks a lazily built
 * FragmentComponentManager for its component. It then casts that component to MoreOptionsInjector
 * and injects itself. getContext and onGetLayoutInflater return wrapped contexts, so code reached
 * through them can find this fragment's component. The default ViewModel factory goes through
 * Hilt's fragment factory. The wrapper, the manager and the injected flag are each set once and
 * kept, so attaching the same instance to a different activity is rejected.
 */
package com.bradefen.ui.monitor.moreOptions;

import kotlin.reflect.KClass;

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

import de.ka.jamit.arch.base.BaseViewModel;

import app.base.NavigationScope;

public abstract class Hilt_MonitorMoreOptionsDialogFragment<T extends ViewDataBinding, E extends BaseViewModel
    > extends de.ka.jamit.arch.base.BaseDialogFragment<T, E>
    implements GeneratedComponentManagerHolder {

  /**
   * Built on the first initContext call, from attach or from a getContext call while the base
   * context is live, and never replaced afterwards; the activity check in onAttach depends on
   * this.
   */
  private ContextWrapper componentContext;

  /**
   * Read from the library flag when the wrapper is built; while true, getContext keeps returning
   * the wrapper after the base context has gone null.
   */
  private boolean disableGetContextFix;

  /**
   * Volatile so that the unlocked read in componentManager sees a fully built manager that another
   * thread published.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentLock = new Object();

  /**
   * Limits injection to one call even though both onAttach overloads call inject.
   */
  private boolean injected = false;

  /**
   * Each constructor overload passes its arguments unchanged to the matching BaseDialogFragment
   * constructor and adds no state of its own.
   */
  Hilt_MonitorMoreOptionsDialogFragment(int contentLayoutId, int variableId,
      KClass<E> viewModelClass, de.ka.jamit.arch.base.BaseDialogFragment.DialogMode mode,
      boolean cancellable, NavigationScope fallBackNavigationScope) {
    super(contentLayoutId, variableId, viewModelClass, mode, cancellable, fallBackNavigationScope);
  }

  private void initContext() {
    // The null check makes repeat calls no-ops, so the first wrapper and flag value are kept.
    if (componentContext == null) {
      componentContext =
          FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  // Hands out the component-wrapped context, or null while detached.
  @Override
  public Context getContext() {
    // Before the first attach the flag is still false, so an unattached fragment gets null here
    // rather than an unwrapped context.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initContext();
    return componentContext;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Cloning leaves the superclass inflater untouched; views inflated through the clone get a
    // context wrapped around this fragment.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  public final FragmentComponentManager componentManager() {
    // Double-checked creation: the fast path skips the lock once the manager exists, and the
    // second check inside the lock stops two racing threads from each building one.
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
   * Overridable hook; componentManager calls it at most once per fragment.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  protected void inject() {
    if (!injected) {
      // The flag is set before injecting. The casts assume the component implements
      // MoreOptionsInjector and that the runtime object is a MonitorMoreOptionsDialogFragment,
      // otherwise a ClassCastException is thrown.
      injected = true;
      ((MoreOptionsInjector) generatedComponent()).inject((MonitorMoreOptionsDialogFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The superclass factory is passed in as the delegate for view models that Hilt does not build
    // itself.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = componentContext;
    // Example: the first attach to activity A builds the wrapper for A. A later attach of the same
    // instance to activity B finds A behind the wrapper, A != B, and checkState throws.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContext();
    inject();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // Same steps as the Activity overload; whichever overload runs second finds the wrapper and
    // the flag already set.
    initContext();
    inject();
  }

  Hilt_MonitorMoreOptionsDialogFragment(int contentLayoutId, int variableId,
      KClass<E> viewModelClass, de.ka.jamit.arch.base.BaseDialogFragment.DialogMode mode) {
    super(contentLayoutId, variableId, viewModelClass, mode);
  }

  Hilt_MonitorMoreOptionsDialogFragment(int contentLayoutId, int variableId,
      KClass<E> viewModelClass) {
    super(contentLayoutId, variableId, viewModelClass);
  }

  Hilt_MonitorMoreOptionsDialogFragment(int contentLayoutId, int variableId,
      KClass<E> viewModelClass, boolean cancellable) {
    super(contentLayoutId, variableId, viewModelClass, cancellable);
  }

  Hilt_MonitorMoreOptionsDialogFragment(int contentLayoutId, int variableId,
      KClass<E> viewModelClass, de.ka.jamit.arch.base.BaseDialogFragment.DialogMode mode,
      boolean cancellable) {
    super(contentLayoutId, variableId, viewModelClass, mode, cancellable);
  }

  Hilt_MonitorMoreOptionsDialogFragment(int contentLayoutId, int variableId,
      KClass<E> viewModelClass, boolean cancellable,
      NavigationScope fallBackNavigationScope) {
    super(contentLayoutId, variableId, viewModelClass, cancellable, fallBackNavigationScope);
  }
}
