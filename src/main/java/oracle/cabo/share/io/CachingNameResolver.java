/*
 * Wraps another resolver so that each source's bytes are read once and then served from a map the
 * caller supplies, keyed by display name. getProvider and getResolver return wrappers that share
 * the same map and flag, so a whole tree of relative resolvers fills one cache. Each
 * CachingProvider looks up its entry while holding the map's lock. It rereads the source through
 * the base provider when the entry is missing or, if checking is on, when the stored provider
 * reports a change. It then returns a new in-memory stream over the cached bytes.
 */
package oracle.cabo.share.io;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

/**
 * A NameResolver that keeps the data it reads through another resolver in
 * a cache, so that each source is read once.  The cache is a Map given by
 * the caller, which may share it between resolvers; it is keyed by
 * the display names of the sources, and read and written while holding its
 * lock.
 */
public class CachingNameResolver implements NameResolver
{
  /**
   * Creates a caching resolver.
   * @param base the resolver that finds and reads the sources
   * @param cache the cache, which this resolver and those it gives fill
   * @param checkModified if true, a cached copy is read again once its
   *   source has changed; if false, it is used as long as it is cached
   */
  public CachingNameResolver(NameResolver base,
                             Map          cache,
                             boolean      checkModified)
  {
    // Both arguments are required: every provider reads through the base, and every lookup locks
    // on the cache.
    if ((base == null) || (cache == null))
      throw new IllegalArgumentException();

    _base = base;
    _cache = cache;
    _checkModified = checkModified;
  }

  public InputStreamProvider getProvider(String name) throws IOException
  {
    // Any error from the base resolver, such as a name with nothing under it, is raised here
    // rather than when the stream is opened.
    return new CachingProvider(_base.getProvider(name));
  }

  public NameResolver getResolver(String name)
  {
    return new CachingNameResolver(_base.getResolver(name),
                                   _cache,
                                   _checkModified);
  }

  /**
   * The data of a source as last read, with the provider that read it.
   */
  private static final class Entry
  {
    /**
     * The stored provider is the one that read the data, so change checks ask it and not a later
     * provider for the same name.
     */
    public Entry(InputStreamProvider provider, byte[] data)
    {
      this.provider = provider;
      this.data = data;
    }

    public final InputStreamProvider provider;
    public final byte[]              data;
  }

  /**
   * Serves a source from the cache, reading it into the cache first if it
   * is not there or, when modifications are checked, is out of date.
   */
  private final class CachingProvider implements InputStreamProvider
  {
    public CachingProvider(InputStreamProvider provider)
    {
      _provider = provider;
    }

    public InputStream openInputStream() throws IOException
    {
      Entry entry = _getEntry();
      if ((entry == null) ||
          (_checkModified && entry.provider.hasSourceChanged()))
      {
        // The source is read outside the lock, so other lookups on the shared map are not held up
        // by a slow source. The new entry replaces any stale one under the same display name.
        entry = new Entry(_provider, _read(_provider));
        synchronized (_cache)
        {
          _cache.put(_provider.getDisplayName(), entry);
        }
      }

      // Each call gets its own stream over the shared array, so several readers can consume the
      // cached bytes independently.
      return new ByteArrayInputStream(entry.data);
    }

    public String getDisplayName()
    {
      return _provider.getDisplayName();
    }

    public boolean hasSourceChanged()
    {
      Entry entry = _getEntry();
      // A source that is not cached counts as changed. When checking is off, a cached source never
      // counts as changed.
      if (entry == null)
        return true;

      return _checkModified && entry.provider.hasSourceChanged();
    }

    private Entry _getEntry()
    {
      Object entry;
      synchronized (_cache)
      {
        entry = _cache.get(_provider.getDisplayName());
      }

      // A value of any other type stored under the same key in a shared map is treated as absent,
      // not as an error.
      return (entry instanceof Entry) ? (Entry) entry : null;
    }

    private final InputStreamProvider _provider;
  }

  // Reads all the data of a source
  private static byte[] _read(InputStreamProvider provider) throws IOException
  {
    InputStream in = provider.openInputStream();
    try
    {
      ByteArrayOutputStream out = new ByteArrayOutputStream();
      byte[] buffer = new byte[4096];
      int read;
      // Data is copied in 4096-byte chunks until read returns -1 at the end of the stream.
      while ((read = in.read(buffer)) >= 0)
        out.write(buffer, 0, read);

      return out.toByteArray();
    }
    finally
    {
      // The source stream is closed even when reading fails.
      in.close();
    }
  }

  private final NameResolver _base;
  private final Map          _cache;
  private final boolean      _checkModified;
}
