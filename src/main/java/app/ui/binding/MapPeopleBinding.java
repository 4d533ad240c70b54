/*
 * Binds an AreaInfo to three text views: the area name, and two resource strings formatted with
 * the item's open and total resume count strings. setItem sets bit 0x1 and invalidateAll sets 0x2.
 * executeBindings treats both bits the same way and rewrites all three texts. No observable is
 * registered, so changes inside an AreaInfo appear only after setItem or invalidateAll.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.tellania.app.R;

import androidx.databinding.DataBindingComponent;
import adapters.TextBindingAdapter;
import quaremex.AreaInfo;

public final class MapPeopleBinding extends ThreeTextBinding {

    public MapPeopleBinding(DataBindingComponent bindingComponent, View root, AppCompatTextView firstText, AppCompatTextView secondText, AppCompatTextView thirdText) {
        // This constructor maps no views and does not call invalidateAll. dirtyFlags starts at 0,
        // so nothing is bound until setItem or invalidateAll is called.
        super(bindingComponent, root, firstText
            , secondText
            , thirdText);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // The full-rebind bit 0x2 and the item bit 0x1 together make up the mask 0x3
                // tested in executeBindings.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 3 is accepted, and it must be an AreaInfo.
        if (3 == variableId) {
            setItem((AreaInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setItem(AreaInfo Item) {
        this.item = Item;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        AreaInfo item = this.item;
        String androidStringMapPeoplePublicLabel = null;
        String androidStringMapPeopleAllLabel = null;
        String item_area_name = null;

        if ((dirtyFlags & 0x3L) != 0) {
                String itemDescription = null;
                String itemLabel = null;

                // itemDescription takes the open count string and itemLabel takes the total count
                // string. With a null item, the name stays null and both format calls get null as
                // their argument.
                if (item != null) {
                    // read item.areaName
                    item_area_name = item.getAreaName();
                    // read item.description
                    itemDescription = item.getResumeOpenCountStr();
                    // read item.label
                    itemLabel = item.getResumeTotalCountStr();
                }
                // read @string/map_people_public
                androidStringMapPeoplePublicLabel = secondText.getResources().getString(R.string.map_people_public, itemDescription);
                // read @string/map_people_all
                androidStringMapPeopleAllLabel = thirdText.getResources().getString(R.string.map_people_all, itemLabel);
        }


        // Uses the same mask as the read step, so the texts are written only when they were just
        // computed.
        if ((dirtyFlags & 0x3L) != 0) {
            TextBindingAdapter.setText(this.firstText, item_area_name);
            TextBindingAdapter.setText(this.secondText, androidStringMapPeoplePublicLabel);
            TextBindingAdapter.setText(this.thirdText, androidStringMapPeopleAllLabel);
        }
    }

    // dirty flag
    public long dirtyFlags;
}
