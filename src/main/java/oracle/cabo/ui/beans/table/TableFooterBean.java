package oracle.cabo.ui.beans.table;

import oracle.cabo.ui.MutableUINode;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.MarlinBean;

/**
 * MarlinBean parent of nested beans to be displayed in a 
 * table footer.
 */
public class TableFooterBean extends MarlinBean
{
  public TableFooterBean()
  {
    // Subclasses replace this bean name through the protected constructor.
    super("tableFooter");
  }

  /**
   * Retrieves total node.
   */
  public final UINode getTotal()
  {
    // The "total" key must match the one used by setTotal and the static accessors.
    return getNamedChild(null, "total");
  }

  /**
   * Sets total node.
   */
  public final void setTotal(UINode total)
  {
    // Replaces any earlier total child stored under the same key.
    setNamedChild("total", total);
  }

  /**
   * Convenience method to retrieve UINode-level child.
   */
  public static UINode getTotal(MutableUINode parent)
  {
    return parent.getNamedChild(null, "total");    
  }

  /**
   * Convenience method to set UINode-level child.
   */
  public static void setTotal(MutableUINode parent, UINode total)
  {
    parent.setNamedChild("total", total);
  }

  /**
   * Constructor for subclasses that supply their own bean name.
   */
  protected TableFooterBean (
    boolean unuzed, 
    String name 
    )
  {
    // The boolean only distinguishes this signature. Its value is ignored.
    super(name);
  }
}
