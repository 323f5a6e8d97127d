/*
 * Configures a submit-button node on top of ButtonBean with attributes for the target form name,
 * the submitted value, an event name, an unvalidated flag, and partial-rendering targets and mode.
 * Each instance getter and setter pair has a static twin over any MutableUINode that uses the same
 * UIConstants key, so values written through one form are read by the other.
 */
package oracle.cabo.ui.beans.form;

import oracle.bali.share.util.BooleanUtils;
import oracle.cabo.ui.MutableUINode;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.beans.BaseWebBean;
import oracle.cabo.ui.beans.nav.ButtonBean;

/**
 * SubmitButtonBean represents a submit button.
 */
public class SubmitButtonBean extends ButtonBean
{
  public SubmitButtonBean()
  {
    super(false, "submitButton");
  }

  public SubmitButtonBean(String text)
  {
    this();
    setText(text);
  }

  public SubmitButtonBean(String text, String formName)
  {
    // Runs this() first so the "submitButton" type name is in place before the text and form name
    // attributes are written.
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

  public final String getValue()
  {
    // Reads VALUE_ATTR with no fallback, unlike the partial render mode getter.
    return BaseWebBean.resolveString(getAttributeValue(UIConstants.VALUE_ATTR));
  }

  public final void setValue(String value)
  {
    setAttributeValue(UIConstants.VALUE_ATTR, value);
  }

  public final String getEvent()
  {
    return BaseWebBean.resolveString(getAttributeValue(UIConstants.EVENT_ATTR));
  }

  public final void setEvent(String event)
  {
    setAttributeValue(UIConstants.EVENT_ATTR, event);
  }

  public final boolean isUnvalidated()
  {
    // false is the fallback given to resolveBoolean for this flag.
    return BaseWebBean.resolveBoolean(getAttributeValue(UIConstants.UNVALIDATED_ATTR), false);
  }

  public final void setUnvalidated(boolean unvalidated)
  {
    setAttributeValue(UIConstants.UNVALIDATED_ATTR, BooleanUtils.getBoolean(unvalidated));
  }

  public final String[] getPartialTargets()
  {
    // Read with a plain cast rather than a resolve helper, so the stored object must be a String[]
    // or null; anything else throws ClassCastException.
    return (String[])getAttributeValue(UIConstants.PARTIAL_TARGETS_ATTR);
  }

  public final void setPartialTargets(String[] partialTargets)
  {
    setAttributeValue(UIConstants.PARTIAL_TARGETS_ATTR, partialTargets);
  }

  public final String getPartialRenderMode()
  {
    // An unset partial render mode falls back to "none"; the static getter uses the same fallback,
    // and the two must change together.
    return BaseWebBean.resolveString(getAttributeValue(UIConstants.PARTIAL_RENDER_MODE_ATTR),
                         "none");
  }

  public final void setPartialRenderMode(String partialRenderMode)
  {
    setAttributeValue(UIConstants.PARTIAL_RENDER_MODE_ATTR, partialRenderMode);
  }

  public static String getFormName(MutableUINode pb)
  {
    return BaseWebBean.resolveString(pb.getAttributeValue(null, UIConstants.FORM_NAME_ATTR));
  }

  public static void setFormName(MutableUINode pb, String formName)
  {
    pb.setAttributeValue(UIConstants.FORM_NAME_ATTR, formName);
  }

  public static String getValue(MutableUINode pb)
  {
    return BaseWebBean.resolveString(pb.getAttributeValue(null, UIConstants.VALUE_ATTR));
  }

  public static void setValue(MutableUINode pb, String value)
  {
    pb.setAttributeValue(UIConstants.VALUE_ATTR, value);
  }

  public static String getEvent(MutableUINode pb)
  {
    return BaseWebBean.resolveString(pb.getAttributeValue(null, UIConstants.EVENT_ATTR));
  }

  public static void setEvent(MutableUINode pb, String event)
  {
    pb.setAttributeValue(UIConstants.EVENT_ATTR, event);
  }

  public static boolean isUnvalidated(MutableUINode pb)
  {
    // Shares the false fallback of the instance isUnvalidated.
    return BaseWebBean.resolveBoolean(pb.getAttributeValue(null, UIConstants.UNVALIDATED_ATTR), false);
  }

  public static void setUnvalidated(MutableUINode pb, boolean unvalidated)
  {
    pb.setAttributeValue(UIConstants.UNVALIDATED_ATTR, BooleanUtils.getBoolean(unvalidated));
  }

  public static String[] getPartialTargets(MutableUINode pb)
  {
    // Uses the same unchecked cast as the instance getter, so a value on the node that is not a
    // String array fails here.
    return (String[])pb.getAttributeValue(null, UIConstants.PARTIAL_TARGETS_ATTR);
  }

  public static void setPartialTargets(MutableUINode pb, String[] partialTargets)
  {
    pb.setAttributeValue(UIConstants.PARTIAL_TARGETS_ATTR, partialTargets);
  }

  public static String getPartialRenderMode(MutableUINode pb)
  {
    return BaseWebBean.resolveString(pb.getAttributeValue(null, UIConstants.PARTIAL_RENDER_MODE_ATTR),
                         "none");
  }

  public static void setPartialRenderMode(MutableUINode pb, String partialRenderMode)
  {
    pb.setAttributeValue(UIConstants.PARTIAL_RENDER_MODE_ATTR, partialRenderMode);
  }

  // Protected constructor for subclass use only
  protected SubmitButtonBean(boolean toSubclass, String typeName)
  {
    // Lets a subclass pass its own type name in place of "submitButton".
    super(false, typeName);
  }
}
