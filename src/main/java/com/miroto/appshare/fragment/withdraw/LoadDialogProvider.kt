/*
 * Creates a new LoadDialogView on every call, so callers never share a dialog instance.
 */
package com.miroto.appshare.fragment.withdraw

import com.miroto.mumulibrary.widget.LoadDialogView

object LoadDialogProvider : Function0<LoadDialogView> {
    override fun invoke(): LoadDialogView {
        return LoadDialogView()
    }
}
