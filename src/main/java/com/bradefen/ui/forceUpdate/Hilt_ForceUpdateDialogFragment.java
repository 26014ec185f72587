/*
 * Gives a dialog fragment on BaseDialogFragment Hilt injection through ForceUpdateHost. Attaching
 * builds a component-aware ContextWrapper once, then injects this fragment via the component,
 * which getComponentManager creates lazily; getContext, the layout inflater and the default
 * view-model factory are all routed through Hilt.
 */
package com.bradefen.ui.forceUpdate;

import kotlin.reflect.KClass;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import de.ka.jamit.arch.base.BaseDialogFragment;
import de.ka.jamit.arch.base.BaseViewModel;

import injection.ForceUpdateHost;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_ForceUpdateDialogFragment<T extends ViewDataBinding, E extends BaseViewModel> extends BaseDialogFragment<T, E> implements GeneratedComponentManager {
  /**
   * Built by ensureContext on first use and never replaced afterwards.
   */
  private ContextWrapper contextWrapper;

  private boolean disableGetContextFix;

  private volatile FragmentComponentManager componentManager;

  private final Object componentLock = new Object();

  /**
   * Set once inject has run; reattaching the same instance never injects again.
   */
  private boolean injected = false;

  Hilt_ForceUpdateDialogFragment(int layoutId, int variableId,
      KClass<E> viewModelClass, DialogMode dialogMode, boolean cancelable) {
    super(layoutId, variableId, viewModelClass, dialogMode, cancelable);
  }

  @Override
  public Context getContext() {
    // Returns null while the fragment has no base context, unless the get-context fix is disabled,
    // in which case the cached wrapper is returned.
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
    // Passes when no wrapper exists yet; otherwise the new activity must be the one the wrapper
    // was built from, or checkState throws.
    boolean contextConsistencyMaintained = wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity;
    Preconditions.checkState(contextConsistencyMaintained, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContext();
    inject();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Inflated layouts see the Hilt wrapper instead of the host context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  public final FragmentComponentManager getComponentManager() {
    // Double-checked locking on componentLock, relying on the volatile field, creates the manager
    // at most once.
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
    // Marked before injecting so repeated attach callbacks do nothing; the component must
    // implement ForceUpdateHost for the cast.
    if (!injected) {
      injected = true;
      ((ForceUpdateHost) generatedComponent()).inject(UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's factory wraps the base-class factory, which is passed as the fallback.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
