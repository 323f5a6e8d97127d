package oracle.cabo.image.cache;

import java.util.Dictionary;

import oracle.cabo.image.ImageContext;

/**
 * Completes the render properties of an image, such as with default
 * colors, before it is keyed, named and rendered.
 */
public interface PropertiesFilter
{
  /**
   * Property of an ImageType holding its PropertiesFilter.
   */
  public static final String PROPERTIES_FILTER_PROPERTY = "propertiesFilter";

  /**
   * Returns the properties to use in place of the given ones.
   */
  public Dictionary filterProperties(
    ImageContext context,
    Dictionary   properties);
}
