/*
 * Abstract binding for a row made of an icon, a label and a constraint-layout root, carrying an
 * AlarmGroup model and two int values. Unlike the other bindings, its constructor takes the
 * component last. It still passes the root, 1 and the component to the superclass.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.alarm.model.AlarmGroup;

import androidx.databinding.DataBindingComponent;

public abstract class ItemRowBinding extends databinding.BindingUtil {
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView icon;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView label;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout root;
    public AlarmGroup model;
    public int lastIndex;
    public int count;

    /**
     * Arguments arrive as root, the three views, then the component. The superclass call reorders
     * them to root, 1, component.
     */
    public ItemRowBinding(View _root
        , androidx.appcompat.widget.AppCompatImageView icon
        , androidx.appcompat.widget.AppCompatTextView label
        , androidx.constraintlayout.widget.ConstraintLayout root
        , DataBindingComponent _bindingComponent
    ) {
        super(_root, 1, _bindingComponent);
        this.icon = icon;
        this.label = label;
        this.root = root;
    }
    /**
     * setStatus and setBadge take ints, matching the int fields lastIndex and count. Which field
     * each setter fills is left to the subclass.
     */
    public abstract void setModel(AlarmGroup Model);
    public abstract void setStatus(int Status);
    public abstract void setBadge(int Badge);
}
