/*
 * Loads ScratchTicketRecordFragment.newInstance(true) as the root fragment in fl_container, after
 * the base onCreate inflates the shared toolbar layout.
 */
package com.miroto.appshare.activity.scratchticket

import android.os.Bundle
import com.miroto.appshare.R
import com.miroto.appshare.activity.BaseFragmentAttachActivity
import com.miroto.appshare.fragment.scratchticket.ScratchTicketRecordFragment

class ScratchTicketRecordActivity : BaseFragmentAttachActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        loadRootFragment(R.id.fl_container, ScratchTicketRecordFragment.newInstance(true))
    }

}
