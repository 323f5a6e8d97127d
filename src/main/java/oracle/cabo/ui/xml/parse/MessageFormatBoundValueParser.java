/*
 * Parses a message-format bound value element. startElement reads the "fast" flag and the "format"
 * attribute; the format may be a data-bound value, or a literal that gets wrapped as a fixed bound
 * value. The inherited grouping logic collects the child bound values, and createBoundValue
 * combines them with the format. startElement must run before createBoundValue, because
 * createBoundValue reads the fields that startElement sets.
 */
package oracle.cabo.ui.xml.parse;

import oracle.cabo.share.xml.ParseContext;
import oracle.cabo.ui.data.BoundValue;
import oracle.cabo.ui.data.bind.FixedBoundValue;
import oracle.cabo.ui.data.bind.MessageFormatBoundValue;

import org.xml.sax.Attributes;

/**
 * NodeParser that parses a BoundValue node.
 */
class MessageFormatBoundValueParser extends GroupingBoundValueParser
{
  public MessageFormatBoundValueParser()
  {
  }

  public void startElement(ParseContext context,
                           String          ns,
                           String          tag,
                           Attributes      atts)
  {
    super.startElement(context, ns, tag, atts);

    // Any value other than the exact string "false" turns fast mode on, including a missing
    // attribute; for example "False" still gives true.
    _fast = !"false".equals(atts.getValue("fast"));

    Object format =
      BoundValueUtils.getAttributeWithDataBindings(context,
                                                   atts,
                                                   "format");

    // A missing format is reported through getRequiredAttribute, and _formatValue is not assigned
    // in this branch.
    if (format == null)
      getRequiredAttribute(context, atts, "format");
    else if (format instanceof BoundValue)
      _formatValue = (BoundValue)format;
    else
      _formatValue = new FixedBoundValue(format);
  }

  protected Object createBoundValue(ParseContext context,
                                    String       ns,
                                    String       tag,
                                    BoundValue[] children)
  {
    // With no child values or no format there is nothing to format, so no bound value is produced.
    if (children == null)
      return null;

    if (_formatValue == null)
      return null;

    return new MessageFormatBoundValue(_formatValue,
                                       children,
                                       _fast);
  }

  private boolean    _fast;
  private BoundValue _formatValue;
}
