package com.bradefen.ui.privorio.shortcut;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.x;

import unnamed.ActivityComponentManager;
import unnamed.ComponentApplication;
import unnamed.GeneratedComponentManager;
import unnamed.OnContextAvailableListener;
import unnamed.SavedStateHandleHolder;
import unnamed.ShortcutActivityInjector;
import unnamed.UnsafeCasts;
import unnamed.ViewModelFactories;

/**
 * Hilt base for ShortcutActivity. It injects once a context exists and keeps the activity
 * component in a SavedStateHandleHolder.
 */
public abstract class Hilt_ShortcutActivity extends AppCompatActivity implements GeneratedComponentManager {
    public volatile ActivityComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;
    public SavedStateHandleHolder retainedComponentManager;

    public Hilt_ShortcutActivity() {
        // Registered in the constructor so the listener is in place before the context becomes
        // available.
        registerContextListener();
    }

    @Override
    public final Object e() {
        return getComponentManager().e();
    }

    @Override
    public x.b i() {
        return ViewModelFactories.a(this, super.i());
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

    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Runs after super.onCreate. The holder is kept only when the application is a
        // ComponentApplication.
        retainActivityComponent();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        SavedStateHandleHolder holder = this.retainedComponentManager;
        // The holder is null when onCreate did not retain one, for example under a
        // non-ComponentApplication.
        if (holder != null) {
            holder.a();
        }
    }

    private void retainActivityComponent() {
        if (getApplication() instanceof ComponentApplication) {
            SavedStateHandleHolder holder = getComponentManager().b();
            this.retainedComponentManager = holder;
            // The holder receives j() only when its b() is true.
            if (holder.b()) {
                this.retainedComponentManager.c(j());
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
            // The flag is set before injecting, so repeated context callbacks do not inject again.
            this.injected = true;
            ((ShortcutActivityInjector) e()).injectShortcutActivity((ShortcutActivity) UnsafeCasts.a(this));
        }
    }
}
