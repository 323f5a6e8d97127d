package oracle.cabo.ui.data.provider;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DataProvider;
import oracle.cabo.ui.data.bean.BeanAdapterUtils;

/**
 * Class to simplify the creation of a DataProvider
 * by allowing a single DataObject to be used for any
 * (or a constrained set of) namespace/name combinations.
**/
public class FixedDataProvider implements DataProvider
{
  /**
   * Creates an instance serving the given DataObject for any
   * namespace and name combination.
   *
   * @param data  The DataObject to serve (or the object to back a DataObject).
   **/
  public FixedDataProvider(DataObject data)
  {
    // A null namespace and a null name act as wildcards, so this instance matches every lookup.
    this(null, null, data);
  }

  /**
   * Creates an instance serving the given DataObject for a given
   * namespace and name.
   *
   * @param namespace The namespace to (re-)serve.
   * @param name The name to (re-)serve.
   * @param data  The DataObject to serve (or the object to back a DataObject).
   **/
  public FixedDataProvider(String namespace,
                           String name,
                           DataObject data)
  {
    // The cast to Object routes to the converting constructor. Both paths share one adaptation
    // step.
    this(namespace, name, (Object)data);
  }

  /**
   * Creates an instance serving an underlying object on a given
   * namespace and name, either as a DataObject (if suitable)
   * or as a DataObject backed by the object.
   *
   * @param namespace The namespace to (re-)serve.
   * @param name The name to (re-)serve.
   * @param data  The object to serve.
   **/
  public FixedDataProvider(String namespace,
                           String name,
                           Object data)
  {

    DataObject dataObject = null;
    try
    {
      // Convert Object to a DataObject
      // null is ok
      dataObject = BeanAdapterUtils.getAdapter(data);
    }
    catch (InstantiationException ie)
    {
      ; // null is ok
    }
    catch (IllegalAccessException iae)
    {
      ; // null is ok
    }

    _namespace = namespace;
    _name      = name;
    _data      = dataObject;
  }


  /**
   * Returns the stored DataObject if it matches the given
   * namespace and name.
   **/
  public DataObject getDataObject(RenderingContext context,
                                  String namespace,
                                  String name)
  {
    // A null stored namespace matches any namespace. A non-null one requires equality, so the
    // incoming namespace must be non-null.
    if (_namespace != null)
    {
      if (!namespace.equals(_namespace))
        return null;
    }

    if (_name != null)
    {
      if (!name.equals(_name))
        return null;
    }

    // May be null, either because null was passed in or because adaptation failed.
    return _data;
  }


  public void init(RenderingContext context)
  {
  }


  public void cleanup(RenderingContext context)
  {
  }


  private final String      _namespace;
  private final String      _name;
  private final DataObject  _data;
}
