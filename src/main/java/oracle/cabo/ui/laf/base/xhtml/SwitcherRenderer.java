/*
 * Picks one named child of a switcher node and renders it. renderContent reads childName through
 * _getString. If that name is missing or finds no child, it tries the defaultCase name instead. It
 * then hands whichever child and name it ended with to renderNamedChild.
 */
package oracle.cabo.ui.laf.base.xhtml;

import java.io.IOException;

import oracle.cabo.ui.AttributeKey;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;

/**
 * Renders a switcher: the one named child that its childName attribute
 * names, or, if it has no such child, the one its defaultCase names.
 */
public class SwitcherRenderer extends XhtmlLafRenderer
{
  /**
   * Renders the chosen child.
   * @exception IOException if an I/O error occurs during rendering
   */
  @Override
  protected void renderContent(
    RenderingContext context,
    UINode           node
    ) throws IOException
  {
    String childName = _getString(context, node, CHILD_NAME_ATTR);
    UINode child = (childName == null)
                     ? null : getNamedChild(context, node, childName);
    // A childName that is missing and one that names no child both fall back to defaultCase; if
    // defaultCase is unset too, child stays null and childName is null.
    if (child == null)
    {
      childName = _getString(context, node, DEFAULT_CASE_ATTR);
      if (childName != null)
        child = getNamedChild(context, node, childName);
    }

    renderNamedChild(context, node, child, childName);
  }

  private static String _getString(
    RenderingContext context,
    UINode           node,
    AttributeKey     attrKey)
  {
    Object value = node.getAttributeValue(context, attrKey);
    // Any attribute value is turned into its text, so a non-string name still selects a child by
    // its toString.
    return (value == null) ? null : value.toString();
  }
}
