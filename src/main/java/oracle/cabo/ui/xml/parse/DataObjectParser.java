package oracle.cabo.ui.xml.parse;

import java.util.Dictionary;
import java.util.Enumeration;
import java.util.Vector;

import oracle.bali.share.collection.ArrayMap;
import oracle.cabo.share.expl.Coercions;
import oracle.cabo.share.expl.ExplException;
import oracle.cabo.share.expl.ExpressionContext;
import oracle.cabo.share.expl.ExpressionParser;
import oracle.cabo.share.xml.BaseNodeParser;
import oracle.cabo.share.xml.NodeParser;
import oracle.cabo.share.xml.ParseContext;
import oracle.cabo.share.xml.XMLUtils;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.BoundValue;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DataSet;
import oracle.cabo.ui.data.DictionaryData;
import oracle.cabo.ui.data.KeyedDataObject;
import oracle.cabo.ui.data.ListDataObjectList;
import oracle.cabo.ui.data.bind.DefaultingBoundValue;

import org.xml.sax.Attributes;
import org.xml.sax.SAXParseException;

/**
 * Builds a DataObject from one element. Attributes become keys, trimmed text is stored under
 * "text", and child elements are grouped by local name into data sets or lists.
 */
public class DataObjectParser extends BaseNodeParser
{
  public void startElement(
    ParseContext   context,
    String         uri,
    String         localName,
    Attributes     attrs) throws SAXParseException
  {
    int length = attrs.getLength();
    ArrayMap map = new ArrayMap(length);
    // This boolean records whether any attribute is a bound value;
    // bound values are only constructed in a second pass.
    boolean foundBinding = false;

    ExpressionParser e = XMLUtils.getExpressionParser(context);
    ExpressionContext ec = context.getExpressionContext();
    // overall structure is to do first pass with
    // exceptions defeated, if we find a binding, then
    // build it with exceptions enabled, otherwise, keep old
    // logic of gracefully flagrantly ignoring binding/parsing errors.
    for (int i=0; i<length; i++)
    {
       String attrUri = attrs.getURI(i);
       String attrName = attrs.getLocalName(i);
       String attrValue = attrs.getValue(i);
       // First pass: bindings are only noted. Plain values are coerced by getValue and stored;
       // null values are skipped.
       if (e.isBinding(ec, attrUri, attrName, attrValue)) {
         foundBinding = true; 
       }
       else {
         Object value = getValue(context, attrName, attrValue);
         if (value != null) {
           map.put(attrName, value);
         }
       }
    }
   
    // The second pass runs only when a binding was seen. Expression errors are reported as
    // SAXParseException at the current location.
    if (foundBinding) {
      try {
         for (int i=0; i<length; i++) {
           String attrUri = attrs.getURI(i);
           String attrName = attrs.getLocalName(i);
           String attrValue = attrs.getValue(i);
           if (e.isBinding(ec, attrUri, attrName, attrValue)) {
             BoundValue bv = (BoundValue)e.parseExpression(ec,
                    attrValue, Object.class);
             // A plain value already stored under the same local name, for example from another
             // namespace, becomes the binding's default.
             Object defaultValue = map.get(attrName);
             if (defaultValue != null) {
               bv = new DefaultingBoundValue(bv, defaultValue);
             }
             // A null expression result leaves any plain value in place.
             if (bv != null) {
               map.put(attrName, bv);
             }
           }
         }
      }
      catch ( ExplException ex) {
        throw new SAXParseException(ex.getMessage(), context.getLocator(), ex);
      }
    }
    // Unbind is needed only when some map value is a BoundValue.
    _needsUnbind = foundBinding;
    _map = map;
  }

  public void addText(
    ParseContext   context,
    char []        ch,
    int            start,
    int            length
    )
  {
    // Text chunks are trimmed and joined, so "a " then " b" give "ab". A non-String already under
    // "text" is replaced.
    String newText = (new String(ch, start, length)).trim();
    Object currText = _map.get(TEXT);
    if (currText instanceof String)
    {
      newText = (String) currText + newText;
    }
    _map.put(TEXT, newText);
  }

  public NodeParser startChildElement(
    ParseContext   context,
    String         uri,
    String         localName,
    Attributes     attrs)
  {
    // all child elements of <dataObject> are handled by a factory

    return context.getParser(DataObject.class, uri, localName);
  }

