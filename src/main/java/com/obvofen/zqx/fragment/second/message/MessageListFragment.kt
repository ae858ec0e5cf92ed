/*
 * List fragment that hands its list logic to a MessageListController built over this fragment.
 * create() returns an instance with empty arguments, and shouldAddFlag returns false for the base
 * class.
 */
package com.obvofen.zqx.fragment.second.message

import android.os.Bundle
import com.obvofen.zqx.controller.MessageListController
import com.miroto.mumulibrary.recyclerview.complex.ListControl
import com.miroto.mumulibrary.recyclerview.complex.ListFragment

class MessageListFragment:ListFragment(){

    companion object {
        fun create():MessageListFragment{

            val bundle = Bundle()
            val messageListFragy = MessageListFragment()
            messageListFragy.arguments= bundle
            return messageListFragy
        }
    }

    /**
     * ListFragment calls this for its controller, and each call wraps this fragment in a new
     * MessageListController.
     */
    override fun createControl(): ListControl? {
        return MessageListController(this)
    }

    override fun shouldAddFlag(): Boolean {
        return false
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

}
