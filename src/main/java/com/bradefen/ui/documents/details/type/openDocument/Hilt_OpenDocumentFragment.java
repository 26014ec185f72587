/*
 * Adds Hilt injection to OpenPdfBaseFragment for OpenDocumentFragment, with the ViewModel bounded
 * by PdfReaderViewModel. Attaching wraps the host context once and injects through the component,
 * cast to OpenDocumentInjector, from a lazily built FragmentComponentManager. getContext and the
 * inflater expose that fragment-bound wrapper, and the default ViewModel factory is Hilt's
 * fragment factory over the base one.
 */
package com.bradefen.ui.documents.details.type.openDocument;

import kotlin.reflect.KClass;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.UnsafeCasts;

import com.bradefen.ui.commons.pdfReader.OpenPdfBaseFragment;
import com.bradefen.ui.commons.pdfReader.PdfReaderViewModel;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_OpenDocumentFragment<E extends PdfReaderViewModel> extends OpenPdfBaseFragment<E> implements GeneratedComponentManager {
   /**
    * Holds the first attach's wrapper for the rest of the instance's life.
    */
   private ContextWrapper contextWrapper;
   private boolean disableGetContextFix;
   private volatile FragmentComponentManager componentManager;
   private final Object componentLock = new Object();
   /**
    * Guards injectIfNeeded; true from just before the first inject call onward.
    */
   private boolean injected = false;

   /**
    * Package-private; passes variableId and the ViewModel class to OpenPdfBaseFragment without
    * change.
    */
   Hilt_OpenDocumentFragment(int variableId, KClass<? extends E> viewModelClass) {
      super(variableId, viewModelClass);
   }

   /**
    * Avoids the getContext override, which calls here. The wrapper and disableGetContextFix are set
    * once and then kept.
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
      // With the flag false, a detached fragment yields null even though a wrapper was built
      // earlier.
      if (super.getContext() != null || this.disableGetContextFix) {
         this.ensureContextWrapper();
         return this.contextWrapper;
      } else {
         return null;
      }
   }

   /**
    * The cloned inflater carries a context wrapper bound to this fragment, so inflated views
    * resolve against it.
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
    * The outer check avoids locking once the manager is set; the inner one lets only one of
    * several racing threads build it.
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
    * Runs from both onAttach overloads; a component lacking OpenDocumentInjector makes the cast
    * throw on the first call.
    */
   protected void injectIfNeeded() {
      if (!this.injected) {
         this.injected = true;
         ((OpenDocumentInjector)this.generatedComponent()).inject((OpenDocumentFragment)UnsafeCasts.unsafeCast(this));
      }

   }

   @Override
   public void onAttach(Activity activity) {
      super.onAttach(activity);
      // Passes when no wrapper exists; otherwise the kept wrapper's activity must be this one, or
      // IllegalStateException follows.
      Preconditions.checkState(this.contextWrapper == null || FragmentComponentManager.findActivity(this.contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.ensureContextWrapper();
      this.injectIfNeeded();
   }

   @Override
   public void onAttach(Context context) {
      super.onAttach(context);
      // Both helpers return early after their first run, so this adds nothing if the other
      // overload already ran.
      this.ensureContextWrapper();
      this.injectIfNeeded();
   }
}
