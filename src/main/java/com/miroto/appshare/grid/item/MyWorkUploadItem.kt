/*
 * Renders one placeholder cell of a grid, whose look is chosen by the constructor's type: 0 gives
 * an upload prompt and any other value gives an empty-state message. bind reads the icon, cover
 * and caption views from the holder and sets all three from that single flag. Only in the upload
 * case does the item register itself as the icon's click listener, and onClick then shows a fixed
 * message through showText.
 */
package com.miroto.appshare.grid.item

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.miroto.appshare.R
import com.miroto.mumulibrary.extentions.showText
import com.miroto.mumulibrary.recyclerview.complex.holder.CommonViewHolder
import com.miroto.mumulibrary.recyclerview.complex.item.ComplexItem

class MyWorkUploadItem(private val type: Int) : ComplexItem, View.OnClickListener {

    override fun getLayoutRes(position: Int, data: Any?, source: List<ComplexItem>) = R.layout.item_my_work_default_upload

    override fun bind(adapter: RecyclerView.Adapter<*>, holder: CommonViewHolder, data: Any?, position: Int, source: List<ComplexItem>, payloads: List<Any?>) {
        holder.itemView.findViewById<ImageView>(R.id.iv_upload)?.apply {
            // Only type 0 attaches a listener to the icon; every other type just swaps the
            // drawable.
            if (type == 0) {
                setImageResource(R.drawable.icon_plus)
                setOnClickListener(this@MyWorkUploadItem)
            } else {
                setImageResource(R.drawable.icon_no_img)
            }
        }
        // The same type test picks the background, so the icon, cover and caption always agree for
        // a given type.
        holder.itemView.findViewById<ImageView>(R.id.iv_cover)?.apply {
            if (type == 0) {
                setImageResource(R.drawable.icon_upload_background)
            } else {
                setImageResource(R.drawable.shape_no_img_background)
            }
        }
        holder.itemView.findViewById<TextView>(R.id.tv_describe)?.apply {
            if (type == 0) {
                text = "上传图片或视频"
            } else {
                text = "您还没有上传作品"
            }
        }
    }

    override fun onClick(v: View?) {
        // A null view or any id other than iv_upload matches no branch and does nothing.
        when (v?.id) {
            R.id.iv_upload -> {
                showText("开发中，敬请期待！")
            }
        }
    }

}
