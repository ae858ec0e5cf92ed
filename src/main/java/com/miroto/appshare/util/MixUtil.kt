/*
 * Groups helpers that act on the current top activity from ActivityStackManager. They cover a
 * calendar-permission flow that adds a daily reminder, market rating and cross-app market links, a
 * WeChat mini-program launch, HTML page wrappers, a grid span rule and duration formatters. The
 * calendar path runs requestCalendarPermission, then onCalendarPermissionResult, then
 * addCalendarReminder on success or openAppSettings on denial. Two preference-backed timestamps,
 * appMarketComment and openCalendarReminder, start at 0 and are set to the current time inside a
 * prize callback, so each prize is requested only while its stored value is still 0.
 */
package com.miroto.appshare.util

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.miroto.appshare.R
import com.miroto.appshare.data.constant.PERMISSIONS_CHECK
import com.miroto.appshare.data.manager.AdCampApiClientDataManager
import com.miroto.appshare.grid.item.MyWorkUploadItem
import com.miroto.mumulibrary.extentions.Log
import com.miroto.mumulibrary.extentions.SharedPreferenceProperty
import com.miroto.mumulibrary.extentions.ToastUtils
import com.miroto.mumulibrary.extentions.getString
import com.miroto.mumulibrary.extentions.postDelayed
import com.miroto.mumulibrary.manager.ActivityStackManager
import com.miroto.mumulibrary.permission.Permission
import com.miroto.mumulibrary.permission.PermissionRequester
import com.miroto.mumulibrary.recyclerview.complex.adapter.CommonAdapter
import com.miroto.mumulibrary.recyclerview.complex.item.ItemWrapper
import com.miroto.mumulibrary.utils.MarketUtils
import com.miroto.utillibrary.calendar.CalendarEvent
import com.miroto.utillibrary.calendar.CalendarReminderUtils
import java.util.Calendar

object MixUtil {

    /**
     * 应用市场好评奖励
     */
    private var appMarketComment: Long by SharedPreferenceProperty<Long>(
        { "app_market_comment" },
        Long::class.javaObjectType,
        0L
    )

    /**
     * 日历奖励
     */
    private var openCalendarReminder: Long by SharedPreferenceProperty<Long>(
        { "open_calendar_reminder" },
        Long::class.javaObjectType,
        0L
    )

    /**
     * Opens this app's system details screen so the user can grant permissions by hand, with the
     * result delivered to the activity under request code PERMISSIONS_CHECK. Returns true once the
     * intent was started, or false after logging whatever starting it threw.
     */
    private fun openAppSettings(activity: FragmentActivity): Boolean {
        return try {
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            val uri = Uri.parse("package:${activity.packageName}")
            intent.addCategory(Intent.CATEGORY_DEFAULT)
            intent.data = uri
            ActivityCompat.startActivityForResult(activity, intent, PERMISSIONS_CHECK, null)
            true
        } catch (e: Throwable) {
            Log.e(e)
            false
        }
    }

    /**
     * 读取日历权限
     */
    fun requestCalendarPermission() {
        // The top activity must exist and be a FragmentActivity, otherwise the non-null assertion
        // or the cast throws before any request is made.
        val topActivity = ActivityStackManager.getTopActivity()!! as FragmentActivity
        PermissionRequester.with(topActivity).permissions(
            Manifest.permission.WRITE_CALENDAR,
            Manifest.permission.READ_CALENDAR
        ).request {
            // The callback runs with the Permission result as its receiver, so this is that
            // result; the Boolean returned is not used here.
            onCalendarPermissionResult(this)
        }
    }


    /**
     * Adds the reminder only when the result is granted and every requested permission was
     * granted. On denial it shows a toast asking the user to open the calendar permission, then
     * sends them to the settings screen.
     */
    private fun onCalendarPermissionResult(permission: Permission): Boolean {
        val granted = permission.granted
        if (granted) {
            // When granted is true but isAllGranted() is false, nothing happens: no reminder is
            // added and no settings screen is opened.
            if (permission.isAllGranted()) {
                addCalendarReminder()
            }
        } else {
            ToastUtils.showText(
                "用户您好，我们需要访问您的日历，这样才能完成该任务，" +
                "请找到权限栏并设置开启"
            )
            openAppSettings(ActivityStackManager.getTopActivity()!! as FragmentActivity)
        }
        return granted
    }


