/*
 * Hilt support for a data-binding BaseFragment: it wraps the fragment context through
 * FragmentComponentManager, creates the component lazily, and gives the fragment once to the
 * component's showOpenApi on attach. The attach path is initContextWrapper, then inject, then
 * generatedComponent, which triggers getComponentManager. getContext returns the wrapper,
 * onGetLayoutInflater clones the inflater into a wrapped context, and the default ViewModel
 * factory is Hilt's wrapper around the base factory.
 */
package com.bradefen.ui.openapi;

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

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import de.ka.jamit.arch.base.BaseFragment;
import de.ka.jamit.arch.base.BaseViewModel;

import app.base.NavigationScope;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_OpenApiFragment<T extends ViewDataBinding, E extends BaseViewModel> extends
        BaseFragment<T, E> implements GeneratedComponentManager {
  private ContextWrapper contextWrapper;

  private boolean disableGetContextFix;

  // This is marked volatile since it gets initialized in the getter as double-checked lock.
  private volatile FragmentComponentManager componentManager;

  // This is marked final since it gets allocated once and only accessed in the getter.
  private final Object componentManagerLock = new Object();

  /**
   * One-shot flag for inject, which both onAttach overloads call.
   */
  private boolean injected = false;

  Hilt_OpenApiFragment(int bindingLayoutId, int viewModelBindingId,
      KClass<? extends E> viewModelClass) {
    super(bindingLayoutId, viewModelBindingId, viewModelClass);
  }

  Hilt_OpenApiFragment(int bindingLayoutId, int viewModelBindingId,
      KClass<? extends E> viewModelClass, NavigationScope scope) {
    super(bindingLayoutId, viewModelBindingId, viewModelClass, scope);
  }

  private void initContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), /* fragment = */ this);
      // Taken from the same base context as the wrapper, and fixed from then on because the body
      // of initContextWrapper runs only once.
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    if (super.getContext() == null && !disableGetContextFix) {
      // Detached and fix active: null, not the stored wrapper. A fragment that was never attached
      // also lands here, since the flag starts false.
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The clone carries a wrapped context so that inflated views can find this fragment's
    // component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public final FragmentComponentManager getComponentManager() {
    // First creation takes the lock; the inner recheck means a thread that waited finds the
    // manager already built and reuses it.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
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

  protected void inject() {
    if (!injected) {
      injected = true;
      // Relies on this being an OpenApiFragment and on the component implementing
      // OpenApiNavigator; a mismatch raises ClassCastException.
      OpenApiFragment  openApiFragment = UnsafeCasts.<OpenApiFragment >unsafeCast(this);
      ((OpenApiNavigator) generatedComponent()).showOpenApi( openApiFragment);
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = contextWrapper;
    // Only the first attach or a re-attach to the same activity passes; a different activity
    // throws IllegalStateException.
    Preconditions.checkState(
            wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    inject();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
    inject();
  }
}
