/*
 * Declares what a host must provide to own a tree of LayoutNode objects: the root node, the
 * environment the tree reads (density, layout direction, focus, clipboard, text input,
 * accessibility, window info and more), and callbacks that take a LayoutNode or a position. Most
 * members are abstract. A few have default bodies, so a host may skip them.
 */
package androidx.compose.ui.node

import e2.v0_2
import f3.z_2
import kotlin.coroutines.CoroutineContext
import frame.k0_2
import r2.n0_2
import r2.x_2
import v2.k1_2
import v2.o1_2
import x2.a1_2
import x2.c0_2
import x2.z0_2
import y2.c4_2
import androidx.compose.ui.platform.SoftwareKeyboardController
import y2.n3_2
import y2.r1_2
import y2.s1_2
import y2.z3_2

interface Owner : n0_2 {
    /**
     * The default body does nothing, so a host that ignores this value need not override it.
     */
    fun A(value: Float) {}

    /**
     * Defaults to null; a host supplies an executor only when it has one.
     */
    val outOfFrameExecutor: z0_2?
        get() = null

    /**
     * The default getter builds a new k1_2 around this owner on every read, so two reads never
     * return the same instance.
     */
    val placementScope: o1_2.a_2
        get() = k1_2(this)

    /**
     * This member and the next two default to no-ops.
     */
    fun w(index: Int, node: LayoutNode) {}

    fun x(index: Int, node: LayoutNode) {}

    fun y() {}

    fun B(node: LayoutNode)

    fun C(block: () -> Unit)

    fun D()

    fun E(node: LayoutNode)

    fun a(enabled: Boolean)

    fun b(block: Function2<*, *, *>, continuation: i10.c_2)

    fun c(node: LayoutNode)

    fun e(
        drawBlock: Function2<*, *, *>,
        invalidateParentLayer: _f,
        forceLayerInvalidated: h2.b_2?
    ): a1_2

    fun g(node: LayoutNode)

    val accessibilityManager: y2.h_2

    val autofill: y1.i_2?

    val autofillManager: y1.m_2?

    val autofillTree: y1.o_2

    val clipboard: r1_2

    val clipboardManager: s1_2

    val coroutineContext: CoroutineContext

    val density: u3.d_2

    val dragAndDropManager: a2.e_2

    val focusOwner: c2.r_2

    val fontFamilyResolver: m3.p_2.a_2

    val fontLoader: m3.o_2.a_2

    val graphicsContext: v0_2

    val hapticFeedBack: m2.a_2

    val inputModeManager: n2.b_2

    val layoutDirection: u3.q_2

    val modifierLocalManager: w2.e_2

    val pointerIconService: x_2

    val rectManager: g3.d_2

    val retainedValuesStore: s1.e_2

    val root: LayoutNode

    val semanticsOwner: z_2

    val sharedDrawScope: c0_2

    /**
     * The only mutable property in the contract, so callers can switch it at run time.
     */
    var showLayoutBounds: Boolean

    val snapshotObserver: x2.k1_2

    val softwareKeyboardController: SoftwareKeyboardController

    val textInputService: k0_2

    val textToolbar: n3_2

    val viewConfiguration: z3_2

    val windowInfo: c4_2

    fun h(listener: androidx.compose.ui.node.a_2.b)

    fun i(node: LayoutNode, value: Long)

    fun j(position: Long): Long

    fun k(node: LayoutNode, firstFlag: Boolean, secondFlag: Boolean, thirdFlag: Boolean)

    fun l()

    fun m()

    fun o(node: LayoutNode, firstFlag: Boolean, secondFlag: Boolean)

    fun p(position: Long): Long

    fun q(node: LayoutNode)

    fun r(node: LayoutNode, flag: Boolean)

    fun s(node: LayoutNode)

    fun u(node: LayoutNode)

    interface a_2 {
        fun k()
    }
}
