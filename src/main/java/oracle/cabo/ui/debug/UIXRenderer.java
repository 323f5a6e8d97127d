/*
 * Serializes a UINode tree to UIX-style XML through the context's OutputMethod. It can also write
 * data-binding keys in place of bound values, or collect bound values into a dictionary. render
 * writes one element per node, declaring namespace prefixes as needed, then simple attributes,
 * complex attributes as nested elements, named children each wrapped in an element named after the
 * child, and indexed children inside a contents element; children render themselves recursively.
 * The mode, gathered-data target, binding table and binding counter are all properties on the
 * RenderingContext, so setRenderingMode and setGatheredDataTarget must be called before render.
 * Passes that share one context therefore reuse the same binding keys.
 */
package oracle.cabo.ui.debug;

import java.io.IOException;
import java.text.DateFormat;
import java.util.Enumeration;
import java.util.HashMap;

import oracle.bali.share.util.IntegerUtils;
import oracle.cabo.style.Style;
import oracle.cabo.ui.AttributeKey;
import oracle.cabo.ui.Renderer;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.data.BoundValue;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DataObjectList;
import oracle.cabo.ui.data.DataSet;
import oracle.cabo.ui.data.DictionaryData;
import oracle.cabo.ui.data.KeyedDataObject;
import oracle.cabo.ui.io.OutputMethod;
import oracle.cabo.ui.validate.ClientValidater;
import oracle.cabo.ui.validate.DateValidater;
import oracle.cabo.ui.validate.DecimalValidater;
import oracle.cabo.ui.validate.RegExpValidater;

/**
 * Basic renderer that turns a UINode hierarchy into UIX XML. This is for
 * debugging only -- no validation is done on the result.
 *
 */
class UIXRenderer implements Renderer
{
  /**
   * Specifies that a pass over a node tree will write the attribute
   * values themselves.
   * @see UIXRenderer#setRenderingMode
   */
  public static final Object DEFAULT_MODE = null;

  /**
   * Specifies that a pass over a node tree will write bound attributes
   * as data binding keys instead of their values.
   * @see UIXRenderer#setRenderingMode
   */
  public static final Object CREATE_BINDINGS_MODE = new Object();

  /**
   * Specifies that a pass over a node tree should be used to gather the
   * data from the node hierarchy.
   * @see UIXRenderer#setRenderingMode
   * @see UIXRenderer#setGatheredDataTarget
   */
  public static final Object GATHER_DATA_MODE = new Object();

  //  A mapping from namespace URIs to prefixes
  private static final HashMap _sPredefinedNamespaces = new HashMap();
  /**
   * The UI namespace maps to the empty prefix, which render turns into a bare xmlns declaration
   * with unprefixed element names; the HTML namespace gets the html prefix.
   */
  static
  {
    _sPredefinedNamespaces.put("http://xmlns.oracle.com/uix/ui", "");
    _sPredefinedNamespaces.put("http://www.w3.org/TR/REC-html40", "html");
  }

  /**
   * The renderer keeps no instance fields, so one shared instance serves every render and all
   * per-render state lives in the RenderingContext.
   */
  private static final Renderer _sInstance = new UIXRenderer();

  /**
   * Sets the rendering mode.  This is only intended for internal use.
   * @see #DEFAULT_MODE
   * @see #CREATE_BINDINGS_MODE
   * @see #GATHER_DATA_MODE
   */
  public static void setRenderingMode(
    RenderingContext rc,
    Object mode
    )
  {
    // Stored under a private key object, so only this class reads it back; an unset property reads
    // as null, which equals DEFAULT_MODE, so plain value output is what happens without this call.
    rc.setProperty("http://xmlns.oracle.com/uix/ui", _DATA_GATHERING_KEY, mode);
  }

  /**
   * Sets the target for data when gathering data from a tree, which involves
   * 'posting' data from the tree.
   */
  public static void setGatheredDataTarget(
    RenderingContext rc,
    DictionaryData targetData)
  {
    // Must be set before a GATHER_DATA_MODE pass, since the gathering code casts this property to
    // DictionaryData and puts values into it without checking it.
    rc.setProperty("http://xmlns.oracle.com/uix/ui", _CURRENT_DATA_KEY, targetData);
  }

