/*
 * Holds the views of the audio casting screen: file name and time labels, a position seek bar,
 * playback and volume buttons, a volume indicator, a sound list, an ad slot and a nested header
 * binding. Nine more fields alias views that are already held, so code using either name acts on
 * one view object. getRoot returns the ConstraintLayout root.
 */
package ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.jalmetix.blur_view.BlurView;

import androidx.viewbinding.ViewBinding;

/**
 * Binding for activity_preview_cast_audio. The playback listeners read some views under a
 * second name (shuffleButton, seekBar, btnPlayPause ...); those fields hold the same views.
 */
public final class CastAudioBinding implements ViewBinding {
    public final FrameLayout frAds;
    public final AppCompatImageView ivBackFile;
    public final AppCompatImageView ivNextFile;
    public final AppCompatImageView ivPlayPause;
    public final AppCompatImageView ivRepeat;
    public final AppCompatImageView ivShuffle;
    public final AppCompatImageView ivVolumeDown;
    public final AppCompatImageView ivVolumeUp;
    public final BlurView layoutControl;
    /**
     * The header comes in as a whole binding, built elsewhere and passed in, not as one view.
     */
    public final CastHeaderBinding layoutHeader;
    /**
     * Volume is shown on a LinearProgressIndicator, which displays a level rather than taking
     * drags. volumeSeekBar is this same object.
     */
    public final LinearProgressIndicator progressVolume;
    public final RecyclerView rcvSound;
    public final ConstraintLayout rootLayout;
    public final SeekBar sbCurrentPos;
    public final TextView tvDurationTime;
    public final TextView tvNameFile;
    public final TextView tvPosTime;

    // The same views under the names the playback listeners read. totalTime, like currentTime, is the
    // position label: the progress callbacks write the position the TV reports into it.
    public final AppCompatImageView btnPlayPause;
    public final TextView currentTime;
    public final AppCompatImageView playButton;
    public final AppCompatImageView repeatButton;
    public final SeekBar seekBar;
    public final AppCompatImageView shuffleButton;
    public final TextView totalTime;
    public final TextView tvDuration;
    public final LinearProgressIndicator volumeSeekBar;

    /**
     * There are seventeen arguments, one per primary field. The aliases take no arguments and are
     * set from those arguments at the end.
     */
    public CastAudioBinding(ConstraintLayout rootLayout, FrameLayout frAds, AppCompatImageView ivBackFile, AppCompatImageView ivNextFile, AppCompatImageView ivPlayPause, AppCompatImageView ivRepeat, AppCompatImageView ivShuffle, AppCompatImageView ivVolumeDown, AppCompatImageView ivVolumeUp, BlurView layoutControl, CastHeaderBinding layoutHeader, LinearProgressIndicator progressVolume, RecyclerView rcvSound, SeekBar sbCurrentPos, TextView tvDurationTime, TextView tvNameFile, TextView tvPosTime) {
        this.rootLayout = rootLayout;
        this.frAds = frAds;
        this.ivBackFile = ivBackFile;
        this.ivNextFile = ivNextFile;
        this.ivPlayPause = ivPlayPause;
        this.ivRepeat = ivRepeat;
        this.ivShuffle = ivShuffle;
        this.ivVolumeDown = ivVolumeDown;
        this.ivVolumeUp = ivVolumeUp;
        this.layoutControl = layoutControl;
        this.layoutHeader = layoutHeader;
        this.progressVolume = progressVolume;
        this.rcvSound = rcvSound;
        this.sbCurrentPos = sbCurrentPos;
        this.tvDurationTime = tvDurationTime;
        this.tvNameFile = tvNameFile;
        this.tvPosTime = tvPosTime;
        // ivPlayPause backs two aliases, btnPlayPause and playButton, so all three names point to
        // one button.
        this.btnPlayPause = ivPlayPause;
        // tvPosTime backs currentTime here and totalTime below, so text set through any of the
        // three shows in one label.
        this.currentTime = tvPosTime;
        this.playButton = ivPlayPause;
        this.repeatButton = ivRepeat;
        this.seekBar = sbCurrentPos;
        this.shuffleButton = ivShuffle;
        this.totalTime = tvPosTime;
        // tvDuration, not totalTime, is the alias for the duration label.
        this.tvDuration = tvDurationTime;
        this.volumeSeekBar = progressVolume;
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }
}