    /**
     * 标题内容+描述
     * 每天12:30提醒打开app
     */
    private fun addCalendarReminder() {
        val title = "【${getString(R.string.app_name)}】小主，您还有签到奖励未领取哦~"
        val description = "快打开${getString(R.string.app_name)}领取吧"
        val location = ""

        // Keeps today's date in the default time zone and sets the clock to 12:30:00, leaving
        // milliseconds as getInstance returned them. A call at 18:05 still yields today's 12:30,
        // so the first occurrence can already be in the past.
        val calendar = Calendar.getInstance()
        calendar.set(Calendar.HOUR_OF_DAY, 12)
        calendar.set(Calendar.MINUTE, 30)
        calendar.set(Calendar.SECOND, 0)
        val startTime = calendar.timeInMillis
        // 30 * 60 * 1000 = 1,800,000 ms, so each event runs from 12:30 to 13:00.
        val endTime = startTime + 30 * 60 * 1000L
        // The rule string is an iCalendar recurrence that repeats the event every day.
        val event = CalendarEvent(
            title,
            description,
            location,
            startTime,
            endTime,
            0,
            "FREQ=DAILY;INTERVAL=1"
        )
        // Result -1 shows an insert-failure toast and -2 a no-permission toast, while 0 leads to
        // the prize request. Any other value falls through silently.
        when (CalendarReminderUtils.addCalendarEvent(ActivityStackManager.getApplicationContext(), event)) {
            -1 -> {
                ToastUtils.showText("插入失败，请稍后重试！")
            }

            -2 -> {
                ToastUtils.showText("没有权限！")
            }

            0 -> {
                // The timestamp is written only inside the prize callback, so if that callback
                // never runs, a later successful insert requests the prize again.
                if (openCalendarReminder == 0L) {
                    AdCampApiClientDataManager.getOpenCalendarReminderPrize {
                        openCalendarReminder = System.currentTimeMillis()
                    }
                }
            }
        }
    }

    /**
     * Asserts that a top activity exists and opens this app's own page in a market app.
     */
    fun rateApp() {
        val topActivity = ActivityStackManager.getTopActivity()!!
        val intent = MarketUtils.getIntent(topActivity, topActivity.packageName)
        // When no app can handle the market intent, only a toast is shown and no prize timer
        // starts.
        if (MarketUtils.isIntentUnavailable(topActivity, intent)) {
            ToastUtils.showText("你还未安装应用市场。")
        } else {
            ToastUtils.show("必须5星好评，才能得到奖励！", Toast.LENGTH_LONG)
            topActivity.startActivity(intent)
            // After 30 seconds the comment prize is requested whether or not a rating was left,
            // but only while appMarketComment is still 0; the callback then stores the time.
            postDelayed(30 * 1000L) {
                if (appMarketComment == 0L) {
                    AdCampApiClientDataManager.getCommentPrize {
                        appMarketComment = System.currentTimeMillis()
                    }
                }
            }
        }
    }

    /**
     * Wraps content in a full page with 2 px side padding, images scaled to width, and 27 px
     * bottom margins on paragraphs and divs. trimIndent removes the shared leading indentation. A
     * null content is written into the page as the text "null" by the string template.
     */
    fun buildStyledHtml(content: String?) = """
<!DOCTYPE html>
<html>
<head>
    <meta name="referrer" content="never">
    <meta http-equiv="X-UA-Compatible" content="IE=edge,chrome=1">
    <meta content="width=device-width, initial-scale=1, maximum-scale=1.2, user-scalable=0" name="viewport">
    <style type="text/css">
        * {
            box-sizing: border-box;
            -webkit-tap-highlight-color: transparent;
            -webkit-touch-callout: none;
            margin: 0;
            padding: 0 2px 0 2px;
        }
        img {
            max-width: 100%;
            height: auto !important;
            margin: 4px 0 4px 0;
        }
        p {
            line-height: 1.6825rem;
            word-wrap: break-word;
            margin-bottom: 27px;
            text-align: justify;
            word-break: break-all;
            color: rgb(63, 65, 70);
        }
        div {
            line-height: 1.6825rem;
            word-wrap: break-word;
            margin-bottom: 27px;
            text-align: justify;
            word-break: break-all;
            color: rgb(63, 65, 70);
        }
    </style>
</head>
<body>
    $content
</body>
</html>
        """.trimIndent()

    /**
     * Uses the same head as buildStyledHtml but with zero padding and margins and no div rule.
     * Without trimIndent, the string starts directly with the doctype and keeps its inner
     * indentation.
     */
    fun buildPlainHtml(content: String?) = """<!DOCTYPE html>
<html>
<head>
    <meta name="referrer" content="never">
    <meta http-equiv="X-UA-Compatible" content="IE=edge,chrome=1">
    <meta content="width=device-width, initial-scale=1, maximum-scale=1.2, user-scalable=0" name="viewport">
    <style type="text/css">
        * {
            box-sizing: border-box;
            -webkit-tap-highlight-color: transparent;
            -webkit-touch-callout: none;
            margin: 0;
            padding: 0 0 0 0;
        }

        img {
            max-width: 100%;
            height: auto !important;
            margin: 0 0 0 0;
        }

        p {
            line-height: 1.6825rem;
            word-wrap: break-word;
            margin-bottom: 0dp;
            text-align: justify;
            word-break: break-all;
            color: rgb(63, 65, 70);
        }
    </style>
</head>
<body>
$content
</body>
</html>"""

