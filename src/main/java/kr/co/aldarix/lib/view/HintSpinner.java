/*
 * Spinner that opens its dropdown only when it holds more than one item, and reports position 0 as
 * selected while that dropdown is being opened.
 */
package kr.co.aldarix.lib.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.Spinner;

public class HintSpinner extends Spinner {

	private boolean mToggleFlag = true;

	public HintSpinner(Context context) {
		super(context);
	}

	public HintSpinner(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public HintSpinner(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@TargetApi(11)
	public HintSpinner(Context context, AttributeSet attrs, int defStyle, int mode) {
		super(context, attrs, defStyle, mode);
	}

	// While the dropdown is being opened, report position 0 so no item appears preselected
	@Override
	public int getSelectedItemPosition() {
		return !mToggleFlag ? 0 : super.getSelectedItemPosition();
	}

	@Override
	public boolean performClick() {
		boolean handled = false;
		// With zero or one item the click is swallowed and false is returned, so no dropdown
		// opens.
		if (getCount() > 1) {
			mToggleFlag = false;
			handled = super.performClick();
			// Restoring the flag right after the super call limits the position 0 substitution to
			// that call; afterwards the real selection is reported again.
			mToggleFlag = true;
		}

		return handled;
	}
}
