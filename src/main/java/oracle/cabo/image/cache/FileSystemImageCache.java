/*
 * Renders images on demand and keeps one PNG file per distinct key in a directory, remembering the
 * file name and response for each key in memory. getImage() resolves the request's type in the
 * default ImageTypeManager and works out the key. On a miss it renders under the cache's lock,
 * picks a unique name and records the entry; a hit returns without taking that lock. Two tables
 * are shared by every thread using the cache: one maps keys to entries, the other maps file names
 * to the key that owns them, so two different keys never write one file. Failures are logged
 * through the context and return null without recording anything, so the next request tries again.
 */
package oracle.cabo.image.cache;

import java.awt.Image;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.Dictionary;
import java.util.Enumeration;
import java.util.Hashtable;

import oracle.cabo.image.ImageConstants;
import oracle.cabo.image.ImageContext;
import oracle.cabo.image.ImageProvider;
import oracle.cabo.image.ImageProviderRequest;
import oracle.cabo.image.ImageProviderResponse;
import oracle.cabo.image.ImageProviderResponseImpl;
import oracle.cabo.image.ImageRenderer;
import oracle.cabo.image.ImageType;
import oracle.cabo.image.ImageTypeManager;
import oracle.cabo.image.encode.ImageEncoder;
import oracle.cabo.image.encode.ImageEncoderManager;
import oracle.cabo.share.io.InputStreamProvider;

/**
 * An ImageProvider that renders each image once, writes it as a PNG file
 * into its directory and from then on answers with the file's name (the
 * URI relative to the directory), width and height.
 * <p>
 * A request that is a CacheKey is its own key; the key of any other
 * request comes from the CacheKeyFactory of its type, or else from all its
 * render properties.  The file is named by the NameProvider of the type,
 * or else after the NAME_KEY or source of the request, or its type.
 */
public class FileSystemImageCache implements ImageProvider
{
  /**
   * Returns the cache writing into the directory, shared by all callers of
   * that directory; the directory is made when the first image is written.
   */
  public static ImageProvider getSharedCache(String directory)
  {
    // Relative paths are resolved against the working directory first, so a relative path and its
    // absolute form share one cache.
    File file = new File(directory).getAbsoluteFile();
    synchronized (_sCaches)
    {
      FileSystemImageCache cache = (FileSystemImageCache)_sCaches.get(file);
      if (cache == null)
      {
        cache = new FileSystemImageCache(file);
        _sCaches.put(file, cache);
      }

      return cache;
    }
  }

  private FileSystemImageCache(File directory)
  {
    _directory = directory;
  }

  /**
   * Returns the image of the request, rendering and writing it unless it
   * was written before (and its file is still there); null if it could not
   * be made, with the reason logged.
   */
  public ImageProviderResponse getImage(
    ImageContext         context,
    ImageProviderRequest request)
  {
    ImageType type = ImageTypeManager.getDefaultImageTypeManager().
      getImageType(request.getNamespaceURI(), request.getLocalName());
    if (type == null)
    {
      context.getErrorLog().logMessage(_TYPE_ERROR + "{" +
                                       request.getNamespaceURI() + "}" +
                                       request.getLocalName());
      return null;
    }

    Dictionary properties = null;
    Object key = request;
    // A request that is a CacheKey is looked up as itself, and its properties are computed only if
    // it has to be rendered.
    if (!(request instanceof CacheKey))
    {
      properties = _getProperties(context, type, request);
      key = _getKey(context, type, properties);
    }

    Entry entry = (Entry)_entries.get(key);
    // An entry whose file has been deleted counts as a miss, and the image is written again.
    if ((entry != null) && entry.file.exists())
      return entry.response;

    // Lookup, naming, rendering and writing all happen under this lock, so one cache renders one
    // image at a time.
    synchronized (this)
    {
      // Another thread may have written it meanwhile
      entry = (Entry)_entries.get(key);
      if ((entry != null) && entry.file.exists())
        return entry.response;

      if (properties == null)
        properties = _getProperties(context, type, request);

      // Rewriting a deleted file keeps its earlier name, so URIs already handed out point to the
      // new file.
      String name = (entry != null) ?
                      entry.name : _getName(context, type, key, properties);
      ImageProviderResponse response = _render(context, type, properties, name);
      if (response == null)
        return null;

      // The file is derived from the response's URI, which is the name plus the encoder's
      // extension.
      _entries.put(key, new Entry(name, new File(_directory, response.getImageURI()),
                                  response));
      return response;
    }
  }

