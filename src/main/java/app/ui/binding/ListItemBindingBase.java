/*
 * Abstract base binding for a list row with two image views and seven text views, handed in by a
 * subclass that has already looked them up. Three variables sit beside them: the pin detail item,
 * a sort index and a slot listener, each with an abstract setter left to subclasses. No observed
 * local fields are declared at this level.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import callback.SlotListener;
import databinding.BindingUtil;
import androidx.databinding.DataBindingComponent;
import quaremex.QuareMexPinDetailItem;

public abstract class ListItemBindingBase extends BindingUtil {

    @NonNull
    public final AppCompatImageView imageFirst;
    @NonNull
    public final AppCompatImageView imageSecond;
    @NonNull
    public final AppCompatTextView textFirst;
    @NonNull
    public final AppCompatTextView textSecond;
    @NonNull
    public final AppCompatTextView textThird;
    @NonNull
    public final AppCompatTextView textFourth;
    @NonNull
    public final AppCompatTextView textFifth;
    @NonNull
    public final AppCompatTextView textSixth;
    @NonNull
    public final AppCompatTextView textSeventh;

    public QuareMexPinDetailItem detailItem;
    /**
     * Boxed Integer, so it stays null until a subclass sets it.
     */
    public Integer sortIndex;
    public SlotListener jobItem;

    public ListItemBindingBase(DataBindingComponent component, final View root,
                               final AppCompatImageView imageFirst,
                               final AppCompatImageView imageSecond,
                               final AppCompatTextView textFirst,
                               final AppCompatTextView textSecond,
                               final AppCompatTextView textThird,
                               final AppCompatTextView textFourth,
                               final AppCompatTextView textFifth,
                               final AppCompatTextView textSixth,
                               final AppCompatTextView textSeventh) {
        super(root, 0, component);
        this.imageFirst = imageFirst;
        this.imageSecond = imageSecond;
        this.textFirst = textFirst;
        this.textSecond = textSecond;
        this.textThird = textThird;
        this.textFourth = textFourth;
        this.textFifth = textFifth;
        this.textSixth = textSixth;
        this.textSeventh = textSeventh;
    }

    /**
     * Each setter pairs with a field above: setSortIndex takes the sort number for sortIndex and
     * setJobItem the listener for jobItem.
     */
    public abstract void setDetailItem(QuareMexPinDetailItem detailItem);
    public abstract void setSortIndex(Integer sortNumber);
    public abstract void setJobItem(SlotListener listener);
}
