/*
 * Holds two labels and a linear progress indicator, handed in by a subclass constructor and kept
 * in final public fields, with a MonitorValueViewModel reference.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.cards.MonitorValueViewModel;

import com.google.android.material.progressindicator.LinearProgressIndicator;

public abstract class ProgressLabelBinding extends ViewDataBinding {

    protected ProgressLabelBinding(Object _bindingComponent, View _root,
            int _localFieldCount, TextView labelTop,
            LinearProgressIndicator progressBar, TextView labelBottom) {
        super(_bindingComponent, _root, _localFieldCount);
        this.labelTop = labelTop;
        this.progressBar = progressBar;
        this.labelBottom = labelBottom;
    }

    public final TextView labelTop;

    public final LinearProgressIndicator progressBar;

    public final TextView labelBottom;

    /**
     * This class declares no setter for it, so it stays null until a subclass assigns it.
     */
    protected MonitorValueViewModel viewModel;
}
