package oracle.cabo.share.expl;

/**
 * The context an expression is parsed in: how its prefixes map to
 * namespaces and how its functions are found.
 */
public interface ExpressionContext
{
  /**
   * Returns the mapper from prefixes to namespace URIs.
   */
  public PrefixMapper getPrefixMapper();

  /**
   * Returns the mapper that finds functions by namespace and name.
   */
  public NSFunctionMapper getFunctionMapper();
}
