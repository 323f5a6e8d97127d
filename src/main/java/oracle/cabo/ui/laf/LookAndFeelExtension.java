/*
 * Layers one look and feel on another: whatever is registered with the extension is tried first,
 * and the base answers the rest. Icons and translations fall back through the overridden getIcon
 * and getTranslatedValue. Renderers fall back per facet through ExtensionRendererManager: one is
 * created on first request for each facet, cached in _managers, and consults the base's manager of
 * the same facet. The extension has no facets of its own: it reports those of the base, or only
 * "default" without a base, and any other facet name is mapped to the default facet before a
 * manager is chosen. Because the base may itself be an extension, chains fall back one level at a
 * time.
 */
package oracle.cabo.ui.laf;

import java.io.IOException;
import java.io.PrintWriter;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.MissingResourceException;
import java.util.Vector;

import oracle.cabo.share.nls.LocaleContext;
import oracle.cabo.ui.Renderer;
import oracle.cabo.ui.RendererFactory;
import oracle.cabo.ui.RendererFactoryImpl;
import oracle.cabo.ui.RendererManager;
import oracle.cabo.ui.io.OutputMethod;
import oracle.cabo.ui.laf.icon.Icon;

/**
 * A look and feel that extends a base look and feel: the renderers, icons
 * and translations registered with it come first, and the base supplies the
 * rest, its facets, and its style sheet unless one is set.
 */
public class LookAndFeelExtension extends LookAndFeel
{
  /**
   * Creates an extension of the base look and feel.
   * @param baseLookAndFeel the look and feel extended, or null for none
   * @param id the identifier of the extension
   * @param family the family that a configuration chooses it by
   */
  public LookAndFeelExtension(
    LookAndFeel baseLookAndFeel,
    String      id,
    String      family)
  {
    // A null base is allowed, and every fallback below checks for it.
    _base = baseLookAndFeel;
    _id = id;
    _family = family;
  }

  /**
   * Returns the look and feel extended, or null.
   */
  public LookAndFeel getBaseLookAndFeel()
  {
    return _base;
  }

  /**
   * Returns the identifier of the extension.
   */
  public String getId()
  {
    return _id;
  }

  /**
   * Returns the family of the extension.
   */
  public String getFamily()
  {
    return _family;
  }

  /**
   * Sets the name of the style sheet of the extension.
   */
  public void setStyleSheetName(String styleSheetName)
  {
    _styleSheetName = styleSheetName;
  }

  /**
   * Returns the style sheet set, or else that of the base.
   */
  public String getStyleSheetName()
  {
    // Only an unset name falls back, so setting null again restores the base's sheet.
    if ((_styleSheetName == null) && (_base != null))
      return _base.getStyleSheetName();

    return _styleSheetName;
  }

  /**
   * Returns the facets of the base, or only the default facet if there is
   * no base.
   */
  public Enumeration getSupportedFacets()
  {
    // The facet list is the base's, and _getSupportedFacet below checks names against this same
    // list.
    if (_base != null)
      return _base.getSupportedFacets();

    // Without a base, "default" is the only facet, so every facet name maps to the default
    // manager.
    Vector facets = new Vector(1);
    facets.addElement(_DEFAULT_FACET);
    return facets.elements();
  }

  /**
   * Returns the RendererManager of the facet: it gives the renderers
   * registered with the extension for the facet, and else those of the
   * base for the facet.
   */
  public RendererManager getRendererManager(String facet)
  {
    // Normalizing first lets a null, an unknown and the default facet share one cached manager;
    // e.g. "printable" keeps its own manager only if the base lists it.
    String key = _getSupportedFacet(facet);
    // The lookup and the creation run under one lock, so a facet never gets two managers, which
    // would split its registered renderers between them.
    synchronized (_managers)
    {
      RendererManager manager = (RendererManager)_managers.get(key);
      if (manager == null)
      {
        manager = new ExtensionRendererManager(key);
        _managers.put(key, manager);
      }

      return manager;
    }
  }

  /**
   * Registers the renderer of an element for a facet of the extension.
   */
  public void registerRenderer(
    String   namespace,
    String   localName,
    String   facet,
    Renderer renderer)
  {
    // The cast holds because _managers holds only ExtensionRendererManager instances; the facet is
    // normalized as in getRendererManager, so a renderer registered for an unsupported facet lands
    // in the default facet's manager.
    ExtensionRendererManager manager =
      (ExtensionRendererManager)getRendererManager(facet);
    manager.registerRenderer(namespace, localName, renderer);
  }

  /**
   * Returns the icon registered with the extension, or else that of the
   * base.
   */
  public Icon getIcon(
    String namespace,
    Object name)
  {
    // The extension's own registry is searched first; only a miss goes to the base.
    Icon icon = super.getIcon(namespace, name);
    if ((icon == null) && (_base != null))
      icon = _base.getIcon(namespace, name);

    return icon;
  }

