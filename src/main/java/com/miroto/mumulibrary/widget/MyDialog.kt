/*
 * AlertDialog with a given theme; a null context throws at construction.
 */
package com.miroto.mumulibrary.widget

import android.content.Context
import androidx.appcompat.app.AlertDialog

class MyDialog(context: Context?, theme: Int) : AlertDialog(context!!, theme)
