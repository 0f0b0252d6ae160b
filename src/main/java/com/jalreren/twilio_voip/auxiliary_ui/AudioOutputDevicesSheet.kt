/*
 * The device list and callback arrive through the constructor, and the inner adapter reads them
 * directly, one row per device. A row tap calls onSelect before dismiss, so the choice is
 * delivered even though the sheet closes. Nothing is stored in the fragment arguments, which is
 * why a restored instance dismisses itself in onCreate.
 */
package com.jalreren.twilio_voip.auxiliary_ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.jalreren.twilio_voip.R
import com.jalreren.twilio_voip.databinding.RowAudioDeviceBinding
import com.jalreren.twilio_voip.databinding.SheetAudioOutputDevicesBinding
import com.twilio.audioswitch.AudioDevice

/**
 * Lists the audio outputs the call can use; tapping one hands it to [onSelect] and closes the
 * sheet.
 */
class AudioOutputDevicesSheet(
    private val devices: List<AudioDevice>,
    private val onSelect: (AudioDevice) -> Unit
) : BottomSheetDialogFragment() {

    /**
     * Used by the fragment manager when it recreates the sheet; such a sheet has no devices or
     * callback and closes at once.
     */
    constructor() : this(emptyList(), {})

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A non-null state bundle marks a recreated sheet; dismissAllowingStateLoss avoids an
        // exception if the host has already saved its state.
        if (savedInstanceState != null) dismissAllowingStateLoss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = SheetAudioOutputDevicesBinding.inflate(inflater, container, false)
        binding.recyclerDevicesList.layoutManager = LinearLayoutManager(requireContext())
        // The adapter is an inner class because it reads the sheet's devices and onSelect.
        binding.recyclerDevicesList.adapter = DeviceAdapter()
        return binding.root
    }

    private inner class DeviceAdapter : RecyclerView.Adapter<DeviceViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DeviceViewHolder =
            DeviceViewHolder(RowAudioDeviceBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: DeviceViewHolder, position: Int) {
            // Position indexes devices directly, and an empty list gives zero rows.
            val device = devices[position]
            holder.binding.tvAudioName.text = device.name
            holder.binding.ivAudioIcon.setImageResource(iconOf(device))
            holder.binding.root.setOnClickListener {
                onSelect(device)
                dismiss()
            }
        }

        override fun getItemCount(): Int = devices.size
    }

    private class DeviceViewHolder(val binding: RowAudioDeviceBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Wired and Bluetooth headsets and the earpiece get their own icons; the speakerphone and any
     * other device fall back to the speaker icon.
     */
    private fun iconOf(device: AudioDevice): Int = when (device) {
        is AudioDevice.WiredHeadset -> R.drawable.ic_headphone_arrow
        is AudioDevice.BluetoothHeadset -> R.drawable.ic_bluetooth_arrow
        is AudioDevice.Earpiece -> R.drawable.ic_call_answer
        else -> R.drawable.ic_speaker
    }
}
