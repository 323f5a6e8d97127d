/*
 * Configures a radio-set node by storing its settings as attributes: the primary client action and
 * the yes/no required flag. The instance accessors act on this bean, and the static pairs do the
 * same on any MutableUINode. Both forms use one shared attribute key per setting, so a value
 * written through one is read back by the other.
 */
package oracle.cabo.ui.beans.form;

import oracle.cabo.ui.MutableUINode;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.action.ClientAction;
import oracle.cabo.ui.beans.BaseWebBean;

/**
 * UINode for a radioset.
 */
public class RadioSetBean extends OptionContainerBean
{
  public RadioSetBean()
  {
    // Passes the fixed type name "radioSet" up the chain; the named constructor calls this() first
    // so setName acts on a node whose type is already set.
    super(false, "radioSet");
  }

  public RadioSetBean(String name)
  {
    this();
    setName(name);
  }

  public final ClientAction getPrimaryClientAction()

  {
    // The stored value is cast directly, so anything other than a ClientAction or null under this
    // key throws ClassCastException.
    return (ClientAction)getAttributeValue(UIConstants.PRIMARY_CLIENT_ACTION_ATTR);
  }

  public final void setPrimaryClientAction(ClientAction action)
  {
    setAttributeValue(UIConstants.PRIMARY_CLIENT_ACTION_ATTR, action);
  }


  public static ClientAction getPrimaryClientAction(MutableUINode pb)
  {
    return (ClientAction) pb.getAttributeValue(null, UIConstants.PRIMARY_CLIENT_ACTION_ATTR);
  }
  
  public static void setPrimaryClientAction(MutableUINode pb, ClientAction action)
  {
    pb.setAttributeValue(UIConstants.PRIMARY_CLIENT_ACTION_ATTR, action);
  }
  /**
   * Return the current "required" setting.
   * @return "yes" or "no"; "no" when unset
   */
  public final String getRequired()
  {
    return BaseWebBean.resolveString(getAttributeValue(UIConstants.REQUIRED_ATTR), "no");
  }

  /**
   * Set the required attribute.
   * @param required "yes" or "no"
   */
  public final void setRequired(String required)
  {
    setAttributeValue(UIConstants.REQUIRED_ATTR, required);
  }

  static public String getRequired(MutableUINode pb)
  {
    // Uses the same "no" fallback as the instance getRequired; changing one without the other
    // would make the two forms disagree on nodes where required is unset.
    return BaseWebBean.resolveString(pb.getAttributeValue(null, UIConstants.REQUIRED_ATTR), "no");
  }

  static public void setRequired(MutableUINode pb, String required)
  {
    pb.setAttributeValue(UIConstants.REQUIRED_ATTR, required);
  }

  // Protected constructor for subclass use only
  protected RadioSetBean(boolean toSubclass, String typeName)
  {
    super(false, typeName);
  }
}
