/*
 * Binds the views of an area-code and gender profile screen to an AreaCodeViewModel and sends
 * their clicks back to it. The secondary constructor collects 21 views into an array, and the
 * superclass and init take them from fixed positions; init then clears their tags, builds eight
 * ClickListeners and calls invalidateAll. Every change is recorded as a bit in mDirtyFlags:
 * LiveData changes set bits through onFieldChange, a new view model sets 0x800 in setVariable, and
 * a full refresh sets 0x1000. executeBindings takes and clears those bits under the lock and
 * updates only the views whose bits are set, while onClick forwards each click to
 * viewModel.onViewClicked.
 */
package app.ui.binding

import android.content.Context
import android.util.SparseIntArray
import android.view.View
import android.widget.ScrollView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.binding.setHtmlText
import app.binding.setItems
import app.binding.setupLayoutManager
import app.ui.listener.ClickListener
import adapters.TextBindingAdapter
import com.tellania.app.R
import androidx.appcompat.content.res.AppCompatResources
import databinding.BindingUtil
import androidx.databinding.DataBindingComponent
import viewmodel.AreaCodeViewModel

/**
 * Each os index is the position mapBindings gave a view, so the superclass arguments and the
 * fields set in init must keep the same index-to-view pairing. For example, os[5] becomes
 * rootLayout and os[12] becomes recyclerView.
 */
