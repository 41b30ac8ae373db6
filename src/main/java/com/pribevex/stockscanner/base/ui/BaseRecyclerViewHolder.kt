/*
 * Row holder that keeps a row's view binding next to its item view, so binders reach child views
 * through viewBinding.
 */
package com.pribevex.stockscanner.base.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

open class BaseRecyclerViewHolder<VB : ViewBinding>(itemView: View, var viewBinding: VB) : RecyclerView.ViewHolder(itemView)
