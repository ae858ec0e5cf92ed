/*
 * Message screen that sets up a title bar and hosts the message list. initView titles the toolbar
 * and wires its back tap to pop this fragment. It then loads MessageListFragment into the
 * fl_msg_list_container slot as the root child fragment.
 */
package com.obvofen.zqx.fragment.second.message

import android.os.Bundle
import android.view.View
import com.obvofen.fastfunny.R
import com.miroto.mumulibrary.base.BaseFragment
import com.miroto.utillibrary.widget.TopToolBar
import kotlinx.android.synthetic.main.fragment_message.top_tool_bar

class MessageFragment : BaseFragment(){

    companion object Factory{

        /**
         * Attaches an empty Bundle as arguments, so arguments is non-null on the new fragment.
         */
        fun newInstance():MessageFragment{

            val bundle = Bundle()
            val msgFragy = MessageFragment()
            msgFragy.arguments = bundle
            return msgFragy

        }

    }

    override fun getLayoutId(): Int {

        return R.layout.fragment_message
    }

    override fun initView(view: View) {

        top_tool_bar.setTitle("消息")

        // Only the back tap does anything; title and menu taps are left empty.
        top_tool_bar.setOnTopBarClickListener(object :TopToolBar.OnTopBarClickListener{
            override fun onTitleClick(view: View?) {

            }

            override fun onBackClick(view: View?) {

                // Uses the base class's pop() to leave this screen.
                pop()
            }

            override fun onMenuClick(view: View?) {

            }

        })

        loadRootFragment(R.id.fl_msg_list_container, MessageListFragment.create())
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

}
