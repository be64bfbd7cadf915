/*
 * Supplies a new empty insertion-ordered LinkedHashSet on each construct call, disposes recycled
 * objects by casting them to Disposable, and provides no token. Its companion holds two toArray
 * helpers that copy a collection through its iterator. Each starts from the reported size, grows
 * by about half when more elements arrive and trims when fewer do, so a collection whose size
 * changes mid-copy still yields exactly the elements iterated. The companion also keeps shared
 * instances and two arrays of attribute ids.
 */
package com.google.gson.internal

import java.util.LinkedHashSet
import java.util.Objects
import common.Cache
import common.Counter
import common.Provider
import common.Recycler
import common.Registry
import common.Sentinel
import cleanup.Disposable
import common.Token
import women.men.army.photo.suite.dresses.editor.suit.police.R

class m_2 : ObjectConstructor<Any?>, Recycler, Provider {

    companion object {
        val emptyObjectArray: Array<Any?> = arrayOf()


        /**
         * Empty input returns the shared emptyObjectArray rather than a new array. Example: the
         * reported size is 4 but there are six elements. After the fourth, next is 4 and the array
         * grows to (4*3+1) ushr 1 = 6, and the sixth element fills it exactly and is returned.
         * With only two elements, copyOf(2) trims the array.
         */
        fun toArray(collection: Collection<*>): Array<Any?> {
            val size = collection.size
            if (size == 0) {
                return emptyObjectArray
            }
            val iterator = collection.iterator()
            if (!iterator.hasNext()) {
                return emptyObjectArray
            }
            var result: Array<Any?> = arrayOfNulls(size)
            var index = 0
            while (true) {
                val next = index + 1
                result[index] = iterator.next()
                if (next >= result.size) {
                    if (!iterator.hasNext()) {
                        return result
                    }
                    // Grow by half again, capped near the maximum array size
                    var newSize = (next * 3) + 1 ushr 1
                    // A newSize not above next means the growth overflowed, so it is clamped to
                    // the cap, or OutOfMemoryError is thrown once next has reached it.
                    if (newSize <= next) {
                        if (next >= 2147483645) {
                            throw OutOfMemoryError()
                        }
                        newSize = 2147483645
                    }
                    result = result.copyOf(newSize)
                } else if (!iterator.hasNext()) {
                    return result.copyOf(next)
                }
                index = next
            }
        }

        /**
         * Fills array when it can hold all size elements, else a new array of its component type.
         * When there are fewer elements than array slots, the slot after the last element gets
         * null as an end marker, and an empty collection nulls array[0].
         */
        fun toArray(collection: Collection<*>, array: Array<Any?>): Array<Any?> {
            Objects.requireNonNull(array)
            val size = collection.size
            if (size == 0) {
                if (array.size > 0) {
                    array[0] = null
                }
            } else {
                val iterator = collection.iterator()
                if (iterator.hasNext()) {
                    // Reuse the given array if it is large enough, else allocate one of the same component type
                    val destination: Array<Any?> =
                        if (size <= array.size) array else java.lang.reflect.Array.newInstance(array.javaClass.componentType, size) as Array<Any?>


                    var result: Array<Any?> = destination
                    var index = 0
                    while (true) {
                        val next = index + 1
                        result[index] = iterator.next()
                        if (next >= result.size) {
                            if (!iterator.hasNext()) {
                                return result
                            }

                            var newSize = (next * 3) + 1 ushr 1
                            if (newSize <= next) {
                                if (next >= 2147483645) {
                                    throw OutOfMemoryError()
                                }
                                newSize = 2147483645
                            }
                            result = result.copyOf(newSize)


                        } else if (!iterator.hasNext()) {
                            // Example: with a length-5 array and three elements, next is 3,
                            // array[3] becomes null and array itself is returned.
                            if (result === array) {
                                array[next] = null
                                return array
                            }
                            return result.copyOf(next)
                        }


                        index = next
                    }
                } else {
                    if (array.size > 0) {
                        array[0] = null
                    }
                }
            }
            return array
        }

        val sentinel = Sentinel();
        val sharedInstance = m_2()
        val counter = Counter(1)

        val defaultInstance = m_2()
        val registry = Registry()

        val cache = Cache()
        val coordinatorLayoutAttrs = intArrayOf(R.attr.keylines, R.attr.statusBarBackground)
        val coordinatorLayoutParamsAttrs = intArrayOf(
            android.R.attr.layout_gravity,
            R.attr.layout_anchor,
            R.attr.layout_anchorGravity,
            R.attr.layout_behavior,
            R.attr.layout_dodgeInsetEdges,
            R.attr.layout_insetEdge,
            R.attr.layout_keyline
        )
    }
    override fun construct(): Any? {
        return LinkedHashSet<Any?>()
    }

    override fun recycle(o: Any?) {
        // A null or non-Disposable argument makes this cast throw.
        val disposable = o as Disposable
        disposable.dispose()
    }

    override fun provide(): Token? {
        return null
    }
}
