package com.pridatro.karta.cam.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.pridatro.karta.cam.ui.ConnectActivity
import com.pridatro.karta.cam.ui.databinding.FragmentChooseCameraTypeBinding

/**
 * Lets the user pick a single camera or a group of cameras; each card opens the matching
 * add-device screen in ConnectActivity.
 */
class ChooseCameraTypeFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentChooseCameraTypeBinding.inflate(inflater, container, false)
        binding.singleDeviceCard.setOnClickListener {
            (activity as? ConnectActivity)?.showAddSingleDeviceFragment()
        }
        binding.groupDeviceCard.setOnClickListener {
            (activity as? ConnectActivity)?.showAddGroupDeviceFragment()
        }
        return binding.root
    }
}
