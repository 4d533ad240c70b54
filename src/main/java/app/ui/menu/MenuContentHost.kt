package app.ui.menu

import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshots.SnapshotStateList
import q1.KeyedComposableLambda

/**
 * 메뉴 컨텐츠 렌더러. 등록된 content 람다들을 차례로 그린다.
 */
class MenuContentHost {

    /** 등록된 메뉴 content 람다. */
    val contents: SnapshotStateList<@Composable (ContextMenuColors) -> Unit> =
        SnapshotStateList()

    /**
     * content 람다들을 등록 순서대로 렌더.
     */
    @Composable
    fun onCreate(colors: ContextMenuColors) {
        // The size is read once, so entries added while drawing are not rendered until the next
        // pass.
        val size = contents.size
        for (i in 0 until size) {
            contents[i](colors)
        }
    }

    companion object {
        /** 메뉴 항목 content 람다 추가. mask의 8 비트가 켜져 있으면 leadingIcon 없이 추가한다. */
        @JvmStatic
        fun addItem(
            host: MenuContentHost,
            label: Function2<*, *, *>,
            leadingIcon: KeyedComposableLambda?,
            onClick: Function0<*>,
            mask: Int,
        ) {
            // Only the bit worth 8 matters. For example, mask 8 or 12 drops the icon, while mask 7
            // keeps it.
            val icon = if ((mask and 8) != 0) null else leadingIcon
            val contents = host.contents
            val item = MenuItemContent(label, host, icon, onClick)
            // The cast is needed because the wrapper is not typed as the list's composable
            // function type.
            @Suppress("UNCHECKED_CAST")
            (contents as MutableList<Any>).add(KeyedComposableLambda(-1789283891, item, true))
        }
    }
}
