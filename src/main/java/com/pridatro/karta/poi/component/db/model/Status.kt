/*
 * Upload states shared by places and assets. Rows store the constant name, so renaming a constant
 * breaks saved rows.
 */
package com.pridatro.karta.poi.component.db.model

enum class Status {
    PENDING,
    UPLOADING
}
