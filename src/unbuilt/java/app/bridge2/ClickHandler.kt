package app.bridge2

import android.view.View
import app.ui.SimpleViewHolder
import com.ironsource.v7_2

/**
 * Out of the build: kinds 0 and 4 of the built ClickHandler (src/main/java/app/bridge2/ClickHandler.kt). Kind 0 is
 * ironSource's (com.ironsource.v7_2, not in the tree); kind 4 only casts its owner to app.ui.SimpleViewHolder,
 * which is nowhere in the tree, and nothing constructs it. They stand as in the first commit.
 */
internal class ClickHandler(
    private val kind: Int,
    private val owner: Any,
    private val argument: Any,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val parent = owner as v7_2
                val viewName = argument as v7_2.b_2
                // Nothing happens when parent.i is null.
                parent.i?.a(viewName)
            }
            4 -> owner as SimpleViewHolder
        }
    }
}
