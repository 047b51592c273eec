package com.fenvovel.osv.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment
import com.fenvovel.osv.R
import com.fenvovel.osv.common.Injection
import com.fenvovel.osv.databinding.ActivityMainBinding

/**
 * The main screen: the task map and the screens reached from it, in the navigation graph's host,
 * with the drawer opening its destinations; the sign-in screens come first when no user is signed in.
 */
class MainActivity : AppCompatActivity() {

    lateinit var binding: ActivityMainBinding
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main)
        binding.lifecycleOwner = this
        // After a configuration change the fragment manager has already restored the host into the
        // frame, so it is reused. Only a first start creates and commits one.
        val host = supportFragmentManager.findFragmentById(R.id.content_frame_large) as NavHostFragment?
            ?: NavHostFragment.create(R.xml.nav_graph).also {
                // commitNow, not commit, so the host and its nav controller exist before the
                // navigate call below.
                supportFragmentManager.beginTransaction()
                    .replace(R.id.content_frame_large, it)
                    .setPrimaryNavigationFragment(it)
                    .commitNow()
            }
        // With no user signed in, the screen before the login screen takes the task map's place.
        if (savedInstanceState == null && Injection.provideUserRepository(this).getUserBlocking() == null) {
            // Popping up to the map inclusively puts the pre-login screen at the bottom of the
            // back stack, so back from it never shows the map. A restored start skips this because
            // its back stack is already restored.
            host.navController.navigate(R.id.preLoginFragment, null, NavOptions.Builder().setPopUpTo(R.id.mapFragmentJarvis, true).build())
        }
        // Each drawer item navigates by its menu id, so every menu id must also be a destination
        // or action id of the graph.
        binding.navigationView.setNavigationItemSelectedListener { item ->
            host.navController.navigate(item.itemId)
            binding.activityMainRoot.closeDrawers()
            true
        }
    }
}
