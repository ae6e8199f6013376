package model

/** A request to switch the Flutter bottom navigation to tab [index]. */
data class NavigationEvent(val index: Int)
