package oracle.cabo.data.jbo.ui.data;

import oracle.cabo.data.jbo.def.RowSetDef;
import oracle.cabo.data.jbo.def.RowSetIteratorDef;
import oracle.cabo.data.jbo.ui.JboUIConstants;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.BoundValue;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.bind.ContextPropertyBoundValue;
import oracle.cabo.ui.data.bind.FixedBoundValue;
import oracle.jbo.RowIterator;
import oracle.jbo.RowSet;

/**
 * Provider that resolves a named iterator of the RowSet in scope, applies the def's range size and
 * pushes it with data objects.
 */
public class RowSetIteratorDataProvider extends BaseNamedObjectDataProvider implements JboUIConstants
{
  //------------------------------------------------ DataProvider functions

 /**
  * Called to initialize the data provider
  */
  public void init(
    RenderingContext context)
  {
    RowSetIteratorDef rowSetIteratorDef = null;
    RowIterator rowSetIterator = null;

    RowSetDef rowSetDef =
      (RowSetDef) context.getProperty("http://xmlns.oracle.com/uix/bc4j", "rowSetDef");
    if (rowSetDef == null)
      log(context, "RowSetDef not found");

    RowSet rowSet =
     (RowSet) context.getProperty("http://xmlns.oracle.com/uix/bc4j", "rowSet");
    if (rowSet == null)
      log(context, "No RowSet is in scope.");

    //Get the name of this RowSetIterator
    String name = getName(context);

    //If a RowSetDef and RowSet are in scope
    //  perform appropriate property intialization/validation
    if ((rowSetDef == null) || (rowSet == null))
    {
      //no RowSetDef or RowSet in scope, do nothing right now
    }
    else //rowSetDef != null && rowSet != null
    {
      //If no RowSetIterator name is provided, use the RowSet itself
      // as the iterator.
      if (name == null)
      {
        // The RowSet doubles as its own iterator, and its def as the iterator def.
        rowSetIterator = rowSet;
        rowSetIteratorDef = rowSetDef;
      }
      else
      {
        //Find RowSetIteratorDef
        rowSetIteratorDef = rowSetDef.findRowSetIteratorDef(name);
        if (rowSetIteratorDef == null)
          log(context, "RowSetIteratorDef for " + name + " not found");

        //Find RowSetIterator
        rowSetIterator = rowSet.findRowSetIterator(name);
        // Auto-creation needs the def. With no def, a missing iterator is only logged.
        if ((rowSetIterator == null) && (rowSetIteratorDef != null) && rowSetIteratorDef.isAutoCreate())
        {
          rowSetIterator = rowSet.createRowSetIterator(name);
        }
        if (rowSetIterator == null)
          log(context, "RowSetIterator " + name + " not found");
      }

      if ((rowSetIteratorDef == null) || (rowSetIterator == null))
      {
        //no RowSetIteratorDef or no RowSetIterator, do nothing right now
      }
      else //(rowSetIteratorDef != null) && (rowSetIterator != null)
      {
        //Make a few copies to save on method overhead.
        int newRangeSize = rowSetIteratorDef.getRangeSize();
        // Example with a cap of 30 x 10 = 300: old size 25 becomes 10, while old size -1 or 400
        // becomes 300.
        int oldRangeSize = rowSetIterator.getRangeSize();

        //Display as many rows as possible
        if ((newRangeSize < 0) && (oldRangeSize >= 0))
        {
          // A negative def size asks for all rows. It is applied only if the iterator is not
          // already unbounded, and the start is reset to 0.
          rowSetIterator.setRangeSize(-1);
          rowSetIterator.setRangeStart(0);
        }
        else
          if (
            //a positive range size is requested
            (newRangeSize > 0) &&
            //that differs from the current range size
            (oldRangeSize != newRangeSize))
        {
          // A def size of 0, or one equal to the current size, leaves the range untouched.
          int oldRangeStart = rowSetIterator.getRangeStart();

          //Cap the range size at a multiple of the requested size
          final int MAXIMUM_BLOCK_SIZE = _MAXIMUM_BLOCK_COUNT * newRangeSize;
          if ((oldRangeSize >= 0) && (oldRangeSize < MAXIMUM_BLOCK_SIZE))
          {
            rowSetIterator.setRangeSize(newRangeSize);
          }
          else
          {
            oldRangeSize = MAXIMUM_BLOCK_SIZE;
            rowSetIterator.setRangeSize(oldRangeSize);
          }

          //Restore the range start if changing the size moved it
          if (oldRangeStart != rowSetIterator.getRangeStart())
          {
            // If the start moved, the size reverts to oldRangeSize and the start is restored.
            // oldRangeSize is the prior size, or the cap in the else branch. Example: size 25 with
            // start 40 changed to 10; if the start shifted, it goes back to size 25 at start 40.
            rowSetIterator.setRangeSize(oldRangeSize);
            rowSetIterator.setRangeStart(oldRangeStart);
          }
        }
      }
    }

    //Set local properties
    RenderingContextUtils.pushProperty(
      context,
      "http://xmlns.oracle.com/uix/bc4j",
      "rowSetIteratorDef",
      _ROW_SET_ITERATOR_DEF_LOCAL_PROPERTY,
      rowSetIteratorDef);

    //Set local properties to expose data objects.
    RenderingContextUtils.pushProperty(
      context,
      "http://xmlns.oracle.com/uix/bc4j",
      "rowSetIteratorDefData",
      _ROW_SET_ITERATOR_DEF_DATA_LOCAL_PROPERTY,
      _CURRENT_ROW_SET_ITERATOR_DEF_DATA);

    RenderingContextUtils.pushProperty(
      context,
      "http://xmlns.oracle.com/uix/bc4j",
      "rowSetIterator",
      _ROW_SET_ITERATOR_LOCAL_PROPERTY,
      rowSetIterator);

    //Each provider gets its own data set bound to this iterator.
    BoundValue binding = new FixedBoundValue(rowSetIterator);

    // Unlike the def data, this is a fresh object per init rather than a shared static one.
    RenderingContextUtils.pushProperty(
      context,
      "http://xmlns.oracle.com/uix/bc4j",
      "rowSetIteratorData",
      _ROW_SET_ITERATOR_DATA_LOCAL_PROPERTY,
      new RowSetIteratorDataSetImpl(binding));
  }

