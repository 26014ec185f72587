/*
 * Adds Hilt field injection to the jamit BaseDialogFragment for the dynamic tariffs settings
 * dialog. Either onAttach overload attaches the superclass first, wraps the host context, then
 * asks the lazily created component to inject the concrete DynamicTariffsSettingsDialogFragment.
 * The wrapper, the single component manager and the injected flag are per-instance state that
 * getContext, onGetLayoutInflater and generatedComponent reuse. Six constructors mirror the
 * superclass's combinations of dialog mode, cancellable flag and navigation scope, and unlike the
 * fragment bases they take an exact KClass of E rather than a subtype.
 */
package com.bradefen.ui.dynamictariff.settings;

import kotlin.reflect.KClass;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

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

import app.base.NavigationScope;

/**
 * Base the dynamic tariffs settings dialog extends: the host context is wrapped once, fields are
 * injected once per instance, and view models come from DefaultViewModelFactories.
 */
public abstract class Hilt_DynamicTariffsSettingsDialogFragment<T extends ViewDataBinding, E extends BaseViewModel> extends BaseDialogFragment<T, E> implements GeneratedComponentManager {
  /**
   * Null until built from a non-null host context and never replaced afterwards, which the
   * activity check in onAttach(Activity) depends on.
   */
  private ContextWrapper contextWrapper;

  /**
   * Recorded only alongside the wrapper; until then getContext returns null whenever the host
   * context is missing.
   */
  private boolean contextFixDisabled;

  /**
   * volatile so a thread passing the unlocked null check in getComponentManager sees a fully
   * assigned manager.
   */
  private volatile FragmentComponentManager componentManager;

  // Guards componentManager retrieval
  private final Object componentLock = new Object();

  /**
   * Flipped before the component is called, so the dialog's fields are injected once even across
   * repeated attaches.
   */
  private boolean injected = false;

  /**
   * Every constructor passes its arguments to the matching superclass constructor in the same
   * order; values left out are left to the superclass.
   */
  Hilt_DynamicTariffsSettingsDialogFragment
      (int contentLayoutId, int variableId, KClass<E> viewModelClass,
      BaseDialogFragment.DialogMode dialogMode, boolean cancellable, NavigationScope
      scope) {
    super(contentLayoutId, variableId, viewModelClass, dialogMode, cancellable, scope);
  }

  Hilt_DynamicTariffsSettingsDialogFragment
      (int contentLayoutId, int variableId, KClass<E> viewModelClass) {
    super(contentLayoutId, variableId, viewModelClass);
  }

  Hilt_DynamicTariffsSettingsDialogFragment
      (int contentLayoutId, int variableId, KClass<E> viewModelClass,
      BaseDialogFragment.DialogMode dialogMode) {
    super(contentLayoutId, variableId, viewModelClass, dialogMode);
  }

  Hilt_DynamicTariffsSettingsDialogFragment
      (int contentLayoutId, int variableId, KClass<E> viewModelClass,
      BaseDialogFragment.DialogMode dialogMode, boolean cancellable) {
    super(contentLayoutId, variableId, viewModelClass, dialogMode, cancellable);
  }

  Hilt_DynamicTariffsSettingsDialogFragment
      (int contentLayoutId, int variableId, KClass<E> viewModelClass,
      boolean cancellable, NavigationScope scope) {
    super(contentLayoutId, variableId, viewModelClass, cancellable, scope);
  }

  Hilt_DynamicTariffsSettingsDialogFragment
      (int contentLayoutId, int variableId, KClass<E> viewModelClass,
      boolean cancellable) {
    super(contentLayoutId, variableId, viewModelClass, cancellable);
  }

  /**
   * Wraps the parent context once and records whether the context fix is disabled for it.
   */
  private void maybeWrapContext() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      boolean fixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      contextFixDisabled = fixDisabled;
    }
  }

  @Override
  public Context getContext() {
    // With no host context this returns null, unless the fix was recorded as disabled; then the
    // wrapper made earlier is returned even while detached.
    if (super.getContext() == null && !contextFixDisabled) {
      return null;
    }

      maybeWrapContext();
      return contextWrapper;

  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      // The dialog's views inflate with a context FragmentComponentManager wrapped around the
      // parent inflater for this fragment, while the clone keeps the parent's other settings.
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));

  }

  public final FragmentComponentManager getComponentManager() {
    // Double-checked locking: once assigned no lock is taken, and the inner check keeps two
    // threads that both saw null from creating two managers.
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
    // Runs at most once per instance, under componentLock; an override supplies the manager that
    // generatedComponent and inject then use.
    return new FragmentComponentManager(this);
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      ((DynamicTariffsSettingsInjector) generatedComponent())
      .inject((com.bradefen.ui.dynamictariff.settings.DynamicTariffsSettingsDialogFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    // Goes through getComponentManager, so the first call builds the manager even if it happens
    // before onAttach.
    return getComponentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The base factory is passed in for DefaultViewModelFactories to build the returned factory from.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach(Activity activity) {
    // The superclass attaches first so super.getContext() is set when maybeWrapContext wraps it.
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // A wrapper from an earlier attach must resolve to this same activity; a dialog wrapped under
    // activity A and then attached to activity B fails the state check.
    boolean isExpectedContext = wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity;
    Preconditions.checkState(
        isExpectedContext,
        "onAttach called multiple times with different Context! Hilt Fragments"
            + " should not be retained.");
    // Wrapping comes before injection so the context wrapper already exists while the component
    // injects the dialog.
    maybeWrapContext();
    inject();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // If the superclass routes this overload through onAttach(Activity) too, the wrapper and
    // injected flag are already set and these calls do nothing.
    maybeWrapContext();
    inject();
  }
}
