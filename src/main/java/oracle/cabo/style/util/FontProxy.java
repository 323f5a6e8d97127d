/*
 * Value object that holds a font's name, style and size, so fonts can be compared and used as hash
 * keys without creating java.awt.Font objects. equals and hashCode both use all three fields. A
 * null name equals only another null name.
 */
package oracle.cabo.style.util;

/**
 * Describes a font by its name, style and size, without loading the font;
 * two proxies are equal if all three are.
 */
public class FontProxy
{
  /**
   * Creates a proxy for a font.
   * @param name the font name, or null if not known
   * @param style the java.awt.Font style: PLAIN, BOLD, ITALIC or both
   * @param size the point size
   */
  public FontProxy(
    String name,
    int    style,
    int    size)
  {
    _name = name;
    _style = style;
    _size = size;
  }

  /**
   * Returns the font name, or null.
   */
  public String getName()
  {
    return _name;
  }

  /**
   * Returns the java.awt.Font style.
   */
  public int getStyle()
  {
    return _style;
  }

  /**
   * Returns the point size.
   */
  public int getSize()
  {
    return _size;
  }

  /**
   * Returns true for a proxy of the same name, style and size.
   */
  public boolean equals(Object o)
  {
    if (!(o instanceof FontProxy))
      return false;

    FontProxy other = (FontProxy)o;
    // The name is compared last and null-safely, so two proxies with null names and the same style
    // and size are equal.
    return (_style == other._style) &&
           (_size == other._size) &&
           ((_name == null) ? (other._name == null) : _name.equals(other._name));
  }

  /**
   * Returns a hash code from the name, style and size.
   */
  public int hashCode()
  {
    // The style is shifted 16 bits so it does not cancel against the size. A name hash h with BOLD
    // (1) and size 12 gives h ^ 65536 ^ 12.
    return ((_name == null) ? 0 : _name.hashCode()) ^ (_style << 16) ^ _size;
  }

  /**
   * Returns the name, style and size.
   */
  public String toString()
  {
    return "FontProxy[name=" + _name + ",style=" + _style + ",size=" + _size + "]";
  }

  private final String _name;
  private final int    _style;
  private final int    _size;
}
