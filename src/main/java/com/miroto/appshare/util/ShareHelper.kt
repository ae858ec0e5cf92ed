/*
 * Runs the invitation-share flow. loadInvitationShare fetches the invitation settings, picks the
 * entry whose ShareLocation matches the requested type and, by its template, opens one of two
 * bottom share sheets. The LinkThumbnails sheet shares at once through ShareSDK, and shareListener
 * reports the share to AdCampApiClientDataManager and toasts the reward result. The FontLink sheet
 * copies the text to the clipboard, then opens WeChat or QQ or shares to QZone, and schedules the
 * report itself. The object's fields carry state between these steps, so the share sheet must be
 * built before any tile handler or the QR dialog runs.
 */
package com.miroto.appshare.util

import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipboardManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AlertDialog

import cn.sharesdk.framework.Platform
import cn.sharesdk.framework.PlatformActionListener
import cn.sharesdk.framework.ShareSDK
import cn.sharesdk.tencent.qq.QQ
import cn.sharesdk.tencent.qzone.QZone
import cn.sharesdk.wechat.friends.Wechat
import cn.sharesdk.wechat.moments.WechatMoments

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.miroto.appshare.R
import com.miroto.appshare.data.manager.AdCampApiClientDataManager
import com.miroto.mumulibrary.extentions.getString
import com.miroto.mumulibrary.extentions.logException
import com.miroto.mumulibrary.extentions.postDelayed
import com.miroto.mumulibrary.extentions.runBlockOnMainThread
import com.miroto.mumulibrary.extentions.showText
import com.miroto.mumulibrary.extentions.showToast
import com.miroto.mumulibrary.manager.ActivityStackManager
import com.miroto.mumulibrary.utils.AppUtils
import com.miroto.mumulibrary.utils.ImageUtils
import com.miroto.mumulibrary.widget.LoadWeb
import com.miroto.utillibrary.DensityUtil
import com.melnerex.apiclient.apis.adcamp.enums.InvitationShareTemplate
import com.melnerex.apiclient.apis.adcamp.models.InvitationBaseDTO
import com.melnerex.apiclient.apis.adcamp.models.InvitationShareDTO

import java.util.ArrayList
import java.util.HashMap

object ShareHelper {

    /**
     * Built by buildShareDialog and cancelled by every tile handler and by showQrCodeDialog.
     * Because it is lateinit, touching it before buildShareDialog has run throws.
     */
    private lateinit var shareDialog: AlertDialog
    /**
     * Created in showCopyDialog and cancelled in copyAndShare, which only runs from that dialog's
     * button.
     */
    private lateinit var copyDialog: AlertDialog
    /**
     * Kept so that opening a new QR dialog first cancels the previous one. It stays null until the
     * first one is built.
     */
    private var qrDialog: AlertDialog? = null

    /**
     * Set by loadInvitationShare. The value 2 sends the report to reportShareTask and any other
     * value to shareInvitationUrl(false). It is also the ShareLocation that findShareDto searches
     * for.
     */
    private var shareType = 0        // 分享方式

    /**
     * True for WeChat friend and Moments shares, which makes onComplete wait 12000 before
     * reporting. copyAndShare and showQrCodeDialog also set it.
     */
    private var isWechatChannel = false      // 标记是否为微信渠道分享

    /**
     * Set just before a ShareSDK share starts. It is cleared when the report callback, onError or
     * onCancel runs.
     */
    private var shareInProgress = false      // 分享进行中标记

    // 当前分享配置
    var currentShareDto: InvitationShareDTO? = null

