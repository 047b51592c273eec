/*
 * Gives each campaign state a fixed integer code, covering creation through closing and deletion,
 * plus two route-plan states.
 */
package com.fenvovel.osv.tasks

enum class JarvisCampaignStatus(val status: Int) {
    CampaignStatusCreating(1),
    CampaignStatusCreateFailed(2),
    CampaignStatusDaft(3),
    CampaignStatusActive(4),
    CampaignStatusClosed(5),
    CampaignStatusDeleted(6),
    AutoRoutePlanCreating(7),
    AutoRoutePlanFailed(8)
}
