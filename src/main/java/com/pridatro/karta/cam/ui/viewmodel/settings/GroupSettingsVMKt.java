package com.pridatro.karta.cam.ui.viewmodel.settings;

/**
 * The file class of GroupSettingsVM.kt, which the group settings layouts declare as their
 * "constants" variable. GroupSettingsVM.kt has no top-level members, so this class holds none and
 * the bindings only store the variable.
 */
public final class GroupSettingsVMKt {
    private GroupSettingsVMKt() {
    }
}
