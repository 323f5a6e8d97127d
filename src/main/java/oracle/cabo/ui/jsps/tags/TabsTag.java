/*
 * Names the child slot through getChildName, its only override; the fixed string "tabs" is the
 * whole of its behavior.
 */
package oracle.cabo.ui.jsps.tags;

/**
 * Hands its child node to the enclosing UINode tag as the named child "tabs".
 */
public class TabsTag extends BaseNamedChildTag
{
  protected String getChildName()
  { return("tabs"); }
}
