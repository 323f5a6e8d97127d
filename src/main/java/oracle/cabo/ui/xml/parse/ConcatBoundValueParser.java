/*
 * Builds a ConcatBoundValue over the bound values that the grouping parser gathered for a concat
 * element.
 */
package oracle.cabo.ui.xml.parse;

import oracle.cabo.share.xml.ParseContext;
import oracle.cabo.ui.data.BoundValue;
import oracle.cabo.ui.data.bind.ConcatBoundValue;

/**
 * Parses a &lt;concat&gt; element: the string values of its child bound
 * values and of its text, joined in document order.
 */
class ConcatBoundValueParser extends GroupingBoundValueParser
{
  /**
   * Creates the parser.
   */
  public ConcatBoundValueParser()
  {
  }

  /**
   * Returns the concatenation of the child values.
   */
  protected Object createBoundValue(
    ParseContext context,
    String       namespaceURI,
    String       localName,
    BoundValue[] values)
  {
    // With nothing gathered there is nothing to join, so the element yields null rather than an
    // empty concatenation.
    if (values == null)
      return null;

    return new ConcatBoundValue(values);
  }
}
