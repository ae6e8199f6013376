/*
 * Callback that receives submitted PCI data as a single string.
 */
package one.upswing.sdk.util;

import androidx.annotation.Keep;

@Keep
public interface PciListener {
    void onPciSubmitted(String data);
}
