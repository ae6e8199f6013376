package app.position;

import event.TypedEvent;

/**
 * Callback interface for position callbacks.
 */
public interface PositionCallback {
        /**
         * Called with a TypedEvent; the interface fixes no thread or call order.
         */
        void onPosition(TypedEvent event);
}
