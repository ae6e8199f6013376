package `in`.dortarix.hyperupi.commonLibraryUtils

import Zf.o_2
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
        throw o_2("No implementation for fallback instance");
    }
}
