/*
 * Writes an icon-style button as a link. renderAttributes adds the href from getDestination.
 * renderContent asks the look and feel for the icon that the subclass names in getIconName, in the
 * UIX namespace, and draws it with the short description as its text. Without such an icon it
 * writes that text, or "...", in its place.
 */
package oracle.cabo.ui.laf.base.desktop;

import java.io.IOException;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.io.OutputMethod;
import oracle.cabo.ui.laf.LookAndFeel;
import oracle.cabo.ui.laf.base.xhtml.XhtmlLafUtils;
import oracle.cabo.ui.laf.icon.Icon;

/**
 * Renders a button shown as an icon of the look and feel: a link to its
 * destination holding the icon named by getIconName(), with its short
 * description as the icon's text; if the look and feel has no such icon,
 * the link holds the short description, or "...".
 */
public abstract class IconButtonRenderer extends HtmlLafRenderer
{
  /**
   * Returns the name, in the UIX namespace, of the icon of the button.
   */
  protected abstract String getIconName();

  /**
   * Returns "a".
   */
  @Override
  protected String getElementName(
    RenderingContext context,
    UINode           node)
  {
    // The button is always a link element, so the href below applies.
    return "a";
  }

  /**
   * Writes the attributes of the link, with its destination.
   * @exception IOException if an I/O error occurs during rendering
   */
  @Override
  protected void renderAttributes(
    RenderingContext context,
    UINode           node
    ) throws IOException
  {
    // The common attributes come first, then the href.
    super.renderAttributes(context, node);
    Object destination = getDestination(context, node);
    // A bare "#" is written as it is with writeURIAttribute. Every other destination goes through
    // renderEncodedURIAttribute.
    if ("#".equals(destination))
      context.getOutputMethod().writeURIAttribute("href", destination);
    else
      renderEncodedURIAttribute(context, "href", destination);
  }

  /**
   * Writes the icon, or the text in its place.
   * @exception IOException if an I/O error occurs during rendering
   */
  @Override
  protected void renderContent(
    RenderingContext context,
    UINode           node
    ) throws IOException
  {
    Object shortDesc = getShortDesc(context, node);
    LookAndFeel lookAndFeel = context.getLookAndFeel();
    // A missing look and feel is treated like a missing icon.
    Icon icon = (lookAndFeel == null)
                  ? null : lookAndFeel.getIcon(MARLIN_NAMESPACE, getIconName());
    if (icon != null)
    {
      XhtmlLafUtils.renderIcon(context, icon, shortDesc, null);
    }
    else
    {
      OutputMethod out = context.getOutputMethod();
      // "..." keeps the link from being empty, and so still clickable, when there is neither an
      // icon nor a description.
      out.writeText((shortDesc == null) ? _NO_ICON_TEXT : shortDesc);
    }
  }

  /**
   * Returns the destination of the button: its destination attribute.
   */
  protected Object getDestination(
    RenderingContext context,
    UINode           node)
  {
    // Subclasses override this to take the destination from somewhere other than the destination
    // attribute.
    return node.getAttributeValue(context, DESTINATION_ATTR);
  }

  private static final String _NO_ICON_TEXT = "...";
}
