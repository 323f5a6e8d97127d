package oracle.cabo.ui.xml.parse;

import java.beans.PropertyDescriptor;
import java.util.HashMap;
import java.util.Map;

import oracle.bali.share.util.UnhandledException;
import oracle.cabo.share.expl.Coercions;
import oracle.cabo.share.expl.ExplException;
import oracle.cabo.share.expl.ExpressionContext;
import oracle.cabo.share.expl.ExpressionParser;
import oracle.cabo.share.xml.ParseContext;
import oracle.cabo.share.xml.XMLUtils;
import oracle.cabo.share.xml.beans.IntrospectionBeanDef;
import oracle.cabo.share.xml.beans.IntrospectionPropertyDef;
import oracle.cabo.share.xml.beans.PropertyDef;
import oracle.cabo.ui.data.BoundValue;
import oracle.cabo.ui.data.bind.DefaultingBoundValue;
import oracle.cabo.ui.data.bind.FixedBoundValue;

import org.xml.sax.Attributes;

/**
 * BeanDef used to parse UINodeTypes.  This represents the introspected
 * PropertyDefs plus any proprietary data-bound bindings.
 *
 */
public class UIBeanDef 
  extends IntrospectionBeanDef
{

  public UIBeanDef(String name)
  {
    super(name);
  }

  public UIBeanDef(String className, String addClassName)
  {
    super(className, addClassName);
  }

   
  /**
   * Handle proprietary "boundAttribute" and bound data elements
   */
  public PropertyDef getElementPropertyDef(
    String namespace, String name, Attributes a)
  {
    // Elements with no namespace are looked up by bare name, which checks the data-bound
    // properties before the introspected ones.
    if ("".equals(namespace))
    {
      return getPropertyDef(name);
    }
    else if (BoundValueUtils.isDataBoundAttribute(namespace))
    {
      // A "boundAttribute" element names its target property in its "name" attribute; without that
      // attribute the element is not treated as a property.
      if (name.equals("boundAttribute"))
      {
        name = a.getValue("name");
        if (name == null)
          return null;
      }
      
      // The bound-property map is filled while properties load, so this must run before the lookup
      // or the map may still be empty.
      loadProperties();
      PropertyDef pd = (PropertyDef) _boundProperties.get(name);
      if (pd == null)
        return null;

      // Wrapping makes the element report BoundValue as its type while getting, setting and
      // parsing still go through the bound definition.
      return new NeedBoundValue(pd);
    }
    else
      return super.getElementPropertyDef(namespace, name, a);
  }


  /**
   * Called during parsing after an element is recognized as a property
   * and can determine whether the class should be a "child" class or an
   * "inline" class.  (Note that at this point the value hasn't been
   * parsed, so the final PropertyDef is not recognized.)
   */
  public boolean isInlineChildProperty(
    String namespace, String localName, PropertyDef elementProperty)
  {
    // A "boundAttribute" element is never inline; every other element is inline only if its
    // property type is an inline type.
    if (BoundValueUtils.isDataBoundAttribute(namespace) &&
        localName.equals("boundAttribute"))
      return false;
    else
      return BaseUINodeType.__isInlineType(elementProperty.getPropertyType());
  }

  
  /**
   * Given a property name, returns an abstract PropertyDef corresponding
   * to the that property.  Used to handle borrowed attributes (and
   * proprietary data-bound data)
   */
  public PropertyDef getPropertyDef(
    String propertyName
    )
  {
    // Loads first so that bound properties take precedence over same-named introspected ones.
    loadProperties();
    // Check for a data-bound attribute first
    PropertyDef o = (PropertyDef) _boundProperties.get(propertyName);
    if (o != null)
      return o;
    
    return super.getPropertyDef(propertyName);
  }
  
  /**
   * Given an XML namespace and local name, returns an abstract PropertyDef
   * for the given attribute.
   * @return the abstract PropertyDef instance, or <code>null</code>
   *         if the XML namespace/local name pair does not represent
   *         a property that might be applied to this object.
   */
  public PropertyDef getPropertyDef(
    String xmlns, 
    String name
    )
  {
    // The namespace is ignored; attributes resolve by local name alone.
    return getPropertyDef(name);
  }

  /**
   * Creates a PropertyDef based on a java.beans.PropertyDescriptor.
   * This method is used to convert standard JavaBeans properties
   * into the parsing model used by this parser.
   */
  protected PropertyDef createPropertyDef(
    PropertyDescriptor p
    )
  {
    String propertyName = p.getName();

    //
    // If the property descriptor corresponds to an 
    // attribute that can be data-bound (like a Binding),
    // return the proxy wrapper for data-bound attributes
    // (We have to distinguish what information comes
    // from the proprietary wrapper and what information
    // comes from the base property def)
    //
    if (propertyName.endsWith(_BINDING_SUFFIX) &&
        BoundValue.class.equals(p.getPropertyType()))
    {
      // Hey, it's a BoundValue, dig a layer deeper!
      propertyName = propertyName.substring(0, 
        propertyName.length() - _BINDING_SUFFIX_LENGTH);
      // For a descriptor named "textBinding", the property name is now "text" (11 - 7 characters).
      // Its base definition may still be null if "text" has not been introspected yet.
      UIPropertyDef propertyDef = new UIPropertyDef(p, propertyName);
      propertyDef.setBaseDef(getPropertyDef(propertyName));
      // Registered before returning so that a plain descriptor of the same name, introspected
      // later, finds this entry and becomes its base definition.
      _boundProperties.put(propertyName, propertyDef);
      return new NeedBoundValue(propertyDef);
    }

    // This branch makes the result independent of descriptor order: a plain property that already
    // has a binding entry fills in that entry's base definition.
    UIPropertyDef propertyDef = (UIPropertyDef)_boundProperties.get(propertyName);
    if (propertyDef != null)
    {
      propertyDef.setBaseDef(super.createPropertyDef(p));
      return propertyDef;
    }
    else
    {
      return super.createPropertyDef(p);
    }
  }

  /**
   * Class which wraps a base PropertyDef in order to handle
   * binding notations.
   */
  private static class NeedBoundValue extends PropertyDef
  {
    public NeedBoundValue(PropertyDef basePropertyDef)
    {
      _base = basePropertyDef;
    }

    public String getName()
    {
      return _base.getName();
    }

    public Object getValue(ParseContext parseContext, Object bean)
    {
      return _base.getValue(parseContext, bean);
    }

    public void setValue(ParseContext parseContext, Object bean, Object object)
    {
      _base.setValue(parseContext, bean, object);
    }

    // Always return BoundValue
    public Class getPropertyType()
    {
      // Always BoundValue, whatever the wrapped definition reports.
      return BoundValue.class;
    }

    public Object parseText(ParseContext parseContext, String content)
      throws IllegalArgumentException
    {
      return _base.parseText(parseContext, content);
    }

    public Object parseText(ParseContext parseContext, String namespace, String content)
      throws IllegalArgumentException
    {
      return _base.parseText(parseContext, namespace, content);
    }

    private final PropertyDef _base;
  }

  
  /**
   * Class which corresponds to bound attributes.  Although this extends
   * IntrospectionPropertyDef, many (but not all) of the methods of this
   * class will pass through or defer to a contained "base" PropertyDef
   * instance.  The only reason to extend IntrospectionProeprtyDef is to
   * reuse the setValue logic to add BoundValues directly to a bean.
   */
  private class UIPropertyDef 
    extends IntrospectionPropertyDef
  {
    public UIPropertyDef(PropertyDescriptor desc, String name)
    {
      super(desc);
      _name = name;
    }

    public String getName()
    {
      return _name;
    }

    /**
     * Reports the plain property's type when one exists; otherwise it reports the binding
     * descriptor's own type.
     */
    public Class getPropertyType()
    {
      if (_baseDef != null)
        return _baseDef.getPropertyType();
      
      return super.getPropertyType();
    }

    public PropertyDef getBaseDef()
    {
      return _baseDef;
    }

    public void setBaseDef(PropertyDef baseDef)
    {
      _baseDef = baseDef;
    }

    public Object parseText(
      ParseContext parseContext, 
      String namespace, 
      String content
      )
    {
      //
      // Parse data from an element with this name in a non-Marlin
      // namespace file
      //

      Class propertyType = Object.class;

      // With no base definition the target type stays Object, so a literal is coerced to Object.
      PropertyDef baseDef = getBaseDef();
      if (baseDef != null)
        propertyType = baseDef.getPropertyType();

      ExpressionParser parser = XMLUtils.getExpressionParser(parseContext);
      ExpressionContext parseExpressionContext = 
          parseContext.getExpressionContext();

      try
      {
        // Binding syntax is parsed as an expression of the target type; anything else is coerced
        // as a literal to that type.
        if (parser.isBinding(parseExpressionContext,
                             namespace,
                             _name,
                             content))
          return parser.parseExpression(parseExpressionContext,
                                        content,
                                        propertyType);
        else
          return Coercions.coerce(parseExpressionContext,
                                  content,
                                  propertyType);
      }
      catch (ExplException exc)
      {
        // The checked parse failure is rethrown unchecked, naming the property and namespace.
        throw new UnhandledException(exc, "Unable to parse binding: " +
          _name + " in namespace " + namespace);
      }
    }
      
    public void setValue(
      ParseContext parseContext, 
      Object bean, 
      Object value
      )
    {
      PropertyDef baseDef = getBaseDef();

      //
      // There are several possible values that this method may be
      // called with: 
      //
      // - A BoundValue from an expression binding
      // - A BoundValue from a data-bound element
      // - An arbitrary value from a literal binding
      //                                                  BEHAVIOR 
      // baseDef?    value is BoundValue  value is Other 
      // -------------------------------------------------------------------------------
      // NO          Store BoundValue     Store FixedBoundValue(value)
      //
      // YES         DefaultingBoundValue Delegate (to coerce and do "correct" thing
      //             (translate an expr   to the base setter)
      //             binding or add an
      //             enclosing binding)
      //
      
      if (baseDef != null)
      {
        // If this is a bound value and we are borrowing the base def, 
        // nest the fixed or expression bound value around the 
        // original value
        if (value instanceof BoundValue)
        {
          BoundValue newBV = (BoundValue) value;
          // The value already held by the plain property becomes the fallback inside a
          // DefaultingBoundValue; a null prior value leaves the bound value unwrapped.
          Object priorValue = baseDef.getValue(parseContext, bean);
          if (priorValue != null)
          {
            newBV = new DefaultingBoundValue(newBV, priorValue);
          }
          // Stored through the binding descriptor's setter, not the plain property's setter.
          super.setValue(parseContext, bean, newBV);
        }
        else // Since we are borrowing the base def, we got a literal value
          {
            // Literals go through the plain property's setter, which expects the plain type.
            baseDef.setValue(parseContext, bean, value);
          }
      }
      else  // We control the underlying value (which is more relaxed in what it
  // accepts, e.g. BoundValues instead of the base type)
      {
        // Without a base definition the binding setter is the only target, so literals are wrapped
        // in a FixedBoundValue to keep every stored value a BoundValue.
        if (value instanceof BoundValue)
          super.setValue(parseContext, bean, value);
        else
          super.setValue(parseContext, bean, new FixedBoundValue(value));
      }
    }

    private PropertyDef _baseDef;
    private String _name;
  }
  

  // Index from property name to property definition for all data-bindable
  // properties
  private Map _boundProperties = new HashMap(5);
  
  // Suffix used for a binding value, which can be set instead
  // of a standard attribute value
  private static final String _BINDING_SUFFIX = "Binding";
  /**
   * 7, the length of "Binding".
   */
  private static final int _BINDING_SUFFIX_LENGTH = _BINDING_SUFFIX.length();
}
