/*
 * Visibility shorthands for views: show (VISIBLE), hide (INVISIBLE, keeps its space) and gone
 * (GONE).
 */
package pt.brisk.tiqetdesk.extensions

import android.view.View

fun View.show() {
    visibility = View.VISIBLE
}

fun View.hide() {
    visibility = View.INVISIBLE
}

fun View.gone() {
    visibility = View.GONE
}
