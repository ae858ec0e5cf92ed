/*
 * Binds one message row. The content text may become a link to a withdraw status page, and the
 * receive time is shown as time only for messages from the current calendar day.
 */
package com.obvofen.zqx.listitem

import android.annotation.SuppressLint
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.obvofen.fastfunny.R
import com.miroto.appshare.fragment.withdraw.WithdrawState2Fragment
import com.miroto.mumulibrary.extentions.setOnClickDebounced
import com.miroto.mumulibrary.recyclerview.complex.adapter.CommonAdapter
import com.miroto.mumulibrary.recyclerview.complex.holder.CommonViewHolder
import com.miroto.mumulibrary.recyclerview.complex.item.ComplexItem
import com.melnerex.apiclient.apis.adcamp.models.MessageDTO
import java.text.SimpleDateFormat
import java.util.Calendar

@SuppressLint("SimpleDateFormat")
class MessageItem : ComplexItem {
    /**
     * Both formatters belong to this item and are reused on every bind. SimpleDateFormat holds
     * mutable state, so they must only be used from one thread at a time. fullDateFormat both
     * parses ReceiveTime and prints older times.
     */
    private val fullDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
    private val timeOnlyFormat = SimpleDateFormat("HH:mm:ss")

    override fun getItemId(item: Any?): Long = super.getItemId(item)

    override fun getLayoutRes(position: Int, item: Any?, source: List<ComplexItem>): Int =
        R.layout.item_message

    override fun filter(item: ComplexItem, source: List<ComplexItem>): Boolean = super.filter(item, source)

    override fun bind(
        adapter: RecyclerView.Adapter<*>,
        holder: CommonViewHolder,
        item: Any?,
        position: Int,
        source: List<ComplexItem>,
        payloads: List<Any?>
    ) {
        val info = item ?: return
        when (info) {
            is MessageDTO -> {
                val tvContent: TextView? = holder.findViewCached(R.id.tv_msg_content)
                if (tvContent != null) {
                    val raw = info.MessageContent
                    var shown: String? = null
                    // Clears any listener left by the previous row in a reused holder, so only
                    // messages that carry the marker become clickable.
                    tvContent.setOnClickListener(null)
                    // "text-id" content opens the withdraw state page for that id
                    if (raw != null && raw.indexOf("点击查看原因-") != -1) {
                        // The marker ends in a hyphen, so content of the form marker followed by
                        // 42 splits into the text before the hyphen and 42. Any further hyphen
                        // gives more than two parts, and then the full content is shown with no
                        // click.
                        val parts = raw.split("-")
                        if (parts.size == 2) {
                            // shown is set before the id is parsed, so a non-numeric id still
                            // hides the part after the hyphen but attaches no click handler. The
                            // parse exception is swallowed.
                            try {
                                shown = parts[0]
                                val id = parts[1].toLong()
                                if (adapter is CommonAdapter) {
                                    tvContent.setOnClickDebounced {
                                        adapter.fragment.startAnotherTopFragment(WithdrawState2Fragment.newInstance(id))
                                    }
                                }
                            } catch (_: Exception) {}
                        }
                    }
                    // Falls back to the full content, or null, when no marker part was split off.
                    tvContent.text = shown ?: info.MessageContent
                }

                val tvTime: TextView? = holder.findViewCached(R.id.tv_msg_time)
                tvTime?.let { tv ->
                    val now = Calendar.getInstance()
                    // cal is only scratch space: formatRelativeTime overwrites its time with the
                    // parsed receive time and compares it against now.
                    val cal = Calendar.getInstance()
                    tv.text = formatRelativeTime(cal, now, info.ReceiveTime)
                }
            }
        }
    }

    private fun formatRelativeTime(calendar: Calendar, now: Calendar, receiveTime: String?): String {
        // A null time gives an empty string. Any other value must match yyyy-MM-dd HH:mm:ss, or
        // parse throws a ParseException that nothing here catches.
        receiveTime?:return ""
        val date = fullDateFormat.parse(receiveTime)!!
        calendar.time = date
        val msgYear = calendar.get(Calendar.YEAR)
        val msgMonth = calendar.get(Calendar.MONTH)
        val msgDay = calendar.get(Calendar.DAY_OF_MONTH)
        val nowYear = now.get(Calendar.YEAR)
        val nowMonth = now.get(Calendar.MONTH)
        val nowDay = now.get(Calendar.DAY_OF_MONTH)

        // Year, month and day are compared in the default time zone. A message received earlier
        // today shows only HH:mm:ss, such as 09:15:00, while one from yesterday shows the full
        // stamp.
        return if (msgYear == nowYear && msgMonth == nowMonth && msgDay == nowDay) {
            timeOnlyFormat.format(date)
        } else {
            fullDateFormat.format(date)
        }
    }

    override val data: Any
        get() = this
}
