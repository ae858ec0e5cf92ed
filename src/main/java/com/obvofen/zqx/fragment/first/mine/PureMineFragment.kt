/*
 * Builds the profile screen: on setup it registers itself with WelcomePacketManager, gives the
 * section cards a shadow, and wires debounced click handlers that open other fragments, show
 * static web pages, call the logout API or copy the invitation code. As an Observer<Any>, its
 * onChanged callback fills the avatar, nickname and invitation code, but only for UserBaseInfoRsp
 * values. Every time the fragment becomes visible it may set the welcome flag on
 * WelcomePacketManager. Views are looked up with requireView on each use, so handlers and
 * onChanged depend on the fragment's view still existing.
 */
package com.obvofen.zqx.fragment.first.mine

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.obvofen.zqx.R
import com.obvofen.zqx.fragment.first.news.ArticleCollectionFragment
import com.obvofen.zqx.fragment.second.UserInfoModifyFragment
import com.obvofen.zqx.fragment.second.feedback.FeedbackFragment
import com.sxu.shadowdrawable.ShadowDrawable
import com.trello.rxlifecycle2.android.lifecycle.kotlin.bindToLifecycle
import com.miroto.appshare.data.enums.StaticPageKey
import com.miroto.appshare.data.manager.AdCampApiClientDataManager
import com.miroto.appshare.fragment.TbsWebViewFragment
import com.miroto.appshare.home.WelcomePacketManager
import com.miroto.appshare.util.ShareHelper
import com.miroto.mumulibrary.base.BaseFragment
import com.miroto.mumulibrary.bus.LiveEventBus
import com.miroto.mumulibrary.extentions.Log
import com.miroto.mumulibrary.extentions.doOnCallbackIgnoreError
import com.miroto.mumulibrary.extentions.dpToPx
import com.miroto.mumulibrary.extentions.setOnClickDebounced
import com.miroto.mumulibrary.extentions.showText
import com.miroto.mumulibrary.utils.AppUtils
import com.miroto.utillibrary.widget.CircleImageView
import com.melnerex.apiclient.apis.adcamp.models.UserBaseInfoRsp

/**
 * Implementing Observer<Any> lets this instance be passed to WelcomePacketManager.addObserver; any
 * value that is not a UserBaseInfoRsp is ignored in onChanged.
 */
class PureMineFragment : BaseFragment(), Observer<Any> {
    /**
     * Only ever sets the flag to true, and only when isObserving reports this fragment, which
     * depends on registerLoginObserver having run in initView; it never clears the flag.
     */
    private fun checkLoginState() {
        if (WelcomePacketManager.isObserving(this@PureMineFragment)) {
            WelcomePacketManager.loginCallerWelcomeRedPackageOn = true
        }
    }

    /**
     * Gives every view in the list the same shadow, so an empty list leaves everything unchanged.
     */
    private fun applyCardShadow(cards: ArrayList<View>) {
        cards.forEach { card ->
            // white background, 4dp corner radius, 4dp shadow offset 2px downwards
            ShadowDrawable.setShadowDrawable(
                card,
                Color.WHITE,
                dpToPx(4F),
                Color.parseColor("#80cdcdcd"),
                dpToPx(4F),
                0,
                2
            )
        }
    }

    private fun registerLoginObserver() {
        WelcomePacketManager.addObserver(this@PureMineFragment)
    }

    /**
     * The lookup result is nullable: when no page exists for the key, the click does nothing;
     * otherwise PageName and DataUrl become the title and url of the pushed web view fragment.
     */
    private fun openStaticPage(pageKey: StaticPageKey) {

        AdCampApiClientDataManager.getStaticPage(key = pageKey.value)?.let { pageRsp ->
            startAnotherTopFragment(
                TbsWebViewFragment.newInstance(
                    title = pageRsp.PageName,
                    url = pageRsp.DataUrl
                )
            )
        }
    }

