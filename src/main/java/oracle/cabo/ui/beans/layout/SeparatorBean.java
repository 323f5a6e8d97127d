/*
 * Creates the separator node with the local name "separator", with no attributes of its own.
 */
package oracle.cabo.ui.beans.layout;

import oracle.cabo.ui.beans.MarlinBean;

/**
 * Bean for a separator, a line that divides content.
 */
public class SeparatorBean extends MarlinBean
{
  /**
   * Creates a separator bean.
   */
  public SeparatorBean()
  {
    super("separator");
  }
}
