package listener

import android.view.View

/** Told which tab of the home screen's bottom menu was tapped. */
interface MenuItemListener {
    fun onMenuItemClick(index: Int, view: View)
}
