/*
 * Keeps a static table from keys to scriptlet instances and, for each rendering, a record of what
 * has already been written. addScriptlet resolves a key to a registered scriptlet, or else to a
 * library name, and both paths check that record before writing, so each script reaches the page
 * once. A scriptlet writes its dependencies before its own content, so they appear earlier in the
 * page. A key must be registered before the rendering that asks for it, or it is taken as a
 * library file name.
 */
package oracle.cabo.ui.laf.base.xhtml.jsLibs;

import java.io.IOException;

import java.util.Hashtable;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.io.OutputMethod;
import oracle.cabo.ui.laf.base.BaseLafUtils;
import oracle.cabo.ui.laf.base.xhtml.XhtmlLafRenderer;

/**
 * A part of the client script of the pages, written into a page at most
 * once: a scriptlet registers itself under its key, and
 * XhtmlLafUtils.addLib() asks for it by that key.  A key under which no
 * scriptlet is registered names a library file in the framework's script
 * directory, "jsLibs/" within the base directory: the key of a function,
 * such as "openWindow()", names the common library "Common.js", any other
 * key the library of its name with ".js".
 */
public abstract class Scriptlet
{
  /**
   * Writes the scriptlet registered under the key, or the library it
   * names, unless it is already written in this rendering.
   * @exception IOException if an I/O error occurs during rendering
   */
  public static void addScriptlet(
    RenderingContext context,
    Object           key
    ) throws IOException
  {
    if (key == null)
      return;

    Scriptlet scriptlet = getScriptlet(key);
    if (scriptlet != null)
    {
      scriptlet.outputScriptlet(context);
    }
    else
    {
      String name = key.toString();
      // Any key ending in "()" loads Common.js, so every function key shares one script element,
      // while a key such as "Foo" loads Foo.js.
      outputLibrary(context, name.endsWith("()") ? _COMMON_LIBRARY : name);
    }
  }

  /**
   * Returns the scriptlet registered under the key, or null.
   */
  public static Scriptlet getScriptlet(Object key)
  {
    return (Scriptlet)_sScriptlets.get(key);
  }

  /**
   * Returns the key of the scriptlet.
   */
  public abstract Object getScriptletKey();

  /**
   * Registers the scriptlet under its key, in place of any scriptlet
   * registered under it before.
   */
  public void registerSelf()
  {
    registerAs(getScriptletKey());
  }

  /**
   * Registers the scriptlet under another key too.
   */
  protected void registerAs(Object key)
  {
    // The table is static and shared by all renderings, and a later put replaces the earlier
    // scriptlet under the same key.
    _sScriptlets.put(key, this);
  }

  /**
   * Writes the scriptlet, after the scriptlets it depends on, unless it is
   * already written in this rendering.
   * @exception IOException if an I/O error occurs during rendering
   */
  public void outputScriptlet(RenderingContext context) throws IOException
  {
    // The scriptlet is marked as written before its dependencies are written, so a dependency
    // chain that leads back to it returns here at once instead of recursing.
    if (_isWritten(context, this))
      return;

    outputScriptletDependencies(context);
    outputScriptletContent(context);
  }

  /**
   * Writes the scriptlets this one depends on; this one writes none.
   * @exception IOException if an I/O error occurs during rendering
   */
  protected void outputScriptletDependencies(
    RenderingContext context
    ) throws IOException
  {
  }

  /**
   * Writes the script of the scriptlet.
   * @exception IOException if an I/O error occurs during rendering
   */
  protected abstract void outputScriptletContent(
    RenderingContext context
    ) throws IOException;

  /**
   * Writes the script element that loads a library of the framework's
   * script directory, unless it is already written in this rendering.
   * @exception IOException if an I/O error occurs during rendering
   */
  protected static void outputLibrary(
    RenderingContext context,
    String           libraryName
    ) throws IOException
  {
    // Libraries are recorded by file name with .js, while scriptlets are recorded by instance, so
    // the key fallback and an AliasedScriptlet loading the same file produce only one script
    // element.
    if (_isWritten(context, libraryName + ".js"))
      return;

    OutputMethod out = context.getOutputMethod();
    out.startElement("script");
    XhtmlLafRenderer.renderScriptTypeAttribute(context);
    // The src is the script directory followed by the name and .js; a base image URI of
    // "/cabo/images/" gives "/cabo/jsLibs/Common.js".
    out.writeURIAttribute("src", _getLibraryURI(context) + libraryName + ".js");
    out.endElement("script");
  }

  // Returns true if the scriptlet or library is already written in this
  // rendering; else records that it now is
  private static boolean _isWritten(
    RenderingContext context,
    Object           key)
  {
    // The record lives in a rendering property, so it starts empty for each rendering and is
    // created on first use.
    Hashtable written =
      (Hashtable)BaseLafUtils.getRenderingProperty(context, _WRITTEN_PROPERTY);
    if (written == null)
    {
      written = new Hashtable();
      BaseLafUtils.setRenderingProperty(context, _WRITTEN_PROPERTY, written);
    }

    // put returns the previous value, so one call both tests and records: null the first time,
    // TRUE on every later call.
    return (written.put(key, Boolean.TRUE) != null);
  }

  // Returns the URI of the script directory: "jsLibs/" beside the image
  // directory "images/" of the base directory
  private static String _getLibraryURI(RenderingContext context)
  {
    String images = BaseLafUtils.getBaseImageURI(context);
    // Only a trailing "images/" is removed; a URI that does not end with it gets "jsLibs/"
    // appended unchanged.
    String base = images.endsWith(_IMAGES_DIRECTORY)
                    ? images.substring(0, images.length() -
                                          _IMAGES_DIRECTORY.length())
                    : images;
    return base + _LIBRARY_DIRECTORY;
  }

  private static final Hashtable _sScriptlets = new Hashtable();

  private static final String _COMMON_LIBRARY = "Common";
  private static final String _IMAGES_DIRECTORY = "images/";
  private static final String _LIBRARY_DIRECTORY = "jsLibs/";

  // Rendering property holding what is written in this rendering
  private static final Object _WRITTEN_PROPERTY = new Object();
}
