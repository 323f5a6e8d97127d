package oracle.cabo.share.expl;

/**
 * A function that expressions can call, written as
 * <code>prefix:name(arguments)</code>.
 */
public interface Function
{
  /**
   * Calls the function with the given argument values and returns its
   * result.
   */
  public Object invoke(Object[] args) throws ExplException;
}
