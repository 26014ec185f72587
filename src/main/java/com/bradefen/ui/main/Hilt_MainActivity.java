package com.bradefen.ui.main;

import managers.ActivityComponentHandle;
import managers.ActivityComponentManager;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import contextaware.ContextAvailableListener;

import components.GeneratedComponentHolder;
import components.GeneratedComponentManagerHolder;
import components.UnsafeCasts;

import factories.HiltViewModelFactories;

/**
 * Base for MainActivity that injects its fields once a context is available and ties the component
 * handle to onCreate and onDestroy.
 */
public abstract class Hilt_MainActivity extends MainActivityBase implements GeneratedComponentHolder {
    private ActivityComponentHandle componentContext;
    private volatile ActivityComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    private void addContextListener() {
        addOnContextAvailableListener(new ContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                Hilt_MainActivity.this.inject();
            }
        });
    }

    /**
     * The listener is registered in the constructor so it is in place before the first
     * context-available dispatch.
     */
    Hilt_MainActivity() {
        addContextListener();
    }

    private void initializeHandle() {
        // If the application holds no component manager, no handle is created and onDestroy
        // releases nothing.
        if (getApplication() instanceof GeneratedComponentManagerHolder) {
            ActivityComponentHandle createHandle = componentManager().createHandle();
            this.componentContext = createHandle;
            // Creation extras are set only on a handle that reports ready.
            if (createHandle.isReady()) {
                this.componentContext.setCreationExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    public final ActivityComponentManager componentManager() {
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
        // The flag is set first, so repeated context-available events inject only once.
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
        return HiltViewModelFactories.createActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initializeHandle();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityComponentHandle activityComponentHandle = this.componentContext;
        // The handle is null when initializeHandle never created one.
        if (activityComponentHandle != null) {
            activityComponentHandle.release();
        }
    }
}
