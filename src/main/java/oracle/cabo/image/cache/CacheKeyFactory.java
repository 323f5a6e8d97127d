package oracle.cabo.image.cache;

import java.util.Dictionary;

import oracle.cabo.image.ImageContext;

/**
 * Makes the cache key of an image from its render properties.
 */
public interface CacheKeyFactory
{
  /**
   * Property of an ImageType holding its CacheKeyFactory.
   */
  public static final String CACHE_KEY_FACTORY_PROPERTY = "cacheKeyFactory";

  /**
   * Returns the key of the image the properties describe; equal keys mean
   * equal images.
   */
  public Object getCacheKey(
    ImageContext context,
    Dictionary   properties);
}
