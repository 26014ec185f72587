/*
 * Holds two selectable cards, each with an icon and a label, as public final fields, plus a
 * protected VoiceAssistantSelectionViewModel slot that subclasses fill and bind against.
 */
package app.ui.binding;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;
import com.bradefen.ui.voiceAssistant.VoiceAssistantSelectionViewModel;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

@SuppressLint("RestrictedApi")
public abstract class VoiceAssistantSelectionBindingBase extends ViewDataBinding {

    @NonNull
    public final MaterialCardView firstCard;


    @NonNull
    public final ImageView firstIcon;
    @NonNull
    public final MaterialCardView secondCard;
    @NonNull
    public final ImageView secondIcon;
    @NonNull
    public final TextView firstLabel;
    @NonNull
    public final TextView secondLabel;

    protected VoiceAssistantSelectionViewModel viewModel;


    /**
     * All six views come from the subclass already inflated and are assigned once. Only the field
     * count goes to ViewDataBinding, which uses it to size the set of observable slots a subclass
     * can register.
     */
    protected VoiceAssistantSelectionBindingBase(Object _bindingComponent, View _root, int _localFieldCount, MaterialCardView firstCard, ImageView firstIcon, MaterialCardView secondCard, ImageView secondIcon, TextView firstLabel, TextView secondLabel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstCard = firstCard;


        this.firstIcon = firstIcon;
        this.secondCard = secondCard;
        this.secondIcon = secondIcon;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
    }

}
