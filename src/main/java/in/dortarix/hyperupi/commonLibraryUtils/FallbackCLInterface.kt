package `in`.dortarix.hyperupi.commonLibraryUtils

import kotlin.NotImplementedError
import `in`.dortarix.hyper.core.BridgeComponents

class FallbackCLInterface(bridgeComponents: BridgeComponents) : CLInterface(bridgeComponents) {

    init {
        // Used when the common library implementation could not be found
        message = "CLASS_NOT_FOUND"
    }

    /**
     * Always throws, so initialising through this fallback never succeeds.
     */
    override fun handleInit(force: Boolean, clTask: CLInterface.CLTask) {
        throw NotImplementedError("No implementation for fallback instance");
    }
}
