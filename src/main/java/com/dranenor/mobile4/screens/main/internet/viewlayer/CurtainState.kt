/*
 * Holds a curtain's state as a color transition progress plus a direction, starting as stable at 0
 * and moving Down. copy returns a new instance with its progress copied. There are two kinds of
 * equality: equals and hashCode compare progress and direction exactly, while isEquivalentTo
 * compares only target colors and lets RollingUp count as matching an Up target.
 */
package com.dranenor.mobile4.screens.main.internet.viewlayer

import com.dranenor.lang.Copyable
import com.dranenor.mobile4.screens.ColorTransitionState

class CurtainState : Copyable<CurtainState> {
    var progress: ColorTransitionState
    var direction: CurtainDirection

    init {
        progress = ColorTransitionState.stable(0)
        direction = CurtainDirection.Down
    }

    override fun copy(): CurtainState {
        val newState = CurtainState()
        newState.direction = direction
        newState.progress = progress.copy()
        return newState
    }

    /**
     * Example with equal target colors: this RollingUp against a target Up gives true, but this Up
     * against a target RollingUp gives false.
     */
    fun isEquivalentTo(targetState: CurtainState): Boolean {
        return progress.targetColor == targetState.progress.targetColor
                && direction.equalsOrTransitioningTo(targetState.direction)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        val that = other as CurtainState
        return if (progress != that.progress) false else direction == that.direction
    }

    override fun hashCode(): Int {
        var result = progress.hashCode()
        result = 31 * result + direction.hashCode()
        return result
    }

    enum class CurtainDirection {
        Down, RollingUp, Up;

        /**
         * An Up target accepts RollingUp or Up; a Down or RollingUp target needs an exact match.
         */
        fun equalsOrTransitioningTo(target: CurtainDirection): Boolean {
            return when (target) {
                Down -> this == Down
                RollingUp -> this == RollingUp
                Up -> listOf(RollingUp, Up).contains(this)
            }
        }
    }
}
