package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.bradefen.ui.dorveRel.DorveRelForm;

/**
 * Base binding holding a DorveRelForm for subclasses to bind.
 */
public abstract class DorveRelBaseBinding extends ViewDataBinding {

    protected DorveRelForm dorveRelView;

    protected DorveRelBaseBinding(Object local_component, View view, int localFieldCount) {
        super(local_component, view, localFieldCount);
    }
}
