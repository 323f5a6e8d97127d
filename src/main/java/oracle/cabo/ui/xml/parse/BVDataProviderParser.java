/*
 * Turns an element holding one bound-value child into a DataProvider. startElement records the
 * optional select attribute, each child is parsed as a BoundValue and stored by addCompletedChild,
 * and endElement combines them. With select set, the provider always hands back one DataObject
 * that answers only that select key. Without it, the bound value is evaluated on each request and
 * adapted to a DataObject.
 */
package oracle.cabo.ui.xml.parse;

import oracle.cabo.share.xml.BaseNodeParser;
import oracle.cabo.share.xml.NodeParser;
import oracle.cabo.share.xml.ParseContext;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.BoundValue;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DataProvider;
import oracle.cabo.ui.data.bean.BeanAdapterUtils;

import org.xml.sax.Attributes;

/**
 * Parses a data provider element backed by a bound value.
 * <p>Contents  of this element:
 * <ul type="disc" compact="true">
 * <li>single bound value</li>
 *
 * </ul>
 * Optional attributes:
 * <ul type="disc" compact="true">
 * <li>select</li>
 * </ul>
 *
 */
final class BVDataProviderParser extends BaseNodeParser
{
  public void startElement(
    ParseContext context,
    String       namespaceURI,
    String       localName,
    Attributes   attributes
    )
  {
    // Null when the attribute is absent, which makes BoundValueDataProvider take the adapting path
    // instead of building a fixed DataObject.
    _select = attributes.getValue("select");
  }


  public NodeParser startChildElement(
    ParseContext context,
    String       namespaceURI,
    String       localName,
    Attributes   attributes
    )
  {
    // Every child element is parsed as a bound value, whatever its name.
    return context.getParser(BoundValue.class,
                             namespaceURI, localName);
  }

  
  public void addCompletedChild(
    ParseContext context,
    String       namespaceURI,
    String       localName,
    Object       child
    )
  {
    // Each child overwrites the previous one, so with several children the last one wins.
    _value = (BoundValue) child;
  }

  
  public Object endElement(
    ParseContext context,
    String       namespaceURI,
    String       localName
    )
  {
    if (_value == null)
    {
      logWarning(context, "No bound value element was found");
      return null;
    }

    return new BoundValueDataProvider(_select, _value);
  }

  private static class BoundValueDataObject implements DataObject
  {
    public BoundValueDataObject(Object select, BoundValue value)
    {
      _select = select;
      _value = value;
    }

    public Object selectValue(RenderingContext context, Object select)
    {
      // Matches by identity or by equals, so a null key matches a null stored key; for example,
      // with select "name" a lookup of "name" evaluates the bound value and a lookup of "other"
      // yields null.
      if ((select == _select) ||
          ((select != null) && (select.equals(_select))))
        return _value.getValue(context);

      return null;
    }

    private final Object _select;
    private final BoundValue _value;
  }

  private static class BoundValueDataProvider implements DataProvider
  {
    public BoundValueDataProvider(String select, BoundValue value)
    {
      if (value == null)
        throw new NullPointerException("BoundValue is null");

      _value = value;
      // Built once here and reused for every getDataObject call.
      _data = (select != null) ? new BoundValueDataObject(select, value) : null;
    }

    public DataObject getDataObject(RenderingContext context,
                                    String namespaceURI,
                                    String localName)
    {
      if (_data != null)
        return _data;

      // Evaluated on every call, so the result follows the current rendering context; namespaceURI
      // and localName play no part.
      Object data = _value.getValue(context);
      
      return BeanAdapterUtils.getAdapter(context, data);
    }

    public void init(RenderingContext context)
    {
      // No-op
    }

    public void cleanup(RenderingContext context)
    {
      // No-op
    }
    
    private final BoundValue _value;
    private final DataObject _data;
  }

  private String _select;
  private BoundValue _value;
}
