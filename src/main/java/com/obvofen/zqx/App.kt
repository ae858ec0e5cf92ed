/*
 * Application subclass that installs MultiDex when the base context is attached, then registers
 * itself with ActivityStackManager during onCreate.
 */
package com.obvofen.zqx

import android.app.Application
import android.content.Context
import android.content.res.Configuration

import androidx.multidex.MultiDex

import com.miroto.mumulibrary.manager.ActivityStackManager

class App : Application() {

  override fun attachBaseContext(base: Context) {
    super.attachBaseContext(base)
    // Runs here, before onCreate, so classes held in secondary dex files can load later.
    MultiDex.install(this)
  }

  override fun onConfigurationChanged(newConfig: Configuration) {
    super.onConfigurationChanged(newConfig)
  }

  override fun onCreate() {
    super.onCreate()

    // 初始化activity 管理类
    ActivityStackManager.init(this)
  }

}
