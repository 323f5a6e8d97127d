/*
 * Gives BaseNamedChildTag "pageButtons" as the name of this named child.
 */
package oracle.cabo.ui.jsps.tags;

/**
 * pageButtons
 * <P>
 *

 */
public class PageButtonsTag extends BaseNamedChildTag
{
  protected String getChildName()
  {
    return "pageButtons";
  }
}
