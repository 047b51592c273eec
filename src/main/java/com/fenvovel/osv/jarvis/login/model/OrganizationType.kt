package com.fenvovel.osv.jarvis.login.model

/**
 * Enum holding values for relevant organizations the user can be part of when using the JARVIS login.
 */
enum class OrganizationType(val orgCode: String) {
    COMMUNITY("CMNT"),
    GRAB("GRAB"),
    NONE("NONE");

    companion object {
        /**
         * Matches the code exactly and case-sensitively; any unknown or empty code falls back to
         * NONE instead of throwing.
         */
        fun getOrganization(orgCode: String): OrganizationType {
            values().forEach {
                if (orgCode == it.orgCode) {
                    return it
                }
            }
            return NONE
        }
    }
}