  /**
   * Called to cleanup the data provider.  Pops off local properties
   */
  public void cleanup(
    RenderingContext context)
  {
    // Pops run in the reverse order of the pushes in init.
    RenderingContextUtils.popProperty(
      context,
      "http://xmlns.oracle.com/uix/bc4j",
      "rowSetIteratorData",
      _ROW_SET_ITERATOR_DATA_LOCAL_PROPERTY);

    RenderingContextUtils.popProperty(
      context,
      "http://xmlns.oracle.com/uix/bc4j",
      "rowSetIterator",
      _ROW_SET_ITERATOR_LOCAL_PROPERTY);

    RenderingContextUtils.popProperty(
      context,
      "http://xmlns.oracle.com/uix/bc4j",
      "rowSetIteratorDefData",
      _ROW_SET_ITERATOR_DEF_DATA_LOCAL_PROPERTY);
    RenderingContextUtils.popProperty(
      context,
      "http://xmlns.oracle.com/uix/bc4j",
      "rowSetIteratorDef",
      _ROW_SET_ITERATOR_DEF_LOCAL_PROPERTY);
  }

  /**
   * DataProvider interface --
   *
   * Returns the RowSetIterator data currently in scope.
   */
  public DataObject getDataObject(RenderingContext context, String name, String suffix)
  {
    return (DataObject) context.getProperty("http://xmlns.oracle.com/uix/bc4j", "rowSetIteratorData");
  }

  //---------------------------------------------------- Private variables

  private static final Object _ROW_SET_ITERATOR_LOCAL_PROPERTY = new Object();
  private static final Object _ROW_SET_ITERATOR_DATA_LOCAL_PROPERTY = new Object();
  private static final Object _ROW_SET_ITERATOR_DEF_LOCAL_PROPERTY = new Object();
  private static final Object _ROW_SET_ITERATOR_DEF_DATA_LOCAL_PROPERTY = new Object();

  /**
   * Multiplier for the requested range size that gives the largest size set when the old size is
   * unbounded or too large.
   */
  private static final int _MAXIMUM_BLOCK_COUNT = 30;

  private static final DataObject _CURRENT_ROW_SET_ITERATOR_DEF_DATA =
    new RowSetIteratorDefDataObjectImpl(new ContextPropertyBoundValue("http://xmlns.oracle.com/uix/bc4j", "rowSetIteratorDef"));
}
