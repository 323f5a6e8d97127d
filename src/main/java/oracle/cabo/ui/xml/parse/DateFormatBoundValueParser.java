/*
 * Wraps a single child bound value in a FormattingBoundValue whose formatter is a date validater.
 * The validater is built from the element's attributes in startElement with a SHORT date style.
 * createBoundValue then picks the FormattingBoundValue constructor that matches the validater's
 * runtime type, so startElement must run for an element before that element's value is created.
 */
package oracle.cabo.ui.xml.parse;

import java.text.DateFormat;

import oracle.cabo.share.xml.ParseContext;
import oracle.cabo.ui.data.BoundValue;
import oracle.cabo.ui.data.bind.FormattingBoundValue;
import oracle.cabo.ui.validate.Formatter;

import org.xml.sax.Attributes;

/**
 * Parser used to create formatting bound values for date values.
 */
class DateFormatBoundValueParser extends GroupingBoundValueParser
{

  public DateFormatBoundValueParser()
  {
    super();
  }

  @Override
  public void startElement(
    ParseContext context,
    String       namespaceURI,
    String       localName,
    Attributes   atts)
  {
    // The superclass call resets the list of collected child values for this element.
    super.startElement(context, namespaceURI, localName, atts);
    
    // The factory may return a BoundValue or a Formatter. The field is kept untyped, and
    // createBoundValue distinguishes the two cases.
    _validater = ClientValidaterFactory.__getDateValidater(context,
                                                           atts,
                                                           -1,
                                                           DateFormat.SHORT);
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
      // Extra children only cause a warning. Only the first value is formatted.
      if (values.length > 1)
      {
        logWarning(context,
                   "<" + localName + "> element only supports one child");
      }
      // Anything that is not a BoundValue is cast to Formatter, so the factory result must be one
      // of those two types.
      if (_validater instanceof BoundValue)
      {
        boundValue = new FormattingBoundValue
          (values[0], (BoundValue)_validater);
      }
      else
      {
        boundValue = new FormattingBoundValue
          (values[0], (Formatter)_validater);           
      }
    }

    return boundValue;
  }

  private Object _validater;


}
