/*
 * Finds one row by key in the rowSet on the context, or creates a new row when none matches, and
 * exposes it to the chained handlers. The key comes from the key binding, falling back to the
 * fixed key. The row can optionally be made current. It is pushed as both row and attrList around
 * super.handleEventImpl and popped in reverse order afterwards.
 */
package oracle.cabo.data.jbo.servlet.event;

import oracle.cabo.data.jbo.bind.Binding;
import oracle.cabo.data.jbo.bind.BindingContext;
import oracle.cabo.data.jbo.servlet.JboServletConstants;
import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.event.EventResult;
import oracle.cabo.servlet.event.PageEvent;
import oracle.jbo.Key;
import oracle.jbo.Row;
import oracle.jbo.RowIterator;
import oracle.jbo.RowSet;

public class FindRowByKeyEventHandler 
  extends ChainingEventHandler
  implements JboServletConstants
{
  /**
   * Default constructor.
   */
  public FindRowByKeyEventHandler()
  {
    super();
  }
  
  /**
   * Returns true if the found Row should be made the current Row of the
   * RowIterator.
   *
   * @return true if the found Row becomes the current Row.
   */
  public boolean getUsesCurrency()
  {
    return _usesCurrency;
  }
  
  /**
   * Determines whether the found Row should be made the current Row of the
   * RowIterator.
   */
  public void setUsesCurrency(boolean  usesCurrency)
  {
    _usesCurrency  = usesCurrency;
  }
  
  public void setKey(Key key)
  {
    _key = key;
  }
  
  public void setKeyBinding(Binding keyBinding)
  {
    _keyBinding = keyBinding;
  }
  
  protected EventResult handleEventImpl(BajaContext context,
                                        Page        page,
                                        PageEvent   pageEvent)
    throws Throwable
  {
    EventResult result = null; // default

    // The property is cast to RowSet; with no rowSet, no lookup happens, the chained handlers do
    // not run, and the result is null.
    RowIterator rowIterator = 
      (RowSet)context.getProperty("http://xmlns.oracle.com/uix/bc4j", "rowSet");

    if (rowIterator != null)
    {
      // Asks for at most one match; a null or empty result leads to a fresh row from createRow
      // instead.
      Row[] rows = rowIterator.findByKey(getKey(context), 1);
      Row row;
      if ((rows != null) && (rows.length > 0))
        row = rows[0];
      else
        row = rowIterator.createRow();

      if (getUsesCurrency())
        rowIterator.setCurrentRow(row);
        
      BajaContextUtils.pushProperty(context, "http://xmlns.oracle.com/uix/bc4j", "row", row);
      // The same row is also pushed as attrList, so attribute-level handlers read and write this
      // row.
      BajaContextUtils.pushProperty(context, "http://xmlns.oracle.com/uix/bc4j", "attrList", row);

      result = super.handleEventImpl(context, page, pageEvent);

      BajaContextUtils.popProperty(context, "http://xmlns.oracle.com/uix/bc4j", "attrList");
      BajaContextUtils.popProperty(context, "http://xmlns.oracle.com/uix/bc4j", "row");
    }
    
    return result;
  }

  /**
   * Returns the key represented by the value of the key binding.
   */
  protected Key getKey(BajaContext context)
  {
    // The binding's value wins; the fixed key is used when the binding is unset or yields null,
    // and the result may still be null.
    BindingContext bindingContext = 
          (BindingContext)context.getProperty("http://xmlns.oracle.com/uix/bc4j", BindingContext.class);

    Key key = null;
    if (_keyBinding != null)
    {
      // The cast assumes the binding yields a Key; any other type throws ClassCastException.
      key = (Key)_keyBinding.getValue(bindingContext);
    }
    if (key == null)
    {
      key = _key;
    }

    return key;
  }
  
  private Key                   _key;
  private Binding               _keyBinding;
  private boolean               _usesCurrency;
}
