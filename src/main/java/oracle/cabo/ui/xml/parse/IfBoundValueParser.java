/*
 * Builds an IfBoundValue from an if element. The first child is the condition, coerced to boolean,
 * followed by optional second and third values. Text content is not overridden here, so the
 * inherited handling turns it into string values that count as children.
 */
package oracle.cabo.ui.xml.parse;

import oracle.cabo.share.xml.ParseContext;
import oracle.cabo.ui.data.BoundValue;
import oracle.cabo.ui.data.bind.IfBoundValue;
import oracle.cabo.ui.data.bind.ToBooleanBoundValue;

/**
 * Parses an &lt;if&gt; element.
 */
class IfBoundValueParser extends GroupingBoundValueParser
{
  public IfBoundValueParser()
  {
  }

  @Override
  protected Object createBoundValue(
    ParseContext context,
    String       namespaceURI,
    String       localName,
    BoundValue[] values)
  {
    if ((values == null) || (values.length == 0))
      return null;

    // Make sure the condition is a boolean
    if (!(values[0] instanceof ToBooleanBoundValue))
    {
      // Wrapping is skipped when the condition is already a ToBooleanBoundValue, which avoids
      // nesting a second conversion.
      values[0] = new ToBooleanBoundValue(values[0]);
    }

    // A missing second or third child is passed as null, and any children beyond the third are
    // ignored.
    return new IfBoundValue(values[0],
                            (values.length >= 2) ? values[1] : null,
                            (values.length >= 3) ? values[2] : null);
  }

}
