/*
 * Splits the names attribute into single library names and hands each one to XhtmlLafUtils.addLib,
 * doing nothing at all when the agent has no scripting.
 */
package oracle.cabo.ui.laf.base.xhtml;

import java.io.IOException;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;

/**
 * Renders an importScript: loads, once in the page, each script library or
 * scriptlet that its names attribute names (an array, or a list separated
 * by spaces or commas).
 */
public class ImportScriptRenderer extends XhtmlLafRenderer
{
  /**
   * Loads the libraries.
   * @exception IOException if an I/O error occurs during rendering
   */
  @Override
  protected void renderContent(
    RenderingContext context,
    UINode           node
    ) throws IOException
  {
    if (!supportsScripting(context))
      return;

    Object names = node.getAttributeValue(context, NAMES_ATTR);
    if (names instanceof Object[])
    {
      // Array elements are passed as they are, without trimming or splitting.
      Object[] array = (Object[])names;
      for (int i = 0; i < array.length; i++)
        XhtmlLafUtils.addLib(context, array[i]);
    }
    else if (names != null)
    {
      // Trimming first avoids a leading empty piece, so "Common, Foo  Bar" splits into Common, Foo
      // and Bar. A blank string still yields one empty piece, which the length check drops.
      String[] list = names.toString().trim().split("[\\s,]+");
      for (int i = 0; i < list.length; i++)
      {
        if (list[i].length() > 0)
          XhtmlLafUtils.addLib(context, list[i]);
      }
    }
  }
}
