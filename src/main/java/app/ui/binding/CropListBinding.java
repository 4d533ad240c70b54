/*
 * Binds a RecyclerView to a LoginViewModel: executeBindings passes the current value of the
 * model's list LiveData to setItems and passes the model's adapter to setupLayoutManager. Three
 * dirty bits drive it: 1 when the observed LiveData changes, 2 when setListModel replaces the
 * model, and 4 from invalidateAll. Setters and change callbacks only set bits and request a
 * rebind, and executeBindings does the work.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.tellania.app.R;

import java.util.ArrayList;

import app.binding.ViewBindingAdaptersKt;
import androidx.databinding.DataBindingComponent;
import app.login2.LoginViewModel;
import member.EncryptedText;
import app.usersave.ui.UserSaveAdapter;

public final class CropListBinding extends RecyclerListBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Bit field of pending changes, read and written only under the object's lock; zero means
     * there is nothing to rebind.
     */
    public long dirtyFlags;

    static {
        sViewsWithIds.put(R.id.tv_crop_title, 2);
    }

    public CropListBinding(DataBindingComponent component, View root, ConstraintLayout container, RecyclerView recyclerView) {
        super(component, root, container, recyclerView);
    }

    @Override
    public final void executeBindings() {
        long dirty;
        androidx.lifecycle.MutableLiveData<ArrayList<EncryptedText>> liveData;
        UserSaveAdapter userSaveAdapter;
        ArrayList<EncryptedText> arrayListValue;
        // The flags are copied and cleared under the lock, so a bit set by another thread during
        // this pass waits for the next pass instead of being lost.
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        LoginViewModel loginViewModel = this.mListModel;
        if ((dirty & 7) != 0) {
            if (loginViewModel != null) {
                liveData = loginViewModel.get_franchiseList();
            } else {
                liveData = null;
            }
            // The LiveData is registered under slot 0, the slot that onFieldChange routes to
            // onChange0, so its later emissions come back as bit 1.
            updateLiveDataRegistration(0, liveData);
            arrayListValue = liveData != null ? liveData.getValue() : null;
            // The adapter is read only when the model was replaced or everything was invalidated;
            // a bare list change (dirty 1) leaves it null and unused.
            if ((dirty & 6) != 0 && loginViewModel != null) {
                userSaveAdapter = loginViewModel.getSnsLoginHelper();
            } else {
                userSaveAdapter = null;
            }
        } else {
            userSaveAdapter = null;
            arrayListValue = null;
        }
        if ((dirty & 7) != 0) {
            ViewBindingAdaptersKt.setItems(this.recyclerView, arrayListValue);
        }
        // Example: an emission alone gives dirty 1, so 1 & 7 refreshes the items, while 1 & 6 is 0
        // and the layout manager is left as it was.
        if ((dirty & 6) != 0) {
            ViewBindingAdaptersKt.setupLayoutManager(this.recyclerView, userSaveAdapter, 0, 0);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        switch (localFieldId) {
            case 0:
                return onChange0((androidx.lifecycle.LiveData) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChange0(androidx.lifecycle.LiveData liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        if (61 != variableId) {
            return false;
        }
        setListModel((LoginViewModel) variable);
        return true;
    }

    @Override
    public final void setListModel(LoginViewModel listModel) {
        this.mListModel = listModel;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }
}
