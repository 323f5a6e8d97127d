package oracle.cabo.ui.data.bind;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.BoundValue;
import oracle.cabo.ui.data.DataBoundValue;
import oracle.cabo.ui.data.DataObject;

/**
 * Gets the message data for a particular key, by selecting the key's
 * value from the named message DataObject of the RenderingContext.
 */
public class RowMessageBoundValue implements BoundValue
{
  /**
   * Constructs a RowMessageBoundValue that binds to the named
   * bound variable for the key.
   * @param key the key used by a DataBoundValue for selecting the data
   */
  public RowMessageBoundValue(Object key)
  {
    // A literal key is wrapped in DataBoundValue, so the message key is the value selected by that
    // key from current data.
    this(new DataBoundValue(key));
  }

  /**
   * Constructs a RowMessageBoundValue using a bound value as
   * the key.
   * @param key the key used for the message data object
   * @see #RowMessageBoundValue(Object)
   */
  public RowMessageBoundValue(BoundValue key)
  {
    // The default message DataObject namespace and local name are used.
    this(key, "http://xmlns.oracle.com/uix/ui", "messageData");
  }

  /**
   * Constructs an RowMessageBoundValue using the specified BoundValue
   * for finding the current value (the key) and to find the DataObject to use.
   * @param source the BoundValue to use to find the current value
   * @param namespaceURI the namespace of the dataObject to lookup
   * @param qname the local name of the DataObject to lookup
   */
  public RowMessageBoundValue(BoundValue source, String namespaceURI, String qname)
  {
    // Only source is required. Null namespace or name values are passed to the lookup as they are.
    if (source == null)
      throw new IllegalArgumentException();

    _key = source;
    _namespaceURI = namespaceURI;
    _localName = qname;
  }

  public Object getValue(
      RenderingContext context
      )
  {
    // A null key returns null without looking up the DataObject.
    Object key = _key.getValue(context);

    if (key != null)
    {
      // The DataObject is looked up on every call, since the one
      // registered in the context may change.
      DataObject dataObject = context.getDataObject(_namespaceURI, _localName);
      
      if (dataObject != null)
        return dataObject.selectValue(context, key);
    }
    
    return null;
  }
  
  private BoundValue _key;
  private String _namespaceURI;
  private String _localName;
}
