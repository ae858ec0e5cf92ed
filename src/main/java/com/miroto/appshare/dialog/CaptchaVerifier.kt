/*
 * Shows a captcha dialog and enforces a five-minute lockout after the captcha reports too many
 * failures. showCaptchaDialog first checks the persisted failTime. If the lockout has passed, it
 * inflates the dialog, picks a random mode and image, and wires a listener so success or final
 * failure dismisses the dialog and calls the matching callback. onMaxFailed writes failTime, which
 * the next showCaptchaDialog call reads.
 */
package com.miroto.appshare.dialog

import android.app.Activity
import android.view.LayoutInflater
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import com.luozm.captcha.Captcha
import com.miroto.appshare.R
import com.miroto.mumulibrary.extentions.SharedPreferenceProperty
import com.miroto.mumulibrary.extentions.dpToPx
import com.miroto.mumulibrary.extentions.showText

object CaptchaVerifier {
    /**
     * Time in milliseconds of the last max-failure, kept in shared preferences. The default of 0
     * makes the elapsed time huge, so the lockout check passes.
     */
    private var failTime by SharedPreferenceProperty({ "verify_fail_time" }, Long::class.javaObjectType, 0L)

    private fun getRandomPhotoUrl(): String {
        // There are 141 possible values in buckets of ten, mapping to photos 1–13, e.g. 57 → 6.
        // The range 130..140 holds eleven values and yields 14.
        val index = (0..140).random()
        val photoNum = when {
            index < 10 -> 1
            index < 20 -> 2
            index < 30 -> 3
            index < 40 -> 4
            index < 50 -> 5
            index < 60 -> 6
            index < 70 -> 7
            index < 80 -> 8
            index < 90 -> 9
            index < 100 -> 10
            index < 110 -> 11
            index < 120 -> 12
            index < 130 -> 13
            else -> 14
        }
        return "http://upload.photos.example/verify/photo$photoNum.jpg"
    }

    fun showCaptchaDialog(activity: Activity, success: () -> Unit, fail: () -> Unit) {
        // Minutes elapsed since the last max-failure, as a float, e.g. 150000 ms → 2.5.
        val duration = (System.currentTimeMillis() - failTime).toFloat().div(1000).div(60)
        if (duration < 5) {
            // Whole minutes left, found by truncating the elapsed time: 2.5 elapsed → 5 - 2 = 3.
            val s = 5 - duration.toInt()
            showText("验证超过次数，${s}分钟后再试", Toast.LENGTH_LONG)
            return
        }
        val dialog = AlertDialog.Builder(activity, R.style.transparent_dialog).create()
        val contentView = LayoutInflater.from(activity).inflate(R.layout.dialog_verify_code, null)
        val captcha = contentView.findViewById<Captcha>(R.id.captCha)
        captcha?.let {
            val index = (0..100).random()
            // Values 0..49 select mode 2 and 50..100 select mode 1, so mode 1 gets 51 of the 101
            // values.
            if (index < 50) it.setMode(2) else it.setMode(1)

            it.setBitmap(getRandomPhotoUrl())
            it.setCaptchaListener(object : Captcha.CaptchaListener {
                override fun onFailed(times: Int): String {
                    showText("验证失败，您还有${3 - times}次机会")
                    return "验证失败"
                }

                override fun onMaxFailed(): String {
                    // Starts the lockout that is checked at the top of showCaptchaDialog.
                    failTime = System.currentTimeMillis()
                    showText("验证超过次数，5分钟后再试", Toast.LENGTH_LONG)
                    dialog.dismiss()
                    fail.invoke()
                    return "验证失败"
                }

                override fun onAccess(second: Long): String {
                    dialog.dismiss()
                    success.invoke()
                    return "验证成功"
                }

                override fun onSpaceClick() {
                    it.setBitmap(getRandomPhotoUrl())
                }
            })
        }

        dialog.setCanceledOnTouchOutside(false)
        dialog.setView(contentView)
        dialog.show()
        dialog.window?.setLayout(dpToPx(294f), dpToPx(213f))
    }
}