  /**
   * Returns the translation of the bundles registered with the extension,
   * or else that of the base.
   * @exception MissingResourceException if neither translates the key
   */
  public Object getTranslatedValue(
    LocaleContext localeContext,
    String        key) throws MissingResourceException
  {
    try
    {
      // The inherited lookup reads only the bundles registered with this extension.
      return super.getTranslatedValue(localeContext, key);
    }
    catch (MissingResourceException e)
    {
      // Without a base, the extension's own exception is rethrown; with a base, any exception the
      // caller sees comes from the base's lookup.
      if (_base == null)
        throw e;

      return _base.getTranslatedValue(localeContext, key);
    }
  }

  // Returns the facet, or the default facet if it is null or not supported
  private String _getSupportedFacet(String facet)
  {
    if (facet != null)
    {
      // Compared with equals against the facets reported by getSupportedFacets, which come from
      // the base when there is one.
      Enumeration facets = getSupportedFacets();
      while (facets.hasMoreElements())
      {
        if (facet.equals(facets.nextElement()))
          return facet;
      }
    }

    // Reached for a null facet and for any facet not in the list.
    return _DEFAULT_FACET;
  }

  /**
   * The RendererManager of a facet of the extension, falling back on the
   * manager of the base for the same facet.
   */
  private class ExtensionRendererManager extends RendererManager
  {
    /**
     * Keeps the facet name after normalization, so the base is asked for the same facet.
     */
    public ExtensionRendererManager(String facet)
    {
      _facet = facet;
    }

    public Renderer getRenderer(
      String namespaceURI,
      String localName)
    {
      // Takes the result of the inherited lookup on this manager if there is one; only a null
      // result goes to the base manager of the same facet.
      Renderer renderer = super.getRenderer(namespaceURI, localName);
      if (renderer == null)
      {
        RendererManager baseManager = _getBaseManager();
        if (baseManager != null)
          renderer = baseManager.getRenderer(namespaceURI, localName);
      }

      return renderer;
    }

    public RendererFactory getFactory(String namespaceURI)
    {
      // Same order as getRenderer: the inherited result first, and the base manager's factory only
      // when that is null.
      RendererFactory factory = super.getFactory(namespaceURI);
      if (factory == null)
      {
        RendererManager baseManager = _getBaseManager();
        if (baseManager != null)
          factory = baseManager.getFactory(namespaceURI);
      }

      return factory;
    }

    public OutputMethod createOutputMethod(
      PrintWriter out,
      String      contentType,
      String      encoding
      ) throws IOException
    {
      // This lookup goes the other way: the base's output method is used whenever there is a base,
      // and the extension's own only when there is none.
      RendererManager baseManager = _getBaseManager();
      if (baseManager != null)
        return baseManager.createOutputMethod(out, contentType, encoding);

      return super.createOutputMethod(out, contentType, encoding);
    }

    /**
     * Synchronized so that two first registrations in one namespace cannot create two factories
     * and lose one renderer.
     */
    public synchronized void registerRenderer(
      String   namespaceURI,
      String   localName,
      Renderer renderer)
    {
      // super.getFactory is used instead of getFactory so that the base's factory is never
      // returned and changed; only a factory of this manager is reused.
      RendererFactory factory = super.getFactory(namespaceURI);
      // When there is no factory, or it is of a type that cannot take single renderers, a new
      // RendererFactoryImpl is created and registered for the namespace.
      if (!(factory instanceof RendererFactoryImpl))
      {
        factory = new RendererFactoryImpl();
        registerFactory(namespaceURI, factory);
      }

      ((RendererFactoryImpl)factory).registerRenderer(localName, renderer);
    }

    /**
     * Asks the base on every call instead of caching, so the manager it returns is the one the
     * base gives at that moment.
     */
    private RendererManager _getBaseManager()
    {
      if (_base == null)
        return null;

      // The default facet goes to the base as null, which a look and feel maps to its own default
      // facet; any other facet passes unchanged, since _getSupportedFacet let through only facets
      // the base lists.
      return _base.getRendererManager(
                     _DEFAULT_FACET.equals(_facet) ? null : _facet);
    }

    /**
     * Normalized facet name; "default" stands for the base's default facet.
     */
    private final String _facet;
  }

  /**
   * Set once at construction; may be null.
   */
  private final LookAndFeel _base;
  private final String      _id;
  private final String      _family;
  /**
   * Null until set; while null, getStyleSheetName uses the base's sheet.
   */
  private String            _styleSheetName;
  /**
   * Maps each normalized facet name to its ExtensionRendererManager, filled on first request.
   */
  private final Hashtable   _managers = new Hashtable(7);

  /**
   * Name of the extension's default facet and the key of that facet's manager.
   */
  private static final String _DEFAULT_FACET = "default";
}
