/*
 * Extends ArrayList with typed overloads. Each Object-taking contains, indexOf, lastIndexOf and
 * remove checks the element's type. For an EventNotificationItemData it calls the typed overload,
 * which calls the ArrayList method. Any other type returns false or -1 without searching.
 */
package com.jallenor.entmail.and.data.network.response.calendar.notification;

import com.jallenor.entmail.and.data.database.table.EventNotificationItemData;

import java.util.ArrayList;

/**
 * Response body parsed as a plain list of EventNotificationItemData.
 */
public final class EventNotificationResponse extends ArrayList<EventNotificationItemData> {
    public static final int $stable = 0;

    public boolean contains(EventNotificationItemData eventNotificationItem) {
        return super.contains(eventNotificationItem);
    }

    @Override
    public final boolean contains(Object element) {
        if (element instanceof EventNotificationItemData) {
            // Example: contains("x") returns false at once, and a null argument fails the
            // instanceof test too, so null is never reported as found.
            return contains((EventNotificationItemData) element);
        }
        return false;
    }

    public int getSize() {
        return super.size();
    }

    public int indexOf(EventNotificationItemData eventNotificationItem) {
        return super.indexOf(eventNotificationItem);
    }

    @Override
    public final int indexOf(Object element) {
        if (element instanceof EventNotificationItemData) {
            return indexOf((EventNotificationItemData) element);
        }
        return -1;
    }

    public int lastIndexOf(EventNotificationItemData eventNotificationItem) {
        return super.lastIndexOf(eventNotificationItem);
    }

    @Override
    public final int lastIndexOf(Object element) {
        if (element instanceof EventNotificationItemData) {
            return lastIndexOf((EventNotificationItemData) element);
        }
        return -1;
    }

    public final EventNotificationItemData removeItem(int index) {
        // removeItem gives the same result as removeAt under a final name.
        return removeAt(index);
    }

    @Override
    public final boolean remove(Object element) {
        if (element instanceof EventNotificationItemData) {
            return remove((EventNotificationItemData) element);
        }
        return false;
    }

    public EventNotificationItemData removeAt(int index) {
        // Removes by position and throws IndexOutOfBoundsException for an index outside 0 to
        // size()-1.
        return super.remove(index);
    }

    @Override
    public final int size() {
        // size and getSize both read ArrayList's own count, so they always agree.
        return getSize();
    }

    public boolean remove(EventNotificationItemData eventNotificationItem) {
        return super.remove(eventNotificationItem);
    }
}
