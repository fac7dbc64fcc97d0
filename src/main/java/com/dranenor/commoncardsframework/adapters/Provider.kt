/*
 * Names a provider and pairs it with its connection type.
 */
package com.dranenor.commoncardsframework.adapters

data class Provider(
    val name: String,
    val connectionType: ConnectionType2,
)
