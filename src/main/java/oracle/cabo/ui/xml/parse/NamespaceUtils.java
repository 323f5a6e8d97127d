package oracle.cabo.ui.xml.parse;

import oracle.cabo.share.xml.NamespaceURI;
import oracle.cabo.share.xml.ParseContext;

/**
 * Namespace utilities
 */
final class NamespaceUtils
{
  /**
   * Creates a namespace for either a fully or partially namespace
   * qualified name, using the default namespace
   */
  public static NamespaceURI createNamespaceURI(
    ParseContext context,
    String       namespacedName)
  {
    // Names without a prefix land in the empty default namespace.
    return NamespaceURI.create(context, namespacedName, _DEFAULT_NAMESPACE);
  }

  public static NamespaceURI createNamespaceURI(
    ParseContext context,
    String       namespace,
    String       name)
  {
    // With no explicit namespace, the name is treated as possibly prefixed and resolved through
    // the context.
    if (namespace == null)
    {
      return createNamespaceURI(context, name);
    }
    else
    {
      return NamespaceURI.create(context, name, namespace);
    }
  }

  // Can't create this class
  private NamespaceUtils()
  {
  }

  private static final String _DEFAULT_NAMESPACE = "";

}
