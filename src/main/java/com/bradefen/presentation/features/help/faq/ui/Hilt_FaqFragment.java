/*
 * Wires FaqFragment, a plain Fragment subclass, into injection. It keeps a wrapped host context, a
 * lazily built FragmentComponentManager and a single inject call. Attaching lets Fragment store
 * the context, wraps it once, then casts the component to FaqFragmentInjector and injects the
 * subclass. The layout inflater and the default ViewModel factory are also wrapped around this
 * fragment.
 */
package com.bradefen.presentation.features.help.faq.ui;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_FaqFragment extends Fragment implements GeneratedComponentManager {
    private ContextWrapper contextWrapper;
    private volatile FragmentComponentManager componentManager;
    private final Object componentLock = new Object();
    private boolean injected = false;
    private boolean disableGetContextFix;

    /**
     * Mirrors Fragment's two constructors: one with no layout and one taking a content layout id.
     */
    Hilt_FaqFragment() {
    }

    Hilt_FaqFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    private void ensureContext() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // The flag is read from the same context that was just wrapped. It is not refreshed
            // later, because this block runs only while contextWrapper is null.
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // Before the first attach, the base context is null and the flag is still false, so this
        // returns null without building a wrapper.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        ensureContext();
        return contextWrapper;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through the clone see a context wrapped around this fragment; the wrapper
        // is rebuilt on every call.
        return inflater
                .cloneInContext(FragmentComponentManager.createContextWrapper(
                        inflater,
                        this));
    }

    public final FragmentComponentManager getComponentManager() {
        // At most one manager is built per fragment, even under concurrent calls. Subclasses
        // choose what is built by overriding createComponentManager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    protected void inject() {
        // The flag flips before injection, so a repeated attach does nothing and a failed
        // injection stays marked as done.
        if (!injected) {
            injected = true;
            ((FaqFragmentInjector) generatedComponent()).inject(UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory becomes the delegate of the wrapped factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // A first attach has no wrapper and passes. A reattach must find the same Activity behind
        // the old wrapper, or it fails.
        Preconditions.checkState(contextWrapper == null ||
                        FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContext();
        inject();
    }

    @Override
    public void onAttach(Context context) {
        // The context is wrapped only after Fragment has stored it, so ensureContext never wraps a
        // null base context here.
        super.onAttach(context);
        ensureContext();
        inject();
    }
}
