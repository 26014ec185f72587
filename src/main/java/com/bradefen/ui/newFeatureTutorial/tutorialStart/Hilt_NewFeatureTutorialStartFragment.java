package com.bradefen.ui.newFeatureTutorial.tutorialStart;

import Cc.d_2;

import Za.g_2;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import cb.c_2;
import cb.e_2;

import com.bradefen.ui.newFeatureTutorial.NewFeatureTutorialBaseFragment;

import de.ka.jamit.arch.base.BaseDialogFragment;

import app.tutorial.NewFeatureTutorialBaseViewModel;

/**
 * Both type parameters are fixed by the concrete subclass. inject() casts the object from d() to
 * NewFeatureTutorialStartInjector, so the manager must yield that type.
 */
public abstract class Hilt_NewFeatureTutorialStartFragment<T extends ViewDataBinding, E extends NewFeatureTutorialBaseViewModel> extends NewFeatureTutorialBaseFragment<T, E> implements c_2 {

    /** The context wrapper returned by getContext(). */
    private ContextWrapper contextWrapper;

    /** When set, getContext() keeps returning the wrapper even if the host context is gone. */
    private boolean contextFromActivity;

    /** The lazily created component manager. */
    private volatile g_2 componentManager;

    /** A reference to the object to lock when getting the manager for components. */
    private final Object componentLock = new Object();

    /** A boolean indication whether injection of this class's components has been completed. */
    private boolean injected = false;

    Hilt_NewFeatureTutorialStartFragment(int layoutId, int viewModelId, d_2<E> viewModelClass, BaseDialogFragment.DialogMode dialogMode) {
        super(layoutId, viewModelId, viewModelClass, dialogMode);
    }

    /**
     * Runs at most once per instance. Later attaches keep the first wrapper and flag, even if the
     * host context has changed.
     */
    private void initContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = g_2.b(super.getContext(), this);
            this.contextFromActivity = Va.a_2.a(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // With no host context this returns null, unless the flag was set at first wrapping. In
        // that case the earlier wrapper is still returned.
        if (super.getContext() == null && !this.contextFromActivity) {
            return null;
        }
        initContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflaterFromParent = super.onGetLayoutInflater(savedInstanceState);
        // The parent inflater is cloned with a context derived from this fragment, so views
        // inflated here see that context.
        return layoutInflaterFromParent.cloneInContext(g_2.c(layoutInflaterFromParent, this));
    }

    /**
     * Double-checked locking: the volatile field publishes the manager to other threads, and the
     * lock keeps createComponentManager() to one run.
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

    protected void inject() {
        // The flag is set before injecting, so both onAttach overloads may call this but members
        // are injected once. A throwing injection is never retried.
        if (!this.injected) {
            this.injected = true;
            ((NewFeatureTutorialStartInjector) d()).inject((NewFeatureTutorialStartFragment) e_2.a(this));
        }
    }

    @SuppressWarnings(value = "ClassReferencesSubclass")
    @Override
    public final Object d() {
        return getComponentManager().d();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return Ya.a_2.b(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The wrapper is read before initContextWrapper(), so a re-attach is checked against the
        // activity it was first built for.
        ContextWrapper contextWrapper = this.contextWrapper;
        cb.d_2.d(contextWrapper == null
                || g_2.e(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        inject();
    }
}
