/*
 * Stand-in for the Stripe Terminal card-reader SDK: the app's listener for Terminal-wide events,
 * given to initTerminal. The stand-in's reader never drops its connection, so it reports nothing.
 */
package com.stripe.stripeterminal.external.callable

interface TerminalListener
