/*
 * Handles custom list tags while HTML is parsed. "unordered" and "ordered" push a handler on open
 * and pop it on close, so handlers mirrors the nesting. "listitem" goes to the innermost handler,
 * and other tags are ignored.
 */
package app.htmllist

import android.text.Editable
import android.text.Html
import org.xml.sax.XMLReader
import java.util.Stack

class HtmlListTagHandler : Html.TagHandler {
    val handlers = Stack<ListItemHandler>()

    override fun handleTag(opening: Boolean, tag: String, output: Editable, xmlReader: XMLReader) {
        when(tag) {
            "unordered" -> {
                if (opening) {
                    handlers.push(BulletListHandler())
                } else {
                    handlers.pop()
                }
            }

            "ordered" -> {
                if (opening) {
                    handlers.push(
                        OrderedListHandler().apply {
                            // Ordered lists number from 1.
                            index = DEFAULT_LEVEL + 1
                        }
                    )
                } else {
                    handlers.pop()
                }
            }

            "listitem" -> {
                if (opening) {
                    // A listitem outside any list makes peek throw EmptyStackException.
                    handlers.peek().openItem(output)
                } else {
                    // A top-level list draws at indent 0; a list nested once draws at indent 1.
                    handlers.peek().closeItem(output, handlers.size - 1)
                }
            }
        }
    }

    companion object {
        const val DEFAULT_LEVEL = 0x00
    }
}
