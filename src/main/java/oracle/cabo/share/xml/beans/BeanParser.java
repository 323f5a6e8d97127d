/*
 * Builds one bean from one element through the SAX-style callbacks of BaseNodeParser, relying on
 * their order: startElement, then child and text callbacks, then endElement. Property wrapper
 * elements are handled by this same parser, which returns itself for them. The _current* fields
 * track the open wrapper, and _childProperty records which property the child element being parsed
 * will feed. addCompletedChild uses it to route the returned value. Entries of array properties
 * collect in _arrays in document order and become arrays only in endElement. Failures are logged
 * as warnings and parsing continues.
 */
package oracle.cabo.share.xml.beans;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.List;

import oracle.cabo.share.xml.BaseNodeParser;
import oracle.cabo.share.xml.NodeParser;
import oracle.cabo.share.xml.ParseContext;

import org.xml.sax.Attributes;
import org.xml.sax.SAXParseException;

/**
   Parses an element into a bean that its BeanDef creates.  Attributes set
   the properties they name.  A child element that names a property either
   is the value itself ("inline", parsed as the property's type) or holds
   it as text or child elements parsed as the property's type.  Other
   child elements, and the element's text, go to the default property.
   Array properties collect one entry per value.
*/
public class BeanParser extends BaseNodeParser
{
  /**
     Creates a parser for beans of the given BeanDef.
  */
  public BeanParser(BeanDef beanDef)
  {
    // Fails at construction, because every callback depends on the BeanDef.
    if (beanDef == null)
      throw new NullPointerException();

    _beanDef = beanDef;
  }

  /**
     Creates the bean and sets the properties its attributes name; plain
     attributes are set before namespaced ones.
  */
  public void startElement(ParseContext context,
                           String       namespace,
                           String       name,
                           Attributes   attributes) throws SAXParseException
  {
    try
    {
      // If creation fails, _bean stays null. Attributes and children are still parsed, but
      // _setValue drops every value and endElement returns null.
      _bean = _beanDef.createBean();
    }
    catch (Exception e)
    {
      logError(context, "Could not create the bean for <" + name + ">", e);
    }

    int length = attributes.getLength();
    for (int i = 0; i < length; i++)
    {
      // Plain attributes go first; namespaced ones are set afterwards and so may overwrite the
      // same property.
      if ("".equals(attributes.getURI(i)))
        _setAttribute(context, attributes, i);
    }

    for (int i = 0; i < length; i++)
    {
      String attributeNamespace = attributes.getURI(i);
      // attributes of extensions are theirs to handle
      if (!"".equals(attributeNamespace) &&
          (context.getExtension(attributeNamespace) == null))
        _setAttribute(context, attributes, i);
    }
  }

  /**
     Returns the parser of a child element: for a property element that
     holds its value, this parser; otherwise a parser for the property's
     type, or null if the element names no property and there is no
     default property.
  */
  public NodeParser startChildElement(ParseContext context,
                                      String       namespace,
                                      String       name,
                                      Attributes   attributes)
  {
    // Inside a property element, each child element is a value of it
    if (_currentProperty != null)
    {
      // Each child of an open wrapper is parsed as the property's value type. Text keeps
      // collecting, but endChildElement ignores it once a child has given a value.
      _childProperty = _currentProperty;
      return _getValueParser(context, _currentProperty, namespace, name);
    }

    PropertyDef property =
      _beanDef.getElementPropertyDef(namespace, name, attributes);
    if (property != null)
    {
      // An inline element is itself parsed by the parser for the property's value type.
      if (_beanDef.isInlineChildProperty(namespace, name, property))
      {
        _childProperty = property;
        return _getValueParser(context, property, namespace, name);
      }

      // Returning this sends the wrapper's text and children back here. _currentHasValue is reset
      // so the wrapper's text counts only if no child value arrives.
      _currentProperty = property;
      _currentNamespace = namespace;
      _currentText = null;
      _currentHasValue = false;
      return this;
    }

    // Elements that name no property fall to the default property, parsed as its value type.
    PropertyDef defaultProperty = _beanDef.getDefaultPropertyDef();
    if (defaultProperty != null)
    {
      _childProperty = defaultProperty;
      return _getValueParser(context, defaultProperty, namespace, name);
    }

    return null;
  }

