/*
 * Holds the views of an Alexa connection card for a data binding subclass: two image views, two
 * material cards, a title text and an action button, plus the view model field a subclass binds
 * from. The constructor hands the root and local field count to ViewDataBinding first, then stores
 * each view.
 */
package app.ui.binding;

import android.view.View;

public abstract class AlexaConnectedBindingBase extends androidx.databinding.ViewDataBinding {
  public final android.widget.ImageView statusIcon;
  public final android.widget.ImageView iconView;
  public final com.google.android.material.card.MaterialCardView cardView;
  public final android.widget.TextView titleView;
  public final com.google.android.material.card.MaterialCardView actionCard;
  public final com.google.android.material.button.MaterialButton actionButton;
/**
 * Starts null; nothing in this base class assigns it.
 */
protected 
  com.bradefen.ui.voiceAssistant.alexa.AlexaConnectedViewModel viewModel;
  protected AlexaConnectedBindingBase(java.lang.Object _bindingComponent, View _root, int _localFieldCount
    , com.google.android.material.card.MaterialCardView cardView, android.widget.ImageView iconView, android.widget.TextView titleView, android.widget.ImageView statusIcon, com.google.android.material.card.MaterialCardView actionCard, com.google.android.material.button.MaterialButton actionButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.iconView = iconView;
    this.titleView = titleView;
    this.statusIcon = statusIcon;
    this.actionCard = actionCard;
    this.actionButton = actionButton;
  }
}