    //分享回调
    private val shareListener = object : PlatformActionListener {

        // Any ShareSDK error clears the in-progress flag and shows the reward-failure text. No
        // report is sent.
        override fun onError(platform: Platform?, i: Int, throwable: Throwable?) {
            shareInProgress = false
            showRewardFailed()
        }

        override fun onComplete(platform: Platform?, i: Int, hashMap: HashMap<String, Any>?) {
            // A completion is only acted on while a share started by this object is marked in
            // progress.
            if (!shareInProgress) return

            // The daily share count is updated at once, before the reward report. Only the report
            // waits for the WeChat delay.
            AdCampApiClientDataManager.todayShareInvitationUrl()  //  更新今日分享次数


            // There are four cases: shareType 2 calls reportShareTask, any other value calls
            // shareInvitationUrl(false), and WeChat shares wait 12000 first. In each case the
            // callback clears the flag before showing success or failure. For example, a QQ share
            // with shareType 1 calls shareInvitationUrl(false) immediately.
            if (shareType == 2) {
                if (isWechatChannel) {
                    postDelayed(12000) {
                        AdCampApiClientDataManager.reportShareTask { success ->
                            shareInProgress = false
                            if (success) showRewardSuccessToast() else showRewardFailed()
                        }
                    }
                } else {
                    AdCampApiClientDataManager.reportShareTask { success ->
                        shareInProgress = false
                        if (success) showRewardSuccessToast() else showRewardFailed()
                    }
                }
            } else {
                if (isWechatChannel) {
                    postDelayed(12000) {
                        AdCampApiClientDataManager.shareInvitationUrl(false) { success ->
                            shareInProgress = false
                            if (success) showRewardSuccessToast() else showRewardFailed()
                        }
                    }

                } else {
                    AdCampApiClientDataManager.shareInvitationUrl(false) { success ->
                        shareInProgress = false
                        if (success) showRewardSuccessToast() else showRewardFailed()
                    }
                }
            }
        }


        // A cancel counts as a failed reward, the same as onError.
        override fun onCancel(platform: Platform?, i: Int) {
            shareInProgress = false
            showRewardFailed()
        }
    }


    /**
     * Opens a QQ group card for a number chosen in this order: a non-empty qqKey, else the QQ
     * value from the global init settings, else the qq_number string resource. For example,
     * joinQqGroup(ctx, "") skips the empty key and falls back to the settings value.
     */
    fun joinQqGroup(
        context: Context = ActivityStackManager.getApplicationContext(),
        qqKey: String? = null
    ) {
        val qq = if (qqKey.isNullOrEmpty()) {
            val qQ =
                AdCampApiClientDataManager.getGlobalInitSetting().EntryControlItemSetting.QQ
            if (qQ.isNullOrEmpty()) context.getString(R.string.qq_number) else qQ
        } else {
            qqKey
        }

        val intent = Intent(
            Intent.ACTION_VIEW,
            Uri.parse("mqqapi://card/show_pslcard?src_type=internal&version=1&uin=$qq&card_type=group&source=external")
        )
        // NEW_TASK is needed because the default context is the application context, and starting
        // an activity from a non-activity context requires that flag.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // If no app handles the mqqapi scheme, startActivity throws. The toast then shows the
        // group number so the user can join by hand, and the exception is logged.
        try {
            context.startActivity(intent)
        } catch (e: Exception) {
            showToast("请安装手机版QQ 群号：$qq", 1)
            e.logException()
        }
    }

    /** Customer service answers in the app's QQ group. */
    fun openCustomerService(context: Context) = joinQqGroup(context)

    /**
     * Used for the FontLink template. The WeChat and QQ tiles, and the QZone tile unless it
     * becomes the QR tile, only open the copy dialog with their channel code: wx, pyq, qq or
     * qq_zone.
     */
    private fun showQuickShareDialog(dto: InvitationShareDTO, title: String, remark: String) {
        // 此模板下两个文案参数按相反顺序传入
        buildShareDialog(
            dto = dto,
            title = remark,
            li1 = { onWxShareClick(dto, it) },
            li2 = { onPyqShareClick(dto, it) },
            li3 = { onQqShareClick(dto, it) },
            li4 = { onQzoneShareClick(dto, it) },
            remark = title
        )
    }

    /**
     * Used for the LinkThumbnails template. Every tile except a QR tile starts a ShareSDK share at
     * once, and shareListener handles the result and the reward report.
     */
    @SuppressLint("ClickableViewAccessibility", "InflateParams")
    private fun showRewardShareDialog(
        dto: InvitationShareDTO, title: String,
        remark: String
    ) {
        buildShareDialog(
            dto = dto,
            title = title,
            remark = remark,
            li1 = { onWechatFriendClick(dto, it) },
            li2 = { onWechatMomentsClick(dto, it) },
            li3 = { onQqClick(dto, it) },
            li4 = { onQzoneClick(dto, it) }
        )
    }

