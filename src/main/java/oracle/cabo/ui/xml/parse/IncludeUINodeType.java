package oracle.cabo.ui.xml.parse;

import java.io.IOException;

import oracle.cabo.share.xml.ParseContext;
import oracle.cabo.share.xml.ParseErrorUtils;
import oracle.cabo.share.xml.XMLUtils;
import oracle.cabo.ui.AttributeKey;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.UINode;

import org.xml.sax.SAXException;

/**
 * Used to handle included UINode XML files; the node attribute
 * names the file to parse.
 */
class IncludeUINodeType extends BaseUINodeType
{
  /**
   * Returns the shared instance.
   */
  public static UINodeType sharedInstance()
  {
    return _sInstance;
  }

  /**
   * Parses the file named by the node attribute; other attributes
   * are not converted.
   */
  @Override
  public Object convertAttributeValue(
    ParseContext   context,
    AttributeKey attr,
    String         value)
  {
    // Keys are compared by identity. Only the node attribute is converted; its value names an
    // include that is parsed expecting a UINode.
    if (attr == UIConstants.NODE_ATTR)
    {
      Object node = null;
      try
      {
        node = XMLUtils.parseInclude(context, value, UINode.class);
      }
      catch (IOException | SAXException exception)
      {
        // Parse failures are logged and null is returned. Other exceptions propagate.
        ParseErrorUtils.log(context, "Failed to parse " + value, exception,
                            1);
      }

      return node;
    }
    else
    {
      // No transformations on the other attributes now.
      return null;
    }
  }

  /**
   * Constructor to create the instance of this class.
   */
  private IncludeUINodeType()
  {
    // Private, so the shared instance is the only one.
    super("http://xmlns.oracle.com/uix/ui", null, null,
          BaseUINodeType.getDefaultUINodeType());
  }

  private static final UINodeType     _sInstance = new IncludeUINodeType();
}
