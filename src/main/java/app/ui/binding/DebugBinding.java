/*
 * Abstract binding base for a debug screen that holds twelve buttons and a DebugViewModel field
 * for subclasses; its constructor only stores the buttons and passes the observable slot count to
 * ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

import com.bradefen.ui.debug.DebugViewModel;

public abstract class DebugBinding extends ViewDataBinding {

    public final Button firstButton;
    public final Button secondButton;
    public final Button thirdButton;
    public final Button fourthButton;
    public final Button fifthButton;
    public final Button sixthButton;
    public final Button seventhButton;
    public final Button eighthButton;
    public final Button ninthButton;
    public final Button tenthButton;
    public final Button eleventhButton;
    public final Button twelfthButton;
    /**
     * Not assigned in this class; it stays null until a subclass sets it.
     */
    protected DebugViewModel viewModel;

    protected DebugBinding(Object bindingComponent, View root, int localFieldCount, Button firstButton, Button secondButton, Button thirdButton, Button fourthButton, Button fifthButton, Button sixthButton, Button seventhButton, Button eighthButton, Button ninthButton, Button tenthButton, Button eleventhButton, Button twelfthButton) {
        // localFieldCount sizes ViewDataBinding's table of observable registrations used by
        // subclasses.
        super(bindingComponent, root, localFieldCount);
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
        this.fourthButton = fourthButton;
        this.fifthButton = fifthButton;
        this.sixthButton = sixthButton;
        this.seventhButton = seventhButton;
        this.eighthButton = eighthButton;
        this.ninthButton = ninthButton;
        this.tenthButton = tenthButton;
        this.eleventhButton = eleventhButton;
        this.twelfthButton = twelfthButton;
    }
}