    /**
     * Builds and shows the bottom sheet. li1 to li4 are the WeChat friend, Moments, QQ and QZone
     * handlers. Only the channels named in dto.ShareMultipleChannel are made visible and wired;
     * the other tiles keep the visibility the layout gives them and get no listener.
     */
    @SuppressLint("ClickableViewAccessibility", "InflateParams")
    private fun buildShareDialog(
        dto: InvitationShareDTO, title: String,
        li1: View.OnClickListener,
        li2: View.OnClickListener,
        li3: View.OnClickListener,
        li4: View.OnClickListener,
        remark: String
    ) {
        // Needs a live top activity, since a null one throws at !!. The view is inflated from the
        // application context but shown in that activity's window.
        shareDialog = AlertDialog.Builder(ActivityStackManager.getTopActivity()!!, R.style.dialog)
            .create()
        val inflater =
            LayoutInflater.from(ActivityStackManager.getApplicationContext())
        val signDialogView = inflater.inflate(R.layout.dialog_share_new, null)

        shareDialog.setView(signDialogView)
        // The sheet is full width, has no decor padding and is anchored to the bottom of the
        // screen.
        if (shareDialog.window != null) {
            shareDialog.window!!.decorView.setPadding(0, 0, 0, 0)
            shareDialog.window!!.attributes.width = WindowManager.LayoutParams.MATCH_PARENT
            shareDialog.window!!.attributes.height = WindowManager.LayoutParams.WRAP_CONTENT
            shareDialog.window!!.setGravity(Gravity.BOTTOM) // 此处可以设置dialog显示的位置
            shareDialog.window!!.setWindowAnimations(R.style.AnimDefault) // 添加动画
        }

        //渠道可见性
        for (channel in dto.ShareMultipleChannel) {
            // Unknown channel names are ignored. A name listed twice just sets the same visibility
            // and listener again.
            when (channel) {
                "WeChatFriendCircle" -> {
                    //朋友圈
                    signDialogView.findViewById<FrameLayout>(R.id.shareto_pyqf).visibility =
                        View.VISIBLE
                    signDialogView.findViewById<FrameLayout>(R.id.shareto_pyqf)
                        .setOnClickListener(li2)
                }

                "WeChatFriend" -> {
                    //  微信好友
                    signDialogView.findViewById<FrameLayout>(R.id.shareto_wxf).visibility =
                        View.VISIBLE
                    signDialogView.findViewById<FrameLayout>(R.id.shareto_wxf)
                        .setOnClickListener(li1)
                }

                "QQFriend" -> {
                    //  qq好友
                    signDialogView.findViewById<FrameLayout>(R.id.shareto_qqf).visibility =
                        View.VISIBLE
                    signDialogView.findViewById<FrameLayout>(R.id.shareto_qqf)
                        .setOnClickListener(li3)
                }

                "QQSpace" -> {
                    //      qq空间
                    signDialogView.findViewById<FrameLayout>(R.id.shareto_qqkjf).visibility =
                        View.VISIBLE
                    // With ShareLocation 1 the QZone tile becomes a QR-code tile: its icon and
                    // label are replaced, and its click opens showQrCodeDialog instead of li4. The
                    // QR dialog takes this method's remark as its HTML and its title as the image
                    // source to decode.
                    if (dto.ShareLocation == 1) {
                        //                                              二维码分享
                        Glide.with(signDialogView.findViewById<ImageView>(R.id.iv_qqkj))
                            .load(R.drawable.qrcode)
                            .into(signDialogView.findViewById<ImageView>(R.id.iv_qqkj))
                        signDialogView.findViewById<TextView>(R.id.tv_qqkj).text = "二维码分享"
                        signDialogView.findViewById<FrameLayout>(R.id.shareto_qqkjf)
                            .setOnClickListener {
                                showQrCodeDialog(
                                    remark, title, it
                                )
                            }
                    } else {
                        //  qq空间
                        signDialogView.findViewById<FrameLayout>(R.id.shareto_qqkjf)
                            .setOnClickListener(li4)
                    }
                }
            }
        }

        // The close label only cancels the sheet and leaves all share state unchanged.
        signDialogView.findViewById<TextView>(R.id.close).setOnClickListener {
            dismissShareDialog(
                it
            )
        }
        shareDialog.show()
    }


