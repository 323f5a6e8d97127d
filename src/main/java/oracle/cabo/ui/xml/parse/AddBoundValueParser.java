/*
 * Parses an element whose child bound values are combined into an AddBoundValue that starts from
 * the integer in its value attribute.
 */
package oracle.cabo.ui.xml.parse;

import oracle.bali.share.util.IntegerUtils;
import oracle.cabo.share.xml.ParseContext;
import oracle.cabo.ui.data.BoundValue;
import oracle.cabo.ui.data.bind.AddBoundValue;

import org.xml.sax.Attributes;

class AddBoundValueParser extends GroupingBoundValueParser
{
  public AddBoundValueParser()
  {
  }

  public void startElement(
    ParseContext  context,
    String        namespaceURI,
    String        localName,
    Attributes    attributes)
  {
    super.startElement(context, namespaceURI, localName, attributes);

    // A missing or non-numeric value attribute silently leaves the start at 0, so value="abc" adds
    // from 0.
    String valueText = attributes.getValue("value");
    int value = 0;
    try
    {
      if (valueText != null)
        value = Integer.parseInt(valueText);
    }
    catch (NumberFormatException e)
    {
    }

    _initialValue = IntegerUtils.getInteger(value);
  }

  protected Object createBoundValue(
    ParseContext   context,
    String         namespaceURI,
    String         localName,
    BoundValue[]   childValues
    )
  {
    // With no child values, no bound value is produced.
    if (childValues == null)
      return null;
    return new AddBoundValue(_initialValue, childValues);
  }

  private Integer _initialValue;
}
