/*
 * Single-method callback with no arguments or result, usable as a lambda.
 */
package pt.brisk.tiqetdesk.interfaces;

public interface DoAction {

    void doAction();
}
