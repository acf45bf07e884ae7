/*
 * Binds one row of several list kinds (albums, media file rows, image tiles, headers and language
 * choices) through a single view holder class. The constructor chosen fixes the integer type, and
 * that type decides which binding cast and which bind branch run. bind dispatches on type, sends
 * media items to bindAlbum and language items to bindLanguage, and each branch calls super.bind
 * before filling its views. Media rows take their selection state from the adapter's query
 * compared with the item path, and language rows take it from the item's selected flag. The click
 * helpers forward to the owning adapter, so the adapter kind must match the type.
 */
package app.albummedia

import android.graphics.Color
import android.view.View
import databinding.AlbumItemBinding
import databinding.IntroBinding as HeaderItemBinding
import ui.binding.LanguageItemBinding
import ui.binding.ItemAudioFileBinding as MediaFileItemBinding
import ui.binding.ItemPreviewVisualMediaBinding as MediaImageItemBinding
import com.bumptech.glide.Glide
import com.zalvevel.remotecontrol.universalcontrol.R
import app.time.TimeFormatter
import languages.LanguageAdapter
import model.AlbumModel
import model.HeaderModel
import model.LanguageModel
import model.MediaModel
import app.cast.preview.CastPreviewAdapter
import app.ui.BaseListAdapter
import app.ui.BaseViewHolder
import androidx.viewbinding.ViewBinding

// type selects the bound layout: 0 album, 1 file row, 2 image tile, 3 header, 4 and 5 language
class AlbumItemViewHolder private constructor(
    val type: Int,
    val adapter: BaseListAdapter,
    binding: ViewBinding
) : BaseViewHolder(binding) {

    /**
     * Each secondary constructor pairs one adapter kind with one binding class and fixes type. The
     * casts in bind and in the click helpers rely on that pairing, so a new layout needs its own
     * constructor and a matching branch.
     */
    constructor(adapter: MultiTypeAdapter, binding: AlbumItemBinding) : this(0, adapter, binding)

    constructor(adapter: CastPreviewAdapter, binding: MediaFileItemBinding) : this(1, adapter, binding)

    constructor(adapter: CastPreviewAdapter, binding: MediaImageItemBinding) : this(2, adapter, binding)

    constructor(adapter: MultiTypeAdapter, binding: HeaderItemBinding) : this(3, adapter, binding)

    constructor(adapter: LanguageAdapter, binding: LanguageItemBinding) : this(4, adapter, binding)

    constructor(adapter: LanguageAdapter, binding: LanguageItemBinding, layoutId: Int) : this(5, adapter, binding)

    /**
     * item is cast without a check to the model class for the current type, so passing a different
     * model throws ClassCastException.
     */
    override fun bind(item: Any?) {
        when (type) {
            0 -> {
                val model = item as AlbumModel
                super.bind(model)
                val typedBinding = binding as AlbumItemBinding
                typedBinding.nameText.text = model.name
                val context = typedBinding.rootLayout.context
                // Any model.type other than "image" or "video", including null, picks the audio
                // count string.
                val resId = when (model.type) {
                    "image" -> R.string.count_image
                    "video" -> R.string.count_video
                    else -> R.string.count_audio
                }
                // The count is passed as the format argument of the chosen string resource.
                typedBinding.countText.text = context.getString(resId, model.countFileContain)
                // ImageLoadListener with kind 0 hides this holder's loading indicator when the
                // bitmap arrives or fails, which matches the AlbumItemBinding cast it performs.
                Glide.with(typedBinding.avatarImage)
                    .asBitmap()
                    .load(model.avatar)
                    .listener(ImageLoadListener(this, 0))
                    .into(typedBinding.avatarImage)
            }

            // Both media layouts share bindAlbum, which splits again on type.
            1, 2 -> {
                bindAlbum(item as MediaModel)
            }

            3 -> {
                val model = item as HeaderModel
                super.bind(model)
                val typedBinding = binding as HeaderItemBinding
                typedBinding.icon.setImageResource(model.icon)
                typedBinding.titleText.setText(model.title)
                typedBinding.countText.setText(model.count)
            }

            else -> {
                // Every type not matched above, including 4 and 5, is bound as a language row.
                bindLanguage(item as LanguageModel)
            }
        }
    }

    private fun bindAlbum(item: MediaModel) {
        when (type) {
            1 -> {
                super.bind(item)
                val typedBinding = binding as MediaFileItemBinding
                typedBinding.nameText.text = item.name
                typedBinding.dateText.text = TimeFormatter.format(item.lastModified)
                // Selection is exact equality between the item path and the adapter's query, so
                // only a row whose path equals query is highlighted.
                val query = (adapter as CastPreviewAdapter).query
                val isSelected = item.path == query
                if (isSelected) {
                    typedBinding.itemLayout.setBackgroundResource(R.drawable.bg_btn_app)
                } else {
                    // The background is reset explicitly because a recycled holder would otherwise
                    // keep the previous row's highlight.
                    typedBinding.itemLayout.setBackgroundColor(Color.TRANSPARENT)
                }
            }

            else -> {
                super.bind(item)
                val typedBinding = binding as MediaImageItemBinding
                val context = typedBinding.rootLayout.context
                Glide.with(context)
                    .load(item.path)
                    .into(typedBinding.image)
                val isSelected = item.path == (adapter as CastPreviewAdapter).query
                // INVISIBLE keeps the overlay's space, and setting both states clears any marker
                // left over from a recycled row.
                typedBinding.viewSelected.visibility = if (isSelected) View.VISIBLE else View.INVISIBLE
            }
        }
    }

    private fun bindLanguage(item: LanguageModel) {
        super.bind(item)
        val typedBinding = binding as LanguageItemBinding
        typedBinding.nameText.text = item.name
        // Both states set a background so that a recycled row never keeps the selected border.
        if (item.selected) {
            typedBinding.itemLayout.setBackgroundResource(R.drawable.border_item_language_select)
        } else {
            typedBinding.itemLayout.setBackgroundResource(R.drawable.border_item_language_default)
        }
        // Only these eight codes set a flag; any other code leaves langIcon as it was.
        when (item.code) {
            "en" -> typedBinding.langIcon.setImageResource(R.drawable.flag_en)
            "hi" -> typedBinding.langIcon.setImageResource(R.drawable.flag_hindi)
            "es" -> typedBinding.langIcon.setImageResource(R.drawable.flag_span)
            "fr" -> typedBinding.langIcon.setImageResource(R.drawable.flag_fra)
            "de" -> typedBinding.langIcon.setImageResource(R.drawable.flag_ger)
            "in" -> typedBinding.langIcon.setImageResource(R.drawable.flag_indonesia)
            "pt" -> typedBinding.langIcon.setImageResource(R.drawable.flag_port)
            "zh" -> typedBinding.langIcon.setImageResource(R.drawable.flag_china)
        }
    }

    /**
     * Casts the adapter to LanguageAdapter, so calling this on a holder owned by another adapter
     * kind throws ClassCastException.
     */
    fun onLanguageClick(item: LanguageModel) {
        (adapter as LanguageAdapter).onItemClick(item)
    }

    /**
     * Hands only the item path, not the model, to the CastPreviewAdapter's listener function.
     */
    fun onAlbumClick(item: MediaModel) {
        (adapter as CastPreviewAdapter).listener(item.path)
    }
}
