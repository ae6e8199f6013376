package one.upswing.sdk.util

/** The partner app's handler for card data the web page submits (pciSubmitHandler); none until the partner sets one. */
object CustomerHandler {
    @Volatile
    private var pciListener: PciListener? = null

    @JvmStatic
    fun getPciListener(): PciListener? = pciListener

    @JvmStatic
    fun setPciListener(listener: PciListener?) {
        pciListener = listener
    }
}
