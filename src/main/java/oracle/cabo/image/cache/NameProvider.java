package oracle.cabo.image.cache;

import java.util.Dictionary;

import oracle.cabo.image.ImageContext;

/**
 * Names the file of a generated image from its render properties.
 */
public interface NameProvider
{
  /**
   * Property of an ImageType holding its NameProvider.
   */
  public static final String NAME_PROVIDER_PROPERTY = "nameProvider";

  /**
   * Returns the name, without extension, of the image the properties
   * describe.
   */
  public String getName(
    ImageContext context,
    Dictionary   properties);
}
