package oracle.cabo.share.data;

/**
 * The parameters of a request, read by name.
 */
public interface RequestParameters
{
  /**
   * Returns the first value of the named parameter, or null if there is none.
   */
  public String getParameter(String name);
}
