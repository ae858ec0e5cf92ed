/*
 * Gates a view's clicks on login state. Logged-in users' clicks pass through the shared
 * ClickDebouncer. Other users are sent to the login page on the given fragment and shown a toast.
 */
package com.obvofen.zqx.debounce

import android.view.View
import com.miroto.appshare.data.manager.AdCampApiClientDataManager
import com.miroto.appshare.fragment.LoginFragment
import com.miroto.mumulibrary.base.BaseFragment
import com.miroto.mumulibrary.extentions.showToast

fun <T : View> T.setLoginRequiredClickListener(fragment: BaseFragment, click: (view: T) -> Unit) {
    setOnClickListener { view ->
       if (AdCampApiClientDataManager.isLogin()){
           if (ClickDebouncer.tryPerform(view)) {
               // The cast holds because this listener is only ever attached to this same receiver
               // of type T.
               @Suppress("UNCHECKED_CAST")
               click(view as T)
           }
       }else{
           // 未登录时跳转到登录页
           fragment.startAnotherTopFragment(LoginFragment.newInstance())
           showToast("请先登录")
       }
    }
}