  public void addCompletedChild(
    ParseContext    context,
    String          uri,
    String          localName,
    Object          object)
  {
    // Children with the same local name collect into one Vector. A key already holding a
    // non-Vector value, such as an attribute, is replaced with a warning.
    Object value = _map.get(localName);
    Vector objects;

    if (value instanceof Vector)
    {
      objects = (Vector) value;
    }
    else
    {
      if (value != null)
      {
        logWarning(context, "DataObject key:" + localName +
                            " being overwritten");
      }
      objects = new Vector(10);
      _map.put(localName, objects);

      // Tells endElement that Vectors must be converted.
      _needsUnpacking = true;
    }

    // An empty child dataObject parses to null. The shared empty object stands in for it so the
    // child still counts.
    if (object == null) // child was an empty dataObject
      object = _sEMPTY_DATA_OBJECT;
    objects.add(object);
  }

  public Object endElement(
    ParseContext   context,
    String         uri,
    String         localName
    )
  {
    // An element with no attributes, text or children yields null.
    if (!_map.isEmpty())
    {
      // See if any keys have been used multiple times.  If so,
      // construct the appropriate DataObject
      ArrayMap map;

      // Each Vector becomes a ListDataObjectList when it has two or more children, or a
      // SingletonDataSet for one. Other values are copied unchanged.
      if (_needsUnpacking)
      {
        map = new ArrayMap(_map.size());
        Enumeration keys = _map.keys();
        while (keys.hasMoreElements())
        {
          Object key = keys.nextElement();
          Object value = _map.get(key);

          // If we've got a vector, we're going to create either
          // a singleton data set or a ListDataObjectList
          if (value instanceof Vector)
          {
            Vector objects = (Vector)value;
            if (objects.size() > 1)
            {
              // Shrink the vector to a more reasonable size
              objects.trimToSize();
              value = new ListDataObjectList(objects);
            }
            else
            {
              value = new SingletonDataSet(
                (DataObject)objects.get(0));
            }
          }
          // Store the unpacked value
          map.put(key, value);
        }
      }
      else
      {
        map = _map;
      }

      // Construct a Dictionary data object to return.  If we need
      // to unbind, use an Unbind object, which unbinds values as
      // it returns them.
      if (_needsUnbind)
        return new Unbind(map);
      else
        return new DictionaryData(map);
    }


    return null;
  }

  /**
   * "true" and "false" become Booleans, and "#..." becomes a color if Coercions accepts it.
   * Everything else stays the original string. Subclasses may change this coercion.
   */
  protected Object getValue(
    ParseContext    context,
    String          localName,
    String          value)
  {
    // We want to coerce "true" and "false" into Boolean, and values
    // starting with '#' into colors; otherwise we just keep them as strings
    if ("true".equals(value))
      return Boolean.TRUE;
    else if ("false".equals(value))
      return Boolean.FALSE;
    else if ((value != null) &&
             (value.length() > 0) &&
             (value.charAt(0) == '#'))
    {
      try
      {
        return Coercions.toColor(value);
      }
      catch (IllegalArgumentException iae)
      {
        // We'll assume it wasn't really meant to be a color
      }
    }

    return value;
  }

  /* Private member variables */
  private ArrayMap  _map;
  private boolean   _needsUnpacking;
  private boolean   _needsUnbind;

  /* Private static variables */
  private static final String TEXT = "text";
  /**
   * Shared by every empty child; it holds no keys.
   */
  private static final DataObject _sEMPTY_DATA_OBJECT = 
    new DictionaryData(new ArrayMap());

  /**
   * Lets a single child read both as a one-item DataSet and, through selectValue and keys, as the
   * child itself.
   */
  static private final class SingletonDataSet
    implements DataSet, KeyedDataObject
  {
    public SingletonDataSet(DataObject data)
    {
      _data = data;
    }

    public Object selectValue(RenderingContext context, Object key)
    {
      return _data.selectValue(context, key);
    }

    public DataObject getItem(int index)
    {
      if (index == 0)
        return _data;

      throw new IndexOutOfBoundsException();
    }

    public Enumeration keys(RenderingContext context)
    {
      if (_data instanceof KeyedDataObject)
      {
        return ((KeyedDataObject)_data).keys(context);
      }

      // A child that is not keyed exposes no keys.
      return null;
    }

    public int getLength()
    {
      return 1;
    }

    private final DataObject _data;
  }

  static private class Unbind extends DictionaryData
  {
    public Unbind(Dictionary dict)
    {
      super(dict);
    }

    /**
     * BoundValues stored as attributes are resolved against the rendering context on every read,
     * so callers see the current value rather than the binding.
     */
    public Object selectValue(
      RenderingContext context,
      Object           select)
    {
      Object o = super.selectValue(context, select);
      if (o instanceof BoundValue)
        o = ((BoundValue)o).getValue(context);
      return o;
    }
  }
}