    //  复制分享内容的对话框
    private fun showCopyDialog(dto: InvitationShareDTO, channel: String) {

        // Shown after the share sheet is cancelled. Touching outside it cancels it, and then
        // nothing is copied or shared.
        copyDialog =
            AlertDialog.Builder(ActivityStackManager.getTopActivity()!!, R.style.transparent_dialog)
                .create()
        val inflater = LayoutInflater.from(ActivityStackManager.getApplicationContext())
        val signDialogView = inflater.inflate(R.layout.dialog_share2, null);

        copyDialog.setCanceledOnTouchOutside(true)
        copyDialog.setView(signDialogView)

        signDialogView.findViewById<Button>(R.id.btn).setOnClickListener {
            copyAndShare(
                dto,
                channel,
                it
            )
        }

        copyDialog.show()
    }


    /**
     * Runs from the copy dialog's button, with the channel code that was passed to showCopyDialog.
     */
    private fun copyAndShare(dto: InvitationShareDTO, type: String, view: View) {
        showText("正在分享...")

        copyDialog.cancel()

        val clipboardManager =
            ActivityStackManager.getApplicationContext()
                .getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The clipboard gets Content, a newline, then LinkUrl. For example, Content "Join me" and
        // LinkUrl L give "Join me" on the first line and L on the second, ready for the user to
        // paste in the opened app.
        clipboardManager.setPrimaryClip(
            ClipData.newPlainText(
                null,
                dto.Content + "\n" + dto.LinkUrl
            )
        )

        // Unknown types only copy the text. wx and pyq open WeChat, qq opens QQ, and each
        // schedules the report only when that app is installed. qq_zone shares through ShareSDK
        // with empty strings and no bitmap, so shareToPlatform takes its webpage branch.
        when (type) {
            "wx" -> {
                isWechatChannel = true
                if (openWeChatApp()) reportShareAfterDelay()
            }

            "qq" -> {
                isWechatChannel = false //qq渠道分享
                if (openQqApp()) reportShareAfterDelay()
            }

            "pyq" -> {
                isWechatChannel = true
                if (openWeChatApp()) reportShareAfterDelay()
            }

            "qq_zone" -> {
                isWechatChannel = false
                shareInProgress = true
                shareQzoneWithBitmap("", "", "", "", "", null, shareListener)
            }
        }
    }

    /** Opens WeChat; false, with a prompt to install it, when it isn't installed. */
    private fun openWeChatApp(): Boolean {
        // Launches WeChat's launcher activity through an explicit component, not through a
        // launch-intent lookup as openQqApp does.
        if (AppUtils.isPackageInstalled(
                ActivityStackManager.getApplicationContext(),
                "com.tencent.mm"
            )
        ) {
            val intent = Intent()
            val cmp = ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI")
            intent.action = Intent.ACTION_MAIN
            intent.addCategory(Intent.CATEGORY_LAUNCHER)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.component = cmp
            ActivityStackManager.startActivity(intent)
            return true
        } else showText("请安装微信")
        return false
    }

    /** Opens QQ; false, with a prompt to install it, when it isn't installed. */
    private fun openQqApp(): Boolean {
        if (AppUtils.isPackageInstalled(
                ActivityStackManager.getApplicationContext(),
                "com.tencent.mobileqq"
            )
        ) {
            // getLaunchIntentForPackage returns null when the package has no launcher entry, and
            // the !! then throws. This path therefore relies on QQ having a launcher entry.
            val intent = ActivityStackManager.getApplicationContext().packageManager
                .getLaunchIntentForPackage("com.tencent.mobileqq")
            intent!!.action = Intent.ACTION_MAIN
            intent.addCategory(Intent.CATEGORY_LAUNCHER)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            ActivityStackManager.startActivity(intent)
            return true
        } else
            showText("请安装QQ")
        return false
    }

