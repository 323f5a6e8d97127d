/*
 * Serves DataObjects built from the object a BoundValue gives. That value is evaluated anew on
 * every getDataObject call, and no state is kept between calls, so init and cleanup have nothing
 * to do. The namespace is never used. With useLocalName set, the name picks a property, so a name
 * of "address" gives the adapted value of the object's address property.
 */
package oracle.cabo.ui.data.bean;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.BoundValue;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DataProvider;

/**
 * A DataProvider over the object that a BoundValue gives: every name gets
 * that object as a DataObject, or, using the local name, the DataObject of
 * the object's property of that name.
 */
public class BeanDataProvider implements DataProvider
{
  /**
   * Creates a BeanDataProvider over the value.
   */
  public BeanDataProvider(BoundValue value, boolean useLocalName)
  {
    if (value == null)
      throw new IllegalArgumentException();

    _value        = value;
    _useLocalName = useLocalName;
  }

  /**
   * Does nothing.
   */
  public void init(RenderingContext context)
  {
  }

  /**
   * Does nothing.
   */
  public void cleanup(RenderingContext context)
  {
  }

  /**
   * Returns the DataObject of the value, or of its property named by the
   * local name.
   */
  public DataObject getDataObject(
    RenderingContext context,
    String           namespace,
    String           name)
  {
    DataObject data = BeanAdapterUtils.getAdapter(context,
                                                  _value.getValue(context));
    // A null object gives null without any property lookup.
    if (_useLocalName && (data != null))
      data = BeanAdapterUtils.getAdapter(context,
                                         data.selectValue(context, name));

    return data;
  }

  private final BoundValue _value;
  private final boolean    _useLocalName;
}
