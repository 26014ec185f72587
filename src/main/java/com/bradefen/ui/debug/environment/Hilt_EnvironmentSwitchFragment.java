/*
 * Adds Hilt injection to a BaseDialogFragment for EnvironmentSwitchFragment. The first attach
 * builds a context wrapper, then a lazily created FragmentComponentManager supplies the component
 * that injects the fragment through EnvironmentSwitchInjector, once per instance. getContext and
 * the layout inflater hand out wrappers tied to this fragment, and the default ViewModel factory
 * is Hilt's fragment factory.
 */
package com.bradefen.ui.debug.environment;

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

import de.ka.jamit.arch.base.BaseDialogFragment;
import de.ka.jamit.arch.base.BaseViewModel;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_EnvironmentSwitchFragment<T extends ViewDataBinding, E extends BaseViewModel> extends BaseDialogFragment<T, E> implements GeneratedComponentManager {
   /**
    * Never cleared after ensureContextWrapper sets it, so it keeps the first host's context.
    */
   private ContextWrapper contextWrapper;
   private boolean disableGetContextFix;
   private volatile FragmentComponentManager componentManager;
   private final Object componentLock = new Object();
   /**
    * Set before inject runs, so the two onAttach overloads inject only once between them, and a
    * throwing inject is not retried.
    */
   private boolean injected = false;

   /**
    * Package-private, so only this package can subclass; each constructor forwards its arguments
    * to the matching base constructor.
    */
   Hilt_EnvironmentSwitchFragment(int layoutRes, int variableId, KClass<E> viewModelClass, BaseDialogFragment.DialogMode mode, boolean cancellable, NavigationScope scope) {
      super(layoutRes, variableId, viewModelClass, mode, cancellable, scope);
   }

   Hilt_EnvironmentSwitchFragment(int layoutRes, int variableId, KClass<E> viewModelClass) {
      super(layoutRes, variableId, viewModelClass);
   }

   Hilt_EnvironmentSwitchFragment(int layoutRes, int variableId, KClass<E> viewModelClass, boolean cancellable) {
      super(layoutRes, variableId, viewModelClass, cancellable);
   }

   Hilt_EnvironmentSwitchFragment(int layoutRes, int variableId, KClass<E> viewModelClass, BaseDialogFragment.DialogMode mode) {
      super(layoutRes, variableId, viewModelClass, mode);
   }

   Hilt_EnvironmentSwitchFragment(int layoutRes, int variableId, KClass<E> viewModelClass, BaseDialogFragment.DialogMode mode, boolean cancellable) {
      super(layoutRes, variableId, viewModelClass, mode, cancellable);
   }

   Hilt_EnvironmentSwitchFragment(int layoutRes, int variableId, KClass<E> viewModelClass, boolean cancellable, NavigationScope scope) {
      super(layoutRes, variableId, viewModelClass, cancellable, scope);
   }

   /**
    * Reads super.getContext(), not the override, because the override calls back here. The wrapper
    * and disableGetContextFix are fixed at the first call.
    */
   private void ensureContextWrapper() {
      if (this.contextWrapper == null) {
         this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
         this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }

   }

   // Returns the component-wrapped context; null while detached unless the parent check applies.
   @Override
   public Context getContext() {
      // Before any attach, super gives null and the flag is still false, so null returns; while
      // attached, the wrapper; after detach, the old wrapper only when the flag was read as true.
      if (super.getContext() != null || this.disableGetContextFix) {
         this.ensureContextWrapper();
         return this.contextWrapper;
      } else {
         return null;
      }
   }

   /**
    * Cloning into a wrapper tied to this fragment lets views inflated here reach the fragment's
    * component, not just the activity's.
    */
   @Override
   public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
   }

   /**
    * The lock is taken only while the manager is unset; the inner check stops two racing threads
    * from both creating one.
    */
   public final FragmentComponentManager getComponentManager() {
      if (this.componentManager == null) {
         synchronized(this.componentLock) {
            if (this.componentManager == null) {
               this.componentManager = this.createComponentManager();
            }
         }
      }

      return this.componentManager;
   }

   protected FragmentComponentManager createComponentManager() {
      return new FragmentComponentManager(this);
   }

   /**
    * The component must implement EnvironmentSwitchInjector, or the cast throws ClassCastException
    * once the guard lets the first call through.
    */
   protected void injectIfNeeded() {
      if (!this.injected) {
         this.injected = true;
         ((EnvironmentSwitchInjector)this.generatedComponent()).inject((EnvironmentSwitchFragment)UnsafeCasts.unsafeCast(this));
      }

   }

   @Override
   public final Object generatedComponent() {
      return this.getComponentManager().generatedComponent();
   }

   /**
    * The base factory stays as the delegate for ViewModels that Hilt's fragment factory does not
    * build itself.
    */
   @Override
   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   @Override
   public void onAttach(Activity activity) {
      super.onAttach(activity);
      // Passes on the first attach; later, throws IllegalStateException if the kept wrapper's
      // activity differs from the one now attaching, as the wrapper is never rebuilt.
      Preconditions.checkState(this.contextWrapper == null || FragmentComponentManager.findActivity(this.contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.ensureContextWrapper();
      this.injectIfNeeded();
   }

   @Override
   public void onAttach(Context context) {
      super.onAttach(context);
      // Same steps without the activity check; both helpers return early once done, so running
      // both overloads builds and injects only once.
      this.ensureContextWrapper();
      this.injectIfNeeded();
   }
}
