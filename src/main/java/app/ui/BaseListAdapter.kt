/*
 * Base RecyclerView adapter that holds an untyped item list. Subclasses supply the binding and the
 * view holder, and each row is bound through BaseViewHolder.bind. When the list is empty and
 * hasPlaceholder is true, one sample row is shown, and clicking it only shows a toast.
 */
package app.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

abstract class BaseListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    protected val items = mutableListOf<Any?>()

    /**
     * Replaces the whole list and redraws every row.
     */
    fun setItems(newList: List<Any?>) {
        items.clear()
        items.addAll(newList)
        notifyDataSetChanged()
    }

    abstract fun hasPlaceholder() : Boolean

    // With no items, a single sample row is shown when a placeholder is wanted
    final override fun getItemCount(): Int = if (items.size > 0) items.size else if (hasPlaceholder()) 1 else 0

    final override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (items.size == 0 && hasPlaceholder()) {
            // Holders returned by createViewHolder must be BaseViewHolder, or these casts throw.
            holder as BaseViewHolder
            com.bumptech.glide.d_2.setOnSafeClickListener(holder.itemView, SampleItemClickHandler(holder))
            return
        }
        if (items.size > 0 && position < items.size && position >= 0) {
            holder as BaseViewHolder
            holder.bind(items[position])
        }
    }


    abstract fun createBinding(position: Int, inflater: LayoutInflater, parent: ViewGroup?): ViewBinding

    abstract fun createViewHolder(binding: ViewBinding): RecyclerView.ViewHolder

    final override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        createViewHolder(createBinding(viewType, LayoutInflater.from(parent.context), parent))

}
