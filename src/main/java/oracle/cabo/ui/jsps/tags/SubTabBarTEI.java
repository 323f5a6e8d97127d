/*
 * Reports SubTabBarBean as the bean class name for BaseTagExtraInfo.
 */
package oracle.cabo.ui.jsps.tags;

public class SubTabBarTEI extends BaseTagExtraInfo
{
  protected String getClassName()
  {
    return "oracle.cabo.ui.beans.nav.SubTabBarBean";
  }
}
