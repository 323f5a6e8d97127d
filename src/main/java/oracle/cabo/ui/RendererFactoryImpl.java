/*
 * Keeps a table from local name to either a Renderer or a RendererInstantiator. On first lookup,
 * getRenderer replaces an instantiator with the Renderer it creates, so later lookups return the
 * stored Renderer without locking. Registering a name overwrites its entry, and registering null
 * removes it.
 */
package oracle.cabo.ui;

import java.util.Hashtable;

/**
 * A RendererFactory that maps local names to the Renderers registered for
 * them; a RendererInstantiator registered in place of a Renderer creates it
 * on first use.
 */
public class RendererFactoryImpl implements RendererFactory
{
  /**
   * Creates a RendererFactoryImpl with no Renderers.
   */
  public RendererFactoryImpl()
  {
  }

  /**
   * Returns the Renderer registered for the local name, or null.
   */
  public Renderer getRenderer(String localName)
  {
    if (localName == null)
      return null;

    Object o = _renderers.get(localName);
    // The first read takes no lock. Only names that still hold an instantiator take the lock, and
    // the second read under it lets just one thread call instantiate.
    if (o instanceof RendererInstantiator)
    {
      synchronized (this)
      {
        // Another thread may have instantiated it in the meantime.
        o = _renderers.get(localName);
        if (o instanceof RendererInstantiator)
        {
          Renderer renderer = ((RendererInstantiator)o).instantiate();
          // A null result removes the entry, so later lookups for the name return null without
          // calling the instantiator again.
          if (renderer == null)
          {
            _renderers.remove(localName);
            return null;
          }

          _renderers.put(localName, renderer);
          return renderer;
        }
      }
    }

    // Either a stored Renderer, or null for a name with no entry.
    return (Renderer)o;
  }

  /**
   * Registers the Renderer for the local name, in place of any registered
   * before; a null Renderer unregisters it.
   */
  public void registerRenderer(
    String   localName,
    Renderer renderer)
  {
    _register(localName, renderer);
  }

  /**
   * Registers an instantiator that creates the Renderer for the local name
   * when it is first asked for.
   */
  public void registerRenderer(
    String               localName,
    RendererInstantiator instantiator)
  {
    _register(localName, instantiator);
  }

  private void _register(
    String localName,
    Object value)
  {
    // A null name is refused, while a null value removes the name's entry.
    if (localName == null)
      throw new IllegalArgumentException();

    if (value == null)
      _renderers.remove(localName);
    else
      _renderers.put(localName, value);
  }

  private final Hashtable _renderers = new Hashtable(31);
}
