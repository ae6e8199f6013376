/*
 * Single-method callback that hands one Vb.h_2 result to its implementer.
 */
package app.callbacks;

import Vb.h_2;

public interface ResultCallback {
    void onResult(h_2 selfHandledCampaignsData);
}
