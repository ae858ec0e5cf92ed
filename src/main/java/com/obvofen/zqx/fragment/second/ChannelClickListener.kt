/*
 * Toggles one hobby chip. A click flips the chip's entry in the fragment's selectedHobbies between
 * the chip's text and an empty string, then restyles the chip to match.
 */
package com.obvofen.zqx.fragment.second

import android.view.View
import android.widget.TextView
import com.obvofen.fastfunny.R
import com.miroto.mumulibrary.extentions.getColor

class ChannelClickListener(
        private val tv: TextView,
        private val chipId: Int,
        private val fragment: UserInfoModifyFragment,
        private val customView: View?) : View.OnClickListener {

    override fun onClick(view: View) {
        if (fragment.selectedHobbies[chipId].isNullOrEmpty()) {
            fragment.selectedHobbies[chipId] = tv.text.toString()
        } else {
            fragment.selectedHobbies[chipId] = ""
        }
        // The map is read again after the write so the style follows the stored value. Empty means
        // unselected, which gets the default background and black text.
        if (fragment.selectedHobbies[chipId].isNullOrEmpty()) {
            tv.setBackgroundResource(R.drawable.shape_news_channel_item)
            tv.setTextColor(getColor(R.color.text_black))
        } else {
            tv.setBackgroundResource(R.drawable.shape_news_channel_item_selected)
            tv.setTextColor(getColor(R.color.white))
        }
    }
}
