/*
 * Gives BaseNamedChildTag the child name "items" for this tag.
 */
package oracle.cabo.ui.jsps.tags;

public class ItemsTag extends BaseNamedChildTag
{
  protected String getChildName()
  {
    return "items";
  }
}
