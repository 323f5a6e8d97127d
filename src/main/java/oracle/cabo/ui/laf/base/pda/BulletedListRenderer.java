/*
 * Reuses the xhtml bulleted list rendering and overrides only the split point, returning
 * Integer.MAX_VALUE, which no realistic item count reaches.
 */
package oracle.cabo.ui.laf.base.pda;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;

public class BulletedListRenderer
  extends oracle.cabo.ui.laf.base.xhtml.BulletedListRenderer
{
  @Override
  protected int getSplit(RenderingContext context,
                         UINode          list)
  {
    // Turn off multiple columns 
    return Integer.MAX_VALUE;
  }  
}
