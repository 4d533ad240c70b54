package com.tellania.app.ui.common.custom_view

import android.content.Context
import android.util.AttributeSet
import androidx.viewpager.widget.ViewPager

/**
 * The ViewPager of the tabbed code-select screen (fragment_code_select_default_tab); its users set
 * its adapter and page like any ViewPager.
 */
open class TouchViewPager @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ViewPager(context, attrs)
