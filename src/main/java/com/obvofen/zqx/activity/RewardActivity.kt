/*
 * A test screen for rewarded ads. On creation it builds request weights for four providers, taken
 * from a remote setting string or left at the defaults. It passes them with a listener to
 * AdHelperReward. Two buttons trigger load and show, and every listener callback adds a line to an
 * on-screen log and also writes to logcat.
 */
package com.obvofen.zqx.activity

import android.os.Bundle
import android.widget.Button
import android.widget.ScrollView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.ifmvo.togetherad.core.helper.AdHelperReward
import com.ifmvo.togetherad.core.listener.RewardListener
import com.ifmvo.togetherad.core.utils.loge
import com.ifmvo.togetherad.core.utils.logi
import com.obvofen.fastfunny.R
import com.obvofen.zqx.R.id
import com.miroto.appshare.data.manager.AdCampApiClientDataManager
import com.miroto.mumulibrary.extentions.logException
import com.miroto.sdk.provider.AdProvider

class RewardActivity : androidx.appcompat.app.AppCompatActivity() {

  private val tag = "RewardActivity"

  /**
   * Holds every line appended since the activity was created and is never trimmed, so the TextView
   * always shows the full history.
   */
  private var logText = "日志: \n"

  private fun appendToLogView(content: String) {
    logText += "${content}\n"
    findViewById<TextView>(id.log).text = logText
    // Posting defers fullScroll until after the new text is laid out; scrolling immediately could
    // stop short of the last line.
    findViewById<ScrollView>(id.info).post {
      findViewById<ScrollView>(id.info).fullScroll(ScrollView.FOCUS_DOWN)
    }
  }

  private fun initRewardAd() {
    // The setting is expected as "csj:gdt:ks:baidu" integers, for example "3:1:0:2", which maps
    // CSJ to 3, GDT to 1, KS to 0 and BAIDU to 2.
    val togetherAdWeight = AdCampApiClientDataManager.getGlobalInitSetting().EntryControlItemSetting.TogetherAdWeight
    // 默认的权重
    var weights = linkedMapOf(
        AdProvider.CSJ.type to 2, // 穿山甲请求的权重
        AdProvider.GDT.type to 2, // 广点通请求的权重
        AdProvider.KS.type to 2, // 快手请求的权重
        AdProvider.BAIDU.type to 1  // 百度请求的权重
    )
    // A null or blank setting keeps the default weights.
    if (!togetherAdWeight.isNullOrBlank()) {
      val splitList = togetherAdWeight.split(':')
      // Any other part count, such as "3:1:2" with three parts, is ignored and the defaults stay.
      if (splitList.size == 4) {
        // If any part fails toInt, for example "3:x:0:2" or " 3" with a space, the exception fires
        // before weights is reassigned. All defaults are kept and no partial mix is used.
        try {
          val csj = splitList[0].toInt()
          val gdt = splitList[1].toInt()
          val ks = splitList[2].toInt()
          val baidu = splitList[3].toInt()
          // linkedMapOf keeps the CSJ, GDT, KS, BAIDU insertion order.
          weights = linkedMapOf(
              AdProvider.CSJ.type to csj, // 穿山甲请求的权重
              AdProvider.GDT.type to gdt, // 广点通请求的权重
              AdProvider.KS.type to ks, // 快手请求的权重
              AdProvider.BAIDU.type to baidu  // 百度请求的权重
          )
        } catch (e: Exception) {
          e.logException()
        }
      }
    }
    adHelper = AdHelperReward(this, "ad_reward", weights, object : RewardListener {
      override fun onAdClicked(providerType: String) {
        appendToLogView("点击了: $providerType")
        "onAdClicked: $providerType".logi(tag)
      }

      override fun onAdClose(providerType: String) {
        appendToLogView("关闭了: $providerType")
        "onAdClose: $providerType".logi(tag)
      }

      override fun onAdExpose(providerType: String) {
        appendToLogView("曝光了: $providerType")
        "onAdExpose: $providerType".logi(tag)
      }

      override fun onAdVideoCached(providerType: String) {
        appendToLogView("视频已缓存: $providerType")
        "onAdVideoCached: $providerType".logi(tag)
      }

      override fun onAdFailed(providerType: String, msg: String?) {
        appendToLogView("请求失败: $providerType")
        "onAdFailed: $providerType: $msg".loge(tag)
      }

      override fun onAdFailedAll(msg: String?) {
        appendToLogView("全部失败")
        "onAdFailedAll".loge(tag)
      }

      override fun onAdLoaded(providerType: String) {
        appendToLogView("请求到了: $providerType")
        "onAdLoaded: $providerType".logi(tag)
      }

      override fun onAdRewardVerify(providerType: String) {
        appendToLogView("激励验证，$providerType")
        "onAdRewardVerify，$providerType".logi(tag)
      }

      override fun onAdShow(providerType: String) {
        appendToLogView("展示了: $providerType")
        "onAdShow: $providerType".logi(tag)
      }

      override fun onAdStartRequest(providerType: String) {
        // The leading newline visually separates each request attempt in the on-screen log.
        appendToLogView("\n开始请求: $providerType")
        "onAdStartRequest: $providerType".logi(tag)
      }

      override fun onAdVideoComplete(providerType: String) {
        appendToLogView("视频播放完成: $providerType")
        "onAdVideoComplete: $providerType".logi(tag)
      }

    })
    findViewById<Button>(id.btnRequest).setOnClickListener {
      adHelper.load()
    }
    findViewById<Button>(id.btnShow).setOnClickListener {
      adHelper.show()
    }
  }

  /**
   * Assigned in initRewardAd before the click listeners that read it are attached.
   */
  private lateinit var adHelper: AdHelperReward
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Must come before initRewardAd, which looks up the log, scroll and button views by id.
    setContentView(R.layout.activity_reward)
    initRewardAd()
  }
}
