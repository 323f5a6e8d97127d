/*
 * Provides static helpers that keep per-rendering state as context properties under
 * MARLIN_NAMESPACE: a counter for generated IDs, a stack of enclosing style class and inline style
 * pairs that getBackgroundColor() reads, and the style map. Configured directories become client
 * URLs through _getClientURL(), which puts the application's context URI before paths starting
 * with '/'. Style sheets are parsed once per JVM into a shared table keyed by name. The CSS of
 * each one is written once into the styles cache directory. Both tables are guarded by
 * synchronizing on them. pushStyleAttrs and popStyleAttrs must be called in pairs around the
 * contents they style.
 */
package oracle.cabo.ui.laf.base;

import java.awt.Color;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Stack;

import oracle.cabo.share.config.Configuration;
import oracle.cabo.share.io.ClassResourceNameResolver;
import oracle.cabo.share.io.NameResolver;
import oracle.cabo.share.util.FastMessageFormat;
import oracle.cabo.style.PropertyParseException;
import oracle.cabo.style.Style;
import oracle.cabo.style.StyleConstants;
import oracle.cabo.style.StyleMap;
import oracle.cabo.style.xml.parse.StyleSheetParser;
import oracle.cabo.ui.AttributeKey;
import oracle.cabo.ui.MutableUINode;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.composite.RootAttributeBoundValue;
import oracle.cabo.ui.composite.RootChildExistsBoundValue;
import oracle.cabo.ui.data.BoundValue;
import oracle.cabo.ui.laf.LookAndFeel;

/**
 * Static helpers of the renderers of the base look and feels: rendering
 * properties, the enclosing form, IDs, configured URLs, the stack of
 * enclosing styles, and the style sheet of the look and feel with the CSS
 * made from it.
 */
public class BaseLafUtils implements BaseLafConstants
{
  /**
   * Attribute holding the ID of a part of a node, passed on from the node to
   * the nodes it is rendered as.
   */
  public static final AttributeKey SUB_ID_ATTR =
    AttributeKey.getAttributeKey("subID");

  /**
   * For subclasses holding more helpers.
   */
  protected BaseLafUtils()
  {
  }

  /**
   * Returns a property of the look and feel's renderers for this
   * rendering, or null.
   */
  public static Object getRenderingProperty(
    RenderingContext context,
    Object           key)
  {
    // Keys are looked up under MARLIN_NAMESPACE, so they cannot clash with properties of the same
    // name in other namespaces.
    return context.getProperty(MARLIN_NAMESPACE, key);
  }

  /**
   * Sets a property of the look and feel's renderers for this rendering; a
   * null value removes it.
   */
  public static void setRenderingProperty(
    RenderingContext context,
    Object           key,
    Object           value)
  {
    context.setProperty(MARLIN_NAMESPACE, key, value);
  }

  /**
   * Returns the name of the form that the nodes now rendered are in, as the
   * rendering property PARENT_FORM_NAME_PROPERTY gives it, or null.
   */
  public static String getParentFormName(RenderingContext context)
  {
    Object name = getRenderingProperty(context, PARENT_FORM_NAME_PROPERTY);
    return (name == null) ? null : name.toString();
  }

  /**
   * Returns the form that the node submits: the one its formName attribute
   * names, else the one it is in; null if neither.
   */
  public static String getSubmitFormName(
    RenderingContext context,
    UINode           node)
  {
    Object name = node.getAttributeValue(context, FORM_NAME_ATTR);
    // An explicit formName attribute wins over the enclosing form.
    if (name != null)
      return name.toString();

    return getParentFormName(context);
  }

  /**
   * Returns an attribute of the node as a String, or null.
   */
  public static String getStringAttributeValue(
    RenderingContext context,
    UINode           node,
    AttributeKey     attrKey)
  {
    Object value = node.getAttributeValue(context, attrKey);
    return (value == null) ? null : value.toString();
  }

  /**
   * Sets an attribute of a node rendered in place of a composite node to
   * the same attribute of the composite node.
   */
  public static void setRootBoundValue(
    MutableUINode node,
    AttributeKey  attrKey)
  {
    node.setAttributeValue(attrKey,
                           RootAttributeBoundValue.getBoundValue(attrKey));
  }

  /**
   * Returns a BoundValue that is true if the composite node that the nodes
   * rendered in its place belong to has the named child, and it is
   * rendered.
   */
  public static BoundValue createIsRenderedBoundValue(String childName)
  {
    return new RootChildExistsBoundValue(childName);
  }

  /**
   * Fills the pattern's numbered placeholders, "{0}" and on, with the
   * parameters; a null pattern gives null.
   */
  public static String getFormattedString(
    RenderingContext context,
    String           pattern,
    String[]         parameters)
  {
    if (pattern == null)
      return null;

    // A new formatter is built on every call, so the pattern is parsed each time.
    return new FastMessageFormat(pattern).format(parameters);
  }