    /**
     * Registration runs before the handlers are wired, so checkLoginState can find this fragment
     * on later visibility changes.
     */
    override fun initView(view: View) {
        registerLoginObserver()
        // This list is used only for shadows; ll_head_container is in it but gets no click handler
        // below, and the ll_my_collect, ll_contact and ll_invite_code rows get handlers but no
        // shadow.
        val cards = arrayListOf<View>(
            requireView().findViewById(R.id.ll_head_container),
            requireView().findViewById(R.id.ll_commonly),
            requireView().findViewById(R.id.ll_user_agreement),
            requireView().findViewById(R.id.ll_user_privacy),
            requireView().findViewById(R.id.ll_business_cooperation),
            requireView().findViewById(R.id.ll_about_us),
            requireView().findViewById(R.id.ll_log_out),
            requireView().findViewById(R.id.ll_feedback),
            requireView().findViewById(R.id.ll_account_logout),
        )
        applyCardShadow(cards)


        requireView().findViewById<ImageView>(R.id.iv_edit_profile).setOnClickDebounced(action = {
            startAnotherTopFragment(UserInfoModifyFragment.newInstance())
        })



        requireView().findViewById<LinearLayout>(R.id.ll_my_collect).setOnClickDebounced(action = {
            startAnotherTopFragment(
                ArticleCollectionFragment.newInstance()
            )
        })


        // Contact and business cooperation below run the same action.
        requireView().findViewById<LinearLayout>(R.id.ll_contact).setOnClickDebounced(action = {
            ShareHelper.joinQqGroup()
        })


        // When the app_name resource matches the literal, a fixed external page is opened through
        // a VIEW intent; for any other app name the page comes from the static page lookup. The
        // privacy and about-us rows repeat this pattern with a different page path and key.
        requireView().findViewById<LinearLayout>(R.id.ll_user_agreement)
            .setOnClickDebounced(action = {
                if (getString(R.string.app_name) == "小熊看看") {
                    val intent = Intent()
                    intent.action = "android.intent.action.VIEW"
                    val content_url =
                        Uri.parse("http://pages.example/ArticleDetail/91")
                    intent.data = content_url
                    startActivity(intent)
                } else {
                    openStaticPage(pageKey = StaticPageKey.UserAgreement)
                }
            })
        requireView().findViewById<LinearLayout>(R.id.ll_user_privacy)
            .setOnClickDebounced(action = {
                if (getString(R.string.app_name) == "小熊看看") {
                    val intent = Intent()
                    intent.action = "android.intent.action.VIEW"
                    val content_url =
                        Uri.parse("http://pages.example/ArticleDetail/90")
                    intent.data = content_url
                    startActivity(intent)
                } else {
                    openStaticPage(pageKey = StaticPageKey.PrivacyAgreement)
                }
            })
        requireView().findViewById<LinearLayout>(R.id.ll_business_cooperation)
            .setOnClickDebounced(action = {
                ShareHelper.joinQqGroup()
            })
        requireView().findViewById<LinearLayout>(R.id.ll_about_us).setOnClickDebounced(action = {
            if (getString(R.string.app_name) == "小熊看看") {
                val intent = Intent()
                intent.action = "android.intent.action.VIEW"
                val content_url =
                    Uri.parse("http://pages.example/ArticleDetail/92")
                intent.data = content_url
                startActivity(intent)
            } else {
                openStaticPage(pageKey = StaticPageKey.AboutUs)
            }
        })
        requireView().findViewById<LinearLayout>(R.id.ll_feedback).setOnClickDebounced(action = {
            startAnotherTopFragment(FeedbackFragment.newInstance())
        })
        // Account deletion only opens the DeleteAccount static page; nothing local is cleared
        // here.
        requireView().findViewById<LinearLayout>(R.id.ll_account_logout).setOnClickDebounced(action = {
            openStaticPage(pageKey = StaticPageKey.DeleteAccount)
        })

        // bindToLifecycle ties the logout call to this fragment's lifecycle, and the callback's
        // boolean decides what follows: only true posts "default" on the "change_radio" channel.
        requireView().findViewById<LinearLayout>(R.id.ll_log_out).setOnClickDebounced(action = {
                AdCampApiClientDataManager.logOut()
                    .bindToLifecycle(this@PureMineFragment)
            .doOnCallbackIgnoreError {
                if (it) {
                    LiveEventBus.get().with(
                        "change_radio",
                        String::class.java
                    )
                        .post("default")
                }
            }
        })

        // Reads the current value of userBaseInfo at click time; when it is null, nothing is
        // copied and no message is shown.
        requireView().findViewById<LinearLayout>(R.id.ll_invite_code).setOnClickDebounced(action = {
            val userBaseInfo = WelcomePacketManager.mainModel.userBaseInfo.value
            userBaseInfo?.let {
                AppUtils.copyToClipboard(it.InvitationCode!!)
                showText("您的邀请码已复制到剪切板")
            }

        })
    }

    @SuppressLint("SetTextI18n")
    override fun onChanged(t: Any) {
        if (t is UserBaseInfoRsp) {
            // requireView throws IllegalStateException once the view is gone, so an update
            // arriving after the view is destroyed is logged here instead of crashing.
            try {
                // The placeholder and error image are the same default header, so a missing or
                // failed UserHead still shows the default icon.
                Glide.with(this)
                    .load(t.UserHead)
                    .apply(
                        RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)
                            .centerCrop()
                            .dontTransform()
                            .dontAnimate()
                            .placeholder(R.mipmap.icon_default_header)
                            .error(R.mipmap.icon_default_header)
                    )
                    .into(requireView().findViewById<CircleImageView>(R.id.icon_header))
                requireView().findViewById<TextView>(R.id.tv_header_name)
                    .text = t.NickName
                requireView().findViewById<TextView>(R.id.tv_invitation_code)
                    .text = t.InvitationCode.toString()
            } catch (e: Exception) {
                Log.error(e)
            }
        }
    }

    /**
     * Runs each time the fragment becomes visible, so the flag check repeats on every return to
     * this screen, not only on the first showing.
     */
    override fun onSupportVisible() {
        super.onSupportVisible()
        checkLoginState()
    }

    override fun getLayoutId() = R.layout.fragment_pure_mine

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