  /**
   * Returns the shared instance of the UIXRenderer.
   */
  public static Renderer sharedInstance()
  {
    return _sInstance;
  }

  /**
   * Constructs a new UIXRenderer Object.
   */
  public UIXRenderer()
  {
  }

  //-------------------------------------------------------------------------
  // Implementation of Renderer
  //-------------------------------------------------------------------------

  public void render(
    RenderingContext rc,
    UINode node
    ) throws IOException
  {
    String namespaceURI = node.getNamespaceURI();
    String localName = node.getLocalName();
    // A null result means no rendered ancestor holds a prefix map, so this node is the root of the
    // output; it starts a fresh map and later also declares the data prefix.
    HashMap namespaceMap = (HashMap) _findLocalProperty(rc, "_namespaceMap");
    boolean namespaceMapCreated = false;
    if (namespaceMap == null)
    {
      namespaceMapCreated = true;
      namespaceMap = new HashMap();
    }
    String namespacePrefix = (String) namespaceMap.get(namespaceURI);
    // A prefix is declared only when this URI has none in scope yet; otherwise the element reuses
    // the prefix its ancestor declared.
    final boolean mapNamespace = (namespacePrefix == null);
    if (mapNamespace)
    {
      // First check to see whether this is a truly builtin namespace
      namespacePrefix = (String) _sPredefinedNamespaces.get(namespaceURI);

      // Generated prefixes start at ns plus the map's current size and count upward until unused;
      // e.g. with the UI namespace mapped to "" and another URI to ns0, size 2 gives ns2, and if
      // ns2 were taken it would try ns3.
      if (namespacePrefix == null)
      {
        int size = namespaceMap.size();
        do
        {
          namespacePrefix = "ns" + size;
          size++;
        }
        while (namespaceMap.containsValue(namespacePrefix));
      }

      // Cloning before the put leaves the ancestor's map untouched, so the new prefix is visible
      // only in this element's subtree, which is where its xmlns attribute is written; sibling
      // subtrees declare their own.
      namespaceMap = (HashMap) namespaceMap.clone();
      namespaceMap.put(namespaceURI, namespacePrefix);
      // Kept as a local property of the node being rendered, so descendants find it through
      // _findLocalProperty while they render beneath it.
      rc.setLocalProperty("_namespaceMap", namespaceMap);
    }


    OutputMethod out = rc.getOutputMethod();
    String qName = _getQName(namespacePrefix, localName);
    out.startElement(qName);


    // If we need to, write out the namespace mapping into this element
    // itself.
    if (mapNamespace)
    {
      // The empty prefix becomes a bare xmlns attribute; e.g. a UI-namespace root gets xmlns set
      // to its URI and unprefixed element names.
      if (namespacePrefix.equals(""))
        out.writeAttribute("xmlns", namespaceURI);
      else
        out.writeAttribute("xmlns:" + namespacePrefix, namespaceURI);
    }

    // The "data:" namespace is declared on the node that started
    // the namespace map.
    if (namespaceMapCreated)
      out.writeAttribute("xmlns:data", "http://xmlns.oracle.com/uix/ui");

    // The order matters: simple attributes go first, then complex attributes, named children and
    // indexed children, all of which start nested elements, so every plain attribute lands in this
    // element's start tag.
    _writeSimpleAttributes(rc, node);
    _writeComplexAttributes(rc, node, namespacePrefix);
    _writeNamedChildren(rc, node, namespacePrefix);
    writeIndexedChildren(rc, node, namespacePrefix);

    out.endElement(qName);
  }

  /**
   * Called while outputting a complex attribute: used to determine what
   * subclasses write, and what they skip
   */
  protected boolean skipComplexAttribute(
    RenderingContext rc,
    AttributeKey attr
    )
  {
    // Consulted for every attribute key in _writeComplexAttributes, before the mode is checked;
    // this default writes all complex attributes, and a subclass returns true to omit one.
    return false;
  }

