/*
 * Base dialog fragment that gives DeleteDataDialogFragment its Hilt dependencies and a Hilt
 * context. On attach it wraps the host context once, then inject() fetches the component through a
 * lazily created FragmentComponentManager and passes the fragment to
 * injectDeleteDataDialogFragment. getContext() and the layout inflater hand out that wrapper
 * rather than the raw context, and the view-model factory goes through DefaultViewModelFactories.
 * Reattaching is allowed only to the same activity, because the wrapper is never rebuilt.
 */
package com.bradefen.ui.settings.items.monitor.deleteDataDialog;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.x;

import de.ka.jamit.arch.base.BaseDialogFragment;

import unnamed.BaseBinding;
import dagger.hilt.android.flags.FragmentGetContextFix;
import unnamed.DeleteDataDialogFragmentInjector;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import kotlin.reflect.KClass;

public abstract class Hilt_DeleteDataDialogFragment<T extends BaseBinding, E extends de.ka.jamit.arch.base.BaseViewModel> extends BaseDialogFragment<T, E> implements GeneratedComponentManager {
    /**
     * Built once from the first attached context and kept for the fragment's lifetime.
     */
    public ContextWrapper contextWrapper;
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean hasHiltContext;
    public boolean injected = false;

    @Override
    public Context getContext() {
        // Before the first attach both conditions hold and null is returned; after a detach, a
        // true hasHiltContext keeps returning the old wrapper, since initContextWrapper will not
        // replace it.
        if (super.getContext() == null && !this.hasHiltContext) {
            return null;
        }
        initContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Views inflated with the clone see a context made by FragmentComponentManager for this
        // fragment instead of the plain host context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public Hilt_DeleteDataDialogFragment(int i, int i2, KClass<E> viewModelClass) {
        super(i, i2, viewModelClass);
    }

    @Override
    public void onAttach(Context context) {
        // If super.onAttach(context) reaches onAttach(Activity), the wrapper and injection happen
        // there first and the calls below stop at their guards.
        super.onAttach(context);
        // The wrapper must exist before inject(), which goes through generatedComponent() and the component
        // manager.
        initContextWrapper();
        inject();
    }

    private void initContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Read once, together with creating the wrapper, so getContext's answer after detach
            // is fixed by the first attach.
            this.hasHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public void inject() {
        if (!this.injected) {
            // Set before the injector runs, so the two onAttach overloads together inject only
            // once.
            this.injected = true;
            ((DeleteDataDialogFragmentInjector) generatedComponent()).injectDeleteDataDialogFragment((DeleteDataDialogFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public x.b getDefaultViewModelProviderFactory() {
        // Hands the superclass factory to DefaultViewModelFactories and returns the factory it
        // builds for this fragment.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final FragmentComponentManager getComponentManager() {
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

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = this.contextWrapper;
        // On the first attach the wrapper is null and the check passes; later, the activity behind
        // the stored wrapper must be the one now given, or the state check fails with the message
        // shown.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        inject();
    }
}
