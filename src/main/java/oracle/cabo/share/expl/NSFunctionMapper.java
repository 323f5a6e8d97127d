package oracle.cabo.share.expl;

/**
 * Finds the function that an expression calls by its namespace URI and
 * local name.
 */
public abstract class NSFunctionMapper
{
  /**
   * Creates an NSFunctionMapper.
   */
  protected NSFunctionMapper()
  {
  }

  /**
   * Returns the function with the given name in the given namespace, or
   * null if there is none.
   */
  public abstract Function resolveFunction(String namespace, String name);
}
