/*
 * When every chosen permission is already granted, calls back at once with all of them true.
 * Otherwise it adds a RequestFragment and asks for all chosen permissions through it; once the
 * answer arrives, the fragment removes itself and calls back with each permission's result.
 */
package com.miroto.mumulibrary.permission

import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/**
 * Asks for runtime permissions through a fragment without a view added to the activity.
 */
class PermissionRequester private constructor(private val activity: FragmentActivity) {
    private var permissions = emptyArray<String>()

    fun permissions(vararg permissions: String) = apply { this.permissions = arrayOf(*permissions) }

    fun request(callback: Permission.() -> Unit) {
        val missing = permissions.filter { ContextCompat.checkSelfPermission(activity, it) != PackageManager.PERMISSION_GRANTED }
        // The callback runs before request returns; with no permissions chosen it gets an empty
        // result, so granted is false.
        if (missing.isEmpty()) return Permission(permissions.associateWith { true }).callback()
        val asker = RequestFragment(permissions, callback)
        // commitNow attaches the fragment before requestPermissions is called on it, which needs
        // it added to the activity.
        activity.supportFragmentManager.beginTransaction().add(asker, RequestFragment::class.java.name).commitNowAllowingStateLoss()
        asker.requestPermissions(permissions, REQUEST_CODE)
    }

    /**
     * The no-argument constructor lets the system recreate the fragment; a recreated one has no
     * callback and reports nothing.
     */
    class RequestFragment() : Fragment() {
        private var permissions = emptyArray<String>()
        private var callback: (Permission.() -> Unit)? = null

        constructor(permissions: Array<String>, callback: Permission.() -> Unit) : this() {
            this.permissions = permissions
            this.callback = callback
        }

        override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
            if (requestCode != REQUEST_CODE) return
            parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
            callback?.invoke(Permission(permissions.indices.associate { permissions[it] to (grantResults[it] == PackageManager.PERMISSION_GRANTED) }))
        }
    }

    companion object {
        private const val REQUEST_CODE = 0x3a7

        fun with(activity: FragmentActivity) = PermissionRequester(activity)
    }
}
