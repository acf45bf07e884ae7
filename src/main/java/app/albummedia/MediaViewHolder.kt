/*
 * Holds one media row's binding, its owning adapter, and a viewType that records which constructor
 * built it; onBindViewHolder uses viewType to decide how to read the binding. Audio rows use
 * mainView as the item view, and photo and video rows use rootLayout.
 */
package app.albummedia

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.jalmetix.neomorph.NeomorphConstraintLayout
import ui.binding.CastHeaderBinding
import ui.binding.CastPlayerBinding

class MediaViewHolder : RecyclerView.ViewHolder {
    val binding: ViewBinding

    // 0: audio item, 1: photo item, 2: video item
    val viewType: Int
    val adapter: MediaFileAdapter

    constructor(
        adapter: MediaFileAdapter,
        binding: CastPlayerBinding
    ) : super(binding.mainView as NeomorphConstraintLayout) {
        viewType = 0
        this.adapter = adapter
        this.binding = binding
    }

    constructor(
        adapter: MediaFileAdapter,
        binding: CastHeaderBinding
    ) : super(binding.rootLayout) {
        viewType = 1
        this.adapter = adapter
        this.binding = binding
    }

    constructor(
        adapter: MediaFileAdapter,
        binding: CastPlayerBinding,
        viewType: Int
    ) : super(binding.rootLayout) {
        this.viewType = 2
        this.adapter = adapter
        this.binding = binding
    }

    companion object {
        @JvmField
        val DEFAULT_VIEW_TYPE = 0
    }
}
