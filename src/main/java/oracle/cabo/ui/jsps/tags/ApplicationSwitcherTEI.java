/*
 * Declares the tag's id as a page variable typed ApplicationSwitcherBean.
 */
package oracle.cabo.ui.jsps.tags;

public class ApplicationSwitcherTEI extends BaseTagExtraInfo
{
  protected String getClassName()
  { return("oracle.cabo.ui.beans.nav.ApplicationSwitcherBean"); }
}
