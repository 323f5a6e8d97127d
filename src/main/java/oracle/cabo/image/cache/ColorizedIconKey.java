/*
 * Serves both as the request handed to an ImageProvider and as its own cache key;
 * FileSystemImageCache uses any CacheKey request directly as the key, skipping filters and key
 * factories. The constructor normalizes the surrounding color. equals() compares every value
 * except the local name, which the class comparison already covers. getRenderProperties() builds a
 * new table on each call that holds only the non-null values.
 */
package oracle.cabo.image.cache;

import java.awt.Color;
import java.util.Dictionary;
import java.util.Hashtable;

import oracle.bali.share.util.IntegerUtils;
import oracle.cabo.image.ImageConstants;
import oracle.cabo.image.ImageContext;
import oracle.cabo.image.ImageProviderRequest;

/**
 * Request and cache key of an icon drawn from a source image in a color of
 * a look; keys of the same class are equal for the same source, look,
 * direction, color and surrounding color.
 */
abstract class ColorizedIconKey implements ImageProviderRequest, CacheKey
{
  ColorizedIconKey(
    String localName,
    String source,
    Class  lookAndFeel,
    int    direction,
    Color  color,
    Color  surroundingColor)
  {
    _localName = localName;
    _source = source;
    _lookAndFeel = lookAndFeel;
    _direction = direction;
    _color = color;
    // A fully transparent color, such as new Color(255, 255, 255, 0), becomes null, so the key
    // equals one made with null and adds no SURROUNDING_COLOR_KEY.
    _surroundingColor = ((surroundingColor == null) ||
                         (surroundingColor.getAlpha() == 0)) ?
                           null : surroundingColor;
  }

  /**
   * Returns the name of the source image.
   */
  public String getSource()
  {
    return _source;
  }

  /**
   * Returns IMAGE_NAMESPACE.
   */
  public String getNamespaceURI()
  {
    return ImageConstants.IMAGE_NAMESPACE;
  }

  /**
   * Returns the local name of the icon type.
   */
  public String getLocalName()
  {
    return _localName;
  }

  /**
   * Returns the source, direction, color (as FOREGROUND_KEY) and
   * surrounding color.
   */
  public Dictionary getRenderProperties(ImageContext context)
  {
    // A new table on every call, so callers may change it.
    Hashtable properties = new Hashtable(11);
    if (_source != null)
      properties.put(ImageConstants.SOURCE_KEY, _source);
    // The direction is always present, so CacheUtils.getReadingDirection() takes it over the
    // locale's direction.
    properties.put(ImageConstants.DIRECTION_KEY, IntegerUtils.getInteger(_direction));
    if (_color != null)
      properties.put(ImageConstants.FOREGROUND_KEY, _color);
    if (_surroundingColor != null)
      properties.put(ImageConstants.SURROUNDING_COLOR_KEY, _surroundingColor);
    return properties;
  }

  /**
   * Returns true for a key of the same class and values.
   */
  public boolean equals(Object o)
  {
    if (this == o)
      return true;
    // Comparing exact classes keeps a core key and an accent key with equal values apart, even
    // though their hash codes match.
    if ((o == null) || (o.getClass() != getClass()))
      return false;

    ColorizedIconKey other = (ColorizedIconKey)o;
    return (_direction == other._direction) &&
           _equals(_source, other._source) &&
           _equals(_lookAndFeel, other._lookAndFeel) &&
           _equals(_color, other._color) &&
           _equals(_surroundingColor, other._surroundingColor);
  }

  /**
   * Returns a hash code of the source, direction and color.
   */
  public int hashCode()
  {
    // Leaves out the look and the surrounding color, which equals() also checks. Equal keys still
    // hash alike, and keys that differ only in those values collide.
    return ((_source == null) ? 0 : _source.hashCode()) ^
           ((_color == null) ? 0 : _color.hashCode()) ^
           _direction;
  }

  /**
   * Returns the values of the key.
   */
  public String toString()
  {
    return getClass().getName() + "[source=" + _source +
           ",lookAndFeel=" + _lookAndFeel + ",direction=" + _direction +
           ",color=" + _color + ",surroundingColor=" + _surroundingColor + "]";
  }

  private static boolean _equals(Object a, Object b)
  {
    return (a == null) ? (b == null) : a.equals(b);
  }

  private final String _localName;
  private final String _source;
  private final Class  _lookAndFeel;
  private final int    _direction;
  private final Color  _color;
  private final Color  _surroundingColor;
}
