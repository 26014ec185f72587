/*
 * Wires dependency injection into a data-binding dialog fragment. On attach, ensureContext wraps
 * the host context once and inject runs once. inject takes the component that componentManager
 * creates lazily through createComponentManager, casts it to InstallerDialogFragmentInjector and
 * injects the concrete dialog. getContext and onGetLayoutInflater return context wrappers tied to
 * this dialog. The default view-model factory is routed through Hilt's fragment factory helper.
 */
package com.bradefen.ui.missingProduct.dialog;

import kotlin.reflect.KClass;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import app.base.NavigationScope;

import de.ka.jamit.arch.base.BaseDialogFragment;
import de.ka.jamit.arch.base.BaseViewModel;

/**
 * Base class that lets the generated component inject {@link InstallerDialogFragment}
 * through {@link InstallerDialogFragmentInjector}.
 */
public abstract class Hilt_InstallerDialogFragment<T extends ViewDataBinding, E extends BaseViewModel> extends BaseDialogFragment<T, E> implements GeneratedComponentManager<Object> {
  /**
   * Volatile so a thread that reads a non-null value also sees the fully built manager from the
   * double-checked locking in componentManager().
   */
  private volatile FragmentComponentManager componentManager;

  /**
   * Private monitor used only by componentManager(), so outside code cannot hold or contend on it.
   */
  private final Object componentLock = new Object();

  /** Context wrapper returned by getContext(). Lazily initialized. */
  private ContextWrapper contextWrapper;

  /**
   * Read from the host context only when the wrapper is first built; false until then.
   */
  private boolean disableGetContextFix;

  /**
   * Set before injection starts, so a dialog is injected at most once even when both onAttach
   * overloads run for the same attach.
   */
  private boolean injected = false;

  /**
   * Six pass-through constructors mirror BaseDialogFragment's overloads for dialog mode,
   * cancellability and navigation scope; all are package-private, so only subclasses in this
   * package can call them.
   */
  Hilt_InstallerDialogFragment(int layoutId, int bindingId, KClass<E> viewModelClass,
      BaseDialogFragment.DialogMode dialogMode, boolean cancellable) {
    super(layoutId, bindingId, viewModelClass, dialogMode, cancellable);
  }

  Hilt_InstallerDialogFragment(int layoutId, int bindingId, KClass<E> viewModelClass,
      BaseDialogFragment.DialogMode dialogMode, boolean cancellable, NavigationScope scope) {
    super(layoutId, bindingId, viewModelClass, dialogMode, cancellable, scope);
  }

  Hilt_InstallerDialogFragment(int layoutId, int bindingId, KClass<E> viewModelClass,
      boolean cancellable, NavigationScope scope) {
    super(layoutId, bindingId, viewModelClass, cancellable, scope);
  }

  Hilt_InstallerDialogFragment(int layoutId, int bindingId, KClass<E> viewModelClass,
      BaseDialogFragment.DialogMode dialogMode) {
    super(layoutId, bindingId, viewModelClass, dialogMode);
  }

  Hilt_InstallerDialogFragment(int layoutId, int bindingId, KClass<E> viewModelClass,
      boolean cancellable) {
    super(layoutId, bindingId, viewModelClass, cancellable);
  }

  Hilt_InstallerDialogFragment(int layoutId, int bindingId,
      KClass<E> viewModelClass) {
    super(layoutId, bindingId, viewModelClass);
  }

  /**
   * Creates the FragmentComponentManager. Subclasses can override this to supply a custom
   * implementation.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  /** Returns the FragmentComponentManager, creating it if necessary. */
  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        // Rechecking under the lock keeps two threads that both saw null from each creating a
        // manager.
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Built once from the first host context; later calls change neither the wrapper nor
   * disableGetContextFix.
   */
  private void ensureContext() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // Until a wrapper exists disableGetContextFix is false, so an unattached dialog yields null
    // instead of wrapping a null context.
    if (super.getContext() == null && !disableGetContextFix){
      return null;
    }
    // After detach super.getContext() is null: with the flag false this returns null, with it true
    // the wrapper built at first attach keeps being returned.
    ensureContext();
    return contextWrapper;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // cloneInContext yields a new inflater, so the superclass inflater stays untouched while views
    // inflated through this one see a context wrapping this dialog.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      // The cast throws ClassCastException if the component does not implement
      // InstallerDialogFragmentInjector.
      InstallerDialogFragmentInjector injector = (InstallerDialogFragmentInjector) generatedComponent();
      // Sound only when the runtime object is an InstallerDialogFragment.
      InstallerDialogFragment fragment = UnsafeCasts.unsafeCast(this);
      injector.inject(fragment);
    }
  }

  // Implementation of GeneratedComponentManager.
  @Override
  public final Object generatedComponent() {
    // Goes through componentManager(), so the manager is created on first use.
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hands the superclass default factory to Hilt's fragment factory helper, which combines it
    // with the factories the component provides.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Once a wrapper exists, the activity behind it must be the new one, because ensureContext
    // never rebuilds the wrapper; otherwise the check fails with this message.
    Preconditions.checkState(
        contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContext();
    inject();
  }

  @Override
  public void onAttach(Context context) {
    // Unlike the Activity overload there is no same-host check; ensureContext and inject do
    // nothing after their first run.
    super.onAttach(context);
    ensureContext();
    inject();
  }
}
