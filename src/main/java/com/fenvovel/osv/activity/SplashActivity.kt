package com.fenvovel.osv.activity

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.fenvovel.osv.databinding.ActivitySplashBinding

/**
 * The launcher: shows the splash bar while the application starts, then opens the main screen.
 * The debug screen restarts the app through it after the server changes.
 */
class SplashActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivitySplashBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbarPartial)
        // The main screen starts at once and the splash finishes, so back from the main screen
        // doesn't return here.
        startActivity(Intent(this, MainActivity::class.java))
        finish()
    }
}
