/*
 * Holds a single constraint-layout root as a final field set in the constructor, plus a public
 * AlarmGroup field that no code here assigns.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.alarm.model.AlarmGroup;
import app.binding.base.BindingUtil;
import androidx.databinding.DataBindingComponent;

public abstract class ConstraintBaseBinding extends BindingUtil {


    @NonNull
    public final ConstraintLayout rootLayout;
    public AlarmGroup detailModel;

    public ConstraintBaseBinding(DataBindingComponent component, View view, ConstraintLayout rootNode) {
        super(view, 1, component);
        this.rootLayout = rootNode;
    }


}