  /**
   * Writes a complex attribute value as an element with the given
   * qualified name.  Values of unknown types are reported to the error log.
   */
  protected void writeComplexAttribute(
    RenderingContext rc,
    String qName,
    Object value
    ) throws IOException
  {

    // DataSet and DataObjectList are tested before KeyedDataObject, so a keyed DataSet goes
    // through _writeDataSet. A DataObject that is not keyed matches no branch and is reported
    // through the error log instead of written.
    if (value instanceof ClientValidater)
    {
      _writeClientValidater(rc, qName, (ClientValidater) value);
    }
    else if (value instanceof Style)
    {
      _writeStyle(rc, qName, (Style) value);
    }

    // DataObjects
    else if (value instanceof DataSet)
    {
      _writeDataSet(rc, qName, (DataSet) value);
    }
    else if (value instanceof DataObjectList)
    {
      _writeDataObjectList(rc, qName, (DataObjectList) value);
    }
    else if (value instanceof KeyedDataObject)
    {
      _writeKeyedDataObject(rc, qName, (KeyedDataObject) value);
    }
    else
    {
      rc.getErrorLog().logMessage("Couldn't process attribute of type "
                        + qName  + " is a " + value.getClass());
    }
  }

  /**
   * Writes a named child, wrapped in an element named after the child.
   */
  protected void writeNamedChild(
    RenderingContext rc,
    UINode parent,
    UINode child,
    String name,
    String namespacePrefix
    ) throws IOException
  {
    OutputMethod out = rc.getOutputMethod();
    String qName = _getQName(namespacePrefix, name);
    out.startElement(qName);

    // The child is pushed onto the context's child and rendered-child stacks before rendering. The
    // finally block pops them in reverse order, so the stacks stay balanced even if rendering
    // throws.
    rc.pushChild(child, name, -1);

    rc.pushRenderedChild(rc, child);

    try
    {
      child.render(rc);
    }
    finally
    {
      rc.popRenderedChild(rc);
      rc.popChild();
    }

    out.endElement(qName);
  }

  protected void writeIndexedChildren(
    RenderingContext rc,
    UINode parent,
    String namespacePrefix
    ) throws IOException
  {
    // The contents wrapper is written only for a positive count; writeIndexedChild skips null
    // children, so a parent whose indexed children are all null still gets an empty contents
    // element.
    final int indexedCount = parent.getIndexedChildCount(rc);
    if (indexedCount > 0)
    {
      OutputMethod out = rc.getOutputMethod();
      String qName = _getQName(namespacePrefix, "contents");
      out.startElement(qName);
      for (int i = 0; i < indexedCount; i++)
      {
        UINode child = parent.getIndexedChild(rc, i);
        writeIndexedChild(rc, parent, child, i);
      }
      out.endElement(qName);
    }
  }


  /**
   * Renders a single indexed child; null children are skipped.
   */
  protected final void writeIndexedChild(
    RenderingContext rc,
    UINode parent,
    UINode child,
    int index
    ) throws IOException
  {
    if (child != null)
    {
      // A null name plus the real index marks an indexed child, in contrast to writeNamedChild,
      // which passes the name and -1.
      rc.pushChild(child, null, index);
      rc.pushRenderedChild(rc, child);
      try
      {
        child.render(rc);
      }
      finally
      {
        rc.popRenderedChild(rc);
        rc.popChild();
      }
    }
  }


  //-------------------------------------------------------------------------
  // Private methods
  //-------------------------------------------------------------------------

  private void _writeNamedChildren(
    RenderingContext rc,
    UINode node,
    String namespacePrefix
    ) throws IOException
  {
    // A name whose child resolves to null produces no wrapper element at all.
    Enumeration e = node.getChildNames(rc);
    if (e != null)
    {
      while (e.hasMoreElements())
      {
        final String name = (String) e.nextElement();
        UINode child = node.getNamedChild(rc, name);
        if (child != null)
        {
          writeNamedChild(rc, node, child, name, namespacePrefix);
        }
      }
    }
  }

