/*
 * Maps the star rating from a RatingDialog onto that dialog's title, star image and the visibility
 * of its layout view. It reads and writes the dialog's binding directly, so that binding must
 * already exist when ratings change.
 */
package app.tvdialog

import android.view.View
import android.widget.RatingBar
import com.zalvevel.remotecontrol.universalcontrol.R

class RatingChangeListener(private val dialog: RatingDialog) : RatingBar.OnRatingBarChangeListener {
    override fun onRatingChanged(ratingBar: RatingBar?, rating: Float, fromUser: Boolean) {
        // If the dialog has no context nothing changes; inside apply, getText resolves against
        // that context.
        dialog.context?.apply {
            // Ratings are matched exactly against whole numbers, so 0, a half step such as 2.5, or
            // any other value goes to the else branch; fromUser is not checked.
            when (rating) {
                1f -> {
                    dialog.binding.title.text = getText(R.string.thank_u)
                    dialog.binding.starImage.setImageResource(R.drawable.ic_star_1)
                    dialog.binding.layout.visibility = View.VISIBLE
                }
                2f -> {
                    dialog.binding.title.text = getText(R.string.thank_u)
                    dialog.binding.starImage.setImageResource(R.drawable.ic_star_2)
                    dialog.binding.layout.visibility = View.VISIBLE
                }
                3f -> {
                    dialog.binding.title.text = getText(R.string.thank_u)
                    dialog.binding.starImage.setImageResource(R.drawable.ic_star_3)
                    dialog.binding.layout.visibility = View.VISIBLE
                }
                4f -> {
                    dialog.binding.title.text = getText(R.string.thank_u)
                    dialog.binding.starImage.setImageResource(R.drawable.ic_star_4)
                    // Four and five stars hide layout with GONE, while one to three stars and the
                    // else branch show it.
                    dialog.binding.layout.visibility = View.GONE
                }
                5f -> {
                    dialog.binding.title.text = getText(R.string.thank_u)
                    dialog.binding.starImage.setImageResource(R.drawable.ic_star_5)
                    dialog.binding.layout.visibility = View.GONE
                }
                else -> {
                    dialog.binding.title.text = getText(R.string.rate)
                    dialog.binding.starImage.setImageResource(R.drawable.ic_star_0)
                    dialog.binding.layout.visibility = View.VISIBLE
                }
            }
        }
    }
}
