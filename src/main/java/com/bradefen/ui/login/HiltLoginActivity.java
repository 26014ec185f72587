/*
 * Connects LoginBaseActivity to a Dagger Hilt activity component. A context-available listener
 * registered in the constructor triggers injection. onCreate then fetches the saved-state holder
 * and seeds it with default creation extras when it is invalid. componentManager creates the
 * manager lazily under a lock, and onDestroy clears the holder if one was obtained.
 */
package com.bradefen.ui.login;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class HiltLoginActivity extends LoginBaseActivity implements GeneratedComponentManagerHolder {

    /**
     * Stays null unless the application implements GeneratedComponentManager, which is why
     * onDestroy checks it before clearing.
     */
    private SavedStateHandleHolder extrasHolder;

    private volatile ActivityComponentManager componentManager;

    private final Object componentLock = new Object();

    private boolean injected = false;

    HiltLoginActivity() {
        super();
        // Registering from the constructor means injection runs as soon as a context is available,
        // before the work that initComponent does in onCreate.
        registerContextListener();
    }

    private void registerContextListener() {
        addOnContextAvailableListener(
                new OnContextAvailableListener() {
                    @Override
                    public void onContextAvailable(Context context) {
                        inject();
                    }
                });
    }

    private void initComponent() {
        Application app = getApplication();
        // With an application that lacks GeneratedComponentManager, no holder is fetched and
        // extrasHolder stays null.
        if (app instanceof GeneratedComponentManager) {
            extrasHolder = componentManager().getSavedStateHandleHolder();
            if (extrasHolder.isInvalid()) {
                // Only an invalid holder is seeded, so a holder that already has extras keeps
                // them.
                extrasHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    /**
     * A volatile field, an unlocked check, the lock and a second check together make
     * createComponentManager run at most once per activity.
     */
    public final ActivityComponentManager componentManager() {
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
     * Creates the component manager. This method can be overridden to change the behavior of the
     * {@link #componentManager()} method.
     */
    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    protected void inject() {
        if (!injected) {
            // The flag is set before the casts, so a failing cast or injection is not retried. The
            // cast to LoginActivity requires that concrete type.
            injected = true;
            LoginActivityInjector injector = ((LoginActivityInjector) generatedComponent());
            LoginActivity thisActivity = UnsafeCasts.unsafeCast(this);
            injector.inject(thisActivity);
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The inherited factory is passed in as the delegate of the wrapped activity factory.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, by which point the context listener has already called
        // inject.
        initComponent();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (extrasHolder != null) {
            extrasHolder.clear();
        }
    }
}
