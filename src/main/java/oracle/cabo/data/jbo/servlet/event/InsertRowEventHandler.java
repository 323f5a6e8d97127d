/*
 * Inserts the row found in the context into the context's iterator when FindRowEventHandler marked
 * that row as auto-created, and can also make it the iterator's current row. The usesCurrency flag
 * controls that second step through the getUsesCurrency hook. Both rowSetIterator and row are read
 * from the context, and the result is always null.
 */
package oracle.cabo.data.jbo.servlet.event;

import oracle.cabo.data.jbo.servlet.JboServletConstants;
import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.event.EventResult;
import oracle.cabo.servlet.event.PageEvent;
import oracle.jbo.Row;
import oracle.jbo.RowIterator;
import oracle.jbo.RowSetIterator;

public class InsertRowEventHandler
  extends BaseEventHandler
  implements JboServletConstants
{
  // ---------------------------------------------------------------------
  // ---    METHOD SUMMARY      -----------------------------------------
  // ---------------------------------------------------------------------
  
  /**
   * Sets the "usesCurrency" property.
   */
  public void setUsesCurrency(
    boolean isSet
    )
  {
    // Defaults to false, so a row becomes current only after this is set to true.
    _usesCurrency = isSet;
  }

  // ---------------------------------------------------------------------
  // ---    METHODS FROM BaseEventHandler  ------------------------------
  // ---------------------------------------------------------------------
   
  protected EventResult
    handleEventImpl(
      BajaContext context,
      Page page,
      PageEvent event
      ) throws Throwable
  {
    // The iterator must be non-null whenever the row needs inserting or currency is used.
    RowIterator iterator = (RowSetIterator)context.getProperty("http://xmlns.oracle.com/uix/bc4j",
                                                                  "rowSetIterator");
    Row row = (Row)context.getProperty("http://xmlns.oracle.com/uix/bc4j",
                                       "row");

    // If row was just created, need to insert into iterator
    if (FindRowEventHandler.isAutoCreated(context, row))
    {
      // Insertion happens only for an auto-created row, so a row that was found rather than
      // created is not inserted again.
      iterator.insertRow(row);
      // The marker is cleared with null right after insertion.
      FindRowEventHandler.setAutoCreated(context, null);
    }
    // If insertion uses currency, make the row the current row
    if (getUsesCurrency(context))
    {
      // This runs whether or not an insertion just took place.
      iterator.setCurrentRow(row);
    }
    return null;
  }

  /**
   * Protected so a subclass can decide per context; this version ignores the context and returns
   * the stored flag.
   */
  protected boolean getUsesCurrency(
    BajaContext context
    )
  {
    return _usesCurrency;
  }

  // ---------------------------------------------------------------------
  // ---    INSTANCE VARIABLES  -----------------------------------------
  // ---------------------------------------------------------------------

  private boolean _usesCurrency;
}
