/*
 * Turns each list item into a bullet. openItem leaves a zero-width BulletItemSpan mark at the end
 * of the text, and closeItem replaces the latest mark with a BulletSpan from there to the end.
 */
package app.htmllist

import android.text.Editable
import android.text.Spannable
import textutil.EditableUtils

class BulletListHandler : ListItemHandler {

    override fun closeItem(text: Editable, indentation: Int) {
        EditableUtils.prepare(text)
        text.getSpans(0, text.length, BulletItemSpan::class.java).lastOrNull()?.let { item ->
            val bullet = BulletSpan(indentation,"\u2022")
            val startAt = text.getSpanStart(item)
            text.removeSpan(item)
            // An item that added no text gets no span.
            if (startAt != text.length) {
                text.setSpan(bullet, startAt, text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
    }

    override fun openItem(text: Editable) {
        EditableUtils.prepare(text)
        text.apply {
            setSpan(BulletItemSpan(), length, length, Spannable.SPAN_MARK_MARK)
        }
    }
}
