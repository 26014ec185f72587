/*
 * Wires dependency injection into a data-bound BaseActivity. The constructor registers a
 * context-available listener that calls inject(), which sets a flag and hands this activity to
 * MekActivity_GeneratedInjector using the component from a lazily created
 * ActivityComponentManager. That manager also supplies the SavedStateHandleHolder that onCreate
 * attaches after super.onCreate and onDestroy clears after super.onDestroy, and the default
 * ViewModel factory is passed through DefaultViewModelFactories.
 */
package com.bradefen.ui.mek;

import android.content.Context;
import android.os.Bundle;

import de.ka.jamit.arch.base.BaseActivity;
import de.ka.jamit.arch.base.BaseViewModel;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import androidx.databinding.ViewDataBinding;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import androidx.activity.contextaware.OnContextAvailableListener;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import kotlin.reflect.KClass;
import androidx.lifecycle.ViewModelProvider;

public abstract class Hilt_MekActivity<T extends ViewDataBinding, E extends BaseViewModel> extends BaseActivity<T, E> implements GeneratedComponentManager {
  public SavedStateHandleHolder hiltHelper;

  /**
   * Volatile so a thread that skips the lock in getComponentManager still sees a fully built
   * manager.
   */
  public volatile ActivityComponentManager componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  public Hilt_MekActivity(int idLayout, int variableId, KClass<E> viewModelClass) {
    super(idLayout, variableId, viewModelClass);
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
    // The helper exists only when the application is a GeneratedComponentManager; otherwise hiltHelper
    // stays null, which onDestroy allows for.
    if (getApplication() instanceof GeneratedComponentManager) {
      hiltHelper = getComponentManager().getSavedStateHandleHolder();
      if (hiltHelper.isInvalid()) {
        hiltHelper.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  /**
   * Double-checked creation: the outer null check avoids locking once the manager exists, and the
   * inner check stops two threads that both saw null from each creating one.
   */
  public final ActivityComponentManager getComponentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * getComponentManager calls this at most once per instance.
   */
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
      hiltHelper.clear();
    }
  }

  @Override public final Object generatedComponent() {
    // The first call here also creates the component manager if nothing has yet.
    return getComponentManager().generatedComponent();
  }

  public void inject() {
    if (injected) {
      return;
    }
    // Set before the cast and injector call, so a second call returns at once.
    injected = true;
    ((MekActivity_GeneratedInjector) generatedComponent()).inject((MekActivity) UnsafeCasts.unsafeCast(this));
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the factory from super.getDefaultViewModelProviderFactory() with DefaultViewModelFactories.forActivity for this activity.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
