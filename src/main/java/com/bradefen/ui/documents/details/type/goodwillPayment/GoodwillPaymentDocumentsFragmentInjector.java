package com.bradefen.ui.documents.details.type.goodwillPayment;

/**
 * generatedComponent() is cast to this type in injectIfNeeded(), so the component must implement it.
 */
public interface GoodwillPaymentDocumentsFragmentInjector {
  void inject(GoodwillPaymentDocumentsFragment goodwillPaymentDocumentsFragment);
}
