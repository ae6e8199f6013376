/*
 * Handles drops of address chips between the To, Cc and Bcc recipient lists. On a drop, the target
 * view's id picks the destination RecyclerView: a text field or its list maps to that list, and a
 * chip maps to the list that holds it. The dragged chip comes in as the drag's local state. It is
 * found in its source adapter by its tag position, removed from the source by a case-insensitive
 * email match, and added to the destination unless that list already holds the same email.
 * Listener callbacks then report duplicates and which lists are empty or not.
 */
package com.jallenor.entmail.and.utils;

import android.util.Log;
import android.view.DragEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.jallenor.entmail.and.R;
import com.jallenor.entmail.and.data.network.response.globalAddressBook.GabItem;
import com.jallenor.entmail.and.ui.createMail.view.ChipAddressAdapter;

import java.util.List;

public class DragListener implements View.OnDragListener {
    /**
     * Records that a drop has happened; the check at the end of onDrag reads it to decide whether
     * to make the dragged view visible again.
     */
    private boolean isDropped = false;
    private Listener listener;

    public DragListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onDrag(View view, DragEvent event) {
        Log.d("DragListener", "onDrag: " + event.getAction());

        switch (event.getAction()) {

            case DragEvent.ACTION_DRAG_STARTED:
                // do nothing
                break;
            case DragEvent.ACTION_DROP:

                isDropped = true;
                // When this local state is null, the move below is skipped.
                View draggedView = (View) event.getLocalState();

                RecyclerView destinationContainer = null;

                switch (view.getId()) {
                    // Drop onto internal addresses fields
                    case R.id.textInputEditText_to:
                    case R.id.toAddressField:
                        // The list is looked up from the root view because the drop target may be
                        // the text field rather than the list itself.
                        destinationContainer = view.getRootView().findViewById(R.id.toAddressField);
                        break;
                    case R.id.textInputEditText_cc:
                    case R.id.ccAddressField:
                        destinationContainer = view.getRootView().findViewById(R.id.ccAddressField);
                        break;
                    case R.id.textInputEditText_bcc:
                    case R.id.bccAddressField:
                        destinationContainer = view.getRootView().findViewById(R.id.bccAddressField);
                        break;

                    // Drop onto a chip inside an address list
                    case R.id.chip_card:
                        // The chip's parent is the RecyclerView of its list, so dropping on a chip
                        // moves the dragged chip into that same list.
                        destinationContainer = (RecyclerView) view.getParent();
                        int position = (int) view.getTag();
                        break;

                    // Drops onto any other view are ignored
                    default:
                        // Returning here also skips the visibility check at the end of onDrag.
                        return true;
                }

                // Move the dragged chip from its source list to the destination list
                if (draggedView != null) {
                    RecyclerView sourceContainer = (RecyclerView) draggedView.getParent();
                    ChipAddressAdapter adapter = (ChipAddressAdapter) sourceContainer.getAdapter();
                    Logger.Companion.logcatLogger("DragListener-->", "SLIDING_CHIP -> SOURCE->" + sourceContainer + " " + adapter + " " + adapter.getList());

                    // Each chip view carries its adapter position as an Integer tag. Unboxing
                    // fails if the tag is unset.
                    int draggedPosition = (int) draggedView.getTag();
                    int sourceId = sourceContainer.getId();


                    // Guards against a tag that points past the end of the displayed list.
                    if (!adapter.getList().isEmpty() && draggedPosition < adapter.getList().size()) {
                        GabItem draggedItem = adapter.getList().get(draggedPosition);
                        // The item is picked by position from getList(), but removal is done in
                        // getOriginalList() by email, ignoring case.
                        List<GabItem> sourceList = adapter.getOriginalList();

                        for (GabItem contact : sourceList) {
                            if (contact.getEmail() != null && contact.getEmail().equalsIgnoreCase(draggedItem.getEmail())) {
                                // Breaking right after remove avoids the
                                // ConcurrentModificationException that continuing the for-each
                                // loop would raise, and removes only the first match.
                                sourceList.remove(contact);
                                break;
                            }
                        }
                        adapter.updateList();

                        ChipAddressAdapter destinationAdapter = (ChipAddressAdapter) destinationContainer.getAdapter();
                        List<GabItem> destinationList = destinationAdapter.getOriginalList();
                        Logger.Companion.logcatLogger("DragListener-->", "SLIDING_CHIP -> DESTINATION->" + destinationContainer + " " + destinationAdapter + " " + destinationAdapter.getList().hashCode());

                        boolean found = false;
                        for (GabItem contact : destinationList) {
                            if (contact.getEmail() != null && contact.getEmail().equalsIgnoreCase(draggedItem.getEmail())) {
                                found = true;
                                break;
                            }
                        }
                        if (!found) {
                            destinationList.add(draggedItem);
                            destinationAdapter.updateList();
                        } else {
                            listener.setDuplicateAddress(true);
                        }

                        // Empty flags are raised only for the source list when its adapter now has
                        // no items. They are cleared only for the list whose text field took the
                        // drop, so drops straight onto a list or chip clear nothing.
                        if (sourceId == R.id.ccAddressField && adapter.getItemCount() < 1) {
                            listener.setEmptyListCc(true);
                        }
                        if (view.getId() == R.id.textInputEditText_cc) {
                            listener.setEmptyListCc(false);
                        }

                        if (sourceId == R.id.toAddressField && adapter.getItemCount() < 1) {
                            listener.setEmptyListTo(true);
                        }
                        if (view.getId() == R.id.textInputEditText_to) {
                            listener.setEmptyListTo(false);
                        }
                        if (sourceId == R.id.bccAddressField && adapter.getItemCount() < 1) {
                            listener.setEmptyListBcc(true);
                        }
                        if (view.getId() == R.id.textInputEditText_bcc) {
                            listener.setEmptyListBcc(false);
                        }
                    }
                }
                break;

            case DragEvent.ACTION_DRAG_ENDED:
            default:
                break;
        }
        // Show the dragged view again if it was not dropped
        if (!isDropped && event.getLocalState() != null) {
            (((View) (event.getLocalState()))).setVisibility(View.VISIBLE);
        }
        // Returning true keeps this view receiving the rest of the drag's events.
        return true;
    }

}
