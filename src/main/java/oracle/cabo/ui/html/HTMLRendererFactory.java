/*
 * Picks the renderer for an HTML element by its local name. The four form-control names get the
 * shared input renderer, and every other name gets the generic element renderer. One shared
 * factory instance is exposed, and it keeps no state.
 */
package oracle.cabo.ui.html;

import oracle.cabo.ui.Renderer;
import oracle.cabo.ui.RendererFactory;

/**
 * The RendererFactory of the HTML namespace: form fields, whose names are
 * registered with the form encoder, get the input renderer, and every other
 * element the plain element renderer.
 */
public class HTMLRendererFactory implements RendererFactory
{
  /**
   * Returns the shared instance.
   */
  public static HTMLRendererFactory getRendererFactory()
  {
    return _sInstance;
  }

  /**
   * Returns the Renderer for the HTML element of the local name.
   */
  public Renderer getRenderer(String localName)
  {
    // The match ignores case, so "INPUT" and "Select" also match. A null name fails every test and
    // gets the element renderer.
    if ("input".equalsIgnoreCase(localName) ||
        "textarea".equalsIgnoreCase(localName) ||
        "select".equalsIgnoreCase(localName) ||
        "button".equalsIgnoreCase(localName))
      return HTMLInputRenderer.getHTMLInputRenderer();

    return HTMLElementRenderer.getRenderer();
  }

  private HTMLRendererFactory()
  {
  }

  private static final HTMLRendererFactory _sInstance =
    new HTMLRendererFactory();
}
