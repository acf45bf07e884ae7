/*
 * View holder base that keeps its binding. Each bind replaces the root's click listener with a
 * ClickHandler for the new item, so a recycled row never keeps the old item.
 */
package app.ui

import androidx.recyclerview.widget.RecyclerView
import app.bridge2.ClickHandler
import androidx.viewbinding.ViewBinding

abstract class BaseViewHolder(val binding: ViewBinding) : RecyclerView.ViewHolder(binding.root) {
    open fun bind(item: Any?) {
        binding.root.setOnClickListener((ClickHandler(3, this, item)))
    }

    companion object {
        const val DEFAULT_TYPE = 0
    }
}
