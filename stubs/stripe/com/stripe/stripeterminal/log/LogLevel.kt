/*
 * Stand-in for the Stripe Terminal card-reader SDK: the log level handed to initTerminal. The
 * stand-in writes no log, so the level is only accepted.
 */
package com.stripe.stripeterminal.log

enum class LogLevel {
    VERBOSE
}
