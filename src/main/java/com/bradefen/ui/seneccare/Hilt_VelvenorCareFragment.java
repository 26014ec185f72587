package com.bradefen.ui.seneccare;

import Za.g_2;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.n_2;
import androidx.lifecycle.ViewModelProvider;

import cb.e_2;

/**
 * Base for VelvenorCareFragment. It keeps one context wrapper and one component manager per instance
 * and injects members at most once.
 */
public abstract class Hilt_VelvenorCareFragment extends n_2
    implements cb.c_2 {
    private ContextWrapper contextWrapper;

    private boolean contextFromActivity;

    private volatile g_2 componentManager;

    private final Object componentLock = new Object();

    private boolean injected = false;

    Hilt_VelvenorCareFragment() {
    }

    /**
     * The wrapper is built only on the first call. Later calls keep it, and contextFromActivity is
     * recorded at that same moment.
     */
    private void initializeContext() {
        if (this.contextWrapper == null) {
            this.contextWrapper = g_2.b(super.B(), this);
            this.contextFromActivity = Va.a_2.a(super.B());
        }
    }

    @Override
    public Context B() {
        // Before any context exists, this returns null unless contextFromActivity was already set.
        // That way no wrapper is built around a null context.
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

    /**
     * Double-checked locking. The volatile field and componentLock make createComponentManager run
     * at most once when threads race.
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
     * The flag is set before inject runs, so a repeated attach never injects twice, even if the
     * first inject threw.
     */
    protected void injectIfNeeded() {
        if (!injected) {
            injected = true;
            ((VelvenorCareFragmentInjector) d()).inject((VelvenorCareFragment) e_2.a(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return Ya.a_2.b(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void y0(Activity activity) {
        super.y0(activity);

        // The first attach always passes because the wrapper is still null. A later attach fails
        // with this message unless g_2.e of the existing wrapper is this same activity.
        cb.d_2.d(contextWrapper == null || g_2.e(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

        initializeContext();
        injectIfNeeded();
    }

    @Override
    public void z0(Context context) {
        super.z0(context);
        // Both attach overloads run the same steps, so whichever runs first injects. The injected
        // flag makes the other a no-op.
        initializeContext();
        injectIfNeeded();
    }

    Hilt_VelvenorCareFragment(int contentLayoutId) {
        super(contentLayoutId);
    }
}
