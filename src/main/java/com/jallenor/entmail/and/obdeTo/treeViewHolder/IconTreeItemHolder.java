package com.jallenor.entmail.and.obdeTo.treeViewHolder;

/**
 * Holds the value type of the cloud folder tree rows drawn by CustomTreeViewHolder.
 */
public class IconTreeItemHolder {

    /**
     * One folder row: its icon (a string resource of the icon font), its name and the folder id
     * that is saved to when the row is checked.
     */
    public static class IconTreeItem {
        public int icon;
        public String text;
        public String parentId;

        public IconTreeItem(int icon, String text, String parentId) {
            this.icon = icon;
            this.text = text;
            this.parentId = parentId;
        }
    }
}
