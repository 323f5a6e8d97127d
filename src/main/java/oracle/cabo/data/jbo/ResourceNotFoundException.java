/*
 * Unchecked exception carrying only a message; callers need not declare it.
 */
package oracle.cabo.data.jbo;

public class ResourceNotFoundException extends RuntimeException
{
    public ResourceNotFoundException(String message)
    {
        super(message);
    }
}
