/*
 * Adds partner-login and GPS availability state to the shared KartaCam device tracking, and
 * combines connection and login into one flag for whether KartaCam UI is shown. Construction asks
 * the user repository for the current user. Each new real device then starts the subclass stats
 * subscription and connection-state observation. Rx subscriptions go into the inherited composite
 * disposable, which is cleared when the ViewModel is cleared.
 */
package com.fenvovel.osv.map.viewmodel.kartaCam

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.fenvovel.osv.R
import com.fenvovel.osv.common.dialog.KVDialog
import com.fenvovel.osv.data.user.datasource.UserRepository
import com.fenvovel.osv.kartacam.KartaCam
import com.fenvovel.osv.utils.Log
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * ViewModel used for handling common data update for KartaCam.
 */
abstract class KartaCamViewModel(kartaCam: KartaCam, private val userRepository: UserRepository) : KartaCamViewModelBase(kartaCam) {

    companion object {
        private const val TAG = "KartaCamViewModel"
    }

    private val mutableIsPartnerLogin = MutableLiveData<Boolean>()

    protected val mutableIsGPSAvailable = MutableLiveData<Boolean>()

    val isGPSAvailable: LiveData<Boolean> = mutableIsGPSAvailable
    val isPartnerLogin: LiveData<Boolean> = mutableIsPartnerLogin
    val isKartaCamConnected: LiveData<Boolean> = mutableIsKartaCamConnected

    /**
     * True only when the device is connected and a partner user is logged in. An update from
     * either source recomputes it from the latest value of the other, so a connection that arrives
     * while login is still unset (null) gives false.
     */
    val showKartaCamUi = MediatorLiveData<Boolean>()

    var aboutKartaCamDialog: KVDialog? = null

    init {
        initValues()
    }

    /**
     * Called by the base device observer each time a device other than NoDevice arrives, before
     * the connected flag is posted true.
     */
    override fun onNewDeviceReceived() {
        observeKartaCamStatsUpdates()
        observeConnectionState()
    }

    override fun onCleared() {
        super.onCleared()
        compositeDisposable.clear()
    }

    abstract fun observeKartaCamStatsUpdates()

    fun onKartaCamInfoClicked(context: Context) {
        aboutKartaCamDialog = KVDialog.Builder(context)
            .setTitleResId(R.string.kartacam_about)
            .setInfoResId(R.string.kartacam_info)
            .setPositiveButton(R.string.kartacam_dismiss) {
                aboutKartaCamDialog?.dismiss()
            }
            .build()
        aboutKartaCamDialog?.show()
    }

    /**
     * Looks up the user on the IO scheduler and posts whether it has jarvisDetails. An error or an
     * empty result (the third callback) both post false, so the flag is set on every outcome.
     */
    fun handleLoginChanged() {
        val observer = userRepository.getUser()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        compositeDisposable.add(observer.subscribe({ user ->
            val partner = user?.jarvisDetails != null
            mutableIsPartnerLogin.postValue(partner)
            Log.d(TAG, "handleLoginChanged. Status isJarvisUser: $partner")
        }, { err ->
            mutableIsPartnerLogin.postValue(false)
            Log.d(TAG, "handleLoginChanged. Status: User not found. Error: ${err.message}")
        }, {
            mutableIsPartnerLogin.postValue(false)
            Log.d(TAG, "handleLoginChanged. Status: User not found. OnComplete callback.")
        }))
    }

    private fun initValues() {
        handleLoginChanged()
        // GPS starts out unavailable until a stats update reports otherwise.
        mutableIsGPSAvailable.postValue(false)
        showKartaCamUi.addSource(isKartaCamConnected) {
            showKartaCamUi.postValue(if (it) isPartnerLogin.value == true else false)
        }

        showKartaCamUi.addSource(isPartnerLogin) {
            showKartaCamUi.postValue(if (it) isKartaCamConnected.value == true else false)
        }
    }

    /**
     * Resets the connection and GPS flags to false; subclasses extend it to clear their own data
     * as well.
     */
    protected open fun setErrorKartaCamResponse() {
        mutableIsKartaCamConnected.postValue(false)
        mutableIsGPSAvailable.postValue(false)
    }

    /**
     * Empty by default; subclasses override it to watch connection state.
     */
    protected open fun observeConnectionState() {}

}