    /**
     * Builds a two-column grid where ItemWrapper and MyWorkUploadItem rows take one column each.
     * Every other row fills both columns, as do all rows when the adapter is missing, is not a
     * CommonAdapter, or returns a null item. The adapter is read on each lookup, so it may be
     * attached after this manager.
     */
    fun getShortVideoGridLayoutManager(recycler: RecyclerView): GridLayoutManager {
        val manager = GridLayoutManager(ActivityStackManager.getTopActivity(), 2)
        manager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                val adapter = recycler.adapter ?: return 2
                if (adapter is CommonAdapter) {
                    val item = adapter.getItem(position) ?: return 2
                    if (item is ItemWrapper || item is MyWorkUploadItem) {
                        return 1
                    }
                }
                return 2
            }
        }
        return manager
    }

    /**
     * Unlike rateApp, a missing top activity is not asserted; it is passed on as null and the
     * start is skipped by the safe call.
     */
    fun openMarketApp(packageName: String) {
        val topActivity = ActivityStackManager.getTopActivity()
        val intent = MarketUtils.getIntent(topActivity, packageName)
        if (MarketUtils.isIntentUnavailable(
                topActivity,
                intent
            )
        ) {
            ToastUtils.showText("你还未安装应用市场。")
        } else {
            topActivity?.startActivity(intent)
        }
    }

    /**
     * Builds the WeChat API with the app id resource and sends a request to open the release build
     * of the mini program named by userName. Any Exception thrown while building or sending shows
     * a toast asking the user to check WeChat.
     */
    fun launchWechatMiniProgram() {
        try {
            val wxApi = WXAPIFactory.createWXAPI(
                ActivityStackManager.getTopActivity(),
                getString(R.string.wechat_appid)
            )
            val allowWxOpenIdResponse = WXLaunchMiniProgram.Req()
            allowWxOpenIdResponse.userName = "YOUR_MINI_PROGRAM_ORIGINAL_ID"
            allowWxOpenIdResponse.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE
            wxApi.sendReq(allowWxOpenIdResponse)
        } catch (e:Exception) {
            ToastUtils.showText("请检查微信")
        }
    }

    /**
     * Maps a key to a package name and opens its market page. "GotoCutDownMiniProgram" launches
     * the mini program instead and returns early, and any unknown key falls back to the
     * "com.miroto.lazycat" package.
     */
    fun openAppByKey(key: String) {
        val packageName = when (key) {
            "GotoLazycat" -> "com.miroto.lazycat"
            "GotoBear" -> "com.miroto.bear"
            "GotoPineapple" -> "com.miroto.pineapple"
            "GotoWukong" -> "com.yshx.wukong"
            "GotoPup" -> "com.yshx.pup"
            "GotoSupperhot" -> "com.miroto.supperhot"
            "GotoNewMoney" -> "com.fendou.newmoney"
            "GotoFastFunny" -> "com.obvofen.fastfunny"
            "GotoCutDownMiniProgram" -> {
                MixUtil.launchWechatMiniProgram()
                return
            }
            "GotoControl" -> "com.miroto.control"
            "GotoZqx" -> "com.obvofen.zqx"
            else -> "com.miroto.lazycat"
        }
        MixUtil.openMarketApp(packageName)
    }

    /**
     * 10分30秒
     * format 秒
     */
    fun formatDuration(l: Long): String {
        // Below one minute only seconds are printed, so 45 gives "45秒".
        if (l < 60) {
            return "${l}秒"
        }
        val second = 60
        // Minutes come from integer division, and the seconds are the remainder padded to two
        // digits. For example, 630 gives "10分30秒" and 605 gives "10分05秒"; minutes are not padded.
        var min = l / second
        if (min > 60) {
            min = 59
        }
        val sec = l - second * min
        val sb = StringBuilder()
            .append(min)
            .append("分")
        sb.append(if (sec < 10) "0$sec" else sec.toString())
            .append("秒")
        return sb.toString()
    }

    /**
     * 10:30
     */
    fun formatClock(l: Long): String {
        // Both fields are padded to two digits, so 630 gives "10:30" and 65 gives "01:05". There
        // is no under-a-minute branch, so 45 gives "00:45".
        val second = 60
        var min = l / second
        if (min > 60) {
            min = 59
        }
        val sec = l - second * min
        val sb = StringBuilder()
        sb.append(if (min < 10) "0$min" else min.toString())
            .append(":")
        sb.append(if (sec < 10) "0$sec" else sec.toString())
        return sb.toString()
    }

}
