package com.dranenor.downdetectorcore.extras

/**
 * The graph's name for the outage screens' disposable scope (the factories pass it last, as the
 * presenters' and use cases' scope).
 */
interface ExtrasAccess : DisposableScope
