/*
 * Exposes the attributes of a choice node: a primary client action and a required setting held as
 * a String. Static overloads read and write the same keys on any MutableUINode; setName comes from
 * the superclass.
 */
package oracle.cabo.ui.beans.form;

import oracle.cabo.ui.MutableUINode;
import oracle.cabo.ui.action.ClientAction;

/**
 * MutableUINode for Choice tag.
 *
 */
public class ChoiceBean extends OptionContainerBean {
  public ChoiceBean() {
    super(false, "choice");
  }

  public ChoiceBean(String name) {
    // this() names the node choice before the given name is stored.
    this();
    setName(name);
  }

  public final ClientAction getPrimaryClientAction() {
    return (ClientAction)getAttributeValue(PRIMARY_CLIENT_ACTION_ATTR);
  }

  public final void setPrimaryClientAction(ClientAction value) {
    setAttributeValue(PRIMARY_CLIENT_ACTION_ATTR, value);
  }

  public final String getRequired() {
    // Passes "no" as the fallback to resolveString. setRequired stores any string without checking
    // it.
    return resolveString(getAttributeValue(REQUIRED_ATTR), "no");
  }

  public final void setRequired(String value) {
    setAttributeValue(REQUIRED_ATTR, value);
  }

  public static ClientAction getPrimaryClientAction(MutableUINode node) {
    return (ClientAction)node.getAttributeValue(null, PRIMARY_CLIENT_ACTION_ATTR);
  }

  public static void setPrimaryClientAction(MutableUINode node, ClientAction value) {
    node.setAttributeValue(PRIMARY_CLIENT_ACTION_ATTR, value);
  }

  public static String getRequired(MutableUINode node) {
    return resolveString(node.getAttributeValue(null, REQUIRED_ATTR), "no");
  }

  public static void setRequired(MutableUINode node, String value) {
    node.setAttributeValue(REQUIRED_ATTR, value);
  }

  protected ChoiceBean(boolean freeze, String name) {
    // Passes false to the superclass whatever freeze holds, and uses the given name in place of
    // choice.
    super(false, name);
  }
}
