package com.bradefen.ui.meterReadings;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import de.ka.jamit.arch.base.BaseFragment;
import de.ka.jamit.arch.base.ViewModel;

import unnamed.BaseViewModel;
import unnamed.ContextUtils;
import unnamed.FragmentComponentManager;
import unnamed.FragmentConfig;
import unnamed.GeneratedComponentManager;
import unnamed.MeterReadingsFragment_GeneratedInjector;
import unnamed.Preconditions;
import unnamed.UnsafeCasts;
import unnamed.ViewModelFactories;
import unnamed.ViewModelFactory;

public abstract class Hilt_MeterReadingsFragment<T extends BaseViewModel, E extends ViewModel> extends BaseFragment<T, E> implements GeneratedComponentManager {
  public ContextWrapper contextWrapper;

  public boolean hasInjectedContext;

  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  public Hilt_MeterReadingsFragment(int idLayout, int idTitle,
      ViewModelFactory<? extends E> viewModelFactory, FragmentConfig config) {
    // The constructors only forward to the base class; injection waits for C0 or D0.
    super(idLayout, idTitle, viewModelFactory, config);
  }

  public Hilt_MeterReadingsFragment(int idLayout, int idTitle,
      ViewModelFactory<? extends E> viewModelFactory) {
    super(idLayout, idTitle, viewModelFactory);
  }

  private void initContext() {
    // Built once; later calls keep the first wrapper even if super.E() changes.
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.E(), /* fragment = */ this);
      // Records whether the base context was already a wrapper, so E() can still return the
      // wrapper when super.E() is null.
      hasInjectedContext = ContextUtils.isWrapperContext(super.E());
    }
  }

  @Override
  public void C0(Activity activity) {
    super.C0(activity);
    ContextWrapper wrapper = contextWrapper;
    // A later C0 must unwrap to the same activity as the earlier wrapper; a different activity
    // fails this check.
    Preconditions.checkArgument(wrapper == null || FragmentComponentManager.unwrapActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContext();
    inject();
  }

  @Override
  public void D0(Context context) {
    super.D0(context);
    initContext();
    // C0 and D0 both call initContext and inject; the null check and the injected flag turn the
    // second call into a no-op.
    inject();
  }

  @Override
  public Context E() {
    // Returns null only when there is no base context and no wrapper was recorded; otherwise it
    // always returns the wrapper, never the raw context.
    if (super.E() == null && !hasInjectedContext) {
      return null;
    }
    initContext();
    return contextWrapper;
  }

  @Override
  public LayoutInflater P0(Bundle savedInstanceState) {
    LayoutInflater inflater = super.P0(savedInstanceState);
    // The clone uses a context from FragmentComponentManager, so views it inflates receive that
    // context.
    return inflater.cloneInContext(FragmentComponentManager.createInflaterContext(inflater, this));
  }

  @Override public final Object generatedComponent() {
    Object t = getComponentManager().generatedComponent();
    return t;
  }

  @Override
  public androidx.lifecycle.x.b i() {
    return ViewModelFactories.forFragment(this, super.i());
  }

  public final FragmentComponentManager getComponentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  public void inject() {
    if (injected) {
      return;
    }
    injected = true;
    ((MeterReadingsFragment_GeneratedInjector) generatedComponent()).inject((MeterReadingsFragment) UnsafeCasts.<Object>cast(this));
  }
}
