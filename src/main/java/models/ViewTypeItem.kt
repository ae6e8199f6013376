package models

/** A calendar view that the user can pick: its view type and its name. */
data class ViewTypeItem(val id: Int, val title: String)
