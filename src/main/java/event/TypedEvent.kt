package event

/**
 * TypedEvent is the base class which has the common properties for any
 * event.
 */
abstract class TypedEvent(
    val eventType: EventType
)
