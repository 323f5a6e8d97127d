/*
 * Maps XML names to the PropertyDefs of one kind of bean and creates the bean; BeanParser asks it
 * which property each attribute, child element and piece of text sets. createBean and
 * getDefaultPropertyDef are package-private, so only a subclass in this package can be concrete.
 */
package oracle.cabo.share.xml.beans;

import org.xml.sax.Attributes;

/**
   Describes how a BeanParser builds one kind of bean: how to create it,
   which property each attribute and child element sets, and which
   property takes the child elements that name no property.
*/
public abstract class BeanDef
{
  /**
     Creates a BeanDef.
  */
  protected BeanDef()
  {
  }

  /**
     Creates a new, empty bean.

     @throws Exception if the bean cannot be created
  */
  abstract Object createBean() throws Exception;

  /**
     Returns the PropertyDef of a property, or null if there is none.
  */
  public abstract PropertyDef getPropertyDef(String name);

  /**
     Returns the PropertyDef that an attribute sets, or null.  By default
     only attributes without a namespace set properties, by their name.
  */
  public PropertyDef getPropertyDef(String xmlns, String name)
  {
    // null and "" both mean no namespace. So getPropertyDef(null, "x"), getPropertyDef("", "x")
    // and getPropertyDef("x") all agree.
    if ((xmlns == null) || "".equals(xmlns))
      return getPropertyDef(name);

    // A null result for a namespaced attribute makes BeanParser skip it without logging.
    return null;
  }

  /**
     Returns the PropertyDef that a child element sets, or null if the
     element names no property; by default the property of the element's
     local name.
  */
  public PropertyDef getElementPropertyDef(String     namespace,
                                           String     name,
                                           Attributes attributes)
  {
    // The namespace and attributes are ignored here, so an element named x in any namespace maps
    // to property x.
    return getPropertyDef(name);
  }

  /**
     Returns true if a child element that names a property is itself the
     value ("inline"), parsed as the property's type; false if it holds the
     value as text or child elements.  False by default.
  */
  public boolean isInlineChildProperty(String      namespace,
                                       String      localName,
                                       PropertyDef elementProperty)
  {
    // False makes BeanParser treat a matching element as a wrapper whose text or child elements
    // give the value.
    return false;
  }

  /**
     Returns the PropertyDef that takes the text of the bean's element and
     the child elements that name no property, or null; none by default.
  */
  PropertyDef getDefaultPropertyDef()
  {
    // With null, BeanParser drops child elements that name no property and warns about non-blank
    // text.
    return null;
  }
}
