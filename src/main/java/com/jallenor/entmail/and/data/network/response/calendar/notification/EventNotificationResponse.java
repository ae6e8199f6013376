package com.jallenor.entmail.and.data.network.response.calendar.notification;

import app.mail.model.EventNotificationItem;

import java.util.ArrayList;

/**
 * Response body parsed as a plain list of EventNotificationItem.
 */
public final class EventNotificationResponse extends ArrayList<EventNotificationItem> {
    public static final int $stable = 0;

    public boolean contains(EventNotificationItem eventNotificationItem) {
        return super.contains(eventNotificationItem);
    }

    /**
     * Objects of other types, including null, give false without searching. So contains(null) is
     * false even if the list holds a null.
     */
    @Override
    public final boolean contains(Object obj) {
        if (obj instanceof EventNotificationItem) {
            return contains((EventNotificationItem) obj);
        }
        return false;
    }

    public int getSize() {
        return super.size();
    }

    public int indexOf(EventNotificationItem eventNotificationItem) {
        return super.indexOf(eventNotificationItem);
    }

    /**
     * As with contains, null or another type gives -1 without searching.
     */
    @Override
    public final int indexOf(Object obj) {
        if (obj instanceof EventNotificationItem) {
            return indexOf((EventNotificationItem) obj);
        }
        return -1;
    }

    public int lastIndexOf(EventNotificationItem eventNotificationItem) {
        return super.lastIndexOf(eventNotificationItem);
    }

    @Override
    public final int lastIndexOf(Object obj) {
        if (obj instanceof EventNotificationItem) {
            return lastIndexOf((EventNotificationItem) obj);
        }
        return -1;
    }

    /**
     * Delegates to removeAt, so an index outside 0..size-1 throws IndexOutOfBoundsException.
     */
    public final EventNotificationItem removeItem(int i) {
        return removeAt(i);
    }

    @Override
    public final boolean remove(Object obj) {
        if (obj instanceof EventNotificationItem) {
            // The cast selects the typed overload, not this method, so there is no recursion.
            return remove((EventNotificationItem) obj);
        }
        return false;
    }

    public EventNotificationItem removeAt(int i) {
        return super.remove(i);
    }

    /**
     * Routed through getSize so both names always agree.
     */
    @Override
    public final int size() {
        return getSize();
    }

    public boolean remove(EventNotificationItem eventNotificationItem) {
        return super.remove(eventNotificationItem);
    }
}
