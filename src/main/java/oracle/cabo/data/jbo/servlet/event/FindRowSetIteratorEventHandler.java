/*
 * Resolves a named row set iterator and its definition from the row set and row set definition
 * that an enclosing handler left in the context. It creates the iterator only when a row set
 * exists, the lookup finds none and the definition allows auto-creation. The pair is pushed as
 * rowSetIteratorDef and rowSetIterator for the chained handlers, such as the navigation handlers,
 * and popped afterwards.
 */
package oracle.cabo.data.jbo.servlet.event;

import oracle.cabo.data.jbo.def.RowSetDef;
import oracle.cabo.data.jbo.def.RowSetIteratorDef;
import oracle.cabo.data.jbo.servlet.JboServletConstants;
import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.event.EventResult;
import oracle.cabo.servlet.event.PageEvent;
import oracle.jbo.RowSet;
import oracle.jbo.RowSetIterator;

public class FindRowSetIteratorEventHandler
  extends ChainingEventHandler
  implements JboServletConstants
{
  // ---------------------------------------------------------------------
  // ---    METHOD SUMMARY      -----------------------------------------
  // ---------------------------------------------------------------------
  
  /**
   * Returns the name property.
   */
  public String getName()
  {
    return _name;
  }
  
  /**
   * Sets the name property.
   */
  public void setName(String name)
  {
    _name = name;
  }
  
  // ---------------------------------------------------------------------
  // ---    METHODS FROM ChainingEventHandler  --------------------------
  // ---------------------------------------------------------------------
  
  @Override
  protected EventResult 
    handleEventImpl(
      BajaContext context,
      Page page,
      PageEvent event
      ) throws Throwable
  {
    RowSetDef rowSetDef = (RowSetDef)context.getProperty("http://xmlns.oracle.com/uix/bc4j", "rowSetDef");
    RowSet rowSet = (RowSet)context.getProperty("http://xmlns.oracle.com/uix/bc4j", "rowSet");
    // rowSetDef must be non-null here, while rowSet may be null.
    RowSetIteratorDef rowSetIteratorDef = rowSetDef.findRowSetIteratorDef(_name);
    // With no row set there is nothing to search, so the iterator is null and no lookup is made.
    RowSetIterator rowSetIterator = (rowSet == null) ? null : rowSet.findRowSetIterator(_name);
    // All three conditions must hold for creation; a null row set leaves the iterator null even
    // when auto-creation is enabled.
    if (rowSetIterator == null && rowSet != null && rowSetIteratorDef.isAutoCreate())
    {
       rowSetIterator = rowSet.createRowSetIterator(_name);
    }

    EventResult result = null;
    // A null iterator is still pushed, so nested handlers must be ready to read null.
    BajaContextUtils.pushProperty(context, "http://xmlns.oracle.com/uix/bc4j", "rowSetIteratorDef", rowSetIteratorDef);
    BajaContextUtils.pushProperty(context, "http://xmlns.oracle.com/uix/bc4j", "rowSetIterator", rowSetIterator);
    result = super.handleEventImpl(context, page, event);
    // Popped in reverse order of the pushes once the chained handlers return.
    BajaContextUtils.popProperty(context, "http://xmlns.oracle.com/uix/bc4j", "rowSetIterator");
    BajaContextUtils.popProperty(context, "http://xmlns.oracle.com/uix/bc4j", "rowSetIteratorDef");
    return result;
  }

  // ---------------------------------------------------------------------
  // ---    INSTANCE VARIABLES  -----------------------------------------
  // ---------------------------------------------------------------------

  private String _name;
}
