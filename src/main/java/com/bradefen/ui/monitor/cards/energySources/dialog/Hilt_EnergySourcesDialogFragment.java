/*
 * Gives BaseDialogFragment Hilt wiring for EnergySourcesDialogFragment. On attach it wraps the
 * host context once and creates a FragmentComponentManager on demand. It then injects the fragment
 * a single time through EnergySourcesDialogInjector. getContext and onGetLayoutInflater expose
 * contexts bound to that component, and ViewModels are created through Hilt's fragment factory
 * wrapped around the superclass factory. The extra constructors only forward their argument sets
 * to BaseDialogFragment.
 */
package com.bradefen.ui.monitor.cards.energySources.dialog;

import kotlin.reflect.KClass;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import app.base.NavigationScope;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import de.ka.jamit.arch.base.BaseDialogFragment;
import de.ka.jamit.arch.base.BaseViewModel;

public abstract class Hilt_EnergySourcesDialogFragment<T extends ViewDataBinding, E extends BaseViewModel> extends BaseDialogFragment<T, E> implements GeneratedComponentManager {
  /**
   * Wrapper around the host context, made on the first ensureContext call and reused afterwards.
   */
  private ContextWrapper componentContext;

  /**
   * Stored with componentContext; while it stays false, a dialog without a host gets null from
   * getContext.
   */
  private boolean disableGetContextFix;

  /**
   * Volatile so the unsynchronized read in getComponentManager observes a completely constructed
   * manager.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentLock = new Object();

  /**
   * Set before the injector runs, so any later onAttach skips injection.
   */
  private boolean injected = false;

   /**
    * Package-private, so only subclasses in this package can extend it; passes all options,
    * including the scope, straight to BaseDialogFragment.
    */
   Hilt_EnergySourcesDialogFragment(int layoutId, int viewmodelId, KClass<E> viewModelClass,
      BaseDialogFragment.DialogMode dialogMode, boolean cancellable, NavigationScope scope) {
     super(layoutId, viewmodelId, viewModelClass, dialogMode, cancellable, scope);
  }

  private void ensureContext() {
    if (componentContext == null) {
      // Runs only while the wrapper is null; after that, neither the wrapper nor the flag is
      // recomputed.
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // Example: before the first attach the flag is false, so with no host this returns null
    // instead of a wrapper.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    ensureContext();
    return componentContext;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater original = super.onGetLayoutInflater(savedInstanceState);
    // Inflating through the cloned inflater gives views a context from which the fragment's
    // component can be found.
    return original.cloneInContext(FragmentComponentManager.createContextWrapper(original, this));
  }

  public final FragmentComponentManager getComponentManager() {
    if (componentManager == null) {
      // Locking with a re-check inside ensures only one manager exists even under concurrent first
      // calls.
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Creates the component manager.
   */
  protected FragmentComponentManager createComponentManager() {
    // Overridable hook; getComponentManager calls it at most once per instance.
    return new FragmentComponentManager(this);
  }

  /**
   * Injects the Fragment if it has not already been injected.
   */
  protected void inject() {
    if (!injected) {
      // The component must implement EnergySourcesDialogInjector, or the cast on the next line
      // throws ClassCastException.
      injected = true;
      ((EnergySourcesDialogInjector) generatedComponent()).injectFragment(UnsafeCasts.<EnergySourcesDialogFragment>unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's fragment factory delegates to the superclass factory for ViewModels that Hilt does
    // not supply.
    return DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = componentContext;
    // Fails when a wrapper already exists for a different activity, as happens if a retained
    // dialog is attached to a new activity.
    Preconditions.checkState(wrapper == null
            || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                    + " should not be retained.");
    ensureContext();
    inject();
  }

  @Override
  public void onAttach(Context context) {
    // Skips the activity check; ensureContext and the injected flag keep a repeated run from doing
    // any work.
    super.onAttach(context);
    ensureContext();
    inject();
  }

   /**
    * Each remaining constructor forwards its own subset of dialog mode, cancellable flag and scope
    * to the matching BaseDialogFragment constructor.
    */
   Hilt_EnergySourcesDialogFragment(int layoutId, int viewmodelId, KClass<E> viewModelClass,
      BaseDialogFragment.DialogMode dialogMode) {
     super(layoutId, viewmodelId, viewModelClass, dialogMode);
  }

   Hilt_EnergySourcesDialogFragment(int layoutId, int viewmodelId, KClass<E> viewModelClass) {
     super(layoutId, viewmodelId, viewModelClass);
  }

   Hilt_EnergySourcesDialogFragment(int layoutId, int viewmodelId, KClass<E> viewModelClass,
      boolean cancellable) {
     super(layoutId, viewmodelId, viewModelClass, cancellable);
  }

   Hilt_EnergySourcesDialogFragment(int layoutId, int viewmodelId, KClass<E> viewModelClass,
      BaseDialogFragment.DialogMode dialogMode, boolean cancellable) {
     super(layoutId, viewmodelId, viewModelClass, dialogMode, cancellable);
  }

   Hilt_EnergySourcesDialogFragment(int layoutId, int viewmodelId, KClass<E> viewModelClass,
      boolean cancellable, NavigationScope scope) {
     super(layoutId, viewmodelId, viewModelClass, cancellable, scope);
  }
}
