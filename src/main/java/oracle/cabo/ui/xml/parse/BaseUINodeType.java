package oracle.cabo.ui.xml.parse;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

import oracle.bali.share.collection.ArrayMap;
import oracle.cabo.servlet.xml.BajaParseContext;
import oracle.cabo.share.expl.Coercions;
import oracle.cabo.share.xml.NodeParser;
import oracle.cabo.share.xml.ParseContext;
import oracle.cabo.share.xml.ParseErrorUtils;
import oracle.cabo.style.Style;
import oracle.cabo.ui.AttributeKey;
import oracle.cabo.ui.BaseMutableUINode;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.collection.AttributeMap;
import oracle.cabo.ui.collection.ContextMap;
import oracle.cabo.ui.collection.UINodeList;
import oracle.cabo.ui.data.BoundValue;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DataObjectList;
import oracle.cabo.ui.data.DataProvider;
import oracle.cabo.ui.data.DataSet;
import oracle.cabo.ui.data.KeyedDataObject;

/**
 * Basic UINodeType that defines rendered and style attrs.
 */
public class BaseUINodeType implements UINodeType
{
  /**
   * Returns the default UINodeType.  The default UINodeType
   * does not support any named elements, but does
   * define rendered and style attributes.<br><br>
   */
  static public UINodeType getDefaultUINodeType()
    { return _DEFAULT_TYPE; }

  /**
   * Creates a BaseUINodeType that can be used as the default node
   * type (see {@link #getDefaultUINodeType}).  The resulting
   * UINodeType defines the rendered, style, boundAttribute, childList,
   * childMap and attributeMap attributes.<br><br>
   */
  static public BaseUINodeType createDefaultUINodeType(String namespace)
  {
    // Alternating pairs of attribute key and its class, in the layout that _getAttributeType
    // reads.
    return new BaseUINodeType(
               namespace,
               null,
               new Object []
                {
                  UIConstants.RENDERED_ATTR,
                          Boolean.class,
                  UIConstants.INLINE_STYLE_ATTR,
                          Style.class,
                  AttributeKey.getAttributeKey("boundAttribute"),
                          BoundValue.class,
                  AttributeKey.getAttributeKey("childList"),
                          UINodeList.class,
                  AttributeKey.getAttributeKey("childMap"),
                          ContextMap.class,
                  AttributeKey.getAttributeKey("attributeMap"),
                          AttributeMap.class
                },
               null);
  }

  /**
   * Creates a new BaseUINodeType.
   */
  public BaseUINodeType(
    String namespaceURI,
    String[] namedChildren,
    Object[] attributeTypes
    )
  {
    this(namespaceURI, namedChildren, attributeTypes, (UINodeType) null);
  }

  /**
   * Creates a new BaseUINodeType with the specified
   * superType.
   */
  public BaseUINodeType(
    String namespaceURI,
    String[] namedChildren,
    Object[] attributeTypes,
    UINodeType superType
    )
  {
    this(namespaceURI, namedChildren, attributeTypes, null, superType);
  }

  /**
   * Creates a new BaseUINodeType with the specified
   * superType.
   */
  public BaseUINodeType(
    String namespaceURI,
    String[] namedChildren,
    Object[] attributeTypes,
    Class    model,
    UINodeType superType
    )
  {
    // With no super type, whitespace is stripped. Otherwise the super type's setting is inherited.
    this(namespaceURI,
         namedChildren,
         attributeTypes,
         model,
         superType,
         superType == null ? true : superType.stripWhitespace());
  }

  /**
   * Creates a new BaseUINodeType with the specified
   * superType and whether or not white-space should be
   * stripped
   */
  public BaseUINodeType(
    String namespaceURI,
    String[] namedChildren,
    Object[] attributeTypes,
    UINodeType superType,
    boolean stripWhitespace
    )
  {
    this(namespaceURI, namedChildren, attributeTypes, null, superType, stripWhitespace);
  }

