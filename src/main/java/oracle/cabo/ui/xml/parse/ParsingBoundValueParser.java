/*
 * Builds a parsing bound value from exactly two child bound values gathered by the grouping
 * parser, passing children[0] and then children[1]. Text content is discarded. Any other child
 * count logs a warning and yields null.
 */
package oracle.cabo.ui.xml.parse;

import oracle.cabo.share.xml.ParseContext;
import oracle.cabo.ui.data.BoundValue;
import oracle.cabo.ui.data.bind.ParsingBoundValue;

class ParsingBoundValueParser extends GroupingBoundValueParser
{
  public ParsingBoundValueParser()
  {    
  }

  public void addText(ParseContext context, 
                      char[]       ch, 
                      int          start, 
                      int          length) 
  {
    // Ignore all text
  }


  protected Object createBoundValue(ParseContext context,
                                    String       ns,
                                    String       tag,
                                    BoundValue[] children)
  {
    if ((children != null) && (children.length == 2))
    {
      return new ParsingBoundValue(children[0], children[1]);
    }

    // Reached both for a null child array and for a count other than two, for example one or three
    // children.
    logWarning(context, "<" + tag + "> does not have exactly two children.");

    return null;
  }
}
