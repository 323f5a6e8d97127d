/*
 * Lays out and draws a bar of tabs whose widths come from their text, measured in each tab's state
 * font. _getTabEdges is the one layout computation, shared by getPreferredSize, getMapAreas and
 * paint, so sizes, areas and drawing agree. Right-to-left pages reuse the left-to-right edges,
 * mirrored against the total width. Colors and fonts come from paint data keyed by state, or else
 * from the look's defaults. A tab is selected only when it is at the selected index and not
 * disabled, and a disabled bar disables every tab.
 */
package oracle.cabo.image.laf.browser;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;

import oracle.cabo.image.ImageConstants;
import oracle.cabo.image.ImageContext;
import oracle.cabo.image.painter.PaintContext;
import oracle.cabo.image.painter.Painter;
import oracle.cabo.image.util.MapArea;
import oracle.cabo.image.util.Tab;
import oracle.cabo.style.util.FontProxy;

/**
 * Draws a tab bar: a row of tabs with rounded upper corners, each with its
 * text, in the colors and font of its state (selected, disabled or
 * normal); for right-to-left pages the first tab is on the right.
 */
public class TabBarPainter implements Painter
{
  /**
   * Creates the painter.
   */
  public TabBarPainter()
  {
  }

  /**
   * Returns the text color of a tab in the state: that of the state's named
   * style of the page, or else the look's default.
   */
  public static Color getDefaultForeground(
    ImageContext context,
    boolean      disabled,
    boolean      selected)
  {
    // A null context skips the style lookup and goes straight to the defaults below.
    Color color = BlafImageUtils.__getNamedForeground(
                                   context, _getStyleName(disabled, selected));
    if (color != null)
      return color;

    return selected ? _DEFAULT_SELECTED_FOREGROUND :
           disabled ? _DEFAULT_DISABLED_FOREGROUND : _DEFAULT_FOREGROUND;
  }

  /**
   * Returns the color of a tab in the state: that of the state's named style
   * of the page, or else the look's default.
   */
  public static Color getDefaultBackground(
    ImageContext context,
    boolean      disabled,
    boolean      selected)
  {
    Color color = BlafImageUtils.__getNamedBackground(
                                   context, _getStyleName(disabled, selected));
    if (color != null)
      return color;

    return selected ? _DEFAULT_SELECTED_BACKGROUND :
           disabled ? _DEFAULT_DISABLED_BACKGROUND : _DEFAULT_BACKGROUND;
  }

  /**
   * Returns the font of the text of a tab in the state: bold when selected.
   */
  public static FontProxy getDefaultFont(
    boolean disabled,
    boolean selected)
  {
    // The disabled state is ignored here, so disabled tabs use the plain font.
    return selected ? _DEFAULT_SELECTED_FONT : _DEFAULT_FONT;
  }

  /**
   * Returns the size of the tabs side by side.
   */
  public Dimension getPreferredSize(PaintContext context)
  {
    Tab[] tabs = _getTabs(context);
    // This guard is needed because edges[edges.length - 1] would be out of range with no tabs.
    if (tabs.length == 0)
      return new Dimension(0, 0);

    int[] edges = _getTabEdges(context, tabs);
    // The width is the right edge of the last tab, and the height does not depend on which tab is
    // selected.
    return new Dimension(edges[edges.length - 1], _getHeight(context));
  }

  /**
   * Returns the areas of the tabs, in the order of the tabs.
   */
  public MapArea[] getMapAreas(PaintContext context)
  {
    Tab[] tabs = _getTabs(context);
    int[] edges = _getTabEdges(context, tabs);
    int height = _getHeight(context);
    boolean rightToLeft = (context.getReadingDirection() == _RIGHT_TO_LEFT);
    // Right-to-left areas are mirrored but stay in tab order. With tabs at 0..54 and 56..120, the
    // total is 120, so the areas become 66..120 and 0..64.
    int total = (tabs.length == 0) ? 0 : edges[edges.length - 1];

    MapArea[] areas = new MapArea[tabs.length];
    for (int i = 0; i < tabs.length; i++)
    {
      int left = edges[2 * i];
      int right = edges[2 * i + 1];
      if (rightToLeft)
        areas[i] = new MapArea(total - right, 0, total - left, height);
      else
        areas[i] = new MapArea(left, 0, right, height);
    }

    return areas;
  }

