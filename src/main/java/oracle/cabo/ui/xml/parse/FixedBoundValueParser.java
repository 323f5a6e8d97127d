/*
 * Builds a FixedBoundValue from a fixed element. The value can come from the "text" attribute,
 * from the element's text content converted to the class named by "javaType", or from a child
 * element parsed by the parser registered for that class. startElement sets up the target class
 * and any initial value. addText and addCompletedChild overwrite _fixed with each later source,
 * and endElement wraps whatever value was set last.
 */
package oracle.cabo.ui.xml.parse;

import oracle.bali.share.util.ClassLoaderUtils;
import oracle.cabo.share.expl.Coercions;
import oracle.cabo.share.xml.BaseNodeParser;
import oracle.cabo.share.xml.NodeParser;
import oracle.cabo.share.xml.ParseContext;
import oracle.cabo.ui.data.bind.ConvertBoundValue;
import oracle.cabo.ui.data.bind.FixedBoundValue;

import org.xml.sax.Attributes;
import org.xml.sax.SAXParseException;

/**
 * Parses a &lt;fixed&gt; element.
 */
class FixedBoundValueParser extends BaseNodeParser
{
  public FixedBoundValueParser()
  {
  }

  @Override
  public void startElement(
    ParseContext context,
    String       namespaceURI,
    String       localName,
    Attributes   atts)
    throws SAXParseException
  {
    String text     = atts.getValue(_TEXT_ATTRIBUTE);
    String javaType = atts.getValue(_JAVA_TYPE_ATTRIBUTE);

    // Giving both attributes only logs a warning. Parsing continues with the text attribute as the
    // initial value and javaType as the target class.
    if (text != null && javaType != null)
      logWarning(context, "Specify only one of text or javaType attributes");

    _fixed = text;
    // String is the default target, so text content stays a string when javaType is absent or
    // names a class that cannot be loaded.
    _class = String.class;

    if (javaType != null)
    {
      try
      {
        // The javaType value is first mapped to a class name by ConvertBoundValue.getClassName and
        // then loaded.
        _class = ClassLoaderUtils.loadClass(ConvertBoundValue.getClassName(javaType));
      }
      catch (ClassNotFoundException nsme)
      {
        logWarning(context,
                   "Unrecognised type: " + javaType);
      }
    }
  }

  @Override
  public void addText(
    ParseContext context,
    char[]       buffer,
    int          start,
    int          length)
  {
    // The text is converted to the target class using the parse's expression context, and the
    // result replaces any value from the text attribute.
    _fixed = Coercions.coerce(context.getExpressionContext(), 
                              new String(buffer, start, length), _class);
  }

  @Override
  public NodeParser startChildElement(
    ParseContext context,
    String       namespaceURI,
    String       qname,
    Attributes   atts)
    throws SAXParseException
  {
    if (_class == null) {
        return BaseNodeParser.getIgnoreParser();
    } else {
        // Use the parser registered for the value's type
        return context.getParser(_class, namespaceURI, qname);
    }
  }
    
  @Override
  public void addCompletedChild(
    ParseContext context,
    String       namespaceURI,
    String       localName,
    Object       child)
    throws SAXParseException
  {
    // A completed child replaces any value from the attribute or text content.
    _fixed = child;
  }

  @Override
  public Object endElement(ParseContext context,
                           String       namespaceURI,
                           String       localName)
    throws SAXParseException
  {
    // With no value from any source, a warning is logged and no bound value is produced.
    if (_fixed != null)
      return new FixedBoundValue(_fixed);

    logWarning(context, "No fixed value specified");
    return null;
  }

  private Object _fixed;
  private Class  _class;

  private static final String _TEXT_ATTRIBUTE = "text";
  private static final String _JAVA_TYPE_ATTRIBUTE = "javaType";
}
