/*
 * Adds view-object keys on top of the row-set data set: viewObject, name and orderByClause come
 * from the resolved view object, and other keys go to the row-set implementation.
 */
package oracle.cabo.data.jbo.ui.data;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.BoundValue;
import oracle.jbo.ViewObject;

public class ViewObjectDataSetImpl extends RowSetDataSetImpl
{
  public ViewObjectDataSetImpl(BoundValue rowSet)
  {
    super(rowSet);
  }

  public Object selectValue(RenderingContext context, Object key)
  {
    ViewObject viewObject = getViewObject(context);
    if (viewObject == null)
      return null;

    if ("viewObject".equals(key))
    {
      return viewObject;
    }
    else if("name".equals(key))
    {
      return viewObject.getName();
    }
    else if ("orderByClause".equals(key))
    {
      return viewObject.getOrderByClause();
    }
    else
    {
      return super.selectValue(context, key);
    }
  }

  protected ViewObject getViewObject(RenderingContext context)
  {
    // Casts the inherited row set, so binding a row set that is not a view object throws
    // ClassCastException here.
    return (ViewObject)getRowSet(context);
  }
}
