/*
 * Base for the shortcut activity that injects it through a Hilt component and manages the
 * saved-state holder used for its view models. The constructor registers a listener, so inject
 * runs when the activity's context becomes available during super.onCreate. onCreate then fills
 * the holder's creation extras, and onDestroy clears the holder. The component manager is created
 * lazily and shared by generatedComponent and inject.
 */
package com.bradefen.ui.privorio.shortcut;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class ShortcutActivityBase extends AppCompatActivity implements GeneratedComponentManager {
    /**
     * Volatile for the double-checked creation in getComponentManager.
     */
    private volatile ActivityComponentManager componentManager;
    private boolean injected = false;
    private final Object componentLock = new Object();
    /**
     * Stays null when the application is not a GeneratedComponentManager, which onDestroy checks
     * for.
     */
    private SavedStateHandleHolder viewModelHandle;

    ShortcutActivityBase() {
        registerContextListener();
    }

    private void registerContextListener() {
        // Registered in the constructor so it is in place before onCreate, and inject's flag keeps
        // repeated callbacks from injecting twice.
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                ShortcutActivityBase.this.inject();
            }
        });
    }

    private void initializeViewModelExtras() {
        // The holder is fetched only when the application exposes a component; otherwise the
        // extras step is skipped.
        if ((getApplication() instanceof GeneratedComponentManager)) {
            this.viewModelHandle = getComponentManager().getSavedStateHandleHolder();
            // Extras are set only when the holder reports itself invalid, and a valid holder keeps
            // its current extras.
            if (this.viewModelHandle.isInvalid()) {
                this.viewModelHandle.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override // androidx.activity.ComponentActivity, androidx.lifecycle.HasDefaultViewModelProviderFactory
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Delegates to Hilt's activity factory, passing the superclass factory in.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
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
        // Runs after super.onCreate, by which point the context listener has already injected this
        // activity.
        initializeViewModelExtras();
    }

    @Override // androidx.appcompat.app.AppCompatActivity, androidx.fragment.app.FragmentActivity, android.app.Activity
    protected void onDestroy() {
        super.onDestroy();
        SavedStateHandleHolder viewModelHandle2 = this.viewModelHandle;
        // Null when initializeViewModelExtras skipped the holder, leaving nothing to clear.
        if (viewModelHandle2 != null) {
            viewModelHandle2.clear();
        }
    }

    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    protected void inject() {
        // Marks before injecting so injection happens once, and the cast needs this to be a
        // ShortcutActivity.
        if (!this.injected) {
            this.injected = true;
            ((ShortcutActivityInjector) generatedComponent()).injectShortcutActivity((ShortcutActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