    /**
     * Used only by the clipboard path, which gets no ShareSDK callback. After 12000 it sends the
     * report that matches shareType and shows the success text whatever the outcome, because the
     * report callback is empty.
     */
    private fun reportShareAfterDelay() {
        if (shareType == 2) {
            postDelayed(12000) {
                AdCampApiClientDataManager.reportShareTask { }
                showText("分享成功")
            }
        } else {

            postDelayed(12000) {
                AdCampApiClientDataManager.shareInvitationUrl(false) { }
                showText("分享成功")
            }
        }
        // Runs at once, before the delayed report, in the same order as onComplete.
        AdCampApiClientDataManager.todayShareInvitationUrl()
    }


    //显示积分
    private fun showRewardSuccessToast() {
        showText("获取分享奖励成功")
    }

    private fun showRewardFailed() {
        showText("获取分享奖励失败，请稍后重试！")
    }

    /**
     * Always a webpage share through shareLinkToPlatform. The listener is required here, unlike in
     * the bitmap variants.
     */
    fun shareWechatLink(
        title: String, content: String, url: String, img: String,
        listener: PlatformActionListener,
    ) {
        val wx = ShareSDK.getPlatform(Wechat.NAME)
        shareLinkToPlatform(wx, title, content, url, img, listener)
    }

    /**
     * Goes to shareToWechatPlatform, which makes a webpage share when img is empty and bitmap is
     * null, and an image share otherwise.
     */
    fun shareWechatWithBitmap(
        title: String,
        content: String,
        url: String,
        icon: String,
        img: String,
        bitmap: Bitmap?,
        listener: PlatformActionListener?,
    ) {
        val wx = ShareSDK.getPlatform(Wechat.NAME)
        shareToWechatPlatform(
            wx,
            title,
            content,
            url,
            icon,
            img,
            bitmap,
            listener
        )
    }

    /**
     * The Moments counterpart of shareWechatLink, with the same webpage parameters.
     */
    fun shareWechatMomentsLink(
        title: String, content: String, url: String, img: String,
        listener: PlatformActionListener,
    ) {
        val wxCircle = ShareSDK.getPlatform(WechatMoments.NAME)
        shareLinkToPlatform(wxCircle, title, content, url, img, listener)
    }

    fun shareWechatMomentsWithBitmap(
        title: String,
        content: String,
        url: String,
        icon: String,
        img: String,
        bitmap: Bitmap?,
        listener: PlatformActionListener?,
    ) {
        val wxCircle = ShareSDK.getPlatform(WechatMoments.NAME)
        shareToWechatPlatform(
            wxCircle,
            title,
            content,
            url,
            icon,
            img,
            bitmap,
            listener
        )
    }

    /**
     * Uses shareToPlatform, whose webpage branch sets the site and title URLs instead of setUrl.
     */
    fun shareQqWithBitmap(
        title: String,
        content: String,
        url: String,
        icon: String,
        img: String,
        bitmap: Bitmap?,
        listener: PlatformActionListener?,
    ) {
        val qq = ShareSDK.getPlatform(QQ.NAME)
        shareToPlatform(qq, title, content, url, icon, img, bitmap, listener)
    }

    /**
     * Takes the same parameters as shareQqWithBitmap but sends them to the QZone platform.
     */
    fun shareQzoneWithBitmap(
        title: String,
        content: String,
        url: String,
        icon: String,
        img: String,
        bitmap: Bitmap?,
        listener: PlatformActionListener?,
    ) {
        val qqZone = ShareSDK.getPlatform(QZone.NAME)
        shareToPlatform(
            qqZone,
            title,
            content,
            url,
            icon,
            img,
            bitmap,
            listener
        )
    }

