/*
 * Shows a notice popup whose text and single action button depend on the popup type and on whether
 * the reward content is an article or a video. For the two limit types, the button sends
 * "task_center" on the "change_radio" event channel and closes the popup; for article content it
 * first pops the host fragment. For the not-logged-in type, the button opens the login fragment on
 * top of the host. All views are looked up in onCreate after the layout has been inflated.
 */
package com.miroto.appshare.popup

import android.annotation.SuppressLint
import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import com.lxj.xpopup.core.PositionPopupView
import com.miroto.appshare.R
import com.miroto.appshare.data.enums.TimerPopupType
import com.miroto.appshare.fragment.LoginFragment
import com.miroto.mumulibrary.base.BaseFragment
import com.miroto.mumulibrary.bus.LiveEventBus
import com.miroto.mumulibrary.extentions.setOnClickDebounced
import com.melnerex.apiclient.apis.adcamp.enums.RewardArticleType

@SuppressLint("ViewConstructor")
class TimerNoticePopup(val fragment: BaseFragment, context: Context, val type: TimerPopupType, private val articleType: RewardArticleType) : PositionPopupView(context) {
    override fun getImplLayoutId(): Int {
        return R.layout.popup_timer_notice
    }

    @SuppressLint("SetTextI18n")
    override fun onCreate() {
        super.onCreate()
        // Name of the rewarded content, used in the notice texts
        val articleTypeName = if (articleType == RewardArticleType.Article) "新闻" else "视频"
        // Only these three types get text and a button handler; any other type takes the empty
        // else branch, keeping the layout's default texts with only the close icon wired.
        when (type) {
            TimerPopupType.HereTimeLimit -> {
                if (articleType == RewardArticleType.Article) {
                    findViewById<TextView>(R.id.tv_notice_content).text = "阅读这篇文章太久啦，去玩玩其他的吧"
                } else {
                    findViewById<TextView>(R.id.tv_notice_content).text = "视频刷太久啦，去玩玩其他的吧"
                }
                findViewById<TextView>(R.id.tv_timer_popup_btn).text = "赚钱中心"
                findViewById<TextView>(R.id.tv_timer_popup_btn).setOnClickDebounced {
                    // Only article popups pop the host fragment before switching; video popups
                    // leave it in place and just broadcast.
                    if (articleType == RewardArticleType.Article) {
                        fragment.pop()
                    }
                    // Every subscriber of the "change_radio" channel receives the string
                    // "task_center".
                    LiveEventBus.instance.getChannel("change_radio", String::class.java).post("task_center")
                    dismiss()
                }
            }
            TimerPopupType.TodayRewardLimit -> {
                // The content name is spliced in, so a video-type popup gets the video wording
                // here.
                findViewById<TextView>(R.id.tv_notice_content).text = "今日${articleTypeName}奖励已达上限，去玩玩其他的吧"
                findViewById<TextView>(R.id.tv_timer_popup_btn).text = "赚钱中心"
                findViewById<TextView>(R.id.tv_timer_popup_btn).setOnClickDebounced {
                    if (articleType == RewardArticleType.Article) {
                        fragment.pop()
                    }
                    LiveEventBus.instance.getChannel("change_radio", String::class.java).post("task_center")
                    dismiss()
                }
            }
            TimerPopupType.UnLogin -> {
                findViewById<TextView>(R.id.tv_notice_content).text = "登录后刷${articleTypeName}有钱拿哦"
                findViewById<TextView>(R.id.tv_timer_popup_btn).text = "点击登录"
                findViewById<TextView>(R.id.tv_timer_popup_btn).setOnClickDebounced {
                    // The login screen is pushed on top of the host fragment, which stays on the
                    // stack while this popup is dismissed.
                    fragment.startAnotherTopFragment(LoginFragment.newInstance())
                    dismiss()
                }
            }
            else -> {
            }
        }
        // The close icon is wired for every type, including the else branch.
        findViewById<ImageView>(R.id.iv_timer_popup_delete).setOnClickDebounced {
            dismiss()
        }
    }
}
