/*
 * Puts the enclosed node into the parent node's "advancedChoices" named child.
 */
package oracle.cabo.ui.jsps.tags;

public class AdvancedChoicesTag extends BaseNamedChildTag
{
  protected String getChildName()
  { return("advancedChoices"); }
}
