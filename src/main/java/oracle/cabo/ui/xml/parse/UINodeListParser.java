package oracle.cabo.ui.xml.parse;

import oracle.cabo.share.xml.LeafNodeParser;
import oracle.cabo.share.xml.ParseContext;
import oracle.cabo.ui.composite.RootUINodeList;

import org.xml.sax.Attributes;
import org.xml.sax.SAXParseException;

/**
 * NodeParser class which parses a UINodeList.  Only the root child list
 * element yields a value; any other element yields <code>null</code>.
 *
 */
public class UINodeListParser extends LeafNodeParser
{
  protected Object getNodeValue(ParseContext parseContext, String namespace, String name, Attributes attributes)
    throws SAXParseException
  {
    // Only "rootChildList" yields a list; every other element name yields null.
    if ("rootChildList".equals(name))
    {
      return RootUINodeList.getNodeList();
    }
    else
    {
      return null;
    }
  }
}
