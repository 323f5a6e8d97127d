/*
 * Turns XML attribute text into BoundValue objects for the UIX parser. Attribute values are looked
 * up in three namespaces in a fixed order and parsed with the data expression parser.
 * getAttributeWithDataBindings chooses between that path and the parse context's own expression
 * parser. createBoundValue(ParseContext, Attributes) chains source, select and default into one
 * value, and convertBoundValue wraps a result so it yields a requested type. Parse errors are
 * logged, not thrown.
 */
package oracle.cabo.ui.xml.parse;

import java.awt.Color;
import java.util.Date;

import oracle.cabo.share.expl.ExplException;
import oracle.cabo.share.expl.ExpressionContext;
import oracle.cabo.share.expl.ExpressionParser;
import oracle.cabo.share.xml.ParseContext;
import oracle.cabo.share.xml.ParseErrorUtils;
import oracle.cabo.share.xml.XMLUtils;
import oracle.cabo.ui.data.BoundValue;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DataObjectList;
import oracle.cabo.ui.data.DataSet;
import oracle.cabo.ui.data.bind.ConvertBoundValue;
import oracle.cabo.ui.data.bind.DefaultingBoundValue;
import oracle.cabo.ui.data.bind.FixedBoundValue;
import oracle.cabo.ui.data.bind.NestedBoundValue;
import oracle.cabo.ui.data.bind.ToBooleanBoundValue;
import oracle.cabo.ui.data.bind.ToCharacterBoundValue;
import oracle.cabo.ui.data.bind.ToColorBoundValue;
import oracle.cabo.ui.data.bind.ToIntegerBoundValue;
import oracle.cabo.ui.expl.DataExpressionParser;

import org.xml.sax.Attributes;

/**
 * <p>Utilities associated with parsing binding-specific
 * information.
 */
public class BoundValueUtils
{
  /**
   * A null uri gives false, because equals is called on the constant strings.
   */
  static public boolean isDataBoundAttribute(String uri)
  {
    return "http://xmlns.oracle.com/uix/ui".equals(uri) ||
           "http://bali.us.oracle.com/cabo/marlin".equals(uri) ||
           "http://xmlns.oracle.com/cabo/marlin".equals(uri);
  }

  static public void warnOfUnsupportedDataBoundAttribute(
    ParseContext pCtx,
    Attributes   atts,
    String       name
    )
  {
    // Only the namespaced forms of the attribute are checked; a plain unqualified attribute with
    // this name is not reported.
    if (getDataBoundAttribute(atts, name) != null)
    {
      ParseErrorUtils.log(pCtx, 
                          "Attribute \"" + name + "\" cannot be databound",
                          null, 
                          1);
    }
  }
  
  static public String getDataBoundAttribute(
    Attributes   atts, 
    String       name
    )
  {
    // The first non-null value wins, so if the same name appears in two of these namespaces, the
    // earlier namespace takes precedence.
    String value = atts.getValue("http://xmlns.oracle.com/uix/ui", name);
    
    if (value == null)
    {
      value = atts.getValue("http://bali.us.oracle.com/cabo/marlin", name);
    }
    
    if (value == null)
    {
      value = atts.getValue("http://xmlns.oracle.com/cabo/marlin", name);
    }
    
    return value;
  }

  static public BoundValue createBoundValue(
    ParseContext pCtx, 
    String       value, 
    Object       defaultValue
    )
  {
    // A null expression yields null without logging, so callers can pass the result of
    // getDataBoundAttribute straight in.
    if (value != null)
    {
      try
      {
        BoundValue boundValue = (BoundValue)DataExpressionParser.sharedInstance()
                                .parseExpression(pCtx.getExpressionContext(), 
                                value, 
                                Object.class);
        
        // With no default, the raw parsed value is returned unwrapped.
        if (defaultValue != null)
        {
          boundValue = new DefaultingBoundValue(
            boundValue, 
            defaultValue
            );
        }
  
        return boundValue;
      }
      catch (ExplException e)
      {
        // The error is logged, and control falls through to return null.
        ParseErrorUtils.log(pCtx, null, e, 0);
      }
    }
    
    return null;
  }
  
