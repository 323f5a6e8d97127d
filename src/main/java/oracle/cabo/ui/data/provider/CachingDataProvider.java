package oracle.cabo.ui.data.provider;

import oracle.cabo.share.util.NamespaceMap;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DataProvider;

/**
 * CachingDataProvider caches the DataObjects returned by an
 * underlying DataProvider.
**/
public class CachingDataProvider
  implements DataProvider
{
  public CachingDataProvider(DataProvider provider)
  {
    _provider = provider;
  }

  /**
   * Retrieves a DataObject, using the underlying DataProvider's
   * implementation if no cached result is found.
   **/
  public DataObject getDataObject(RenderingContext context,
                                  String namespace,
                                  String name)
  {
    // Keyed by the namespace and name pair. Once a pair is cached, the underlying provider is
    // never asked for it again, and that includes pairs that resolved to null.
    Object result = _cache.get(namespace, name);
    if (result == null)
    {
      result = _provider.getDataObject(context, namespace, name);
      // Cache _sNull for a null result, so that a cached null
      // can be told apart from a missing cache entry
      if (result == null)
      {
        result = _sNull;
      }

      _cache.put(namespace, name, result);
    }

    // Return _sNull as null
    if (result == _sNull)
      return null;

    // We only store DataObjects and _sNull in the cache, so
    // anything not _sNull should be a DataObject.
    return (DataObject)result;
  }

  /**
   * Forwards to the underlying DataProvider.
   **/
  public void init(RenderingContext context)
  {
    // The cache is not cleared here or in cleanup, so cached DataObjects outlive init/cleanup
    // cycles.
    _provider.init(context);
  }

  /**
   * Forwards to the underlying DataProvider.
   **/
  public void cleanup(RenderingContext context)
  {
    _provider.cleanup(context);
  }

  /**
   * Private sentinel object. Its identity cannot collide with any DataObject the provider returns.
   */
  private static final Object _sNull = new Object();

  private final DataProvider  _provider;
  private final NamespaceMap  _cache = new NamespaceMap();
}
