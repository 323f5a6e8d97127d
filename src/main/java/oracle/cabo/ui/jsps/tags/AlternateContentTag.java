/*
 * Puts the enclosed node into the parent node's "alternateContent" named child.
 */
package oracle.cabo.ui.jsps.tags;

public class AlternateContentTag extends BaseNamedChildTag
{
  protected String getChildName()
  { return("alternateContent"); }
}
