/*
 * Moves address chips between the to, cc and bcc chip lists on a drop. It resolves the target list
 * from the view that got the drop and removes the address from the source adapter's original list.
 * It adds the address to the target unless the same email, ignoring case, is already there. Then
 * it reports per-field state through DragCallbacks. Other drag events only make the dragged view
 * visible again.
 */
package app.util;

import android.util.Log;
import android.view.DragEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.jallenor.entmail.and.data.network.response.globalAddressBook.GabItem;

import ui.addresschip.AddressChipAdapter;

import java.util.List;
import com.jallenor.entmail.and.R;

public class DragListener implements View.OnDragListener {
    /**
     * Set by a drop; the visibility step at the end of onDrag runs only while this is false.
     */
    private boolean dragging = false;
    private DragCallbacks callbacks;

    public DragListener(final DragCallbacks callbacks) {
        this.callbacks = callbacks;
    }
    @Override
    public boolean onDrag(final View v, final DragEvent event) {
        Log.d("DragListener", "onDrag: " + event.getAction());

        if (event.getAction() == DragEvent.ACTION_DROP) {
            dragging = true;

            // The local state must be the chip view that was picked up; null or any other object
            // rejects the drop by returning false before any list changes.
            Object localState = event.getLocalState();
            if (!(localState instanceof View)) {
                Log.w("DragListener", "Unexpected localState: " +
                        (localState == null ? "null" : localState.getClass().getName()));
                return false;
            }

            View draggedView = (View) localState;

            int targetId = v.getId();
            // Seven ids take part in a move: the three chip lists, the three text fields and a
            // single chip; any other target changes nothing and still returns true.
            switch (targetId) {
                case R.id.bccAddressField:
                case R.id.ccAddressField:
                case R.id.chip_card:
                case R.id.textInputEditText_bcc:
                case R.id.textInputEditText_cc:
                case R.id.textInputEditText_to:
                case R.id.toAddressField: {
                    // Resolve the chip list that belongs to the drop target
                    RecyclerView targetRV;
                    // Ids resolve in pairs: bccAddressField and textInputEditText_bcc map to
                    // bccAddressField, ccAddressField and textInputEditText_cc map to
                    // ccAddressField, and textInputEditText_to and toAddressField map to
                    // toAddressField.
                    switch (targetId) {
                        case R.id.bccAddressField:
                        case R.id.textInputEditText_bcc:
                            targetRV = v.getRootView().findViewById(R.id.bccAddressField);
                            break;
                        case R.id.ccAddressField:
                        case R.id.textInputEditText_cc:
                            targetRV = v.getRootView().findViewById(R.id.ccAddressField);
                            break;
                        case R.id.textInputEditText_to:
                        case R.id.toAddressField:
                            targetRV = v.getRootView().findViewById(R.id.toAddressField);
                            break;
                        default:
                            // Only chip_card reaches here: a drop on a chip goes to the list
                            // holding that chip, whose tag must be an Integer or the cast throws.
                            targetRV = (RecyclerView) v.getParent();
                            int destination_position = (int) v.getTag();
                            break;
                    }

                    if (!(draggedView == null)) {
                        // The dragged chip's parent is its source list; a chip with no parent
                        // returns true with nothing moved.
                        RecyclerView sourceRV = (RecyclerView) draggedView.getParent();
                        if (sourceRV == null) return true;

                        AddressChipAdapter sourceAdapter = (AddressChipAdapter) sourceRV.getAdapter();
                        Logger2.Companion.log("DragListener-->", "SLIDING_CHIP -> SOURCE->" + sourceRV + " " + sourceAdapter + " " + sourceAdapter.getAddressList());
                        // The tag is the chip's index in the source address list; an empty list or
                        // an index at or past the end, e.g. tag 3 with three addresses, skips the
                        // move and all callbacks.
                        int sourcePosition = (int) draggedView.getTag();
                        int sourceListId = sourceRV.getId();
                        if (!sourceAdapter.getAddressList().isEmpty() && sourcePosition < sourceAdapter.getAddressList().size()) {
                            GabItem draggedItem = sourceAdapter.getAddressList().get(sourcePosition);

                            final List<GabItem> original_source = sourceAdapter.getOriginalList();
                            // Removes only the first entry whose email matches ignoring case;
                            // entries with a null email never match, and the break ends iteration
                            // right after the removal.
                            for (GabItem address : original_source) {
                                if (address.getEmail() != null && address.getEmail().equalsIgnoreCase(draggedItem.getEmail())) {
                                    original_source.remove(address);
                                    break;
                                }
                            }
                            sourceAdapter.resetList();

                            //move to destination
                            AddressChipAdapter destinationAdapter = (AddressChipAdapter) targetRV.getAdapter();

                            final List<GabItem> original_destination = destinationAdapter.getOriginalList();
                            Logger2.Companion.log("DragListener-->", "SLIDING_CHIP -> DESTINATION->" + targetRV + " " + destinationAdapter + " " + destinationAdapter.getAddressList().hashCode());
                            boolean duplicate = false;
                            for (GabItem address : original_destination) {
                                if (address.getEmail() != null && address.getEmail().equalsIgnoreCase(draggedItem.getEmail())) {
                                    callbacks.setDuplicateFound(true);
                                    duplicate = true;
                                    break;
                                }
                            }
                            if (!duplicate) {
                                original_destination.add(draggedItem);
                                destinationAdapter.resetList();

                            }

                            // Each field gets the same pair of checks after the move: its flag is
                            // set when its source list now has no items, and cleared when the drop
                            // lands in its text field. For example, moving the only cc chip to
                            // toAddressField calls setDraftsDragging(true).
                            if (sourceListId == R.id.ccAddressField) {
                                if (sourceAdapter.getItemCount() < 1) {
                                    callbacks.setDraftsDragging(true);
                                }
                            }
                            if (targetId == R.id.textInputEditText_cc) {
                                callbacks.setDraftsDragging(false);

                            }


                            // Same pair for the to list, reported through setTrashDragging.
                            if (sourceListId == R.id.toAddressField) {
                                if (sourceAdapter.getItemCount() < 1) {
                                    callbacks.setTrashDragging(true);

                                }
                            }
                            if (targetId == R.id.textInputEditText_to) {
                                callbacks.setTrashDragging(false);

                            }


                            // Same pair for the bcc list, reported through setInboxDragging.
                            if (sourceListId == R.id.bccAddressField) {
                                if (sourceAdapter.getItemCount() < 1) {
                                    callbacks.setInboxDragging(true);
                                }
                            }
                            if (targetId == R.id.textInputEditText_bcc) {
                                callbacks.setInboxDragging(false);
                            }
                        }
                    }

                    break;
                }
                default:
                    break;
            }

        }

        // Reached after every event; only while dragging is false is the chip view from the local
        // state made VISIBLE again.
        if (!dragging && event.getLocalState() != null && event.getLocalState() instanceof View) {
            ((View) event.getLocalState()).setVisibility(View.VISIBLE);
        }
        // Returning true keeps this view receiving the rest of the drag and, for a drop, marks it
        // handled.
        return true;
    }}
