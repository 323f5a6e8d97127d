/*
 * Base for UI-namespace beans: constructors fix the namespace URI and take a local name and
 * optional form name.
 */
package oracle.cabo.ui.beans;

import oracle.cabo.ui.UINode;

/**
 * Base class for beans in the Marlin UI namespace.
 */
public class MarlinBean extends BaseWebBean
{
  public MarlinBean(String namespace)
  {
    this(namespace, null);
  }

  public MarlinBean(
    String namespace,
    String formName
    )
  {
    super("http://xmlns.oracle.com/uix/ui",
          namespace,
          formName);
  }

  protected static boolean isEqualMarlinName(
    UINode node,
    String namespace
    )
  {
    // Calls equals on namespace only after the URI test passes, so namespace must be non-null
    // then.
    return ((node.getNamespaceURI() == "http://xmlns.oracle.com/uix/ui") &&
            namespace.equals(node.getLocalName()));
  }

}
