// Stand-in for the OneTrust SDK core's TV list adapter callbacks (the core is not in the tree):
// the pages holding a TV list hear its focus, click and list events through this listener.
package com.onetrust.otpublishers.headless.UI.TVUI.adapter

object TvListAdapter {
    interface Listener {
        fun onItemFocusChanged(position: Int, isSelected: Boolean, isLastPosition: Boolean)
        fun onListEvent()
        fun onItemClicked(position: Int)
    }
}
