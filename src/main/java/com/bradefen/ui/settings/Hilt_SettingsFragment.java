package com.bradefen.ui.settings;


import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;


import de.ka.jamit.arch.base.BaseFragment;
import de.ka.jamit.arch.base.BaseViewModel;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;
import kotlin.reflect.KClass;
import app.base.NavigationScope;

/**
 * Base for SettingsFragment. It adds one-time context wrapping and injection on top of
 * BaseFragment, and the generic parameters pass straight through.
 */
public abstract class Hilt_SettingsFragment<T extends ViewDataBinding, E extends BaseViewModel> extends BaseFragment<T, E>
    implements GeneratedComponentManager {
    private ContextWrapper contextWrapper;

    private boolean disableGetContextFix;

    private volatile FragmentComponentManager componentManager;

    private final Object componentLock = new Object();

    private boolean injected = false;

    /**
     * Constructor with a scope, forwarded unchanged to BaseFragment.
     */
    Hilt_SettingsFragment(int layoutId, int viewModelVariableId,
      KClass<? extends E> clazz, NavigationScope scope) {
        super(layoutId, viewModelVariableId, clazz, scope);
    }

    /**
     * This runs only while contextWrapper is null. Whatever super.getContext() returns on that first call
     * is wrapped, and it is never replaced afterwards.
     */
    private void initializeContext() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // This returns null only when no context exists and disableGetContextFix was never set.
        // Otherwise it returns the cached wrapper.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initializeContext();
        return this.contextWrapper;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * The volatile read plus the synchronized re-check ensure a single FragmentComponentManager per fragment, even
     * under concurrent first calls.
     */
    public final FragmentComponentManager getComponentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    /**
     * Marking injected before the call keeps injection to one attempt per instance, whether it
     * succeeds or throws.
     */
    protected void injectIfNeeded() {
        if (!injected) {
            injected = true;
            ((SettingsFragmentInjector) generatedComponent()).inject((SettingsFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // A null wrapper means this is the first attach, so it is accepted. Otherwise the activity
        // must match FragmentComponentManager.findActivity of the stored wrapper, or this fails with the message.
        dagger.hilt.internal.Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

        initializeContext();
        injectIfNeeded();
    }

    @Override
    public void onAttach(Context context) {
        // This is the same sequence as the Activity overload. Only the first of the two performs
        // injection.
        super.onAttach(context);
        initializeContext();
        injectIfNeeded();
    }

    /**
     * Constructor without a scope, for callers that use BaseFragment's default.
     */
    Hilt_SettingsFragment(int layoutId, int viewModelVariableId,
      KClass<? extends E> clazz) {
        super(layoutId, viewModelVariableId, clazz);
    }
}
