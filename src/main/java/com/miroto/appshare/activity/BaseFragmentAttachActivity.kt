/*
 * Hosts one fragment under a top toolbar: onCreate inflates the shared layout, blanks the title
 * and makes the left button finish the activity, so subclasses call super.onCreate before loading
 * their root fragment.
 */
package com.miroto.appshare.activity

import android.os.Bundle
import android.view.View
import com.miroto.appshare.R
import com.miroto.mumulibrary.base.BaseFragmentActivity
import com.miroto.utillibrary.widget.TopToolBar
import kotlinx.android.synthetic.main.activity_fragment_attach.*

open class BaseFragmentAttachActivity : BaseFragmentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fragment_attach)
        top_tool_bar.setTitle("")
        top_tool_bar.setOnTopBarClickListener(object : TopToolBar.OnTopBarClickListener {

            override fun onLeftClick(view: View?) {
                finish()
            }

            override fun onRightClick(view: View?) {

            }

            override fun onCloseClick(view: View?) {

            }
        })
    }

}