  /**
   * Returns the length of the text, 0 for null.
   */
  public static int getLength(String text)
  {
    return (text == null) ? 0 : text.length();
  }

  /**
   * Returns the sum of the lengths of the texts, null ones counting 0.
   */
  public static int getLength(String[] texts)
  {
    int length = 0;
    // texts itself must not be null; only its entries may be.
    for (int i = 0; i < texts.length; i++)
      length += getLength(texts[i]);

    return length;
  }

  /**
   * Returns an ID that no other call returns in this rendering.
   */
  public static String generateUniqueID(RenderingContext context)
  {
    // The counter lives in the rendering context, so IDs are unique within one rendering only. The
    // first call gives "_uixId0" and the next gives "_uixId1".
    Integer count = (Integer)getRenderingProperty(context, _ID_COUNT_PROPERTY);
    int next = (count == null) ? 0 : count.intValue() + 1;
    setRenderingProperty(context, _ID_COUNT_PROPERTY, Integer.valueOf(next));
    return _ID_PREFIX + next;
  }

  /**
   * Returns the ID as the client sees it; a null ID gives null, or, if one
   * must be generated, a new unique ID.
   */
  public static String getTransformedID(
    RenderingContext context,
    Object           id,
    boolean          generateID)
  {
    if (id == null)
    {
      if (!generateID)
        return null;

      // A generated ID goes through transformName just like a given one.
      id = generateUniqueID(context);
    }

    return context.transformName(id.toString());
  }

  /**
   * Returns true if the look and feel renders with its "editable" facet.
   */
  public static boolean isEditableFacetSet(RenderingContext context)
  {
    LookAndFeel lookAndFeel = context.getLookAndFeel();
    if (lookAndFeel == null)
      return false;

    // The editable facet must be supported and also in use: the context's renderer manager must be
    // the facet's own.
    Enumeration facets = lookAndFeel.getSupportedFacets();
    while (facets.hasMoreElements())
    {
      if (_EDITABLE_FACET.equals(facets.nextElement()))
      {
        return context.getRendererManager() ==
               lookAndFeel.getRendererManager(_EDITABLE_FACET);
      }
    }

    return false;
  }

  /**
   * Returns the character encoding the page is written in, or null if it is
   * not known.
   */
  public static String getOutputEncoding(RenderingContext context)
  {
    Object encoding = context.getProperty(MARLIN_NAMESPACE,
                                          _OUTPUT_ENCODING_PROPERTY);
    return (encoding == null) ? null : encoding.toString();
  }

  /**
   * Returns the URL, ending with '/', under which the client finds a
   * directory of the configuration, or null if it is not configured; a
   * directory within the web application is prefixed by the application's
   * context URI.
   */
  public static String getConfiguredURL(
    RenderingContext context,
    Object           key)
  {
    Object uri = context.getConfiguration().getProperty(key);
    if (uri == null)
      return null;

    // The configured value becomes a client URL. For example, "/images" with context URI "/app"
    // gives "/app/images/".
    return _getClientURL(context, uri.toString());
  }

  /**
   * Returns the URI of the directory of the framework's images, ending with
   * '/': "images/" within the configured base directory, by default
   * "/cabo/".
   */
  public static String getBaseImageURI(RenderingContext context)
  {
    String base = getConfiguredURL(context, Configuration.BASE_DIRECTORY);
    // With no base directory configured and context URI "/app/", the result is
    // "/app/cabo/images/".
    if (base == null)
      base = _getClientURL(context, _DEFAULT_BASE_DIRECTORY);

    return base + "images/";
  }

  /**
   * Pushes the style class and inline style of an element whose contents
   * are rendered next; getBackgroundColor() reads them.
   */
  public static void pushStyleAttrs(
    RenderingContext context,
    String           styleClass,
    Style            inlineStyle)
  {
    Stack stack = (Stack)getRenderingProperty(context, _STYLE_ATTRS_PROPERTY);
    // The stack is created on the first push and kept for the rest of the rendering.
    if (stack == null)
    {
      stack = new Stack();
      setRenderingProperty(context, _STYLE_ATTRS_PROPERTY, stack);
    }

    // Each entry is a pair {styleClass, inlineStyle}, and either part may be null.
    stack.push(new Object[]{styleClass, inlineStyle});
  }

  /**
   * Pops the style class and inline style pushed last.
   */
  public static void popStyleAttrs(RenderingContext context)
  {
    Stack stack = (Stack)getRenderingProperty(context, _STYLE_ATTRS_PROPERTY);
    // Popping more than was pushed throws rather than being ignored.
    if ((stack == null) || stack.isEmpty())
      throw new IllegalStateException("No style attributes to pop");

    stack.pop();
  }

