/*
 * A LinkedBlockingQueue that calls an optional listener after each add, remove, peek, poll, offer
 * or take. The listener runs on the calling thread, and only once the superclass call has returned
 * without throwing.
 */
package com.jallenor.entmail.and.utils

import java.util.concurrent.LinkedBlockingQueue

class CustomLinkedBlockQueue<E>() : LinkedBlockingQueue<E>() {

    /**
     * Stays null with the no-argument constructor, and then every operation runs silently.
     */
    private var mListener: QueueOperationListener? = null

    constructor(listener: QueueOperationListener) : this() {
        mListener = listener
    }

    override val size: Int
        get() = super.size

    override fun add(element: E): Boolean {
        val result = super.add(element)
        // The listener fires after each add that returns, without being told the element or the
        // result.
        mListener?.onAdd()
        return result
    }

    override fun remove(): E {
        val result = super.remove()
        mListener?.onRemove()
        return result
    }

    override fun peek(): E {
        val result = super.peek()
        mListener?.onPeek()
        return result
    }

    override fun poll(): E {
        val result = super.poll()
        mListener?.onPoll()
        return result
    }

    override fun offer(e: E): Boolean {
        val result = super.offer(e)
        mListener?.onOffer()
        return result
    }

    @Throws(InterruptedException::class)
    override fun take(): E {
        // Blocks until an element is available, so onTake only runs once the wait ends.
        val result = super.take()
        mListener?.onTake()
        return result
    }

    public interface QueueOperationListener {
        fun onAdd()

        fun onRemove()

        fun onPeek()

        fun onPoll()

        fun onOffer()

        fun onTake()

    }
}
