/*
 * Numbers the items of one ordered list. openItem marks the item's start with an OrderedSpan
 * holding the current index, then advances it. closeItem turns the latest mark into a BulletSpan
 * that draws "n." up to the end of the text.
 */
package app.htmllist

import android.text.Editable
import android.text.Spannable
import textutil.EditableUtils

class OrderedListHandler : ListItemHandler {
    var index = 0

    override fun closeItem(text: Editable, indentation: Int) {
        EditableUtils.prepare(text)
        text.getSpans(0, text.length, OrderedSpan::class.java).lastOrNull()?.let { since ->
            val bullet = BulletSpan(indentation, "${since.number}.")
            val startAt = text.getSpanStart(since)
            text.removeSpan(since)
            // An item with no text since its mark gets no span, but its number is still used.
            if (startAt != text.length) {
                text.setSpan(bullet, startAt, text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
    }

    override fun openItem(text: Editable) {
        EditableUtils.prepare(text)
        text.apply {
            setSpan(OrderedSpan(index), length, length, Spannable.SPAN_MARK_MARK)
            // Starting from 1, items read "1.", "2.", "3." in opening order.
            index++
        }
    }
}
