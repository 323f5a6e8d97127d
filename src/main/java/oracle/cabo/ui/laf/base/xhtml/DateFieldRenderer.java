package oracle.cabo.ui.laf.base.xhtml;

import oracle.cabo.ui.MutableUINode;
import oracle.cabo.ui.beans.MarlinBean;
import oracle.cabo.ui.composite.RootAttributeBoundValue;
import oracle.cabo.ui.laf.base.BaseLafUtils;
import oracle.cabo.ui.laf.base.LafTranslatedBoundValue;

/**
 * Renders a date field: a text field for the date and a link to the date
 * picker, the destination of the field, which shows a calendar (see
 * CalendarRenderer) whose days go back with the chosen date.  The text of
 * the link is the translation of DATE_PICKER_TEXT.
 */
public class DateFieldRenderer extends LovFieldRenderer
{
  /**
   * Creates the link to the date picker.
   */
  @Override
  protected MutableUINode createIconUINode()
  {
    MutableUINode link = new MarlinBean("link");
    BaseLafUtils.setRootBoundValue(link, DESTINATION_ATTR);
    link.setAttributeValue(TEXT_ATTR,
                           new LafTranslatedBoundValue("DATE_PICKER_TEXT"));
    link.setAttributeValue(SHORT_DESC_ATTR,
                           RootAttributeBoundValue.getBoundValue(SHORT_DESC_ATTR));
    return link;
  }
}
