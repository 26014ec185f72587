package com.bradefen.ui.settings;

import Za.g_2;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import cb.e_2;

import de.ka.jamit.arch.base.BaseFragment;
import de.ka.jamit.arch.base.BaseViewModel;

import app.base.o_2;

/**
 * Base for SettingsFragment. It adds one-time context wrapping and injection on top of
 * BaseFragment, and the generic parameters pass straight through.
 */
public abstract class Hilt_SettingsFragment<T extends ViewDataBinding, E extends BaseViewModel> extends BaseFragment<T, E>
    implements cb.c_2 {
    private ContextWrapper contextWrapper;

    private boolean contextFromActivity;

    private volatile g_2 componentManager;

    private final Object componentLock = new Object();

    private boolean injected = false;

    /**
     * Constructor with a scope, forwarded unchanged to BaseFragment.
     */
    Hilt_SettingsFragment(int layoutId, int viewModelVariableId,
      Cc.d_2<? extends E> clazz, o_2 scope) {
        super(layoutId, viewModelVariableId, clazz, scope);
    }

    /**
     * This runs only while contextWrapper is null. Whatever super.B() returns on that first call
     * is wrapped, and it is never replaced afterwards.
     */
    private void initializeContext() {
        if (this.contextWrapper == null) {
            this.contextWrapper = g_2.b(super.B(), this);
            this.contextFromActivity = Va.a_2.a(super.B());
        }
    }

    @Override
    public Context B() {
        // This returns null only when no context exists and contextFromActivity was never set.
        // Otherwise it returns the cached wrapper.
        if (super.B() == null && !this.contextFromActivity) {
            return null;
        }
        initializeContext();
        return this.contextWrapper;
    }

    @Override
    public LayoutInflater L0(Bundle savedInstanceState) {
        LayoutInflater inflater = super.L0(savedInstanceState);
        return inflater.cloneInContext(g_2.c(inflater, this));
    }

    @Override
    public final Object d() {
        return getComponentManager().d();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return Ya.a_2.b(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * The volatile read plus the synchronized re-check ensure a single g_2 per fragment, even
     * under concurrent first calls.
     */
    public final g_2 getComponentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    protected g_2 createComponentManager() {
        return new g_2(this);
    }

    /**
     * Marking injected before the call keeps injection to one attempt per instance, whether it
     * succeeds or throws.
     */
    protected void injectIfNeeded() {
        if (!injected) {
            injected = true;
            ((SettingsFragmentInjector) d()).inject((SettingsFragment) e_2.a(this));
        }
    }

    @Override
    public void y0(Activity activity) {
        super.y0(activity);

        // A null wrapper means this is the first attach, so it is accepted. Otherwise the activity
        // must match g_2.e of the stored wrapper, or this fails with the message.
        cb.d_2.d(contextWrapper == null || g_2.e(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

        initializeContext();
        injectIfNeeded();
    }

    @Override
    public void z0(Context context) {
        // This is the same sequence as the Activity overload. Only the first of the two performs
        // injection.
        super.z0(context);
        initializeContext();
        injectIfNeeded();
    }

    /**
     * Constructor without a scope, for callers that use BaseFragment's default.
     */
    Hilt_SettingsFragment(int layoutId, int viewModelVariableId,
      Cc.d_2<? extends E> clazz) {
        super(layoutId, viewModelVariableId, clazz);
    }
}
