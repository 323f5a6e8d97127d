package oracle.cabo.data.jbo.ui.data;

import oracle.cabo.data.jbo.bind.BindingContext;
import oracle.cabo.data.jbo.def.RowDef;
import oracle.cabo.data.jbo.def.RowSetIteratorDef;
import oracle.cabo.data.jbo.ui.JboUIConstants;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.bind.ContextPropertyBoundValue;
import oracle.cabo.ui.data.bind.FixedBoundValue;
import oracle.jbo.Key;
import oracle.jbo.Row;
import oracle.jbo.RowIterator;
import oracle.jbo.RowSetIterator;

/**
 * Provider that looks up a named row in the RowSetIterator in scope and pushes it, plus data
 * objects over it, into the context from init until cleanup.
 */
public class RowDataProvider extends BaseNamedObjectDataProvider implements JboUIConstants
{
  //------------------------------------------------ DataProvider functions

 /**
  * Called to initialize the data provider
  */
  public void init(
    RenderingContext context)
  {
    RowSetIteratorDef rowSetIteratorDef =
      (RowSetIteratorDef) context.getProperty("http://xmlns.oracle.com/uix/bc4j", "rowSetIteratorDef");
    if (rowSetIteratorDef == null)
      log(context, "Current RowSetIteratorDef not found");

    RowIterator rowSetIterator =
      (RowSetIterator) context.getProperty("http://xmlns.oracle.com/uix/bc4j", "rowSetIterator");
    if (rowSetIterator == null)
      log(context, "Current RowSetIterator not found");

    String name = getName(context);

    //If a RowSetIteratorDef and RowSetIterator are in scope,
    // look up the row for this provider.
    Row row = null;
    Row autoCreatedRow = null;
    // Without both the def and the iterator, row stays null, but all four properties are still
    // pushed so that cleanup always has entries to pop.
    if ((rowSetIteratorDef != null) && (rowSetIterator != null))
    {
      if (name != null)
      {
        RowDef rowDef = rowSetIteratorDef.findRowDef(name);
        if (rowDef == null)
          log(context, "RowDef for " + name + " not found");

        if (rowDef != null)
        {
          RowIterator rowIter = rowSetIterator;

          //Get the Key for the current row
          BindingContext bindContext = new UIBindingContext(context);
          // With a null key the lookup is skipped, so only an auto-create RowDef can still give a
          // row.
          Key key = rowDef.getKey(bindContext);

          Row[] rows;
          if (key != null)
          {
            //Check to see if a row already exists with this key
            rows = rowIter.findByKey(key, 1);
            // At most one match is requested, and only the first is used.
            if ((rows != null) && (rows.length > 0))
              row = rows[0];
          }

          //If no row corresponds to this key,
          // check to see if we need to create one.
	      if ((row == null) && rowDef.isAutoCreate())
  	      {
            //Create a new, empty Row which is only used temporarily.
    	    // It will be removed in the cleanup() method.
            autoCreatedRow = rowIter.createRow();
            row = autoCreatedRow;
    	      }

          //Designate the row as the current row if the RowDef uses currency
	      if (rowDef.getUsesCurrency())
	        rowSetIterator.setCurrentRow(row);
        }
      }
      else  //name == null
      {
      // With no name, the row is a CurrencyRow wrapping the iterator itself, not a row found by
      // key, and currency is left alone.
      row = new CurrencyRow(new FixedBoundValue(rowSetIterator));
      }
    }

    // The created row goes under a private key so only cleanup can read it back; it is null when
    // no row was created.
    RenderingContextUtils.pushProperty(
      context,
      "http://xmlns.oracle.com/uix/bc4j",
      _AUTO_CREATED_ROW_KEY,
      _AUTO_CREATED_ROW_LOCAL_PROPETY,
      autoCreatedRow);

    RenderingContextUtils.pushProperty(
      context,
      "http://xmlns.oracle.com/uix/bc4j",
      "row",
      _ROW_LOCAL_PROPERTY,
      row);

    // rowData is always the one shared static object, bound to the "row" context property rather
    // than to this row.
    RenderingContextUtils.pushProperty(
      context,
      "http://xmlns.oracle.com/uix/bc4j",
      "rowData",
      _ROW_DATA_LOCAL_PROPETY,
      _CURRENT_ROW_DATA);

    // attrList gets the same row object that was pushed as "row".
    RenderingContextUtils.pushProperty(
      context,
      "http://xmlns.oracle.com/uix/bc4j",
      "attrList",
      _ATTR_LIST_LOCAL_PROPETY,
      row);
  }

