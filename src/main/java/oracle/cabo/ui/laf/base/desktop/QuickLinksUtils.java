package oracle.cabo.ui.laf.base.desktop;

import java.io.IOException;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.io.OutputMethod;
import oracle.cabo.ui.laf.base.BaseLafUtils;

public class QuickLinksUtils implements UIConstants
{
  private QuickLinksUtils() {}

  /**
   * Returns whatever setAncestorNodeProperty last stored, or what the rendering context holds when
   * nothing was set.
   */
  public static Object getAncestorNodeProperty(RenderingContext context)
  {
    return BaseLafUtils.getRenderingProperty(
       context,
       _QUICK_LINKS_ANCESTOR_NODE_PROPERTY);
  }

  public static void setAncestorNodeProperty(
    RenderingContext context,
    Object           grandParentRow)
  {
    BaseLafUtils.setRenderingProperty(
        context,
        _QUICK_LINKS_ANCESTOR_NODE_PROPERTY,
        grandParentRow);
  }

  /**
   * Writes the anchor that a quick link to the header now rendered leads
   * to, named by the header's text, when quick links are shown and the
   * header is under the node that they look under for headers.
   * @exception IOException if an I/O error occurs during rendering
   */
  public static void renderHeaderAnchor(
    RenderingContext context,
    Object           text
    ) throws IOException
  {
    Object ancestor = getAncestorNodeProperty(context);
    if ((ancestor == null) || (text == null) || (text.toString().length() == 0))
      return;

    // The header itself is the innermost node on the stack
    for (int i = 1; i < context.getAncestorNodeCount(); i++)
    {
      if (context.getAncestorNode(i) == ancestor)
      {
        OutputMethod out = context.getOutputMethod();
        out.startElement("a");
        out.writeAttribute("name", text.toString());
        out.endElement("a");
        return;
      }
    }
  }

  /**
   * A private Object instance is the key, so no other code can collide with this property.
   */
  private static final Object _QUICK_LINKS_ANCESTOR_NODE_PROPERTY = new Object();
}
