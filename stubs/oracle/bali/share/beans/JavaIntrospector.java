// Stand-in for the maker's shared utility library, not available from a registry:
// bean introspection, handed on to java.beans.Introspector.
package oracle.bali.share.beans;

import java.beans.BeanInfo;
import java.beans.IntrospectionException;
import java.beans.Introspector;

/**
 * Describes the properties, events and methods of JavaBean classes.
 */
public final class JavaIntrospector
{
  /**
   * Returns the BeanInfo of the given class, as java.beans.Introspector builds it.
   */
  public static BeanInfo getBeanInfo(Class beanClass) throws IntrospectionException
  {
    return Introspector.getBeanInfo(beanClass);
  }

  private JavaIntrospector()
  {
  }
}
