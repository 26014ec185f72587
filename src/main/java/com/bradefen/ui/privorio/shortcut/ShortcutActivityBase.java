package com.bradefen.ui.privorio.shortcut;

import managers.ActivityComponentManager;
import managers.ViewModelHandle;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import contextaware.OnContextAvailableListener;

import internal.ApplicationComponentHolder;
import internal.GeneratedComponentHolder;
import internal.UnsafeCasts;

import viewmodels.HiltViewModelFactories;

/**
 * Base for ShortcutActivity. It injects once when a context first becomes available and owns the
 * view-model handle's lifetime.
 */
public abstract class ShortcutActivityBase extends AppCompatActivity implements GeneratedComponentHolder {
    private volatile ActivityComponentManager componentManager;
    private boolean injected = false;
    private final Object componentLock = new Object();
    private ViewModelHandle viewModelHandle;

    /**
     * Registered in the constructor so injection runs during super.onCreate, before the rest of
     * any subclass onCreate.
     */
    ShortcutActivityBase() {
        registerContextListener();
    }

    private void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                ShortcutActivityBase.this.inject();
            }
        });
    }

    private void initializeViewModelExtras() {
        // Skipped when the Application holds no component. The handle then stays null, and
        // onDestroy releases nothing.
        if ((getApplication() instanceof ApplicationComponentHolder)) {
            this.viewModelHandle = getComponentManager().getViewModelHandle();
            // Only a handle that actually has a view model receives the default creation extras.
            if (this.viewModelHandle.hasViewModel()) {
                this.viewModelHandle.initialize(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override // androidx.activity.ComponentActivity, androidx.lifecycle.HasDefaultViewModelProviderFactory
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return HiltViewModelFactories.createActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final ActivityComponentManager getComponentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    @Override // androidx.appcompat.app.AppCompatActivity, androidx.fragment.app.FragmentActivity, androidx.activity.ComponentActivity
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        initializeViewModelExtras();
    }

    @Override // androidx.appcompat.app.AppCompatActivity, androidx.fragment.app.FragmentActivity, android.app.Activity
    protected void onDestroy() {
        super.onDestroy();
        ViewModelHandle viewModelHandle2 = this.viewModelHandle;
        // Null when onCreate skipped setting up the handle.
        if (viewModelHandle2 != null) {
            viewModelHandle2.release();
        }
    }

    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    protected void inject() {
        // The flag is set before injecting, so repeated context callbacks inject only once.
        if (!this.injected) {
            this.injected = true;
            ((ShortcutActivityInjector) generatedComponent()).injectShortcutActivity((ShortcutActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
