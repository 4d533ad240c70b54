/*
 * Keeps an alarm settings screen in step with the view model held in mItem. Eleven LiveData slots,
 * the item variable and a full refresh each own one bit in mDirtyFlags. onFieldChange and
 * setVariable only set bits and ask for a rebind. executeBindings later takes and clears the bits
 * under the object lock, re-reads and re-registers just the marked LiveData, and pushes values to
 * the views under the same masks. Nine ClickListener objects, attached on a full refresh, send
 * each click back through onClick to the item's onViewClicked.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;

import com.tellania.app.R;

import androidx.databinding.DataBindingComponent;

public final class AlarmSettingsBinding extends ProfileBinding implements app.ui.listener.ClickListener.ClickHandler {

    /**
     * Maps six layout ids to slots 18 to 23 of the binding array; the public constructor passes 24
     * as the slot count, so index 23 is the last slot.
     */
    public static final android.util.SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new android.util.SparseIntArray();
        viewsWithIds.put(R.id.clZAlbaAlarm, 18);
        viewsWithIds.put(R.id.atvZAlbaAlarmLabel, 19);
        viewsWithIds.put(R.id.clZAlbaDoNotDisturb, 20);
        viewsWithIds.put(R.id.atvZAlbaDoNotDisturb, 21);
        viewsWithIds.put(R.id.clZAlbaDoNotDisturbTime, 22);
        viewsWithIds.put(R.id.clAlarmOffBetween, 23);
    }
    /**
     * Bit layout: 0x1 to 0x400 are LiveData slots 0 to 10, 0x800 is the item variable and 0x1000
     * is a full refresh, so 0x1fff covers all thirteen bits. The initial -1 is replaced by 0x1000
     * when the constructor calls invalidateAll.
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView alarmIcon;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout doNotDisturbLayout;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout alarmLayout;
    @NonNull
    public final androidx.appcompat.widget.AppCompatToggleButton alarmToggle;
    @NonNull
    public final androidx.appcompat.widget.AppCompatToggleButton doNotDisturbToggle;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView summaryText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView arrowIcon;
    // listeners
    public final app.ui.listener.ClickListener mCallback5;
    public final app.ui.listener.ClickListener mCallback1;
    public final app.ui.listener.ClickListener mCallback9;
    public final app.ui.listener.ClickListener mCallback6;
    public final app.ui.listener.ClickListener mCallback2;
    public final app.ui.listener.ClickListener mCallback7;
    public final app.ui.listener.ClickListener mCallback3;
    public final app.ui.listener.ClickListener mCallback4;
    public final app.ui.listener.ClickListener mCallback8;

    /**
     * mapBindings collects the views into a 24-slot array, which the private constructor then
     * splits between ProfileBinding's fields and this class's own fields.
     */
    public AlarmSettingsBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, null, viewsWithIds));
    }
    private AlarmSettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view type at its slot, or construction fails here with a
        // ClassCastException.
        super(bindingComponent, root
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[17]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            );
        // Every bound view has its tag cleared before setRootTag(root) is called.
        this.imageView1.setTag(null);
        this.imageView2.setTag(null);
        this.imageView3.setTag(null);
        this.imageView4.setTag(null);
        this.titleText.setTag(null);
        this.layout1.setTag(null);
        this.layout2.setTag(null);
        this.layout3.setTag(null);
        this.layout4.setTag(null);
        this.layout5.setTag(null);
        this.layout6.setTag(null);
        // Views owned by this class come from slots 12, 14, 16, 3, 6, 8 and 9.
        this.alarmIcon = (androidx.appcompat.widget.AppCompatImageView) bindings[12];
        this.alarmIcon.setTag(null);
        this.doNotDisturbLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[14];
        this.doNotDisturbLayout.setTag(null);
        this.alarmLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[16];
        this.alarmLayout.setTag(null);
        this.alarmToggle = (androidx.appcompat.widget.AppCompatToggleButton) bindings[3];
        this.alarmToggle.setTag(null);
        this.doNotDisturbToggle = (androidx.appcompat.widget.AppCompatToggleButton) bindings[6];
        this.doNotDisturbToggle.setTag(null);
        this.summaryText = (androidx.appcompat.widget.AppCompatTextView) bindings[8];
        this.summaryText.setTag(null);
        this.arrowIcon = (androidx.appcompat.widget.AppCompatImageView) bindings[9];
        this.arrowIcon.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new app.ui.listener.ClickListener(this, 5);
        mCallback1 = new app.ui.listener.ClickListener(this, 1);
        mCallback9 = new app.ui.listener.ClickListener(this, 9);
        mCallback6 = new app.ui.listener.ClickListener(this, 6);
        mCallback2 = new app.ui.listener.ClickListener(this, 2);
        mCallback7 = new app.ui.listener.ClickListener(this, 7);
        mCallback3 = new app.ui.listener.ClickListener(this, 3);
        mCallback4 = new app.ui.listener.ClickListener(this, 4);
        mCallback8 = new app.ui.listener.ClickListener(this, 8);
        // Only bit 0x1000 is set here, but every read mask includes it, so the first pass reads
        // every LiveData and sets every view.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1000L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (61 == variableId) {
            this.mItem = (app.tellania.albamonz.AlarmSettingViewModel) variable;
            synchronized(this) {
                mDirtyFlags |= 0x800L;
            }
            notifyPropertyChanged(61);
            requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        switch (localFieldId) {
            case 0 :
                return onChangeAppliedColorA6((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeEndTimeText1((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeAlarmOn2((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeApplyButtonImage3((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangeArrowImage4((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 5 :
                return onChangeIsDayEnabled5((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeBoxBackgroundImage6((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 7 :
                return onChangeTimeEnabled7((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 8 :
                return onChangeStartTimeText8((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeAlarmPush9((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 10 :
                return onChangeAlarmPush10((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    // field id 0 stands for a change of the whole value
    private boolean onChangeAppliedColorA6(androidx.lifecycle.LiveData<java.lang.String> ItemAppliedColorA, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEndTimeText1(androidx.lifecycle.LiveData<java.lang.String> ItemEndTimeText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAlarmOn2(androidx.lifecycle.LiveData<java.lang.Boolean> ItemIsAlarmOn, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeApplyButtonImage3(androidx.lifecycle.LiveData<java.lang.Integer> ItemApplyButtonImage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeArrowImage4(androidx.lifecycle.LiveData<java.lang.Integer> ItemArrowImage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIsDayEnabled5(androidx.lifecycle.LiveData<java.lang.Boolean> ItemIsDayEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBoxBackgroundImage6(androidx.lifecycle.LiveData<java.lang.Integer> ItemBoxBackgroundImage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTimeEnabled7(androidx.lifecycle.LiveData<java.lang.Boolean> ItemIsTimeEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStartTimeText8(androidx.lifecycle.LiveData<java.lang.String> ItemStartTimeText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slots 9 and 10 both observe item.isNotifyOn(). Bit 0x200 drives the checked state of
     * doNotDisturbToggle, and bit 0x400 drives the enabled state of layout2 and layout3.
     */
    private boolean onChangeAlarmPush9(androidx.lifecycle.LiveData<java.lang.Boolean> ItemIsNotifyOn, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAlarmPush10(androidx.lifecycle.LiveData<java.lang.Boolean> ItemIsNotifyOn, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        // The flags are copied and zeroed under the lock, so a change that arrives during this
        // pass sets fresh bits for the next pass and is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These locals keep null or false unless their read block runs. Each view update below
        // uses exactly the same mask as the block that fills its local, so no update reads a local
        // whose block was skipped.
        java.lang.String itemAppliedColorAGet = null;
        java.lang.String itemEndTimeTextGet = null;
        boolean itemIsNotifyOnBoolean = false;
        boolean itemIsAlarmOnBoolean = false;
        boolean itemIsNotifyOnBoolean1 = false;
        app.tellania.albamonz.AlarmSettingViewModel item = mItem;
        java.lang.Integer itemApplyButtonImageGet = null;
        boolean itemIsDayEnabledBoolean = false;
        java.lang.String itemStartTimeTextGet = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> itemAppliedColorA = null;
        java.lang.Integer itemBoxBackgroundImageGet = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> itemApplyButtonImage = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> itemEndTimeText = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> itemIsAlarmOn = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> itemArrowImage = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> itemIsDayEnabled = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> itemBoxBackgroundImage = null;
        java.lang.Integer itemArrowImageGet = null;
        boolean itemIsTimeEnabledBoolean = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> itemIsTimeEnabled = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> itemStartTimeText = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> itemIsNotifyOn = null;

        // 0x1fff is the union of all thirteen bits, so this outer test passes whenever any flag is
        // set.
        if ((dirtyFlags & 0x1fffL) != 0) {


            // Each read mask is the slot's bit plus 0x800 and 0x1000. For example, 0x1801 re-reads
            // appliedColorA when slot 0 fired, when the item changed or when a full refresh was
            // requested.
            if ((dirtyFlags & 0x1801L) != 0) {

                    if (item != null) {
                        // read item.appliedColorA
                        itemAppliedColorA = item.getApplyTextColor();
                    }
                    // This is called with whatever the current item returns, which is null when
                    // item is null, so slot 0 follows the item's present LiveData.
                    updateLiveDataRegistration(0, itemAppliedColorA);


                    if (itemAppliedColorA != null) {
                        // read item.appliedColorA.getValue()
                        itemAppliedColorAGet = itemAppliedColorA.getValue();
                    }
            }
            if ((dirtyFlags & 0x1802L) != 0) {

                    if (item != null) {
                        // read item.endTimeText
                        itemEndTimeText = item.getEndTimeText();
                    }
                    updateLiveDataRegistration(1, itemEndTimeText);


                    if (itemEndTimeText != null) {
                        // read item.endTimeText.getValue()
                        itemEndTimeTextGet = itemEndTimeText.getValue();
                    }
            }
            if ((dirtyFlags & 0x1804L) != 0) {

                    if (item != null) {
                        // read item.isAlarmOn
                        itemIsAlarmOn = item.isAlarmOn();
                    }
                    // With a null item, itemIsAlarmOn stays null and null is what gets passed to
                    // safeUnbox.
                    updateLiveDataRegistration(2, itemIsAlarmOn);

                // read item.isAlarmOn.getValue()
                itemIsAlarmOnBoolean = safeUnbox(itemIsAlarmOn != null ? itemIsAlarmOn.getValue() : null);
            }
            if ((dirtyFlags & 0x1808L) != 0) {

                    if (item != null) {
                        // read item.applyButtonImage
                        itemApplyButtonImage = item.getApplyButtonImage();
                    }
                    updateLiveDataRegistration(3, itemApplyButtonImage);


                    if (itemApplyButtonImage != null) {
                        // read item.applyButtonImage.getValue()
                        itemApplyButtonImageGet = itemApplyButtonImage.getValue();
                    }
            }
            if ((dirtyFlags & 0x1810L) != 0) {

                    if (item != null) {
                        // read item.arrowImage
                        itemArrowImage = item.getArrowImage();
                    }
                    updateLiveDataRegistration(4, itemArrowImage);


                    if (itemArrowImage != null) {
                        // read item.arrowImage.getValue()
                        itemArrowImageGet = itemArrowImage.getValue();
                    }
            }
            if ((dirtyFlags & 0x1820L) != 0) {

                    if (item != null) {
                        // read item.isDayEnabled
                        itemIsDayEnabled = item.isDayEnabled();
                    }
                    updateLiveDataRegistration(5, itemIsDayEnabled);

                // read item.isDayEnabled.getValue()
                itemIsDayEnabledBoolean = safeUnbox(itemIsDayEnabled != null ? itemIsDayEnabled.getValue() : null);
            }
            if ((dirtyFlags & 0x1840L) != 0) {

                    if (item != null) {
                        // read item.boxBackgroundImage
                        itemBoxBackgroundImage = item.getBoxBackgroundImage();
                    }
                    updateLiveDataRegistration(6, itemBoxBackgroundImage);


                    if (itemBoxBackgroundImage != null) {
                        // read item.boxBackgroundImage.getValue()
                        itemBoxBackgroundImageGet = itemBoxBackgroundImage.getValue();
                    }
            }
            if ((dirtyFlags & 0x1880L) != 0) {

                    if (item != null) {
                        // read item.isTimeEnabled
                        itemIsTimeEnabled = item.isTimeEnabled();
                    }
                    updateLiveDataRegistration(7, itemIsTimeEnabled);

                // read item.isTimeEnabled.getValue()
                itemIsTimeEnabledBoolean = safeUnbox(itemIsTimeEnabled != null ? itemIsTimeEnabled.getValue() : null);
            }
            if ((dirtyFlags & 0x1900L) != 0) {

                    if (item != null) {
                        // read item.startTimeText
                        itemStartTimeText = item.getStartTimeText();
                    }
                    updateLiveDataRegistration(8, itemStartTimeText);


                    if (itemStartTimeText != null) {
                        // read item.startTimeText.getValue()
                        itemStartTimeTextGet = itemStartTimeText.getValue();
                    }
            }
            // This block and the next read the same isNotifyOn LiveData but register it in
            // different slots and fill different locals. A pass flagged by only one of the two
            // bits therefore updates only that bit's views.
            if ((dirtyFlags & 0x1a00L) != 0) {

                    if (item != null) {
                        // read item.isNotifyOn
                        itemIsNotifyOn = item.isNotifyOn();
                    }
                    updateLiveDataRegistration(9, itemIsNotifyOn);

                // read item.isNotifyOn.getValue()
                itemIsNotifyOnBoolean = safeUnbox(itemIsNotifyOn != null ? itemIsNotifyOn.getValue() : null);
            }
            if ((dirtyFlags & 0x1c00L) != 0) {

                    if (item != null) {
                        // read item.isNotifyOn
                        itemIsNotifyOn = item.isNotifyOn();
                    }
                    updateLiveDataRegistration(10, itemIsNotifyOn);

                // read item.isNotifyOn.getValue()
                itemIsNotifyOnBoolean1 = safeUnbox(itemIsNotifyOn != null ? itemIsNotifyOn.getValue() : null);
            }
        }
        // Listeners are attached only on a full refresh, not when the item changes, because
        // onClick reads mItem at click time rather than holding an item.
        if ((dirtyFlags & 0x1000L) != 0) {

            // Wiring by listener id: imageView1 3, imageView2 9, imageView3 1, imageView4 8,
            // layout2 6, layout3 5, layout4 4, layout5 2, layout6 7.
            this.imageView1.setOnClickListener(mCallback3);
            this.imageView2.setOnClickListener(mCallback9);
            this.imageView3.setOnClickListener(mCallback1);
            this.imageView4.setOnClickListener(mCallback8);
            this.layout2.setOnClickListener(mCallback6);
            this.layout3.setOnClickListener(mCallback5);
            this.layout4.setOnClickListener(mCallback4);
            this.layout5.setOnClickListener(mCallback2);
            this.layout6.setOnClickListener(mCallback7);
        }
        // titleText takes its text from endTimeText, while summaryText takes startTimeText further
        // down.
        if ((dirtyFlags & 0x1802L) != 0) {

            adapters.TextBindingAdapter.setText(this.titleText, itemEndTimeTextGet);
        }
        // titleText and summaryText get the same colour string, which comes from
        // item.getApplyTextColor().
        if ((dirtyFlags & 0x1801L) != 0) {

            app.binding.ViewBindingAdaptersKt.setTextColorHex(this.titleText, itemAppliedColorAGet);
            app.binding.ViewBindingAdaptersKt.setTextColorHex(this.summaryText, itemAppliedColorAGet);
        }
        // The enabled state of layout2 and layout3 follows slot 10's copy of isNotifyOn.
        if ((dirtyFlags & 0x1c00L) != 0) {

            app.binding.ViewBindingAdaptersKt.setViewEnabled(this.layout2, itemIsNotifyOnBoolean1);
            app.binding.ViewBindingAdaptersKt.setViewEnabled(this.layout3, itemIsNotifyOnBoolean1);
        }
        // layout2 and layout3 share boxBackgroundImage, which is passed on as null when the item
        // or its LiveData is missing.
        if ((dirtyFlags & 0x1840L) != 0) {

            app.binding.ViewBindingAdaptersKt.setBackgroundRes(this.layout2, itemBoxBackgroundImageGet);
            app.binding.ViewBindingAdaptersKt.setBackgroundRes(this.layout3, itemBoxBackgroundImageGet);
        }
        // Example: when isAlarmOn changes, onChangeAlarmOn2 sets 0x4. On the next pass, 0x4 &
        // 0x1804 is nonzero, so this block runs, while blocks whose masks lack 0x4 are skipped.
        if ((dirtyFlags & 0x1804L) != 0) {

            // isAlarmOn enables layout4 and layout6 and also sets the checked state of
            // alarmToggle.
            app.binding.ViewBindingAdaptersKt.setViewEnabled(this.layout4, itemIsAlarmOnBoolean);
            app.binding.ViewBindingAdaptersKt.setViewEnabled(this.layout6, itemIsAlarmOnBoolean);
            adapters.CheckedBindingAdapter.setChecked(this.alarmToggle, itemIsAlarmOnBoolean);
        }
        // layout6 takes its background from applyButtonImage; its enabled state is set in the
        // block above from isAlarmOn.
        if ((dirtyFlags & 0x1808L) != 0) {

            app.binding.ViewBindingAdaptersKt.setBackgroundRes(this.layout6, itemApplyButtonImageGet);
        }
        // alarmIcon and arrowIcon both show the same arrowImage resource.
        if ((dirtyFlags & 0x1810L) != 0) {

            app.binding.ViewBindingAdaptersKt.setImageRes(this.alarmIcon, itemArrowImageGet);
            app.binding.ViewBindingAdaptersKt.setImageRes(this.arrowIcon, itemArrowImageGet);
        }
        // The visibility of doNotDisturbLayout follows isTimeEnabled.
        if ((dirtyFlags & 0x1880L) != 0) {

            app.binding.ViewBindingAdaptersKt.setVisibleFlag(this.doNotDisturbLayout, itemIsTimeEnabledBoolean);
        }
        // The visibility of alarmLayout follows isDayEnabled.
        if ((dirtyFlags & 0x1820L) != 0) {

            app.binding.ViewBindingAdaptersKt.setVisibleFlag(this.alarmLayout, itemIsDayEnabledBoolean);
        }
        // The checked state of doNotDisturbToggle follows slot 9's copy of isNotifyOn.
        if ((dirtyFlags & 0x1a00L) != 0) {

            adapters.CheckedBindingAdapter.setChecked(this.doNotDisturbToggle, itemIsNotifyOnBoolean);
        }
        // summaryText takes its text from startTimeText; its colour was set above from
        // appliedColorA.
        if ((dirtyFlags & 0x1900L) != 0) {

            adapters.TextBindingAdapter.setText(this.summaryText, itemStartTimeTextGet);
        }
    }

    /**
     * All nine ids run the same steps: read mItem, do nothing if it is null, otherwise call
     * onViewClicked with the clicked view. The view model therefore tells the sources apart by
     * that view, not by sourceId.
     */
    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {
        // item != null
        boolean itemJavaLangObjectNull = false;
        // item
        app.ui.callback.WebViewToolbarViewModel item1 = null;



        // mItem is read at click time, so a click reaches whichever item was set last, even before
        // the next binding pass has run.
        switch(sourceId) {
            case 7: {
                // item
                item1 = mItem;
                // item != null
                itemJavaLangObjectNull = (item1) != (null);
                if (itemJavaLangObjectNull) {


                    item1.onViewClicked(callbackArg_0);
                }
                break;
            }
            case 4: {
                // item
                item1 = mItem;
                // item != null
                itemJavaLangObjectNull = (item1) != (null);
                if (itemJavaLangObjectNull) {


                    item1.onViewClicked(callbackArg_0);
                }
                break;
            }
            case 2: {
                // item
                item1 = mItem;
                // item != null
                itemJavaLangObjectNull = (item1) != (null);
                if (itemJavaLangObjectNull) {


                    item1.onViewClicked(callbackArg_0);
                }
                break;
            }
            case 3: {
                // item
                item1 = mItem;
                // item != null
                itemJavaLangObjectNull = (item1) != (null);
                if (itemJavaLangObjectNull) {


                    item1.onViewClicked(callbackArg_0);
                }
                break;
            }
            case 9: {
                // item
                item1 = mItem;
                // item != null
                itemJavaLangObjectNull = (item1) != (null);
                if (itemJavaLangObjectNull) {


                    item1.onViewClicked(callbackArg_0);
                }
                break;
            }
            case 5: {
                // item
                item1 = mItem;
                // item != null
                itemJavaLangObjectNull = (item1) != (null);
                if (itemJavaLangObjectNull) {


                    item1.onViewClicked(callbackArg_0);
                }
                break;
            }
            case 6: {
                // item
                item1 = mItem;
                // item != null
                itemJavaLangObjectNull = (item1) != (null);
                if (itemJavaLangObjectNull) {


                    item1.onViewClicked(callbackArg_0);
                }
                break;
            }
            case 1: {
                // item
                item1 = mItem;
                // item != null
                itemJavaLangObjectNull = (item1) != (null);
                if (itemJavaLangObjectNull) {


                    item1.onViewClicked(callbackArg_0);
                }
                break;
            }
            case 8: {
                // item
                item1 = mItem;
                // item != null
                itemJavaLangObjectNull = (item1) != (null);
                if (itemJavaLangObjectNull) {


                    item1.onViewClicked(callbackArg_0);
                }
                break;
            }
        }
    }
}
