package oracle.cabo.ui.laf.oracle.icon;

import java.awt.Color;
import java.util.Dictionary;

import oracle.cabo.image.ImageContext;
import oracle.cabo.image.ImageProviderRequest;
import oracle.cabo.image.cache.AccentColorizedIconKey;
import oracle.cabo.share.io.NameResolver;
import oracle.cabo.style.Style;
import oracle.cabo.ui.RenderingContext;

/**
 * Icon which customizes its colors based on the accent color
 * of the look and feel.
 */
public class AccentColorizedIcon extends BaseColorizedIcon
{
  /**
   * Creates the icon.
   * @param iconName the generic name of the image we'll be talking about.
   * @param nameResolver the name resolver used to locate the source image.
   * @param symmetric Indicates whether the image is the same in both reading directions.
   * @param transparent Indicates whether the image is transparent; when the agent
   *                    does not support transparent images the surrounding color is used.
   * @param lafClass the look-and-feel class this icon belongs to.
   * @param styleClass The name of the style class which contains the style properties for the icon.
  */
  public AccentColorizedIcon(String                 iconName,
                             NameResolver           nameResolver,
                             boolean                symmetric,
                             boolean                transparent,
                             Class                  lafClass,
                             String                 styleClass,
                             Style                  style)
  {
    // The base class takes no look-and-feel class; it is kept here only to pass into each image
    // request.
    super(iconName, nameResolver, symmetric, transparent,
            styleClass, style);
    _lafClass = lafClass;    
  }
      
  /**
   * Builds a new request on every call. The accent color, surrounding color and direction all go
   * into the key's constructor, so a change in any of them produces a different request.
   */
  protected ImageProviderRequest createImageProvivderRequest(
                                       RenderingContext context)
  {    
    Color accentColor = _getAccentColor(context);
    // Null unless the icon is transparent and the agent cannot show transparent images.
    Color surroundingColor = IconUtils.__getSurroundingColor(context, this);      
    int direction = IconUtils.__getDirection(context, this);
    return new AccentIconRequest(context.getImageContext(), getIconName(), _lafClass,
     direction, accentColor, surroundingColor, getNameResolver());                     
  } 


  /**
   * Resolved once per rendering context, because __getColor stores the result under
   * _ACCENT_COLOR_KEY, including when it falls back to the default.
   */
  private static Color _getAccentColor(RenderingContext context)
  {
    return IconUtils.__getColor(context, _ACCENT_COLOR_STYLE_CLASS, _ACCENT_COLOR_KEY, 
                      _DEFAULT_ACCENT_COLOR);
  }  


// ---------------------- INNER CLASS: AccentIconRequest ---------------------------------
  private static class AccentIconRequest extends AccentColorizedIconKey 
  {
    /**
     * The name resolver is not given to the key. It is held only so the source image can be opened
     * at render time.
     */
    public AccentIconRequest(ImageContext context, String   source,  
                          Class  className,  int direction,
                          Color  accentColor, Color surroundingColor, NameResolver nameResolver)
    {          
      super(context, source, className, direction, accentColor, surroundingColor);
      _resolver = nameResolver;
    }
  
    public Dictionary getRenderProperties(ImageContext context) 
    {
      // Adds the source stream provider to the key's own properties. If the source cannot be
      // resolved, the dictionary is returned without it.
      Dictionary dict = super.getRenderProperties(context);
      IconUtils.__setInputStreamProvider(context, dict, getSource(), _resolver);
      return dict;
    }  
    
    private NameResolver _resolver;
  }    


  private Class _lafClass;

  private static final String _ACCENT_COLOR_STYLE_CLASS = "OraBGAccentDark";
  private static final String _ACCENT_COLOR_KEY = "_accentColor";
  /**
   * Used when neither the context property nor the OraBGAccentDark background yields a color.
   */
  private static final Color _DEFAULT_ACCENT_COLOR = new Color(204, 204, 204);
}
