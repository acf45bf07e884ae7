/*
 * Shows a TV remote screen and turns each button press into a key string sent to the current
 * connection. createBinding inflates the layout, looks up every child view by id and builds the
 * binding objects; initViews then attaches a click listener to each button. Every key press goes
 * through sendKey, which reads ConnectSession.currentJob: when it is null the press goes to
 * SearchDeviceActivity instead, otherwise it may vibrate and then forwards the key. The
 * "is_vibration" preference, read through the lazily created AppPreferences, decides whether
 * presses vibrate.
 */
package app.remote

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Vibrator
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import app.connect.ConnectSession
import app.ui.BaseBindingFragment
import coroutines.ViewBindingUtils
import com.bumptech.glide.d_2
import com.facebook.appevents.g_2
import com.jalmetix.neomorph.NeomorphConstraintLayout
import com.zalvevel.remotecontrol.universalcontrol.R
import com.zalvevel.remotecontrol.universalcontrol.feature.search_device.SearchDeviceActivity
import com.zalvevel.remotecontrol.universalcontrol.view.customview.app.ArrowControlView
import prefs.AppPreferences
import ui.binding.FragmentRemoteTvBinding
import ui.binding.NumberPadBinding
import vibration.VibrationEffects

class RemoteTvFragment : BaseBindingFragment<FragmentRemoteTvBinding>() {

    /**
     * The lazy block runs once, on first access. If the fragment has no context at that moment,
     * null is cached, and vibration stays off for the life of this instance.
     */
    private val preferences: AppPreferences? by lazy { context?.let { AppPreferences(it) } }

    override fun initViews() {
        binding.apply {
            buttonChangeLayoutControl.setOnClickListener {
                // Only VISIBLE switches to GONE. Any other state, GONE or INVISIBLE, switches to
                // VISIBLE, so the pad can never be left INVISIBLE by this button.
                llNumberPad.visibility = if (llNumberPad.visibility == View.VISIBLE) View.GONE else View.VISIBLE
            }
            // These listeners do no connection check of their own. sendKey decides whether the key
            // is sent or the device search is shown.
            buttonPower.setOnClickListener { sendKey(Key.KEY_POWER) }
            buttonVolumeUp.setOnClickListener { sendKey(Key.KEY_VOLUP) }
            buttonVolumeDown.setOnClickListener { sendKey(Key.KEY_VOLDOWN) }
            buttonChannelDown.setOnClickListener { sendKey(Key.KEY_CHDOWN) }
            buttonChanelUp.setOnClickListener { sendKey(Key.KEY_CHUP) }
            buttonHome.setOnClickListener { sendKey(Key.KEY_HOME) }
            buttonReturn.setOnClickListener { sendKey(Key.KEY_RETURN) }
            buttonExit.setOnClickListener { sendKey(Key.KEY_EXIT) }
            buttonTools.setOnClickListener { sendKey(Key.KEY_TOOLS) }
            buttonRewind.setOnClickListener { sendKey(Key.KEY_REWIND) }
            buttonStop.setOnClickListener { sendKey(Key.KEY_STOP) }
            buttonPlayPause.setOnClickListener { sendKey(Key.KEY_PLAY) }
            buttonForward.setOnClickListener { sendKey(Key.KEY_FF) }
            buttonChList.setOnClickListener { sendKey(Key.KEY_LIST) }

            buttonMenu.setOnClickListener { sendKey(Key.KEY_MENU) }
            buttonInfo.setOnClickListener { sendKey(Key.KEY_INFO) }

            // The digit buttons sit inside the nested NumberPadBinding, not the top-level binding,
            // because createBinding looks them up under the number_pad view.
            numberPad.buttonNumber0.setOnClickListener { sendKey(Key.KEY_NUM_0) }
            numberPad.buttonNumber1.setOnClickListener { sendKey(Key.KEY_NUM_1) }
            numberPad.buttonNumber2.setOnClickListener { sendKey(Key.KEY_NUM_2) }
            numberPad.buttonNumber3.setOnClickListener { sendKey(Key.KEY_NUM_3) }
            numberPad.buttonNumber4.setOnClickListener { sendKey(Key.KEY_NUM_4) }
            numberPad.buttonNumber5.setOnClickListener { sendKey(Key.KEY_NUM_5) }
            numberPad.buttonNumber6.setOnClickListener { sendKey(Key.KEY_NUM_6) }
            numberPad.buttonNumber7.setOnClickListener { sendKey(Key.KEY_NUM_7) }
            numberPad.buttonNumber8.setOnClickListener { sendKey(Key.KEY_NUM_8) }
            numberPad.buttonNumber9.setOnClickListener { sendKey(Key.KEY_NUM_9) }

            // The directional control gets a ControlKeyListener built around this fragment rather
            // than a per-key lambda like the other buttons.
            ivNaviCenter.setOnClickButton(
                ControlKeyListener(
                    this@RemoteTvFragment
                )
            )
        }
    }

