/*
 * Binds NamedNodeParser to Icon children: the base collects the name, the namespace and an Icon
 * child, and createNode wraps them in an IconNode.
 */
package oracle.cabo.ui.laf.xml.parse;

import oracle.cabo.ui.laf.icon.Icon;

/**
 * Parses an "icon" element into an IconNode: its "name" attribute
 * (required) and "namespace" attribute (by default the UIX namespace) name
 * the icon, and its child, such as "config-image" or "text", gives it.
 */
public class IconNodeParser extends NamedNodeParser
{
  /**
   * Creates the parser.
   */
  public IconNodeParser()
  {
    // The base keeps only children that are Icon instances, so the cast in createNode cannot fail;
    // the child is null when none completed.
    super(Icon.class);
  }

  /**
   * Returns the IconNode; a null icon unregisters the icon of the name.
   */
  @Override
  protected Object createNode(
    String namespace,
    String name,
    Object child)
  {
    return new IconNode(namespace, name, (Icon)child);
  }
}
