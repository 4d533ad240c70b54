package com.tellania.app.ui.map.view

import androidx.databinding.DataBindingUtil
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewTreeObserver
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.ScrollChipsBinding
import com.tellania.app.R

class MapPageListView : ConstraintLayout, ViewTreeObserver.OnScrollChangedListener {
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0)

    val binding = DataBindingUtil.inflate(
        LayoutInflater.from(context),
        R.layout.view_map_page_list,
        this,
        true
    ) as ScrollChipsBinding

    var isScrollable = false

    /**
     * enabled stays true while the page list can still scroll toward positive x, and turns false at
     * that end.
     */
    override fun onScrollChanged() {
        binding.setEnabled(binding.scrollView.canScrollHorizontally(1))
    }
}
