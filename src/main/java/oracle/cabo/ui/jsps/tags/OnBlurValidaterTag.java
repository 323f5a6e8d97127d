package oracle.cabo.ui.jsps.tags;

import oracle.cabo.ui.AttributeKey;
import oracle.cabo.ui.UIConstants;

public class OnBlurValidaterTag extends BaseAttributeEnvelopeTag
{
  // BaseTag Methods
  protected AttributeKey getAttributeKey()
  {
    return UIConstants.ON_BLUR_VALIDATER_ATTR;
  }

  /**
   * The class is loaded on first use and cached in a static field. The field is not synchronized,
   * so concurrent first calls may each repeat the lookup.
   */
  protected Class getRequiredType()
  {
    return (clientValidaterClass == null)
      ? (clientValidaterClass =
          classForName("oracle.cabo.ui.validate.ClientValidater"))
      : clientValidaterClass;
  }

  /**
   * A missing class becomes an Error, so callers need no checked exception handling.
   */
  static private Class classForName(String s)
  {
    try
    {
      return Class.forName(s);
    }
    catch (ClassNotFoundException e)
    {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }

  static private Class clientValidaterClass = null;
}
