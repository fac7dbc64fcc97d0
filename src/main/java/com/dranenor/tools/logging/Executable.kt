package com.dranenor.tools.logging

import java.util.concurrent.Executor

/**
 * Makes the executor a logger runs its work on.
 */
interface Executable {
    fun executor(): Executor
}
