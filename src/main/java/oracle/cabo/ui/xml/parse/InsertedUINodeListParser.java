package oracle.cabo.ui.xml.parse;

import oracle.cabo.share.xml.ParseContext;
import oracle.cabo.ui.collection.UINodeList;
import oracle.cabo.ui.composite.InsertedUINodeList;

import org.xml.sax.Attributes;
import org.xml.sax.SAXParseException;

/**
 * Parser for combining two UINodeLists, inserting the second list
 * into the first at the index given by the "index" attribute.
 * <p>
 * <h3>XML Children</h3>
 * <ul>
 * <li>UINodeList (exactly 2)</li>
 * </ul>
 */
public class InsertedUINodeListParser extends GroupingUINodeListParser
{
  public InsertedUINodeListParser()
  {
    super();
  }

  @Override
  public void startElement(
    ParseContext context,
    String       namespaceURI,
    String       localName,
    Attributes   atts)
    throws SAXParseException
  {
    super.startElement(context, namespaceURI, localName, atts);

    String indexStr = atts.getValue("index");
    // The cast throws ClassCastException when guessAtType yields anything other than an Integer.
    _index = (Integer) UIParseUtils.guessAtType(indexStr);
  }

  @Override
  protected Object createUINodeList(
    ParseContext context,
    String       namespaceURI,
    String       localName,
    UINodeList[] childLists)
  {
    if (childLists == null || childLists.length != 2)
    {
      logWarning(context, "<" + localName + "> must have two children");
      return null;
    }

    // Exactly two children are required. The second list is inserted into the first, at index 0
    // when no index was parsed.
    return new InsertedUINodeList(childLists[0],
                                  childLists[1],
                                  _index != null ? _index.intValue() : 0);
  }

  private Integer _index;
}
