/*
 * Lets the image cache build a TabBarKey from a context and a property dictionary.
 */
package oracle.cabo.image.cache;

import java.util.Dictionary;

import oracle.cabo.image.ImageContext;

/**
 * TabBarKey Factory
 *
 */
public class TabBarKeyFactory implements CacheKeyFactory 
{
  public TabBarKeyFactory()
  {
  }

  public Object getCacheKey(ImageContext env,
                            Dictionary properties)
  {
    return new TabBarKey(env, properties); 
  }
}