  /**
     Gives the value of a child element to its property.
  */
  public void addCompletedChild(ParseContext context,
                                String       namespace,
                                String       name,
                                Object       child)
  {
    // Cleared before use, so a property left over from one child can never catch a later child's
    // value.
    PropertyDef property = _childProperty;
    _childProperty = null;
    if ((property == null) || (child == null))
      return;

    // This marks the open wrapper as having a child value, so endChildElement will not also parse
    // its text.
    if (property == _currentProperty)
      _currentHasValue = true;

    _addValue(context, property, child);
  }

  /**
     Ends a property element; text it held without child elements is
     parsed as the property's value.
  */
  public void endChildElement(ParseContext context,
                              String       namespace,
                              String       name)
  {
    // Values are read, then the fields are cleared, so later children are back at bean level. For
    // example, <p>5</p> ends with text "5" and no child value, so the value parsed from "5" goes
    // to p.
    PropertyDef property = _currentProperty;
    String text = _currentText;
    String textNamespace = _currentNamespace;
    _currentProperty = null;
    _currentNamespace = null;
    _currentText = null;

    // Wrapper text is passed on untrimmed, unlike the element's own text in endElement.
    if ((property != null) && !_currentHasValue && (text != null))
      _addText(context, property, textNamespace, text);
  }

  /**
     Collects text, for the open property element or for the default
     property.
  */
  public void addText(ParseContext context,
                      char[]       text,
                      int          start,
                      int          length)
  {
    // SAX may split text into several calls, so the chunks are joined.
    String content = new String(text, start, length);
    if (_currentProperty != null)
      _currentText = (_currentText == null) ? content : _currentText + content;
    else
      _text = (_text == null) ? content : _text + content;
  }

  /**
     Sets the collected array properties and the default property's text,
     and returns the bean.
  */
  public Object endElement(ParseContext context,
                           String       namespace,
                           String       name) throws SAXParseException
  {
    // The element's own text is trimmed, and whitespace-only text is ignored. If the default
    // property already has array entries from child elements, the text is dropped rather than
    // mixed in.
    if (_text != null)
    {
      String text = _text.trim();
      _text = null;
      if (text.length() > 0)
      {
        PropertyDef defaultProperty = _beanDef.getDefaultPropertyDef();
        if (defaultProperty == null)
          logWarning(context, "Ignoring text in <" + name + ">");
        else if ((_arrays == null) || !_arrays.containsKey(defaultProperty))
          _addText(context, defaultProperty, namespace, text);
      }
    }

    if (_arrays != null)
    {
      // Hashtable enumeration order is arbitrary, so array properties are set in no fixed order
      // relative to each other.
      Enumeration properties = _arrays.keys();
      while (properties.hasMoreElements())
      {
        PropertyDef property = (PropertyDef) properties.nextElement();
        List values = (List) _arrays.get(property);
        // Array.newInstance uses the component type. For a primitive component, Array.set unwraps
        // each wrapper and throws IllegalArgumentException on a mismatch.
        Object array = Array.newInstance(
          property.getPropertyType().getComponentType(), values.size());
        for (int i = 0; i < values.size(); i++)
          Array.set(array, i, values.get(i));

        _setValue(context, property, array);
      }

      _arrays = null;
    }

    return _bean;
  }

  /**
     Returns the bean being built.
  */
  protected Object getBean()
  {
    return _bean;
  }