    /**
     * Same as shareToPlatform except the link goes through sp.setUrl and no extra fields are set for
     * the webpage case.
     */
    private fun shareToWechatPlatform(
        platform: Platform,
        title: String,
        content: String?,
        linkUrl: String?,
        shareImg1: String,
        shareImg: String,
        bitmap: Bitmap?,
        l: PlatformActionListener?,
    ) {
        val sp = Platform.ShareParams()
        // Webpage share only when neither an image string nor a bitmap is given; shareImg1 then
        // goes through sp.setImageUrl, and only when non-empty.
        if (shareImg.isEmpty() && bitmap == null) {
            sp.setTitle(title)
            sp.setText(content)
            sp.setUrl(linkUrl)
            if (shareImg1.isNotEmpty()) {
                sp.setImageUrl(shareImg1)
            }
            sp.setShareType(Platform.SHARE_WEBPAGE)
        } else {
            if (bitmap == null) {
                if (shareImg.contains("http://")) {
                    sp.setImageUrl(shareImg)
                } else {
                    sp.setImagePath(shareImg)
                }
            } else {
                sp.setImageData(bitmap)
            }
            sp.setShareType(Platform.SHARE_IMAGE)
        }
        // A null listener skips the registration, and the share still starts.
        if (l != null) {
            platform.setPlatformActionListener(l)
        }
        platform.share(sp) // 执行图文分享
    }

    /**
     * Used for QQ and QZone. Its webpage branch carries the link as both site URL and title URL
     * and names the site with the app_name string. Its image branch matches the one in
     * shareToWechatPlatform.
     */
    private fun shareToPlatform(
        platform: Platform,
        title: String,
        content: String?,
        linkUrl: String?,
        shareImg1: String,
        shareImg: String,
        bitmap: Bitmap?,
        l: PlatformActionListener?,
    ) {
        val sp = Platform.ShareParams()
        if (shareImg.isEmpty() && bitmap == null) {
            sp.setTitle(title)
            sp.setText(content)
            sp.setSiteUrl(linkUrl)
            sp.setTitleUrl(linkUrl)
            sp.setSite(getString(R.string.app_name))
            if (shareImg1.isNotEmpty()) {
                sp.setImageUrl(shareImg1)
            }
            sp.setShareType(Platform.SHARE_WEBPAGE)
        } else {
            if (bitmap == null) {
                if (shareImg.contains("http://")) {
                    sp.setImageUrl(shareImg)
                } else {
                    sp.setImagePath(shareImg)
                }
            } else {
                sp.setImageData(bitmap)
            }
            sp.setShareType(Platform.SHARE_IMAGE)
        }
        if (l != null) {
            platform.setPlatformActionListener(l)
        }
        platform.share(sp) // 执行图文分享
    }

    /**
     * Always a webpage share, and the image URL is set even when it is empty.
     */
    private fun shareLinkToPlatform(
        platform: Platform,
        title: String,
        content: String?,
        linkUrl: String?,
        shareImg1: String,
        l: PlatformActionListener?,
    ) {
        val sp = Platform.ShareParams()
        sp.setTitle(title)
        // Content and link are joined with no separator; for example, "Join" and L give "JoinL".
        sp.setText(content + linkUrl)
        sp.setUrl(linkUrl)
        sp.setShareType(Platform.SHARE_WEBPAGE)
        sp.setImageUrl(shareImg1)
        if (l != null) {
            platform.setPlatformActionListener(l)
        }
        platform.share(sp) // 执行图文分享
    }

    // 按分享位置查找
    private fun findShareDto(
        list: ArrayList<InvitationShareDTO>,
        shareType: Int
    ): InvitationShareDTO? {

        // Returns the first entry whose ShareLocation equals shareType, so a later entry with the
        // same location is never used. It returns null when nothing matches, including for an
        // empty list.
        for (i in list.indices) {
            if (list[i].ShareLocation == shareType) {
                return list[i]
            }
        }
        return null
    }

