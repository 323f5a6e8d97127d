/*
 * Builds the cache key for a rendered tab bar image, either from a property dictionary or from
 * explicit arguments, with both constructors funnelling into _init. _init copies the tab array,
 * fills every missing colour and font from TabBarPainter's defaults and folds null or fully
 * transparent surrounding colours into CacheUtils.TRANSPARENT_COLOR, so keys that would render
 * alike compare equal. equals and hashCode then compare these normalised fields, and
 * getRenderProperties turns them back into the dictionary handed to the painter. The protected
 * setters let subclasses overwrite fields after construction, including fields that equals and
 * hashCode read.
 */
package oracle.cabo.image.cache;

import java.awt.Color;
import java.util.Dictionary;

import oracle.bali.share.collection.ArrayMap;
import oracle.bali.share.util.IntegerUtils;
import oracle.cabo.image.ImageConstants;
import oracle.cabo.image.ImageContext;
import oracle.cabo.image.ImageProviderRequest;
import oracle.cabo.image.laf.browser.TabBarPainter;
import oracle.cabo.image.util.Tab;
import oracle.cabo.style.util.FontProxy;

public class TabBarKey 
  implements ImageProviderRequest, CacheKey, ImageConstants         
{

  /**
   * Reads each style value from the dictionary by its ImageConstants key; fonts go through
   * CacheUtils.getSharedFont, and absent colours or fonts stay null here so that _init can
   * substitute the painter defaults.
   */
  public TabBarKey(ImageContext env,
                   Dictionary properties)
  {
    Color     bg;
    FontProxy font;
    Color     fg;

    Color     selectedFg;
    Color     selectedBg;
    FontProxy selectedFont;
    Color     disabledFg;
    Color     disabledBg;
    FontProxy disabledFont;
    Color     surroundingColor;
    boolean   disabled;
    boolean   textAntialias;

    fg  = (Color)properties.get(FOREGROUND_KEY);
    bg  = (Color)properties.get(BACKGROUND_KEY);
    font = CacheUtils.getSharedFont(properties, FONT_KEY);

    disabledFg = (Color)properties.get(DISABLED_FOREGROUND_KEY);
    disabledBg = (Color)properties.get(DISABLED_BACKGROUND_KEY);
    disabledFont = CacheUtils.getSharedFont(properties, DISABLED_FONT_KEY);

    selectedFg = (Color)properties.get(SELECTED_FOREGROUND_KEY);
    selectedBg = (Color)properties.get(SELECTED_BACKGROUND_KEY);
    selectedFont = CacheUtils.getSharedFont(properties, SELECTED_FONT_KEY);

    surroundingColor = (Color)properties.get(SURROUNDING_COLOR_KEY);

    // A missing DISABLED_KEY entry means the tab bar is enabled.
    disabled = CacheUtils.getBoolean(properties, DISABLED_KEY, false);

    textAntialias = CacheUtils.isTextAntialiased(properties);

    // The selected index comes from _getSelectedIndex, so a missing entry becomes -1, and the
    // reading direction is resolved from both the context and the dictionary.
    _init(env, 
          (Tab[]) properties.get(TABS_KEY),
          _getSelectedIndex(properties),
          fg,
          bg,
          font,
          disabledFg,
          disabledBg,
          disabledFont,
          selectedFg,
          selectedBg,
          selectedFont,
          surroundingColor,
          CacheUtils.getReadingDirection(env, properties),
          disabled,
          textAntialias
          ); 
  }

  /**
   * Takes the same values as explicit arguments; null colours and fonts are replaced with defaults
   * in _init just as for the dictionary form.
   */
  public TabBarKey(ImageContext env,
                   Tab[] tabs,
                   int selectedIndex,
                   Color fg,
                   Color bg,
                   FontProxy font,
                   Color disabledFg,
                   Color disabledBg,
                   FontProxy disabledFont,
                   Color selectedFg,
                   Color selectedBg,
                   FontProxy selectedFont,
                   Color surroundingColor,
                   boolean disabled,
                   boolean textAntialias)
  {

    // With no dictionary to consult, null is passed so the reading direction is taken from the
    // context alone.
    _init(env,
          tabs,
          selectedIndex,
          fg,
          bg,
          font,
          disabledFg,
          disabledBg,
          disabledFont,
          selectedFg,
          selectedBg,
          selectedFont,
          surroundingColor,
          CacheUtils.getReadingDirection(env, null),
          disabled,
          textAntialias
          ); 
  }

  ///////////////////////////////////////////////////////////////////////
  // CacheKey implementation
  // Implements
  //   equals()
  //   hashCode()
  ///////////////////////////////////////////////////////////////////////

  public String getNamespaceURI()
  {
    // Namespace that, together with getLocalName, identifies this kind of image request.
    return "http://xmlns.oracle.com/uix/image";
  }

  public String getLocalName()
  {
    return "tabBar";
  }

  /**
   * Compares every normalised field, including direction, the disabled flag and antialiasing, so
   * two keys match only when they would paint the same image.
   */
  public boolean equals(Object o)
  {
    if (this == o)
      return true;
    if (!(o instanceof TabBarKey))
      return false;

    TabBarKey other = (TabBarKey)o;

    // Fonts go through _fontEquals rather than equals, so fonts without a name match on style and
    // size alone.
    return
      (_tabsEquals(other._tabs) &&
       (_selectedIndex == other._selectedIndex) &&
       _foreground.equals(other._foreground) &&
       _background.equals(other._background) &&
       _fontEquals(_font, other._font) &&
       _disabledForeground.equals(other._disabledForeground) &&
       _disabledBackground.equals(other._disabledBackground) &&
       _fontEquals(_disabledFont, other._disabledFont) &&
       _selectedForeground.equals(other._selectedForeground) &&
       _selectedBackground.equals(other._selectedBackground) &&
       _fontEquals(_selectedFont, other._selectedFont) &&
       _surroundingColor.equals(other._surroundingColor) &&
       (_direction == other._direction)               &&
       (_disabled == other._disabled) &&
       (_textAntialias == other._textAntialias));
  }

  /**
   * Hashes only tabs, selected index, font style and size, and surrounding colour, each of which
   * equals also checks, so equal keys always get equal hashes; for example, a font of style 1 and
   * size 12 adds 1 ^ 12 = 13.
   */
  public int hashCode()
  {
    return
      (_tabsHashCode() ^
       _selectedIndex ^
       _fontHashCode(_font) ^
       _surroundingColor.hashCode());
  }

  //////////////////////////////////////////////////////////////////////
  // Implementation of ImageProviderRequest
  //////////////////////////////////////////////////////////////////////
  public Dictionary getRenderProperties(ImageContext env)
  {
    // Capacity _MAP_SIZE matches the fourteen entries put below; the reading direction is not one
    // of them.
    ArrayMap  properties = new ArrayMap(_MAP_SIZE);
    // The tab array is stored as held by the key, without a copy.
    properties.put(ImageConstants.TABS_KEY, _tabs);
    
    // The int index is boxed through IntegerUtils so that the painter can read it back as an
    // Integer.
    properties.put(ImageConstants.SELECTED_INDEX_KEY,
                   IntegerUtils.getInteger(_selectedIndex));
                   
    properties.put(ImageConstants.FOREGROUND_KEY, _foreground);
    properties.put(ImageConstants.BACKGROUND_KEY, _background);
    
    properties.put(ImageConstants.FONT_KEY, _font);
    properties.put(ImageConstants.DISABLED_FOREGROUND_KEY, _disabledForeground);
    properties.put(ImageConstants.DISABLED_BACKGROUND_KEY, _disabledBackground);
    properties.put(ImageConstants.DISABLED_FONT_KEY, _disabledFont);
    
    properties.put(ImageConstants.SELECTED_FOREGROUND_KEY, _selectedForeground);
    properties.put(ImageConstants.SELECTED_BACKGROUND_KEY, _selectedBackground);
    properties.put(ImageConstants.SELECTED_FONT_KEY, _selectedFont);

    properties.put(ImageConstants.SURROUNDING_COLOR_KEY, _surroundingColor);
    // Booleans are stored through CacheUtils.putBoolean so that they can be read back by the same
    // helper's getBoolean used in the dictionary constructor.
    CacheUtils.putBoolean(properties, ImageConstants.DISABLED_KEY, _disabled);
    CacheUtils.putBoolean(properties, ImageConstants.TEXT_ANTIALIAS_KEY, _textAntialias);

    return properties;
  }

  //////////////////////////////////////////////////////////////////////
  // Accessors
  //////////////////////////////////////////////////////////////////////

  public final Tab[] getTabs()
  {
    // Returns a copy so that callers cannot change the array that equals and hashCode depend on.
    Tab[] tabs = new Tab[_tabs.length];

    System.arraycopy(_tabs, 0, tabs, 0, tabs.length);

    return tabs;
  }

  public final int getSelectedIndex()
  {
    return _selectedIndex;
  }

  public final Color getForeground()
  {
    return _foreground;
  }

  public final Color getBackground()
  {
    return _background;
  }

  public final FontProxy getFont()
  {
    return _font;
  }

  public final Color getSelectedForeground()
  {
    return _selectedForeground;
  }

  public final Color getSelectedBackground()
  {
    return _selectedBackground;
  }

  public final FontProxy getSelectedFont()
  {
    return _selectedFont;
  }

  public final Color getDisabledForeground()
  {
    return _disabledForeground;
  }

  public final Color getDisabledBackground()
  {
    return _disabledBackground;
  }

  public final FontProxy getDisabledFont()
  {
    return _disabledFont;
  }

  public final int getDirection()
  {
    return _direction;
  }

  public final boolean isDisabled()
  {
    return _disabled;
  }

  public final boolean isTextAntialiased()
  {
    return _textAntialias;
  }

  //////////////////////////////////////////////////////////////////
  // hook points for subclasses
  //////////////////////////////////////////////////////////////////
  protected void setTabs(Tab[] tabs)
  {
    // Stores the caller's array directly, unlike _init, which copies it.
    _tabs = tabs;
  }

  protected void setSelectedIndex(int selectedIndex)
  {
    _selectedIndex = selectedIndex;
  }

  protected void setForeground(Color fg)
  {
    _foreground = fg;
  }

  protected void setBackground(Color bg)
  {
    _background = bg;
  } 

  protected void setFont(FontProxy font)
  {
    _font = font;
  }

  protected void setSelectedForeground(Color fg)
  {
    _selectedForeground = fg;
  }

  protected void setSelectedBackground(Color bg)
  {
    _selectedBackground = bg;
  }

  protected void setSelectedFont(FontProxy font)
  {
    _selectedFont = font;
  }

  protected void setDisabledForeground(Color fg)
  {
    _disabledForeground = fg;
  }

  protected void setDisabledBackground(Color bg)
  {
    _disabledBackground = bg;
  }

  protected void setDisabledFont(FontProxy font)
  {
    _disabledFont = font;
  }

  protected void setDirection(int direction)
  {
    _direction = direction;
  }

  protected void setDisabled(boolean disabled)
  {
    _disabled = disabled;
  }

  protected void setTextAntialiased(boolean textAntialias)
  {
    _textAntialias = textAntialias;
  }

  ///////////////////////////////////////////////////////////////////////
  // Object implementation
  ///////////////////////////////////////////////////////////////////////
  public String toString()
  {
    // Each tab text is followed by a space, so tabs "A" and "B" give "tabs=A B ,selectedIndex=…".
    String s = "tabs=";

    for (int i = 0; i< _tabs.length; i++)
      s = s + _tabs[i].getText() + " ";
    
    String values = (s +
                     ",selectedIndex=" + _selectedIndex +
                     ",foreground=" + _foreground +
                     ",background=" + _background +
                     ",font=" + _font +
                     ",disabledForeground=" + _disabledForeground +
                     ",disabledBackground=" + _disabledBackground +
                     ",disabledFont=" + _disabledFont +
                     ",selectedForeground=" + _selectedForeground +
                     ",selectedBackground=" + _selectedBackground +
                     ",selectedFont=" + _selectedFont +                     
                     ",surroundingColor=" +  _surroundingColor +
                     ",disabled=" +  _disabled +
                     ",textAntialias=" +  _textAntialias);
                     

    // Prefixed with the runtime class name so that subclass keys are told apart in the output;
    // direction is not included.
    return getClass().getName() + "[" + values + "]";
  }

  private void _init(ImageContext env,
                     Tab[] tabs,                      
                     int selectedIndex,
                     Color fg,
                     Color bg,
                     FontProxy font,
                     Color disabledFg,
                     Color disabledBg,
                     FontProxy disabledFont,
                     Color selectedFg,
                     Color selectedBg,
                     FontProxy selectedFont,
                     Color surroundingColor,
                     int direction,
                     boolean disabled,
                     boolean textAntialias)
  {

    // A null tab array leaves _tabs null.
    if (tabs != null)
    {
      _tabs = new Tab[tabs.length];

      System.arraycopy(tabs, 0, _tabs, 0, tabs.length);
    }

    _selectedIndex = selectedIndex;    

    // Each colour and font falls back to TabBarPainter's default for its state, with the flags
    // (disabled, selected) set to (false,false) for normal, (true,false) for disabled and
    // (false,true) for selected.
    if (fg == null)
      _foreground = _getDefaultForeground(env, false, false);
    else
      _foreground = fg;
    
    if (bg == null)
      _background = _getDefaultBackground(env, false, false);
    else
      _background = bg;
    
    if (font == null)
      _font = _getDefaultFont(false, false);
    else
      _font = font;
    
    if (disabledFg == null)
      _disabledForeground = _getDefaultForeground(env, true, false);
    else
      _disabledForeground = disabledFg;
    
    if (disabledBg == null)
      _disabledBackground = _getDefaultBackground(env, true, false);
    else
      _disabledBackground = disabledBg;
    
    if (disabledFont == null)
      _disabledFont = _getDefaultFont(true, false);
    else
      _disabledFont = disabledFont;
    
    if (selectedFg == null)
      _selectedForeground = _getDefaultForeground(env, false, true);
    else
      _selectedForeground = selectedFg;

    if (selectedBg == null)
      _selectedBackground = _getDefaultBackground(env, false, true);
    else
      _selectedBackground = selectedBg;
    
    if (selectedFont == null)
      _selectedFont = _getDefaultFont(false, true);
    else
      _selectedFont = selectedFont;
    
    // A colour with alpha 0 is treated like no colour at all, so two different fully transparent
    // colours yield equal keys.
    if ((surroundingColor == null) ||
        (surroundingColor.getAlpha() == 0))
      _surroundingColor = CacheUtils.TRANSPARENT_COLOR;
    else
      _surroundingColor = surroundingColor;

    _direction = direction;
    _disabled = disabled;
    _textAntialias = textAntialias;

  }
 
  //////////////////////////////////////////////////////////////////
  //
  // Private methods
  //
  //////////////////////////////////////////////////////////////////
  private int _getSelectedIndex(Dictionary properties)
  {
    
    // Reads the boxed index; the cast assumes any value present is an Integer.
    Integer selIndex =
        (Integer ) properties.get(SELECTED_INDEX_KEY);

    // A missing index means no tab is selected, the same -1 the field starts with.
    if (selIndex == null)
    {
      return -1;
    }

    return ((int) selIndex);
  }

  private Color _getDefaultForeground(ImageContext env,
                                      boolean disabled,
                                      boolean selected)
  {
    return TabBarPainter.getDefaultForeground(env, disabled, selected);
  }
        
  private Color _getDefaultBackground(ImageContext env,
                                      boolean disabled,
                                      boolean selected)
  {
    return TabBarPainter.getDefaultBackground(env, disabled, selected);
  }

  private FontProxy _getDefaultFont(boolean disabled,
                                    boolean selected)
  {
    return TabBarPainter.getDefaultFont(disabled, selected);
  }
        
  private boolean _tabsEquals(Tab[] other)
  {
    // Arrays of different length differ at once; otherwise tabs are compared pairwise in order, so
    // the same tabs in another order do not match.
    if (_tabs.length != other.length)
      return false;

    for (int i = 0; i < other.length; i++)
      if (!_tabs[i].equals(other[i]))
        return false;

    return true;
  }

  private int _tabsHashCode()
  {
    int result = 0;

    // XOR of the tab hashes ignores order, which keeps it consistent with the ordered comparison
    // in _tabsEquals because equal arrays always give the same result.
    for (int i = 0; i < _tabs.length; i++)
      result ^= _tabs[i].hashCode();

    return result;
  }

  private boolean _fontEquals(FontProxy font, FontProxy other)
  {
    // When either font has no name, only style and size are compared, so an unnamed bold 12 font
    // equals a named bold 12 font.
    if ((font.getName() == null) || (other.getName() == null))
    {
      return ((font.getStyle() == other.getStyle()) &&
              (font.getSize() == other.getSize()));
    }

    return font.equals(other);
  }
        
  private int _fontHashCode(FontProxy font)
  {
    // Uses only style and size, matching the weakest comparison _fontEquals makes, so fonts it
    // calls equal always hash alike.
    return (font.getStyle() ^ font.getSize());
  }

  private Tab[] _tabs;
  /**
   * Starts at -1 to mean no tab selected, the same value _getSelectedIndex returns for a missing
   * entry.
   */
  private int _selectedIndex = -1;
  private Color _foreground;
  private Color _background;
  private FontProxy _font;
  private Color _selectedForeground;
  private Color _selectedBackground;
  private FontProxy _selectedFont;
  private Color _disabledForeground;
  private Color _disabledBackground;
  private FontProxy _disabledFont;
  private Color _surroundingColor;
  private boolean _disabled;
  private boolean _textAntialias;
  /**
   * Reading direction as returned by CacheUtils.getReadingDirection; it takes part in equals but
   * not in hashCode.
   */
  private int _direction;

  //The initial capacity for the ArrayMap used to store  
  //render properties in getRenderProperties
  private static final int _MAP_SIZE = 14;
}
