package oracle.cabo.servlet.xml.parse;

import oracle.cabo.servlet.event.GoEventHandler;
import oracle.cabo.share.xml.BaseNodeParser;
import oracle.cabo.share.xml.NodeParser;
import oracle.cabo.share.xml.ParseContext;
import oracle.cabo.share.xml.beans.BeanParser;
import oracle.cabo.share.xml.beans.IntrospectionBeanDef;

import org.xml.sax.Attributes;

/**
 * BeanParser for GoEventHandler.  Provides custom handling for uix:property
 * tags
 */
public class GoEventHandlerParser extends BeanParser
{
  public GoEventHandlerParser()
  {
    super(_sBeanDef);
  }



  //
  // NodeParser implementation
  //

  public NodeParser startChildElement(
    ParseContext context,
    String       namespace,
    String       localName,
    Attributes   attrs)
  {
    // A non-null _propertyName means a uix:property is open. That element is parsed by this
    // object, so its children and text come back here.
    if (_propertyName == null)
    {
      // If this isn't a uix:property element, call super
      NodeParser subParser =
        super.startChildElement(context, namespace, localName, attrs);

      // If super returned a value, we'll just use it!
      if (subParser != null)
        return subParser;

      // Only uix:property is valid!
      if (!namespace.equals("http://xmlns.oracle.com/uix/controller") ||
          !localName.equals("property"))
      {
        // Any child that the bean parser rejects and that is not uix:property is refused.
        return null;
      }
      // Okay, we know we're a uix:property.  Our parser is "this"
      NodeParser parser = this;

      // Grab the property name
      _propertyName = getRequiredAttribute(context, attrs, "name");
      // Without a name, the property's content goes to the ignore parser. _propertyName stays
      // null, so the next child starts afresh.
      if (_propertyName == null)
      {
        // We don't know what to do without a name!
        parser = BaseNodeParser.getIgnoreParser();
      }
      else
      {
        // Use a value attribute, if it exists!
        String value = attrs.getValue("value");
        if (value != null)
        {
          // Add the value, and we're done!
          _getEventHandler().addProperty(_propertyName, value);
          // The value attribute wins, and marking the property finished makes any later text,
          // parameter or selection be ignored.
          _propertyFinished = true;
        }
        else
        {
          // The value must still come from a parameter, a selection or the text content.
          _propertyFinished = false;
        }
      }

      // Return the parser that we chose
      return parser;
    }
    //
    // We have a property name.  If we haven't finished yet, maybe this
    // tag contains more information.
    //
    else if (!_propertyFinished)
    {
      // Parameters and selections are also valid
      if (namespace.equals("http://xmlns.oracle.com/uix/controller"))
      {
        if ("parameter".equals(localName))
        {
          String parameterName = getRequiredAttribute(context, attrs, "name");
          if (parameterName != null)
          {
            _getEventHandler().addParameterProperty(_propertyName, parameterName);
          }
          // The property counts as finished even when the name is missing, so only the first
          // parameter or selection is considered.
          _propertyFinished = true;
          return this;
        }
        else if ("selection".equals(localName))
        {
          String selectionName = getRequiredAttribute(context, attrs, "name");
          String key = getRequiredAttribute(context, attrs, "key");
          if ((selectionName != null) && (key != null))
          {
            _getEventHandler().addSelectionProperty(_propertyName,
                                              selectionName,
                                              key);
          }
          _propertyFinished = true;
          return this;
        }
      }
    }

    // Give up!
    return null;
  }


  public void endChildElement(
    ParseContext context,
    String       namespace,
    String       localName)
  {
    if (namespace.equals("http://xmlns.oracle.com/uix/controller") &&
        localName.equals("property"))
    {
      if (_currentText != null)
      {
        // Text content is used only when nothing else supplied the value. The text is cleared
        // either way.
        if (_propertyName != null && !_propertyFinished)
          _getEventHandler().addProperty(_propertyName, _currentText);
        _currentText = null;
      }

      // And then reset the property name
      _propertyName = null;
    }
  }


  public void addText(ParseContext context, char[] data, int start, int length)
  {
    // Text outside an open uix:property is not part of any value.
    if (_propertyName == null)
      return;

    String text = new String(data, start, length);

    // SAX may split content into several chunks, so chunks are joined until the property ends,
    // including any whitespace around child elements.
    if (_currentText == null)
    {
      _currentText = text;
    }
    else
    {
      _currentText = _currentText + text;
    }
  }
  
  //
  // Implementation methods
  //
  
  private GoEventHandler _getEventHandler()
  {
    // The bean built from _sBeanDef is always a GoEventHandler.
    return (GoEventHandler) getBean();  
  }
  

  //
  // Member variables
  //



  /**
   * The current property value
   */
  private String _currentText;

  /**
   * The property name we're using
   */
  private String _propertyName;
  /**
   * True once the open property's value has been set, by any source.
   */
  private boolean _propertyFinished;

  static private final IntrospectionBeanDef _sBeanDef =
    new IntrospectionBeanDef("oracle.cabo.servlet.event.GoEventHandler");
}
