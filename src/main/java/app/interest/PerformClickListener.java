package app.interest;

import android.view.View;

import app.ui.binding.AbstractMapBinding;

public final class PerformClickListener implements View.OnClickListener {
    public final QuareMexFragment owner;

    public PerformClickListener(QuareMexFragment owner) { this.owner = owner; }

    /**
     * Forwards the click to the info panel's icon (its toggle), running that view's own click handler.
     */
    @Override public void onClick(View v) {
        ((AbstractMapBinding) owner.getBinding()).infoPanel.iconView.performClick();
    }
}
