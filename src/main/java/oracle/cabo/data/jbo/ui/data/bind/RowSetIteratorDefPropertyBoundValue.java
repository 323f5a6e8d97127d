/*
 * Resolves a bound value by reading the DataObject stored on the rendering context under the bc4j
 * namespace key rowSetIteratorDefData, then selecting from it the entry named by the inherited
 * getName.
 */
package oracle.cabo.data.jbo.ui.data.bind;

import oracle.cabo.data.jbo.ui.JboUIConstants;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DataObject;

/**
 * BoundValue for a data item extracted from the RowSetIterator definition data.
 */
public class RowSetIteratorDefPropertyBoundValue extends 
                 BasePropertyBoundValue
                                       implements JboUIConstants
{
  @Override
  public Object getValue(
    RenderingContext arg)
  {
    DataObject data = (DataObject)arg.getProperty(
                                         "http://xmlns.oracle.com/uix/bc4j",
                                         "rowSetIteratorDefData");

    String name = getName(arg);
    // Yields null, instead of failing, when no such data object has been placed on the context.
    return (data != null) ? data.selectValue(arg, name) : null;
  }
}
