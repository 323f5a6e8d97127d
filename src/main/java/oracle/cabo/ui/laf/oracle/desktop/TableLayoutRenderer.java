/*
 * Flags all content rendered under this node as being inside a table layout by setting a shared
 * rendering property to TRUE. It also puts the outer value back afterwards, so nested layouts
 * unwind correctly. prerender stores the outer value as a local property and postrender reads it
 * back, so the two calls must pair.
 */
package oracle.cabo.ui.laf.oracle.desktop;

import java.io.IOException;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.laf.base.BaseLafRenderer;

public class TableLayoutRenderer extends oracle.cabo.ui.laf.base.xhtml.TableLayoutRenderer 
{

  protected void prerender(
    RenderingContext context,
    UINode          node) throws IOException
  {
    // Save the outer value before overwriting it; when this layout is not nested in another, it
    // may be null, and postrender then restores null.
    context.setLocalProperty(_IN_TABLE_LAYOUT_LOCAL_KEY,
                             BaseLafRenderer.getRenderingProperty(context,
                                                                  __IN_TABLE_LAYOUT_KEY));
    // the previous value is restored in postrender
    BaseLafRenderer.setRenderingProperty(context, __IN_TABLE_LAYOUT_KEY, Boolean.TRUE); 
    super.prerender(context, node);
  }
    
  protected void postrender(
    RenderingContext context,
    UINode          node) throws IOException
  {
    // The flag is restored only after the superclass output finishes, so anything it renders still
    // sees TRUE.
    super.postrender(context, node);
    BaseLafRenderer.setRenderingProperty(context,
                                         __IN_TABLE_LAYOUT_KEY,
                                         context.getLocalProperty(0,
                                                                  _IN_TABLE_LAYOUT_LOCAL_KEY,
                                                                  null));
  }
  
  /**
   * Rendering property telling whether content is being rendered
   * inside a table layout.
   */
  static final Object __IN_TABLE_LAYOUT_KEY = new Object();
  /**
   * Key under which the outer flag value is kept in the context's local properties between
   * prerender and postrender.
   */
  private static final Object  _IN_TABLE_LAYOUT_LOCAL_KEY = new Object();
} // TableLayoutRenderer
