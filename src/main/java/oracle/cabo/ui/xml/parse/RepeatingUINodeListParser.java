/*
 * Parses repeating content from three child elements in a fixed order: a node list, a data bound
 * value, then a mutable bound value for the currency. Each completed child advances the state, and
 * the state decides which registered parser handles the next child element. endElement combines
 * the three values into a RepeatingUINodeList. On a fresh parser, a child that never completes
 * leaves its field null in the result.
 */
package oracle.cabo.ui.xml.parse;

import oracle.cabo.share.xml.BaseNodeParser;
import oracle.cabo.share.xml.NodeParser;
import oracle.cabo.share.xml.ParseContext;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.collection.UINodeList;
import oracle.cabo.ui.data.BoundValue;
import oracle.cabo.ui.data.MutableBoundValue;

import org.xml.sax.Attributes;
import org.xml.sax.SAXParseException;

/**
 * Parser for repeating contents.
 */
public class RepeatingUINodeListParser extends BaseNodeParser
  implements UIConstants
{
  public NodeParser startChildElement(ParseContext context, 
                                      String       namespace,
                                      String       tag,
                                      Attributes   atts)
  {
    NodeParser parser = null;

    // The order of elements matters: an element placed first is always handed to the UINodeList
    // parser, whatever it holds.
    switch (_state)
    {
      case _BASE_NODES_STATE:
        parser = context.getParser(UINodeList.class, namespace, tag);
        break;
      case _DATA_STATE:
        parser = context.getParser(BoundValue.class, namespace, tag);
        break;
      case _CURRENCY_STATE:
        parser = context.getParser(MutableBoundValue.class, namespace, tag);
        break;
    }

    return parser;
  }

  public void addCompletedChild(ParseContext context, 
                                String namespace,
                                String tag,
                                Object value)
  {
    // The state advances only when a child completes. Further children in the currency state
    // overwrite _currency, so the last one wins.
    switch (_state)
    {
      case _BASE_NODES_STATE:
        _baseNodes = (UINodeList) value;
        _state = _DATA_STATE;
        break;
      case _DATA_STATE:
        _data = (BoundValue) value;
        _state = _CURRENCY_STATE;
        break;
      case _CURRENCY_STATE:
        _currency = (MutableBoundValue) value;
        break;
    }
  }

  public Object endElement(ParseContext context, 
                           String namespaceURI,
                           String localName)
  throws SAXParseException
  {
    return new RepeatingUINodeList(
      _baseNodes,
      _data,
      _currency);
  }

  /**
   * Each parser instance starts by expecting the node list.
   */
  private int _state = _BASE_NODES_STATE;
  private static final int _BASE_NODES_STATE = 0;
  private static final int _DATA_STATE = 1;
  private static final int _CURRENCY_STATE = 2;

  private UINodeList    _baseNodes;
  private BoundValue    _data;
  private MutableBoundValue  _currency;

}
