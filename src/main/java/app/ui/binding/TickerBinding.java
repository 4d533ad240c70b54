/*
 * Abstract binding that holds a root ConstraintLayout, a label TextView and a TickerView, plus a
 * public, mutable SearchConditionViewModel field named tickerState. A concrete subclass implements
 * setTickerState, so how that model reaches the ticker is decided there.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.robinhood.ticker.TickerView;
import androidx.databinding.DataBindingComponent;
import databinding.ViewDataBinding;
import app.code.viewmodel.SearchConditionViewModel;

public abstract class TickerBinding extends ViewDataBinding {
    @NonNull
    public final TextView labelText;
    @NonNull
    public final ConstraintLayout rootLayout;
    public SearchConditionViewModel tickerState;
    @NonNull
    public final TickerView tickerView;

    public TickerBinding(DataBindingComponent _bindingComponent, View _root,
            ConstraintLayout rootLayout, TextView labelText, TickerView tickerView) {
        super(_root, 3, _bindingComponent);
        this.rootLayout = rootLayout;
        this.labelText = labelText;
        this.tickerView = tickerView;
    }

    public abstract void setTickerState(SearchConditionViewModel tickerState);
}
