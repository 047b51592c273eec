/*
 * Screen for adding a camera by hand. The layout binds two view models: a shared error bar and the
 * add-manually view model.
 */
package com.pridatro.karta.cam.qrscan.manual

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProviders

import com.pridatro.karta.cam.qrscan.BR
import com.pridatro.karta.cam.qrscan.R
import com.pridatro.karta.cam.ui.base.vm.ErrorBarViewModel

class KartaAddManuallyActivtiy : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A null parent with attach set to false leaves the root detached; setContentView below
        // attaches it.
        val binding: ViewDataBinding =
            DataBindingUtil.inflate(
                layoutInflater,
                R.layout.activity_kartacam_add_manually,
                null,
                false
            )

        // Scoped to this activity. The same instance is bound to the layout and also passed into
        // the factory, so both use one error bar.
        val error = ViewModelProviders.of(this).get(ErrorBarViewModel::class.java)
        binding.setVariable(BR.error, error)

        // add manually
        binding.setVariable(
            BR.vm,
            ViewModelProviders.of(
                this, KartaAddManuallyFactory(
                    application,
                    error
                )
            ).get(KartaAddManuallyViewModel::class.java)
        )

        setContentView(binding.root)
    }
}
