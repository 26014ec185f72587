/*
 * Keeps final references to a loading card's icon, texts and progress indicator, plus a protected
 * progress model slot that nothing here assigns; the class is abstract, so binding comes from a
 * subclass.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.progressindicator.LinearProgressIndicator;

public abstract class LoadingItemBinding extends ViewDataBinding {
    // views
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final TextView subtitleText;
    @Nullable
    public final LinearProgressIndicator progressIndicator;
    @NonNull
    public final TextView messageText;
    @NonNull
    public final TextView titleText;
    // variables
    protected com.bradefen.ui.commonViews.BatteryLevelCardViewModel mProgressModel;
    protected LoadingItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView iconView
        , LinearProgressIndicator progressIndicator
        , TextView titleText
        , TextView subtitleText
        , TextView messageText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.progressIndicator = progressIndicator;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.messageText = messageText;
    }
}
