package oracle.cabo.ui.data.provider;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DataProvider;

/**
 *
 * DefaultingDataProvider is a DataProvider which returns DataObjects from
 * the first provider, and falls back to the second provider when the
 * first one returns null.
 */
public class DefaultingDataProvider implements DataProvider
{
  /**
   * Creates the provider; neither argument may be null.
   */
  public DefaultingDataProvider(DataProvider first,
                                DataProvider second)
  {
    // Nulls are rejected at construction, so lookups and lifecycle calls never need null checks.
    if ((first == null) || (second == null))
      throw new NullPointerException();

    _first = first;
    _second = second;
  }

  /**
   * Return the given namespace and name's DataObject.
   */
  public DataObject getDataObject(RenderingContext context,
                                  String namespace,
                                  String name)
  {
    DataObject result = _first.getDataObject(context, namespace, name);
    // The second provider is consulted only when the first returns null. Any non-null result from
    // the first always wins.
    if (result == null)
      result = _second.getDataObject(context, namespace, name);

    return result;
  }

  /**
   * Initializes both providers, the first one first.
   */
  public void init(RenderingContext context)
  {
    _first.init(context);
    _second.init(context);
  }

  /**
   * Cleans up both providers, in reverse order of initialization.
   */
  public void cleanup(RenderingContext context)
  {
    // Reverse order, so the first provider is still initialized while the second cleans up.
    _second.cleanup(context);
    _first.cleanup(context);
  }

  private final DataProvider _first;
  private final DataProvider _second;
}
