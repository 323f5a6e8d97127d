/*
 * Maps a namespace and local name to an ImageType whose properties carry the renderer and,
 * optionally, the filter, key factory and name provider that the image cache uses. Registration
 * stores a TypeImpl under the key namespace + "#" + localName in one table, and lookups build the
 * same key. The shared default manager is built once, during class initialization. It registers a
 * tab bar type with all four objects, and four more types that have only a renderer.
 */
package oracle.cabo.image;

import java.awt.Color;
import java.util.Dictionary;
import java.util.Hashtable;

import oracle.cabo.image.cache.CacheKeyFactory;
import oracle.cabo.image.cache.NameProvider;
import oracle.cabo.image.cache.PropertiesFilter;
import oracle.cabo.image.cache.TabBarKeyFactory;
import oracle.cabo.image.cache.TabBarNameProvider;
import oracle.cabo.image.cache.TabBarPropertiesFilter;
import oracle.cabo.image.laf.browser.ColorizedIconImageRenderer;
import oracle.cabo.image.laf.browser.FlippedIconImageRenderer;
import oracle.cabo.image.laf.browser.GlobalButtonImageRenderer;
import oracle.cabo.image.laf.browser.TabBarImageRenderer;

/**
 * Registry of the image types, by namespace and local name.
 */
public class ImageTypeManager
{
  /**
   * Returns the shared manager, which knows the tab bar, global button,
   * flipped icon and colorized icon types of IMAGE_NAMESPACE.
   */
  public static ImageTypeManager getDefaultImageTypeManager()
  {
    return _sDefaultManager;
  }

  /**
   * Creates a manager without types.
   */
  public ImageTypeManager()
  {
  }

  /**
   * Registers a type with the given properties (such as
   * ImageType.IMAGE_RENDERER_PROPERTY), replacing any type of that name, and
   * returns it.
   */
  public ImageType registerImageType(
    String     namespaceURI,
    String     localName,
    Dictionary properties)
  {
    ImageType type = new TypeImpl(namespaceURI, localName, properties);
    // A second registration under the same pair overwrites the first in the table; types already
    // handed out keep working but can no longer be looked up.
    _types.put(_getKey(namespaceURI, localName), type);
    return type;
  }

  /**
   * Returns the type of the namespace and local name, or null.
   */
  public ImageType getImageType(
    String namespaceURI,
    String localName)
  {
    return (ImageType)_types.get(_getKey(namespaceURI, localName));
  }

  private static String _getKey(String namespaceURI, String localName)
  {
    // A null namespace is turned into the text "null", so a null namespace and the namespace
    // "null" give the same key, such as "null#x".
    return namespaceURI + "#" + localName;
  }

  private static ImageTypeManager _createDefaultManager()
  {
    ImageTypeManager manager = new ImageTypeManager();

    // The tab bar is the only default type with its own filter, key factory and name provider; the
    // others fall back on the cache's general key and naming.
    Hashtable tabBar = new Hashtable();
    tabBar.put(ImageType.IMAGE_RENDERER_PROPERTY,
               new TabBarImageRenderer());
    tabBar.put(PropertiesFilter.PROPERTIES_FILTER_PROPERTY,
               new TabBarPropertiesFilter());
    tabBar.put(CacheKeyFactory.CACHE_KEY_FACTORY_PROPERTY, new TabBarKeyFactory());
    tabBar.put(NameProvider.NAME_PROVIDER_PROPERTY, new TabBarNameProvider());
    manager.registerImageType(ImageConstants.IMAGE_NAMESPACE,
                              ImageConstants.TAB_BAR_NAME, tabBar);

    _registerRenderer(manager, ImageConstants.GLOBAL_BUTTON_NAME,
                      new GlobalButtonImageRenderer());
    _registerRenderer(manager, ImageConstants.FLIPPED_ICON_NAME,
                      new FlippedIconImageRenderer());
    _registerRenderer(manager, ImageConstants.CORE_COLORIZED_ICON_NAME,
                      new ColorizedIconImageRenderer(_CORE_SOURCE_COLOR));
    _registerRenderer(manager, ImageConstants.ACCENT_COLORIZED_ICON_NAME,
                      new ColorizedIconImageRenderer(_ACCENT_SOURCE_COLOR));
    return manager;
  }

  private static void _registerRenderer(
    ImageTypeManager manager,
    String           localName,
    ImageRenderer    renderer)
  {
    Hashtable properties = new Hashtable();
    properties.put(ImageType.IMAGE_RENDERER_PROPERTY, renderer);
    manager.registerImageType(ImageConstants.IMAGE_NAMESPACE, localName, properties);
  }

  // An image type with fixed properties
  private static class TypeImpl implements ImageType
  {
    public TypeImpl(
      String     namespaceURI,
      String     localName,
      Dictionary properties)
    {
      _namespaceURI = namespaceURI;
      _localName = localName;
      // The Dictionary is kept as given, not copied, so changing it after registering changes the
      // type's properties.
      _properties = properties;
    }

    public String getNamespaceURI()
    {
      return _namespaceURI;
    }

    public String getLocalName()
    {
      return _localName;
    }

    public Object getProperty(Object key)
    {
      return (_properties == null) ? null : _properties.get(key);
    }

    public String toString()
    {
      return "{" + _namespaceURI + "}" + _localName;
    }

    private final String     _namespaceURI;
    private final String     _localName;
    private final Dictionary _properties;
  }

  private final Hashtable _types = new Hashtable();

  // The colors the source images of colorized icons are drawn in
  private static final Color _CORE_SOURCE_COLOR = new Color(51, 102, 153);
  private static final Color _ACCENT_SOURCE_COLOR = new Color(204, 204, 204);

  /**
   * Must stay after the two colors: static fields are initialized in text order, so moving this
   * line above them would pass null colors to the colorized icon renderers.
   */
  private static final ImageTypeManager _sDefaultManager = _createDefaultManager();
}
