/*
 * Builds an AlertDialog from a title, message and type set through chained setters before
 * showDialog, and reports the buttons to a DialogListener. Type 1 adds an EditText whose text goes
 * to onConfirm; any other type passes null. The fields survive recreation through the saved state
 * bundle, and the listener is found again from the parent fragment or the activity.
 */
package com.miroto.utillibrary.dialog.dialogfragment

import android.app.Dialog
import android.os.Bundle
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

/**
 * A dialog with a title, a message and confirm / cancel; type 1 also takes a line of input.
 */
class LinCustomDialogFragment : DialogFragment() {

    interface DialogListener {
        fun onConfirm(content: String?)
        fun onCancel()
    }

    private var title: String? = null
    private var message: String? = null
    /**
     * Defaults to 2, a plain dialog with no input field.
     */
    private var type = 2
    private var listener: DialogListener? = null

    fun setTitle(title: String) = apply { this.title = title }

    fun setMessage(message: String) = apply { this.message = message }

    fun setType(type: Int) = apply { this.type = type }

    fun setListener(listener: DialogListener) = apply { this.listener = listener }

    fun showDialog(fragmentManager: FragmentManager?) {
        // Does nothing when there is no manager or the fragment is already added, so repeated
        // calls show a single dialog. The tag is the class name.
        if (fragmentManager != null && !isAdded) show(fragmentManager, LinCustomDialogFragment::class.java.name)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) {
            title = savedInstanceState.getString("title")
            message = savedInstanceState.getString("message")
            type = savedInstanceState.getInt("type", type)
            // The listener is not stored in the bundle. After recreation it is taken from the
            // parent fragment, else the activity, if either implements DialogListener; otherwise
            // the buttons report to no one.
            if (listener == null) listener = parentFragment as? DialogListener ?: activity as? DialogListener
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("title", title)
        outState.putString("message", message)
        outState.putInt("type", type)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val input = if (type == 1) EditText(requireContext()) else null
        return AlertDialog.Builder(requireContext())
            .setTitle(title)
            .setMessage(message)
            .setView(input)
            .setPositiveButton(android.R.string.ok) { _, _ -> listener?.onConfirm(input?.text?.toString()) }
            .setNegativeButton(android.R.string.cancel) { _, _ -> listener?.onCancel() }
            .create()
    }

    companion object {
        fun newInstance() = LinCustomDialogFragment()
    }
}
