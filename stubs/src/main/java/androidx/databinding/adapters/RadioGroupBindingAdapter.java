// Stand-in for the unserved androidx data-binding adapters: checked button of a RadioGroup, one and two way.
package androidx.databinding.adapters;

import android.widget.RadioGroup;

import androidx.databinding.InverseBindingListener;

public class RadioGroupBindingAdapter {

    /** Checks the button with id unless it already is checked. */
    public static void setCheckedButton(RadioGroup view, int id) {
        if (id != view.getCheckedRadioButtonId()) {
            view.check(id);
        }
    }

    /** Calls listener, then checkedButtonAttrChanged, on each change of the checked button. */
    public static void setListeners(RadioGroup view, final RadioGroup.OnCheckedChangeListener listener,
            final InverseBindingListener checkedButtonAttrChanged) {
        if (checkedButtonAttrChanged == null) {
            view.setOnCheckedChangeListener(listener);
        } else {
            view.setOnCheckedChangeListener((group, checkedId) -> {
                if (listener != null) {
                    listener.onCheckedChanged(group, checkedId);
                }
                checkedButtonAttrChanged.onChange();
            });
        }
    }
}
