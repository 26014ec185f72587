/*
 * Adds Hilt field injection to a BaseFragment whose concrete type is
 * VoiceAssistantSelectionFragment, the type injectIfNeeded casts this to. Each onAttach overload
 * calls initContext and then injectIfNeeded. initContext wraps the host context once.
 * injectIfNeeded casts generatedComponent to VoiceAssistantSelectionFragmentInjector and injects a
 * single time. generatedComponent and getComponentManager share one lazily built component
 * manager. getContext, layout inflation and the default view-model factory hand out Hilt wrappers
 * around what BaseFragment supplies.
 */
package com.bradefen.ui.voiceAssistant;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import kotlin.reflect.KClass;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;
import de.ka.jamit.arch.base.BaseFragment;
import de.ka.jamit.arch.base.BaseViewModel;
import app.base.NavigationScope;

public abstract class Hilt_VoiceAssistantSelectionFragment<T extends ViewDataBinding, E extends BaseViewModel>
    extends BaseFragment<T, E> implements GeneratedComponentManager {

  /**
   * Built at most once per instance by getComponentManager. It is volatile so a thread that reads
   * it non-null outside the lock sees a fully built manager.
   */
  private volatile FragmentComponentManager generatedComponentManager;

  private final Object componentLock = new Object();

  /**
   * Both onAttach overloads call injectIfNeeded, and this flag limits injection to once per
   * instance.
   */
  private boolean injected = false;

  Hilt_VoiceAssistantSelectionFragment(
      int layoutResId, int variableId, KClass<? extends E> viewModelClass) {
    super(layoutResId, variableId, viewModelClass);
  }

  Hilt_VoiceAssistantSelectionFragment(
      int layoutResId,
      int variableId,
      KClass<? extends E> viewModelClass,
      NavigationScope navigationScope) {
    super(layoutResId, variableId, viewModelClass, navigationScope);
  }

  private ContextWrapper baseContext;

  private boolean disableGetContextFix;

  /**
   * With a host context, every call returns the one wrapper built by the first initContext, even
   * if the host context later changes.
   */
  @Override
  public Context getContext() {
    // Without a host context there is nothing to wrap yet, unless the check says otherwise.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initContext();
    return baseContext;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
    // A fresh wrapper over the inflater's own context is made on each call, and views inflated
    // with the clone get it as their context.
    return localInflater.cloneInContext(FragmentComponentManager.createContextWrapper(localInflater, this));
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  public final FragmentComponentManager getComponentManager() {
    // The unlocked check skips locking once the manager is set. The recheck under the lock stops
    // two racing threads from each creating a manager.
    if (generatedComponentManager == null) {
      synchronized (componentLock) {
        if (generatedComponentManager == null) {
          generatedComponentManager = createComponentManager();
        }
      }
    }
    return generatedComponentManager;
  }

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  /**
   * Only the first call that finds baseContext null does any work. That call fixes both the
   * wrapper and disableGetContextFix for this instance.
   */
  private void initContext() {
    if (baseContext == null) {
      // Uses super.getContext rather than getContext, because the override calls initContext again
      // and would recurse endlessly while baseContext is still null.
      baseContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  protected void injectIfNeeded() {
    if (!injected) {
      // Set before the injector call, so any repeat call does nothing, even one made during
      // injection.
      injected = true;
      ((VoiceAssistantSelectionFragmentInjector) generatedComponent()).injectVoiceAssistantSelectionFragment((VoiceAssistantSelectionFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper contextWrapper = baseContext;
    // A wrapper left from an earlier attach must wrap the same activity. Attaching to activity A
    // and later to activity B makes this check fail.
    Preconditions.checkState(contextWrapper == null
            || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be"
            + " retained.");
    initContext();
    injectIfNeeded();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // Both steps do nothing after their first run, so reaching them through both onAttach
    // overloads costs no extra work.
    initContext();
    injectIfNeeded();
  }
}
