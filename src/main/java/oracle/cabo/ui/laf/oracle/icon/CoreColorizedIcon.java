package oracle.cabo.ui.laf.oracle.icon;

import java.awt.Color;
import java.util.Dictionary;

import oracle.cabo.image.ImageContext;
import oracle.cabo.image.ImageProviderRequest;
import oracle.cabo.image.cache.CoreColorizedIconKey;
import oracle.cabo.share.io.NameResolver;
import oracle.cabo.style.Style;
import oracle.cabo.ui.RenderingContext;

/**
 * Icon which customizes its colors based on the core color
 * of the look and feel.
 */
public class CoreColorizedIcon extends BaseColorizedIcon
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
  public CoreColorizedIcon(String                 iconName,
                             NameResolver           nameResolver,
                             boolean                symmetric,
                             boolean                transparent,
                             Class                  lafClass,
                             String                 styleClass,
                             Style                  style)
  {
    // The base class takes no look-and-feel class; it is kept here to pass into each image
    // request.
    super(iconName, nameResolver, symmetric, transparent,
            styleClass, style);
    _lafClass = lafClass;    
  }

  /**
   * A new request is made per call. Core color, surrounding color and direction all go into the
   * key, so any change in them gives a different request.
   */
  protected ImageProviderRequest createImageProvivderRequest(
                                       RenderingContext context)
  {    
    Color coreColor = _getCoreColor(context);
    Color surroundingColor = IconUtils.__getSurroundingColor(context, this);      
    // Symmetric icons always get direction 1; all others follow the locale's reading direction.
    int direction = IconUtils.__getDirection(context, this);
    return new CoreIconRequest(context.getImageContext(), getIconName(), _lafClass,
     direction, coreColor, surroundingColor, getNameResolver());                     
  } 

  /**
   * Computed at most once per rendering context, since __getColor caches the result, default
   * included, under _CORE_COLOR_KEY.
   */
  private static Color _getCoreColor(RenderingContext context)
  {
    return IconUtils.__getColor(context, _CORE_COLOR_STYLE_CLASS, _CORE_COLOR_KEY, 
                      _DEFAULT_CORE_COLOR);
  }  


// ---------------------- INNER CLASS: CoreIconRequest ---------------------------------
  private static class CoreIconRequest extends CoreColorizedIconKey 
  {
    /**
     * The resolver stays out of the key and is only used to open the source image when rendering.
     */
    public CoreIconRequest(ImageContext context, String   source,  
                          Class  className,  int direction,
                          Color  coreColor, Color surroundingColor, NameResolver nameResolver)
    {          
      super(context, source, className, direction, coreColor, surroundingColor);
      _resolver = nameResolver;
    }
  
    public Dictionary getRenderProperties(ImageContext context) 
    {
      // If the source image cannot be resolved, the key's properties are returned without a stream
      // provider.
      Dictionary dict = super.getRenderProperties(context);
      IconUtils.__setInputStreamProvider(context, dict, getSource(), _resolver);
      return dict;
    }  
    
    private NameResolver _resolver;
  }    


  private Class _lafClass;

  private static final String _CORE_COLOR_STYLE_CLASS = "OraBGColorDark";
  private static final String _CORE_COLOR_KEY = "_coreColor";
  /**
   * Used when neither the context property nor the OraBGColorDark background gives a color.
   */
  private static final Color _DEFAULT_CORE_COLOR = new Color(51, 102, 153);
}
