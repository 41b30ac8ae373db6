/*
 * Base dialog that inflates its VB binding when the view is created, stores it in viewBinding,
 * runs the onCreateView hook and returns the binding's root. Because of this order, subclasses can
 * use viewBinding from that hook onward.
 */
package com.pribevex.stockscanner.base.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBinding
import com.dylanc.viewbinding.base.ViewBindingUtil

open class BaseDialogFragment<VB : ViewBinding> : DialogFragment() {
    lateinit var viewBinding: VB

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        viewBinding = ViewBindingUtil.inflateWithGeneric(this, layoutInflater)
        onCreateView()
        return viewBinding.root
    }

    open fun onCreateView() {}
}
