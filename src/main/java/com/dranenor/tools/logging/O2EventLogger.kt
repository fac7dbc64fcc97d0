/*
 * Event logger contract: a user id, named string attributes, and named events with optional
 * attributes.
 */
package com.dranenor.tools.logging

interface O2EventLogger : BaseLogger {

    fun setUserId(userId: String?)

    fun setAttribute(attrName: String, attrValue: String?)

    fun removeAttribute(attrName: String)

    fun addEvent(eventName: String, attrs: Map<String, Any?> = emptyMap())
}