  static public Object getAttributeWithDataBindings(
    ParseContext pCtx, 
    Attributes   atts, 
    String       name
    )
  {
    // A missing attribute gives index -1, and SAX getValue then returns null rather than throwing.
    int    index = atts.getIndex(name);
    String value = atts.getValue(index);
    
    ExpressionParser parser = XMLUtils.getExpressionParser(pCtx);

    // With the data parser, the namespaced attribute holds the expression and the plain attribute
    // is its default; for example, source="a" alongside a namespaced source expression gives a
    // bound value that falls back to "a".
    boolean isData = "data".equals(parser.getName()); 
    
    if (isData)
    {
      BoundValue boundValue = createBoundValue(
        pCtx, 
        getDataBoundAttribute(atts, name), 
        value
        );
      
      // Null means there was no namespaced expression or it failed to parse, so the plain text is
      // returned instead.
      if (boundValue != null)
      {
        return boundValue;
      }
    }
    else
    {
      // Check whether the value is a binding expression
      ExpressionContext ec = pCtx.getExpressionContext();
      
      if(parser.isBinding(ec, atts.getURI(index), name, value))
      {
        try
        {
          return parser.parseExpression(ec, 
                                        value,  
                                        Object.class);
        }
        catch(ExplException e)
        {
          ParseErrorUtils.log(pCtx, null, e, 0);
          // A bad expression becomes a fixed null value, so the unparsed text is not used as a
          // literal.
          return FixedBoundValue.NULL_VALUE;
        }
      }
    }
    
    return value;
  }
  
  static public BoundValue createBoundValue(ParseContext pCtx, Attributes atts)
  {
    
    // Create the source.
    Object sourceObject = getAttributeWithDataBindings(pCtx, atts, "source");
    
    // Make sure that we always have a bound value.
    if (!(sourceObject instanceof BoundValue))
    {
      // A plain or missing source becomes a "@" expression; for example, source="name" gives
      // "@name", and no source gives "@".
      sourceObject = createBoundValue(
        pCtx, 
        "@" + (sourceObject != null ? (String)sourceObject : ""), 
        null);
    }
    
    BoundValue b = (BoundValue)sourceObject;

    // Add on the selection
    Object select = getAttributeWithDataBindings(pCtx, atts, "select");
    
    if (select != null)
    {
      // Select is applied to the source's result, so the chain is source, then select, then
      // default.
      b = new NestedBoundValue(select, b);
    }

    // Add on the defaulting.
    Object defaultValue = getAttributeWithDataBindings(pCtx, atts, "default");
    
    if (defaultValue != null)
    {
      // Default wraps last, so it covers a missing result from either source or select.
      b = new DefaultingBoundValue(b, defaultValue);
    }
    
    return b;
  }
  
  static public BoundValue convertBoundValue(BoundValue b, Class desireClass)
  {
    // Four types get dedicated wrappers, the listed types pass through unchanged, and any other
    // class gets a generic ConvertBoundValue.
    if (desireClass == Boolean.class)
      return new ToBooleanBoundValue(b);
    else if (desireClass == Integer.class)
      return new ToIntegerBoundValue(b);
    else if (desireClass == Character.class)
      return new ToCharacterBoundValue(b);
    else if (desireClass == Color.class)
      return new ToColorBoundValue(b);
    else if ( (desireClass != Object.class) &&
              (desireClass != String.class) && 
              (desireClass != Date.class) &&
              (desireClass != DataObject.class) &&
              (desireClass != DataObjectList.class) &&
              (desireClass != DataSet.class) )
    {
      return new ConvertBoundValue(b, desireClass);
    }
    
    return b;
  }
  
  // ---------------------------------------------------------------------------
  // PRIVATE CONSTRUCTOR
  // ---------------------------------------------------------------------------
  private BoundValueUtils()
  {
  }
}
