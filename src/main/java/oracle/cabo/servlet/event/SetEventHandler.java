/*
 * Writes one property of a data object when an event is handled. The target, property name and
 * value are each stored as a base-class attribute under a fixed key, and each can be set as a
 * fixed value or as a binding. doHandleEvent resolves all three against the context and adapts the
 * target into a DataObject. It updates the property only when the adapter is a MutableDataObject
 * and otherwise throws IllegalArgumentException.
 */
package oracle.cabo.servlet.event;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.BoundValue;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.MutableDataObject;
import oracle.cabo.ui.data.bean.BeanAdapterUtils;

/**
 * Sets a specified data object property.
 */
public class SetEventHandler 
  extends AbstractDataEventHandler
{ 
  /**
   * Always returns null as its EventResult; its only effect is the property update.
   */
  public EventResult doHandleEvent(BajaContext   context,
                                   Page          page,
                                   PageEvent     event)
    throws Throwable
  {
    RenderingContext rc     = getRenderingContext(context);
    // The resolved target goes through BeanAdapterUtils to get a DataObject. If the result is
    // null, the error below reports its class as null.
    DataObject       target = BeanAdapterUtils.getAdapter(rc, getTarget(context));
    // All three attributes are resolved through the context, so bindings are evaluated freshly for
    // each event.
    String           prop   = getProperty(context);
    Object           value  = getValue(context);
    
    if (target instanceof MutableDataObject)
    {
      ((MutableDataObject)target).updateValue(rc, prop, value);
    }
    else
    {
      // The message names the adapter's class, which helps identify which target could not be
      // updated.
      throw new IllegalArgumentException("Target is not a MutableDataObject: " +
                                         ((target != null) ? target.getClass() : null));
    }
    return null;
  }
  
  
  /**
   * The context-free getters read the same attribute keys as the context-taking ones below.
   * doHandleEvent uses only the context-taking ones.
   */
  public final Object getTarget()
  {
    return getAttributeValue(_TARGET_ATTRIBUTE);
  }
  
  public final void setTarget(
    Object target)
  {
    setAttributeValue(_TARGET_ATTRIBUTE, target);
  }
  
  public final void setTargetBinding(
    BoundValue target)
  {
    // Stores the binding under the same key as setTarget, so the later of the two calls decides
    // the target.
    setAttributeBinding(_TARGET_ATTRIBUTE, target);
  }
  
  
  public final String getProperty()
  {
    // A non-String fixed property value fails this cast.
    return (String)getAttributeValue(_PROPERTY_ATTRIBUTE);
  }
  
  public final void setProperty(
    String property)
  {
    setAttributeValue(_PROPERTY_ATTRIBUTE, property);
  }
  
  public final void setPropertyBinding(
    BoundValue property)
  {
    setAttributeBinding(_PROPERTY_ATTRIBUTE, property);
  }
  
  
  public final Object getValue()
  {
    return getAttributeValue(_VALUE_ATTRIBUTE);
  }
  
  public final void setValue(
    Object value)
  {
    setAttributeValue(_VALUE_ATTRIBUTE, value);
  }
  
  public final void setValueBinding(
    BoundValue value)
  {
    setAttributeBinding(_VALUE_ATTRIBUTE, value);
  }
  
  
  /**
   * Final, while getProperty and getValue below can be overridden by subclasses to supply the
   * property name or value differently.
   */
  protected final Object getTarget(
    BajaContext context)
  {
    return getAttributeValue(context, _TARGET_ATTRIBUTE);
  }

  protected String getProperty(
    BajaContext context)
  {
    return (String)getAttributeValue(context, _PROPERTY_ATTRIBUTE);
  }
  
  protected Object getValue(
    BajaContext context)
  {
    return getAttributeValue(context, _VALUE_ATTRIBUTE);
  }
  
  
  /** Reference to the object that will be set. Must be or resolve to DataObject
   */
  private static final String _TARGET_ATTRIBUTE = "target";
  
  /** Name of the property to be set. May be a string or a bound value.
   */
  private static final String _PROPERTY_ATTRIBUTE = "property";
  
  /** Value to update the property with. Any arbitrary object.
   */
  private static final String _VALUE_ATTRIBUTE = "value";
}
