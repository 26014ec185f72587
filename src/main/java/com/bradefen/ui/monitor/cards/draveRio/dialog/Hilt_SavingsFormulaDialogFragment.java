/*
 * Adds Hilt wiring to BaseDialogFragment for SavingsFormulaDialogFragment. Attaching wraps the
 * host context once and builds a FragmentComponentManager on first demand. Its component is then
 * cast to SavingsFormulaDialogInjector to inject the fragment a single time. getContext and
 * onGetLayoutInflater return contexts tied to that component, and the default ViewModel factory is
 * routed through Hilt's fragment factory. Several constructors forward different argument sets to
 * the superclass and add no behaviour of their own.
 */
package com.bradefen.ui.monitor.cards.draveRio.dialog;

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

public abstract class Hilt_SavingsFormulaDialogFragment<T extends ViewDataBinding, E extends BaseViewModel> extends BaseDialogFragment<T, E> implements GeneratedComponentManager {
  /**
   * Created lazily by ensureContext from the host context and kept for the rest of the instance's
   * life.
   */
  private ContextWrapper componentContext;

  /**
   * Captured together with componentContext; while it stays false, getContext returns null for a
   * dialog with no host.
   */
  private boolean disableGetContextFix;

  /**
   * Volatile so a thread taking the fast path in getComponentManager never sees a half-built
   * manager.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentLock = new Object();

  /**
   * Flipped before the injector call, so repeated onAttach calls inject at most once.
   */
  private boolean injected = false;

   /**
    * Package-private constructors limit subclasses to this package; this one passes every option,
    * including the navigation scope, to BaseDialogFragment.
    */
   Hilt_SavingsFormulaDialogFragment(int layoutId, int viewmodelId, KClass<E> viewModelClass,
      BaseDialogFragment.DialogMode dialogMode, boolean cancellable, NavigationScope scope) {
     super(layoutId, viewmodelId, viewModelClass, dialogMode, cancellable, scope);
  }

  private void ensureContext() {
    // Only the first call that finds a null wrapper does any work; the wrapper and the flag are
    // not refreshed afterwards.
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // Before any attach the flag is false, so a detached dialog yields null here rather than a
    // wrapper.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    ensureContext();
    return componentContext;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater original = super.onGetLayoutInflater(savedInstanceState);
    // The clone carries a wrapper, so views inflated through it can resolve the fragment's
    // component.
    return original.cloneInContext(FragmentComponentManager.createContextWrapper(original, this));
  }

  public final FragmentComponentManager getComponentManager() {
    if (componentManager == null) {
      // The second null check inside the lock makes racing first callers share one manager.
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
      // The component must implement SavingsFormulaDialogInjector, or the cast on the next line
      // throws ClassCastException.
      injected = true;
      ((SavingsFormulaDialogInjector) generatedComponent()).injectFragment(UnsafeCasts.<SavingsFormulaDialogFragment>unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the superclass factory in Hilt's fragment factory, which falls back to it for
    // ViewModels that Hilt does not provide.
    return DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = componentContext;
    // Any existing wrapper must belong to this same activity, so re-attaching a retained dialog to
    // another activity fails here.
    Preconditions.checkState(wrapper == null
            || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                    + " should not be retained.");
    ensureContext();
    inject();
  }

  @Override
  public void onAttach(Context context) {
    // This path has no retained-instance check; ensureContext and the injected flag turn a repeat
    // run into a no-op.
    super.onAttach(context);
    ensureContext();
    inject();
  }

   /**
    * Each remaining constructor forwards its own subset of dialog mode, cancellable flag and scope
    * to the BaseDialogFragment constructor with the same parameters.
    */
   Hilt_SavingsFormulaDialogFragment(int layoutId, int viewmodelId, KClass<E> viewModelClass,
      BaseDialogFragment.DialogMode dialogMode) {
     super(layoutId, viewmodelId, viewModelClass, dialogMode);
  }

   Hilt_SavingsFormulaDialogFragment(int layoutId, int viewmodelId, KClass<E> viewModelClass) {
     super(layoutId, viewmodelId, viewModelClass);
  }

   Hilt_SavingsFormulaDialogFragment(int layoutId, int viewmodelId, KClass<E> viewModelClass,
      boolean cancellable) {
     super(layoutId, viewmodelId, viewModelClass, cancellable);
  }

   Hilt_SavingsFormulaDialogFragment(int layoutId, int viewmodelId, KClass<E> viewModelClass,
      BaseDialogFragment.DialogMode dialogMode, boolean cancellable) {
     super(layoutId, viewmodelId, viewModelClass, dialogMode, cancellable);
  }

   Hilt_SavingsFormulaDialogFragment(int layoutId, int viewmodelId, KClass<E> viewModelClass,
      boolean cancellable, NavigationScope scope) {
     super(layoutId, viewmodelId, viewModelClass, cancellable, scope);
  }
}
