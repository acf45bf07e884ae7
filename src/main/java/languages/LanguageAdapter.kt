package languages

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.albummedia.AlbumItemViewHolder
import app.ui.BaseListAdapter
import com.zalvevel.remotecontrol.universalcontrol.R
import model.LanguageModel
import ui.binding.LanguageItemBinding

/**
 * The language list of the language screens: a tapped row becomes the only selected one and [onSelect] is told
 * of it. Mode 0 is the settings screen's list; the first-run screens use their own row holder kind.
 */
class LanguageAdapter(
    private val activity: Activity,
    private val onSelect: (Any?) -> Unit,
    private val mode: Int,
) : BaseListAdapter() {
    override fun hasPlaceholder() = false

    override fun createBinding(position: Int, inflater: LayoutInflater, parent: ViewGroup?): ViewBinding =
        LanguageItemBinding.inflate(inflater, parent)

    override fun createViewHolder(binding: ViewBinding): RecyclerView.ViewHolder =
        if (mode == 0) AlbumItemViewHolder(this, binding as LanguageItemBinding)
        else AlbumItemViewHolder(this, binding as LanguageItemBinding, R.layout.item_language)

    fun onItemClick(item: LanguageModel) {
        for (language in items) {
            (language as LanguageModel).selected = language === item
        }
        notifyDataSetChanged()
        onSelect(item)
    }
}
