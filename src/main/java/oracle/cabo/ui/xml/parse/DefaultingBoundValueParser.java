/*
 * Combines the child bound values of a default element into a right-nested chain of
 * DefaultingBoundValue objects in document order. Text content is dropped, so only child elements
 * contribute values. No children yields null, and one child is returned unwrapped.
 */
package oracle.cabo.ui.xml.parse;

import oracle.cabo.share.xml.ParseContext;
import oracle.cabo.ui.data.BoundValue;
import oracle.cabo.ui.data.bind.DefaultingBoundValue;

/**
 * Parses a &lt;default&gt; element, and create a DefaultValue
 * or a set of nested DefaultValue instances based on the
 * number &lt;default&gt;-ed contents.
 */
class DefaultingBoundValueParser extends GroupingBoundValueParser
{
  public DefaultingBoundValueParser()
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
    if ((values != null) && (values.length != 0))
    {
      int size = values.length;
      if (size == 1)
      {
        boundValue = values[0];
      }
      else
      {
        // The innermost pair is built from the last two values and then wrapped leftward. For
        // children a, b, c and d, the loop first yields D(c,d), then D(b,D(c,d)), and finally
        // D(a,D(b,D(c,d))).
        DefaultingBoundValue defaultingValue =
          new DefaultingBoundValue(values[size - 2],
                                   values[size - 1]);
        if (size > 2)
        {
          for (int i = size - 3; i >= 0; i--)
          {
            defaultingValue = new DefaultingBoundValue(values[i], defaultingValue);
          }
        }
        boundValue = defaultingValue;
      }
    }

    return boundValue;
  }

}
