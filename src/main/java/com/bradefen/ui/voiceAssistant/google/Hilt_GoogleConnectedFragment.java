/*
 * Supplies Hilt field injection for GoogleConnectedFragment, the type injectIfNeeded casts this
 * to, on top of BaseFragment. Each onAttach overload first runs initContext, which builds the
 * context wrapper and reads the get-context flag once. Each then runs injectIfNeeded, which
 * injects via generatedComponent cast to GoogleConnectedFragmentInjector, a single time per
 * instance. A component manager, made lazily under componentLock, backs generatedComponent.
 * getContext, inflation and the default view-model factory wrap BaseFragment's results with Hilt
 * helpers.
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

public abstract class Hilt_GoogleConnectedFragment<T extends ViewDataBinding, E extends BaseViewModel>
    extends BaseFragment<T, E> implements GeneratedComponentManager {

  /**
   * Created at most once per instance; volatile so the lock-free read in getComponentManager sees
   * a fully built object.
   */
  private volatile FragmentComponentManager generatedComponentManager;

  private final Object componentLock = new Object();

  /**
   * Because both onAttach overloads call injectIfNeeded, this flag keeps injection to once.
   */
  private boolean injected = false;

  Hilt_GoogleConnectedFragment(
      int layoutResId, int variableId, KClass<? extends E> viewModelClass) {
    super(layoutResId, variableId, viewModelClass);
  }

  Hilt_GoogleConnectedFragment(
      int layoutResId,
      int variableId,
      KClass<? extends E> viewModelClass,
      NavigationScope navigationScope) {
    super(layoutResId, variableId, viewModelClass, navigationScope);
  }

  private ContextWrapper baseContext;

  private boolean disableGetContextFix;

  /**
   * With a host context present, the first call builds the wrapper and every later call returns
   * that same object.
   */
  @Override
  public Context getContext() {
    // Without a host context there is nothing to wrap yet, unless the check says otherwise.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    // disableGetContextFix is only set alongside baseContext, so passing the check above with no host
    // context returns the cached wrapper.
    initContext();
    return baseContext;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
    // A wrapper is built anew per call over the inflater's own context, and views inflated by the
    // clone get it.
    return localInflater.cloneInContext(FragmentComponentManager.createContextWrapper(localInflater, this));
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The Hilt factory is built around BaseFragment's default factory instead of discarding it.
    return DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  public final FragmentComponentManager getComponentManager() {
    if (generatedComponentManager == null) {
      // Locking happens only while the manager is still null. The inner check keeps a thread that
      // waited on the lock from building a second manager.
      synchronized (componentLock) {
        if (generatedComponentManager == null) {
          generatedComponentManager = createComponentManager();
        }
      }
    }
    return generatedComponentManager;
  }

  /**
   * Overridable hook; getComponentManager calls it at most once per instance.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  private void initContext() {
    // Runs its body once; after that the wrapper and the flag stay fixed for this instance.
    if (baseContext == null) {
      // Uses super.getContext because the getContext override calls back into initContext and
      // would recurse while baseContext is null.
      baseContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  protected void injectIfNeeded() {
    if (!injected) {
      // Set before the injector call, so a repeat call, even during injection, returns at once.
      injected = true;
      ((GoogleConnectedFragmentInjector) generatedComponent()).injectGoogleConnectedFragment((GoogleConnectedFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // This value is read before initContext. If non-null, a wrapper exists from an earlier attach,
    // and the activity it wraps must be the one passed now: attaching to A and then to B fails the
    // check.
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
    // Both calls are no-ops after their first run, so going through both overloads does no double
    // work.
    initContext();
    injectIfNeeded();
  }
}
