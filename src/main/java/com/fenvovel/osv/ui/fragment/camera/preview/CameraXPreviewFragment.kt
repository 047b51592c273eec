/*
 * Shows the back camera's preview once the CameraX provider is ready, but only if the camera
 * permission is granted. The preview use case is bound to the view lifecycle, and the view binding
 * is held only from onCreateView to onDestroyView.
 */
package com.fenvovel.osv.ui.fragment.camera.preview

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.camera.core.CameraSelector
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.fenvovel.osv.databinding.FragmentCameraxPreviewBinding
import com.fenvovel.osv.utils.Log

/**
 * The phone camera's preview (CameraX) on the recording screen. The camera controls leave the
 * camera flow by popping the back stack down to and including this screen ([TAG]).
 */
class CameraXPreviewFragment : Fragment() {

    /**
     * Null outside the view's lifetime. The provider listener checks it because the provider may
     * resolve after the view is gone.
     */
    private var binding: FragmentCameraxPreviewBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val previewBinding = FragmentCameraxPreviewBinding.inflate(inflater, container, false)
        binding = previewBinding
        return previewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without the camera permission the preview stays empty.
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            return
        }
        val providerFuture = ProcessCameraProvider.getInstance(requireContext())
        // The main executor runs the listener on the main thread, where the preview view is
        // touched.
        providerFuture.addListener({
            val previewView = binding?.cameraPreview ?: return@addListener
            try {
                val provider = providerFuture.get()
                val preview = Preview.Builder().build().also { it.setSurfaceProvider(previewView.surfaceProvider) }
                // Clears any use cases bound earlier, for instance by a previous view of this
                // fragment, before the preview is bound.
                provider.unbindAll()
                // Binding to the view's lifecycle lets CameraX stop the preview when the view is
                // destroyed, not when the fragment is.
                provider.bindToLifecycle(viewLifecycleOwner, CameraSelector.DEFAULT_BACK_CAMERA, preview)
            } catch (e: Exception) {
                // Failures are only logged, and the preview stays empty.
                Log.d(TAG, "bindPreview. Status: error. Message: ${e.message}")
            }
        }, ContextCompat.getMainExecutor(requireContext()))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    companion object {
        val TAG: String = CameraXPreviewFragment::class.java.name

        @JvmStatic
        fun newInstance(): CameraXPreviewFragment = CameraXPreviewFragment()
    }
}
