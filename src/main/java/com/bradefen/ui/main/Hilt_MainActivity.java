/*
 * Base class that connects the main activity to Hilt. The constructor registers a
 * context-available listener, so injection through MainActivityInjector runs once the activity has
 * a context. onCreate then gets the saved-state handle holder from the lazily created activity
 * component manager, and onDestroy clears it. View models are created through Hilt's activity
 * factory, which is given the default factory as its delegate.
 */
package com.bradefen.ui.main;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_MainActivity extends MainActivityBase implements GeneratedComponentManagerHolder {
    /**
     * Holds the saved-state handle holder despite its name. It stays null when the application is
     * not a component holder, and onDestroy then skips clearing it.
     */
    private SavedStateHandleHolder componentContext;
    private volatile ActivityComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    private void addContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                Hilt_MainActivity.this.inject();
            }
        });
    }

    Hilt_MainActivity() {
        // Registered here, at construction, so the listener is in place before the activity's
        // context becomes available.
        addContextListener();
    }

    private void initializeHandle() {
        // The holder is fetched only when the Application itself carries a component. Otherwise
        // the field stays null.
        if (getApplication() instanceof GeneratedComponentManagerHolder) {
            SavedStateHandleHolder createHandle = componentManager().getSavedStateHandleHolder();
            this.componentContext = createHandle;
            // Only a holder that reports itself invalid is given the activity's default view-model
            // creation extras.
            if (createHandle.isInvalid()) {
                this.componentContext.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    public final ActivityComponentManager componentManager() {
        // Double-checked locking: the outer check skips the lock once a manager exists, and the
        // inner check stops racing threads from each creating one.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    protected void inject() {
        // Guards against a second listener dispatch injecting again.
        if (!this.injected) {
            this.injected = true;
            ((MainActivityInjector) generatedComponent()).injectMainActivity((MainActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initializeHandle();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        SavedStateHandleHolder activityComponentHandle = this.componentContext;
        if (activityComponentHandle != null) {
            activityComponentHandle.clear();
        }
    }
}
