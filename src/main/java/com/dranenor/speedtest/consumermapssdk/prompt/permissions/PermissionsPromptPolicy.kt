/*
 * Chooses which permission strings, if any, the prompt should request.
 */
package com.dranenor.speedtest.consumermapssdk.prompt.permissions

interface PermissionsPromptPolicy {

    fun getPermissionsToRequest(): List<String>?
}
