/*
 * Checks the camera's group against the group info in the server response, and throws a
 * StartUploadException when they differ.
 */
package com.pridatro.karta.cam.device

import com.pridatro.karta.cam.exception.StartUploadException
import com.pridatro.karta.cam.model.Group
import com.pridatro.karta.cam.network.response.GroupInfoResponse

internal class UploadUseCaseImpCheckInfoClosure(
    private val groupInfo: Group,
) : (GroupInfoResponse) -> Unit {

    override fun invoke(response: GroupInfoResponse) {
        // Equality is decided entirely by matchGroupInfo, and only a false result throws.
        if (!groupInfo.matchGroupInfo(response.result)) {
            throw StartUploadException(
                "The group info does not match between server and the camera.",
                102,
                10037,
            )
        }
    }
}
