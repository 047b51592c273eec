package com.pridatro.karta.cam.model

/**
 * Each property's comment gives its wire size in bytes. The required fields sum to 27 bytes; each
 * optional field left null adds nothing. rephotographMaxTimes is UByte so it covers 0 to 255
 * rather than -128 to 127.
 */
data class SettingInfoData(
    val settingVersionNumber: Int, //4Byte
    val takePhotoMode: Byte, // 1Byte
    val takePhotoInterval: Int, //4Byte
    val takePhotoDistance: Short, //2Byte
    val zone: Byte, // 1Byte

    val workStartHour: Byte, // 1Byte
    val workStartMinute: Byte, // 1Byte
    val workEndHour: Byte,   // 1Byte
    val workEndMinute: Byte, // 1Byte
    val imageResolution: Byte, // 1Byte
    val videoResolution: Byte, // 1Byte
    val imageUploadFormat: Byte, // 1Byte
    val imageUploadMethod: Byte, // 1Byte
    val gpsUploadInterval: Short,   // 2Byte
    val imuUploadInterval: Short,  // 2Byte
    val powerSave: Byte, // 1Byte
    val aiModelEnable: Byte, // 1Byte

    val imageQuality: Byte? = null, //1Byte
    val aiRephotograph: Byte? = null, // 1Byte
    val rephotographMaxTimes: UByte? = null, // 1Byte
    val rephotographType: Byte? = null,  // 1Byte

    val aiDeleteOriginImage: Byte? = null, // 1Byte
    val indoorDelete: Byte? = null, // 1Byte
    val settingsVersion: Int?=null,// 4Byte
    val cameraType: Byte?=null,// 1Byte
    val recordType: Byte?=null,// 1Byte
)
