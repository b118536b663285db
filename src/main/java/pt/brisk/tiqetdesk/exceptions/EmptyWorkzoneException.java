/*
 * Unchecked exception whose message is always the fixed empty-workzone text.
 */
package pt.brisk.tiqetdesk.exceptions;

public class EmptyWorkzoneException extends RuntimeException {
    @Override
    public String getMessage() {
        return "Workzone cannot be empty";
    }
}
