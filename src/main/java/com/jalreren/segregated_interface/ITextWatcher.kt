/*
 * Gives TextWatcher's three callbacks empty default bodies. Implementers, including object
 * expressions, then override only the callbacks they need.
 */
package com.jalreren.segregated_interface

import android.text.Editable
import android.text.TextWatcher

interface ITextWatcher : TextWatcher {
    override fun afterTextChanged(s: Editable?) {}

    override fun beforeTextChanged(
        s: CharSequence?,
        start: Int,
        count: Int,
        after: Int
    ) {
    }

    override fun onTextChanged(
        s: CharSequence?,
        start: Int,
        before: Int,
        count: Int
    ) {
    }
}