    /**
     * The view is inflated with attachToRoot false, so container only supplies layout params and
     * may be null. The fragment machinery attaches the returned root.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentRemoteTvBinding {
        val view = inflater.inflate(R.layout.fragment_remote_tv, container, false)

        // Looks up a required child view and fails with its resource name when it is missing
        fun <T : View> findRequired(id: Int, parent: View): T {
            // Because T is erased, a view of the wrong class is not caught inside findRequired.
            // The cast is only checked where the result is used as the requested type.
            @Suppress("UNCHECKED_CAST")
            return ViewBindingUtils.findChildViewById(id, parent) as T?
                ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(parent.resources.getResourceName(id))
                )
        }

        val buttonChList = findRequired<NeomorphConstraintLayout>(R.id.button_ch_list, view)
        val buttonChanelUp = findRequired<AppCompatImageView>(R.id.button_chanel_up, view)
        val buttonChangeLayoutControl = findRequired<NeomorphConstraintLayout>(R.id.button_change_layout_control, view)
        val buttonChannelDown = findRequired<AppCompatImageView>(R.id.button_channel_down, view)
        val buttonExit = findRequired<NeomorphConstraintLayout>(R.id.button_exit, view)
        val buttonForward = findRequired<NeomorphConstraintLayout>(R.id.button_forward, view)
        val buttonHome = findRequired<NeomorphConstraintLayout>(R.id.button_home, view)
        val buttonInfo = findRequired<NeomorphConstraintLayout>(R.id.button_info, view)
        val buttonMenu = findRequired<NeomorphConstraintLayout>(R.id.button_menu, view)
        val buttonPlayPause = findRequired<NeomorphConstraintLayout>(R.id.button_play_pause, view)
        val buttonPower = findRequired<NeomorphConstraintLayout>(R.id.button_power, view)
        val buttonReturn = findRequired<NeomorphConstraintLayout>(R.id.button_return, view)
        val buttonRewind = findRequired<NeomorphConstraintLayout>(R.id.button_rewind, view)
        val buttonStop = findRequired<NeomorphConstraintLayout>(R.id.button_stop, view)
        val buttonTools = findRequired<NeomorphConstraintLayout>(R.id.button_tools, view)
        val buttonVolumeDown = findRequired<AppCompatImageView>(R.id.button_volume_down, view)
        val buttonVolumeUp = findRequired<AppCompatImageView>(R.id.button_volume_up, view)
        val iconChangeLayout = findRequired<ImageView>(R.id.icon_change_layout, view)
        val ivBlur = findRequired<AppCompatImageView>(R.id.iv_blur, view)
        val ivNaviCenter = findRequired<ArrowControlView>(R.id.iv_navi_center, view)
        // These lookups discard their results. They still make inflation fail with the missing
        // resource name if the layout lacks one of these views.
        findRequired<NeomorphConstraintLayout>(R.id.layout_chanel, view)
        findRequired<ConstraintLayout>(R.id.layout_number, view)
        findRequired<NeomorphConstraintLayout>(R.id.layout_volume, view)
        val llNumberPad = findRequired<LinearLayout>(R.id.ll_number_pad, view)
        findRequired<LinearLayout>(R.id.ll_tool_button, view)
        // number_pad is the root of the nested pad layout. The digit lookups below search under it
        // rather than under the whole screen, so same-named ids elsewhere cannot be picked up.
        val numberPadView = findRequired<View>(R.id.number_pad, view)

        val buttonNumber0 = findRequired<NeomorphConstraintLayout>(R.id.button_number_0, numberPadView)
        val buttonNumber1 = findRequired<NeomorphConstraintLayout>(R.id.button_number_1, numberPadView)
        val buttonNumber2 = findRequired<NeomorphConstraintLayout>(R.id.button_number_2, numberPadView)
        val buttonNumber3 = findRequired<NeomorphConstraintLayout>(R.id.button_number_3, numberPadView)
        val buttonNumber4 = findRequired<NeomorphConstraintLayout>(R.id.button_number_4, numberPadView)
        val buttonNumber5 = findRequired<NeomorphConstraintLayout>(R.id.button_number_5, numberPadView)
        val buttonNumber6 = findRequired<NeomorphConstraintLayout>(R.id.button_number_6, numberPadView)
        val buttonNumber7 = findRequired<NeomorphConstraintLayout>(R.id.button_number_7, numberPadView)
        val buttonNumber8 = findRequired<NeomorphConstraintLayout>(R.id.button_number_8, numberPadView)
        val buttonNumber9 = findRequired<NeomorphConstraintLayout>(R.id.button_number_9, numberPadView)
        // Both spacer buttons are required to exist but are not passed into NumberPadBinding, so
        // no listener can reach them.
        findRequired<NeomorphConstraintLayout>(R.id.button_number_space_left, numberPadView)
        findRequired<NeomorphConstraintLayout>(R.id.button_number_space_right, numberPadView)

        // findRequired<View> did not check the class of number_pad. If that root is not a
        // ConstraintLayout, this cast throws ClassCastException.
        val numberPad = NumberPadBinding(
            numberPadView as ConstraintLayout,
            buttonNumber0, buttonNumber1, buttonNumber2, buttonNumber3,
            buttonNumber4, buttonNumber5, buttonNumber6, buttonNumber7,
            buttonNumber8, buttonNumber9
        )
        // Arguments are positional and must follow the parameter order of FragmentRemoteTvBinding
        // exactly. Two views of the same type in swapped places would compile and wire the wrong
        // listeners. The root must be a NestedScrollView.
        return FragmentRemoteTvBinding(
            view as NestedScrollView, buttonChList,
            buttonChanelUp, buttonChangeLayoutControl, buttonChannelDown, buttonExit, buttonForward,
            buttonHome, buttonInfo, buttonMenu, buttonPlayPause,
            buttonPower, buttonReturn, buttonRewind, buttonStop,
            buttonTools, buttonVolumeDown, buttonVolumeUp, iconChangeLayout, ivBlur,
            ivNaviCenter, llNumberPad, numberPad
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        context?.let {
            // The event is only recorded when the fragment is attached to a context.
            d_2.logEvent(it, "remote_view", null, "")
        }
    }

    /**
     * keyCode is one of the Key constants passed by the listeners in initViews and is forwarded
     * unchanged to the controller.
     */
    fun sendKey(keyCode: String) {
        // Reading currentJob once into a local lets the null check and the later
        // controller.sendKey use the same value.
        val controller = ConnectSession.currentJob
        if (controller == null) {
            // With no current connection the key is dropped rather than queued. The user is sent
            // to SearchDeviceActivity.
            g_2.openActivity(this, SearchDeviceActivity::class.java)
        } else {
            // A missing "is_vibration" entry counts as enabled. Comparing with == true treats a
            // null preferences object as disabled.
            if (preferences?.sharedPreferences?.getBoolean("is_vibration", true) == true) {
                context?.let { ctx ->
                    val vibrator = ctx.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
                    // API 26 and above take an effect object from VibrationEffects. Older versions
                    // use the deprecated overload with a fixed 50 ms duration.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        vibrator.vibrate(VibrationEffects.defaultEffect())
                    } else {
                        @Suppress("DEPRECATION")
                        vibrator.vibrate(50)
                    }
                }
            }

            // The key is sent after any vibration step and whether or not a context was available
            // for vibrating.
            controller.sendKey(keyCode)
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
