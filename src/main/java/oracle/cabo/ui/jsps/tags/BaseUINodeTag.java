package oracle.cabo.ui.jsps.tags;

import java.io.IOException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.TimeZone;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.tagext.Tag;
import javax.servlet.jsp.tagext.TagSupport;

import oracle.bali.share.collection.ArrayMap;
import oracle.bali.share.util.BooleanUtils;
import oracle.bali.share.util.IntegerUtils;
import oracle.bali.share.util.UnhandledException;
import oracle.cabo.share.expl.Coercions;
import oracle.cabo.share.expl.ExplException;
import oracle.cabo.share.expl.ExpressionContext;
import oracle.cabo.share.expl.ExpressionParser;
import oracle.cabo.share.expl.Function;
import oracle.cabo.share.expl.JavaMethod;
import oracle.cabo.share.expl.NSFunctionMapper;
import oracle.cabo.share.expl.PrefixMapper;
import oracle.cabo.share.xml.XMLUtils;
import oracle.cabo.ui.AttributeKey;
import oracle.cabo.ui.MutableUINode;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.data.BoundValue;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DataObjectList;
import oracle.cabo.ui.data.DataSet;
import oracle.cabo.ui.data.bind.DefaultingBoundValue;
import oracle.cabo.ui.expl.UIFunctions;
import oracle.cabo.ui.xml.parse.BoundValueUtils;

// Base tag class for UINodes.
public abstract class BaseUINodeTag extends BaseTag
                                    implements UINodeTag, UINodeEnvelopeTag

