/*
 * Binds a list of FeelBackListRsp feedback records into rows that show the topic text behind a
 * colored prefix, up to three topic images and the submit time. When the record's state is
 * "Replied", the row also shows a reply block with a colored name prefix, its own images and a
 * reply time. The adapter sets FootAdapter's itemCount from the list and uses its context for
 * inflating, colors and image preview. createItemViewHolder stores the preview theme in
 * themeStyle, which the image click listeners built in bindItemViewHolder read later. Each image
 * grid gets a fresh GridLayoutManager and SugImageAdapter on every bind.
 */
package com.obvofen.zqx.adapter

import android.app.Activity
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.obvofen.fastfunny.R
import com.obvofen.zqx.R.id
import com.miroto.appshare.recyclerview.old.FootAdapter
import com.miroto.utillibrary.adapter.SugImageAdapter
import com.miroto.utillibrary.widget.PictureEngine
import com.melnerex.apiclient.apis.adcamp.models.FeelBackListRsp

class SuggestionAdapter() : FootAdapter() {
    /**
     * Holds the caller's list itself, not a copy, so positions passed to bindItemViewHolder index
     * straight into it.
     */
    private var feedbacks: ArrayList<FeelBackListRsp>? = null
    private var themeStyle = 0
    /**
     * Both grid fields are overwritten on every bind, and by both the topic and the reply grid, so
     * they only ever refer to the most recently bound grid.
     */
    private var imageLayoutManager: GridLayoutManager? = null
    private var imageAdapter: SugImageAdapter? = null
    /**
     * Line count the title collapses back to on the second tap.
     */
    private val collapsedLines = 1 // 默认显示的最大行数

    /**
     * The list must be non-null; itemCount is taken from its size at this moment.
     */
    constructor(arts: ArrayList<FeelBackListRsp>) : this() {
        feedbacks = arts
        itemCount = feedbacks!!.size
    }

