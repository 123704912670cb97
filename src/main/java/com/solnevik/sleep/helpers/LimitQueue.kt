/*
 * A LinkedList capped at six elements by add: adding a seventh drops the oldest one, at the head.
 */
package com.solnevik.sleep.helpers

import java.util.LinkedList

class LimitQueue<E> : LinkedList<E>() {
    private val limit = 6

    override fun add(element: E): Boolean {
        val added = super.add(element)
        while (added && size > limit) {
            removeFirst()
        }
        return added
    }
}