  /**
   * Called to cleanup the data provider
   */
  public void cleanup(
    RenderingContext context)
  {
    // Pops run in the reverse order of the pushes in init.
    RenderingContextUtils.popProperty(
      context,
      "http://xmlns.oracle.com/uix/bc4j",
      "attrList",
      _ATTR_LIST_LOCAL_PROPETY);

    RenderingContextUtils.popProperty(
      context,
      "http://xmlns.oracle.com/uix/bc4j",
      "rowData",
      _ROW_DATA_LOCAL_PROPETY);

    RenderingContextUtils.popProperty(
      context,
      "http://xmlns.oracle.com/uix/bc4j",
      "row",
      _ROW_LOCAL_PROPERTY);

    //Delete any new row created when initializing this provider.
    Row autoCreatedRow = (Row)context.getProperty("http://xmlns.oracle.com/uix/bc4j", _AUTO_CREATED_ROW_KEY);
    // Read while this provider's entry is still pushed; its pop comes last, after the row is
    // handled.
    if (autoCreatedRow != null)
    {
      // The iterator is read again from the context, so it must be the same one that was in scope
      // during init.
      RowSetIterator rowSetIterator =
        (RowSetIterator) context.getProperty("http://xmlns.oracle.com/uix/bc4j", "rowSetIterator");
      // The row is inserted first and then found again by its own key. Only the row that lookup
      // returns is removed, so if nothing is found the inserted row stays.
      rowSetIterator.insertRow(autoCreatedRow);

      //Find the Row.
      Row[] rows = rowSetIterator.findByKey(autoCreatedRow.getKey(), 1);
      Row row = null;
      if ((rows != null) && (rows.length > 0))
        row = rows[0];

      //Remove it.
      if (row != null)
        row.remove();
    }

    RenderingContextUtils.popProperty(
      context,
      "http://xmlns.oracle.com/uix/bc4j",
      _AUTO_CREATED_ROW_KEY,
      _AUTO_CREATED_ROW_LOCAL_PROPETY);
  }

  /**
   * DataProvider interface --
   *
   * Returns the DataObject for the current row.
   */
  public DataObject getDataObject(RenderingContext context, String name, String suffix)
  {
    // Every call returns the same static object; name and suffix are ignored.
    return _CURRENT_ROW_DATA;
  }

  //---------------------------------------------------- Private functions

  private static class UIBindingContext extends BindingContext
  {
    /**
     * Lets the RowDef compute its key from the rendering context by forwarding property reads
     * unchanged.
     */
    public UIBindingContext(RenderingContext context)
    { 
      _context = context;
    }

    public Object getProperty(
      String namespace,
      Object key)
    {
      return _context.getProperty(namespace, key);
    }

    private RenderingContext _context;
  }

  /**
   * Identity-only tokens. Each pop must use the same token as its matching push.
   */
  private static final Object _ATTR_LIST_LOCAL_PROPETY = new Object();
  private static final Object _AUTO_CREATED_ROW_KEY = new Object();
  private static final Object _AUTO_CREATED_ROW_LOCAL_PROPETY = new Object();
  private static final Object _ROW_LOCAL_PROPERTY = new Object();
  private static final Object _ROW_DATA_LOCAL_PROPETY = new Object();

  private static final DataObject _CURRENT_ROW_DATA =
    new RowDataObjectImpl(new ContextPropertyBoundValue("http://xmlns.oracle.com/uix/bc4j", "row"));

}
