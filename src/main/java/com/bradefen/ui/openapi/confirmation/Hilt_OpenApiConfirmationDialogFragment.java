/*
 * Gives the data-binding BaseDialogFragment Hilt support: a context wrapped by
 * FragmentComponentManager, a component created on first use, and one hand-off of the dialog to
 * the component's showOpenApiConfirmation when it attaches. onAttach runs initContextWrapper
 * before inject, and inject reaches the component through generatedComponent and
 * getComponentManager. getContext and the cloned inflater expose the wrapped context, and
 * ViewModels come from Hilt's default factory around the base one.
 */
package com.bradefen.ui.openapi.confirmation;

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

import de.ka.jamit.arch.base.BaseDialogFragment;
import de.ka.jamit.arch.base.BaseViewModel;

import injection.OpenApiConfirmationNavigator;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_OpenApiConfirmationDialogFragment<T extends ViewDataBinding, E extends BaseViewModel> extends
        BaseDialogFragment<T, E> implements GeneratedComponentManager {
  /**
   * Created once, on first attach or on the first getContext while attached, and compared with the
   * activity in onAttach(Activity).
   */
  private ContextWrapper contextWrapper;

  private boolean disableGetContextFix;

  // This is marked volatile since it gets initialized in the getter as double-checked lock.
  private volatile FragmentComponentManager componentManager;

  // This is marked final since it gets allocated once and only accessed in the getter.
  private final Object componentManagerLock = new Object();

  /**
   * Keeps showOpenApiConfirmation to one call, since both onAttach overloads reach inject.
   */
  private boolean injected = false;

  /**
   * The only constructor; dialogMode and cancellable go unchanged to BaseDialogFragment.
   */
  Hilt_OpenApiConfirmationDialogFragment(int bindingLayoutId, int viewModelBindingId,
      KClass<E> viewModelClass, BaseDialogFragment.DialogMode dialogMode,
      boolean cancellable) {
    super(bindingLayoutId, viewModelBindingId, viewModelClass, dialogMode, cancellable);
  }

  private void initContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), /* fragment = */ this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    if (super.getContext() == null && !disableGetContextFix) {
      // Detached with the fix active returns null; disableGetContextFix starts false, so a dialog
      // that was never attached also returns null.
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Wrapping the inflater's context lets views in the dialog layout reach the fragment's
    // component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  public final FragmentComponentManager getComponentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          // A second null check under the lock, so concurrent first calls build just one manager.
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
      // Unchecked: valid only if this is an OpenApiConfirmationDialogFragment whose component
      // implements OpenApiConfirmationNavigator, else ClassCastException.
      OpenApiConfirmationDialogFragment  openApiConfirmationDialogFragment = UnsafeCasts.<OpenApiConfirmationDialogFragment >unsafeCast(this);
      ((OpenApiConfirmationNavigator) generatedComponent()).showOpenApiConfirmation( openApiConfirmationDialogFragment);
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

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = contextWrapper;
    // The first attach has no wrapper and passes; re-attaching to a different activity throws
    // IllegalStateException.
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