  private void _writeSimpleAttributes(RenderingContext rc, UINode node)
    throws IOException
  {
    Enumeration attrKeys = node.getAttributeNames(rc);
    if (attrKeys != null)
    {
      // The mode is read once per node and compared by identity against the three constants; any
      // other object makes this loop write nothing.
      final Object gatheringMode = rc.getProperty(
          "http://xmlns.oracle.com/uix/ui",
          _DATA_GATHERING_KEY);
      while (attrKeys.hasMoreElements())
      {
        AttributeKey attr = (AttributeKey) attrKeys.nextElement();
        // Default pass: resolved values are used; nulls are skipped, and known complex types are
        // left for _writeComplexAttributes.
        if (gatheringMode == DEFAULT_MODE)
        {
          Object value = node.getAttributeValue(rc, attr);
          if ((value != null) && !_isKnownComplexType(value))
            _writeSimpleAttribute(rc, attr, value);
        }
        else if (gatheringMode == CREATE_BINDINGS_MODE)
        {
          // Raw values are read so that a BoundValue is seen before it is resolved; it becomes a
          // data:name attribute holding a generated key such as k0, in the data prefix declared on
          // the root element.
          Object value = node.getRawAttributeValue(rc, attr);
          if (value instanceof BoundValue)
          {
            String bindingKey = _getDataBindingKey(rc, node, attr);
            OutputMethod out = rc.getOutputMethod();
            out.writeAttribute("data:" + attr.getAttributeName(),
                               bindingKey);
          }
          else if ((value != null) && !_isKnownComplexType(value))
          {
            _writeSimpleAttribute(rc, attr, value);
          }
        }
        else if (gatheringMode == GATHER_DATA_MODE)
        {
          // Gathering writes no output. Each bound attribute with a non-null resolved value is put
          // into the target dictionary under its key from _getDataBindingKey, the same key a
          // bindings pass on this context gives that node and attribute.
          Object value = node.getRawAttributeValue(rc, attr);
          if (value instanceof BoundValue)
          {
            BoundValue bindingValue = (BoundValue) value;
            // Don't gather anything that doesn't return data
            value = bindingValue.getValue(rc);
            if (value != null)
            {
              String bindingKey = _getDataBindingKey(rc, node, attr);

              DictionaryData data = (DictionaryData)
                rc.getProperty("http://xmlns.oracle.com/uix/ui", _CURRENT_DATA_KEY);
              data.put(bindingKey, value);
            }
          }
        }
      }
    }
  }

  private static boolean _isSimpleType(Object o)
  {
    // Only String, Integer, Boolean and Character count as simple; e.g. a Long fails here and is
    // written as Unparsed[java.lang.Long].
    if (o instanceof String ||
        o instanceof Integer ||
        o instanceof Boolean ||
        o instanceof Character
        )
    {
      return true;
    }
    return false;
  }

  private static boolean _isKnownComplexType(Object o)
  {
    // A value matching any of these types never becomes a plain attribute; _writeComplexAttributes
    // sends it to writeComplexAttribute instead.
    if (o instanceof ClientValidater ||
        o instanceof Style ||
        o instanceof DataSet ||
        o instanceof DataObjectList ||
        o instanceof DataObject)
    {
      return true;
    }
    return false;
  }

  private void _writeSimpleAttribute(RenderingContext rc,
                                     AttributeKey         key,
                                     Object               value)
    throws IOException
  {
    String valueString;
    // Handle char arrays that got passed in as attributes.  Other
    // non-simple types are written as a placeholder.
    if (value instanceof char[])
      valueString = new String((char[]) value);
    else if (!_isSimpleType(value))
      valueString = "Unparsed[" + value.getClass().getName() + "]";
    else
      valueString = value.toString();
    rc.getOutputMethod().writeAttribute(key.getAttributeName(), valueString);
  }

  private void _writeComplexAttributes(RenderingContext rc,
                                       UINode           node,
                                       String namespacePrefix
                                       ) throws IOException
  {
     // The attribute names are walked again, after _writeSimpleAttributes has finished, so every
     // plain attribute is already on the element before the first complex-attribute element
     // starts.
     Enumeration attrKeys = node.getAttributeNames(rc);
    if (attrKeys != null)
    {
      final Object gatheringMode = rc.getProperty(
          "http://xmlns.oracle.com/uix/ui",
          _DATA_GATHERING_KEY);
      while (attrKeys.hasMoreElements())
      {
        AttributeKey key = (AttributeKey) attrKeys.nextElement();
        if (skipComplexAttribute(rc, key))
          continue;
        if (gatheringMode == DEFAULT_MODE)
        {
          Object value = node.getAttributeValue(rc, key);
          // getAttributeValue may return null; _isKnownComplexType returns false for null, so a
          // null value is skipped without a separate check.
          if (_isKnownComplexType(value))
          {
            String qName = _getQName(namespacePrefix, key.getAttributeName());
            writeComplexAttribute(rc,
                                  qName,
                                  value);
          }
        }
        else if (gatheringMode == CREATE_BINDINGS_MODE)
        {
          // Bound values are not written here
          Object value = node.getRawAttributeValue(rc, key);
          // A bound complex value is not written here, because _writeSimpleAttributes already
          // writes every raw BoundValue as a data: attribute in this mode.
          if (!(value instanceof BoundValue) &&
              (value != null) && _isKnownComplexType(value))
          {
            String qName = _getQName(namespacePrefix, key.getAttributeName());
            writeComplexAttribute(rc,
                                  qName,
                                  value);
          }
        }
        else if (gatheringMode == GATHER_DATA_MODE)
        {
          // Nothing is gathered from complex attributes
        }
      }
    }
  }

