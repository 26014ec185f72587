/*
 * Gives EditPhoneNumberOrEmailDialogFragment, a BaseDialogFragment subclass, its injection
 * plumbing. Attaching lets the base class store the host context, wraps that context once, then
 * injects by casting the lazily created component to EditPhoneNumberOrEmailInjector. getContext
 * hands out the wrapper, or null while detached unless the flag turns that off. The inflater gets
 * its own wrapper on each call, and the default ViewModel factory wraps the base one as its
 * delegate. Every caller shares one component manager, built once under componentLock.
 */
package com.bradefen.ui.account.editPhoneNumberOrEmail;

import kotlin.reflect.KClass;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import app.base.NavigationScope;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import de.ka.jamit.arch.base.BaseDialogFragment;
import de.ka.jamit.arch.base.BaseViewModel;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_EditPhoneNumberOrEmailDialogFragment<T extends ViewDataBinding, E extends BaseViewModel> extends BaseDialogFragment<T, E> implements GeneratedComponentManager {
    /**
     * Never cleared in this class. Once set, it is what getContext returns whenever it does not
     * return null.
     */
    private ContextWrapper contextWrapper;
    private volatile FragmentComponentManager componentManager;
    /**
     * The lock is per instance, so separate fragments never block each other while building
     * managers.
     */
    private final Object componentLock = new Object();
    /**
     * Stays true after the first injection attempt, whether that attempt succeeded or threw.
     */
    private boolean injected = false;
    private boolean disableGetContextFix;

    /**
     * Six package-private constructors cover each combination of dialog mode, cancelable flag and
     * navigation scope that the base class accepts. They forward the values unchanged, and the
     * base constructor decides what an omitted argument means.
     */
    Hilt_EditPhoneNumberOrEmailDialogFragment(int layoutId, int layoutVariable, KClass<E> viewModelClass, BaseDialogFragment.DialogMode mode, boolean cancelable, NavigationScope navigationScope) {
        super(layoutId, layoutVariable, viewModelClass, mode, cancelable, navigationScope);
    }

    Hilt_EditPhoneNumberOrEmailDialogFragment(int layoutId, int layoutVariable, KClass<E> viewModelClass, BaseDialogFragment.DialogMode mode, boolean cancelable) {
        super(layoutId, layoutVariable, viewModelClass, mode, cancelable);
    }

    Hilt_EditPhoneNumberOrEmailDialogFragment(int layoutId, int layoutVariable, KClass<E> viewModelClass, BaseDialogFragment.DialogMode mode) {
        super(layoutId, layoutVariable, viewModelClass, mode);
    }

    Hilt_EditPhoneNumberOrEmailDialogFragment(int layoutId, int layoutVariable, KClass<E> viewModelClass, boolean cancelable, NavigationScope navigationScope) {
        super(layoutId, layoutVariable, viewModelClass, cancelable, navigationScope);
    }

    Hilt_EditPhoneNumberOrEmailDialogFragment(int layoutId, int layoutVariable, KClass<E> viewModelClass, boolean cancelable) {
        super(layoutId, layoutVariable, viewModelClass, cancelable);
    }

    Hilt_EditPhoneNumberOrEmailDialogFragment(int layoutId, int layoutVariable, KClass<E> viewModelClass) {
        super(layoutId, layoutVariable, viewModelClass);
    }

    /**
     * Built once. disableGetContextFix records whether the context used at that moment was an
     * activity context.
     */
    private void ensureContext() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // The flag is read once here and never read again, because this block runs only while
            // contextWrapper is null.
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // Example: before any attach, super.getContext() is null and disableGetContextFix is still
        // false, so null comes back without creating a wrapper. After a detach, the same test
        // returns null unless the flag read at wrap time was true.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        ensureContext();
        return contextWrapper;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views get a context wrapped around this fragment; a new wrapper is made on
        // every call rather than reusing contextWrapper.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final FragmentComponentManager getComponentManager() {
        // Double-checked creation. Volatile plus the recheck under componentLock mean
        // createComponentManager runs at most once, even if two threads arrive while the field is
        // null.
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
        // Override point for subclasses that need a different manager; it is only called from
        // inside the lock.
        return new FragmentComponentManager(this);
    }

    protected void inject() {
        // Set before the component is asked, so any later attach or reentrant call skips
        // injection.
        if (!injected) {
            injected = true;
            ((EditPhoneNumberOrEmailInjector) generatedComponent()).inject(UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        // Goes through getComponentManager, so asking for the component also creates the manager
        // if it is still missing.
        return getComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory is passed as the delegate of the factory
        // DefaultViewModelFactories builds.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Passes when no wrapper exists yet. Otherwise the Activity found through the wrapper must
        // be this same Activity, or the state check fails with the message below.
        Preconditions.checkState(contextWrapper == null || 
                FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! " +
                        "Hilt Fragments should not be retained.");
        // The check above must come first, because ensureContext keeps the existing wrapper and
        // would hide a changed host.
        ensureContext();
        inject();
    }

    @Override
    public void onAttach(Context context) {
        // The base attach comes first so that super.getContext() is set before the wrapper is
        // built and the component is asked to inject.
        super.onAttach(context);
        ensureContext();
        inject();
    }
}
