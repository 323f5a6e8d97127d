/*
 * Abstract description of one bean property for the bean parser. Subclasses supply the name, the
 * type and the get and set operations. The two parseText methods turn attribute or element text
 * into a value of getPropertyType. The namespaced parseText delegates to the plain one, so
 * overriding the plain one changes conversion for all text, while overriding the namespaced one
 * lets text be treated differently by where it came from.
 */
package oracle.cabo.share.xml.beans;

import oracle.cabo.share.expl.Coercions;
import oracle.cabo.share.xml.ParseContext;

/**
   A property of a bean as the BeanParser sees it: its name and type, how
   to get and set it, and how to parse its value from text.
*/
public abstract class PropertyDef
{
  /**
     Creates a PropertyDef.
  */
  protected PropertyDef()
  {
  }

  /**
     Returns the name of the property.
  */
  public abstract String getName();

  /**
     Returns the type of the property; for an array type, each child
     element gives one entry.
  */
  public abstract Class getPropertyType();

  /**
     Returns the value of the property on the bean, or null if it cannot
     be read.
  */
  public abstract Object getValue(ParseContext parseContext, Object bean);

  /**
     Sets the property on the bean.

     @throws IllegalArgumentException if the value cannot be set
  */
  public abstract void setValue(ParseContext parseContext,
                                Object       bean,
                                Object       value);

  /**
     Converts text to a value of the property's type.

     @throws IllegalArgumentException if the text cannot be converted
  */
  public Object parseText(ParseContext parseContext, String content)
    throws IllegalArgumentException
  {
    // The target type is whatever getPropertyType returns, so a subclass that changes the type
    // also changes the conversion. parseContext must be non-null, because its expression context
    // is read first.
    return Coercions.coerce(parseContext.getExpressionContext(),
                            content,
                            getPropertyType());
  }

  /**
     Converts text found in the given namespace, that of an attribute or
     of an element, to a value of the property's type; by default the
     namespace does not matter.

     @throws IllegalArgumentException if the text cannot be converted
  */
  public Object parseText(ParseContext parseContext,
                          String       namespace,
                          String       content)
    throws IllegalArgumentException
  {
    // Ignores the namespace; override this so that the same property reads text differently per
    // namespace.
    return parseText(parseContext, content);
  }
}