    /**
     * themeStyle is set here rather than in bind, so a holder must be created before any image
     * click can read it.
     */
    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        themeStyle = R.style.picture_white_style
        return ViewHolder(
            LayoutInflater.from(context).inflate(
                R.layout.suggestion_item_layout,
                parent,
                false
            )
        )
    }

    /**
     * Caches the image grids, reply views and divider that bindItemViewHolder shows or hides per
     * row.
     */
    class ViewHolder internal constructor(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        val topicImages: RecyclerView =
            itemView.findViewById(R.id.lin_sugImg)
        val replyContent2: TextView
        val replyTime2: TextView
        val replyLayout: LinearLayout
        val divider: View
        val replyImages: RecyclerView

        init {
            val title: TextView = itemView.findViewById(R.id.suggestion_title)
            val submitTime: TextView = itemView.findViewById(R.id.submitTime)
            replyContent2 = itemView.findViewById(R.id.ReplyContent)
            replyTime2 = itemView.findViewById(R.id.ReplyTime)
            replyLayout = itemView.findViewById(R.id.lin_reply)
            divider = itemView.findViewById(R.id.divider)
            replyImages = itemView.findViewById(R.id.lin_replyImg)
        }
    }

    /**
     * Every visibility is set in both branches because recycled holders keep the previous row's
     * state.
     */
    override fun bindItemViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as ViewHolder
        // The prefix literal is five characters long, which is why the span below runs from 0 to 5
        // and colors exactly the prefix, not the appended topic text.
        val strRunningKey = SpannableStringBuilder("\u6211\u7684\u53cd\u9988\uff1a")
        val styleSpan =
            ForegroundColorSpan(context!!.resources.getColor(R.color.subject_color))
        strRunningKey.setSpan(styleSpan, 0, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        viewHolder.itemView.findViewById<TextView>(id.suggestion_title).text =
            strRunningKey.append("${feedbacks!![position].TopicContent}")

        // Tapping toggles the title: a nonzero ellipsis count on the last visible line means the
        // text is cut off, so it is expanded; otherwise it is clamped to collapsedLines.
        viewHolder.itemView.findViewById<TextView>(id.suggestion_title).setOnClickListener {
            val ellipsisCount =
                viewHolder.itemView.findViewById<TextView>(id.suggestion_title).layout.getEllipsisCount(
                    viewHolder.itemView.findViewById<TextView>(id.suggestion_title).lineCount - 1
                )
            viewHolder.itemView.findViewById<TextView>(id.suggestion_title).layout
                .getEllipsisCount(viewHolder.itemView.findViewById<TextView>(id.suggestion_title).lineCount - 1)
            if (ellipsisCount > 0) {
                // 展开文本
                viewHolder.itemView.findViewById<TextView>(id.suggestion_title).maxHeight =
                    context!!.resources.displayMetrics.heightPixels
            } else {
                // 收起文本
                viewHolder.itemView.findViewById<TextView>(id.suggestion_title).maxLines =
                    collapsedLines
            }
        }

        // All three topic image fields must be non-null here; the grid is hidden only when all
        // three are empty.
        if (feedbacks!![position].TopicImg1!!.isEmpty() && feedbacks!![position].TopicImg2!!.isEmpty() && feedbacks!![position].TopicImg3!!.isEmpty()) {
            viewHolder.topicImages.visibility = View.GONE
        } else {
            viewHolder.topicImages.visibility = View.VISIBLE
            // Only non-empty paths are added, so the list keeps the field order without gaps, e.g.
            // Img1 and Img3 set give two entries.
            val list: ArrayList<LocalMedia> = ArrayList()

            val tempImg1 = LocalMedia()
            if (!feedbacks!![position].TopicImg1.isNullOrEmpty()) {
                tempImg1.setPath(feedbacks!![position].TopicImg1!!)
                list.add(tempImg1)
            }

            if (!feedbacks!![position].TopicImg2.isNullOrEmpty()) {
                val tempImg2 = LocalMedia()
                tempImg2.setPath(feedbacks!![position].TopicImg2!!)
                list.add(tempImg2)
            }

            if (!feedbacks!![position].TopicImg3.isNullOrEmpty()) {
                val tempImg3 = LocalMedia()
                tempImg3.setPath(feedbacks!![position].TopicImg3!!)
                list.add(tempImg3)
            }

            // One column per image, so the images sit in a single row; since at least one field is
            // non-empty, list.size is 1 to 3 and never 0.
            imageLayoutManager = GridLayoutManager(this.context, list.size, GridLayoutManager.VERTICAL, false)
            viewHolder.topicImages.layoutManager = imageLayoutManager
            imageAdapter = SugImageAdapter(context)
            imageAdapter!!.setList(list)
            viewHolder.topicImages.adapter = imageAdapter
            imageAdapter!!.setOnItemClickListener(object : SugImageAdapter.OnItemClickListener {
                // This position is the tapped image's index in list, not the adapter row, and it
                // is passed on as the preview's starting index.
                override fun onItemClick(position: Int, v: View?) {
                    if (list.isNotEmpty()) {
                        val media = list[position]
                        val pictureType = PictureMimeType.getMimeType(media.mimeType)
                        // Preview opens only when getMimeType returns 1; for any other value the
                        // tap does nothing.
                        if (pictureType == 1) {
                            // 预览图片
                            val previewModel = PictureSelector.create(context as Activity).themeStyle(themeStyle)
                            previewModel.imageEngine(PictureEngine.getInstance())
                            previewModel.openExternalPreview(position, list)
                        }
                    }
                }
            })
        }

        viewHolder.itemView.findViewById<TextView>(id.submitTime).text =
            "${feedbacks!![position].AddTime}"
        // Only the exact string "Replied" shows the reply block and divider; any other state,
        // including null, hides them.
        if (feedbacks!![position].TopicState == "Replied") {
            viewHolder.replyLayout.visibility = View.VISIBLE
            viewHolder.divider.visibility = View.VISIBLE
            val strRunningKey = SpannableStringBuilder("${feedbacks!![position].ReplySysName}：")
            val styleSpan =
                ForegroundColorSpan(context!!.resources.getColor(R.color.subject_color))
            // The span covers the name plus the one full-width colon, e.g. a four-character name
            // gives a span from 0 to 5.
            strRunningKey.setSpan(styleSpan, 0, "${feedbacks!![position].ReplySysName}：".length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

            viewHolder.replyContent2.text = strRunningKey.append("${feedbacks!![position].ReplyContent}")

            // Same rule as the topic images: the three reply image fields must be non-null, and at
            // least one must be non-empty for the grid to show.
            if (feedbacks!![position].ReplyImg1!!.isEmpty() && feedbacks!![position].ReplyImg2!!.isEmpty() && feedbacks!![position].ReplyImg3!!.isEmpty()) {
                viewHolder.replyImages.visibility = View.GONE
            } else {
                viewHolder.replyImages.visibility = View.VISIBLE
                val list: ArrayList<LocalMedia> = ArrayList()

                val tempImg1 = LocalMedia()
                if (!feedbacks!![position].ReplyImg1.isNullOrEmpty()) {
                    tempImg1.setPath(feedbacks!![position].ReplyImg1!!)
                    list.add(tempImg1)
                }

                if (!feedbacks!![position].ReplyImg2.isNullOrEmpty()) {
                    val tempImg2 = LocalMedia()
                    tempImg2.setPath(feedbacks!![position].ReplyImg2!!)
                    list.add(tempImg2)
                }

                if (!feedbacks!![position].ReplyImg3.isNullOrEmpty()) {
                    val tempImg3 = LocalMedia()
                    tempImg3.setPath(feedbacks!![position].ReplyImg3!!)
                    list.add(tempImg3)
                }

                // Same single-row layout as the topic grid, with one column per reply image
                // present.
                imageLayoutManager = GridLayoutManager(this.context, list.size, GridLayoutManager.VERTICAL, false)
                viewHolder.replyImages.layoutManager = imageLayoutManager
                imageAdapter = SugImageAdapter(context)
                imageAdapter!!.setList(list)
                viewHolder.replyImages.adapter = imageAdapter
                imageAdapter!!.setOnItemClickListener(object : SugImageAdapter.OnItemClickListener {
                    override fun onItemClick(position: Int, v: View?) {
                        if (list.isNotEmpty()) {
                            val media = list[position]
                            val pictureType = PictureMimeType.getMimeType(media.mimeType)
                            if (pictureType == 1) {
                                // 预览图片
                                val previewModel = PictureSelector.create(context as Activity).themeStyle(themeStyle)
                                previewModel.imageEngine(PictureEngine.getInstance())
                                previewModel.openExternalPreview(position, list)
                            }
                        }
                    }
                })
            }
            viewHolder.replyTime2.text = "${feedbacks!![position].ReplyTime}"
        } else {
            viewHolder.replyLayout.visibility = View.GONE
            viewHolder.divider.visibility = View.GONE
        }
    }

    /**
     * Although the parameter is nullable, a null value throws at the size lookup; itemCount is
     * updated from the new list's size.
     */
    fun setFeedbacks(value: ArrayList<FeelBackListRsp>?) {
        feedbacks = value
        itemCount = feedbacks!!.size
    }
}
