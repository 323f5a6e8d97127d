package oracle.cabo.ui.data.provider;

import java.util.Enumeration;

import oracle.bali.share.collection.ArrayMap;
import oracle.cabo.share.util.NamespaceMap;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DataProvider;

/**
 * Simple DataProvider which "tabulates" named data DataProviders.
**/
public class TableDataProvider implements DataProvider
{
  /**
   * Stores a named DataObject in the table.
   * This exists as a typesafe shortcut around FixedDataProvider.
   * @see FixedDataProvider
   * @see #put(String, String, DataProvider)
   **/
  public final void put(String namespace,
                        String name,
                        DataObject data)
  {
    // Checked here because a FixedDataProvider would accept null and then silently answer null for
    // this key.
    if (data == null)
      throw new NullPointerException();


    // The wildcard FixedDataProvider is reached only through this table entry, so in effect it
    // serves just this namespace and name.
    put(namespace, name, new FixedDataProvider(data));
  }

  /**
   * Stores a named DataProvider in the table.
   **/
  public void put(String namespace,
                  String name,
                  DataProvider provider)
  {
    if (provider == null)
      throw new NullPointerException();
  
    _providers.put(namespace, name, provider);
  }


  /**
   * Stores a default DataProvider for a given namespace, if no more
   * specific DataProviders are found.
   **/
  public void put(String namespace,
                  DataProvider provider)
  {
    if (provider == null)
      throw new NullPointerException();

    // The result is stored back because the returned array may be a different one from the array
    // passed in.
    _nsProviders = ArrayMap.put(_nsProviders, namespace, provider);
  }



  public DataObject getDataObject(RenderingContext context,
                                  String           namespace,
                                  String           name)
  {
    // An exact namespace and name entry takes priority over the namespace's default provider.
    DataProvider provider = (DataProvider)_providers.get(namespace, name);
    if (provider == null)
      provider = (DataProvider)ArrayMap.get(_nsProviders, namespace);

    if (provider != null)
      return provider.getDataObject(context, namespace, name);

    // Null when neither an exact entry nor a namespace default exists.
    return null;
  }




  public void init(RenderingContext context)
  {
    // Named providers are initialized first, then namespace defaults. A provider registered under
    // several keys is initialized once per key.
    Enumeration dataProvidersEnum = _providers.getValueEnumeration();

    if (dataProvidersEnum != null)
    {
      while (dataProvidersEnum.hasMoreElements())
      {
        DataProvider dataProvider = (DataProvider)dataProvidersEnum.nextElement();
        dataProvider.init(context);
      }
    }

    // Then the per-namespace default providers
    Enumeration nsEnum = ArrayMap.getValues(_nsProviders);
    if (nsEnum != null)
    {
      while (nsEnum.hasMoreElements())
      {
        DataProvider dataProvider = (DataProvider)nsEnum.nextElement();
        dataProvider.init(context);
      }
    }
  }

  public void cleanup(RenderingContext context)
  {
    // Cleanup follows the same order as init, not the reverse.
    Enumeration dataProvidersEnum = _providers.getValueEnumeration();

    if (dataProvidersEnum != null)
    {
      while (dataProvidersEnum.hasMoreElements())
      {
        DataProvider dataProvider = (DataProvider)dataProvidersEnum.nextElement();
        dataProvider.cleanup(context);
      }
    }

    // Then the per-namespace default providers
    Enumeration nsEnum = ArrayMap.getValues(_nsProviders);
    if (nsEnum != null)
    {
      while (nsEnum.hasMoreElements())
      {
        DataProvider dataProvider = (DataProvider)nsEnum.nextElement();
        dataProvider.cleanup(context);
      }
    }
  }



  private final NamespaceMap _providers = new NamespaceMap();
  /**
   * Null until the first namespace default is put.
   */
  private Object[] _nsProviders; // key=ns, value = nsprovider
}
