/*
 * Hosts a single bottom-tab page. newInstance stores a tab id in the arguments; initView reads it
 * and asks BottomTabController for the matching fragment, which is then loaded as the root child
 * in the container view.
 */
package com.obvofen.zqx.fragment.infrastructure

import android.os.Bundle
import android.view.View
import com.obvofen.fastfunny.R
import com.obvofen.zqx.controller.BottomTabController
import com.miroto.mumulibrary.base.BaseFragment
import com.miroto.mumulibrary.extentions.Log

/**
 * description：主菜单行为
 */
class MenuTabRootFragment : BaseFragment() {

    private fun startChildById(id: String) {
        // Any exception from creating or loading the child is only logged, which leaves the
        // container empty.
        try {
            val fragment = BottomTabController.createFragment(id)
            loadRootFragment(R.id.container_id,fragment)

        } catch (e: Exception) {
            Log.error(e)
        }
    }

    override fun initView(view: View) {
        val arguments = this.arguments
        // A missing bundle or id becomes the string "null" through toString, and that string is
        // still passed on.
        startChildById(arguments?.get("id").toString())
    }

    override fun getLayoutId(): Int = R.layout.default_root

    override fun onDestroyView() {
        super.onDestroyView()
    }
    companion object MenuTabFactory {
        fun newInstance(id: String): MenuTabRootFragment {
            val bundle = Bundle()
            bundle.putString("id", id)
            val fragment = MenuTabRootFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
}
