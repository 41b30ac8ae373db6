/*
 * Shows a list of items of type T in a RecyclerView, where each row's layout comes from a view
 * binding of type VB. The list lives in dataList. Assigning dataList refreshes every row. The two
 * partial setters only append or trim the end of the list and report just that range to the view.
 * Binding a row first installs a click handler that forwards to the optional listener, then passes
 * the row and its item to the subclass's three-argument onBindViewHolder.
 */
package com.pribevex.stockscanner.base.ui

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.dylanc.viewbinding.base.ViewBindingUtil

abstract class BaseBindingAdapter<T, VB : ViewBinding>(var mContext: Context) : RecyclerView.Adapter<BaseBindingAdapter.ViewHolder<VB>>() {

    /**
     * Stays null until setOnItemClickListener is called, and until then clicks on rows do nothing.
     */
    private var onItemClickListener: OnItemClickListener<T>? = null

    // Assigning replaces the contents of the existing list and refreshes the whole adapter
    var dataList: MutableList<T> = arrayListOf()
        set(value) {
            field.clear()
            field.addAll(value)
            notifyDataSetChanged()
        }

    fun setOnItemClickListener(listener: OnItemClickListener<T>) {
        this.onItemClickListener = listener
    }

    /**
     * Same tail handling as setDataListPartialRefresh; appended or trimmed rows are reported to
     * the view.
     */
    fun setDataListPartial(list: List<T>) {
        // Rows in the shared prefix are kept as they are. For example, with 3 held and 5 passed,
        // list[3] and list[4] are appended and the view is told of an insert at 3 of 2 rows.
        if (dataList.size < list.size) {
            val addRange = list.size - dataList.size
            val positionStart = dataList.size
            dataList.addAll(list.subList(dataList.size, list.size))
            notifyItemRangeInserted(positionStart, addRange)
        } else if (dataList.size > list.size) {
            val deleteRange = dataList.size - list.size

            var i = 0
            while (i < deleteRange) {
                dataList.removeAt(dataList.size - 1)
                i++
            }
            notifyItemRangeRemoved(list.size, deleteRange)
        }
    }


    fun setDataListPartialRefresh(list: List<T>) {
        if (dataList.size < list.size) {
            val addRange = list.size - dataList.size
            val positionStart = dataList.size
            dataList.addAll(list.subList(dataList.size, list.size))
            notifyItemRangeInserted(positionStart, addRange)
        } else if (dataList.size > list.size) {
            val deleteRange = dataList.size - list.size

            var i = 0
            while (i < deleteRange) {
                dataList.removeAt(dataList.size - 1)
                i++
            }
            notifyItemRangeRemoved(list.size, deleteRange)
        }
    }

    override fun getItemCount(): Int = dataList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder<VB> {
        // The root of the inflated binding becomes the holder's itemView, so holder.viewBinding
        // and itemView describe the same row.
        val viewBinding = ViewBindingUtil.inflateWithGeneric<VB>(this, parent)
        return ViewHolder(viewBinding.root, viewBinding)
    }

    /**
     * Subclasses fill a row here. The item has already been read from dataList and the click
     * handler is already set.
     */
    abstract fun onBindViewHolder(holder: ViewHolder<VB>, position: Int, data: T)

    override fun onBindViewHolder(holder: ViewHolder<VB>, position: Int) {
        val data = dataList[position]
        // The click handler keeps the position from bind time and reads the item at that index
        // from dataList only when the click happens.
        holder.itemView.setOnClickListener { v: View? -> if (onItemClickListener != null) onItemClickListener!!.setOnItemClick(holder.itemView, position, dataList[position]) }
        onBindViewHolder(holder, position, data)
    }

    interface OnItemClickListener<T> {
        fun setOnItemClick(view: View, position: Int, data: T)
    }

    class ViewHolder<VB : ViewBinding>(itemView: View, viewBinding: VB) : BaseRecyclerViewHolder<VB>(itemView, viewBinding)

}
