package oracle.cabo.ui.composite;

import oracle.cabo.ui.AttributeKey;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DataProvider;
import oracle.cabo.ui.data.provider.FixedDataProvider;

class RootAttributeDataObject
  implements DataObject
{
  /**
   * This always returns the same shared provider, registered under the name "rootAttr".
   */
  static public final DataProvider getDataProvider()
  {
    return _sProvider;
  }
  
  @Override
  public Object selectValue(RenderingContext rc, Object value)
  {
    // sanity check
    if ((value == null) || (rc == null))
    {
      return null;
    }
    
    RenderingContext parentContext = rc.getParentContext();
    if (parentContext == null)
    {
      return null;
    }
    
    // get the attribute key... may be passed as attribute key or string
    AttributeKey attrKey = null;
    

    // The match is exact, so a subclass of AttributeKey takes the string path via toString().
    if (value.getClass() == AttributeKey.class)
    {
      attrKey = (AttributeKey)value;
    }
    else
    {
      attrKey = AttributeKey.getAttributeKey(value.toString());
    }
    
    // finally get the attribute
    return parentContext.getAncestorNode(0).getAttributeValue(parentContext, attrKey);
  }

  private static final DataProvider _sProvider = 
    new FixedDataProvider("http://xmlns.oracle.com/uix/ui", "rootAttr", new RootAttributeDataObject());  
}
