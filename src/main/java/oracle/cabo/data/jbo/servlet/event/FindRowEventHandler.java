/*
 * Finds the row for the RowDef named by _name inside the enclosing rowSetIteratorDef and searches
 * the rowSetIterator on the context by that definition's key. If no row is found and the
 * definition allows auto-creation, it creates a fresh row. The row is pushed as row and attrList,
 * together with a private marker holding the auto-created row, while the chained handlers run.
 * Afterwards, if the marker still holds a row, that row is inserted into the iterator and then
 * removed. isAutoCreated and setAutoCreated let other handlers in this package test or change that
 * marker.
 */
package oracle.cabo.data.jbo.servlet.event;

import oracle.cabo.data.jbo.bind.BindingContext;
import oracle.cabo.data.jbo.def.RowDef;
import oracle.cabo.data.jbo.def.RowSetIteratorDef;
import oracle.cabo.data.jbo.servlet.JboServletConstants;
import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.event.EventResult;
import oracle.cabo.servlet.event.PageEvent;
import oracle.jbo.Key;
import oracle.jbo.Row;
import oracle.jbo.RowIterator;
import oracle.jbo.RowSetIterator;

public class FindRowEventHandler 
  extends ChainingEventHandler
  implements JboServletConstants
{
  public FindRowEventHandler()
  {
    super();
  }

  /**
   * Gets the name of the Row definition.
   */
  public String getName()
  {
    return _name;
  }

  /**
   * Sets the name of this FindRowEventHandler. This name must match the
   * name given to the Row definition nested in the rowSetIteratorDef.
   */
  public void setName(String name)
  {
    _name = name;
  }

  /**
   * Finds, or auto-creates, the Row for the Row definition and pushes it
   * onto the context while the nested handlers are run.
   */

  protected EventResult handleEventImpl(BajaContext context,
                                        Page        page,
                                        PageEvent   pageEvent)
    throws Throwable
  {
    Row row = null;
    EventResult result = null; // default

    // --------------------------------
    // setup findRow context (push)
    // --------------------------------

    RowIterator rowIterator = 
      (RowSetIterator)context.getProperty("http://xmlns.oracle.com/uix/bc4j", "rowSetIterator");

    // Requires an enclosing handler to have pushed rowSetIteratorDef and rowSetIterator; the
    // RowDef is looked up by this handler's name.
    RowSetIteratorDef rowSetIteratorDef = 
      (RowSetIteratorDef)context.getProperty("http://xmlns.oracle.com/uix/bc4j",
                                             "rowSetIteratorDef");

    RowDef rowDef = rowSetIteratorDef.findRowDef(_name);

    BindingContext bindingContext = 
      (BindingContext) context.getProperty(
              "http://xmlns.oracle.com/uix/bc4j", BindingContext.class);

    Row autoCreatedRow = null;
    // A null key skips the search, leaving row null unless auto-creation applies.
    Key key = rowDef.getKey(bindingContext);
    if (key != null)
    {
      Row[] rows = rowIterator.findByKey(key, 1);
      row = ((rows != null) && (rows.length > 0)) ? rows[0] : null;
    }
    // Example: if the key matches nothing and autoCreate is off, row stays null, and null is
    // pushed as both row and attrList.
    if ((row == null) && (rowDef.isAutoCreate()))
    {
      autoCreatedRow = rowIterator.createRow();
	    row = autoCreatedRow;
    }
    
    // With currency on, the resolved row becomes current, even when it is null.
    if (rowDef.getUsesCurrency())
    {
      rowIterator.setCurrentRow(row);
    }

    BajaContextUtils.pushProperty(context, "http://xmlns.oracle.com/uix/bc4j", "row", row);
    BajaContextUtils.pushProperty(context, "http://xmlns.oracle.com/uix/bc4j", "attrList", row);
    // The marker is null when the row was found by key, so isAutoCreated reports false for found
    // rows.
    BajaContextUtils.pushProperty(context,
                                  "http://xmlns.oracle.com/uix/bc4j",
                                  _AUTO_CREATED_ROW_PROPERTY,
				                          autoCreatedRow);

    // --------------------------------
    // handle subtree
    // --------------------------------

    result = super.handleEventImpl(context, page, pageEvent);

    // --------------------------------
    // recycle findRow context (pop)
    // --------------------------------

    autoCreatedRow =
      (Row)context.getProperty("http://xmlns.oracle.com/uix/bc4j", _AUTO_CREATED_ROW_PROPERTY);

    // The marker is re-read instead of using the local variable, because a nested handler may have
    // changed it through setAutoCreated; a null marker skips the insert and remove.
    if (autoCreatedRow != null)
    {
      rowIterator.insertRow(autoCreatedRow);
      autoCreatedRow.remove();
    }

    // Pops in the reverse of the push order.
    BajaContextUtils.popProperty(context, "http://xmlns.oracle.com/uix/bc4j", _AUTO_CREATED_ROW_PROPERTY);
    BajaContextUtils.popProperty(context, "http://xmlns.oracle.com/uix/bc4j", "attrList"); 
    BajaContextUtils.popProperty(context, "http://xmlns.oracle.com/uix/bc4j", "row"); 

    return result;
  }

  /**
   * Returns true if the given Row is the auto-created Row pushed onto the
   * context during findRow processing.
   */
  static boolean isAutoCreated(BajaContext context, Row row)
  {
    // Matches by identity against the current marker; a null row never counts as auto-created.
    Row autoCreatedRow = 
      (Row)context.getProperty("http://xmlns.oracle.com/uix/bc4j", _AUTO_CREATED_ROW_PROPERTY);

    return ((row != null) && (row == autoCreatedRow));
  }

  static void setAutoCreated(BajaContext context, Row row)
  {
    // Uses setProperty rather than a push, changing the value that handleEventImpl re-reads after
    // the chained handlers return.
    context.setProperty("http://xmlns.oracle.com/uix/bc4j", _AUTO_CREATED_ROW_PROPERTY, row);
  }

  private String      _name;

  /**
   * A private identity key, so the marker can only be reached through this class's static helpers.
   */
  private static final Object _AUTO_CREATED_ROW_PROPERTY = new Object();
}
