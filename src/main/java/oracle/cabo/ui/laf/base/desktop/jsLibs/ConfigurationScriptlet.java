/*
 * Derives two client script variables from the base image URI and writes them in one script block:
 * _imgDir is that URI, and _jspDir is the same location with a trailing "images/" replaced by
 * "jsps/". The single instance registers itself when the class loads.
 */
package oracle.cabo.ui.laf.base.desktop.jsLibs;

import java.io.IOException;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.io.OutputMethod;
import oracle.cabo.ui.laf.base.BaseLafUtils;
import oracle.cabo.ui.laf.base.xhtml.XhtmlLafRenderer;
import oracle.cabo.ui.laf.base.xhtml.XhtmlLafUtils;
import oracle.cabo.ui.laf.base.xhtml.jsLibs.Scriptlet;

/**
 * The scriptlet "Configuration": the configured locations that the client
 * scripts of the desktop pages open windows and load images from, as the
 * script variables _jspDir (the framework's JSP pages) and _imgDir (its
 * images).  It is registered when the class loads.
 */
public class ConfigurationScriptlet extends Scriptlet
{
  /**
   * Returns the shared instance.
   */
  public static ConfigurationScriptlet sharedInstance()
  {
    return _sInstance;
  }

  /**
   * Returns "Configuration".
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
    String images = BaseLafUtils.getBaseImageURI(context);
    // Example: "/cabo/images/" gives base "/cabo/" and _jspDir "/cabo/jsps/"; a URI not ending in
    // "images/", such as "/img/", keeps the whole URI as base, giving "/img/jsps/".
    String base = images.endsWith(_IMAGES_DIRECTORY)
      ? images.substring(0, images.length() - _IMAGES_DIRECTORY.length())
      : images;

    OutputMethod out = context.getOutputMethod();
    out.startElement("script");
    XhtmlLafRenderer.renderScriptTypeAttribute(context);
    // Both values sit inside single-quoted script literals, hence escapeJS on each.
    out.writeRawText("var _jspDir='" +
                     XhtmlLafUtils.escapeJS(base + _JSP_DIRECTORY) +
                     "';var _imgDir='" + XhtmlLafUtils.escapeJS(images) +
                     "';");
    out.endElement("script");
  }

  private ConfigurationScriptlet()
  {
  }

  private static final String _KEY = "Configuration";
  private static final String _IMAGES_DIRECTORY = "images/";
  private static final String _JSP_DIRECTORY = "jsps/";

  private static final ConfigurationScriptlet _sInstance =
    new ConfigurationScriptlet();

  /**
   * Must follow the _sInstance field: static initializers run in textual order, so if this block
   * were moved above it, registerSelf() would be called on null.
   */
  static
  {
    _sInstance.registerSelf();
  }
}
