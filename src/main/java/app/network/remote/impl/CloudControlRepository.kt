/*
 * Implements the repository interface by forwarding the authcode unchanged to CloudControlApi and
 * returning its response directly, with no caching or error handling.
 */
package app.network.remote.impl

import app.network.api.CloudControlApi
import com.elretra.cameratranslator.model.bean.CloudControlResp

class CloudControlRepository(private val controlService: CloudControlApi) :
    app.network.remote.CloudControlRepository {

    override suspend fun getCloudControl(authcode: String): CloudControlResp {
        return controlService.getCloudControl(authcode)
    }
}
