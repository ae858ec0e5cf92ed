/*
 * Gives a RadioGroup an initial choice when it has none.
 */
package com.miroto.utillibrary.helper

import android.widget.RadioButton
import android.widget.RadioGroup

/**
 * Makes a radio group start with a choice: the first button is checked when none is.
 */
class RadioGroupHelper(private val group: RadioGroup) {
    fun setup() {
        // -1 means nothing is checked. Only direct children are searched, so a RadioButton nested
        // inside another layout is skipped.
        if (group.checkedRadioButtonId != -1) return
        (0 until group.childCount).map { group.getChildAt(it) }.firstOrNull { it is RadioButton }?.let { group.check(it.id) }
    }
}
