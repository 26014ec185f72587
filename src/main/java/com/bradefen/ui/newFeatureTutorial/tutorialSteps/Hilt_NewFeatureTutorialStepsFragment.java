/*
 * Connects the tutorial steps dialog fragment to its Hilt fragment component, injecting it through
 * NewFeatureTutorialStepsInjector. On attach it wraps the host context once and caches the
 * wrapper. A lazily created, lock-guarded component manager then supplies the component that
 * inject() and generatedComponent() use. super.onAttach comes first, since the wrapper is built
 * from super.getContext().
 */
package com.bradefen.ui.newFeatureTutorial.tutorialSteps;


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
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;
import kotlin.reflect.KClass;

/**
 * inject() casts the object from generatedComponent() to NewFeatureTutorialStepsInjector, so the manager must yield
 * that type.
 */
public abstract class Hilt_NewFeatureTutorialStepsFragment<T extends ViewDataBinding, E extends NewFeatureTutorialBaseViewModel>
        extends NewFeatureTutorialBaseFragment<T, E>
        implements GeneratedComponentManager {

    /**
     * Wraps the host context; created once in initContextWrapper and returned by getContext().
     */
    private ContextWrapper contextWrapper;
    /**
     * Read from the host context together with the wrapper; while it is false, getContext()
     * returns null once the host context is gone.
     */
    private boolean disableGetContextFix;
    /**
     * Volatile so that the unlocked check in getComponentManager() sees a fully built manager.
     */
    private volatile FragmentComponentManager componentManager;
    /**
     * Lock that guards the one-time creation of componentManager.
     */
    private final Object componentLock = new Object();
    /**
     * Makes inject() act only once, even though both onAttach overloads call it.
     */
    private boolean injected = false;

    Hilt_NewFeatureTutorialStepsFragment(int layoutId, int viewModelId,
                                         KClass<E> viewModelClass,
                                         BaseDialogFragment.DialogMode dialogMode) {
        super(layoutId, viewModelId, viewModelClass, dialogMode);
    }

    private void initContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // Before any wrapper exists the flag is false, so a null host context returns null instead
        // of wrapping null.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflaterFromParent = super.onGetLayoutInflater(savedInstanceState);
        // A fresh wrapper per call, so views inflated here get a context tied to this fragment.
        return layoutInflaterFromParent.cloneInContext(
                FragmentComponentManager.createContextWrapper(layoutInflaterFromParent, this));
    }

    public final FragmentComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                // The second check under the lock stops two racing threads from each creating a
                // manager.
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

    protected void inject() {
        if (!injected) {
            // Marked done before the call, so an injection that throws is not retried.
            injected = true;
            ((NewFeatureTutorialStepsInjector) generatedComponent())
                    .inject((NewFeatureTutorialStepsFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Throws IllegalStateException when the cached wrapper belongs to a different activity.
        dagger.hilt.internal.Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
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
