/*
 * Configures a reset-button node on top of ButtonBean by adding the name of its target form as an
 * attribute; the static pair writes the same key on any MutableUINode.
 */
package oracle.cabo.ui.beans.form;

import oracle.cabo.ui.MutableUINode;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.beans.BaseWebBean;
import oracle.cabo.ui.beans.nav.ButtonBean;

/**
 * ResetButtonBean represents a reset button.
 */
public class ResetButtonBean extends ButtonBean
{
  public ResetButtonBean()
  {
    super(false, "resetButton");
  }

  public ResetButtonBean(String text)
  {
    this();
    setText(text);
  }

  public ResetButtonBean(String text, String formName)
  {
    // Chains to the no-argument constructor first so the type name is fixed before the text and
    // form name attributes are written.
    this();
    setText(text);
    setFormName(formName);
  }

  public final String getFormName()
  {
    return BaseWebBean.resolveString(getAttributeValue(UIConstants.FORM_NAME_ATTR));
  }

  public final void setFormName(String formName)
  {
    setAttributeValue(UIConstants.FORM_NAME_ATTR, formName);
  }

  public static String getFormName(MutableUINode pb)
  {
    // Reads the same FORM_NAME_ATTR key as the instance getter, so a form name set through either
    // form is visible to both.
    return BaseWebBean.resolveString(pb.getAttributeValue(null, UIConstants.FORM_NAME_ATTR));
  }

  public static void setFormName(MutableUINode pb, String formName)
  {
    pb.setAttributeValue(UIConstants.FORM_NAME_ATTR, formName);
  }

  // Protected constructor for subclass use only
  protected ResetButtonBean(boolean toSubclass, String typeName)
  {
    super(false, typeName);
  }
}
