/*
 * Renders a special header cell whose text comes from a translation key, or an empty spacer column
 * when the key is null. render derives the nowrap flag and width from that null check, and
 * _getText supplies the matching text; both then go to the inherited renderSpecialHeaderCell.
 */
package oracle.cabo.ui.laf.base.desktop.table;

import java.io.IOException;

import oracle.cabo.ui.laf.base.BaseLafConstants;
import oracle.cabo.ui.laf.base.BaseLafRenderer;
import oracle.cabo.ui.laf.base.xhtml.TableRenderingContext;

public class SpecialHeaderTableCell extends HeaderTableCell
{
  public SpecialHeaderTableCell(String textKey)
  {
    _textKey = textKey;
  }

  @Override
  public void render(
    TableRenderingContext context
    ) throws IOException
  {
    // If this is a spacer column, use nowrap to keep it from growing
    boolean useNoWrap = (_textKey == null);
          
    // Spacer columns get a width of 1, text columns a width of 1%
    String width;
    if (useNoWrap)
    {
      width = "1";
    }
    else
    {
      width = "1%";
    }

    renderSpecialHeaderCell(context,
                            null, 
                            context.getDefaultHeaderStamp(),
                            useNoWrap,
                            true,
                            _getText(context),
                            width);
    
  }

  @Override
  public boolean isRendered(TableRenderingContext context)
  {
    // Always reports true, whatever the context, so this cell is never skipped.
    return true;
  }
  
  private String _getText(
    TableRenderingContext context
    )
  {
    // A null key yields a non-breaking space so the spacer cell still has content; any other key
    // is looked up as a translated string for the context.
    if (_textKey == null)
      return BaseLafConstants.NBSP_STRING;
    else
      return BaseLafRenderer.getTranslatedString(context, _textKey);
  }

  private final String _textKey;
}
