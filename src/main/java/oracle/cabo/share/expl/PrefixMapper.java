package oracle.cabo.share.expl;

/**
 * Maps the namespace prefixes used in an expression to namespace URIs.
 */
public interface PrefixMapper
{
  /**
   * Returns the namespace URI bound to the prefix, or null if the prefix
   * is not declared.
   */
  public String getNamespaceURI(String prefix);
}