  /**
   * Creates a new BaseUINodeType with the specified
   * superType and whether or not white-space should be
   * stripped
   */
  public BaseUINodeType(
    String namespaceURI,
    String[] namedChildren,
    Object[] attributeTypes,
    Class    model,
    UINodeType superType,
    boolean  stripWhitespace
    )
  {
    _namespaceURI = namespaceURI;
    _namedChildren = namedChildren;
    _attributeTypes = attributeTypes;
    _model = model;
    _superType = superType;
    _stripWhitespace = stripWhitespace;
  }

  /**
   * Specifies a non-default class for this UINodeType.
   */
  public void setUINodeClass(Class nodeType)
  {
    Class baseNodeClass = BaseMutableUINode.class;
    
    // Only BaseMutableUINode and its subclasses are accepted, because createUINode casts the new
    // instance to that type.
    if (!baseNodeClass.isAssignableFrom(nodeType))
      throw new IllegalArgumentException();

    _nodeClass = nodeType;
  }

  /**
   * Creates a new UINode.
   * @param namespaceURI the namespace
   * @param localName the element name
   */
  public BaseMutableUINode createUINode(String namespaceURI, String localName)
    throws InstantiationException, IllegalAccessException
  {
    if (_nodeClass != null)
    {
      // Needs an accessible no-argument constructor. The namespace and local name are not passed
      // to the custom class.
      return (BaseMutableUINode) _nodeClass.newInstance();
    }

    // The namespace is interned before it is stored. A null namespace throws NullPointerException
    // here.
    return new BaseMutableUINode(namespaceURI.intern(), localName);
  }

  public String getNamespaceURI()
    { return _namespaceURI; }

  public NodeParser getCustomNodeParser(
    ParseContext context,
    String       namespaceURI,
    String       localName
    )
  {
    // This type supplies no custom parser of its own. One comes only from a super type.
    UINodeType superType = _superType;

    if (superType != null)
      return superType.getCustomNodeParser(context, namespaceURI, localName);

    return null;
  }

  /**
   * Returns the type of an attribute.
   */
  public Class getAttributeClass(ParseContext context,
                                 AttributeKey attributeKey)
  {
    // A type declared here takes precedence over one declared by any super type.
    Class attrClass = _getAttributeType(attributeKey);
    if (attrClass != null)
      return attrClass;

    UINodeType superType = _superType;
    return (superType != null) ?
             superType.getAttributeClass(context, attributeKey) :
             null;
  }

  public Class getModel()
  {
    return _model;
  }

  /**
   * Performs type conversion of an attribute that has
   * a constant value.
   */
  public Object convertAttributeValue(
    ParseContext context,
    AttributeKey attributeKey,
    String value
    )
  {
    Class attrType = _getAttributeType(attributeKey);

    if (attrType != null)
    {
      // Special-case: dates.
      // ------------------------------------------------------
      if (attrType == Date.class)
      {
        BajaParseContext bajaContext =
            BajaParseContext.getBajaContext(context);
        TimeZone zone = bajaContext.getLocaleContext().getTimeZone();

        // A new format is built on each call. SimpleDateFormat instances are not thread-safe, and
        // the zone differs per context.
        DateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        format.setTimeZone(zone);

        try
        {
          return format.parse(value);
        }
        catch (ParseException pe)
        {
          // A date that does not match the pattern is returned as the raw string. Unlike other
          // failed conversions, it is not logged.
          return value;
        }
      }
      // ------------------------------------------------------

      try
      {
        // Any exception from coercion is logged, and the attribute is dropped by returning null.
        return Coercions.coerce(
                 context.getExpressionContext(),
                 value,
                 attrType);
      }
      catch (Exception e)
      {
        _logTypeConversionFailure(
          context,
          attributeKey,
          attrType.getName());
        return null;
      }
    }

    // No attribute type is known here: defer to the super type,
    // otherwise return the string unchanged rather than null.
    UINodeType superType = _superType;
    return (superType != null) ?
           superType.convertAttributeValue(
             context, attributeKey, value) :
           value;
  }

  /**
   * Performs type conversion of an attribute that has
   * a data-bound value.
   */
  public BoundValue convertBoundValue(
    ParseContext context,
    AttributeKey attributeKey,
    BoundValue  value
    )
  {
    Class attrClass = _getAttributeType(attributeKey);

    if (attrClass != null)
    {
      // Only the class declared here is used, and the super type is not consulted.
      return BoundValueUtils.convertBoundValue(value, attrClass);
    }

    // Defer to the super type, otherwise keep the value unconverted
    UINodeType superType = _superType;
    return (superType != null) ?
           superType.convertBoundValue(context, attributeKey, value) :
           value;
  }

