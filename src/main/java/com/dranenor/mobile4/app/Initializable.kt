package com.dranenor.mobile4.app

/**
 * A part of the app that the start-up queue starts once, in its turn.
 */
interface Initializable {
    fun initialize()
}
