/*
 * Shows selectable audio, video or photo files in a RecyclerView, and mediaType picks one layout
 * for the whole adapter. onCreateViewHolder inflates that layout, checks that its required
 * children exist and passes a binding to one of MediaViewHolder's constructors, and that
 * constructor records a viewType. onBindViewHolder switches on that viewType to fill in the name
 * or thumbnail, the time and the selection icon, and to attach a click listener. Callers share the
 * items list, and getSelectedItems reads the selected flags from it.
 */
package app.albummedia

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.bumptech.glide.Glide
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.jalmetix.neomorph.NeomorphConstraintLayout
import com.zalvevel.remotecontrol.universalcontrol.R
import ui.binding.CastHeaderBinding
import ui.binding.CastPlayerBinding
import model.MediaModel
import app.time.TimeFormatter

class MediaFileAdapter(
    val mediaType: String,
    val onItemClick: (Boolean) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * onBindViewHolder reads this list by position and getItemCount reports its size.
     * FileListUpdateHandler clears and refills it in place and then calls notifyDataSetChanged, so
     * any change made without a notify call leaves the list and the screen out of step.
     */
    val items = arrayListOf<MediaModel>()

    /**
     * Returns a new list of the items whose selected flag is set, in adapter order. It is empty
     * when nothing is selected, and changes to it do not touch items. FileListUpdateHandler passes
     * the result to BaseCastActivity.startPreview.
     */
    fun getSelectedItems(): ArrayList<MediaModel> {
        val selectedItems = arrayListOf<MediaModel>()
        items.forEach {
            if (it.selected) {
                selectedItems.add(it)
            }
        }
        return selectedItems
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Binds by the holder's viewType, which onCreateViewHolder's choice of MediaViewHolder
     * constructor set, and not by mediaType. For that reason each branch casts the binding to the
     * class that constructor received.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        // Every holder comes from onCreateViewHolder, so this cast holds there; a holder of any
        // other class would throw ClassCastException.
        val mediaHolder = holder as MediaViewHolder
        val adapter = mediaHolder.adapter
        // Both icons are resolved up front, and each branch picks one from item.selected, so a
        // recycled row never keeps the previous item's selection icon.
        val drawableSelected = R.drawable.ic_media_model_selected
        val drawableNotSelected = R.drawable.ic_media_model_not_selected
        when (mediaHolder.viewType) {
            // Audio rows (viewType 0) get the name, the last-modified time formatted by
            // TimeFormatter, the selection icon, and a click listener built from the item, the
            // holder, the adapter and the tag 1.
            0 -> {
                val binding = mediaHolder.binding as CastPlayerBinding
                (binding.nameText as TextView).text = item.name
                binding.descText.text = TimeFormatter.format(item.lastModified)
                (binding.playPauseIcon as AppCompatImageView).setImageResource(
                    if (item.selected)
                        drawableSelected
                    else
                        drawableNotSelected
                )
                (binding.mainView as NeomorphConstraintLayout).setOnClickListener(
                    com.applovin.impl.adview.activity.b.n_2(item, mediaHolder, adapter, 1)
                )
            }

            // Photo rows (viewType 1) load the file path as a bitmap into castIcon, with an
            // ImageLoadListener tagged 1 on the request, and use tag 2 for the row click.
            1 -> {
                val binding = mediaHolder.binding as CastHeaderBinding
                // Loading into the same view replaces any earlier Glide request on it, so a
                // recycled row does not show a stale image.
                Glide.with(binding.castIcon as ShapeableImageView)
                    .asBitmap()
                    .load(item.path)
                    .listener(ImageLoadListener(mediaHolder, 1))
                    .into(binding.castIcon as ShapeableImageView)
                binding.ivBack.setImageResource(if (item.selected) drawableSelected else drawableNotSelected)
                binding.rootLayout.setOnClickListener(
                    com.applovin.impl.adview.activity.b.n_2(
                        item,
                        mediaHolder,
                        adapter,
                        2
                    )
                )
            }

            else -> {
                // Video rows (viewType 2) follow the photo path with mainView as the image. They
                // use listener tag 2 for the image and tag 3 for the row click, and also show the
                // formatted last-modified time.
                val binding = mediaHolder.binding as CastPlayerBinding
                Glide.with(binding.mainView as ShapeableImageView)
                    .asBitmap()
                    .load(item.path)
                    .listener(ImageLoadListener(mediaHolder, 2))
                    .into(binding.mainView as ShapeableImageView)
                binding.descText.text = TimeFormatter.format(item.lastModified)
                binding.closeIcon.setImageResource(if (item.selected) drawableSelected else drawableNotSelected)
                binding.rootLayout.setOnClickListener(
                    com.applovin.impl.adview.activity.b.n_2(
                        item,
                        mediaHolder,
                        adapter,
                        3
                    )
                )
            }
        }
    }

    /**
     * The viewType argument is not read, because only mediaType picks the layout. "audio" and
     * "video" select their own layouts, and any other value gives the photo layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when (mediaType) {
            "audio" -> {
                // attachToRoot is false because RecyclerView adds the item view to the parent
                // itself.
                val binding = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_select_audio_file, parent, false)
                // Required children are looked up in a fixed order, and the first lookup that
                // returns null ends the chain with its id as missingId. For example, if item and
                // iv_avatar exist but iv_checked does not, missingId is R.id.iv_checked.
                val item: ConstraintLayout? = ViewBindings.findChildViewById(binding, R.id.item)
                // id of the first required child view that is missing
                val missingId = if (item != null) {
                    val audioImage: AppCompatImageView? =
                        ViewBindings.findChildViewById(binding, R.id.iv_avatar)
                    if (audioImage != null) {
                        val checkedIcon: AppCompatImageView? =
                            ViewBindings.findChildViewById(binding, R.id.iv_checked)
                        if (checkedIcon != null) {
                            val durationText: TextView? =
                                ViewBindings.findChildViewById(binding, R.id.tv_duration_audio)
                            if (durationText != null) {
                                val nameAudio: TextView? =
                                    ViewBindings.findChildViewById(binding, R.id.tv_name_audio)
                                if (nameAudio != null) {
                                    // Audio holders use the two-argument CastPlayerBinding
                                    // constructor, which marks them as viewType 0 for
                                    // onBindViewHolder.
                                    return MediaViewHolder(
                                        this,
                                        CastPlayerBinding(
                                            binding as NeomorphConstraintLayout,
                                            item,
                                            audioImage,
                                            checkedIcon,
                                            durationText,
                                            nameAudio
                                        )
                                    )
                                } else {
                                    R.id.tv_name_audio
                                }
                            } else {
                                R.id.tv_duration_audio
                            }
                        } else {
                            R.id.iv_checked
                        }
                    } else {
                        R.id.iv_avatar
                    }
                } else {
                    R.id.item
                }
                // Reached only when a child is missing. getResourceName turns the id into its full
                // resource name for the message, and the throw ends onCreateViewHolder without a
                // holder.
                val name = binding.resources.getResourceName(missingId)
                throw NullPointerException("Missing required view with ID: $name")
            }

            "video" -> {
                // The video layout is checked for iv_checked, iv_media_avatar, ll_duration,
                // loading and tv_duration, in that order.
                val binding =
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_select_video_file, parent, false)
                val checkedIcon: AppCompatImageView? =
                    ViewBindings.findChildViewById(binding, R.id.iv_checked)
                // id of the first required child view that is missing
                val missingId = if (checkedIcon != null) {
                    val videoImage: ShapeableImageView? =
                        ViewBindings.findChildViewById(binding, R.id.iv_media_avatar)
                    if (videoImage != null) {
                        val durationLayout: LinearLayout? =
                            ViewBindings.findChildViewById(binding, R.id.ll_duration)
                        if (durationLayout != null) {
                            val loading: CircularProgressIndicator? =
                                ViewBindings.findChildViewById(binding, R.id.loading)
                            if (loading != null) {
                                val durationText: TextView? =
                                    ViewBindings.findChildViewById(binding, R.id.tv_duration)
                                if (durationText != null) {
                                    // The three-argument constructor makes this a viewType 2
                                    // holder with rootLayout as its item view.
                                    return MediaViewHolder(
                                        this,
                                        CastPlayerBinding(
                                            binding as ConstraintLayout,
                                            checkedIcon,
                                            videoImage,
                                            durationLayout,
                                            loading,
                                            durationText
                                        ),
                                        0
                                    )
                                } else {
                                    R.id.tv_duration
                                }
                            } else {
                                R.id.loading
                            }
                        } else {
                            R.id.ll_duration
                        }
                    } else {
                        R.id.iv_media_avatar
                    }
                } else {
                    R.id.iv_checked
                }
                val name = binding.resources.getResourceName(missingId)
                throw NullPointerException("Missing required view with ID: $name")
            }

            else -> {
                // The photo layout needs iv_checked, iv_media_avatar and loading, and a missing
                // one fails the same way as in the other branches.
                val binding =
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_select_photo_file, parent, false)
                val checkedIcon: AppCompatImageView? =
                    ViewBindings.findChildViewById(binding, R.id.iv_checked)
                // id of the first required child view that is missing
                val missingId = if (checkedIcon != null) {
                    val photoImage: ShapeableImageView? =
                        ViewBindings.findChildViewById(binding, R.id.iv_media_avatar)
                    if (photoImage != null) {
                        val loading: CircularProgressIndicator? =
                            ViewBindings.findChildViewById(binding, R.id.loading)
                        if (loading != null) {
                            // Passing a CastHeaderBinding selects the viewType 1 holder.
                            return MediaViewHolder(
                                this,
                                CastHeaderBinding(
                                    binding as ConstraintLayout,
                                    checkedIcon,
                                    photoImage,
                                    loading,
                                    0
                                )
                            )
                        } else {
                            R.id.loading
                        }
                    } else {
                        R.id.iv_media_avatar
                    }
                } else {
                    R.id.iv_checked
                }
                val name = binding.resources.getResourceName(missingId)
                throw NullPointerException("Missing required view with ID: $name")
            }
        }
    }

}
