/*
 * Shows withdrawal records as a list by returning a WithdrawListPresenter, built with this
 * fragment, as the list control. It also returns false from shouldAddFlag for the base
 * ListFragment to read.
 */
package com.miroto.appshare.fragment.withdraw

import android.os.Bundle
import com.miroto.appshare.controller.WithdrawListPresenter
import com.miroto.mumulibrary.recyclerview.complex.ListControl
import com.miroto.mumulibrary.recyclerview.complex.ListFragment

class WithdrawRecordListFragment : ListFragment() {

    companion object {
        fun newInstance(): WithdrawRecordListFragment {
            val args = Bundle()
            val fragment = WithdrawRecordListFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun createControl(): ListControl {
        return WithdrawListPresenter(this)
    }

    override fun shouldAddFlag(): Boolean {
        return false
    }
}
