/*
 * Node type for raw text that declares text, pre-text, post-text and between-text as string
 * attributes, and supplies a custom parser. Character data read while the current child type is -1
 * is buffered: before any indexed child exists it goes to pre-text, and afterwards to post-text.
 * At endElement the buffers overwrite the matching attributes, and then the base parser finishes
 * the node. Children whose type is otherwise -1 are reported as type 1.
 */
package oracle.cabo.ui.xml.parse;

import oracle.cabo.share.xml.NodeParser;
import oracle.cabo.share.xml.ParseContext;
import oracle.cabo.ui.AttributeKey;
import oracle.cabo.ui.BaseMutableUINode;
import oracle.cabo.ui.UIConstants;

/**
 * UINodeType for <rawText>, which collects text content into
 * the pre-text and post-text attributes.
 */
class RawTextUINodeType extends BaseUINodeType
{
  static public UINodeType sharedInstance()
  {
    return _sInstance;
  }

  public RawTextUINodeType()
  {
    super("http://xmlns.oracle.com/uix/ui", 
           null,
           new Object[]
           {
             UIConstants.TEXT_ATTR,
             String.class,
             UIConstants.PRE_TEXT_ATTR,
             String.class,
             UIConstants.POST_TEXT_ATTR,
             String.class,
             UIConstants.BETWEEN_TEXT_ATTR,
             String.class
           },
           getDefaultUINodeType(),
           false);
  }

  // Children that aren't otherwise known (-1) are treated
  // as child type 1.
  public int getChildType(String namespaceURI, String localName)
  {
    int childType = super.getChildType(namespaceURI, localName);

    return ((childType == -1)) ? 1
                               : childType;
  }
  public NodeParser getCustomNodeParser(ParseContext context,
                                        String       namespaceURI,
                                        String       localName)
  {
    return new Parser(this);
  }


  /**
   * NodeParser that works on the UINode within an object.
   */
  private static class Parser extends UINodeParser
  {
    public Parser(UINodeType type)
    {
      super(type);
    }

    public void addText(
      ParseContext context,
      char []      chars,
      int          start,
      int          length)
    {
      // Only text whose current child type is -1 is buffered here; any other text gets the base
      // parser's handling.
      int childType = getCurrentChildType();

      if (childType == -1)
      {
        StringBuffer buffer;

        // Once an indexed child exists, all later text is appended to the one post-text buffer,
        // including text between later children.
        if (_isPreText())
        {
          // Buffers are created lazily, sized to the first chunk. A buffer that stays null means
          // no text was seen, and the attribute is left untouched at endElement.
          if (_preText == null)
            _preText = new StringBuffer(length);

          buffer = _preText;
        }
        else 
        {
          if (_postText == null)
            _postText = new StringBuffer(length);

          buffer = _postText;
        }
        buffer.append(chars, start, length);
      }
      else
      {
        super.addText(context, chars, start, length);
      }
    }

    public Object endElement(ParseContext context, 
                             String       namespaceURI,
                             String       localName)
    {
      // Attributes are replaced before super.endElement runs, so the finished node carries the
      // collected text.
      if (_preText != null)
        _replaceAttr(context, UIConstants.PRE_TEXT_ATTR, _preText);

      if (_postText != null)
        _replaceAttr(context, UIConstants.POST_TEXT_ATTR, _postText);

      return super.endElement(context, namespaceURI, localName);
    }

    private void _replaceAttr(
      ParseContext context,     
      AttributeKey       key,
      StringBuffer buffer)
    {
      String value = new String(buffer);

      
      BaseMutableUINode node = getUINode();

      // Warns when the attribute already has an explicit raw value; the collected text still
      // overwrites it.
      if (node.getRawAttributeValue(
              null, key) != null)
      {
        logWarning(context, "The text content of <rawText> is replacing " +
                            "the explicitly set value of the \"" + 
                            key.getAttributeName() + "\" attribute.");
      }

      node.setAttributeValue(key, value);
    }

    private boolean _isPreText()
    {
      // Pre-text lasts exactly as long as the node has no indexed children, so the first indexed
      // child marks the switch to post-text.
      return (getUINode().getIndexedChildCount(null) == 0);
    }

    private StringBuffer _preText;
    private StringBuffer _postText;
  }

  static private final UINodeType _sInstance = new RawTextUINodeType();
}
