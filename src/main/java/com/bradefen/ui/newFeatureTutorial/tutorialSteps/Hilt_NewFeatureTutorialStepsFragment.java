package com.bradefen.ui.newFeatureTutorial.tutorialSteps;

import Za.g_2;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.bradefen.ui.newFeatureTutorial.NewFeatureTutorialBaseFragment;

import de.ka.jamit.arch.base.BaseDialogFragment;

import app.tutorial.NewFeatureTutorialBaseViewModel;

/**
 * inject() casts the object from d() to NewFeatureTutorialStepsInjector, so the manager must yield
 * that type.
 */
public abstract class Hilt_NewFeatureTutorialStepsFragment<T extends ViewDataBinding, E extends NewFeatureTutorialBaseViewModel>
        extends NewFeatureTutorialBaseFragment<T, E>
        implements cb.c_2 {

    private ContextWrapper contextWrapper;
    /**
     * When set at first wrapping, getContext() keeps returning the wrapper after the host context
     * is gone.
     */
    private boolean contextFromActivity;
    private volatile g_2 componentManager;
    private final Object componentLock = new Object();
    /**
     * Set before injection runs, so repeated attaches inject only once.
     */
    private boolean injected = false;

    Hilt_NewFeatureTutorialStepsFragment(int layoutId, int viewModelId,
                                         Cc.d_2<E> viewModelClass,
                                         BaseDialogFragment.DialogMode dialogMode) {
        super(layoutId, viewModelId, viewModelClass, dialogMode);
    }

    /**
     * Runs at most once per instance. Later attaches keep the first wrapper and flag.
     */
    private void initContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = g_2.b(super.getContext(), this);
            contextFromActivity = Va.a_2.a(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        if (super.getContext() == null && !contextFromActivity) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflaterFromParent = super.onGetLayoutInflater(savedInstanceState);
        return layoutInflaterFromParent.cloneInContext(
                g_2.c(layoutInflaterFromParent, this));
    }

    /**
     * Double-checked locking: the volatile field publishes the manager to other threads, and the
     * lock keeps createComponentManager() to one run.
     */
    public final g_2 getComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected g_2 createComponentManager() {
        return new g_2(this);
    }

    protected void inject() {
        if (!injected) {
            injected = true;
            ((NewFeatureTutorialStepsInjector) d())
                    .inject((NewFeatureTutorialStepsFragment) cb.e_2.a(this));
        }
    }

    @Override
    public final Object d() {
        return getComponentManager().d();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return Ya.a_2.b(
                this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The check runs before initContextWrapper(), so a re-attach is compared with the activity
        // the existing wrapper was built for.
        cb.d_2.d(
                contextWrapper == null || g_2.e(contextWrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained."
        );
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
