/*
 * Builds one list page whose data control is a FlowListPresenter for a given id. newInstance
 * stores the id in the arguments bundle, and createControl reads it back.
 */
package com.obvofen.zqx.fragment.second.balancerecord

import android.os.Bundle
import com.obvofen.zqx.controller.FlowListPresenter
import com.miroto.mumulibrary.recyclerview.complex.ListControl
import com.miroto.mumulibrary.recyclerview.complex.ListFragment

class BalanceRecordListFragment : ListFragment() {

    companion object {
        fun newInstance(id: String): BalanceRecordListFragment {
            val args = Bundle();
            args.putString("id", id);
            val fragment = BalanceRecordListFragment();
            fragment.arguments = args;
            return fragment;
        }
    }

    override fun createControl(): ListControl {
        // newInstance always sets the bundle, so requireArguments does not throw here. If the key
        // were absent, getString would return null and pass it on.
        var id = requireArguments().getString("id");
        return FlowListPresenter(id, this);
    }

    override fun shouldAddFlag(): Boolean {
        return false;
    }

    override fun onDestroyView() {
        super.onDestroyView();
    }
}
