/*
 * Shows the novel SDK's fragment in this page's container once the ad SDK is ready. When TTAdSdk
 * reports it is not initialized, AdHelper.ensureInit runs first and the novel fragment is shown
 * only on success; otherwise it is shown right away.
 */
package com.obvofen.zqx.fragment.second.hs

import android.view.View
import androidx.fragment.app.Fragment
import com.bytedance.novel.pangolin.NovelSDK
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.obvofen.fastfunny.R
import com.obvofen.zqx.controller.NovelSdkInitializer
import com.miroto.mumulibrary.base.BaseFragment

class ReadNovelToEarnFragment : BaseFragment() {

    override fun getLayoutId(): Int = R.layout.fragment_read_novel_to_earn

    override fun initView(view: View) {
        fun showNovelFragment() {
            // The novel SDK is initialized here, just before its fragment is requested.
            NovelSdkInitializer.init()
            val novelFragment: Fragment = NovelSDK.INSTANCE.getNovelFragment()
            // commitAllowingStateLoss lets the swap go through even if the callback fires after
            // state was saved.
            parentFragmentManager.beginTransaction()
                .replace(R.id.container, novelFragment)
                .commitAllowingStateLoss()
        }

        if (!TTAdSdk.isInitSuccess()) {
            com.miroto.sdk.reward.AdHelper.ensureInit { success ->
                if (success) {
                    showNovelFragment()
                }
            }
        } else {
            showNovelFragment()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
