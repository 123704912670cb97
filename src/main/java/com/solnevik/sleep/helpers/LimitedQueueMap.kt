/*
 * Holds up to max key-value entries in insertion order, evicting and returning the oldest once the
 * count exceeds max.
 */
package com.solnevik.sleep.helpers

import java.util.LinkedList

class LimitedQueueMap<K, V>(
  private val max: Int
) {
  private val entryList = LinkedList<Entry>()

  inner class Entry(val key: K, val value: V)


  /** 表明添加成功时是否挤出老的一个值 */
  fun add(key: K, value: V): Entry? {
    entryList.add(Entry(key, value))
    if (entryList.size > max) {
      val first = entryList.first
      entryList.removeFirst()
      return first
    } else {
      return null
    }
  }

  fun get(key: K): V? {
    for (entry in entryList) {
      // When a key was added more than once, the earliest remaining entry wins.
      if (entry.key == key) {
        return entry.value
      }
    }
    return null
  }
}
