package com.bradefen.ui.mek;

import android.content.Context;
import android.os.Bundle;

import de.ka.jamit.arch.base.BaseActivity;
import de.ka.jamit.arch.base.ViewModel;

import unnamed.ActivityComponentManager;
import unnamed.BaseViewModel;
import unnamed.ComponentApplication;
import unnamed.GeneratedComponentManager;
import unnamed.HiltHelper;
import unnamed.MekActivity_GeneratedInjector;
import unnamed.OnContextAvailableListener;
import unnamed.UnsafeCasts;
import unnamed.ViewModelFactories;
import unnamed.ViewModelFactory;

/**
 * Creates one component manager per activity on first use, and injects once a context is
 * available.
 */
public abstract class Hilt_MekActivity<T extends BaseViewModel, E extends ViewModel> extends BaseActivity<T, E> implements GeneratedComponentManager {
  public HiltHelper hiltHelper;

  public volatile ActivityComponentManager componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  public Hilt_MekActivity(int idLayout, int idTitle, ViewModelFactory<E> viewModelFactory) {
    super(idLayout, idTitle, viewModelFactory);
    setupInjector();
  }

  private void setupInjector() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  private void attachHelper() {
    // The helper exists only when the application is a ComponentApplication; otherwise hiltHelper
    // stays null, which onDestroy allows for.
    if (getApplication() instanceof ComponentApplication) {
      hiltHelper = getComponentManager().createHelper();
      if (hiltHelper.isEnabled()) {
        hiltHelper.register(j());
      }
    }
  }

  public final ActivityComponentManager getComponentManager() {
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

  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    attachHelper();
  }

  @Override public void onDestroy() {
    super.onDestroy();
    if (hiltHelper != null) {
      hiltHelper.release();
    }
  }

  @Override public final Object generatedComponent() {
    Object t = getComponentManager().generatedComponent();
    return t;
  }

  public void inject() {
    if (injected) {
      return;
    }
    // Set before injecting, so a repeat call, even one made during injection, returns early.
    injected = true;
    ((MekActivity_GeneratedInjector) generatedComponent()).inject((MekActivity) UnsafeCasts.<Object>cast(this));
  }

  @Override
  public androidx.lifecycle.x.b i() {
    // Wraps the factory from super.i() with ViewModelFactories.forActivity for this activity.
    return ViewModelFactories.forActivity(this, super.i());
  }
}
