/*
 * Builds a BeanDataProvider from an element with one bound-value child. startElement reads the
 * useLocalName flag, child elements are parsed as BoundValues and kept by addCompletedChild, and
 * endElement creates the provider from both.
 */
package oracle.cabo.ui.xml.parse;

import oracle.cabo.share.xml.BaseNodeParser;
import oracle.cabo.share.xml.NodeParser;
import oracle.cabo.share.xml.ParseContext;
import oracle.cabo.ui.data.BoundValue;
import oracle.cabo.ui.data.bean.BeanDataProvider;

import org.xml.sax.Attributes;

/**
 * Parser for a bean data provider element.
 */
class BeanDataProviderParser extends BaseNodeParser
{
  public void startElement(
    ParseContext context,
    String       namespaceURI,
    String       localName,
    Attributes   attributes
    )
  {
    // Only the exact string "true" enables the flag; an absent attribute or "TRUE" leaves it
    // false.
    _useLocalName = "true".equals(attributes.getValue("useLocalName"));
  }
  
  public NodeParser startChildElement(
    ParseContext context,
    String namespaceURI,
    String localName,
    Attributes attributes
    )
  {
    return context.getParser(BoundValue.class,
                             namespaceURI,
                             localName);
  }

  public void addCompletedChild(
    ParseContext context,
    String       namespaceURI,
    String       localName,
    Object       child
    )
  {
    // Results that are not BoundValues are ignored, and a later BoundValue replaces an earlier
    // one.
    if (child instanceof BoundValue)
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
      // Without a value, no provider is returned.
      return null;
    }

    return new BeanDataProvider(_value, _useLocalName);
  }

  private BoundValue _value;
  private boolean    _useLocalName;
}
