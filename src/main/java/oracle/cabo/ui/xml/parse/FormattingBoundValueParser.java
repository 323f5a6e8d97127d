/*
 * Builds a FormattingBoundValue from a format element that has exactly two child bound values. The
 * first and second children, in document order, become the constructor's two arguments. Text
 * content is ignored, so it cannot add a third value.
 */
package oracle.cabo.ui.xml.parse;

import oracle.cabo.share.xml.ParseContext;
import oracle.cabo.ui.data.BoundValue;
import oracle.cabo.ui.data.bind.FormattingBoundValue;

/**
 * Parses a &lt;format&gt; element.
 */
class FormattingBoundValueParser extends GroupingBoundValueParser
{
  public FormattingBoundValueParser()
  {
    super();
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
    // No children, one child or more than two children all log a warning and yield null.
    if ((values == null) || (values.length != 2))
    {
      logWarning(context, "<" + localName +
                 "> does not have exactly two children.");
      return null;
    }

    return new FormattingBoundValue(values[0], values[1]);
  }

}
