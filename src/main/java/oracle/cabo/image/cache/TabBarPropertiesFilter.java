/*
 * Wraps the tab bar's property dictionary so that lookups return usable values. For the three font
 * keys, a stored font with no name is replaced by a "dialog" logical font of the same style and
 * size, created on first use and then reused by that wrapper. For the nine colour and font keys, a
 * missing value is replaced by TabBarPainter's default for the normal, selected or disabled state.
 * Every other key is passed straight through to the wrapped dictionary, and all other Dictionary
 * operations are inherited from WrappingDictionary.
 */
package oracle.cabo.image.cache;

import java.util.Dictionary;

import oracle.cabo.image.ImageConstants;
import oracle.cabo.image.ImageContext;
import oracle.cabo.image.laf.browser.TabBarPainter;
import oracle.cabo.style.util.FontProxy;

/**
 * PropertiesFilter that supplies tab bar defaults.
 */
public class TabBarPropertiesFilter implements PropertiesFilter
{
  public Dictionary filterProperties(ImageContext context,
                                     Dictionary properties)
  {
    // A new wrapper is made on each call, so the cached substitute fonts live only as long as that
    // wrapper.
    return new Defaults(context, properties);
  }

  // Subclassing for just one method.
  private static class Defaults extends WrappingDictionary
    implements ImageConstants
  {
    public Defaults(ImageContext context, Dictionary properties)
    {
      super(properties);
      _context = context;
    }

    public Object get(Object key)
    {
      getWrappedDictionary();

      // Values present in the wrapped dictionary take priority over any default.
      Object obj = super.get(key);

      if (obj != null)
      {
        // fill in an appropriate default
        // may not create a font without the basename
        // so get the size and style and create a system font
        if (key.equals(ImageConstants.FONT_KEY) &&
            (obj instanceof FontProxy))
        {
          FontProxy font = (FontProxy) obj;
          if (font.getName() == null)
          {
            // The substitute is built once from the first unnamed font seen for this key and then
            // returned on every later lookup of the key.
            if (_font == null)
              _font = new FontProxy(_DEFAULT_FONT_NAME,
                                    font.getStyle(), font.getSize());
            obj = _font;
          }
        }

        if (key.equals(ImageConstants.SELECTED_FONT_KEY) &&
            (obj instanceof FontProxy))
        {
          FontProxy font = (FontProxy) obj;
          if (font.getName() == null)
          {
            if (_selectedFont == null)
              _selectedFont = new FontProxy(_DEFAULT_FONT_NAME,
                                    font.getStyle(), font.getSize());
            obj = _selectedFont;
          }
        }

        if (key.equals(ImageConstants.DISABLED_FONT_KEY) &&
            (obj instanceof FontProxy))
        {
          FontProxy font = (FontProxy) obj;
          if (font.getName() == null)
          {
            if (_disabledFont == null)
              _disabledFont = new FontProxy(_DEFAULT_FONT_NAME,
                                    font.getStyle(), font.getSize());
            obj = _disabledFont;
          }
        }

        return obj;
      }
      // Each of the nine keys maps to TabBarPainter with (disabled, selected) flags: (false,false)
      // for normal, (false,true) for selected and (true,false) for disabled.
      if (key.equals(ImageConstants.FOREGROUND_KEY))
      {
        return TabBarPainter.getDefaultForeground(_context, false, false);
      }
      if (key.equals(ImageConstants.BACKGROUND_KEY))
      {
        return TabBarPainter.getDefaultBackground(_context, false, false);
      }
      if (key.equals(ImageConstants.FONT_KEY))
      {
        return TabBarPainter.getDefaultFont(false, false);
      }
      if (key.equals(ImageConstants.SELECTED_FOREGROUND_KEY))
      {
        return TabBarPainter.getDefaultForeground(_context, false, true);
      }
      if (key.equals(ImageConstants.SELECTED_BACKGROUND_KEY))
      {
        return TabBarPainter.getDefaultBackground(_context, false, true);
      }
      if (key.equals(ImageConstants.SELECTED_FONT_KEY))
      {
        return TabBarPainter.getDefaultFont(false, true);
      }
      if (key.equals(ImageConstants.DISABLED_FOREGROUND_KEY))
      {
        return TabBarPainter.getDefaultForeground(_context, true, false);
      }
      if (key.equals(ImageConstants.DISABLED_BACKGROUND_KEY))
      {
        return TabBarPainter.getDefaultBackground(_context, true, false);
      }
      if (key.equals(ImageConstants.DISABLED_FONT_KEY))
      {
        return TabBarPainter.getDefaultFont(true, false);
      }
      // Keys with no default, and none stored, give null, as Dictionary.get does.
      return null;
    }

    private FontProxy _font;
    private FontProxy _selectedFont;
    private FontProxy _disabledFont;
    private ImageContext _context;
    /**
     * Java logical font name, used when a font carries only style and size.
     */
    private static final String  _DEFAULT_FONT_NAME = "dialog";
  }
}
