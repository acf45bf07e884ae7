/*
 * Bottom tab bar with four text buttons: remote, settings, cast and channel. On construction it
 * inflates its layout and looks up the four buttons, throwing if one is missing. It wraps them in
 * a binding, shows the remote button as selected, and forwards each click with a fixed index to
 * the listener from setOnClickMenuItem. Highlighting another button is left to callers via
 * highlightMenuItem; a click alone changes no colours.
 */
package com.zalvevel.remotecontrol.universalcontrol.view.customview.app

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import app.cast.home.CastHomeFragment
import channel.ChannelTab
import com.zalvevel.remotecontrol.universalcontrol.R
import coroutines.ViewBindingUtils
import ui.binding.BottomMenuHomeBinding
import listener.MenuItemListener
import app.remote.RemoteTvFragment
import app.settings.SettingsFragment

class BottomMenuHomeView : LinearLayoutCompat {
    private val binding: BottomMenuHomeBinding
    /**
     * Set once in the constructor to the remote button's id; highlightMenuItem does not update it.
     */
    var selectedViewId = 0
    /**
     * One fragment instance per tab, created together with this view. The order here is remote,
     * channel, cast, settings, which is not the order of the click indices below.
     */
    val menuItems =
        arrayListOf(RemoteTvFragment(), ChannelTab(), CastHomeFragment(), SettingsFragment())
    /**
     * While this is null, button clicks do nothing.
     */
    private var menuListener: MenuItemListener? = null

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
    ) : super(context, attrs, defStyleAttr) {
        val inflater = LayoutInflater.from(context)
        // The layout is inflated against this view as parent but not attached, so its layout
        // params are read, then added explicitly on the next line.
        val rootView = inflater.inflate(R.layout.layout_bottom_menu_home, this, false)
        addView(rootView)
        // Each lookup throws a NullPointerException naming the resource when the layout lacks that
        // id, so a broken layout fails at construction rather than on first use.
        val buttonMenuCast =
            ViewBindingUtils.findChildViewById(R.id.button_menu_cast, rootView) as TextView?
                ?: throw NullPointerException(
                    "Missing required view with ID: " +
                        rootView.resources.getResourceName(R.id.button_menu_cast),
                )
        val buttonMenuChanel =
            ViewBindingUtils.findChildViewById(R.id.button_menu_chanel, rootView) as TextView?
                ?: throw NullPointerException(
                    "Missing required view with ID: " +
                        rootView.resources.getResourceName(R.id.button_menu_chanel),
                )
        val buttonMenuRemote =
            ViewBindingUtils.findChildViewById(R.id.button_menu_remote, rootView) as TextView?
                ?: throw NullPointerException(
                    "Missing required view with ID: " +
                        rootView.resources.getResourceName(R.id.button_menu_remote),
                )
        val buttonMenuSettings =
            ViewBindingUtils.findChildViewById(R.id.button_menu_settings, rootView) as TextView?
                ?: throw NullPointerException(
                    "Missing required view with ID: " +
                        rootView.resources.getResourceName(R.id.button_menu_settings),
                )
        // The layout's root must be a LinearLayout for this cast to succeed.
        binding = BottomMenuHomeBinding(
            rootView as LinearLayout,
            buttonMenuCast,
            buttonMenuChanel,
            buttonMenuRemote,
            buttonMenuSettings,
        )
        selectedViewId = binding.buttonMenuRemote.id
        // Starts with the remote tab drawn as selected, matching selectedViewId.
        highlightMenuItem(binding.buttonMenuRemote)
        // Indices sent are remote 0, settings 1, cast 2, channel 3; each click also passes the
        // button itself so the listener can highlight it.
        binding.buttonMenuRemote.setOnClickListener {
            menuListener?.onMenuItemClick(
                0,
                binding.buttonMenuRemote,
            )
        }
        binding.buttonMenuSettings.setOnClickListener {
            menuListener?.onMenuItemClick(
                1,
                binding.buttonMenuSettings,
            )
        }
        binding.buttonMenuCast.setOnClickListener {
            menuListener?.onMenuItemClick(
                2,
                binding.buttonMenuCast,
            )
        }
        binding.buttonMenuChanel.setOnClickListener {
            menuListener?.onMenuItemClick(
                3,
                binding.buttonMenuChanel,
            )
        }
    }

    fun setOnClickMenuItem(listener: MenuItemListener) {
        this.menuListener = listener
    }

    /**
     * Greys out all four buttons, text and compound drawables, then paints the given one white.
     * The reset must come first so the chosen button ends up white. A TextView outside the four is
     * whitened while all four stay grey.
     */
    fun highlightMenuItem(textView: TextView) {
        binding.buttonMenuRemote.run {
            setTextColor(Color.parseColor("#747678"))
            val color = ColorStateList.valueOf(Color.parseColor("#747678"))
            setCompoundDrawableTintList(color)
        }

        binding.buttonMenuSettings.run {
            setTextColor(Color.parseColor("#747678"))
            val color = ColorStateList.valueOf(Color.parseColor("#747678"))
            setCompoundDrawableTintList(color)
        }

        binding.buttonMenuCast.run {
            setTextColor(Color.parseColor("#747678"))
            val color = ColorStateList.valueOf(Color.parseColor("#747678"))
            setCompoundDrawableTintList(color)
        }
        binding.buttonMenuChanel.run {
            setTextColor(Color.parseColor("#747678"))
            val color = ColorStateList.valueOf(Color.parseColor("#747678"))
            setCompoundDrawableTintList(color)
        }

        textView.run {
            setTextColor(Color.parseColor("#FFFFFF"))
            val color = ColorStateList.valueOf(Color.parseColor("#FFFFFF"))
            setCompoundDrawableTintList(color)
        }
    }
}
