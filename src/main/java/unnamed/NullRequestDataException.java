/*
 * Unchecked exception with a fixed message for request data that is null.
 */
package unnamed;

public final class NullRequestDataException extends RuntimeException
{
    public NullRequestDataException() {
        super("The request's data is null.");
    }
}
