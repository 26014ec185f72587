package com.bradefen.ui.photopicker;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import de.ka.jamit.arch.base.BaseDialogFragment;
import de.ka.jamit.arch.base.BaseViewModel;

import androidx.databinding.ViewDataBinding;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import kotlin.reflect.KClass;
import androidx.lifecycle.ViewModelProvider;

public abstract class Hilt_PhotoPreviewDialogFragment<T extends ViewDataBinding, E extends BaseViewModel> extends BaseDialogFragment<T, E> implements GeneratedComponentManager {
  public ContextWrapper contextWrapper;

  public boolean hasInjectedContext;

  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

    public Hilt_PhotoPreviewDialogFragment(int layoutId, int variableId, KClass<E> viewModelClass, BaseDialogFragment.DialogMode dialogMode) {
        super(layoutId, variableId, viewModelClass, dialogMode);
    }

  private void initContext() {
    // Built once; later calls keep the first wrapper even if super.getContext() changes.
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), /* fragment = */ this);
      // Records whether the base context was already a wrapper, so getContext() can still return the
      // wrapper when super.getContext() is null.
      hasInjectedContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // A later onAttach(Activity) must unwrap to the same activity as the earlier wrapper; a different activity
    // fails this check.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContext();
    inject();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initContext();
    // onAttach(Activity) and onAttach(Context) both call initContext and inject; the null check and the injected flag turn the
    // second call into a no-op.
    inject();
  }

  @Override
  public Context getContext() {
    // Returns null only when there is no base context and no wrapper was recorded; otherwise it
    // always returns the wrapper, never the raw context.
    if (super.getContext() == null && !hasInjectedContext) {
      return null;
    }
    initContext();
    return contextWrapper;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The clone uses a context from FragmentComponentManager, so views it inflates receive that
    // context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  public final FragmentComponentManager getComponentManager() {
    // Double-checked locking: the volatile field and the lock make sure concurrent callers share a
    // single manager.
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
    // Set before injecting, so a repeat call returns early.
    injected = true;
    ((PhotoPreviewDialogFragment_GeneratedInjector) generatedComponent()).inject((PhotoPreviewDialogFragment) UnsafeCasts.unsafeCast(this));
  }

  @Override public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
