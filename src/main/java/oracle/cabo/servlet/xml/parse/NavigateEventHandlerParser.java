package oracle.cabo.servlet.xml.parse;

import java.util.Dictionary;
import java.util.Hashtable;

import oracle.cabo.servlet.ServletConstants;
import oracle.cabo.share.xml.BaseNodeParser;
import oracle.cabo.share.xml.NodeParser;
import oracle.cabo.share.xml.ParseContext;

import org.xml.sax.Attributes;

/**
 * Parser for navigate event handlers
 */
class NavigateEventHandlerParser extends BaseNodeParser
  implements ServletConstants
{
  //---------------------------------------------------------------------------
  // BaseNodeParser methods

  /**
   * Reads the parameter name and prepares the result mappings
   */
  public void startElement(
    ParseContext   context,
    String         uri,
    String         localName,
    Attributes     attributes
    )
  {
    _parameter = getRequiredAttribute(context, attributes, "parameter");
    // A fresh map for each element, so every handler built keeps its own mappings.
    _results = new Hashtable(5);
  }

  /**
   * When we're all finished, let's create our object!
  */
  public Object endElement(
    ParseContext context,
    String       uri,
    String       localName)
  {
    // A missing parameter attribute, or no complete <when>, yields no handler.
    if (_parameter == null || _results.isEmpty())
      return null;
    return new NavigateEventHandler(_parameter, _results);
  }

  /**
   * Parses <when> children into value-to-page mappings
   */
  public NodeParser startChildElement(
    ParseContext context,
    String       uri,
    String       localName,
    Attributes   attributes
    )
  {
    // Only <when> children are accepted.
    if (!"when".equals(localName))
      return null;
    
    // See if our program is nested too deep!
    if (_depth == 1)
      return null;
    
    // Depth 1 means a <when> is open. A <when> nested inside it is refused by the check above.
    _depth++;

    String value = getRequiredAttribute(context, attributes, "value");
    String page  = getRequiredAttribute(context, attributes, "page");
    // An incomplete <when> is skipped. A repeated value replaces the earlier page.
    if (value != null && page != null)
      _results.put(value, page);
    
    return this;
  }

  public void endChildElement(
    ParseContext context,
    String       uri,
    String       localName
    )
  {
    // End the depth
    _depth--;
  }

  //---------------------------------------------------------------------------
  // Private variables
  private String   _parameter;
  private Dictionary _results;
  
  /**
   * @todo Figure out how to handle <when> nested in <when>.
   */
  private int _depth;
}
