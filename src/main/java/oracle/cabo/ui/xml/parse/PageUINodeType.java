/*
 * Defines the node type for a page's top-level element, whose custom parser runs a two-state
 * machine. It starts in the top state and moves to the content state on a "content" child. A child
 * inside content goes to the parser registered for UINode, and ending a child in the content state
 * returns to the top state. startElement also installs the expression parser named by the
 * "expressionLanguage" attribute. endElement returns the captured node, or null if none was
 * captured.
 */
package oracle.cabo.ui.xml.parse;

import oracle.cabo.share.xml.BaseNodeParser;
import oracle.cabo.share.xml.NodeParser;
import oracle.cabo.share.xml.ParseContext;
import oracle.cabo.share.xml.XMLUtils;
import oracle.cabo.ui.UINode;

import org.xml.sax.Attributes;
import org.xml.sax.SAXParseException;

/**
 * The custom NodeType for the top level UINode.
 */
public class PageUINodeType extends BaseUINodeType
{
  public static PageUINodeType sharedInstance()
  {
    return _sInstance;
  }

  public PageUINodeType()
  {
    super("http://xmlns.oracle.com/uix/ui",
           null,
           null);
  }

  public NodeParser getCustomNodeParser(ParseContext context,
                                        String       namespaceURI,
                                        String       localName)
  {
    return new PageUINodeParser();
  }

  static private class PageUINodeParser extends BaseNodeParser
  {
    public void startElement(ParseContext context,
                             String       namespaceURI,
                             String       localName,
                             Attributes   atts)
   throws SAXParseException
    {

      // Stored on the context at the start of the element, so it is in place for every nested
      // element parsed afterwards.
      XMLUtils.setExpressionParser(context,
                                   atts.getValue("expressionLanguage"));
     _state = _TOP_STATE;
    }

    public Object endElement(ParseContext context, 
                             String       namespaceURI,
                             String       localName)
    throws SAXParseException
    {
      return _node;
    }

    public NodeParser startChildElement(ParseContext context, 
                                        String       namespace,
                                        String       tag,
                                        Attributes   atts)
    throws SAXParseException
    {
      NodeParser parser = null;

      switch (_state)
      {
      case _TOP_STATE:
        // Only a "content" child is recognized at the top level. Returning this parser keeps its
        // children in the same instance, which is now in the content state. Any other top-level
        // child gets a null parser.
        if (_CONTENT_NAME.equals(tag))
        {
          _state = _CONTENT_STATE;
          parser = this;
        }
        break;
      case _CONTENT_STATE:
        // Once a node has been captured, a further element in the content state is warned about
        // and gets no parser, so the node already in _node is kept.
        if (_node != null)
        {
          logWarning(context, "<content> can only contain a single element.");
        }
        else
        {
          parser = context.getParser(UINode.class,
                       namespace, tag);
        }
        break;
      }

      return parser;
    }

    public void endChildElement(ParseContext context, 
                                String       namespace,
                                String       tag)
    throws SAXParseException
    {
      // Ending any child while in the content state puts the parser back in the top state; ending
      // a child in the top state changes nothing.
      switch (_state)
      {
      case _CONTENT_STATE:
        _state = _TOP_STATE;
        break;
      }
    }

    public void addCompletedChild(ParseContext context,
                                       String namespace,
                                       String tag,
                                       Object value)
    throws SAXParseException
    {
      // Only values completed in the content state are kept, and only if they are UINodes;
      // anything else is dropped.
      if (_state == _CONTENT_STATE)
      {
        if (value instanceof UINode)
          _node = (UINode)value;
      }
    }

    private int    _state;
    private UINode _node;

  }

  static private final int _TOP_STATE     = 0;
  static private final int _CONTENT_STATE = 1;

  static private final String _CONTENT_NAME = "content";

  static private final PageUINodeType _sInstance =
    new PageUINodeType();
}
