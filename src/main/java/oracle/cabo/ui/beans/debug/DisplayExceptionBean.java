/*
 * Represents a displayException node in the UIX UI namespace; it defines no attributes or
 * accessors of its own.
 */
package oracle.cabo.ui.beans.debug;

import oracle.cabo.ui.BaseMutableUINode;

/**
 * MutableUINode for DisplayException tag.
 *
 */
public class DisplayExceptionBean  extends BaseMutableUINode {
  public DisplayExceptionBean() {
    super("http://xmlns.oracle.com/uix/ui", "displayException");
  }

  protected DisplayExceptionBean(boolean freeze, String name) {
    super("http://xmlns.oracle.com/uix/ui", name);
  }
}
