/*
 * Runs LoginActivity's dependency injection at most once per instance: the constructor registers a
 * context-available listener that calls inject(), which reaches the component through a
 * GeneratedComponentManager cast and passes the activity to LoginActivity_GeneratedInjector.
 */
package com.bradefen.ui.login;

import android.content.Context;

import dagger.hilt.internal.GeneratedComponentManager;
import unnamed.LoginActivity_GeneratedInjector;
import androidx.activity.contextaware.OnContextAvailableListener;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_LoginActivity extends LoginActivityBase {
  public boolean injected = false;

  public Hilt_LoginActivity() {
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

  @Override
  public void inject() {
    if (injected) {
      return;
    }
    // Set before the injector call, so any later call returns early.
    injected = true;
    ((LoginActivity_GeneratedInjector) ((GeneratedComponentManager) UnsafeCasts.unsafeCast(this)).generatedComponent()).inject((LoginActivity) UnsafeCasts.unsafeCast(this));
  }
}