  private void _writeStyle(RenderingContext rc,
                           String           qName,
                           Style            style)
    throws IOException
  {
    OutputMethod out = rc.getOutputMethod();
    out.startElement(qName);

    Enumeration properties = style.getPropertyNames();
    if (properties != null)
    {
      while (properties.hasMoreElements())
      {
        String name = (String) properties.nextElement();
        String value = style.getProperty(name);
        // Null and empty property values are skipped, so a style whose properties are all empty
        // becomes an empty element.
        if ((value != null) && !("".equals(value)))
        {
          out.startElement("property");
          out.writeAttribute("name", name);
          out.writeText(value);
          out.endElement("property");
        }
      }
    }

    out.endElement(qName);
  }

  private void _writeDataSet(RenderingContext rc,
                            String qName,
                            DataSet      data)
    throws IOException
  {
    OutputMethod out = rc.getOutputMethod();
    out.startElement(qName);

    int count = data.getLength();
    // A keyed DataSet first writes its own keys as attributes and child elements inside the outer
    // element.
    if (data instanceof KeyedDataObject)
      _writeKeyedDataObjectContent(rc, qName, (KeyedDataObject) data);

    // Items are written unless the set holds exactly one item that is the set itself, which would
    // repeat the keyed content just written. With count 0 the left test is true, so getItem(0) is
    // never called and the loop runs zero times.
    if (count != 1 || data.getItem(0) != data)
    {
      String subQName = qName + "Item";
      for (int i=0; i<count; i++)
      {
        _writeDataObject(rc,
                         subQName,
                         data.getItem(i));
      }
    }
    out.endElement(qName);
  }

  private void _writeDataObjectList(RenderingContext rc,
                                   String           qName,
                                   DataObjectList   data)
    throws IOException
  {
    OutputMethod out = rc.getOutputMethod();
    out.startElement(qName);

    // Each item element is named qName plus Item; e.g. a list attribute written as ns0:tabs yields
    // ns0:tabsItem elements.
    String subQName = qName + "Item";
    int count = data.getLength();
    for (int i=0; i<count; i++)
    {
      _writeDataObject(rc,
                       subQName,
                       data.getItem(i));
    }
    out.endElement(qName);
  }

  private void _writeDataObject(RenderingContext rc,
                               String qName,
                               DataObject       data)
    throws IOException
  {
    // A non-keyed object offers no keys to write, so it becomes an empty element, which still
    // keeps one element per item.
    if (data instanceof KeyedDataObject)
    {
      _writeKeyedDataObject(rc, qName, (KeyedDataObject) data);
    }
    else
    {
      // Non-keyed data objects can be handled - but they're always
      // empty.  Best we can do...
      OutputMethod out = rc.getOutputMethod();
      out.startElement(qName);
      out.endElement(qName);
    }
  }

