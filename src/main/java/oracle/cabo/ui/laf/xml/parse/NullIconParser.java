/*
 * Leaf parser whose getNodeValue returns null for every element, so the parsed node carries no
 * value.
 */
package oracle.cabo.ui.laf.xml.parse;

import oracle.cabo.share.xml.LeafNodeParser;
import oracle.cabo.share.xml.ParseContext;

import org.xml.sax.Attributes;

public class NullIconParser extends LeafNodeParser
{

  protected Object getNodeValue(
    ParseContext context,
    String namespace,
    String nodeName,
    Attributes attrs)
  {
	  return null;
  }
}
