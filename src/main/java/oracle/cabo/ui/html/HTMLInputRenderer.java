/*
 * Adds form registration to the element renderer. A named input registers its name with the
 * context's form encoder before its attributes are written, unless it is disabled or read-only.
 */
package oracle.cabo.ui.html;

import java.io.IOException;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.UINode;

/**
 * Renderer for an HTML form input field, like INPUT, TEXTAREA, etc.
 *
 */
class HTMLInputRenderer extends HTMLElementRenderer
{
  static public HTMLInputRenderer getHTMLInputRenderer()
  {
    return _sInstance;
  }
  
  protected void renderAttributes(
    RenderingContext context, UINode node) throws IOException
  {
    Object paramName = node.getAttributeValue(context, UIConstants.NAME_ATTR);
    if (paramName != null)
    {
      // Only an exact Boolean.TRUE blocks registration; a null or any other value still registers
      // the name.
      if (
          // Disabled attributes aren't submitted
          !Boolean.TRUE.equals(
            node.getAttributeValue(context, UIConstants.DISABLED_ATTR)) &&
          // Read-only attributes aren't submitted
          !Boolean.TRUE.equals(
            node.getAttributeValue(context, UIConstants.READ_ONLY_ATTR))
         )
      {
        context.getFormEncoder().registerFormParameter(paramName); 
      }
    }
    
    // Registration comes first; the superclass then writes the attributes as usual.
    super.renderAttributes(context, node);
  }

  private static final HTMLInputRenderer _sInstance = 
                                           new HTMLInputRenderer();
}
