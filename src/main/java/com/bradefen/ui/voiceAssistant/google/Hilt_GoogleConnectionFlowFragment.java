/*
 * Wraps BaseFragment with Hilt field injection for GoogleConnectionFlowFragment, the type
 * injectIfNeeded casts this to. On attach, initContext builds the context wrapper once.
 * injectIfNeeded then injects through generatedComponent cast to
 * GoogleConnectionFlowFragmentInjector, once per instance. generatedComponent and injection rely
 * on one component manager created lazily under componentLock. getContext, layout inflation and
 * the default view-model factory return Hilt wrappers around BaseFragment's own results.
 */
package com.bradefen.ui.voiceAssistant.google;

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

public abstract class Hilt_GoogleConnectionFlowFragment<T extends ViewDataBinding, E extends BaseViewModel>
    extends BaseFragment<T, E> implements GeneratedComponentManager {

  /**
   * Lazily filled by getComponentManager; volatile so its lock-free read sees a completely built
   * manager.
   */
  private volatile FragmentComponentManager generatedComponentManager;

  private final Object componentLock = new Object();

  /**
   * Both onAttach overloads call injectIfNeeded, and this keeps injection to once per instance.
   */
  private boolean injected = false;

  Hilt_GoogleConnectionFlowFragment(
      int layoutResId, int variableId, KClass<? extends E> viewModelClass) {
    super(layoutResId, variableId, viewModelClass);
  }

  Hilt_GoogleConnectionFlowFragment(
      int layoutResId,
      int variableId,
      KClass<? extends E> viewModelClass,
      NavigationScope navigationScope) {
    super(layoutResId, variableId, viewModelClass, navigationScope);
  }

  private ContextWrapper baseContext;

  /**
   * Set from FragmentGetContextFix in initContext. When true, getContext returns the wrapper even
   * with no host context.
   */
  private boolean disableGetContextFix;

  /**
   * When a host context exists, the first call creates the wrapper and all later calls return that
   * same object.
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
    // No caching: each call wraps the inflater's context afresh for the clone it returns.
    return localInflater.cloneInContext(FragmentComponentManager.createContextWrapper(localInflater, this));
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's fragment factory is layered over BaseFragment's default factory rather than replacing
    // it.
    return DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  public final FragmentComponentManager getComponentManager() {
    if (generatedComponentManager == null) {
      // The lock is taken only while the manager is null, and the recheck inside stops two racing
      // threads from each creating one.
      synchronized (componentLock) {
        if (generatedComponentManager == null) {
          generatedComponentManager = createComponentManager();
        }
      }
    }
    return generatedComponentManager;
  }

  /**
   * Overridable hook, reached at most once per instance through getComponentManager.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  private void initContext() {
    // Does work only while baseContext is null; the wrapper and the flag are then fixed for good.
    if (baseContext == null) {
      // Must use super.getContext: the getContext override calls initContext, so using it here
      // would recurse endlessly.
      baseContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  protected void injectIfNeeded() {
    if (!injected) {
      // Set ahead of the injector call, so a repeat call or re-entry does nothing.
      injected = true;
      ((GoogleConnectionFlowFragmentInjector) generatedComponent()).injectGoogleConnectionFlowFragment((GoogleConnectionFlowFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // This value is non-null only after an earlier attach. The activity that wrapper holds must
    // match the activity now passed, or checkState throws with the message.
    ContextWrapper contextWrapper = baseContext;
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
    // Already-done steps are skipped, so arriving here through both overloads injects only once.
    initContext();
    injectIfNeeded();
  }
}
