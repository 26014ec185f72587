package com.bradefen.ui.briteNia;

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
 * Base for BriteNiaFragment. It extends BaseFragment with a per-instance context wrapper, a
 * component manager and a one-shot injection.
 */
public abstract class Hilt_BriteNiaFragment<T extends ViewDataBinding, E extends BaseViewModel>
    extends BaseFragment<T, E> implements cb.c_2 {
    private ContextWrapper contextWrapper;

    private boolean contextFromActivity;

    private volatile g_2 componentManager;

    private final Object componentLock = new Object();

    private boolean injected = false;

    /**
     * This passes scope along with the other arguments to BaseFragment.
     */
    Hilt_BriteNiaFragment(int layoutId, int viewModelVariableId,
      Cc.d_2<? extends E> clazz, o_2 scope) {
        super(layoutId, viewModelVariableId, clazz, scope);
    }

    /**
     * This wraps only on the first call. From then on, contextWrapper and contextFromActivity stay
     * as first set.
     */
    private void initializeContext() {
        if (this.contextWrapper == null) {
            this.contextWrapper = g_2.b(super.B(), this);
            this.contextFromActivity = Va.a_2.a(super.B());
        }
    }

    @Override
    public Context B() {
        // This yields null only before any context exists and when contextFromActivity is false.
        // Otherwise it returns the stored wrapper.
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
     * The lazy creation is guarded by the volatile field and componentLock, so
     * createComponentManager runs once even under concurrent access.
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
     * Because injected becomes true before inject runs, later attaches skip injection even if the
     * first attempt threw.
     */
    protected void injectIfNeeded() {
        if (!injected) {
            injected = true;
            ((BriteNiaFragmentInjector) d()).inject((BriteNiaFragment) e_2.a(this));
        }
    }

    @Override
    public void y0(Activity activity) {
        super.y0(activity);

        // This always passes on the first attach. On a repeat, it fails with the message unless
        // g_2.e of the existing wrapper is this activity.
        cb.d_2.d(contextWrapper == null || g_2.e(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

        initializeContext();
        injectIfNeeded();
    }

    @Override
    public void z0(Context context) {
        // This runs the same order as the Activity overload, and only the first attach to run
        // actually injects.
        super.z0(context);
        initializeContext();
        injectIfNeeded();
    }

    /**
     * This variant has no scope and delegates to BaseFragment's three-argument constructor.
     */
    Hilt_BriteNiaFragment(int layoutId, int viewModelVariableId,
      Cc.d_2<? extends E> clazz) {
        super(layoutId, viewModelVariableId, clazz);
    }
}
