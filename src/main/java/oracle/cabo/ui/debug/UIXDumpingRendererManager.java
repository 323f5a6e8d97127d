/*
 * Provides a renderer manager with a fixed mapping. The UI namespace gets a factory that picks the
 * switcher, dataScope or table renderer by name, the HTML 4.0 namespace always gets the HTML
 * renderer, and every other namespace gets the generic UIXRenderer. Registration calls are
 * overridden to do nothing, so this mapping cannot change at runtime.
 */
package oracle.cabo.ui.debug;

import oracle.cabo.ui.Renderer;
import oracle.cabo.ui.RendererFactory;
import oracle.cabo.ui.RendererManager;

public class UIXDumpingRendererManager extends RendererManager
{

  static public RendererManager sharedInstance()
  {
    return _sInstance;
  }

  public RendererFactory getFactory(
    String namespaceURI)
  {
    // Calling equals on the constant first lets a null namespace fall through to the generic
    // factory without an exception.
    if ("http://xmlns.oracle.com/uix/ui".equals(namespaceURI))
      return _marlinFactory;
    else if ("http://www.w3.org/TR/REC-html40".equals(namespaceURI))
      return _htmlFactory;
    else 
      return _otherFactory;
  }

  @Override
  public void registerFactory(
    String          namespace,
    RendererFactory rendererFactory)
  {
    // registration is ignored
  }

  @Override
  public void unregisterFactory(String namespace)
  {
    // registration is ignored
  }

  static private class MarlinFactory implements RendererFactory
  {
    public Renderer getRenderer(
      String namespaceURI)
    {
      // The argument is compared with switcher, dataScope and table. Any other value, null
      // included, falls back to the shared UIXRenderer.
      if ("switcher".equals(namespaceURI))
        return SwitcherUIXRenderer.sharedInstance();
      else if ("dataScope".equals(namespaceURI))
        return DataScopeUIXRenderer.sharedInstance();
      else if ("table".equals(namespaceURI))
        return TableUIXRenderer.sharedInstance();
      else
        return UIXRenderer.sharedInstance();
    }
  }

  static private class HTMLFactory implements RendererFactory
  {
    public Renderer getRenderer(
      String namespaceURI)
    {
      return HTMLUIXRenderer.sharedInstance();
    }
  }

  static private class Factory implements RendererFactory
  {
    public Renderer getRenderer(
      String namespaceURI)
    {
      return UIXRenderer.sharedInstance();
    }
  }

  static private RendererManager _sInstance = new UIXDumpingRendererManager();

  static private MarlinFactory _marlinFactory = new MarlinFactory();
  static private HTMLFactory _htmlFactory = new HTMLFactory();
  static private Factory     _otherFactory = new Factory();
}
