/*
 * Callbacks through which DragListener reports empty recipient lists and duplicate drops.
 */
package com.jallenor.entmail.and.utils;

public interface Listener{
    void setEmptyListTo(boolean isEmpty);
    void setEmptyListCc(boolean isEmpty);
    void setEmptyListBcc(boolean isEmpty);
    void setDuplicateAddress(boolean status);

}