  // Sets the property an attribute names
  private void _setAttribute(ParseContext context,
                             Attributes   attributes,
                             int          index)
  {
    String attributeNamespace = attributes.getURI(index);
    String localName = attributes.getLocalName(index);
    // getLocalName can be empty when the SAX parser is not namespace-aware, so the qualified name
    // is used instead.
    if ((localName == null) || "".equals(localName))
      localName = attributes.getQName(index);

    PropertyDef property = _beanDef.getPropertyDef(attributeNamespace,
                                                   localName);
    if (property == null)
    {
      // Only unknown attributes without a namespace are logged; unknown namespaced ones are
      // skipped silently.
      if ("".equals(attributeNamespace))
        logUnexpectedAttribute(context, attributes.getQName(index));
      return;
    }

    try
    {
      Object value = property.parseText(context,
                                        attributeNamespace,
                                        attributes.getValue(index));
      _setValue(context, property, value);
    }
    catch (RuntimeException e)
    {
      logWarning(context,
                 "Could not set attribute \"" + attributes.getQName(index) +
                 "\" to \"" + attributes.getValue(index) + "\"",
                 e);
    }
  }

  // Returns the parser of an element that gives a value of the property
  private NodeParser _getValueParser(ParseContext context,
                                     PropertyDef  property,
                                     String       namespace,
                                     String       name)
  {
    NodeParser parser =
      context.getParser(_getValueType(property), namespace, name);
    // With no parser for the value type, _childProperty is cleared so nothing is routed to the
    // property.
    if (parser == null)
      _childProperty = null;

    return parser;
  }

  // Parses text and gives the value to the property
  private void _addText(ParseContext context,
                        PropertyDef  property,
                        String       namespace,
                        String       text)
  {
    try
    {
      // A parse failure is logged with the offending text, and building the bean continues.
      _addValue(context,
                property,
                property.parseText(context, namespace, text));
    }
    catch (RuntimeException e)
    {
      logWarning(context,
                 "Could not set \"" + property.getName() + "\" to \"" +
                 text + "\"",
                 e);
    }
  }

  // Collects an entry of an array property, or sets any other property
  private void _addValue(ParseContext context,
                         PropertyDef  property,
                         Object       value)
  {
    Class type = property.getPropertyType();
    // A value that is already an instance of the array type, such as a whole String[], is set
    // directly. Single values are collected instead: for a String[] property, children "a" and "b"
    // become {"a","b"} in endElement.
    if ((type != null) && type.isArray() && !type.isInstance(value))
    {
      if (_arrays == null)
        _arrays = new Hashtable(3);

      List values = (List) _arrays.get(property);
      if (values == null)
      {
        values = new ArrayList();
        _arrays.put(property, values);
      }

      values.add(value);
    }
    else
    {
      _setValue(context, property, value);
    }
  }

  // Sets a property, logging a failure
  private void _setValue(ParseContext context,
                         PropertyDef  property,
                         Object       value)
  {
    // With no bean, every value is dropped silently; the creation failure was already logged.
    if (_bean == null)
      return;

    try
    {
      property.setValue(context, _bean, value);
    }
    catch (RuntimeException e)
    {
      logWarning(context,
                 "Could not set \"" + property.getName() + "\"",
                 e);
    }
  }

  // The type of each value of a property
  private static Class _getValueType(PropertyDef property)
  {
    Class type = property.getPropertyType();
    // Array properties are looked up by their component type, so each child element parses to one
    // entry.
    if ((type != null) && type.isArray())
      return type.getComponentType();

    return type;
  }

  private final BeanDef _beanDef;
  private Object        _bean;

  // The open property element, whose content is its value
  private PropertyDef   _currentProperty;
  /**
   * Namespace of the open wrapper element, passed to parseText along with its text.
   */
  private String        _currentNamespace;
  private String        _currentText;
  /**
   * True once a child element has given the open wrapper a value.
   */
  private boolean       _currentHasValue;

  // The property the child element being parsed gives a value to
  private PropertyDef   _childProperty;

  // Text of the element itself
  private String        _text;

  // PropertyDef -> List of the entries of an array property
  private Hashtable     _arrays;
}