  // Renders the image and writes it into the directory
  private ImageProviderResponse _render(
    ImageContext context,
    ImageType    type,
    Dictionary   properties,
    String       name)
  {
    ImageRenderer renderer = (ImageRenderer)
      type.getProperty(ImageType.IMAGE_RENDERER_PROPERTY);
    if (renderer == null)
    {
      context.getErrorLog().logMessage(_RENDERER_ERROR + type);
      return null;
    }

    Hashtable responseProperties = new Hashtable(7);
    // The renderer fills responseProperties with the width, height and map areas, which the
    // response reads when it is built.
    Image image = renderer.renderImage(context, properties, responseProperties);
    if (image == null)
    {
      context.getErrorLog().logMessage(_IMAGE_ERROR + name);
      return null;
    }

    ImageEncoderManager manager = ImageEncoderManager.getDefaultImageEncoderManager();
    ImageEncoder encoder = manager.getImageEncoder(_MIME_TYPE);
    // For a name of "foo-AAAAAB", the file is that name followed by whatever extension the encoder
    // manager gives for image/png.
    String fileName = name + manager.getImageExtension(_MIME_TYPE);
    File file = new File(_directory, fileName);

    try
    {
      // The directory is made on the first write, not when the cache is created.
      if (!_directory.exists() && !_directory.mkdirs())
        throw new IOException("Could not create the directory " + _directory);

      OutputStream out = new FileOutputStream(file);
      try
      {
        encoder.encodeImage(image, out);
      }
      finally
      {
        // The stream is closed even when encoding throws; on an IOException nothing is recorded,
        // so a later request renders the image again.
        out.close();
      }
    }
    catch (IOException e)
    {
      context.getErrorLog().log(_WRITE_ERROR + file, e, 0);
      return null;
    }
    finally
    {
      // Releases the image's resources after encoding, whether or not the write succeeded.
      image.flush();
    }

    return new ImageProviderResponseImpl(fileName, responseProperties);
  }

  // The render properties, through the filter of the type
  private static Dictionary _getProperties(
    ImageContext         context,
    ImageType            type,
    ImageProviderRequest request)
  {
    Dictionary properties = request.getRenderProperties(context);
    PropertiesFilter filter = (PropertiesFilter)
      type.getProperty(PropertiesFilter.PROPERTIES_FILTER_PROPERTY);
    if (filter != null)
      properties = filter.filterProperties(context, properties);

    return properties;
  }

  private static Object _getKey(
    ImageContext context,
    ImageType    type,
    Dictionary   properties)
  {
    CacheKeyFactory factory = (CacheKeyFactory)
      type.getProperty(CacheKeyFactory.CACHE_KEY_FACTORY_PROPERTY);
    if (factory != null)
      return factory.getCacheKey(context, properties);

    // Without a factory, the key is every property plus the reading direction, so any property
    // that differs gives a different file.
    return new PropertiesKey(type, CacheUtils.getReadingDirection(context, properties),
                             properties);
  }

  // A name, unique in this cache, for the image of the key
  private String _getName(
    ImageContext context,
    ImageType    type,
    Object       key,
    Dictionary   properties)
  {
    NameProvider provider = (NameProvider)
      type.getProperty(NameProvider.NAME_PROVIDER_PROPERTY);

    String name;
    if (provider != null)
    {
      name = provider.getName(context, properties);
    }
    else
    {
      // NAME_KEY is used as given; otherwise the source or type name is joined with the key's hash
      // in base 64. For example, source "cImages/foo.gif" with hash 1 gives "foo-AAAAAB".
      name = (String)properties.get(ImageConstants.NAME_KEY);
      if (name == null)
        name = _getBaseName((String)properties.get(ImageConstants.SOURCE_KEY),
                            type.getLocalName()) +
               CacheUtils.base64Encode(key.hashCode());
    }

    name = _toFileName(name);

    String uniqueName = name;
    // A name held by another key gets "_1", "_2" and so on appended until the name is free or
    // already belongs to this key; "foo" taken by another key becomes "foo_1".
    for (int i = 1; _names.containsKey(uniqueName) && !key.equals(_names.get(uniqueName)); i++)
      uniqueName = name + "_" + i;

    // The name is reserved for this key before rendering, so it stays reserved even if rendering
    // then fails.
    _names.put(uniqueName, key);
    return uniqueName;
  }

