/*
 * Injects a data-binding activity through Hilt and prepares the saved-state holder that Hilt view
 * models read. The constructor registers a context-available listener, so inject() runs inside
 * super.onCreate, through a component manager built lazily under a lock. After super.onCreate,
 * injectOnCreate fetches the SavedStateHandleHolder when the application holds a Hilt component
 * and gives it default creation extras if it reports invalid; onDestroy clears it. The default
 * ViewModel factory is wrapped for Hilt view models.
 */
package com.bradefen.ui.fieldExchange.registration;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import de.ka.jamit.arch.base.BaseViewModel;
import de.ka.jamit.arch.base.BaseActivity;

import kotlin.reflect.KClass;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import androidx.databinding.ViewDataBinding;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;
import androidx.activity.contextaware.OnContextAvailableListener;

public abstract class Hilt_FieldExchangeRegistrationActivity<T extends ViewDataBinding, E extends BaseViewModel> extends BaseActivity<T, E> implements GeneratedComponentManagerHolder {
    /**
     * Volatile so double-checked locking in componentManager() publishes a fully built manager.
     */
    public volatile ActivityComponentManager componentManager;

    public final Object componentLock = new Object();

    /**
     * Set only by injectOnCreate when the application holds a component; otherwise it stays null,
     * which onDestroy checks.
     */
    public SavedStateHandleHolder componentHandle;

    /**
     * Keeps inject() to a single run per activity instance.
     */
    public boolean injected;

    public Hilt_FieldExchangeRegistrationActivity(int layout, int variableId, KClass<E> viewModelClass) {
        super(layout, variableId, viewModelClass);
        // Registered in the constructor so the listener is in place before onCreate dispatches
        // context availability.
        initInjection();
    }

    public final void initInjection() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                // Fires when the activity's context becomes available, which is before
                // injectOnCreate runs.
                inject();
            }
        });
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    public final ActivityComponentManager componentManager() {
        if (componentManager == null) {
            // The second null check under the lock stops two racing threads from each creating a
            // manager.
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    public void inject() {
        if (!injected) {
            // Set before the injector call, so a repeated call skips injection, and a failed one
            // is not retried.
            injected = true;
            ((FieldExchangeRegistrationActivityInjector) generatedComponent()).injectFieldExchangeRegistrationActivity(UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        injectOnCreate();
    }

    public final void injectOnCreate() {
        // Without an application-level component no holder is fetched, and componentHandle stays
        // null.
        if (getApplication() instanceof GeneratedComponentManagerHolder) {
            componentHandle = componentManager().getSavedStateHandleHolder();

            // Extras are set only when the holder reports invalid, so a valid holder keeps what it
            // has.
            if (componentHandle.isInvalid()) {
                componentHandle.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Null when injectOnCreate skipped the holder, so there is nothing to clear.
        if (componentHandle != null) {
            componentHandle.clear();
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the base factory so Hilt view models get their dependencies, and others are left
        // to the base factory.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
