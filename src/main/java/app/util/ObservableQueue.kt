/*
 * A LinkedBlockingQueue that notifies an optional Listener after each insert, removal or peek,
 * with one callback per kind of operation. Callbacks run on the calling thread after the
 * underlying call. They also fire when offer fails or when poll and peek find nothing.
 */
package app.util

import java.util.concurrent.LinkedBlockingQueue

class ObservableQueue() : LinkedBlockingQueue<Any?>() {

    /**
     * This stays null with the no-argument constructor, so every callback is skipped.
     */
    private var listener: ObservableQueue.Listener? = null

    constructor(listener: ObservableQueue.Listener) : this() {
        this.listener = listener
    }

    /**
     * Reads the base count through baseSize, and no callback fires.
     */
    override val size: Int
        get() = baseSize()


    override fun add(element: Any?): Boolean {
        // super.add would go through the overridden offer and report onOffer as well.
        val result = super.offer(element) || throw IllegalStateException("Queue full")
        listener?.onAdd()
        return result
    }

    override fun offer(element: Any?): Boolean {
        val result = super.offer(element)
        listener?.onOffer()
        return result
    }

    override fun take(): Any? {
        val result = super.take()
        listener?.onTake()
        return result
    }

    override fun poll(): Any? {
        val result = super.poll()
        listener?.onPoll()
        return result
    }

    override fun remove(): Any? {
        // super.remove would go through the overridden poll and report onPoll as well.
        val result = super.poll() ?: throw NoSuchElementException()
        listener?.onRemove()
        return result
    }


    override fun peek(): Any? {
        val result = super.peek()
        listener?.onPeek()
        return result
    }

    fun baseSize(): Int {
        return super.size
    }

    interface Listener {
        fun onAdd()
        fun onOffer()
        fun onTake()
        fun onPoll()
        fun onRemove()
        fun onPeek()
    }
}
