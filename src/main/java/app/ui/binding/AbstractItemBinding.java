/*
 * Holds the three views a list item layout exposes (a container and title and subtitle text views)
 * together with the MarkerItem and click listener the item shows. The views are fixed at
 * construction and marked non-null, while each subclass decides in bindItem how the given listener
 * is attached.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import databinding.ViewDataBinding;

import quaremex.MarkerItem;
import app.adapter.InterestDetailAdapter;

public abstract class AbstractItemBinding extends ViewDataBinding {
	public MarkerItem markerItem;
	public InterestDetailAdapter.InterestDetailClickListener selectedItem;
	
	@NonNull
	public final View container;
	@NonNull
	public final AppCompatTextView titleText;
	@NonNull
	public final AppCompatTextView subtitleText;
	
	/**
	 * Constructor storing the views of the layout.
	 *
	 * @param root             {@link View}
	 * @param bindingComponent {@link DataBindingComponent}
	 */
	public AbstractItemBinding( View root, View container, AppCompatTextView titleText, AppCompatTextView subtitleText, DataBindingComponent bindingComponent ) {
		super( root, 0, bindingComponent );
		this.container = container;
		this.titleText = titleText;
		this.subtitleText = subtitleText;
	}
	
	/**
	 * Takes the listener as a parameter; this class does not store it in selectedItem, so that
	 * field stays as a caller left it.
	 */
	public abstract void bindItem( InterestDetailAdapter.InterestDetailClickListener clickListener );
}
