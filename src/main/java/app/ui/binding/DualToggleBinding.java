/*
 * Holds the views of a two-panel toggle layout, each set once in the constructor: a nested
 * GridBinding2 header, left and right constraint panels, and two toggle buttons. A public
 * AlarmToggleViewModel field is declared, but no code here assigns it.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatToggleButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.base.BindingUtil;
import androidx.databinding.DataBindingComponent;
import app.ui.viewmodel.AlarmToggleViewModel;

public abstract class DualToggleBinding extends BindingUtil {


    @NonNull
    public final GridBinding2 headerBinding;
    @NonNull
    public final ConstraintLayout leftPanel;
    @NonNull
    public final ConstraintLayout rightPanel;
    @NonNull
    public final AppCompatToggleButton firstToggle;
    @NonNull
    public final AppCompatToggleButton secondToggle;
    public AlarmToggleViewModel viewModel;

    /**
     * Arguments are stored in order: the left panel and button become leftPanel and firstToggle,
     * and the right ones become rightPanel and secondToggle.
     */
    public DualToggleBinding(DataBindingComponent component, View view
            , GridBinding2 topFrame, ConstraintLayout leftJack, ConstraintLayout rightJack
            , AppCompatToggleButton leftBtn, AppCompatToggleButton rightBtn) {
        super(view, 3, component);
        this.headerBinding = topFrame;
        this.leftPanel = leftJack;
        this.rightPanel = rightJack;
        this.firstToggle = leftBtn;
        this.secondToggle = rightBtn;
    }

}
