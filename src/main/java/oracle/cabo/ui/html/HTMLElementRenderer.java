/*
 * Renders a UI node as an element named after the node's local name, writing each of its
 * attributes through the inherited renderAttribute. The rendered and annotation keys are the only
 * ones left out. One shared instance is handed out by getRenderer.
 */
package oracle.cabo.ui.html;

import java.io.IOException;
import java.util.Enumeration;

import oracle.cabo.ui.AttributeKey;
import oracle.cabo.ui.ElementRenderer;
import oracle.cabo.ui.Renderer;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.UINode;

/**
 * Basic functionality for rendering elements.
 * This is pretty much a default implementation.
 */
public class HTMLElementRenderer extends ElementRenderer
{
  public static Renderer getRenderer()
  {
    return _sInstance;
  }

  protected String getElementName(
    RenderingContext context, 
    UINode           node)
  {
    return node.getLocalName();
  }

  protected void renderAttributes(
    RenderingContext context, UINode node)  throws IOException
  {
    Enumeration keys = node.getAttributeNames(context);

    // A null enumeration means the node has no attributes, so nothing is written.
    if (keys == null)
      return;
    
    while (keys.hasMoreElements())
    {
      AttributeKey key = (AttributeKey) keys.nextElement();
      
      // Keys are compared by identity, so only those exact key objects are skipped; every other
      // key is written under its attribute name with its context-resolved value.
      if ((key != UIConstants.RENDERED_ATTR) &&
          (key != UIConstants.ANNOTATION_ATTR))
      {
        String localName = key.getAttributeName();
        Object value = node.getAttributeValue(context, key);
        renderAttribute(context, 
                        localName,
                        value);
      }
    }
  }
  
  private static final Renderer _sInstance = new HTMLElementRenderer();  
}
