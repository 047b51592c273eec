/*
 * Every login button leads to login. It shows the loading indicator and runs the repository
 * sign-in on the IO scheduler. Back on the main thread, it either opens the task map or shows the
 * error in a toast. The running sign-in is kept so that onDestroyView can dispose of it.
 */
package com.fenvovel.osv.profile.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import com.fenvovel.osv.R
import com.fenvovel.osv.common.Injection
import com.fenvovel.osv.common.model.base.KVBaseFragment
import com.fenvovel.osv.common.toolbar.KVToolbar
import com.fenvovel.osv.common.toolbar.ToolbarSettings
import com.fenvovel.osv.databinding.FragmentLoginBinding
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

/**
 * The login screen: each button (OpenStreetMap, Google, Facebook, partner) signs in through Jarvis
 * with the OAuth token of its provider's account and opens the task map; a failed sign-in shows its
 * error.
 */
class LoginFragment : KVBaseFragment() {

    private var loginDisposable: Disposable? = null

    override fun getToolbarSettings(kvToolbar: KVToolbar): ToolbarSettings? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentLoginBinding.inflate(inflater, container, false)
        // Each provider's OAuth token is read when its button is clicked, not when the view is
        // created.
        binding.loginOsmClickListener = View.OnClickListener { login(OsmSignInService.PROVIDER, OsmSignInService.oauthToken()) }
        binding.loginGoogleClickListener = View.OnClickListener { login(GoogleSignInService.PROVIDER, GoogleSignInService.oauthToken()) }
        binding.loginFacebookClickListener = View.OnClickListener { login(FacebookSignInService.PROVIDER, FacebookSignInService.oauthToken()) }
        binding.loginPartnerClickListener = View.OnClickListener { login(PartnerSignInService.PROVIDER, PartnerSignInService.oauthToken()) }
        // Dismiss finishes the whole host activity rather than only this screen.
        binding.dismissClickListener = View.OnClickListener { requireActivity().finish() }
        return binding.root
    }

    private fun login(provider: String, oauthToken: String) {
        showLoadingIndicator()
        // The repository is requested from Injection on each sign-in attempt.
        loginDisposable = Injection.provideJarvisLoginRepository(requireContext())
            .login(provider, oauthToken)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                hideLoadingIndicator()
                // Popping up to the root graph inclusively clears every screen behind the map, so
                // pressing back from the task map does not return to login.
                findNavController().navigate(R.id.mapFragmentJarvis, null, NavOptions.Builder().setPopUpTo(R.id.nav_graph, true).build())
            }, { error ->
                hideLoadingIndicator()
                // An error with no message falls back to the generic text.
                Toast.makeText(requireContext(), error.message ?: getString(R.string.something_went_wrong), Toast.LENGTH_LONG).show()
            })
    }

    override fun onDestroyView() {
        // Disposed before the view goes, so neither callback touches a destroyed view.
        loginDisposable?.dispose()
        super.onDestroyView()
    }
}
