package com.bradefen.ui.settings.items.monitor.dayResolution;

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
 * Base for DayResolutionFragment. It adds context wrapping and a once-only injection to
 * BaseFragment, with the same type parameters.
 */
public abstract class Hilt_DayResolutionFragment<T extends ViewDataBinding, E extends BaseViewModel>
    extends BaseFragment<T, E> implements cb.c_2 {
    private ContextWrapper contextWrapper;

    private boolean contextFromActivity;

    private volatile g_2 componentManager;

    private final Object componentLock = new Object();

    private boolean injected = false;

    /**
     * This passes all four arguments, including scope, to BaseFragment.
     */
    Hilt_DayResolutionFragment(int layoutId, int viewModelVariableId,
      Cc.d_2<? extends E> clazz, o_2 scope) {
        super(layoutId, viewModelVariableId, clazz, scope);
    }

    /**
     * The wrapper and contextFromActivity are set together, and only on the first call. Any later
     * context from super.B() is ignored.
     */
    private void initializeContext() {
        if (this.contextWrapper == null) {
            this.contextWrapper = g_2.b(super.B(), this);
            this.contextFromActivity = Va.a_2.a(super.B());
        }
    }

    @Override
    public Context B() {
        // With no super context and no earlier flag, this gives null rather than wrapping nothing.
        // Otherwise it always hands out the one cached wrapper.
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
     * Lazy single creation: the volatile field is checked without locking, then re-checked under
     * componentLock before createComponentManager runs.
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
     * The guard flips before inject runs, so a second attach cannot inject again, even after a
     * failed first attempt.
     */
    protected void injectIfNeeded() {
        if (!injected) {
            injected = true;
            ((DayResolutionFragmentInjector) d()).inject((DayResolutionFragment) e_2.a(this));
        }
    }

    @Override
    public void y0(Activity activity) {
        super.y0(activity);

        // This accepts a first attach. A repeat attach must bring the same activity that g_2.e
        // returns for the current wrapper, or it fails with the given message.
        cb.d_2.d(contextWrapper == null || g_2.e(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

        initializeContext();
        injectIfNeeded();
    }

    @Override
    public void z0(Context context) {
        // This mirrors the Activity overload. Injection happens in whichever overload runs first.
        super.z0(context);
        initializeContext();
        injectIfNeeded();
    }

    /**
     * This variant leaves out scope and relies on BaseFragment's three-argument constructor.
     */
    Hilt_DayResolutionFragment(int layoutId, int viewModelVariableId,
      Cc.d_2<? extends E> clazz) {
        super(layoutId, viewModelVariableId, clazz);
    }
}
