package oracle.cabo.ui.data.provider;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DataProvider;

/**
 * This is the DataProviderStack utility to simplify DataProvider stack maintenance.
 * <p>
 * This is NOT a generic utility class; it maintains a stack of DataProviders
 * for rendering.
**/
public class DataProviderStack implements Cloneable
{
  /**
   * Construction takes the default capacity.
   **/
  public DataProviderStack(int defaultCapacity)
  {
    // Both arrays always have the same length. Slot i of the depth array holds the rendered depth
    // at which provider i was added.
    _dataProviders = new DataProvider[defaultCapacity];
    _dataProviderDepths = new int[defaultCapacity];
  }


  /**
   * Returns the first DataObject found parsing the stack from top down.
   **/
  public DataObject getDataObject(RenderingContext context,
                                  String           baseNSURI,
                                  String           baseName)
  {
    DataObject dataObject = null;

    // Searches from the most recently added provider down, so later providers shadow earlier ones
    // for the same namespace and name.
    for (int i = _dataProviderCount - 1; i >= 0; i-- )
    {
      dataObject = _dataProviders[i].getDataObject(context, baseNSURI, baseName);

      // If we find one, we stop
      if (dataObject != null)
        return dataObject;
    }

    return dataObject; // null
  }

  /**
   * Clones stack and underlying arrays.
   **/
  public Object clone()
  {
    try
    {
      DataProviderStack dataProviderStack = (DataProviderStack)super.clone();

      // The arrays are copied so that pushes and pops on the clone leave this stack untouched. The
      // DataProvider instances themselves are shared.
      dataProviderStack._dataProviders = _dataProviders.clone();
      dataProviderStack._dataProviderDepths = _dataProviderDepths.clone();

      return dataProviderStack;
    }
    catch (CloneNotSupportedException e)
    {
      return null;
    }
  }

  public void reset(RenderingContext context)
  {
    // reset must run down stack (plus cleanup) and clear stack
    for (int i = _dataProviderCount - 1; i >= 0; i--)
    {
      // The count drops before cleanup runs. If cleanup throws an Error, the provider is already
      // off the stack.
      _dataProviderCount = i;
      _cleanup(context, _dataProviders[i]);
      _dataProviders[i] = null;
    }
  }

  /**
   * Adds a DataProvider to the top of the stack, tagged with the
   * current rendered depth.
   * At a depth of zero, the DataProvider is added only if not already
   * present on the stack.
   * At a positive depth, the DataProvider is initialized and added
   * (without checking for dups).
   **/
  public void addDataProvider(RenderingContext context, DataProvider dataProvider)
  {
    if (dataProvider == null)
      return;

    int renderedAncestorNodeCount = context.getRenderedAncestorNodeCount();
    int index = _dataProviderCount;

    // Providers added at depth 0 are not initialized here. They get init from pushRenderedChild
    // when the first rendered child is entered.
    if (renderedAncestorNodeCount > 0)
    {
      dataProvider.init(context);
    }
    
    if (renderedAncestorNodeCount == 0)
    {
      // At depth 0 a provider already on the stack, compared by reference, is not added again. At
      // deeper levels the same provider may appear more than once.
      for (int i = 0; i < index; i++)
        if (_dataProviders[i] == dataProvider)
          return;
    }

    // Always add it to the end of the array
    if (index >= _dataProviders.length)
    {
      DataProvider[] newDataProviders = new DataProvider[_dataProviders.length * 2];
      System.arraycopy(_dataProviders, 0, newDataProviders, 0, _dataProviders.length);

      int[] newDataProviderDepths = new int[_dataProviderDepths.length * 2];
      System.arraycopy(_dataProviderDepths, 0, newDataProviderDepths, 0, _dataProviderDepths.length);

      _dataProviders = newDataProviders;
      _dataProviderDepths = newDataProviderDepths;
    }

    _dataProviders[index] = dataProvider;
    _dataProviderDepths[index] = renderedAncestorNodeCount;
    _dataProviderCount = (index + 1);
  }

  public void pushRenderedChild(RenderingContext context)
  {
    // Runs only on entering depth 1. It initializes every provider on the stack at that point.
    if (context.getRenderedAncestorNodeCount() == 1)
    {
      for (int i = 0; i < _dataProviderCount; i++)
      {
        _dataProviders[i].init(context);
      }
    }
  }

  /**
   * Cleans up and removes, from the top of the stack, any DataProviders
   * tagged with a depth at or above the current rendered depth.
   * Once there are no more ancestors, the stack is cleared completely.
   **/
  public void popRenderedChild(RenderingContext context)
  {
    int renderedAncestorNodeCount = context.getRenderedAncestorNodeCount();

    // Pops every provider tagged at or above the current depth. For example, at depth 2 it removes
    // providers tagged 2 or 3 and keeps those tagged 0 and 1.
    for (int i = _dataProviderCount - 1; i >= 0 && _dataProviderDepths[i] >= renderedAncestorNodeCount; i--)
    {
      _dataProviderCount = i;
      _cleanup(context, _dataProviders[i]);
      _dataProviders[i] = null;
    }

    // If we are at the end of context, everything should be cleared out completely
    if (context.getAncestorNodeCount() == 0)
    {
      for (int i = _dataProviderCount - 1; i >= 0; i--)
      {
        _dataProviderCount = i;
        _cleanup(context, _dataProviders[i]);
        _dataProviders[i] = null;
      }
    }
  }


  private void _cleanup(RenderingContext context, DataProvider dataProvider)
  {
    try
    {
      dataProvider.cleanup(context);
    }
    catch (ThreadDeath td)
    {
      throw td;
    }
    catch (RuntimeException s)
    {
      context.getErrorLog().logError(s);
    }
  }


  private DataProvider[]  _dataProviders;
  private int[]           _dataProviderDepths;
  private int             _dataProviderCount;
}
