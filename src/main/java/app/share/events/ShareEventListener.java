/*
 * Declares a single callback through which an implementer receives a SharePayload.
 */
package app.share.events;

import model.SharePayload;

public interface ShareEventListener {
    void onShareEvent(SharePayload payload);
}
