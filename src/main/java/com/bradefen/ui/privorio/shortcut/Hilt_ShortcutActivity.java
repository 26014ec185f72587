/*
 * Base activity that gives ShortcutActivity its Hilt dependencies. The constructor registers a
 * context listener whose callback runs inject(), which gets the component from a lazily built
 * ActivityComponentManager and passes the activity to injectShortcutActivity once. After
 * super.onCreate, the activity keeps a SavedStateHandleHolder from that same manager when the
 * application is a GeneratedComponentManager, and onDestroy calls back into that holder. The same
 * manager also backs generatedComponent() and the view-model factory.
 */
package com.bradefen.ui.privorio.shortcut;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.x;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import androidx.activity.contextaware.OnContextAvailableListener;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import com.bradefen.ui.privorio.shortcut.ShortcutActivityInjector;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_ShortcutActivity extends AppCompatActivity implements GeneratedComponentManager {
    /**
     * Volatile so the unlocked null check in getComponentManager sees a manager published by
     * another thread.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;
    public SavedStateHandleHolder retainedComponentManager;

    public Hilt_ShortcutActivity() {
        // The activity has no usable context while its constructor runs, so injection waits for
        // the listener's callback.
        registerContextListener();
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public x.b getDefaultViewModelProviderFactory() {
        // Passes the superclass factory to DefaultViewModelFactories and returns the factory it
        // builds for this activity.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final ActivityComponentManager getComponentManager() {
        // Created lazily with double-checked locking.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    /**
     * getComponentManager calls this at most once, under its lock.
     */
    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Runs after super.onCreate. The holder is kept only when the application is a
        // GeneratedComponentManager.
        retainActivityComponent();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        SavedStateHandleHolder holder = this.retainedComponentManager;
        // The holder is null when onCreate did not retain one, for example under a
        // non-GeneratedComponentManager.
        if (holder != null) {
            holder.a();
        }
    }

    private void retainActivityComponent() {
        if (getApplication() instanceof GeneratedComponentManager) {
            SavedStateHandleHolder holder = getComponentManager().b();
            this.retainedComponentManager = holder;
            // The holder receives getDefaultViewModelCreationExtras() only when its b() is true.
            if (holder.b()) {
                this.retainedComponentManager.c(getDefaultViewModelCreationExtras());
            }
        }
    }

    private void registerContextListener() {
        // Injection runs once a context is available.
        H(new OnContextAvailableListener() {
            @Override
            public void a(Context context) {
                Hilt_ShortcutActivity.this.inject();
            }
        });
    }

    public void inject() {
        if (!this.injected) {
            // The flag is set before the component is fetched, so a repeated context callback does
            // not inject twice; the first generatedComponent() call also creates the component
            // manager.
            this.injected = true;
            ((ShortcutActivityInjector) generatedComponent()).injectShortcutActivity((ShortcutActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
