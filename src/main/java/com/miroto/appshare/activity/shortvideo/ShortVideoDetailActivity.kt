/*
 * Activity whose onCreate only runs the base fragment activity's setup and adds no views or logic
 * of its own.
 */
package com.miroto.appshare.activity.shortvideo

import android.os.Bundle

import com.miroto.mumulibrary.base.BaseFragmentActivity

class ShortVideoDetailActivity : BaseFragmentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }
}
