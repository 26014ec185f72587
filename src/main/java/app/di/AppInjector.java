/*
 * Static setters that write the application's injected fields one at a time. Each one only assigns
 * its field, so it has to run before that field is first read.
 */
package app.di;

import androidx.hilt.work.HiltWorkerFactory;

import app.analytics2.AnalyticsTracker;
import app.base.DispatcherProvider;
import app.preferences.AppPreferences;
import com.bradefen.BradeFen;

import dagger.Lazy;
import preferences.TutorialsPreferences;

/**
 * Sets the injected fields of {@link BradeFen} (the application's members injector).
 */
public final class AppInjector {
  private AppInjector() {}

  public static void injectDispatcherProvider(BradeFen app, DispatcherProvider dispatcherProvider) {
    app.dispatcherProvider = dispatcherProvider;
  }

  /**
   * Lazy defers building the worker factory until its first get(); after that, Dagger returns the
   * same instance from this Lazy.
   */
  public static void injectWorkerFactory(BradeFen app, Lazy<HiltWorkerFactory> workerFactory) {
    app.workerFactory = workerFactory;
  }

  public static void injectAnalyticsTracker(BradeFen app, Lazy<AnalyticsTracker> analyticsTracker) {
    app.analyticsTracker = analyticsTracker;
  }

  public static void injectTutorialsStateStore(BradeFen app, TutorialsPreferences tutorialsStateStore) {
    app.tutorialsStateStore = tutorialsStateStore;
  }

  public static void injectAppSettings(BradeFen app, AppPreferences appSettings) {
    app.appSettings = appSettings;
  }
}