  /**
   * Returns the background color behind what is now rendered: that of the
   * innermost pushed inline style or style class that sets one, or white.
   */
  public static Color getBackgroundColor(RenderingContext context)
  {
    Stack stack = (Stack)getRenderingProperty(context, _STYLE_ATTRS_PROPERTY);
    if (stack != null)
    {
      StyleMap map = getStyleMap(context);
      // Walks from the innermost entry outwards, and within an entry the inline style wins over
      // the class. Take an outer entry {"a", null} and an inner entry with an inline style that
      // sets no background. The inner entry gives nothing, so the background of class "a" is used.
      for (int i = stack.size() - 1; i >= 0; i--)
      {
        Object[] attrs = (Object[])stack.elementAt(i);
        Color color = _getBackground(context, (Style)attrs[1]);
        // The class is looked up only when the inline style gives no color and a style map exists.
        if ((color == null) && (attrs[0] != null) && (map != null))
        {
          color = _getBackground(context,
                                 map.getStyleByClass(context.getStyleContext(),
                                                     (String)attrs[0]));
        }

        if (color != null)
          return color;
      }
    }

    // White is returned when nothing was pushed or nothing pushed sets a background.
    return Color.white;
  }

  /**
   * Returns the styles of the style sheet of the look and feel, or null if
   * it has none; one that cannot be read is logged and has no styles.  The
   * map is also set as the rendering property
   * StyleConstants.STYLE_MAP_PROPERTY.  A style sheet name is a class path
   * resource: one not starting with '/' is in the directory
   * "oracle/cabo/style/xss/".  Each style sheet is read once.
   */
  public static StyleMap getStyleMap(RenderingContext context)
  {
    StyleMap map = (StyleMap)context.getProperty(StyleConstants.STYLE_NAMESPACE,
                                                 StyleConstants.STYLE_MAP_PROPERTY);
    // The copy in the context is checked first, so after the first call in a rendering the shared
    // table is not consulted again.
    if (map != null)
      return map;

    LookAndFeel lookAndFeel = context.getLookAndFeel();
    String name = (lookAndFeel == null) ? null : lookAndFeel.getStyleSheetName();
    if (name == null)
      return null;

    // The lock makes the lookup and parse for a name happen once, even with concurrent renderings;
    // others wait while one parses.
    synchronized (_sStyleMaps)
    {
      map = (StyleMap)_sStyleMaps.get(name);
      if (map == null)
      {
        try
        {
          map = StyleSheetParser.parseStyleSheet(_STYLE_SHEET_RESOLVER, name,
                                                 context.getErrorLog());
        }
        catch (Exception e)
        {
          // Logged once: the look and feel then has no styles
          context.getErrorLog().log("Could not read the style sheet " + name,
                                    e, 0);
          // The empty map is stored under the name, so a sheet that fails is not parsed again and
          // is logged only once per JVM.
          map = new StyleMap();
        }

        _sStyleMaps.put(name, map);
      }
    }

    // Caching the map in the context lets later calls in this rendering return at the first check.
    context.setProperty(StyleConstants.STYLE_NAMESPACE,
                        StyleConstants.STYLE_MAP_PROPERTY, map);
    return map;
  }

  /**
   * Returns the URI of the CSS style sheet made from the style sheet of the
   * look and feel, for the page to link; the CSS is written, once, into the
   * directory configured as StyleConstants.STYLES_CACHE_DIRECTORY (by
   * default "/cabo/styles/cache/" within the web application) under the
   * name of the style sheet with ".css" in place of ".xss".  Returns null
   * if there is no style sheet, or the CSS cannot be written, which is
   * logged.
   */
  public static String getStyleSheetURI(RenderingContext context)
  {
    StyleMap map = getStyleMap(context);
    if (map == null)
      return null;

    // A style sheet named "base/blaf.xss" gives "blaf.css".
    String cssName = _getCSSName(context.getLookAndFeel().getStyleSheetName());

    Configuration config = context.getConfiguration();
    Object directory = config.getProperty(StyleConstants.STYLES_CACHE_DIRECTORY);
    if (directory == null)
      directory = _DEFAULT_STYLES_CACHE_DIRECTORY;

    String contextPath = (String)context.getProperty(MARLIN_NAMESPACE,
                                        RenderingContext.CONTEXT_PATH_PROPERTY);
    // A file path exists only for a directory starting with '/' and a known context path;
    // otherwise the CSS cannot be written.
    String path = _getPath(directory.toString(), contextPath);
    if (path == null)
    {
      context.getErrorLog().log("No file system directory to write the CSS of " +
                                cssName + " to", null, 1);
      return null;
    }

    File file = new File(path, cssName);
    synchronized (_sWrittenFiles)
    {
      // Files are keyed by File, so each CSS file is written at most once per JVM. A failed write
      // is not recorded, so it is tried again on the next call.
      if (!_sWrittenFiles.containsKey(file))
      {
        try
        {
          _writeCSS(map, file);
        }
        catch (IOException e)
        {
          context.getErrorLog().log("Could not write " + file, e, 0);
          return null;
        }

        _sWrittenFiles.put(file, map);
      }
    }

    // With the default directory and context URI "/app", the result is
    // "/app/cabo/styles/cache/blaf.css".
    return _getClientURL(context, directory.toString()) + cssName;
  }

