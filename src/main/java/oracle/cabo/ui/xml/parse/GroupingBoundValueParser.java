/*
 * Base parser that collects the bound values of an element's children in document order and hands
 * them to createBoundValue when the element ends. Child elements are parsed with whatever parser
 * the context registers for BoundValue. Text content becomes a string FixedBoundValue unless a
 * subclass overrides addText. startElement must run first for each element, because it creates the
 * list that the other callbacks append to.
 */
package oracle.cabo.ui.xml.parse;

import java.util.Vector;

import oracle.cabo.share.xml.BaseNodeParser;
import oracle.cabo.share.xml.NodeParser;
import oracle.cabo.share.xml.ParseContext;
import oracle.cabo.ui.data.BoundValue;
import oracle.cabo.ui.data.bind.FixedBoundValue;

import org.xml.sax.Attributes;
import org.xml.sax.SAXParseException;

/**
 * Superclass for classes which create combinatory BoundValues.  The
 * child BoundValues can either be specified as child elements or
 * as inline text (useful when only calculating with literals).
 */
public abstract class GroupingBoundValueParser extends BaseNodeParser
{
  /**
   * Constructor.
   */
  public GroupingBoundValueParser()
  {
  }

  @Override
  public void startElement(
    ParseContext context,
    String       namespaceURI,
    String       localName,
    Attributes   atts)
  {
    // A new list per element keeps values from an earlier element out of the next one when the
    // parser instance is reused.
    _values = new Vector();
  }

  @Override
  public NodeParser startChildElement(
    ParseContext context,
    String       namespaceURI,
    String       localName,
    Attributes   atts)
  {
    // Every child element is parsed as a BoundValue, whatever its name, by looking up the parser
    // in the context's registry.
    return context.getParser(BoundValue.class,
                             namespaceURI,
                             localName);
  }

  @Override
  public void addCompletedChild(
    ParseContext context,
    String       namespaceURI,
    String       localName,
    Object       child)
    throws SAXParseException
  {
    // Children that are not BoundValue instances, including null results from failed child
    // parsing, are silently dropped.
    if (child instanceof BoundValue)
      _values.addElement(child);
  }

  @Override
  public void addText(
    ParseContext context,
    char[]       buffer,
    int          start,
    int          length)
  {
    // Text chunks are added as literal strings, interleaved with child element values in the order
    // the parser delivers them.
    _values.addElement(new FixedBoundValue(new String(buffer, start, length)));
  }

  @Override
  public Object endElement(
    ParseContext context,
    String       namespaceURI,
    String       localName)
  {
    int numValues = _values.size();
    // An element with no values gives subclasses a null array, not an empty one, so every subclass
    // checks for null.
    BoundValue[] values = (numValues == 0) ?
      null : new BoundValue[numValues];
    if (values != null)
      _values.copyInto(values);

    return createBoundValue(context, namespaceURI, localName, values);
  }

  /**
   * Abstract method used to create the grouping bound value.
   */
  abstract protected Object createBoundValue(
    ParseContext context,
    String       namespaceURI,
    String       localName,
    BoundValue[] values);

  /**
   * Holds the values of the element being parsed. It is replaced in startElement and read in
   * endElement.
   */
  private Vector _values;
}
