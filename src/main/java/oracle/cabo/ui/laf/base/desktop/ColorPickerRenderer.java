/*
 * Renders the color picker dialog page by reusing DocumentRenderer for the surrounding html, head
 * and body. Only the body content is replaced, with a shared ColorPaletteRenderer. That renderer's
 * per-color script calls _cpsel when scripting is supported and otherwise gives no script.
 */
package oracle.cabo.ui.laf.base.desktop;

import java.io.IOException;

import oracle.cabo.ui.Renderer;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.laf.base.xhtml.ColorPaletteRenderer;

/**
 * Renders a color picker (colorPicker), the page of the color picker
 * dialog that a color field opens (see ColorButtonRenderer): a document
 * whose body is the palette of the picker's colors (see
 * ColorPaletteRenderer), each a link that hands its color back to the field
 * with the script function _cpsel(color) and closes the dialog; where
 * scripts do not run, the colors are shown without links.
 */
public class ColorPickerRenderer extends DocumentRenderer
{
  /**
   * Renders the palette in the body.
   * @exception IOException if an I/O error occurs during rendering
   */
  @Override
  protected void renderIndexedChildren(
    RenderingContext context,
    UINode           node
    ) throws IOException
  {
    // The palette draws the node's colors itself, so the node's indexed children are not rendered
    // as body content.
    _PALETTE.render(context, node);
  }

  /**
   * Stateless and shared by every picker rendered, since it only maps a context and a color to a
   * script string.
   */
  private static final Renderer _PALETTE = new ColorPaletteRenderer()
  {
    @Override
    protected String getColorScript(
      RenderingContext context,
      UINode           node,
      String           color)
    {
      // Where scripts do not run, the colors are only shown
      if (!supportsScripting(context))
        return null;

      // For the color "#ff0000" this gives "return _cpsel('#ff0000')". A null color gives "return
      // _cpsel('transparent')".
      return "return _cpsel(" +
             ((color == null) ? "'transparent'" : "'" + color + "'") + ")";
    }
  };
}
