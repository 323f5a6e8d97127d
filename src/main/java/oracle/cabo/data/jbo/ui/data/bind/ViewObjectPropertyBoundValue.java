/*
 * Resolves a bound value by fetching the DataObject kept on the rendering context under the bc4j
 * key viewObjectData and selecting from it the entry named by the inherited getName.
 */
package oracle.cabo.data.jbo.ui.data.bind;

import oracle.cabo.data.jbo.ui.JboUIConstants;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DataObject;

/**
 * BoundValue for a data item extracted from the view object data.
 */
public class ViewObjectPropertyBoundValue extends BasePropertyBoundValue
                                          implements JboUIConstants
{
  public ViewObjectPropertyBoundValue(String name)
  {
    // Chains to the no-argument constructor first, so the name is set on an object built the same
    // way as with the plain form.
    this();
    setName(name);
  }
  
  public ViewObjectPropertyBoundValue()
  {
  }

  @Override
  public Object getValue(RenderingContext arg)
  {
    DataObject view = (DataObject)arg.getProperty(
                                         "http://xmlns.oracle.com/uix/bc4j",
                                         "viewObjectData");

    String name = getName(arg);
    // Returns null when no view object data has been set on the context.
    return (view != null) ? view.selectValue(arg, name) : null;
  }
}
