package com.jalreren.dialog

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.jalreren.databinding.DialogFragmentBottomSheetCustomerSerivceBinding

/**
 * Customer support: the call button opens the dialer with the support number (the one the help
 * screen dials).
 */
class CustomerSupportBottomSheetFragment : BottomSheetDialogFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = DialogFragmentBottomSheetCustomerSerivceBinding.inflate(inflater, container, false)
        binding.callBtn.setOnClickListener {
            startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:09000000000")))
            dismiss()
        }
        return binding.root
    }
}
