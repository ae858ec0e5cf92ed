/*
 * Runs a list fragment whose ListControl is not built locally. It is looked up by an integer index
 * in a SparseArray shared by all instances. The index comes from the KEY_INDEX argument, or from
 * ListFragment when that argument is absent. The control is removed from the map when the fragment
 * is destroyed.
 */
package com.miroto.mumulibrary.recyclerview.complex

import android.os.Bundle
import android.util.SparseArray
import android.view.View

class CommonListFragment : ListFragment() {

    private var onViewCreatedCallback: () -> Unit = {}

    companion object {
        const val KEY_INDEX = "key_index_internal"

        /**
         * Shared by every instance. A control must be stored under its index before createControl
         * runs, or the lookup returns null.
         */
        val map = SparseArray<ListControl>()

        private fun getControl(id: Int): ListControl? = map[id]

        private fun removeControl(control: ListControl?) {
            // SparseArray matches values by reference, and gives -1 when the control is not
            // stored, so nothing is removed.
            val idx = map.indexOfValue(control)
            if (idx >= 0) {
                map.removeAt(idx)
            }
        }
    }

    override fun shouldAddFlag(): Boolean = false

    override fun createControl(): ListControl? {
        // requireArguments throws if the fragment was created without arguments. -1 means no index
        // was passed.
        var index = requireArguments().getInt(KEY_INDEX, -1)
        if (index == -1) {
            index = ListFragment.nextIndex()
        } else {
            ListFragment.updateIndex(index)
        }

        return getControl(index)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after the parent's onViewCreated has finished. It does nothing until a callback is
        // set.
        onViewCreatedCallback()
    }

    fun setOnViewCreatedCallback(callback: () -> Unit) {
        onViewCreatedCallback = callback
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops this fragment's control from the shared map so it is not kept after the fragment
        // is gone.
        removeControl(dataControl)
    }
}
