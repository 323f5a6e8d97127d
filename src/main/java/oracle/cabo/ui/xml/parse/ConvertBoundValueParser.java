package oracle.cabo.ui.xml.parse;

import oracle.cabo.share.xml.ParseContext;
import oracle.cabo.ui.data.BoundValue;
import oracle.cabo.ui.data.bind.ConvertBoundValue;

import org.xml.sax.Attributes;

/**
 * Parser for the <code>convert</code> operator in the XML data model.
 */
class ConvertBoundValueParser extends GroupingBoundValueParser 
{
  /**
   * The name of the attribute that names the target Java type
   */
  private static final String _JAVA_TYPE_ATTRIBUTE = "javaType";

  private String _javaType;

  public ConvertBoundValueParser()
  {
  }
  
  @Override
  public void startElement(ParseContext ctx, String uri,
                           String localName, Attributes atts)
  {
    // The attribute is read after the superclass handles the element. When it is absent, _javaType
    // becomes null and the conversion falls back to String.
    super.startElement(ctx, uri, localName, atts);
    
    // Lookup the java type attribute
    String javaType = atts.getValue(_JAVA_TYPE_ATTRIBUTE);
    _javaType = javaType;
  }
  
  /**
   * Creates a <code>BoundValue</code> which converts the first child
   * to the type named by the <code>javaType</code> attribute, or to
   * <code>String</code> if none is given.
   */
  @Override
  protected Object createBoundValue(
    ParseContext context,
    String namespace,
    String localName,
    BoundValue[] values)
  {
    // With no children there is nothing to convert, so null is returned without a warning. Extra
    // children are warned about, and only the first is converted.
    if ((values == null) || (values.length == 0)) 
    {
      return null;
    }
    else 
    {
      if (values.length > 1) 
      {
        logWarning(context, 
          "Convert operator has more than one child.");
      }
      
      // The type is passed by name when given. Otherwise String is used.
      return (_javaType != null)? 
        new ConvertBoundValue(values[0], _javaType):
          new ConvertBoundValue(values[0], String.class);
      
    }
  }
}
