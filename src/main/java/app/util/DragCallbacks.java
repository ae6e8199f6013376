/*
 * Four boolean setters that DragListener calls as address lists empty, refill or meet duplicates.
 */
package app.util;

public interface DragCallbacks {
    void setInboxDragging(final boolean dragging);

    void setDraftsDragging(final boolean dragging);

    void setTrashDragging(final boolean dragging);

    void setDuplicateFound(final boolean duplicate);
}
