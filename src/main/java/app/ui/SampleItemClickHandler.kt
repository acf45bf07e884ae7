/*
 * Click handler for the placeholder row: any click shows a short toast with the sample-item text,
 * using the context of the holder's item view.
 */
package app.ui

import android.view.View
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import com.zalvevel.remotecontrol.universalcontrol.R

class SampleItemClickHandler(private val view: RecyclerView.ViewHolder) : (View) -> Unit {
    override fun invoke(clickedView: View) {
        showSampleToast()
    }

    fun showSampleToast() {
        Toast.makeText(view.itemView.context, R.string.this_is_item_sample, Toast.LENGTH_SHORT).show()
    }

}
