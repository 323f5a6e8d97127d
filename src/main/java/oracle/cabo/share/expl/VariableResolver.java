package oracle.cabo.share.expl;

/**
 * Gives the values of the top-level names that an expression refers to.
 */
public interface VariableResolver
{
  /**
   * Returns the value of the named variable, or null if it has none.
   */
  public Object resolveVariable(String name) throws ExplException;
}
