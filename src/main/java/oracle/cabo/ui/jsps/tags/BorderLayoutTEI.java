/*
 * Declares the tag's id as a page variable typed BorderLayoutBean.
 */
package oracle.cabo.ui.jsps.tags;

public class BorderLayoutTEI extends BaseTagExtraInfo
{
  protected String getClassName()
  { return("oracle.cabo.ui.beans.layout.BorderLayoutBean"); }
}
