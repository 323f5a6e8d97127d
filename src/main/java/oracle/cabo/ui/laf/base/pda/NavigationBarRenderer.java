/*
 * Keeps the inherited rendering whenever showLinks() is true, the block size is 1, or there is no
 * destination. Otherwise it writes a previous button, the shown range such as "11-20 of 25", and a
 * next button; each button is a node from createSingleItemURLButton() rendered on the spot. Each
 * button's URL is the destination plus goto event parameters naming the bar, the start value and
 * the block size. Since showLinks() returns true here, the button path runs only in subclasses
 * that override it.
 */
package oracle.cabo.ui.laf.base.pda;

import java.io.IOException;

import oracle.cabo.ui.MutableUINode;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.MarlinBean;
import oracle.cabo.ui.io.OutputMethod;

/**
 * Renders the navigation bar on PDAs: with links, it renders as on other
 * agents; without them, the previous and next blocks are reached through
 * the buttons that createSingleItemURLButton() creates, around the range
 * of records shown.
 */
public class NavigationBarRenderer
  extends oracle.cabo.ui.laf.base.xhtml.NavigationBarRenderer
{
  /**
   * Renders the bar with the previous and next links, or, if showLinks()
   * is false, with the previous and next buttons.
   * @exception IOException if an I/O error occurs during rendering
   */
  @Override
  protected void renderContent(
    RenderingContext context,
    UINode           node
    ) throws IOException
  {
    // Block size defaults to 10 and is clamped to at least 1, so the arithmetic below never uses a
    // zero or negative size.
    int blockSize = Math.max(1, getIntAttributeValue(context, node,
                                                     BLOCK_SIZE_ATTR, 10));
    Object destination = node.getAttributeValue(context, DESTINATION_ATTR);
    // Single steps and form submission keep the rendering of other agents
    if (showLinks() || (blockSize == 1) || (destination == null))
    {
      super.renderContent(context, node);
      return;
    }

    int min = getIntAttributeValue(context, node, MIN_VALUE_ATTR, 1);
    // A max of -1, the default, means the total is unknown: the range is written without "of" and
    // the next button always appears.
    int max = getIntAttributeValue(context, node, MAX_VALUE_ATTR, -1);
    // Value is clamped to min, so the range never starts below the first record.
    int value = Math.max(min, getIntAttributeValue(context, node, VALUE_ATTR,
                                                   min));
    // Example: value 11, block 10 and max 25 give last 20; at value 21, last would be 30 and is
    // cut to 25.
    int last = value + blockSize - 1;
    if ((max >= 0) && (last > max))
      last = max;

    if (value > min)
    {
      // The previous block starts a full block back but not below min: with min 1, value 5 and
      // block 10, it starts at 1 with size 4.
      int previousValue = Math.max(min, value - blockSize);
      _renderButton(context, node, false, previousValue,
                    value - previousValue, destination);
      renderItemSpacer(context);
    }

    OutputMethod out = context.getOutputMethod();
    out.startElement("span");
    renderStyleClassAttribute(context, _RANGE_STYLE_CLASS);
    out.writeText((max < 0)
                    ? (value + "-" + last)
                    : (value + "-" + last + _getOfText(context) + max));
    out.endElement("span");

    // A next block exists while value + blockSize stays within max: value 11, block 10 and max 25
    // give nextValue 21 and nextSize min(10, 5) = 5.
    if ((max < 0) || (value + blockSize <= max))
    {
      int nextValue = value + blockSize;
      int nextSize = (max < 0) ? blockSize
                               : Math.min(blockSize, max - nextValue + 1);
      renderItemSpacer(context);
      _renderButton(context, node, true, nextValue, nextSize, destination);
    }
  }

  /**
   * Returns true if the bar renders links to the previous and next blocks,
   * false if it renders buttons.
   */
  protected boolean showLinks()
  {
    return true;
  }

  /**
   * Creates the button that goes to the previous or next block: a link
   * with the text.
   * @param context the rendering context
   * @param isNext true for the button to the next block
   * @param altText the text of the button
   * @param destination the URL of the block
   */
  protected MutableUINode createSingleItemURLButton(
    RenderingContext context,
    boolean          isNext,
    Object           altText,
    String           destination)
  {
    MutableUINode link = new MarlinBean("link");
    link.setAttributeValue(TEXT_ATTR, altText);
    link.setAttributeValue(DESTINATION_ATTR, destination);
    return link;
  }

  // Renders the button to the block starting at the value
  private void _renderButton(
    RenderingContext context,
    UINode           node,
    boolean          isNext,
    int              value,
    int              size,
    Object           destination
    ) throws IOException
  {
    String key = isNext ? "NAVBAR_MULTI_NEXT_TEXT" : "NAVBAR_MULTI_BACK_TEXT";
    String pattern = getTranslatedString(context, key);
    // With no translated pattern, the button text is just the size.
    String text = (pattern == null)
                    ? String.valueOf(size)
                    : formatString(context, pattern,
                                   new String[]{String.valueOf(size)});

    Object name = node.getAttributeValue(context, NAME_ATTR);
    // Parameter names go through the URL encoder's encodeParameter; a bar without a name passes
    // null as the source value.
    String url = appendURLArguments(destination.toString(), new String[]
      {
        context.getURLEncoder().encodeParameter("event"), "goto",
        context.getURLEncoder().encodeParameter("source"),
          (name == null) ? null : name.toString(),
        context.getURLEncoder().encodeParameter("value"), String.valueOf(value),
        context.getURLEncoder().encodeParameter("size"), String.valueOf(size)
      });

    createSingleItemURLButton(context, isNext, text, url).render(context);
  }

  // Returns the text between the range and the number of records
  private static String _getOfText(RenderingContext context)
  {
    String of = getTranslatedString(context, "NAVBAR_OF_TEXT");
    return (of == null) ? " of " : of;
  }

  private static final String _RANGE_STYLE_CLASS = "OraNavBarViewOnly";
}
