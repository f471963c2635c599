/*
 * Declares one suspend call that returns a CloudControlResp for an authcode.
 */
package app.network.remote

import com.elretra.cameratranslator.model.bean.CloudControlResp

interface CloudControlRepository {

    suspend fun getCloudControl(authcode: String): CloudControlResp
}