    /**
     * htmlV is rendered in the web view and remark is decoded into the QR image. Before building
     * the new dialog, this marks the channel as non-WeChat and closes both the share sheet and any
     * earlier QR dialog.
     */
    private fun showQrCodeDialog(htmlV: String, remark: String, view: View) {
        isWechatChannel = false

        //关闭分共享对话框
        shareDialog.cancel()

        //关闭上一次
        qrDialog?.cancel()

        // Dialog creation and all view setup run through runBlockOnMainThread, because they touch
        // views.
        runBlockOnMainThread {
            qrDialog =
                AlertDialog.Builder(ActivityStackManager.getTopActivity()!!, R.style.dialog).create()

            val inflater =
                LayoutInflater.from(ActivityStackManager.getApplicationContext())

            val signDialogView = inflater.inflate(R.layout.dialog_qr_new, null)
            signDialogView.findViewById<LoadWeb>(R.id.web_view).webView.isHorizontalScrollBarEnabled =
                false
            signDialogView.findViewById<LoadWeb>(R.id.web_view).webView.isVerticalScrollBarEnabled = false
            // Returning true for ACTION_MOVE consumes drag events, so the page cannot be scrolled.
            // All other events return false and reach the web view.
            signDialogView.findViewById<LoadWeb>(R.id.web_view).webView.setOnTouchListener { v, event ->
                event.action == MotionEvent.ACTION_MOVE
            }
            // Content containing img is passed through MixUtil.buildPlainHtml. Anything else gets
            // a viewport meta tag with initial scale 0.8 put in front of the raw markup.
            if (htmlV.contains("img")) {
                val content = MixUtil.buildPlainHtml(htmlV)
                signDialogView.findViewById<LoadWeb>(R.id.web_view).webView.loadData(
                    content,
                    "text/html; charset=UTF-8",
                    null
                )
            } else {
                val content =
                    "<meta name=\"viewport\" content=\"width=device-width,initial-scale=0.8, minimum-scale=0.8, maximum-scale=1.0, user-scalable=no\"/>" + htmlV
                signDialogView.findViewById<LoadWeb>(R.id.web_view).webView.loadData(
                    content,
                    "text/html; charset=UTF-8",
                    null
                )
            }

            // A failed decode is logged and leaves the image view as the layout set it, so the
            // dialog still shows.
            try {
                signDialogView.findViewById<ImageView>(R.id.img_qr)
                    .setImageBitmap(ImageUtils.decodeBitmap(remark))
            } catch (e: Exception) {
                e.logException()
            }

            //二维码分享
            qrDialog?.setView(signDialogView)

            // The dialog is anchored to the top with a vertical offset of 420 and no horizontal
            // offset. qrDialog was assigned just above, so the !! holds.
            val window = qrDialog?.window!!
            window.setGravity(Gravity.TOP)
            window.attributes.x = 0
            window.attributes.y = 420

            qrDialog?.show()
            // A width of 330 dp, converted to pixels, is applied after show(), once the window has
            // its content. The height wraps that content.
            qrDialog?.window!!.setLayout(
                DensityUtil.dp2px(ActivityStackManager.getTopActivity(), (330F)),
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }

    }

//微信点击主要回调

    private fun onWechatFriendClick(dto: InvitationShareDTO, view: View) {
        // Marks a WeChat share as in progress before the sheet closes, so onComplete later waits
        // 12000 and then reports.
        isWechatChannel = true
        shareInProgress = true
        shareDialog.cancel()
        // A LinkUrl ending in .jpg or .png is loaded as a bitmap and shared as an image with an
        // empty image string. Any other link, such as one ending in .html, is shared as a webpage.
        // Title, Content, LinkUrl and ShareImg1 must be non-null, or !! throws.
        if (dto.LinkUrl != null && (dto.LinkUrl!!.endsWith(".jpg") || dto.LinkUrl!!.endsWith(".png"))) {
            Glide.with(ActivityStackManager.getApplicationContext()).asBitmap()
                .load(dto.LinkUrl)
                .into(object : SimpleTarget<Bitmap>() {
                    // The share starts only after Glide delivers the bitmap.
                    override fun onResourceReady(
                        bitmap: Bitmap,
                        transition: Transition<in Bitmap>?
                    ) {
                        val mBmp = bitmap
                        shareWechatWithBitmap(
                            dto.Title!!,
                            dto.Content!!,
                            dto.LinkUrl!!,
                            dto.ShareImg1!!,
                            "",
                            mBmp,
                            shareListener
                        )
                    }
                })
        } else {
            shareWechatLink(
                dto.Title!!,
                dto.Content!!,
                dto.LinkUrl!!,
                dto.ShareImg1!!,
                shareListener
            )
        }
    }

    /**
     * Same flow as onWechatFriendClick, but shares to Moments.
     */
    private fun onWechatMomentsClick(dto: InvitationShareDTO, view: View) {
        isWechatChannel = true
        shareInProgress = true
        shareDialog.cancel()
        if ((dto.LinkUrl)?.endsWith(".jpg") == true || (dto.LinkUrl)?.endsWith(".png") ==
            true
        ) {
            Glide.with(ActivityStackManager.getApplicationContext())
                .asBitmap().load(
                    dto.LinkUrl
                ).into(object : SimpleTarget<Bitmap>() {
                    override fun onResourceReady(
                        bitmap: Bitmap,
                        transition: Transition<in Bitmap>?
                    ) {
                        val mBmp = bitmap
                        shareWechatMomentsWithBitmap(
                            dto.Title!!,
                            dto.Content!!,
                            dto.LinkUrl!!,
                            dto.ShareImg1!!,
                            "",
                            mBmp,
                            shareListener
                        )
                    }
                })
        } else {
            shareWechatMomentsLink(
                dto.Title!!,
                dto.Content!!,
                dto.LinkUrl!!,
                dto.ShareImg1!!,
                shareListener
            )
        }
    }

    /**
     * QQ always gets a webpage share. The empty image string and null bitmap select
     * shareToPlatform's webpage branch, which uses ShareImg1 as the thumbnail URL when it is
     * non-empty.
     */
    private fun onQqClick(dto: InvitationShareDTO, view: View) {
        isWechatChannel = false
        shareInProgress = true
        shareDialog.cancel()
        shareQqWithBitmap(
            dto.Title!!,
            dto.Content!!,
            dto.LinkUrl!!,
            dto.ShareImg1!!,
            "",
            null,
            shareListener
        )
    }

    /**
     * Same as onQqClick but shares to QZone. It is reached only when ShareLocation is not 1,
     * because otherwise the QZone tile opens the QR dialog.
     */
    private fun onQzoneClick(dto: InvitationShareDTO, view: View) {
        isWechatChannel = false
        shareInProgress = true
        shareDialog.cancel()
        shareQzoneWithBitmap(
            dto.Title!!,
            dto.Content!!,
            dto.LinkUrl!!,
            dto.ShareImg1!!,
            "",
            null,
            shareListener
        )
    }


    /**
     * The quick-share handlers only replace the share sheet with the copy dialog. Sharing and
     * reporting happen later in copyAndShare.
     */
    private fun onWxShareClick(dto: InvitationShareDTO, view: View) {
        shareDialog.cancel()
        showCopyDialog(dto, "wx")
    }

    private fun onPyqShareClick(dto: InvitationShareDTO, view: View) {
        shareDialog.cancel()
        showCopyDialog(dto, "pyq")
    }

    private fun onQqShareClick(dto: InvitationShareDTO, view: View) {
        shareDialog.cancel()
        showCopyDialog(dto, "qq")
    }

    private fun onQzoneShareClick(dto: InvitationShareDTO, view: View) {
        shareDialog.cancel()
        showCopyDialog(dto, "qq_zone")
    }

    private fun dismissShareDialog(view: View) {
        shareDialog.cancel()
    }

    /**
     *  加载邀请分享配置
     */
    fun loadInvitationShare(shareType: Int) {
        // Stored before the fetch, so the tile handlers and shareListener use this type when the
        // report runs.
        this.shareType = shareType  //记录分享类型
        // Runs when the base info arrives. A missing matching entry, or a null QRCodeUrl or
        // Remark, throws at !!. Templates other than LinkThumbnails and FontLink show nothing.
        AdCampApiClientDataManager.getInvitationBaseInfo { it: InvitationBaseDTO ->
            val dtoList = it.InvitationShare as ArrayList<InvitationShareDTO>

            currentShareDto = findShareDto(dtoList, shareType)
            val qrCodeUrl = it.QRCodeUrl!!
            when (currentShareDto!!.ShareTemplate) {
                InvitationShareTemplate.LinkThumbnails -> {
                    showRewardShareDialog(currentShareDto!!, qrCodeUrl, it.Remark!!)
                }

                InvitationShareTemplate.FontLink -> {
                    showQuickShareDialog(currentShareDto!!, qrCodeUrl, it.Remark!!)
                }

                else -> {
                }
            }
        }
    }

}
