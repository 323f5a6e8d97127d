/*
 * Targets the ON_BLUR_VALIDATER_ATTR attribute key and requires the enclosed value to be a
 * ClientValidater, through the two BaseAttributeEnvelopeTag hooks.
 */
package oracle.cabo.ui.jsps.tags;

import oracle.cabo.ui.AttributeKey;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.validate.ClientValidater;

public class OnBlurValidaterTag extends BaseAttributeEnvelopeTag
{
  // BaseTag Methods
  protected AttributeKey getAttributeKey()
  {
    return UIConstants.ON_BLUR_VALIDATER_ATTR;
  }

  protected Class getRequiredType()
  {
    return ClientValidater.class;
  }
}