  // code that writes the contents of a KeyedDataObject, without an outer tag
  // for the object
  private void _writeKeyedDataObjectContent(RenderingContext rc,
                              String                    qName,
                              KeyedDataObject           data)
    throws IOException
  {
    // Two passes over fresh key enumerations are needed because all attributes must be written
    // before the first child element is started.
    Enumeration keys = data.keys(rc);
    if (keys != null)
    {
      OutputMethod out = rc.getOutputMethod();

      // 1: Write all of the basic attributes
      //
      while (keys.hasMoreElements())
      {
        Object key = keys.nextElement();
        Object value = data.selectValue(rc, key);
        // Keys whose string form fails _isValidXMLName are skipped in both passes, e.g. "2col" or
        // "a b".
        if (!_isValidXMLName(key.toString()))
          continue;

        // Pass one writes scalar values through toString; DataObject and DataObjectList values are
        // left for pass two.
        if ((value != null) &&
            !(value instanceof DataObject) &&
            !(value instanceof DataObjectList))
        {
          out.writeAttribute(key.toString(), value.toString());
        }
      }
    }

    // 2: Write all of the child elements
    //
    keys = data.keys(rc);
    if (keys != null)
    {
      while (keys.hasMoreElements())
      {
        Object key = keys.nextElement();
        Object value = data.selectValue(rc, key);
        final String keyString = key.toString();
        if (!_isValidXMLName(keyString))
          continue;
        // A keyed value becomes one child element named by the key, and a list becomes one element
        // per item, all named by the key with no wrapper. A non-keyed DataObject value is written
        // in neither pass.
        if (value instanceof KeyedDataObject)
        {
          _writeKeyedDataObject(rc,
                                keyString,
                                (KeyedDataObject) value);
        }
        else if (value instanceof DataObjectList)
        {
          DataObjectList list = (DataObjectList) value;
          int count = list.getLength();
          for (int i=0; i<count; i++)
          {
            _writeDataObject(rc,
                             keyString,
                             list.getItem(i));
          }
        }
      }
    }
  }

  // code that writes a KeyedDataObject, with an outer tag
  private void _writeKeyedDataObject(RenderingContext rc,
                              String                    qName,
                              KeyedDataObject           data)
    throws IOException
  {
    OutputMethod out = rc.getOutputMethod();
    out.startElement(qName);
    _writeKeyedDataObjectContent(rc, qName, data);
    out.endElement(qName);
  }


  private void _writeClientValidater(RenderingContext rc,
                                    String           qName,
                                    ClientValidater  validater)
    throws IOException
  {
    OutputMethod out = rc.getOutputMethod();
    // Each branch wraps its element in a qName element; a validater of any other type writes
    // nothing, not even the outer element.
    if (validater instanceof DateValidater)
    {
      out.startElement(qName);
      out.startElement("date");

      DateValidater v = (DateValidater) validater;
      String pattern = v.getPattern();
      // An explicit pattern takes precedence; date and time styles are written only when the
      // pattern is null.
      if (pattern != null)
      {
        out.writeAttribute("pattern", pattern);
      }
      else
      {
        _writeDateStyle(out, "dateStyle", v.getDateStyle());
        _writeDateStyle(out, "timeStyle", v.getTimeStyle());
      }

      out.endElement("date");

      out.endElement(qName);
    }
    else if (validater instanceof DecimalValidater)
    {
      out.startElement(qName);
      out.startElement("decimal");

      // Decimal validaters get no attributes here, so only an empty decimal element is written.
      out.endElement("decimal");
      out.endElement(qName);
    }
    else if (validater instanceof RegExpValidater)
    {
      out.startElement(qName);
      out.startElement("regExp");

      RegExpValidater re =
        ((RegExpValidater) validater);
      out.writeAttribute("pattern", re.getPattern());

      out.endElement("regExp");
      out.endElement(qName);
    }
  }

  private void _writeDateStyle(
    OutputMethod out,
    String name,
    int style
    ) throws IOException
  {
    String styleString = null;

    // Maps the DateFormat style constants to their names, and -2 to shortish; a style matching no
    // case leaves styleString null when it is passed to writeAttribute.
    switch (style)
    {
      case -2:
        styleString = "shortish";
        break;
      case DateFormat.FULL:
        styleString = "full";
        break;
      case DateFormat.LONG:
        styleString = "long";
        break;
      case DateFormat.MEDIUM:
        styleString = "medium";
        break;
      case DateFormat.SHORT:
        styleString = "short";
        break;
    }
    out.writeAttribute(name, styleString);
  }

