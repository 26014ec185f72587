/*
 * Adds Hilt injection to a BaseFragment for StyleGuideFragment. On attach it builds a context
 * wrapper over the host context once and injects the fragment through StyleGuideInjector, using a
 * component from a FragmentComponentManager made on first request. The wrapper backs getContext
 * and the layout inflater, and the default ViewModel factory is Hilt's fragment factory wrapping
 * the base one.
 */
package com.bradefen.ui.debug.styleGuide;

import kotlin.reflect.KClass;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.UnsafeCasts;

import de.ka.jamit.arch.base.BaseFragment;
import de.ka.jamit.arch.base.BaseViewModel;

import app.base.NavigationScope;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_StyleGuideFragment<T extends ViewDataBinding, E extends BaseViewModel> extends BaseFragment<T, E> implements GeneratedComponentManager {
   /**
    * Null until the first attach, then kept for the instance's life.
    */
   private ContextWrapper contextWrapper;
   private boolean disableGetContextFix;
   private volatile FragmentComponentManager componentManager;
   private final Object componentLock = new Object();
   private boolean injected = false;

   /**
    * Package-private constructors that pass all arguments straight to the matching BaseFragment
    * constructor.
    */
   Hilt_StyleGuideFragment(int layoutRes, int variableId, KClass<? extends E> viewModelClass, NavigationScope scope) {
      super(layoutRes, variableId, viewModelClass, scope);
   }

   Hilt_StyleGuideFragment(int layoutRes, int variableId, KClass<? extends E> viewModelClass) {
      super(layoutRes, variableId, viewModelClass);
   }

   /**
    * Reads super.getContext() because this class's getContext calls here; the null check makes
    * every call after the first a no-op, so the flag reflects the context seen at the first build.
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
      // Worked case: detached with the flag false gives null; detached with the flag read as true
      // still gives the wrapper built at the earlier attach.
      if (super.getContext() != null || this.disableGetContextFix) {
         this.ensureContextWrapper();
         return this.contextWrapper;
      } else {
         return null;
      }
   }

   /**
    * Views inflated through the clone get a context wrapper tied to this fragment rather than the
    * host's plain context.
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

   @Override
   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   /**
    * Volatile read outside the lock, second check inside, so concurrent callers share one manager.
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
    * Both onAttach overloads call this; the flag, flipped before the call, keeps injection to one
    * pass per instance.
    */
   protected void injectIfNeeded() {
      if (!this.injected) {
         this.injected = true;
         ((StyleGuideInjector)this.generatedComponent()).inject((StyleGuideFragment)UnsafeCasts.unsafeCast(this));
      }

   }

   @Override
   public void onAttach(Activity activity) {
      super.onAttach(activity);
      // Only a later attach to a different activity than the wrapper's fails here, with
      // IllegalStateException.
      Preconditions.checkState(this.contextWrapper == null || FragmentComponentManager.findActivity(this.contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.ensureContextWrapper();
      this.injectIfNeeded();
   }

   @Override
   public void onAttach(Context context) {
      super.onAttach(context);
      // Both helpers return early after their first run, so this path adds nothing when the
      // activity overload already ran.
      this.ensureContextWrapper();
      this.injectIfNeeded();
   }
}