{
  // ---------------------------------------------------------------------
  // ---                    Constructor
  // ---------------------------------------------------------------------
  protected BaseUINodeTag()
  {
  }

  // ---------------------------------------------------------------------
  // ---                    Accessors
  // ---------------------------------------------------------------------
  public MutableUINode getUINode()
  { return(_node); }

  /**
   * This is valid only between doStartTag and release, because _node is null outside that span.
   */
  public void addNode(UINode node)
    throws JspException
  {
    ContentsTag.__addNode(_node, node);
  }

  /**
   * The node ID is applied in setProperties during doStartTag. The container must set it before
   * the tag starts.
   */
  public void setNodeID(String id)
  {
    _nodeID = id;
  }

  // ---------------------------------------------------------------------
  // ---                    Methods From Tag
  // ---------------------------------------------------------------------
  public int doStartTag()
  {
    // Create the node
    MutableUINode node = createUINode();

    // Cope with binding
    setProperties(node);

    // Stash the node
    _node = node;
  
    // Expose the node as a page attribute
    _exposeBean(false);

    // The body runs after the node has been created, configured and published, so nested tags can
    // reach it.
    return(TagSupport.EVAL_BODY_INCLUDE);
  }

  public int doEndTag()
    throws JspException
  {
    // Add the node we've written to the parent.  We may not have
    // a parent, in which case the node is rendered
    __handleFinishedNode(getPageContext(), this, _node);

    // Stop exposing the node
    _exposeBean(true);

    return(TagSupport.EVAL_PAGE);
  }

  public void release()
  {
    _node = null;
  }

  // ---------------------------------------------------------------------
  // ---                    Protected methods
  // ---------------------------------------------------------------------
  protected abstract MutableUINode createUINode();

  /**
   * The order is id, node ID, literal values, then bindings. A binding for the same key replaces
   * the literal value set in the first loop.
   */
  protected void setProperties(MutableUINode node)
  {
    // Set the ID
    String id = getId();
    if (id != null)
      node.setID(id);

    // Set the node ID
    String nodeID = _nodeID;
    if (nodeID != null)
      node.setNodeID(nodeID);

    // Set the literal attribute values onto the node
    if (_values != null)
    {
      // _values is flat, with AttributeKeys at even indexes and their values at the next index.
      for(int i = 0; i < _values.length; i += 2)
      {
        node.setAttributeValue((AttributeKey)_values[i], _values[i+1]);
      }
    }

    // See if we have bindings to set into the bean.
    if (_boundValues != null)
    {
      for(int i = 0; i < _boundValues.length; i+=2)
      {
        AttributeKey key = (AttributeKey)_boundValues[i];
        BoundValue bv = (BoundValue)_boundValues[i+1];

        // If the value is also an attribute, then we need to increase
        // the complexity of our lives by making a defaulting BoundValue,
        // so that the attribute value is stored in the bound value.
        Object value = ArrayMap.getByEquality(_values, key);
        // A null literal gives no default, and the binding is set unwrapped.
        if (value != null)
        {
          bv = new DefaultingBoundValue(bv, value);
        }

        node.setAttributeValue(key, bv);
      }
    }
  }

  protected void setAttributeValue(AttributeKey key, Object value)
  {
    _values = ArrayMap.put(_values, key, value);
  }

  protected void setBoundAttributeValue(AttributeKey key, BoundValue bv)
  {
    _boundValues = ArrayMap.put(_boundValues, key, bv);
  }

  protected Object getAttributeValue(AttributeKey key)
  {
    return(ArrayMap.getByIdentity(_values, key));
  }

  protected BoundValue getBoundAttributeValue(AttributeKey key)
  {
    return((BoundValue)ArrayMap.getByIdentity(_boundValues, key));
  }

  /**
   * Return null to skip publishing the node as a page attribute. By default, the node's ID
   * attribute names it.
   */
  protected AttributeKey getExposeBeanWithKey()
  {
    return(UIConstants.ID_ATTR);
  }

  // ---------------------------------------------------------------------
  // Utility methods for parsing

  protected final static  Boolean  parseBoolean(String value)
  { return(BooleanUtils.getBoolean("true".equals(value))); }

  /**
   * Returns null for null, empty or non-numeric text, and for values beyond int range such as
   * "3000000000".
   */
  protected final static  Integer parseInt(String value)
  { 
    try
    {
      return(IntegerUtils.getInteger(Integer.parseInt(value)));
    }
    catch(NumberFormatException e)
    {
    }
    return(null);
  }

  /**
   * Returns null for null, empty, non-numeric or out-of-range text.
   */
  protected final static Long  parseLong(String value)
  {
    try
    {
      long l = Long.parseLong(value);
      return(new Long(l));
    }
    catch (NumberFormatException e)
    {
    }
    return(null);
  }

  /**
   * Only the first character is kept, so "abc" gives 'a'. Null or empty text gives null.
   */
  protected final Character  parseChar(String value)
  {
    if (value == null || value.length() == 0)
      return(null);
    return(new Character(value.charAt(0)));
  }

  /**
   * Null or empty text yields null rather than an empty array.
   */
  protected final static String[]  parseStringArray(String value)
  {
    if ((value == null) || (value.length() == 0))
      return(null);
    return(XMLUtils.parseNameTokens(value));
  }

  /**
   * Returns a Date, or the original String when the text does not parse, so callers must accept
   * either type. Parsing uses the JVM default time zone.
   */
  protected final static Object  parseDate(String value)
  { 
    try
    { 
      synchronized (_ISO_DATE_FORMAT)
      {
        return(_ISO_DATE_FORMAT.parse(value));
      }
    } 
    catch (ParseException e)
    { 
      // value was not a valid date so just return it verbatim
    }
    return(value);
  }

  /**
   * Null or empty text gives no binding.
   */
  protected final static BoundValue parseBoundValue(String value)
  {
    if ((value == null) || (value.length() == 0))
      return(null);
    return(BoundValueUtils.createBoundValue(null, value, null));
  }

  //
  // Helper method to parse attribute values - entry point
  //
  protected final void setAttributeValue(
    AttributeKey        key,
    Class               attrValueClass,
    String              value)
  {
    PageContext pc = getPageContext();
    ExpressionParser parser = PageTag.getExpressionParser(pc);
    try
    {
      Object coercedObject = __parseAttributeValue(getPageContext(),
                                                 key.getAttributeName(),
                                                 attrValueClass,
                                                 value);
      setAttributeValue(key, coercedObject);
    }
    catch (ExplException e)
    {
      // Parse failures become unchecked exceptions that name the attribute.
      throw new UnhandledException(e,
        "Unable to parse binding: " +
        key.getAttributeName());
    }
  }

  protected BoundValue parseBinding(String  attributeName,
                                    Class   expectedReturnType,
                                    String  expression)
  {
    return parseBinding(getPageContext(), attributeName, expectedReturnType, expression);
  }

  /**
   * DataObjectList, DataObject and DataSet are widened to Object before parsing, so the expression
   * language is never asked to produce those types.
   */
  protected static BoundValue parseBinding(PageContext pc,
                                    String  attributeName,
                                    Class   expectedReturnType,
                                    String  expression)
  {
    ExpressionParser parser = PageTag.getExpressionParser(pc);

    // use o/c/ui/data/DataObject instead of EL DataObject
    if ((expectedReturnType == DataObjectList.class) ||
        (expectedReturnType == DataObject.class) ||
        (expectedReturnType == DataSet.class))
        expectedReturnType = Object.class;

    try
    {
      // The "el" parser needs delimiters, so a bare foo.bar is parsed as ${foo.bar}.
      boolean elOldSyntax = parser.getName().equals("el");
      if (elOldSyntax)
      {
        expression = "${" + expression + "}";
      }
      Object value = 
          parser.parseExpression(
              _getExpressionContext(pc), expression, expectedReturnType);
      // A null parse result returns null rather than a binding.
      if (value != null)
      {
        // The parser's result must be a BoundValue; anything else fails this cast.
        return (BoundValue)value;
      }
    }
    catch (ExplException e)
    {
      throw new UnhandledException(e,
        "Unable to parse binding: " +
        attributeName);
    }
    return null;
  }

  /**
   * The page context is ignored, so every page shares one expression context.
   */
  private static ExpressionContext _getExpressionContext(PageContext context)
  {
    return ExpressionContextImpl.sharedInstance();
  }

  //
  // Helper method to parse attribute values - worker
  //
  static Object __parseAttributeValue(
    PageContext      pageContext,
    String           attributeName,
    Class            attrValueClass,
    String           value)
    throws ExplException
  {
    // Applies the same widening of the UIX data types to Object as parseBinding.
    if ((attrValueClass == DataObjectList.class) ||
        (attrValueClass == DataObject.class) ||
        (attrValueClass == DataSet.class))
        attrValueClass = Object.class;

    ExpressionParser parser = PageTag.getExpressionParser(pageContext);

    ExpressionContext context = _getExpressionContext(pageContext);
    
    // Text the parser treats as a binding is returned parsed. It skips the date handling and
    // coercion below.
    if (parser.isBinding(context, "", attributeName, value))
    {
      return parser.parseExpression(context, value, attrValueClass);
    }
  
    //  Might be a date. If so, do a lot of work...
    if (attrValueClass == Date.class)
    {
      // Try and get the RenderingContext so we can get the zone.
      RenderingContext rc =
          RenderingContextTag.__getRenderingContext(pageContext, false);
        
      // Without a RenderingContext, a Date attribute falls through to plain coercion.
      if (rc != null)
      {
        // We have a RenderingContext. Now lets get the zone, which is
        // how it all started...
        TimeZone tz = rc.getLocaleContext().getTimeZone();

        // So, now we need to parse the date. We can do that, but we need
        // to parse it into the correct time zone.
        SimpleDateFormat df =
            new SimpleDateFormat("yyyy-MM-dd");

        // Parsing in the user's zone makes the day start at midnight there, not in the server's
        // zone.
        df.setTimeZone(tz);
        try
        {
          // So now we should be able to parse it. And it should even be
          // parsed into the correct time zone.
          return(df.parse(value));
        }
        catch(ParseException pe)
        {
          // We couldn't parse it. So there's nothing else for us to do,
          // so leave the value as-is
          return(value);
        }
      }
    }
    return Coercions.coerce(context, value, attrValueClass);
  }

  // ---------------------------------------------------------------------
  // ---                    Private methods
  // ---------------------------------------------------------------------
  static void __handleFinishedNode(
    PageContext pageContext,
    Tag         tag,
    UINode      node)
    throws JspException
  {
    // OK, can we locate a parent envelope
    UINodeEnvelopeTag parent =
      TagUtils.getUINodeEnvelopeTag(pageContext, tag);

    // Nested nodes go to the nearest envelope tag. A top-level node is rendered as soon as its end
    // tag runs.
    if (parent != null)
    {
      parent.addNode(node);
    }
    else
    {
      // No parent, so we should just render the node
      RenderingContext rc =
        RenderingContextTag.__getRenderingContext(pageContext, true);

      try
      {
        node.render(rc);
      }
      catch (IOException e)
      {
        // Only the IOException's text is kept in the JspException.
        throw new JspException(e.toString());
      }
    }
  }


  // Inform the world of our existence
  private void _exposeBean(boolean removeIt)
  {
    // Called with false from doStartTag and true from doEndTag, so the page attribute exists only
    // while the tag is open.
    AttributeKey key = getExposeBeanWithKey();
    if (key != null)
    {
      // We will mainly need to obtain the value of a published attribute
      // from the UINode itself. In order to do that, we need a 
      // RenderingContext, which we request
      RenderingContext rc =
        RenderingContextTag.__getRenderingContext(getPageContext(), false);

      UINode node = _node;
      Object o = node.getAttributeValue(rc, key);
      if (o != null)
      {
        // The attribute's string form is the page attribute name; for example, an ID of "main"
        // stores the node under "main".
        String bean = o.toString();
        if (removeIt)
          getPageContext().removeAttribute(bean);
        else
          getPageContext().setAttribute(bean, node);
      }
    }
  }

  /**
   * Exposes each public static method of UIFunctions to expressions by name alone. When names
   * repeat, the method listed last by getDeclaredMethods wins.
   */
  private static final class Functions extends NSFunctionMapper
  {
    public static NSFunctionMapper sharedInstance()
    { return(_sInstance); }

    private Functions()
    {
      super();

      Method[] methods;

      Method   m;

      methods = UIFunctions.class.getDeclaredMethods();

      for (int i = 0; i < methods.length; i++)
      {
        m = methods[i];

        int mod = m.getModifiers();

        if (Modifier.isStatic(mod) && Modifier.isPublic(mod))
          _uiFunctions.put(m.getName(), new JavaMethod(m));
      }
    }

    public Function resolveFunction(
      String namespace,
      String name)
    {
      // Any other namespace, including null, resolves no function.
      if ("http://xmlns.oracle.com/uix/ui".equals(namespace))
        return((Function)_uiFunctions.get(name));

      return(null);
    }

    private final HashMap _uiFunctions = new HashMap(11);

    /**
     * Built when Functions is first initialised. Failure to load UIFunctions surfaces then as an
     * Error.
     */
    private static NSFunctionMapper _sInstance = new Functions();
  }

  /**
   * Shared context in which the prefixes "uix" and "ui" both map to the UIX namespace; every other
   * prefix maps to nothing.
   */
  private static final class ExpressionContextImpl implements ExpressionContext
  {
      public PrefixMapper getPrefixMapper()
      { return(_pmapper); }

      public NSFunctionMapper getFunctionMapper()
      { return(Functions.sharedInstance()); }

      public static ExpressionContext sharedInstance()
      { return(_sInstance); }

      private static ExpressionContext _sInstance = new ExpressionContextImpl();

      private final PrefixMapper      _pmapper = new PrefixMapper()
          {
            public String getNamespaceURI(String prefix)
            {
              if ("uix".equals(prefix) || "ui".equals(prefix))
                return("http://xmlns.oracle.com/uix/ui");        // Common Case

              return(null);
            }
          };
      private final NSFunctionMapper  _fmapper = new Functions();
  }

  /**
   * Used only by parseDate. It parses in the JVM default zone, unlike the per-user zone in
   * __parseAttributeValue.
   */
  private static DateFormat _ISO_DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd");
  
  // ---------------------------------------------------------------------
  // ---                    Instance Data
  // ---------------------------------------------------------------------
  private String        _nodeID;
  private MutableUINode _node;
  private Object[]      _values;
  /**
   * Keys sit at even indexes and BoundValues at the next index, as in _values.
   */
  private Object[]      _boundValues;
}
