package app.mainflow

import android.view.View
import android.widget.TextView
import com.zalvevel.remotecontrol.universalcontrol.feature.main.MainActivity
import listener.MenuItemListener
import ui.binding.MainBinding

/**
 * Switches the home screen's tab: menu index 0 remote, 1 settings, 2 cast, 3 channel, each shown from the bottom
 * menu's tab list (kept in the order remote, channel, cast, settings); the tapped tab becomes the highlighted one.
 */
class MainMenuListener(private val activity: MainActivity) : MenuItemListener {
    override fun onMenuItemClick(index: Int, view: View) {
        val binding = activity.binding as MainBinding
        val tabs = binding.bottomMenu.menuItems
        val fragment = when (index) {
            0 -> tabs[0]
            1 -> tabs[3]
            2 -> tabs[2]
            else -> tabs[1]
        }
        binding.bottomMenu.selectedViewId = view.id
        binding.bottomMenu.highlightMenuItem(view as TextView)
        activity.showFragment(fragment, binding.fragmentContent.id)
    }
}
