/*
 * Describes a JavaBean named by its class name, and loads both the class and its properties
 * lazily. createBean instantiates the class. getPropertyDef and getDefaultPropertyDef trigger
 * loadProperties, which fills a name-to-PropertyDef table once, through the overridable
 * createPropertyDef. The class and the table are cached in fields guarded by the object's lock. A
 * class that cannot be found or introspected surfaces as IllegalStateException on first use rather
 * than at construction.
 */
package oracle.cabo.share.xml.beans;

import java.beans.BeanInfo;
import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.util.Hashtable;

import oracle.bali.share.util.ClassLoaderUtils;

/**
   A BeanDef for a JavaBean class named by its class name, whose writable
   properties are found by introspection when first needed.
*/
public class IntrospectionBeanDef extends BeanDef
{
  /**
     Creates a BeanDef for the named class.
  */
  public IntrospectionBeanDef(String className)
  {
    this(className, null);
  }

  /**
     Creates a BeanDef for the named class whose named property takes the
     element's text and the child elements that name no property.
  */
  public IntrospectionBeanDef(String className, String defaultPropertyName)
  {
    // Only the class name is required; a null default property name means the bean has no default
    // property.
    if (className == null)
      throw new NullPointerException();

    _className = className;
    _defaultPropertyName = defaultPropertyName;
  }

  /**
     Creates a new instance of the class through its public no-argument
     constructor.
  */
  Object createBean() throws Exception
  {
    // Class.newInstance needs an accessible no-argument constructor, and it passes on whatever the
    // constructor throws, which is why the throws clause is broad.
    return _getBeanClass().newInstance();
  }

  /**
     Returns the PropertyDef of a writable property, or null.
  */
  public PropertyDef getPropertyDef(String name)
  {
    // The table is loaded before the name is checked, so even a null lookup triggers
    // introspection.
    loadProperties();
    if (name == null)
      return null;

    // Only writable properties were stored, so the name of a read-only property also gives null.
    return (PropertyDef) _properties.get(name);
  }

  /**
     Returns the PropertyDef of the default property, or null.
  */
  PropertyDef getDefaultPropertyDef()
  {
    if (_defaultPropertyName == null)
      return null;

    // A default name that matches no writable property gives null, the same as having no default.
    return getPropertyDef(_defaultPropertyName);
  }

  /**
     Creates the PropertyDef for a property found by introspection, or
     returns null to leave the property out.
  */
  protected PropertyDef createPropertyDef(PropertyDescriptor descriptor)
  {
    // Subclasses may override this to wrap or filter definitions. This default never returns null,
    // so every writable property with a type is kept.
    return new IntrospectionPropertyDef(descriptor);
  }

  /**
     Introspects the class on the first call.  Each PropertyDef is stored
     under its property name as soon as it is created, so createPropertyDef
     can look up the properties created before it.

     @throws IllegalStateException if the class cannot be loaded or
       introspected
  */
  protected synchronized void loadProperties()
  {
    // A non-null table means introspection already ran. The method is synchronized so two threads
    // do not both load it.
    if (_properties != null)
      return;

    // The table is assigned before introspection. If introspection then throws, later calls find
    // this empty table and return without trying again.
    _properties = new Hashtable(13);

    PropertyDescriptor[] descriptors;
    try
    {
      // _getBeanClass may throw IllegalStateException here for a class that cannot be loaded; it
      // is not caught and passes straight out.
      BeanInfo info = Introspector.getBeanInfo(_getBeanClass());
      descriptors = info.getPropertyDescriptors();
    }
    catch (IntrospectionException e)
    {
      throw new IllegalStateException("Cannot introspect " + _className +
                                      ": " + e.getMessage());
    }

    for (int i = 0; i < descriptors.length; i++)
    {
      PropertyDescriptor descriptor = descriptors[i];
      // Skips read-only properties and those with no plain type; getPropertyType is null for an
      // IndexedPropertyDescriptor that has only indexed accessors.
      if ((descriptor.getWriteMethod() == null) ||
          (descriptor.getPropertyType() == null))
        continue;

      PropertyDef def = createPropertyDef(descriptor);
      if (def != null)
        _properties.put(descriptor.getName(), def);
    }
  }

  // Loads the class on first use
  private synchronized Class _getBeanClass()
  {
    // The class is loaded once and cached. A failure leaves the field null, so the next call tries
    // again.
    if (_beanClass == null)
    {
      try
      {
        _beanClass = ClassLoaderUtils.loadClass(_className);
      }
      catch (ClassNotFoundException e)
      {
        throw new IllegalStateException("Class " + _className +
                                        " not found");
      }
    }

    return _beanClass;
  }

  private final String _className;
  private final String _defaultPropertyName;
  /**
   * Null until the first successful load.
   */
  private Class        _beanClass;
  // property name -> PropertyDef
  private Hashtable    _properties;
}
