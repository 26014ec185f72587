/*
 * Adds Hilt injection to a DocumentsBaseFragment, built from a layout id, a variable id, a model
 * KClass and an optional NavigationScope. The first attach wraps the host context, and injection
 * then runs once through the generated component cast to GoodwillPaymentDocumentsFragmentInjector.
 * A lazily created FragmentComponentManager provides the component. getContext,
 * onGetLayoutInflater and getDefaultViewModelProviderFactory all return Hilt-aware results.
 */
package com.bradefen.ui.documents.details.type.goodwillPayment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.bradefen.ui.documents.details.DocumentsBaseFragment;
import com.bradefen.ui.documents.details.DocumentsBaseViewModel;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import app.base.NavigationScope;

import kotlin.reflect.KClass;

public abstract class Hilt_GoodwillPaymentDocumentsFragment<T extends ViewDataBinding, E extends DocumentsBaseViewModel> extends DocumentsBaseFragment<T, E> implements GeneratedComponentManager {

    /**
     * Fields are set during attach or lazily from getContext(). Only componentManager is volatile, and only
     * its creation is locked.
     */
    public ContextWrapper componentContext;
    /**
     * Filled from FragmentGetContextFix when the wrapper is made; true makes getContext return the
     * wrapper even without a base context.
     */
    public boolean hasBaseContext;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Set before injecting, so only the first attach injects, and an inject that throws is not
     * attempted again.
     */
    public boolean injected = false;

    public Hilt_GoodwillPaymentDocumentsFragment(int bindingLayoutId, int variableId, KClass<? extends E> modelClass, NavigationScope scope) {
        super(bindingLayoutId, variableId, modelClass, scope);
    }

    public Hilt_GoodwillPaymentDocumentsFragment(int bindingLayoutId, int variableId, KClass<? extends E> modelClass) {
        super(bindingLayoutId, variableId, modelClass);
    }

    private void ensureContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hasBaseContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // A first attach passes because componentContext is still null; a later attach to another
        // activity fails with IllegalStateException.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContext();
        injectIfNeeded();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // No same-host check here, unlike the Activity overload.
        ensureContext();
        injectIfNeeded();
    }

    @Override
    public Context getContext() {
        // Example: a detached fragment has no base context, so this returns null when
        // hasBaseContext is false, or the stored wrapper when it is true.
        if (super.getContext() == null && !this.hasBaseContext) {
            return null;
        }
        ensureContext();
        return this.componentContext;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Inflated views get a context wrapper bound to this fragment rather than the plain
        // inflater context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The base factory is handed to DefaultViewModelFactories together with this fragment, and
        // the factory it returns is used for default view models.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    // Lazily creates the component manager using double-checked locking.
    public final FragmentComponentManager getComponentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }

        return componentManager;
    }

    public FragmentComponentManager createComponentManager() {
        // Only called under componentLock, while componentManager is still null.
        return new FragmentComponentManager(this);
    }

    public void injectIfNeeded() {
        if (!injected) {
            injected = true;
            ((GoodwillPaymentDocumentsFragmentInjector) generatedComponent()).inject((GoodwillPaymentDocumentsFragment) UnsafeCasts.unsafeCast(this));
        }
    }
}
