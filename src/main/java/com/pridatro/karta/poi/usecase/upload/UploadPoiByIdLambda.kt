package com.pridatro.karta.poi.usecase.upload

/**
 * The step of uploadPoiById that submits one POI; its helpers reach the use case and the
 * suggested name through it.
 */
typealias UploadPoiByIdLambda = PoiSubmissionUseCaseImplUploadPoiByIdClosure5