class ProfileInfoBinding private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    os: Array<Any?>
) : RecruitSummaryBinding(
    bindingComponent,
    root,
    os[5] as ConstraintLayout,
    os[1] as AppCompatImageView,
    os[15] as AppCompatTextView,
    os[13] as AppCompatTextView,
    os[14] as AppCompatTextView,
    os[9] as ConstraintLayout,
    os[3] as AppCompatTextView,
    os[2] as AppCompatTextView,
    os[7] as AppCompatImageView,
    os[12] as RecyclerView,
    os[10] as AppCompatTextView,
    os[6] as AppCompatTextView,
    os[8] as AppCompatTextView
), ClickListener.ClickHandler {
    /**
     * Taken from os[11]; executeBindings fills it with areaCodeArrowIcon, not a profile image.
     */
    val ivProfileImage: AppCompatImageView
    /**
     * Taken from os[4]; it is hidden while genderSelected is true and shown otherwise.
     */
    val viewDivider: View
    /**
     * The eight callbacks each wrap this binding with an id from 1 to 8, and onClick receives that
     * id back; which view gets which id is set in executeBindings.
     */
    val clickCallback4: ClickListener
    val clickCallback5: ClickListener
    val clickCallback1: ClickListener
    val clickCallback7: ClickListener
    val clickCallback6: ClickListener
    val clickCallback2: ClickListener
    val clickCallback8: ClickListener
    val clickCallback3: ClickListener

    /**
     * Starting at -1 sets every bit, so hasPendingBindings is true from the start. Init then
     * replaces this with 0x1000 through invalidateAll.
     */
    var mDirtyFlags: Long = -1

    /**
     * Builds the view array with 21 slots; sViewIds supplies the layout ids for slots 16 to 20.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) :
            this(
                bindingComponent,
                root,
                BindingUtil.mapBindings(bindingComponent, root, 21, null, sViewIds)
            )

    /**
     * The callbacks are created before invalidateAll, so the first full binding, which needs
     * 0x1000, has listeners to attach.
     */
    init {
        rootLayout.tag = null
        iconView.tag = null
        textView1.tag = null
        textView2.tag = null
        textView3.tag = null
        contentLayout.tag = null
        textView4.tag = null
        textView5.tag = null
        imageView2.tag = null
        // The ScrollView at os[0] only has its tag cleared and is not kept in a field.
        os[0].let {
            (it as ScrollView).tag = null
        }
        ivProfileImage = os[11].let {
            (it as AppCompatImageView).apply {
                tag = null
            }
        }
        viewDivider = os[4].let {
            (it as View).apply {
                tag = null
            }
        }
        recyclerView.tag = null
        textView6.tag = null
        textView7.tag = null
        textView8.tag = null
        setRootTag(root)
        clickCallback4 = ClickListener(this, 4)
        clickCallback5 = ClickListener(this, 5)
        clickCallback1 = ClickListener(this, 1)
        clickCallback7 = ClickListener(this, 7)
        clickCallback6 = ClickListener(this, 6)
        clickCallback2 = ClickListener(this, 2)
        clickCallback8 = ClickListener(this, 8)
        clickCallback3 = ClickListener(this, 3)
        invalidateAll()
    }

    /**
     * 클릭 콜백을 뷰모델로 전달
     **/
    override fun onClick(sourceId: Int, view: View) {
        // Ids 1 to 8 all make the same call, so the view model tells the sources apart by the view
        // it receives. A null viewModel means the click is dropped, and any other id does nothing.
        when (sourceId) {
            1 -> {
                viewModel?.onViewClicked(view)
            }
            2 -> {
                viewModel?.onViewClicked(view)
            }
            3 -> {
                viewModel?.onViewClicked(view)
            }
            4 -> {
                viewModel?.onViewClicked(view)
            }
            5 -> {
                viewModel?.onViewClicked(view)
            }
            6 -> {
                viewModel?.onViewClicked(view)
            }
            7 -> {
                viewModel?.onViewClicked(view)
            }
            8 -> {
                viewModel?.onViewClicked(view)
            }
        }
    }

    /**
     * LiveData 형태로 관찰하고, UI에 바인딩하는 데이터 몰아서 처리하는 곳
     **/
    override fun executeBindings() {
        var dirtyFlags: Long
        // Copying and zeroing the flags in one locked step means a change that arrives during this
        // pass sets a new bit and is bound on the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val viewModel = viewModel

        // Each value has a mask made of its own LiveData bit, 0x800 for a new view model and
        // 0x1000 for a full refresh. Here 0x1801 = 0x1000 | 0x800 | 0x1, where 0x1 is set by
        // onFieldChange for local id 0.
        val areaCodeTextColor = if ((dirtyFlags and 0x1801L) != 0L) {
            val liveData = viewModel?.areaCodeTextColor
            // Registering under local id 0 makes this LiveData report its changes to onFieldChange
            // as localFieldId 0.
            updateLiveDataRegistration(0, liveData)
            BindingUtil.unboxInt(liveData?.value)
        } else 0

        // The adapter is a plain property, not LiveData, so it is read again only for a full
        // refresh or a new view model (0x1800).
        val areaCodeAdapter = if ((dirtyFlags and 0x1800L) != 0L && viewModel != null) {
            viewModel.areaCodeAdapter
        } else null

        val areaCodeItems = if ((dirtyFlags and 0x1802L) != 0L) {
            val liveData = viewModel?.areaCodes
            updateLiveDataRegistration(1, liveData)
            liveData?.value
        } else null

        val maleChecked: Boolean
        val maleTextColor: Int
        // textView5 gets the t_gray_900 color when maleChecked is true and t_gray_600 when it is
        // false. The color is resolved against textView5.
        if ((dirtyFlags and 0x1804L) != 0L) {
            val liveData = viewModel?.maleChecked
            updateLiveDataRegistration(2, liveData)
            maleChecked = BindingUtil.unboxBoolean(liveData?.value)
            dirtyFlags = dirtyFlags or if (maleChecked) 0x40000L else 0x20000L
            maleTextColor = if (maleChecked) {
                BindingUtil.colorFromResource(R.color.t_gray_900, textView5)
            } else {
                BindingUtil.colorFromResource(R.color.t_gray_600, textView5)
            }
        } else {
            maleTextColor = 0
            maleChecked = false
        }

        val countArrowIcon = if ((dirtyFlags and 0x1808L) != 0L) {
            val liveData = viewModel?.countArrowIcon
            updateLiveDataRegistration(3, liveData)
            liveData?.value
        } else null

        val femaleChecked: Boolean
        val femaleTextColor: Int
        // This is the same scheme for textView4, with bit 0x10 from local id 4.
        if ((dirtyFlags and 0x1810L) != 0L) {
            val liveData = viewModel?.femaleChecked
            updateLiveDataRegistration(4, liveData)
            femaleChecked = BindingUtil.unboxBoolean(liveData?.value)
            dirtyFlags = dirtyFlags or if (femaleChecked) 0x100000L else 0x80000L
            femaleTextColor = if (femaleChecked) {
                BindingUtil.colorFromResource(R.color.t_gray_900, textView4)
            } else {
                BindingUtil.colorFromResource(R.color.t_gray_600, textView4)
            }
        } else {
            femaleChecked = false
            femaleTextColor = 0
        }

        val areaCodeText = if ((dirtyFlags and 0x1820L) != 0L) {
            val liveData = viewModel?.areaCodeText
            updateLiveDataRegistration(5, liveData)
            liveData?.value
        } else null

        // If only genderSelected changed, onFieldChange set 0x40 alone. 0x40 & 0x1840 is nonzero,
        // so this block runs, while 0x40 & 0x1801 is zero, so the area-code color is skipped.
        val dividerVisibility = if ((dirtyFlags and 0x1840L) != 0L) {
            val liveData = viewModel?.genderSelected
            updateLiveDataRegistration(6, liveData)
            val genderSelected = BindingUtil.unboxBoolean(liveData?.value)
            dirtyFlags = dirtyFlags or if (genderSelected) 0x4000L else 0x2000L
            if (genderSelected) View.GONE else View.VISIBLE
        } else 0

        val countTextColor = if ((dirtyFlags and 0x1880L) != 0L) {
            val liveData = viewModel?.countTextColor
            updateLiveDataRegistration(7, liveData)
            BindingUtil.unboxInt(liveData?.value)
        } else 0

        val countText = if ((dirtyFlags and 0x1900L) != 0L) {
            val liveData = viewModel?.countText
            updateLiveDataRegistration(8, liveData)
            liveData?.value
        } else null

        // nextEnabled true gives primary_500_bg, and false gives gray_300_bg. Both are loaded
        // through AppCompatResources with textView2's context.
        val saveButtonBackground = if ((dirtyFlags and 0x1a00L) != 0L) {
            val liveData = viewModel?.nextEnabled
            updateLiveDataRegistration(9, liveData)
            val saveEnabled = BindingUtil.unboxBoolean(liveData?.value)
            dirtyFlags = dirtyFlags or if (saveEnabled) 0x10000L else 0x8000L
            val context: Context
            val backgroundRes: Int
            if (saveEnabled) {
                context = textView2.context
                backgroundRes = R.drawable.primary_500_bg
            } else {
                context = textView2.context
                backgroundRes = R.drawable.gray_300_bg
            }
            AppCompatResources.getDrawable(context, backgroundRes)
        } else null

        // 0x1c00 = 0x1000 | 0x800 | 0x400, where 0x400 is local id 10.
        val areaCodeArrowIcon = if ((dirtyFlags and 0x1c00L) != 0L) {
            val liveData = viewModel?.areaCodeArrowIcon
            updateLiveDataRegistration(10, liveData)
            liveData?.value
        } else null

        // 전체 갱신 시에만 클릭 리스너 설정
        if ((dirtyFlags and 0x1000L) != 0L) {
            // The listeners do not depend on the view model, so a new view model (0x800 alone)
            // leaves them in place.
            rootLayout.setOnClickListener(clickCallback4)
            iconView.setOnClickListener(clickCallback1)
            textView1.setOnClickListener(clickCallback8)
            textView2.setOnClickListener(clickCallback6)
            textView3.setOnClickListener(clickCallback7)
            contentLayout.setOnClickListener(clickCallback5)
            textView4.setOnClickListener(clickCallback3)
            textView5.setOnClickListener(clickCallback2)
        }

        // Each write uses the same mask as the step that computed its value, so the fallback 0 or
        // null set for skipped values is never written to a view.
        if ((dirtyFlags and 0x1a00L) != 0L) {
            textView2.background = saveButtonBackground
        }
        if ((dirtyFlags and 0x1810L) != 0L) {
            textView4.setTextColor(femaleTextColor)
            textView4.isSelected = femaleChecked
        }
        if ((dirtyFlags and 0x1804L) != 0L) {
            textView5.setTextColor(maleTextColor)
            textView5.isSelected = maleChecked
        }

        if ((dirtyFlags and 0x1808L) != 0L) {
            imageView2.setImageDrawable(countArrowIcon)
        }
        if ((dirtyFlags and 0x1c00L) != 0L) {
            ivProfileImage.setImageDrawable(areaCodeArrowIcon)
        }
        if ((dirtyFlags and 0x1840L) != 0L) {
            viewDivider.visibility = dividerVisibility
        }

        // When the view model changes, both 0x1802 and 0x1800 match, so the items are set before
        // the layout manager and adapter.
        if ((dirtyFlags and 0x1802L) != 0L) {
            setItems(recyclerView, areaCodeItems)
        }
        if ((dirtyFlags and 0x1800L) != 0L) {
            setupLayoutManager(recyclerView, areaCodeAdapter, 6, 0)
        }
        if ((dirtyFlags and 0x1801L) != 0L) {
            textView6.setTextColor(areaCodeTextColor)
        }
        if ((dirtyFlags and 0x1900L) != 0L) {
            TextBindingAdapter.setText(textView7, countText)
        }
        if ((dirtyFlags and 0x1880L) != 0L) {
            textView7.setTextColor(countTextColor)
        }
        if ((dirtyFlags and 0x1820L) != 0L) {
            setHtmlText(textView8, areaCodeText)
        }
    }

    /**
     * Returns true from construction until the first executeBindings clears the flags, and after
     * any later change sets a bit.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    /**
     * Assigning instead of OR-ing drops any pending bits. Nothing is lost, because 0x1000 is part
     * of every mask in executeBindings.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1000L
        }
        requestRebind()
    }

    /**
     * localFieldId n sets bit 1 shl n, matching the ids passed to updateLiveDataRegistration. For
     * example, id 9 (nextEnabled) sets 0x200, which the 0x1a00 mask picks up. Only fieldId 0
     * counts, and the method returns true only when it set a bit.
     */
    override fun onFieldChange(localFieldId: Int, fieldId: Int, `object`: Any?): Boolean {
        when (localFieldId) {
            0 -> {
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x1L
                    }
                    return true
                }
                return false
            }
            1 -> {
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x2L
                    }
                    return true
                }
                return false
            }
            2 -> {
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x4L
                    }
                    return true
                }
                return false
            }
            3 -> {
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x8L
                    }
                    return true
                }
                return false
            }
            4 -> {
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x10L
                    }
                    return true
                }
                return false
            }
            5 -> {
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x20L
                    }
                    return true
                }
                return false
            }
            6 -> {
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x40L
                    }
                    return true
                }
                return false
            }
            7 -> {
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x80L
                    }
                    return true
                }
                return false
            }
            8 -> {
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x100L
                    }
                    return true
                }
                return false
            }
            9 -> {
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x200L
                    }
                    return true
                }
                return false
            }
            10 -> {
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x400L
                    }
                    return true
                }
                return false
            }
        }
        return false
    }

    /**
     * Only variableId 61 is accepted; any other id returns false with nothing changed. Because of
     * the `as` cast, a value of another type throws ClassCastException before any flag is set.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when (variableId) {
            61 -> {
                viewModel = variable as AreaCodeViewModel?
                synchronized(this) {
                    // 0x800 is part of every mask, so all values are read again and every LiveData
                    // registration moves to the new model's LiveData. Click listeners stay,
                    // because 0x1000 is not set.
                    mDirtyFlags = mDirtyFlags or 0x800L
                }
                notifyPropertyChanged(61)
                requestRebind()
            }
            else -> return false
        }
        return true
    }

    companion object {
        /**
         * Maps five layout ids to array slots 16 to 20 for mapBindings; this class reads only
         * slots 0 to 15.
         */
        @JvmField
        val sViewIds = SparseIntArray()

        init {
            sViewIds.put(R.id.iv_title_logo, 16)
            sViewIds.put(R.id.tv_info_gender, 17)
            sViewIds.put(R.id.gender_layout, 18)
            sViewIds.put(R.id.tv_info_age, 19)
            sViewIds.put(R.id.tv_info_location, 20)
        }
    }

}
