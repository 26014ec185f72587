package com.bradefen.ui.fieldExchange.popup;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.x;

import de.ka.jamit.arch.base.ArchViewModel;
import de.ka.jamit.arch.base.BaseDialogFragment;

import unnamed.ViewModelFactory;
import unnamed.FieldExchangeDialogFragmentInjector;
import unnamed.BaseViewModel;
import unnamed.ViewModelFactories;
import unnamed.Preconditions;
import unnamed.GeneratedComponentManager;
import unnamed.ContextUtils;
import unnamed.UnsafeCasts;
import unnamed.FragmentComponentManager;

/**
 * Base class that routes this dialog's context, inflater and ViewModel factory through its
 * component, and injects it once on attach.
 */
public abstract class Hilt_FieldExchangeDialogFragment<T extends BaseViewModel, E extends ArchViewModel> extends BaseDialogFragment<T, E> implements GeneratedComponentManager {
    public ContextWrapper componentContext;
    /**
     * Guards the one-time creation of componentManager. The field is volatile, so the unlocked
     * check in componentManager() sees a fully built manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean contextFromHilt;
    public boolean injected;

    /**
     * Each constructor only forwards to the superclass and clears injected. Injection waits until
     * attach.
     */
    public Hilt_FieldExchangeDialogFragment(int layoutId, int title2, ViewModelFactory<E> vmFactory) {
        super(layoutId, title2, vmFactory);
        injected = false;
    }

    public Hilt_FieldExchangeDialogFragment(int layoutId,
            int title2,
            ViewModelFactory<E> vmFactory,
            boolean dim) {
        super(layoutId, title2, vmFactory, dim);
        injected = false;
    }

    public Hilt_FieldExchangeDialogFragment(int layoutId,
            int title2,
            ViewModelFactory<E> vmFactory,
            BaseDialogFragment.Config config) {
        super(layoutId, title2, vmFactory, config);
        injected = false;
    }

    public Hilt_FieldExchangeDialogFragment(int layoutId,
            int title2,
            ViewModelFactory<E> vmFactory,
            BaseDialogFragment.Config config,
            boolean dim) {
        super(layoutId, title2, vmFactory, config, dim);
        injected = false;
    }

    private void initContext() {
        if (componentContext == null) {
            // Built only once. Later calls keep the first wrapper even if super.E() changes.
            componentContext = FragmentComponentManager.createContextWrapper(super.E(), this);
            // Recorded once, so E() still returns the wrapper after super.E() turns null, provided
            // that context was Hilt's.
            contextFromHilt = ContextUtils.isHiltContext(super.E());
        }
    }

    @Override
    public void C0(Activity activity) {
        super.C0(activity);
        // Once a wrapper exists, the dialog may only re-attach to the same activity. Any other
        // activity fails this check.
        Preconditions.checkState(
                componentContext == null
                        || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        initContext();
        inject();
    }

    @Override
    public void D0(Context context) {
        super.D0(context);
        initContext();
        inject();
    }

    // Stays null while detached unless the context came from Hilt.
    @Override
    public Context E() {
        if (super.E() == null && !contextFromHilt) {
            return null;
        }
        initContext();
        return componentContext;
    }

    @Override
    public LayoutInflater P0(Bundle savedInstanceState) {
        LayoutInflater localInflater = super.P0(savedInstanceState);
        return localInflater.cloneInContext(
                FragmentComponentManager.createInflater(localInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    public final FragmentComponentManager componentManager() {
        if (componentManager == null) {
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
            // Set before the injector runs, so repeated attach calls inject only once. If
            // injection throws, it is not retried.
            injected = true;
            ((FieldExchangeDialogFragmentInjector) generatedComponent()).injectFieldExchangeDialogFragment(UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public x.b i() {
        return ViewModelFactories.getFragmentFactory(this, super.i());
    }
}
