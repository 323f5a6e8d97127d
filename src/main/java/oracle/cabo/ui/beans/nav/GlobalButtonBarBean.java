/*
 * Declares a "globalButtonBar" bean whose only state is the node type set from its constructor.
 */
package oracle.cabo.ui.beans.nav;

import oracle.cabo.ui.beans.MarlinBean;

public class GlobalButtonBarBean extends MarlinBean
{
  public GlobalButtonBarBean()
  {
    this(false, "globalButtonBar");
  }
  
  //
  // Protected methods
  //
  protected GlobalButtonBarBean(
    boolean immutable, String type)
  {
    super(type);
  }
}
