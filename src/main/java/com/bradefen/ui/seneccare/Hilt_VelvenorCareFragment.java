package com.bradefen.ui.seneccare;


import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base for VelvenorCareFragment. It keeps one context wrapper and one component manager per instance
 * and injects members at most once.
 */
public abstract class Hilt_VelvenorCareFragment extends Fragment
    implements GeneratedComponentManager {
    private ContextWrapper contextWrapper;

    private boolean disableGetContextFix;

    private volatile FragmentComponentManager componentManager;

    private final Object componentLock = new Object();

    private boolean injected = false;

    Hilt_VelvenorCareFragment() {
    }

    /**
     * The wrapper is built only on the first call. Later calls keep it, and disableGetContextFix is
     * recorded at that same moment.
     */
    private void initializeContext() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // Before any context exists, this returns null unless disableGetContextFix was already set.
        // That way no wrapper is built around a null context.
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

    /**
     * Double-checked locking. The volatile field and componentLock make createComponentManager run
     * at most once when threads race.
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
     * The flag is set before inject runs, so a repeated attach never injects twice, even if the
     * first inject threw.
     */
    protected void injectIfNeeded() {
        if (!injected) {
            injected = true;
            ((VelvenorCareFragmentInjector) generatedComponent()).inject((VelvenorCareFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // The first attach always passes because the wrapper is still null. A later attach fails
        // with this message unless FragmentComponentManager.findActivity of the existing wrapper is this same activity.
        dagger.hilt.internal.Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

        initializeContext();
        injectIfNeeded();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Both attach overloads run the same steps, so whichever runs first injects. The injected
        // flag makes the other a no-op.
        initializeContext();
        injectIfNeeded();
    }

    Hilt_VelvenorCareFragment(int contentLayoutId) {
        super(contentLayoutId);
    }
}
