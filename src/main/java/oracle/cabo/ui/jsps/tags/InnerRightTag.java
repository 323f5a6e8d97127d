/*
 * Gives BaseNamedChildTag the child name "innerRight" for this tag.
 */
package oracle.cabo.ui.jsps.tags;

public class InnerRightTag extends BaseNamedChildTag
{
  protected String getChildName()
  {
    return "innerRight";
  }
}