  // "cImages/foo.gif" -> "foo-"; without a source, the type's name
  private static String _getBaseName(String source, String localName)
  {
    if (source == null)
      return localName;

    String name = source.substring(source.lastIndexOf('/') + 1);
    int dot = name.lastIndexOf('.');
    // A leading dot is kept, so ".hidden" stays whole here and later becomes "_hidden" in
    // _toFileName().
    if (dot > 0)
      name = name.substring(0, dot);

    return name + "-";
  }

  // Keeps letters, digits, '-' and '_'
  private static String _toFileName(String name)
  {
    StringBuffer buffer = new StringBuffer(name.length());
    for (int i = 0; i < name.length(); i++)
    {
      char c = name.charAt(i);
      boolean plain = ((c >= 'a') && (c <= 'z')) || ((c >= 'A') && (c <= 'Z')) ||
                      ((c >= '0') && (c <= '9')) || (c == '-') || (c == '_');
      buffer.append(plain ? c : '_');
    }

    // Only an empty name becomes "image"; every other character maps one to one, so "a b.c"
    // becomes "a_b_c".
    return (buffer.length() == 0) ? "image" : buffer.toString();
  }

  // An image written by this cache
  private static class Entry
  {
    public Entry(String name, File file, ImageProviderResponse response)
    {
      this.name = name;
      this.file = file;
      this.response = response;
    }

    public final String                name;
    public final File                  file;
    public final ImageProviderResponse response;
  }

  // The key of an image made of all its render properties; a source stream
  // stands for its name, and arrays for their elements
  private static class PropertiesKey
  {
    public PropertiesKey(ImageType type, int direction, Dictionary properties)
    {
      _type = type;
      _direction = direction;

      Enumeration keys = properties.keys();
      while (keys.hasMoreElements())
      {
        Object key = keys.nextElement();
        Object value = properties.get(key);
        // Streams have no useful equality, so their display name stands for them. Arrays are
        // compared by their elements through a list over a clone, so later changes to the
        // request's array do not change the key.
        if (value instanceof InputStreamProvider)
          value = "stream:" + ((InputStreamProvider)value).getDisplayName();
        else if (value instanceof Object[])
          value = Arrays.asList(((Object[])value).clone());

        if (value != null)
          _values.put(key, value);
      }
    }

    public boolean equals(Object o)
    {
      if (!(o instanceof PropertiesKey))
        return false;

      PropertiesKey other = (PropertiesKey)o;
      // Types are compared by identity, so re-registering a type gives its images new keys.
      return (_type == other._type) &&
             (_direction == other._direction) &&
             _values.equals(other._values);
    }

    public int hashCode()
    {
      return _type.hashCode() ^ _values.hashCode() ^ _direction;
    }

    private final ImageType _type;
    private final int       _direction;
    private final Hashtable _values = new Hashtable(13);
  }

  private final File      _directory;
  // key -> Entry
  private final Hashtable _entries = new Hashtable();
  // file name -> key
  private final Hashtable _names = new Hashtable();

  // File -> FileSystemImageCache
  private static final Hashtable _sCaches = new Hashtable();

  private static final String _MIME_TYPE = "image/png";

  private static final String _TYPE_ERROR =
    "Image generation failed.  No image type registered for ";
  private static final String _RENDERER_ERROR =
    "Image generation failed.  No ImageRenderer registered for ";
  private static final String _IMAGE_ERROR =
    "Image generation failed.  No Image was created for ";
  private static final String _WRITE_ERROR =
    "Image generation failed.  Could not write ";
}
