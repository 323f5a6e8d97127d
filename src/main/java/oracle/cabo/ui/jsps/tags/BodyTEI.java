/*
 * Declares the tag's id as a page variable typed BodyBean.
 */
package oracle.cabo.ui.jsps.tags;

public class BodyTEI extends BaseTagExtraInfo
{
  protected String getClassName()
  { return("oracle.cabo.ui.beans.BodyBean"); }
}
