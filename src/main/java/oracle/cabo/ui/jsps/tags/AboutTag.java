/*
 * Puts the enclosed node into the parent node's "about" named child.
 */
package oracle.cabo.ui.jsps.tags;

public class AboutTag extends BaseNamedChildTag
{
  protected String getChildName()
  { return("about"); }
}
