/*
 * Adapts a JavaBeans PropertyDescriptor to the PropertyDef contract. The name and type come
 * straight from the descriptor, and reads and writes call its read and write methods by
 * reflection. Every reflective failure passes through _invoke, which rethrows it as an
 * IllegalArgumentException naming the property, with the original as its cause. Callers therefore
 * handle a single exception type.
 */
package oracle.cabo.share.xml.beans;

import java.beans.PropertyDescriptor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import oracle.cabo.share.xml.ParseContext;

/**
   A PropertyDef for a JavaBeans property, read and written through the
   methods of its PropertyDescriptor.
*/
public class IntrospectionPropertyDef extends PropertyDef
{
  /**
     Creates a PropertyDef for the property the descriptor describes.
  */
  public IntrospectionPropertyDef(PropertyDescriptor descriptor)
  {
    if (descriptor == null)
      throw new NullPointerException();

    _descriptor = descriptor;
  }

  /**
     Returns the name of the property.
  */
  public String getName()
  {
    return _descriptor.getName();
  }

  /**
     Returns the type of the property.
  */
  public Class getPropertyType()
  {
    return _descriptor.getPropertyType();
  }

  /**
     Returns the value of the property, or null if it has no read method.

     @throws IllegalArgumentException if the read method fails
  */
  public Object getValue(ParseContext parseContext, Object bean)
  {
    Method method = _descriptor.getReadMethod();
    if (method == null)
      return null;

    // A getter takes no arguments, so an empty array is passed.
    return _invoke(method, bean, new Object[0]);
  }

  /**
     Sets the property through its write method.

     @throws IllegalArgumentException if the property cannot be written,
       the value has the wrong type, or the write method fails
  */
  public void setValue(ParseContext parseContext, Object bean, Object value)
  {
    Method method = _descriptor.getWriteMethod();
    // The introspecting BeanDef keeps only writable properties, but a descriptor passed in
    // directly may have no setter.
    if (method == null)
      throw new IllegalArgumentException("Property \"" + getName() +
                                         "\" cannot be set");

    // The setter's return value is discarded.
    _invoke(method, bean, new Object[]{value});
  }

  // Calls a method of the bean; every failure becomes an
  // IllegalArgumentException naming the property
  private Object _invoke(Method method, Object bean, Object[] args)
  {
    try
    {
      return method.invoke(bean, args);
    }
    catch (InvocationTargetException e)
    {
      // Unwraps to the exception the bean's own method threw, so the message and cause show that
      // exception rather than the reflective wrapper.
      Throwable cause = e.getTargetException();
      IllegalArgumentException iae = new IllegalArgumentException(
        "Property \"" + getName() + "\": " + cause);
      // initCause works here because the new exception was built without a cause; it keeps the
      // original stack trace reachable.
      iae.initCause(cause);
      throw iae;
    }
    catch (IllegalAccessException e)
    {
      // Raised when the method is not accessible from this class, for example a public method
      // declared in a non-public class.
      IllegalArgumentException iae = new IllegalArgumentException(
        "Property \"" + getName() + "\": " + e.getMessage());
      iae.initCause(e);
      throw iae;
    }
    catch (IllegalArgumentException e)
    {
      // the value is not of the property's type
      IllegalArgumentException iae = new IllegalArgumentException(
        "Property \"" + getName() + "\" cannot be set to " + args[0]);
      iae.initCause(e);
      throw iae;
    }
  }

  private final PropertyDescriptor _descriptor;
}
