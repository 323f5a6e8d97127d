/*
 * Renders a color swatch as a 15 by 15 image whose inline background color shows the value. When
 * an onClick handler can be built (not read-only, not disabled, no palette ID), the swatch also
 * does four more things: it is wrapped in an "a" element with href "#", it gets an overlay icon,
 * it gets a picker tooltip, and prerender requests the configuration script library. The onClick
 * result is computed once and cached as a local property of the rendering context, so every later
 * clickability check during the same render gives the same answer. A fully transparent color gets
 * a dedicated image and a "transparent" description instead of a background style.
 */
package oracle.cabo.ui.laf.base.desktop;

import java.awt.Color;
import java.io.IOException;

import oracle.cabo.style.util.CSSUtils;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.io.OutputMethod;
import oracle.cabo.ui.laf.base.BaseLafRenderer;
import oracle.cabo.ui.laf.base.desktop.jsLibs.ConfigurationScriptlet;
import oracle.cabo.ui.laf.base.xhtml.XhtmlLafRenderer;
import oracle.cabo.ui.laf.base.xhtml.XhtmlLafUtils;
import oracle.cabo.ui.laf.icon.Icon;
import oracle.cabo.ui.validate.Formatter;

/**
 * Renderer for ColorSwatch.
 */
public class ColorSwatchRenderer extends HtmlLafRenderer
{

  protected void prerender(
    RenderingContext context,
    UINode           uiComponent
    ) throws IOException
  {
    // Clickability is the cached onClick answer from getOnClick, so this library request matches
    // the anchor element that is rendered later.
    if (_isClickable(context, uiComponent))
    {
      XhtmlLafUtils.addLib(context,
                           ConfigurationScriptlet.sharedInstance().getScriptletKey());
    }
    super.prerender(context, uiComponent);
  }

  protected void renderAttributes(
    RenderingContext context,
    UINode           uiComponent
    ) throws IOException
  {
    super.renderAttributes(context, uiComponent);
    if (_isClickable(context, uiComponent))
    {
      // An anchor needs an href to act as a link; "#" points back at the current page.
      renderAttribute(context, "href", "#");
    }
  }

  protected void renderContent(
    RenderingContext context,
    UINode uiComponent
    ) throws IOException
  {
    _renderSwatchImage(context, uiComponent);
    if (_isClickable(context, uiComponent))
    {
      _renderSwatchOverlayIcon(context, uiComponent);
    }
  }

  protected String getElementName(
    RenderingContext context,
    UINode           uiComponent)
  {
    // A non-clickable swatch asks for no wrapping element, so only the image from renderContent is
    // written.
    return _isClickable(context, uiComponent)
        ? "a"
        : null;
  }

  protected void renderID(RenderingContext context, UINode uiComponent)
    throws IOException
  {
    // The ID is rendered on the swatch image instead
  }

  private boolean _isReadOnly(RenderingContext context, UINode uiComponent) {
    Object propVal = uiComponent.getAttributeValue(context,
                                                  UIConstants.READ_ONLY_ATTR);
    return Boolean.TRUE.equals(propVal);
  }

  private boolean _isDisabled(RenderingContext context, UINode uiComponent) {
    Object propVal = uiComponent.getAttributeValue(context,
                                                  UIConstants.DISABLED_ATTR);

    return Boolean.TRUE.equals(propVal);
  }


  private boolean _hasPalette(RenderingContext context, UINode uiComponent) {
    return uiComponent.getAttributeValue(context, UIConstants.PALETTE_ID_ATTR) != null;
  }


  protected Color getValue(RenderingContext context, UINode uiComponent)
  {
    return (Color)uiComponent.getAttributeValue(context, UIConstants.VALUE_ATTR);
  }

  protected Object getOnClick(RenderingContext context, UINode uiComponent)
  {
    // The _NONE default tells "not yet computed" apart from a computed null, so a non-clickable
    // swatch is not re-evaluated on each call.
    Object onClick = context.getLocalProperty(0, _LOCAL_ON_CLICK_KEY, _NONE);
    // cache the onClick value
    if (onClick == _NONE)
    {
      // For example, a swatch with a palette ID gets a null handler, so it renders as a plain
      // image with no link or overlay.
      if (_isReadOnly(context, uiComponent) ||
          _isDisabled(context, uiComponent)||
          _hasPalette(context, uiComponent))
      {
        onClick=null;
      }
      else
      {
        onClick = ColorButtonRenderer.__getLaunchColorPickerHandler(context, uiComponent);
      }

      // A null result is stored too, which is what lets the _NONE check above skip recomputing it.
      context.setLocalProperty(_LOCAL_ON_CLICK_KEY, onClick);
    }

    return onClick;
  }

