/*
 * Looks up an icon in the current look and feel by the node's name attribute and writes it with
 * the node's short description; nothing is written when the look and feel, the name or the icon is
 * missing.
 */
package oracle.cabo.ui.laf.base.xhtml;

import java.io.IOException;

import oracle.cabo.share.xml.NamespaceURI;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.laf.LookAndFeel;
import oracle.cabo.ui.laf.icon.Icon;

/**
 * Renders an icon of the look and feel (icon, iconKey): the icon that the
 * look and feel registers under its name (a NamespaceURI, or a name of the
 * UIX namespace), with its short description; nothing if there is none.
 */
public class IconRenderer extends XhtmlLafRenderer
{
  /**
   * Writes the icon.
   * @exception IOException if an I/O error occurs during rendering
   */
  @Override
  protected void renderContent(
    RenderingContext context,
    UINode           node
    ) throws IOException
  {
    LookAndFeel lookAndFeel = context.getLookAndFeel();
    Object name = node.getAttributeValue(context, NAME_ATTR);
    if ((lookAndFeel == null) || (name == null))
      return;

    Icon icon;
    // A NamespaceURI supplies both namespace and local name; any other value is turned into a
    // string and looked up in MARLIN_NAMESPACE.
    if (name instanceof NamespaceURI)
    {
      NamespaceURI uri = (NamespaceURI)name;
      icon = lookAndFeel.getIcon(uri.getNamespace(), uri.getName());
    }
    else
    {
      icon = lookAndFeel.getIcon(MARLIN_NAMESPACE, name.toString());
    }

    if (icon != null)
      XhtmlLafUtils.renderIcon(context, icon, getShortDesc(context, node), null);
  }
}