  /**
   * Draws the tabs from the left (or right) edge of the rectangle.
   */
  public void paint(
    PaintContext context,
    Graphics     g,
    int          x,
    int          y,
    int          width,
    int          height)
  {
    Tab[] tabs = _getTabs(context);
    int[] edges = _getTabEdges(context, tabs);
    int ascent = _getMaxAscent(context);
    int selectedIndex = _getSelectedIndex(context);
    // Only Boolean.TRUE disables the bar; a missing value leaves it enabled.
    boolean barDisabled = Boolean.TRUE.equals(
                            context.getPaintData(ImageConstants.DISABLED_KEY));
    boolean rightToLeft = (context.getReadingDirection() == _RIGHT_TO_LEFT);
    int total = (tabs.length == 0) ? 0 : edges[edges.length - 1];

    for (int i = 0; i < tabs.length; i++)
    {
      boolean disabled = barDisabled || tabs[i].isDisabled();
      // A selected index of -1, or one that points at a disabled tab, selects nothing.
      boolean selected = (i == selectedIndex) && !disabled;
      int left = edges[2 * i];
      int right = edges[2 * i + 1];
      // The edges are flipped within the bar for right-to-left pages, so the first tab ends at the
      // right.
      int tabX = x + (rightToLeft ? (total - right) : left);
      int tabWidth = right - left;

      // Drawn taller than the bar, so that only the upper corners are round
      g.setColor(_getColor(context, _getBackgroundKey(disabled, selected),
                           getDefaultBackground(null, disabled, selected)));
      // The fallback color above is computed with a null context. While painting, only paint data
      // or the look's fixed colors apply, never the named styles.
      g.fillRoundRect(tabX, y, tabWidth, height + _ARC, _ARC, _ARC);

      String text = tabs[i].getText();
      if ((text != null) && (text.length() > 0))
      {
        Font font = _getFont(context, disabled, selected);
        FontMetrics metrics = context.getFontMetrics(font);
        g.setFont(font);
        g.setColor(_getColor(context, _getForegroundKey(disabled, selected),
                             getDefaultForeground(null, disabled, selected)));
        // A tab is its text width plus _PADDING_SIDE on each side, so centering puts the text 12
        // pixels in. The baseline uses the tallest ascent of all three fonts, so the text of every
        // tab lines up.
        g.drawString(text,
                     tabX + (tabWidth - metrics.stringWidth(text)) / 2,
                     y + _PADDING_TOP + ascent);
      }
    }
  }

  // The left and right edge of each tab, left to right; the last value is
  // the width of the bar
  private static int[] _getTabEdges(PaintContext context, Tab[] tabs)
  {
    int selectedIndex = _getSelectedIndex(context);
    boolean barDisabled = Boolean.TRUE.equals(
                            context.getPaintData(ImageConstants.DISABLED_KEY));
    int[] edges = new int[tabs.length * 2];
    int x = 0;
    for (int i = 0; i < tabs.length; i++)
    {
      boolean disabled = barDisabled || tabs[i].isDisabled();
      boolean selected = (i == selectedIndex) && !disabled;
      String text = tabs[i].getText();
      // A null text takes no width, leaving a tab of just its padding, 24 pixels wide.
      int textWidth = (text == null) ? 0 :
        context.getFontMetrics(_getFont(context, disabled, selected)).stringWidth(text);

      // For example, text widths of 30 and 40 give edges 0, 54, 56 and 120. Each tab is 24 wider
      // than its text, and tabs are 2 apart.
      if (i > 0)
        x += _GAP;
      edges[2 * i] = x;
      x += textWidth + 2 * _PADDING_SIDE;
      edges[2 * i + 1] = x;
    }

    return edges;
  }

  private static int _getHeight(PaintContext context)
  {
    int textHeight = 0;
    // All three state fonts are measured, so selecting a bold tab never changes the bar height.
    // The height is 4, plus the largest ascent plus descent, plus 5.
    for (int i = 0; i < _STATES.length; i++)
    {
      FontMetrics metrics = context.getFontMetrics(
                              _getFont(context, _STATES[i][0], _STATES[i][1]));
      textHeight = Math.max(textHeight, metrics.getAscent() + metrics.getDescent());
    }

    return _PADDING_TOP + textHeight + _PADDING_BOTTOM;
  }

  private static int _getMaxAscent(PaintContext context)
  {
    int ascent = 0;
    for (int i = 0; i < _STATES.length; i++)
    {
      FontMetrics metrics = context.getFontMetrics(
                              _getFont(context, _STATES[i][0], _STATES[i][1]));
      ascent = Math.max(ascent, metrics.getAscent());
    }

    return ascent;
  }