  private static void _writeCSS(
    StyleMap map,
    File     file) throws IOException
  {
    File parent = file.getParentFile();
    // Missing parent directories are created. If that fails, opening the file below throws an
    // IOException.
    if ((parent != null) && !parent.exists())
      parent.mkdirs();

    // The CSS is written as UTF-8, and the writer is closed even when writing fails.
    Writer out = new OutputStreamWriter(new FileOutputStream(file), "UTF-8");
    try
    {
      map.writeCSS(out);
    }
    finally
    {
      out.close();
    }
  }

  // "a.xss" -> "a.css"; a path is left off
  private static String _getCSSName(String styleSheetName)
  {
    // With no '/', lastIndexOf gives -1 and the whole name is kept. "a/b.xss" gives "b.css" and
    // "c" gives "c.css".
    String name = styleSheetName.substring(styleSheetName.lastIndexOf('/') + 1);
    if (name.endsWith(".xss"))
      name = name.substring(0, name.length() - 4);

    return name + ".css";
  }

  // The file system path of a directory URI within the web application
  private static String _getPath(
    String directory,
    String contextPath)
  {
    if ((contextPath == null) || !directory.startsWith("/"))
      return null;

    // "/cabo/styles/cache/" under context path "/srv/app" gives "/srv/app/cabo/styles/cache" on a
    // system whose separator is '/'.
    return new File(contextPath,
                    directory.substring(1).replace('/', File.separatorChar)).getPath();
  }

  // A directory URI as the client sees it, ending with '/'
  private static String _getClientURL(
    RenderingContext context,
    String           uri)
  {
    // Only paths from the application root get the prefix; relative paths and full URLs are left
    // as they are.
    if (uri.startsWith("/"))
    {
      Object contextURI = context.getProperty(MARLIN_NAMESPACE,
                                        RenderingContext.CONTEXT_URI_PROPERTY);
      if (contextURI != null)
      {
        String prefix = contextURI.toString();
        // A trailing '/' on the context URI is dropped so the join has one slash: "/app/" and
        // "/cabo/" give "/app/cabo/".
        if (prefix.endsWith("/"))
          prefix = prefix.substring(0, prefix.length() - 1);

        uri = prefix + uri;
      }
    }

    // The trailing '/' is guaranteed, so callers append file names directly.
    if (!uri.endsWith("/"))
      uri = uri + "/";

    return uri;
  }

  private static Color _getBackground(
    RenderingContext context,
    Style            style)
  {
    if (style == null)
      return null;

    try
    {
      // A background that cannot be parsed is logged and treated as none, so getBackgroundColor
      // goes on to the next candidate.
      return (Color)style.getParsedProperty(Style.BACKGROUND_KEY);
    }
    catch (PropertyParseException e)
    {
      context.getErrorLog().log(e.getMessage(), null, 1);
      return null;
    }
  }

  /**
   * The rendering property holding the number of the last generated ID.
   */
  private static final Object _ID_COUNT_PROPERTY = "_idCount";
  /**
   * The rendering property holding the Stack of style pairs.
   */
  private static final Object _STYLE_ATTRS_PROPERTY = "_styleAttrs";
  private static final String _ID_PREFIX = "_uixId";
  private static final String _EDITABLE_FACET = "editable";

  // Set by ServletRenderingContext.prepareResponse() in the UIX namespace
  private static final String _OUTPUT_ENCODING_PROPERTY = "outputEncoding";

  private static final String _DEFAULT_BASE_DIRECTORY = "/cabo/";
  private static final String _DEFAULT_STYLES_CACHE_DIRECTORY = "/cabo/styles/cache/";

  /**
   * Shared by all parses; style sheet names are resolved against this class path directory.
   */
  private static final NameResolver _STYLE_SHEET_RESOLVER =
    new ClassResourceNameResolver(null).getResolver("/oracle/cabo/style/xss/");

  // style sheet name -> StyleMap
  private static final Hashtable _sStyleMaps = new Hashtable();

  // CSS files written by this JVM -> StyleMap
  private static final Hashtable _sWrittenFiles = new Hashtable();
}