  private static boolean _isValidXMLName(
    String name
    )
  {
    /*
      NameChar ::= Letter | Digit | '.' | '-' | '_' | ':' |
      CombiningChar | Extender
      Name ::= (Letter | '_' | ':') (NameChar)* 
    */
    if ((name == null) || "".equals(name))
      return false;
    final int length = name.length();
    for (int i =0; i<length; i++)
    {
      char val = name.charAt(i);
      if (i == 0)
      {
        // The first character must be a Unicode identifier start or an underscore, and each later
        // character an identifier part, colon or period; e.g. "row.id" passes, while "-x" and "a
        // b" fail.
        if (!Character.isUnicodeIdentifierStart(val) && (val != '_'))
          return false;
      }
      else
      {
        if (!Character.isUnicodeIdentifierPart(val) &&
            (val != ':') &&
            (val != '.'))
        {
          return false;
        }
      }
    }
    return true;
  }

  private static String _getQName(String namespacePrefix,
                                  String localName)
  {
    // The empty prefix marks the default namespace, so the local name stands alone; otherwise ns0
    // and tabs give ns0:tabs.
    if ("".equals(namespacePrefix))
      return localName;
    return namespacePrefix + ":" + localName;
  }

  /**
   * These private key objects are compared by identity, so these context properties cannot collide
   * with any other property stored under the same namespace.
   */
  private static final Object _CURRENT_DATA_KEY = new Object();
  private static final Object _DATA_GATHERING_KEY = new Object();

  private static final Object _DATA_BINDING_COUNT_KEY = new Object();
  private static final Object _DATA_BINDING_TABLE_KEY = new Object();

  private static String _getDataBindingKey(
    RenderingContext rc,
    UINode           node,
    AttributeKey     attr
    )
  {
    HashMap bindingTable = (HashMap) rc.getProperty("http://xmlns.oracle.com/uix/ui", _DATA_BINDING_TABLE_KEY);

    int count;
    // The table and counter are created on the first key request and kept on the context, so keys
    // stay unique across every pass made with that context.
    if (bindingTable == null)
    {
      count = 0;
      bindingTable = new HashMap();
      rc.setProperty("http://xmlns.oracle.com/uix/ui",
                     _DATA_BINDING_TABLE_KEY,
                     bindingTable);
    }
    else
    {
      Integer val = (Integer) rc.getProperty("http://xmlns.oracle.com/uix/ui", _DATA_BINDING_COUNT_KEY);
      // Whenever the table exists the counter has already been stored, because the branch that
      // creates the table always adds a first key, and adding a key stores the counter.
      count = val;
    }
    NodeAndAttrKey key = new NodeAndAttrKey(node, attr);

    String bindingKey = (String) bindingTable.get(key);
    // Asking again for the same node and attribute returns the stored key without advancing the
    // counter; e.g. the first pair gets k0 and sets the counter to 1, a second pair gets k1, and
    // asking again for the first still returns k0.
    if (bindingKey == null)
    {
      bindingKey = "k" + count;
      rc.setProperty("http://xmlns.oracle.com/uix/ui",
                     _DATA_BINDING_COUNT_KEY,
                     IntegerUtils.getInteger(count + 1));
      bindingTable.put(key, bindingKey);
    }

    return bindingKey;
  }

  // Searches the rendered ancestors for a local property.
  static Object _findLocalProperty(RenderingContext rc, Object localKey)
  {
    // Checks the rendered-ancestor levels from index 0 upward and returns the first non-null
    // value. It returns null when no level has one, which render treats as the start of a new
    // namespace map.
    int ancestors = rc.getRenderedAncestorNodeCount();
    Object value;

    for (int i = 0; i < ancestors; ++i)
    {
      value = rc.getLocalProperty(i, localKey, null);
      if (value != null)
      {
        return value;
      }
    }

    return null;
  }



  /**
   * Binding-table key pairing a node with an attribute; equality uses the identity of both parts,
   * so two distinct node objects always get separate binding keys.
   */
  private static class NodeAndAttrKey
  {
    public NodeAndAttrKey(UINode node, AttributeKey attrKey)
    {
      _node     = node;
      _attrKey  = attrKey;
    }

    public boolean equals(Object o)
    {
      if (o == this)
        return true;
      if (!(o instanceof NodeAndAttrKey))
        return false;
      return ((((NodeAndAttrKey) o)._node == _node) &&
              (((NodeAndAttrKey) o)._attrKey == _attrKey));
    }

    public int hashCode()
    {
     // XOR of the two hashes agrees with equals, since identical parts always yield identical
     // hashes.
     return _node.hashCode() ^ _attrKey.hashCode();
    }

    private UINode      _node;
    private AttributeKey _attrKey;
  }
}
