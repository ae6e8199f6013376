/*
 * Draws one row of a checkable folder tree: a label, an icon, an expand arrow and a checkbox.
 * Checking a row first clears the selection of every node under the tree root, then applies the
 * new state to this row. When the row ends up selected, its parentId goes into the static
 * mCheckedObdetoFolderId that all holders share. The tree view calls toggle when a node expands or
 * collapses, and toggleSelectionMode to show or hide the checkboxes.
 */
package com.jallenor.entmail.and.obdeTo.treeViewHolder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.github.johnkil.print.PrintView;
import com.jallenor.entmail.and.R;
import com.unnamed.b.atv.model.TreeNode;

import java.util.List;

public class CustomTreeViewHolder extends TreeNode.BaseNodeViewHolder<IconTreeItemHolder.IconTreeItem> {
    private TextView tvValue;
    private PrintView arrowView;
    private CheckBox nodeSelector;
    /**
     * Static, so it holds the parentId of the row checked last across every holder. Unchecking a
     * row leaves it unchanged.
     */
    public static String mCheckedObdetoFolderId;

    public CustomTreeViewHolder(Context context) {
        super(context);
    }

    @Override
    public View createNodeView(final TreeNode node, final IconTreeItemHolder.IconTreeItem value) {

        final LayoutInflater inflater = LayoutInflater.from(context);
        final View view = inflater.inflate(R.layout.layout_selectable_header, null, false);
        tvValue = view.findViewById(R.id.node_value);
        tvValue.setText(value.text);

        final PrintView iconView = view.findViewById(R.id.icon);
        iconView.setIconText(context.getResources().getString(value.icon));

        arrowView = view.findViewById(R.id.arrow_icon);
        arrowView.setPadding(20, 10, 10, 10);
        // Leaves have nothing to expand, so their arrow is hidden. The click listener below is
        // still attached to it.
        if (node.isLeaf()) {
            arrowView.setVisibility(View.GONE);
        }
        arrowView.setOnClickListener(v -> {
            tView.toggleNode(node);
        });
        nodeSelector = view.findViewById(R.id.node_selector);
        nodeSelector.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Clearing starts from the root so rows in other branches lose their check as well.
            // The root node itself is not cleared, because clearAllCheck only visits children.
            clearAllCheck(node.getRoot());
            node.setSelected(isChecked);
            nodeSelector.setChecked(node.isSelected());
            if (node.isSelected()) {
                mCheckedObdetoFolderId = value.parentId;
            }
        });
        // The listener is already attached, so for a node that is already selected this call fires
        // it, which runs the clearing again and records parentId.
        nodeSelector.setChecked(node.isSelected());
        return view;
    }

    private void clearAllCheck(TreeNode node) {
        if (node == null) {
            return;
        }
        List<TreeNode> nodes = node.getChildren();
        for (TreeNode n : nodes) {
            n.setSelected(false);
            // This walks all descendants depth first and casts any holder it finds to
            // CustomTreeViewHolder. Nodes whose views have not been created yet only have their
            // model flag cleared.
            if (n.getViewHolder() != null) {
                ((CustomTreeViewHolder) n.getViewHolder()).nodeSelector.setChecked(false);
            }
            clearAllCheck(n);
        }
    }

    @Override
    public void toggle(boolean active) {
        // An active node is expanded, so its arrow points down; a collapsed node's arrow points
        // right.
        arrowView.setIconText(context.getResources().getString(active ? R.string.ic_keyboard_arrow_down : R.string.ic_keyboard_arrow_right));
    }

    @Override
    public void toggleSelectionMode(boolean editModeEnabled) {
        nodeSelector.setVisibility(editModeEnabled ? View.VISIBLE : View.GONE);
        // Syncs the checkbox with the model each time the mode changes, because the model may have
        // been changed by clearAllCheck while the box was hidden.
        nodeSelector.setChecked(mNode.isSelected());
    }

}
