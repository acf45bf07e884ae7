package seekbar

import android.widget.SeekBar

/** Hands the position the user dragged the seek bar to (on release) to [onSeek]. */
class SeekBarChangeAdapter(private val onSeek: (Int) -> Unit) : SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {
    }

    override fun onStopTrackingTouch(seekBar: SeekBar) {
        onSeek(seekBar.progress)
    }
}