  public int getChildType(
    String namespaceURI,
    String localName
    )
  {
    // super == null if no parent style-type that supports this tag
    UINodeType superType = _superType;

    // Codes: 0 indexed contents, 2 named child, 3 inline data or style, 5 bound value, 6 data
    // provider, 7 node list, 8 context map, 9 attribute map, 4 any other typed attribute, -1
    // unknown.
    if (_namespaceURI.equals(namespaceURI))
    {
      // Checked before named children, so a named child called contents is reported as 0, never 2.
      if (isIndexedChildElement(localName))
        return 0;

      String[] namedChildren = _namedChildren;
      if (namedChildren != null)
      {
        for (int i = 0; i < namedChildren.length; i++)
        {
          if (namedChildren[i].equals(localName))
            return 2;
        }
      }

      Class attrClass = _getAttributeType(
                          AttributeKey.getAttributeKey(localName));
      if (attrClass != null)
      {

        // Each branch compares the exact class, so a subclass or implementation of these types
        // falls through to 4.
        if (__isInlineType(attrClass))
        {
          return 3;
        }
        else if (BoundValue.class == attrClass)
        {
          return 5;
        }
        else if (DataProvider.class == attrClass)
        {
          return 6;
        }
        else if (UINodeList.class == attrClass)
        {
          return 7;
        }
        else if (ContextMap.class == attrClass)
        {
          return 8;
        }
        else if (AttributeMap.class == attrClass)
        {
          return 9;
        }
        else
        {
          return 4;
        }
      }

      // The child is not known here.  If the super type is a
      // BaseUINodeType, look the child up in the super type's
      // namespace, so extensions can override existing types
      // without redefining all of the base tags.
      if (superType instanceof BaseUINodeType)
      {
        namespaceURI = ((BaseUINodeType)superType).getNamespaceURI();
      }
    }


    // For another namespace, the caller's namespace goes unchanged to the super type. With no
    // super type, the result is -1.
    return (superType != null) ?
            superType.getChildType(namespaceURI, localName) :
            -1;
  }

  public boolean stripWhitespace()
  {
    return _stripWhitespace;
  }

  /**
   * Override method used to check if the named child element holds
   * the indexed children of this node.
   */
  protected boolean isIndexedChildElement(String localName)
  {
    // Only an element named contents holds indexed children. Subclasses may widen this.
    return "contents".equals(localName);
  }



  private void _logTypeConversionFailure(
    ParseContext context,
    AttributeKey key,
    String typeName
    )
  {
    ParseErrorUtils.log(context,
        "Ignoring attribute \"" + key.getAttributeName() + "\": it could not " +
        "be converted to type " + typeName + ".  Perhaps this " +
        "attribute was meant to be data bound?",
        null,
        1);
  }


  /**
   * Returns the declared type of an attribute, or null if none.
   */
  private Class _getAttributeType(AttributeKey attributeKey)
  {
    if (_attributeTypes != null)
    {
      return (Class) ArrayMap.getByEquality(_attributeTypes, attributeKey);
    }

    return null;
  }


  static boolean __isInlineType(Class attrClass)
  {
    // Exact class matches only. Subclasses and implementations of these types are not inline.
    return DataObject.class == attrClass ||
           KeyedDataObject.class == attrClass ||
           DataObjectList.class == attrClass ||
           DataSet.class == attrClass ||
           Style.class == attrClass;
  }

  /**
   * Built during class initialization, so a class missing from the attribute list fails when this
   * class is first initialized.
   */
  static final private UINodeType _DEFAULT_TYPE =
    createDefaultUINodeType("http://xmlns.oracle.com/uix/ui");


  private boolean _stripWhitespace;
  private UINodeType _superType;
  private String _namespaceURI;
  private String[] _namedChildren;
  private Object[] _attributeTypes;
  private Class _nodeClass;
  private Class _model;
}
