/*
 * Gives typed access to the remote screen: the labelled keys, the channel and volume arrows, the
 * direction control and the number pad include. The constructor stores every view passed in, then
 * stores buttonChangeLayoutControl a second time as btnNumberPad, so both names point to one view.
 * The number pad arrives as its own NumberPadBinding, which the caller must build before this one.
 * getRoot returns the NestedScrollView, which lets the whole remote scroll.
 */
package ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;

import com.jalmetix.neomorph.NeomorphConstraintLayout;
import com.zalvevel.remotecontrol.universalcontrol.view.customview.app.ArrowControlView;

import androidx.viewbinding.ViewBinding;

/**
 * Binding for fragment_remote_tv: the remote keys, the D-pad and the number pad include.
 */
public final class FragmentRemoteTvBinding implements ViewBinding {
    public final NeomorphConstraintLayout buttonChList;
    /**
     * The channel and volume arrows are plain image views, unlike the other keys, so code that
     * handles all keys alike can rely only on what View offers.
     */
    public final AppCompatImageView buttonChanelUp;
    public final NeomorphConstraintLayout buttonChangeLayoutControl;
    public final AppCompatImageView buttonChannelDown;
    public final NeomorphConstraintLayout buttonExit;
    public final NeomorphConstraintLayout buttonForward;
    public final NeomorphConstraintLayout buttonHome;
    public final NeomorphConstraintLayout buttonInfo;
    public final NeomorphConstraintLayout buttonMenu;
    public final NeomorphConstraintLayout buttonPlayPause;
    public final NeomorphConstraintLayout buttonPower;
    public final NeomorphConstraintLayout buttonReturn;
    public final NeomorphConstraintLayout buttonRewind;
    public final NeomorphConstraintLayout buttonStop;
    public final NeomorphConstraintLayout buttonTools;
    public final AppCompatImageView buttonVolumeDown;
    public final AppCompatImageView buttonVolumeUp;
    public final ImageView iconChangeLayout;
    public final AppCompatImageView ivBlur;
    public final ArrowControlView ivNaviCenter;
    public final LinearLayout llNumberPad;
    /**
     * A nested binding holding the ten digit keys; it is a different object from llNumberPad,
     * whose type differs from this binding's root.
     */
    public final NumberPadBinding numberPad;
    public final NestedScrollView rootLayout;

    // The number-pad toggle under the name RemoteKeyListener reads.
    public final NeomorphConstraintLayout btnNumberPad;

    /**
     * Most neighbouring parameters share a type, so swapping two arguments still compiles and
     * quietly rewires keys.
     */
    public FragmentRemoteTvBinding(NestedScrollView rootLayout, NeomorphConstraintLayout buttonChList, AppCompatImageView buttonChanelUp, NeomorphConstraintLayout buttonChangeLayoutControl, AppCompatImageView buttonChannelDown, NeomorphConstraintLayout buttonExit, NeomorphConstraintLayout buttonForward, NeomorphConstraintLayout buttonHome, NeomorphConstraintLayout buttonInfo, NeomorphConstraintLayout buttonMenu, NeomorphConstraintLayout buttonPlayPause, NeomorphConstraintLayout buttonPower, NeomorphConstraintLayout buttonReturn, NeomorphConstraintLayout buttonRewind, NeomorphConstraintLayout buttonStop, NeomorphConstraintLayout buttonTools, AppCompatImageView buttonVolumeDown, AppCompatImageView buttonVolumeUp, ImageView iconChangeLayout, AppCompatImageView ivBlur, ArrowControlView ivNaviCenter, LinearLayout llNumberPad, NumberPadBinding numberPad) {
        this.rootLayout = rootLayout;
        this.buttonChList = buttonChList;
        this.buttonChanelUp = buttonChanelUp;
        this.buttonChangeLayoutControl = buttonChangeLayoutControl;
        this.buttonChannelDown = buttonChannelDown;
        this.buttonExit = buttonExit;
        this.buttonForward = buttonForward;
        this.buttonHome = buttonHome;
        this.buttonInfo = buttonInfo;
        this.buttonMenu = buttonMenu;
        this.buttonPlayPause = buttonPlayPause;
        this.buttonPower = buttonPower;
        this.buttonReturn = buttonReturn;
        this.buttonRewind = buttonRewind;
        this.buttonStop = buttonStop;
        this.buttonTools = buttonTools;
        this.buttonVolumeDown = buttonVolumeDown;
        this.buttonVolumeUp = buttonVolumeUp;
        this.iconChangeLayout = iconChangeLayout;
        this.ivBlur = ivBlur;
        this.ivNaviCenter = ivNaviCenter;
        this.llNumberPad = llNumberPad;
        this.numberPad = numberPad;
        // A view holds a single click listener, so setting one through btnNumberPad replaces any
        // set through buttonChangeLayoutControl, and the reverse.
        this.btnNumberPad = buttonChangeLayoutControl;
    }

    /**
     * Returns the scroll view passed first.
     */
    @Override
    public final View getRoot() {
        return this.rootLayout;
    }
}
