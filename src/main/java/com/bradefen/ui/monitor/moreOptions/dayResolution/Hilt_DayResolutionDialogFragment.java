/*
 * Attaches DayResolutionDialogFragment to its injection component. The first attach wraps the host
 * context, lazily creates a FragmentComponentManager, casts its component to DayResolutionInjector
 * and injects the fragment once. Wrapped contexts from getContext and the layout inflater let
 * inflated views and lookups reach this fragment's component. The view model factory delegates to
 * Hilt's fragment factory, with the superclass factory as fallback.
 */
package com.bradefen.ui.monitor.moreOptions.dayResolution;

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
import dayresolutioninjector.DayResolutionInjector;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import de.ka.jamit.arch.base.BaseViewModel;

public abstract class Hilt_DayResolutionDialogFragment<T extends ViewDataBinding, E extends BaseViewModel
    > extends de.ka.jamit.arch.base.BaseDialogFragment<T, E>
    implements GeneratedComponentManagerHolder {

  private ContextWrapper componentContext;

  private boolean disableGetContextFix;

  private volatile FragmentComponentManager componentManager;

  private final Object componentLock = new Object();

  private boolean injected = false;

  /**
   * The only constructor, so subclasses must pass the layout, variable id, view model class,
   * dialog mode and cancellable flag.
   */
  Hilt_DayResolutionDialogFragment(int contentLayoutId, int variableId,
      KClass<E> viewModelClass, de.ka.jamit.arch.base.BaseDialogFragment.DialogMode mode,
      boolean cancellable) {
    super(contentLayoutId, variableId, viewModelClass, mode, cancellable);
  }

  private void initContext() {
    // Idempotent: once the wrapper exists, later calls change neither it nor the flag.
    if (componentContext == null) {
      componentContext =
          FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  // Hands out the component-wrapped context, or null while detached.
  @Override
  public Context getContext() {
    // The flag is false until initContext runs, so a fragment that has never been attached returns
    // null.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initContext();
    return componentContext;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  public final FragmentComponentManager componentManager() {
    // The lock is taken only while the manager is still missing; the inner recheck keeps creation
    // to a single instance.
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

  protected void inject() {
    if (!injected) {
      // The flag is flipped first, so later attach callbacks skip injection. The cast fails if the
      // runtime object is not a DayResolutionDialogFragment.
      injected = true;
      ((DayResolutionInjector) generatedComponent()).inject((DayResolutionDialogFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = componentContext;
    // Rejects reattaching to a different activity: a wrapper built for one activity cannot match
    // the one passed here.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContext();
    inject();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // Repeats the Activity overload's steps; the guards make a second run do nothing.
    initContext();
    inject();
  }
}
