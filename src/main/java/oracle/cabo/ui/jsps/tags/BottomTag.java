/*
 * Puts the enclosed node into the parent node's "bottom" named child.
 */
package oracle.cabo.ui.jsps.tags;

public class BottomTag extends BaseNamedChildTag
{
  protected String getChildName()
  { return("bottom"); }
}
