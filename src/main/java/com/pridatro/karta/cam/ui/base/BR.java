/*
 * Integer ids for the bindable names used by the data binding layouts; ErrorBarBindingImpl
 * compares against _all and vm. The ids run consecutively from 1 in the ASCII order of the names,
 * so names that differ only in case, such as settingsVM and settingsVm, get distinct ids.
 */
package com.pridatro.karta.cam.ui.base;

public class BR {
    /**
     * Id 0 is the data binding library's all-properties value: an observable that reports a change
     * without naming a property, as ObservableField.set does, passes it, which is why
     * ErrorBarBindingImpl.onChangeVmErrorMsg accepts only this id.
     */
    public static final int _all = 0;

    public static final int actionBarVm = 1;

    public static final int apnVm = 2;

    public static final int bindAccountVM = 3;

    public static final int cameraControlsViewModelKV = 4;

    public static final int cameraStatsVM = 5;

    public static final int clickListenerCenter = 6;

    public static final int clickListenerCenterCommon = 7;

    public static final int clickListenerKartaCamInfo = 8;

    public static final int clickListenerKartaCamSettings = 9;

    public static final int clickListenerKartaPoi = 10;

    public static final int clickListenerScanQr = 11;

    public static final int connectVM = 12;

    public static final int constants = 13;

    public static final int device = 14;

    public static final int dismissClickListener = 15;

    public static final int error = 16;

    public static final int errorVM = 17;

    public static final int groupConnection = 18;

    public static final int groupKartaCamViewModel = 19;

    public static final int groupStats = 20;

    public static final int hardware = 21;

    public static final int isGPSAvailable = 22;

    public static final int isKartaCamConnected = 23;

    public static final int isRecording = 24;

    public static final int kartaCamStats = 25;

    public static final int leftPagerClickListener = 26;

    public static final int locationEnableCommon = 27;

    public static final int loginFacebookClickListener = 28;

    public static final int loginGoogleClickListener = 29;

    public static final int loginOsmClickListener = 30;

    public static final int loginPartnerClickListener = 31;

    public static final int rightPagerClickListener = 32;

    public static final int settingListItemVM = 33;

    public static final int settingVM = 34;

    public static final int settingsVM = 35;

    /**
     * A separate id from settingsVM above; a layout variable spelled either way binds through its
     * own id.
     */
    public static final int settingsVm = 36;

    public static final int singleKartaCamViewModel = 37;

    public static final int state = 38;

    public static final int stateDataConstants = 39;

    public static final int status = 40;

    public static final int statusBar = 41;

    public static final int uiAdapters = 42;

    public static final int uploadConstants = 43;

    public static final int uploadVM = 44;

    public static final int version = 45;

    public static final int view = 46;

    public static final int viewModel = 47;

    public static final int viewModelMap = 48;

    /**
     * ErrorBarBindingImpl.setVariable accepts a variable only under this id and passes it to
     * setVm; every other id is refused.
     */
    public static final int vm = 49;

    public static final int wifiItemVM = 50;

    public static final int wifiViewModel = 51;
}
