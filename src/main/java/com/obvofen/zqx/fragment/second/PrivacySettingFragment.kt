/*
 * Shows a single switch whose state is kept in shared preferences through a delegated property,
 * plus a toolbar whose left button goes back. initView restores the stored value first and then
 * attaches the listener, so each later toggle is saved at once. newInstance supplies an empty
 * arguments bundle.
 */
package com.obvofen.zqx.fragment.second

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.SwitchCompat
import com.obvofen.fastfunny.R
import com.obvofen.zqx.R.id
import com.miroto.mumulibrary.base.BaseFragment
import com.miroto.mumulibrary.extentions.SharedPreferenceProperty
import com.miroto.utillibrary.widget.TopToolBar

class PrivacySettingFragment : BaseFragment() {
    /**
     * Each read and write goes through SharedPreferenceProperty under this fixed key; the value is
     * true when nothing has been stored yet.
     */
    private var isPrivacySettingChecked: Boolean by SharedPreferenceProperty({ "PrivacySettingFragment_isChecked" }, Boolean::class.javaObjectType, true)
    override fun initView(view: View) {
        // The checked state is set before the listener exists, so restoring the stored value does
        // not call the listener or write the value back.
        requireView().findViewById<SwitchCompat>(R.id.my_switch).also {
            it.isChecked = isPrivacySettingChecked
        }
        // Every user toggle is written to the preference straight away; there is no separate save
        // step.
        requireView().findViewById<SwitchCompat>(R.id.my_switch).setOnCheckedChangeListener { _, isChecked ->
            isPrivacySettingChecked = isChecked
        }
        requireView().findViewById<TopToolBar>(R.id.top_tool_bar).also {
            it.setTitle("隐私设置")
            // Only the left button acts, popping this fragment; right and title clicks do nothing.
            it.setOnTopBarClickListener(object : TopToolBar.OnTopBarClickListener {
                override fun onLeftClick(view: View?) {
                    pop()
                }

                override fun onRightClick(view: View?) {
                }

                override fun onTitleClick(view: View?) {
                }

            })
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_privacy_setting

    override fun onDestroyView() {
        super.onDestroyView()
    }
    companion object PrivacySettingFactory {
        fun newInstance(): PrivacySettingFragment {
            val bundle = Bundle()
            val fragment = PrivacySettingFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
}
