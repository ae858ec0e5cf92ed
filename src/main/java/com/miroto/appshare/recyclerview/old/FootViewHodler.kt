/*
 * Holder for FootAdapter's footer row. The adapter itself switches the visibility of the loading
 * and finished panels.
 */
package com.miroto.appshare.recyclerview.old

import android.view.View
import android.widget.TextView
import com.miroto.appshare.R

class FootViewHodler(itemView: View) : androidx.recyclerview.widget.RecyclerView.ViewHolder(itemView) {
    init {
        val mFootTv: TextView = itemView.findViewById<TextView>(R.id.foot_tv)
    }
}
