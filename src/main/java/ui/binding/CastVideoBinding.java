/*
 * Gives typed access to the views of the cast-video preview screen. The constructor receives each
 * view already found and stores it under its layout name. It then stores nine of them a second
 * time under the names the playback listeners use, so every alias is the very same object as its
 * original, and a change made through one shows through the other. Two pairs of aliases share a
 * single view each, and getRoot returns the ConstraintLayout passed first.
 */
package ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.progressindicator.LinearProgressIndicator;

import androidx.viewbinding.ViewBinding;

/**
 * Binding for activity_preview_cast_video. The playback listeners read some views under a
 * second name (shuffleButton, seekBar, volumeProgress ...); those fields hold the same views.
 */
public final class CastVideoBinding implements ViewBinding {
    public final FrameLayout frAds;
    public final AppCompatImageView ivBackFile;
    public final AppCompatImageView ivNextFile;
    public final AppCompatImageView ivPlayPause;
    public final AppCompatImageView ivPreviewCurrentCast;
    public final AppCompatImageView ivPrevious;
    public final ImageView ivRepeat;
    public final AppCompatImageView ivRewind;
    public final ImageView ivShuffle;
    public final ImageView ivVolume;
    public final AppCompatImageView ivVolumeDown;
    public final AppCompatImageView ivVolumeUp;
    /**
     * A nested binding for the included header, not a view; its own views are reached through it.
     */
    public final CastHeaderBinding layoutHeader;
    public final LinearLayout layoutVolume;
    /**
     * A progress indicator rather than a SeekBar, even where it is read as volumeSeekBar, so it
     * shows the level but takes no drag input of its own.
     */
    public final LinearProgressIndicator progressVolume;
    public final RecyclerView rcvListCast;
    public final ConstraintLayout rootLayout;
    public final SeekBar sbCurrentPos;
    public final TextView tvDurationTime;
    public final TextView tvPosTime;

    // The same views under the names the playback listeners read. totalTime, like currentTime, is the
    // position label: the progress callbacks write the position the TV reports into it.
    public final TextView currentTime;
    public final AppCompatImageView playButton;
    public final ImageView repeatButton;
    public final SeekBar seekBar;
    public final ImageView shuffleButton;
    public final TextView totalTime;
    public final TextView tvDuration;
    public final LinearProgressIndicator volumeProgress;
    public final LinearProgressIndicator volumeSeekBar;

    /**
     * The root comes first, and the aliases are set from the same parameters, so there is nothing
     * to keep in sync later; a new alias is added by assigning it from an existing parameter here.
     */
    public CastVideoBinding(ConstraintLayout rootLayout, FrameLayout frAds, AppCompatImageView ivBackFile, AppCompatImageView ivNextFile, AppCompatImageView ivPlayPause, AppCompatImageView ivPreviewCurrentCast, AppCompatImageView ivPrevious, ImageView ivRepeat, AppCompatImageView ivRewind, ImageView ivShuffle, ImageView ivVolume, AppCompatImageView ivVolumeDown, AppCompatImageView ivVolumeUp, CastHeaderBinding layoutHeader, LinearLayout layoutVolume, LinearProgressIndicator progressVolume, RecyclerView rcvListCast, SeekBar sbCurrentPos, TextView tvDurationTime, TextView tvPosTime) {
        this.rootLayout = rootLayout;
        this.frAds = frAds;
        this.ivBackFile = ivBackFile;
        this.ivNextFile = ivNextFile;
        this.ivPlayPause = ivPlayPause;
        this.ivPreviewCurrentCast = ivPreviewCurrentCast;
        this.ivPrevious = ivPrevious;
        this.ivRepeat = ivRepeat;
        this.ivRewind = ivRewind;
        this.ivShuffle = ivShuffle;
        this.ivVolume = ivVolume;
        this.ivVolumeDown = ivVolumeDown;
        this.ivVolumeUp = ivVolumeUp;
        this.layoutHeader = layoutHeader;
        this.layoutVolume = layoutVolume;
        this.progressVolume = progressVolume;
        this.rcvListCast = rcvListCast;
        this.sbCurrentPos = sbCurrentPos;
        this.tvDurationTime = tvDurationTime;
        this.tvPosTime = tvPosTime;
        this.currentTime = tvPosTime;
        this.playButton = ivPlayPause;
        this.repeatButton = ivRepeat;
        this.seekBar = sbCurrentPos;
        this.shuffleButton = ivShuffle;
        // Both totalTime and currentTime land on tvPosTime; the duration label is reachable only
        // as tvDurationTime or tvDuration.
        this.totalTime = tvPosTime;
        this.tvDuration = tvDurationTime;
        this.volumeProgress = progressVolume;
        this.volumeSeekBar = progressVolume;
    }

    /**
     * Hands back the ConstraintLayout given to the constructor, the top view of the layout.
     */
    @Override
    public final View getRoot() {
        return this.rootLayout;
    }
}