  private void _renderSwatchImage(
    RenderingContext context,
    UINode           uiComponent
    ) throws IOException
  {
    OutputMethod out = context.getOutputMethod();
    out.startElement("img");
    // Calls the superclass renderID directly, because this class's own override writes nothing.
    super.renderID(context, uiComponent);

    // Align "middle" in screen reader mode, "absmiddle" otherwise
    renderAttribute(context, "align",
                    isScreenReaderMode(context) ? "middle" : "absmiddle");


    // Render the width and height.
    renderAttribute(context, "width", _CELL_SIZE);
    renderAttribute(context, "height", _CELL_SIZE);
    XhtmlLafRenderer.renderStyleAndClass(context,
                                         _getInlineStyle(context, uiComponent),
                                         "p_OraColorFieldSwatch");

    Color value = getValue(context, uiComponent);
    Object desc;
    // Only an alpha of 0 takes this branch; a null value falls through to the blank image with no
    // background style.
    if ((value != null) && (value.getAlpha() == 0))
    {
    XhtmlLafRenderer.writeAbsoluteImageURI (context, "src", "cpt.gif");
      desc = _getTransparentShortDesc(context, uiComponent);
    }
    else
    {
      // The image is a plain picture; the visible color comes from the background-color style set
      // by _getInlineStyle.
      String uri = getAbsoluteImageURI(context, "t.gif");
      renderAttribute(context, "src", uri);
      desc = _getShortDesc(context, uiComponent, value);
    }


    // Render alt and title attributes using the description
    XhtmlLafRenderer.renderAltAndTooltipForImage(context, desc);
    out.endElement("img");
  }

  private void _renderSwatchOverlayIcon(
    RenderingContext context,
    UINode           uiComponent
    ) throws IOException
  {
    Icon icon = context.getLookAndFeel().getIcon("http://xmlns.oracle.com/uix/ui", "colorFieldSwatchOverlay");
    if (icon != null)
    {
      XhtmlLafUtils.renderIcon(context, icon, "", "middle");
    }
  }

  private String _getInlineStyle(
    RenderingContext context,
    UINode           uiComponent)
  {
    String style = null;
    Color value = getValue(context, uiComponent);
    // Both a null color and a zero alpha leave the style null, so no background is drawn.
    if ((value != null) && (value.getAlpha() > 0))
    {
      StringBuffer sb = new StringBuffer();
      sb.append("background-color:");
      sb.append(CSSUtils.getColorValue(value));
      style = sb.toString();
    }
    return style;
  }

  private boolean _isClickable(
    RenderingContext context,
    UINode           uiComponent)
  {
    return getOnClick(context, uiComponent) != null;
  }


  /**
   * A clickable swatch gets the button tip; otherwise a non-null color is formatted, and a null
   * color yields an empty string.
   */
  private Object _getShortDesc(RenderingContext context, UINode node, Color color)
  {
    Object desc = null;
    if (_isClickable(context, node))
    {
      desc = getTranslatedValue(context, "COLOR_BUTTON_TIP");
    }
    else if (color != null)
    {
      // The color field sets this attribute to its text field's validater; if that validater is
      // not a Formatter, the description stays null.
      Object shortDesc = node.getAttributeValue(context, UIConstants.ON_SUBMIT_VALIDATER_ATTR);
      if(shortDesc instanceof Formatter)
      {
          desc = ((Formatter)shortDesc).formatObject(color,
                                                     context.getLocaleContext());
      }
    }
    else
    {
      desc = "";
    }
    return desc;
  }

  private Object _getTransparentShortDesc(RenderingContext context, UINode node)
  {
    return getTranslatedValue(context,
                              _isClickable(context, node)
                              ? "COLOR_BUTTON_TIP"
                              : "COLOR_FORMAT_TRANSPARENT");
  }

  /**
   * Used for both the width and the height attribute of the swatch image.
   */
  static private final String _CELL_SIZE="15";
  static private final String _CELL_BORDER_SIZE="1";

  // Used for caching the onClick
  static private final Object _NONE = new Object();
  static private final Object _LOCAL_ON_CLICK_KEY = new Object();
}
