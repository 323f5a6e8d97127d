/*
 * Holds everything needed to generate one colored icon, and none of it changes once the icon is
 * made. It keeps the source image's name and the resolver that finds it, whether the icon takes
 * the core or the accent color, and whether it looks the same in both reading directions or is
 * transparent. It also keeps the owning look and feel class and the icon's styling. The
 * constructor stores each argument as given and the getters hand it back; nothing is computed or
 * checked.
 */
package oracle.cabo.ui.laf.base;

import oracle.cabo.share.io.NameResolver;
import oracle.cabo.style.Style;

/**
 * Describes an icon that a look and feel generates in its colors: the
 * source image, how it is colored, and how it is styled.
 */
public class Icon
{
  /**
   * Creates the description of an icon.
   * @param name the name of the source image, without ".gif"
   * @param nameResolver the resolver that finds the source image
   * @param coreColor true if the icon takes the core color of the look and
   *   feel, false for its accent color
   * @param symmetric true if the image is the same in both reading
   *   directions
   * @param transparent true if the image is transparent
   * @param lookAndFeel the class of the look and feel the icon belongs to
   * @param styleClass the style class of the icon, or null
   * @param inlineStyle the inline style of the icon, or null
   */
  public Icon(
    String       name,
    NameResolver nameResolver,
    boolean      coreColor,
    boolean      symmetric,
    boolean      transparent,
    Class        lookAndFeel,
    String       styleClass,
    Style        inlineStyle)
  {
    // No argument is validated: a null name, resolver or class is stored and returned by the
    // getters, so any check falls to the code that reads the icon.
    _name = name;
    _nameResolver = nameResolver;
    _coreColor = coreColor;
    _symmetric = symmetric;
    _transparent = transparent;
    _lookAndFeel = lookAndFeel;
    _styleClass = styleClass;
    _inlineStyle = inlineStyle;
  }

  /**
   * Returns the name of the source image.
   */
  public String getName()
  {
    return _name;
  }

  /**
   * Returns the resolver that finds the source image.
   */
  public NameResolver getNameResolver()
  {
    return _nameResolver;
  }

  /**
   * Returns true if the icon takes the core color, false for the accent
   * color.
   */
  public boolean isCoreColor()
  {
    return _coreColor;
  }

  /**
   * Returns true if the image is the same in both reading directions.
   */
  public boolean isSymmetric()
  {
    return _symmetric;
  }

  /**
   * Returns true if the image is transparent.
   */
  public boolean isTransparent()
  {
    return _transparent;
  }

  /**
   * Returns the class of the look and feel the icon belongs to.
   */
  public Class getLookAndFeel()
  {
    return _lookAndFeel;
  }

  /**
   * Returns the style class of the icon, or null.
   */
  public String getStyleClass()
  {
    return _styleClass;
  }

  /**
   * Returns the inline style of the icon, or null.
   */
  public Style getInlineStyle()
  {
    return _inlineStyle;
  }

  /**
   * Every field is final and assigned only in the constructor, so an Icon cannot change after it
   * is made and gives the same answers to every caller.
   */
  private final String       _name;
  private final NameResolver _nameResolver;
  private final boolean      _coreColor;
  private final boolean      _symmetric;
  private final boolean      _transparent;
  private final Class        _lookAndFeel;
  private final String       _styleClass;
  private final Style        _inlineStyle;
}
