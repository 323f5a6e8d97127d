/*
 * Exposes a destination, the onLovInit and onLovSelect strings and a formSubmitted flag on a
 * choice control, as typed accessors over the attribute store inherited from ChoiceBean. Each
 * getter reads one UIConstants key and passes the stored value through resolveString or
 * resolveBoolean. Each setter writes the raw value under that same key, so a value written by one
 * form is read back by the other. Static versions do the same on any MutableUINode.
 */
package oracle.cabo.ui.beans.form;

import oracle.bali.share.util.BooleanUtils;
import oracle.cabo.ui.MutableUINode;
import oracle.cabo.ui.UIConstants;

public class LovChoiceBean extends ChoiceBean
{
  public LovChoiceBean()
  {
    // The fixed "lovChoice" string goes to the protected constructor and on to ChoiceBean. It is
    // not the value that setName stores.
    this(false, "lovChoice");
  }

  public LovChoiceBean(String name)
  {
    // this() has to run first, so a named bean is still built with "lovChoice", and setName then
    // records the caller's name separately.
    this();
    setName(name);
  }

  final public String getDestination()
  {
    return resolveString(getAttributeValue(UIConstants.DESTINATION_ATTR));
  }

  final public void setDestination(String value)
  {
    setAttributeValue(UIConstants.DESTINATION_ATTR, value);
  }

  final public String getOnLovInit()
  {
    return resolveString(getAttributeValue(UIConstants.ON_LOV_INIT_ATTR));
  }

  final public void setOnLovInit(String value)
  {
    setAttributeValue(UIConstants.ON_LOV_INIT_ATTR, value);
  }

  final public String getOnLovSelect()
  {
    return resolveString(getAttributeValue(UIConstants.ON_LOV_SELECT_ATTR));
  }

  final public void setOnLovSelect(String value)
  {
    setAttributeValue(UIConstants.ON_LOV_SELECT_ATTR, value);
  }

  final public boolean isFormSubmitted()
  {
    // Passes false as the fallback to resolveBoolean. setFormSubmitted stores a Boolean object
    // from BooleanUtils.getBoolean rather than the primitive.
    return resolveBoolean(getAttributeValue(UIConstants.FORM_SUBMITTED_ATTR),
                          false);
  }

  final public void setFormSubmitted(boolean value)
  {
    setAttributeValue(UIConstants.FORM_SUBMITTED_ATTR,
                      BooleanUtils.getBoolean(value));
  }

  // Static Accessors
  static public String getDestination(MutableUINode node)
  {
    // Static reads call the node's two-argument getAttributeValue with null as its first argument.
    // They keep the same keys and fallbacks as the instance getters, so both forms agree on one
    // node.
    return resolveString(node.getAttributeValue(null,
                                                UIConstants.DESTINATION_ATTR));
  }

  static public void setDestination(MutableUINode node, String value)
  {
    node.setAttributeValue(UIConstants.DESTINATION_ATTR, value);
  }

  static public String getOnLovInit(MutableUINode node)
  {
    return resolveString(node.getAttributeValue(null,
                                                UIConstants.ON_LOV_INIT_ATTR));
  }

  static public void setOnLovInit(MutableUINode node, String value)
  {
    node.setAttributeValue(UIConstants.ON_LOV_INIT_ATTR, value);
  }

  static public String getOnLovSelect(MutableUINode node)
  {
    return resolveString(node.getAttributeValue(null,
                                                UIConstants.ON_LOV_SELECT_ATTR));
  }

  static public void setOnLovSelect(MutableUINode node, String value)
  {
    node.setAttributeValue(UIConstants.ON_LOV_SELECT_ATTR, value);
  }

  static public boolean isFormSubmitted(MutableUINode node)
  {
    return resolveBoolean(node.getAttributeValue(null,
                                                 UIConstants.FORM_SUBMITTED_ATTR),
                          false);
  }

  static public void setFormSubmitted(MutableUINode node, boolean value)
  {
    node.setAttributeValue(UIConstants.FORM_SUBMITTED_ATTR,
                           BooleanUtils.getBoolean(value));
  }

  protected LovChoiceBean(boolean dummy, String name)
  {
    // The superclass receives false whatever the first argument is.
    super(false, name);
  }

}
