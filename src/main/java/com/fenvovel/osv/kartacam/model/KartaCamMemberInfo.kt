/*
 * Identifies a group member by id and group id, and marks whether it is the master.
 */
package com.fenvovel.osv.kartacam.model

data class KartaCamMemberInfo(val id: String, val isMaster: Boolean = false, val groupId: Long)
