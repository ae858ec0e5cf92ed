/*
 * Passes the intent's "id" extra to ScratchTicketDetailFragment and loads it as the root fragment
 * in fl_container after the base layout is set up; a missing id becomes -1.
 */
package com.miroto.appshare.activity.scratchticket

import android.os.Bundle
import com.miroto.appshare.R
import com.miroto.appshare.activity.BaseFragmentAttachActivity
import com.miroto.appshare.fragment.scratchticket.ScratchTicketDetailFragment

class ScratchTicketDetailActivity : BaseFragmentAttachActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val id = this.intent.getLongExtra("id", -1L)
        loadRootFragment(R.id.fl_container, ScratchTicketDetailFragment.newInstance(id, true))
    }

}
