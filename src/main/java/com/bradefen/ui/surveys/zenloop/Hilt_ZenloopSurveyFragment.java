/*
 * Lets the survey dialog fragment reach its dependency component through its context, fills its
 * injected fields once it is attached, and creates its view models through that component. On
 * attach the wrapper is made first, and inject() then takes the component from componentManager(),
 * which builds its manager lazily. Because getContext() and the inflater both return the wrapped
 * context, the fragment and its views share one component.
 */
package com.bradefen.ui.surveys.zenloop;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;
import de.ka.jamit.arch.base.BaseDialogFragment;
import de.ka.jamit.arch.base.BaseViewModel;
import kotlin.reflect.KClass;

/**
 * The Hilt base of {@link ZenloopSurveyFragment}: wraps its context in the fragment component, injects it
 * once on attach and makes its view models through the component.
 */
public abstract class Hilt_ZenloopSurveyFragment<T extends ViewDataBinding, E extends BaseViewModel> extends BaseDialogFragment<T, E> implements GeneratedComponentManagerHolder {
    /**
     * Stays null until attach, then is reused.
     */
    private ContextWrapper contextWrapper;
    /**
     * Taken from the base context at the same moment the wrapper is made.
     */
    private boolean disableGetContextFix;
    /**
     * volatile, so a manager published under the lock is seen whole by readers that skip the lock.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    /**
     * Unlike the MEK dialog, no dialog mode is passed; the base receives layout, binding variable,
     * view model class and cancellable.
     */
    Hilt_ZenloopSurveyFragment(int layoutId, int bindingVariableId, KClass<E> viewModelClass, boolean cancellable) {
        super(layoutId, bindingVariableId, viewModelClass, cancellable);
    }

    private void initializeComponentContext() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // Detached means null, unless the flag read at first attach turns this off; then the old
        // wrapper is returned.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return contextWrapper;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // The inflater is rewrapped so inflated views also find the component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The base class's factory goes along as the default, and view models are made through the
        // fragment's component.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final FragmentComponentManager componentManager() {
        // Double-checked: the outer test skips the lock once the manager exists, and the inner one
        // stops a second creation.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    protected void inject() {
        // A second onAttach call finds the flag set and skips injection. The cast needs the
        // component to implement ZenloopSurveyFragment_GeneratedInjector and this object to be a
        // ZenloopSurveyFragment.
        if (!this.injected) {
            this.injected = true;
            ((ZenloopSurveyFragment_GeneratedInjector) generatedComponent()).inject((ZenloopSurveyFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // Attaching again to a different activity fails here, because the existing wrapper and
        // component belong to the first one.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }
}
