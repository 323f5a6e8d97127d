/*
 * Resolves a bound value by fetching the DataObject kept on the rendering context under the bc4j
 * key rowSetIteratorData and selecting from it the entry named by the inherited getName.
 */
package oracle.cabo.data.jbo.ui.data.bind;

import oracle.cabo.data.jbo.ui.JboUIConstants;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DataObject;

/**
 * BoundValue for a data item extracted from a selected RowSetIterator.
 */
public class RowSetIteratorPropertyBoundValue extends BasePropertyBoundValue
                                              implements JboUIConstants
{
  public Object getValue(RenderingContext arg)
  {
    DataObject data = (DataObject)arg.getProperty("http://xmlns.oracle.com/uix/bc4j",
                                                  "rowSetIteratorData");

    String name = getName(arg);
    // Returns null when the context holds no row set iterator data.
    return (data != null) ? data.selectValue(arg, name) : null;
  }
}
