package oracle.cabo.ui.laf.oracle.icon;

import java.awt.Color;
import java.io.IOException;
import java.util.Dictionary;

import oracle.cabo.image.ImageConstants;
import oracle.cabo.image.ImageContext;
import oracle.cabo.share.error.ErrorLog;
import oracle.cabo.share.io.InputStreamProvider;
import oracle.cabo.share.io.NameResolver;
import oracle.cabo.style.PropertyParseException;
import oracle.cabo.style.Style;
import oracle.cabo.style.StyleConstants;
import oracle.cabo.style.StyleMap;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.laf.base.BaseLafUtils;
import oracle.cabo.ui.laf.base.xhtml.XhtmlLafUtils;

/**
 * Package private class containing static methods for use by Icons using Image Providers.
 */
class IconUtils
{ 
   /**
   * Set an InputStreamProvider for this icon in its render properties so that the
   * image provider can use it.  
   * @param renderProps The render properties to store the provider in.
   * @param source The name of the source image the actual bits for an icon come from.
   * @param nameResolver The name resolver used to locate the source image.
   */     
  static void __setInputStreamProvider(ImageContext context, Dictionary renderProps, 
                           String source, NameResolver nameResolver)
  {    
    // Nothing is stored when resolution fails, leaving the render properties as the key produced
    // them.
    InputStreamProvider isp = _resolveSourceIcon(context, source, nameResolver);
    if (isp != null)
      renderProps.put(ImageConstants.SOURCE_INPUT_STREAM_PROVIDER_KEY, isp);    
  }  
    
  /**
   * Lookup order: context property under uiLafKey, then the background of defaultStyleClass in the
   * style map, then defaultColor. The result is written back under uiLafKey, so later calls in the
   * same context return at once.
   */
  static Color __getColor(RenderingContext context, String defaultStyleClass, 
                          Object uiLafKey, Color defaultColor)
  {
    Color color = (Color) context.getProperty("http://xmlns.oracle.com/uix/ui", uiLafKey);
    if (color != null)
    {  
      return color;
    }
    
    StyleMap map = (StyleMap)context.getProperty("http://xmlns.oracle.com/uix/style",
                                StyleConstants.STYLE_MAP_PROPERTY);
    if (map != null)
    {
      // Get the style for the default style class needed for this icon. 
      Style style = map.getStyleByClass(context.getStyleContext(), defaultStyleClass);
      if (style != null)
      {
        // An unparsable background is ignored and the default color is used instead.
        try
        {
          color = (Color) style.getParsedProperty(Style.BACKGROUND_KEY);
        }
        catch (PropertyParseException pe)
        {
        }
      }
    }
    
    // If the color could not be determined, then use the default color.
    if (color == null)
      color = defaultColor;
      
    context.setProperty("http://xmlns.oracle.com/uix/ui", uiLafKey, color);
    return color;    
  }
  
  /**
   * Get the surrounding color if this icon is or will be transparent.
   */
  static Color __getSurroundingColor(RenderingContext context, BaseColorizedIcon icon)
  {
      Color surroundingColor = null;
      // A fill color is returned only for transparent icons on agents without transparency
      // support; otherwise null.
      if (icon.isTransparent() && !XhtmlLafUtils.supportsTransparentImages(context))
        surroundingColor = BaseLafUtils.getBackgroundColor(context);
      return surroundingColor;
   }
  
   static int __getDirection(RenderingContext context, BaseColorizedIcon icon)
   {
     int readingDirection = -1;
     // symmetric icons always use the left-to-right image
     if (icon.isSymmetric())
       readingDirection = 1;
     else
        readingDirection = context.getLocaleContext().getReadingDirection();
      return readingDirection;           
   }
  
  /**
   * Returns null on IOException. The error is logged only when both the context and its error log
   * are present.
   */
  private static InputStreamProvider _resolveSourceIcon(ImageContext context, String source, 
                                                        NameResolver nameResolver)
  {
     try
     {
        return nameResolver.getProvider(source);
     }
     catch(IOException ioe)
     {
       if (context != null)
       {
        ErrorLog errorLog = context.getErrorLog();
        if (errorLog != null)
          errorLog.log(null, ioe, 1);
       }
     }                         
      return null;
  }   

}
