/*
 * Extends the attribute definition lookup to a concrete attribute of the attribute list (often a
 * row) in scope. init lets the superclass push the definition and its data object, reads them back
 * from the context, and pushes a data object that answers "value" and "updateable" itself and
 * passes other keys to the definition's data object. cleanup pops its own entry before the
 * superclass pops its entries, keeping nesting order.
 */
package oracle.cabo.data.jbo.ui.data;

import oracle.cabo.data.jbo.ui.JboUIConstants;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DataObject;
import oracle.jbo.AttributeDef;
import oracle.jbo.AttributeList;
import oracle.jbo.Row;

/**
 * Provider that looks up a named attribute of the attribute list in scope:
 * besides what AttrDefDataProvider pushes, it pushes a data object over the
 * attribute's value from init until cleanup.
 */
public class AttrDataProvider extends AttrDefDataProvider
{
  /**
   * Pushes the attribute definition, then the data object over the attribute
   * of the attribute list in scope.
   */
  public void init(RenderingContext context)
  {
    // The superclass must run first: the definition and its data object read below exist only
    // after it has pushed them.
    super.init(context);

    AttributeList attrList = (AttributeList)
      context.getProperty(BC4J_NAMESPACE, ATTR_LIST_PROPERTY);
    if (attrList == null)
      log(context, "No attribute list is in scope.");

    // Reading the definition back from the context picks up exactly what the superclass pushed,
    // including null when it was not found.
    AttributeDef attrDef = (AttributeDef)
      context.getProperty(BC4J_NAMESPACE, ATTR_DEF_PROPERTY);
    DataObject attrDefData = (DataObject)
      context.getProperty(BC4J_NAMESPACE, ATTR_DEF_DATA_PROPERTY);

    // Pushed even when the list or definition is null, so cleanup always has a saved value to
    // restore.
    RenderingContextUtils.pushProperty(
      context, BC4J_NAMESPACE, ATTR_DATA_PROPERTY, _ATTR_DATA_LOCAL_PROPERTY,
      new AttrDataObjectImpl(attrList, attrDef, attrDefData));
  }

  /**
   * Pops the data object over the attribute, then what AttrDefDataProvider
   * pushed.
   */
  public void cleanup(RenderingContext context)
  {
    // This entry came last in init, so it is popped first, before the superclass pops the three
    // earlier entries.
    RenderingContextUtils.popProperty(context, BC4J_NAMESPACE, ATTR_DATA_PROPERTY,
                                      _ATTR_DATA_LOCAL_PROPERTY);
    super.cleanup(context);
  }

  /**
   * Returns the data object over the attribute in scope, whatever the
   * namespace and name.
   */
  public DataObject getDataObject(RenderingContext context, String namespace, String name)
  {
    return (DataObject)context.getProperty(BC4J_NAMESPACE, ATTR_DATA_PROPERTY);
  }

  /**
   * The attribute's "value" and whether it is "updateable"; other keys are
   * those of its definition.
   */
  private static class AttrDataObjectImpl implements DataObject, JboUIConstants
  {
    /**
     * Creates a data object over the attribute of the list.
     */
    public AttrDataObjectImpl(
      AttributeList attrList,
      AttributeDef  attrDef,
      DataObject    attrDefData)
    {
      _attrList = attrList;
      _attrDef = attrDef;
      _attrDefData = attrDefData;
    }

    /**
     * Returns the value the key selects from the attribute.
     */
    public Object selectValue(RenderingContext context, Object key)
    {
      // Without a definition there is no index, so every key, including definition keys, gives
      // null.
      if (_attrDef == null)
        return null;

      if (VALUE_KEY.equals(key))
        return (_attrList != null) ? _attrList.getAttribute(_attrDef.getIndex()) : null;

      if (UPDATEABLE_KEY.equals(key))
      {
        // A Row answers updateability per attribute; any other non-null list is treated as always
        // updateable, and no list as not updateable.
        if (_attrList instanceof Row)
          return ((Row)_attrList).isAttributeUpdateable(_attrDef.getIndex())
                   ? Boolean.TRUE : Boolean.FALSE;
        return (_attrList != null) ? Boolean.TRUE : Boolean.FALSE;
      }

      // The superclass always pushes a data object here, so this delegate is non-null when the
      // class is used through AttrDataProvider.
      return _attrDefData.selectValue(context, key);
    }

    private final AttributeList _attrList;
    private final AttributeDef  _attrDef;
    private final DataObject    _attrDefData;
  }

  private static final Object _ATTR_DATA_LOCAL_PROPERTY = new Object();
}
