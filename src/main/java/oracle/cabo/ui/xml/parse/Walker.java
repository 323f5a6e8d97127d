package oracle.cabo.ui.xml.parse;

import oracle.cabo.ui.RenderingContext;

/**
 * Interface which is responsible for setting up traversal for a
 * certain part of a UIX XML tree.  It should setup any prerequisite
 * information (such as BoundValues setup, any loop iterations
 * starting, etc.)  The <code>prewalk</code> method is called before
 * the traversal, while <code>postwalk</code> is called after it.
 *
 */
interface Walker
{
  /**
   * Called before the root UINode is rendered
   */
  public void prewalk(RenderingContext rc);

  /**
   * Called after the root UINode is rendered
   */
  public void postwalk(RenderingContext rc);
}
