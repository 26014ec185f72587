/*
 * Adds Hilt injection to a BaseFragment for DocumentsTypesFragment. The first attach wraps the
 * host context and injects through the component, cast to DocumentsTypesInjector, that a
 * FragmentComponentManager created lazily under a lock provides. The same fragment-bound wrapper
 * then serves getContext and the layout inflater, and Hilt's fragment factory becomes the default
 * ViewModel factory.
 */
package com.bradefen.ui.documents;

import kotlin.reflect.KClass;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import de.ka.jamit.arch.base.BaseFragment;
import de.ka.jamit.arch.base.BaseViewModel;

import app.base.NavigationScope;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_DocumentsTypesFragment<T extends ViewDataBinding, E extends BaseViewModel> extends BaseFragment<T, E> implements GeneratedComponentManager {
   /**
    * Wrapper over the first attached context; ensureContextWrapper never replaces it.
    */
   private ContextWrapper contextWrapper;
   /**
    * False until the wrapper exists, then fixed for the instance.
    */
   private boolean disableGetContextFix;
   private volatile FragmentComponentManager componentManager;
   private final Object componentLock = new Object();
   private boolean injected = false;

   /**
    * Package-private; each constructor forwards unchanged to the BaseFragment constructor with the
    * same parameters.
    */
   Hilt_DocumentsTypesFragment(int layoutRes, int variableId, KClass<? extends E> viewModelClass, NavigationScope scope) {
      super(layoutRes, variableId, viewModelClass, scope);
   }

   Hilt_DocumentsTypesFragment(int layoutRes, int variableId, KClass<? extends E> viewModelClass) {
      super(layoutRes, variableId, viewModelClass);
   }

   /**
    * Must read super.getContext(), because the getContext override calls back into this method.
    * Only the first call builds the wrapper and sets disableGetContextFix.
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
      // Example: getContext before onAttach returns null, since the base context is null and the
      // flag is still false.
      if (super.getContext() != null || this.disableGetContextFix) {
         this.ensureContextWrapper();
         return this.contextWrapper;
      } else {
         return null;
      }
   }

   /**
    * Cloning keeps the base inflater but swaps in a context wrapper bound to this fragment, for
    * the views it inflates.
    */
   @Override
   public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
   }

   @Override
   public final Object generatedComponent() {
      return this.getComponentManager().generatedComponent();
   }

   /**
    * Hilt's fragment factory wraps the base factory, which handles the ViewModels Hilt does not
    * provide.
    */
   @Override
   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   /**
    * Created at most once: the unlocked check skips the lock after creation, and the locked one
    * settles races.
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

   /**
    * Subclasses may override this to return another manager; only getComponentManager calls it
    * here.
    */
   protected FragmentComponentManager createComponentManager() {
      return new FragmentComponentManager(this);
   }

   /**
    * If the component does not implement DocumentsTypesInjector the cast fails; the flag is
    * already true then, so no later attach retries.
    */
   protected void injectIfNeeded() {
      if (!this.injected) {
         this.injected = true;
         ((DocumentsTypesInjector)this.generatedComponent()).inject((DocumentsTypesFragment)UnsafeCasts.unsafeCast(this));
      }

   }

   @Override
   public void onAttach(Activity activity) {
      super.onAttach(activity);
      // Rejects, with IllegalStateException, an attach to an activity other than the one the kept
      // wrapper points to.
      Preconditions.checkState(this.contextWrapper == null || FragmentComponentManager.findActivity(this.contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.ensureContextWrapper();
      this.injectIfNeeded();
   }

   @Override
   public void onAttach(Context context) {
      super.onAttach(context);
      // Same sequence as the activity overload minus the check; repeated calls do nothing further.
      this.ensureContextWrapper();
      this.injectIfNeeded();
   }
}
