/*
 * Writes, each time the scriptlet is output, a script block that declares _cfBus as an empty
 * object and _cfTransText as the translated transparent-color text. Only the single shared
 * instance exists, reached through sharedInstance() and identified by the key "ColorFieldInfo".
 */
package oracle.cabo.ui.laf.base.desktop.jsLibs;

import java.io.IOException;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.io.OutputMethod;
import oracle.cabo.ui.laf.base.BaseLafRenderer;
import oracle.cabo.ui.laf.base.xhtml.XhtmlLafRenderer;
import oracle.cabo.ui.laf.base.xhtml.XhtmlLafUtils;
import oracle.cabo.ui.laf.base.xhtml.jsLibs.Scriptlet;

/**
 * The scriptlet "ColorFieldInfo": what the client script of color fields
 * shares in a page, the object _cfBus through which fields and palettes of
 * the same palette ID find each other, and the text shown for a
 * transparent color as _cfTransText.
 */
public class ColorFieldInfoScriptlet extends Scriptlet
{
  /**
   * Returns the shared instance.
   */
  public static ColorFieldInfoScriptlet sharedInstance()
  {
    return _sInstance;
  }

  /**
   * Returns "ColorFieldInfo".
   */
  @Override
  public Object getScriptletKey()
  {
    return _KEY;
  }

  /**
   * Writes the script variables.
   * @exception IOException if an I/O error occurs during rendering
   */
  @Override
  protected void outputScriptletContent(
    RenderingContext context
    ) throws IOException
  {
    // The translation may be missing; a null result is written as an empty string rather than as
    // the text "null".
    String transparent = BaseLafRenderer.getTranslatedString(
                           context, _TRANSPARENT_KEY);

    OutputMethod out = context.getOutputMethod();
    out.startElement("script");
    XhtmlLafRenderer.renderScriptTypeAttribute(context);
    // The text goes between the single quotes of a script literal, so escapeJS keeps a quote or
    // backslash in a translation from ending the literal early.
    out.writeRawText("var _cfBus=new Object();var _cfTransText='" +
                     XhtmlLafUtils.escapeJS((transparent == null)
                                              ? "" : transparent) +
                     "';");
    out.endElement("script");
  }

  /**
   * Private so that the static _sInstance is the only instance.
   */
  private ColorFieldInfoScriptlet()
  {
  }

  private static final String _KEY = "ColorFieldInfo";
  private static final String _TRANSPARENT_KEY = "COLOR_FORMAT_TRANSPARENT";

  private static final ColorFieldInfoScriptlet _sInstance =
    new ColorFieldInfoScriptlet();
}
