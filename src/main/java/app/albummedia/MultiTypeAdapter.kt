/*
 * Serves two kinds of list through BaseListAdapter: album folder items or intro pages, chosen once
 * by the constructor and stored in viewType. createBinding inflates and checks a layout, and
 * createViewHolder wraps the binding in an AlbumItemViewHolder. Both switch on the same field, so
 * a binding made by createBinding fits the cast in createViewHolder. No placeholder row is used.
 */
package app.albummedia

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.ui.BaseListAdapter
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.zalvevel.remotecontrol.universalcontrol.R
import databinding.AlbumItemBinding
import databinding.IntroBinding

class MultiTypeAdapter : BaseListAdapter {
    // 0: album media file items, 1: intro pages
    val viewType: Int
    /**
     * Holds the AlbumMediaHandler for album lists or the Context for intro pages; which one
     * depends on viewType.
     */
    val owner: Any

    constructor(listener: AlbumMediaHandler) : super() {
        viewType = 0
        this.owner = listener
    }

    constructor(context: Context, items: ArrayList<Any>) : super() {
        viewType = 1
        owner = context
        // Copies the given entries into the inherited list, so later changes to the caller's list
        // do not reach the adapter.
        this.items.addAll(items)
    }

    override fun hasPlaceholder(): Boolean {
        return false
    }

    /**
     * Casts to the binding class that createBinding returns for the same mode, and a mismatched
     * binding throws ClassCastException.
     */
    override fun createViewHolder(binding: ViewBinding): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> AlbumItemViewHolder(this, binding as AlbumItemBinding)
            else -> AlbumItemViewHolder(this, binding as IntroBinding)
        }
    }

    /**
     * The viewType parameter is not read; this.viewType decides the layout, so every row of one
     * adapter inflates the same layout.
     */
    override fun createBinding(
        viewType: Int,
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): ViewBinding {
        when (this.viewType) {
            0 -> {
                // The album layout is checked for iv_media_avatar, ll_content, loading,
                // tv_name_folder and tv_size, in that order. ll_content must exist even though the
                // binding does not keep it.
                val binding = inflater.inflate(R.layout.item_album_media_file, parent, false)
                val ivAvatar: ShapeableImageView? =
                    ViewBindings.findChildViewById(binding, R.id.iv_media_avatar)
                // id of the first required child view that is missing
                val missingId = if (ivAvatar != null) {
                    val llContent: LinearLayout? =
                        ViewBindings.findChildViewById(binding, R.id.ll_content)
                    if (llContent != null) {
                        val loading: CircularProgressIndicator? =
                            ViewBindings.findChildViewById(binding, R.id.loading)
                        if (loading != null) {
                            val nameFolder: TextView? =
                                ViewBindings.findChildViewById(binding, R.id.tv_name_folder)
                            if (nameFolder != null) {
                                val size: TextView? =
                                    ViewBindings.findChildViewById(binding, R.id.tv_size)
                                if (size != null) {
                                    return AlbumItemBinding(
                                        binding as ConstraintLayout,
                                        ivAvatar,
                                        loading,
                                        nameFolder,
                                        size
                                    )
                                } else {
                                    R.id.tv_size
                                }
                            } else {
                                R.id.tv_name_folder
                            }
                        } else {
                            R.id.loading
                        }
                    } else {
                        R.id.ll_content
                    }
                } else {
                    R.id.iv_media_avatar
                }
                // Reached only when a child is missing; for example, with tv_name_folder absent,
                // the message names that id's resource and the row is not created.
                val name = binding.resources.getResourceName(missingId)
                throw NullPointerException("Missing required view with ID: $name")
            }

            else -> {
                // Intro pages need ivIntro, tvContent and tvTitle, and the root must be a
                // NestedScrollView or the cast throws ClassCastException.
                val binding = inflater.inflate(R.layout.item_intro, parent, false)
                val ivIntro: ImageView? = ViewBindings.findChildViewById(binding, R.id.ivIntro)
                // id of the first required child view that is missing
                val missingId = if (ivIntro != null) {
                    val tvContent: TextView? =
                        ViewBindings.findChildViewById(binding, R.id.tvContent)
                    if (tvContent != null) {
                        val tvTitle: TextView? =
                            ViewBindings.findChildViewById(binding, R.id.tvTitle)
                        if (tvTitle != null) {
                            return IntroBinding(
                                binding as NestedScrollView,
                                ivIntro,
                                tvContent,
                                tvTitle
                            )
                        } else {
                            R.id.tvTitle
                        }
                    } else {
                        R.id.tvContent
                    }
                } else {
                    R.id.ivIntro
                }
                val name = binding.resources.getResourceName(missingId)
                throw NullPointerException("Missing required view with ID: $name")
            }
        }
    }
}
