/*
 * Adds Hilt field injection to the documents base fragment for personal documents. Either onAttach
 * overload lets the superclass attach first, then wraps the host context and asks the lazily
 * created component to inject the concrete PersonalDocumentsFragment. The wrapper, the component
 * manager and the injected flag live per instance and are reused by getContext,
 * onGetLayoutInflater and generatedComponent, so attaching, wrapping and injecting must run in
 * that order. The constructors forward layout, binding variable, view model class and an optional
 * navigation scope to the superclass unchanged.
 */
package com.bradefen.ui.documents.details.type.standard.personal;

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

import com.bradefen.ui.documents.details.DocumentsBaseFragment;
import com.bradefen.ui.documents.details.DocumentsBaseViewModel;

import app.base.NavigationScope;

/**
 * Base the personal documents fragment extends: it wraps the host context once, injects fields
 * once per instance and supplies a view model factory from DefaultViewModelFactories.
 */
public abstract class Hilt_PersonalDocumentsFragment<T extends ViewDataBinding, E extends DocumentsBaseViewModel> extends DocumentsBaseFragment<T, E> implements GeneratedComponentManager {
  /**
   * Stays null until built from a non-null host context and is never reset afterwards;
   * onAttach(Activity) compares a new activity against it.
   */
  private ContextWrapper contextWrapper;

  /**
   * Recorded only when the wrapper is built, so before that getContext returns null whenever the
   * host context is missing.
   */
  private boolean contextFixDisabled;

  /**
   * volatile so a thread passing the unlocked null check in getComponentManager sees the manager
   * fully assigned.
   */
  private volatile FragmentComponentManager componentManager;

  // Guards componentManager retrieval
  private final Object componentLock = new Object();

  /**
   * Flipped before injecting, so repeated attaches or re-entrant calls skip injection.
   */
  private boolean injected = false;

  Hilt_PersonalDocumentsFragment
      (int contentLayoutId, int variableId, KClass<? extends E> viewModelClass,
      NavigationScope scope) {
    super(contentLayoutId, variableId, viewModelClass, scope);
  }

  Hilt_PersonalDocumentsFragment
      (int contentLayoutId, int variableId, KClass<? extends E> viewModelClass) {
    super(contentLayoutId, variableId, viewModelClass);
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
    // No host context gives null, except when the fix was recorded as disabled; then the earlier
    // wrapper is returned even though the fragment is detached.
    if (super.getContext() == null && !contextFixDisabled) {
      return null;
    }

      maybeWrapContext();
      return contextWrapper;

  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      // Inflated views get a context that FragmentComponentManager wrapped around the inflater for
      // this fragment, while the clone keeps the parent inflater's other settings.
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));

  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // DefaultViewModelFactories builds the returned factory on top of the superclass factory
    // passed here.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public final FragmentComponentManager getComponentManager() {
    // Double-checked locking: once set no lock is taken; the inner check keeps two racing threads
    // from creating two managers.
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
    // Runs at most once per instance under componentLock; an override decides the manager all
    // later generatedComponent calls go through.
    return new FragmentComponentManager(this);
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      ((PersonalDocumentsInjector) generatedComponent())
      .inject((com.bradefen.ui.documents.details.type.standard.personal.PersonalDocumentsFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public void onAttach(Activity activity) {
    // Attach the superclass first so super.getContext() is available when the wrapper is built.
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // An existing wrapper must resolve to this same activity; a fragment wrapped under one
    // activity and attached to another fails the state check.
    boolean isExpectedContext = wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity;
    Preconditions.checkState(
        isExpectedContext,
        "onAttach called multiple times with different Context! Hilt Fragments"
            + " should not be retained.");
    maybeWrapContext();
    inject();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // When the superclass also dispatches to onAttach(Activity), these calls see the wrapper and
    // the flag already set and do nothing.
    maybeWrapContext();
    inject();
  }
}