  private static Tab[] _getTabs(PaintContext context)
  {
    Tab[] tabs = (Tab[])context.getPaintData(ImageConstants.TABS_KEY);
    // A missing tab array reads as no tabs, so every caller can loop over the result.
    return (tabs == null) ? new Tab[0] : tabs;
  }

  private static int _getSelectedIndex(PaintContext context)
  {
    Object index = context.getPaintData(ImageConstants.SELECTED_INDEX_KEY);
    // Anything but an Integer, null included, means that no tab is selected.
    return (index instanceof Integer) ? ((Integer)index).intValue() : -1;
  }

  private static Font _getFont(
    PaintContext context,
    boolean      disabled,
    boolean      selected)
  {
    // Selected wins over disabled, matching the state rules in paint and in the layout.
    Object key = selected ? ImageConstants.SELECTED_FONT_KEY :
                 disabled ? ImageConstants.DISABLED_FONT_KEY :
                            ImageConstants.FONT_KEY;
    FontProxy font = (FontProxy)context.getPaintData(key);
    if (font == null)
      font = getDefaultFont(disabled, selected);

    // A FontProxy without a name falls back to Dialog, and its style and size are used as given.
    String name = (font.getName() == null) ? _DEFAULT_FONT_NAME : font.getName();
    return new Font(name, font.getStyle(), font.getSize());
  }

  private static Color _getColor(
    PaintContext context,
    Object       key,
    Color        defaultColor)
  {
    Color color = (Color)context.getPaintData(key);
    // A color missing from the paint data gives the caller's default.
    return (color == null) ? defaultColor : color;
  }

  private static Object _getForegroundKey(boolean disabled, boolean selected)
  {
    return selected ? ImageConstants.SELECTED_FOREGROUND_KEY :
           disabled ? ImageConstants.DISABLED_FOREGROUND_KEY :
                      ImageConstants.FOREGROUND_KEY;
  }

  private static Object _getBackgroundKey(boolean disabled, boolean selected)
  {
    return selected ? ImageConstants.SELECTED_BACKGROUND_KEY :
           disabled ? ImageConstants.DISABLED_BACKGROUND_KEY :
                      ImageConstants.BACKGROUND_KEY;
  }

  private static String _getStyleName(boolean disabled, boolean selected)
  {
    return selected ? _SELECTED_STYLE_NAME :
           disabled ? _DISABLED_STYLE_NAME : _STYLE_NAME;
  }

  // {disabled, selected} of the three states
  private static final boolean[][] _STATES =
    {{false, false}, {true, false}, {false, true}};

  private static final int _RIGHT_TO_LEFT = 2;
  /**
   * These are spacing values in pixels: the padding on each side of the text, above and below the
   * text, the gap between tabs and the corner arc.
   */
  private static final int _PADDING_SIDE = 12;
  private static final int _PADDING_TOP = 4;
  private static final int _PADDING_BOTTOM = 5;
  private static final int _GAP = 2;
  private static final int _ARC = 10;

  private static final String _DEFAULT_FONT_NAME = "Dialog";
  private static final FontProxy _DEFAULT_FONT =
    new FontProxy(_DEFAULT_FONT_NAME, Font.PLAIN, 12);
  private static final FontProxy _DEFAULT_SELECTED_FONT =
    new FontProxy(_DEFAULT_FONT_NAME, Font.BOLD, 12);

  /**
   * These are the names of styles in the page's style map that can override the default colors of
   * each state.
   */
  private static final String _STYLE_NAME = "BLAFServerTabBarTab";
  private static final String _SELECTED_STYLE_NAME = "BLAFServerTabBarTabSelected";
  private static final String _DISABLED_STYLE_NAME = "BLAFServerTabBarTabDisabled";

  /**
   * These are the fallback colors per state, used when neither paint data nor a named style gives
   * one.
   */
  private static final Color _DEFAULT_FOREGROUND = Color.black;
  private static final Color _DEFAULT_BACKGROUND = BlafImageUtils.__ACCENT_COLOR;
  private static final Color _DEFAULT_SELECTED_FOREGROUND = Color.white;
  private static final Color _DEFAULT_SELECTED_BACKGROUND = BlafImageUtils.__DARK_COLOR;
  private static final Color _DEFAULT_DISABLED_FOREGROUND = BlafImageUtils.__DARK_ACCENT_COLOR;
  private static final Color _DEFAULT_DISABLED_BACKGROUND = BlafImageUtils.__LIGHT_ACCENT_COLOR;
}
