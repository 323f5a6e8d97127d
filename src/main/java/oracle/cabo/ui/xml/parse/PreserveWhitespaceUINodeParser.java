/*
 * A UINode parser that passes ignorable whitespace to addText, so whitespace gets the same
 * handling as other text.
 */
package oracle.cabo.ui.xml.parse;

import oracle.cabo.share.xml.ParseContext;

class PreserveWhitespaceUINodeParser extends UINodeParser
{
  public PreserveWhitespaceUINodeParser(UINodeType type)
  {
    super(type);
  }

  public void addWhitespace(
      ParseContext           context,
      char []                chars,
      int                    start,
      int                    length)
  {
    addText(context, chars, start, length);
  }
}
