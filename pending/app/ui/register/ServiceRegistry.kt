/*
 * Registers an OcrService and then a UserService with ApiServiceBase as the registry is
 * constructed.
 */
package app.ui.register

import app.data.service.ApiServiceBase
import app.network.api.OcrService
import app.data.service.UserService

public class ServiceRegistry : ApiServiceBase() {
    init {
        register(OcrService())
        register(UserService())
    }
}
