/*
 * Holds the secret string returned as a connection token.
 */
package pt.brisk.tiqetdesk.models.api

data class ConnectionToken(val secret: String)
