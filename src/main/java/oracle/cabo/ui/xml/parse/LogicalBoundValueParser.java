/*
 * Builds the and, or and not logical bound values from child elements, choosing the operator by
 * the element's local name. Every child is first wrapped to yield a boolean. Text content is
 * ignored. No children, or an unrecognized element name, gives null.
 */
package oracle.cabo.ui.xml.parse;

import oracle.cabo.share.xml.ParseContext;
import oracle.cabo.ui.data.BoundValue;
import oracle.cabo.ui.data.bind.AndBoundValue;
import oracle.cabo.ui.data.bind.NotBoundValue;
import oracle.cabo.ui.data.bind.OrBoundValue;
import oracle.cabo.ui.data.bind.ToBooleanBoundValue;

/**
 * Parses &lt;and&gt;, &lt;or&gt;, and &lt;not&gt; elements.
 */
class LogicalBoundValueParser extends GroupingBoundValueParser
{
  public LogicalBoundValueParser()
  {
  }

  @Override
  public void addText(
    ParseContext context,
    char[]       buffer,
    int          start,
    int          length)
  {
    // Ignore text.
  }

  @Override
  protected Object createBoundValue(
    ParseContext context,
    String       namespaceURI,
    String       localName,
    BoundValue[] values)
  {
    Object   boundValue = null;
    if ((values == null) || (values.length == 0))
      return null;

    // Wrapping happens in place in the array, and values that already convert to boolean are left
    // as they are.
    for (int i = 0; i < values.length; i++)
    {
      if (!(values[i] instanceof ToBooleanBoundValue))
        values[i] = new ToBooleanBoundValue(values[i]);
    }

    if (_AND.equals(localName))
    {
      boundValue = new AndBoundValue(values);
    }
    else if (_OR.equals(localName))
    {
      boundValue = new OrBoundValue(values);
    }
    else if (_NOT.equals(localName))
    {
      // Extra children under not only log a warning. The first child alone is negated.
      if (values.length > 1)
      {
        logWarning(context, "Logical NOT operator has more " +
                   "than one child.");
      }
      boundValue = new NotBoundValue(values[0]);
    }
    else
    {
      // The element name is logged as unexpected and no bound value is returned.
      logUnexpectedElement(context, namespaceURI, localName);
    }

    return boundValue;
  }

  private static final String _AND = "and";
  private static final String _OR = "or";
  private static final String _NOT = "not";
}
