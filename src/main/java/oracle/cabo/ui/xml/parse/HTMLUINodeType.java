package oracle.cabo.ui.xml.parse;

import oracle.cabo.share.xml.NodeParser;
import oracle.cabo.share.xml.ParseContext;

/**
 * Used to handle the HTML namespace in a UINode XML file.
 */
class HTMLUINodeType extends BaseUINodeType
{
  /**
   * Returns the UINodeType of the HTML namespace.
   */
  public static UINodeType sharedInstance()
  {
    return _sInstance;
  }


  /**
   * Constructs the UINodeType.
   */
  public HTMLUINodeType()
  {
    super("http://www.w3.org/TR/REC-html40", null, null,
          BaseUINodeType.getDefaultUINodeType(), false/*usesUINodes*/);
  }

  /**
   * Overridden to return the element child type (1) when the name
   * is not found.
   */
  @Override
  public int getChildType(
    String namespaceURI,
    String localName)
  {
    // The superclass returns -1 for names it does not know. Mapping that to 1 lets any HTML tag be
    // accepted as an element child instead of being rejected.
    int type = super.getChildType(namespaceURI, localName);
    if (type == -1)
      type = 1;

    return type;
  }

  /**
   * Get a custom parser for PRE element.
   */
  @Override
  public NodeParser getCustomNodeParser(ParseContext context,
                                        String       namespaceURI,
                                        String       localName)
  {
    // Matches only the lowercase name "pre". A new parser is created for each such element.
    if ("pre".equals(localName))
      return new PreserveWhitespaceUINodeParser(this);

    return super.getCustomNodeParser(context, namespaceURI, localName);
  }

  private static final UINodeType _sInstance;
  
  static 
  {
    // Created once, when the class is initialized, and shared by all callers.
    _sInstance = new HTMLUINodeType();    
  }
}
