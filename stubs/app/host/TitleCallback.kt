// Stand-in for the web page callback that DispatchRunnable's kind 2 reaches through a ChannelHandler
// (neither it nor the screen that owns it is in the tree): `this$0` is the owning screen, whose
// pageTitle takes the page's title.
package app.host

class TitleCallback(@JvmField val `this$0`: Owner) {
    class Owner {
        @JvmField val pageTitle = PageTitle()
    }

    class PageTitle {
        var text: String? = null
            private set

        fun update(title: String) {
            text = title
        }
    }
}
