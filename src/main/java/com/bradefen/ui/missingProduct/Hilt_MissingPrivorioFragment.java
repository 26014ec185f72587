/*
 * Wires dependency injection into a data-binding fragment. On attach, ensureContext wraps the host
 * context once and inject runs once. inject asks generatedComponent for the component, which
 * componentManager creates lazily through createComponentManager, casts it to
 * MissingPrivorioFragmentInjector and injects the concrete fragment. getContext and
 * onGetLayoutInflater hand out context wrappers tied to this fragment, and the default view-model
 * factory is routed through Hilt's fragment factory helper.
 */
package com.bradefen.ui.missingProduct;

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

import de.ka.jamit.arch.base.BaseFragment;
import de.ka.jamit.arch.base.BaseViewModel;

/**
 * Base class that lets the generated component inject {@link MissingPrivorioFragment}
 * through {@link MissingPrivorioFragmentInjector}.
 */
public abstract class Hilt_MissingPrivorioFragment<T extends ViewDataBinding, E extends BaseViewModel> extends BaseFragment<T, E> implements GeneratedComponentManager<Object> {
  /**
   * Volatile so a thread that reads a non-null value also sees the fully built manager published
   * by the double-checked locking in componentManager().
   */
  private volatile FragmentComponentManager componentManager;

  /**
   * Private monitor used only by componentManager(), so outside code cannot hold or contend on it.
   */
  private final Object componentLock = new Object();

  /** Context wrapper returned by getContext(). Lazily initialized. */
  private ContextWrapper contextWrapper;

  /**
   * Read from the host context only when the wrapper is first built; stays false before that.
   */
  private boolean disableGetContextFix;

  /**
   * Set before injection starts, so an instance is injected at most once even when both onAttach
   * overloads run.
   */
  private boolean injected = false;

  /**
   * Both constructors only forward to BaseFragment; being package-private, they can be reached
   * only from subclasses in this package.
   */
  Hilt_MissingPrivorioFragment(int layoutId, int bindingId,
      KClass<? extends E> viewModelClass, NavigationScope scope) {
    super(layoutId, bindingId, viewModelClass, scope);
  }

  Hilt_MissingPrivorioFragment(int layoutId, int bindingId,
      KClass<? extends E> viewModelClass) {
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
        // Second null check under the lock keeps two threads that both saw null from creating two
        // managers.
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
    // Until a wrapper exists disableGetContextFix is false, so an unattached fragment yields null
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
    // cloneInContext yields a new inflater, leaving the superclass inflater untouched while views
    // inflated through this one see a context wrapping this fragment.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      // The cast throws ClassCastException if the component does not implement
      // MissingPrivorioFragmentInjector.
      MissingPrivorioFragmentInjector injector = (MissingPrivorioFragmentInjector) generatedComponent();
      // Sound only when the runtime object is a MissingPrivorioFragment.
      MissingPrivorioFragment fragment = UnsafeCasts.unsafeCast(this);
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
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Once a wrapper exists, the activity behind it must be the new one, since ensureContext never
    // rebuilds it; otherwise the check fails with this message.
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

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hands the superclass default factory to Hilt's fragment factory helper, which combines it
    // with the factories the component provides.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
