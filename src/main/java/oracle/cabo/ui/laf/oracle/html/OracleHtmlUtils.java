package oracle.cabo.ui.laf.oracle.html;

import oracle.cabo.image.ImageProviderResponse;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.laf.LookAndFeel;
import oracle.cabo.ui.laf.LookAndFeelExtension;
import oracle.cabo.ui.laf.base.ColorizedIconProvider;
import oracle.cabo.ui.laf.base.Icon;
import oracle.cabo.ui.laf.base.IconKey;
import oracle.cabo.ui.laf.oracle.icon.AccentColorizedIcon;
import oracle.cabo.ui.laf.oracle.icon.BaseColorizedIcon;
import oracle.cabo.ui.laf.oracle.icon.CoreColorizedIcon;

public class OracleHtmlUtils implements UIConstants
{
  static public final String PREFIX = "oracle.cabo.ui.laf.oracle.html.";

  static public String getColorizedIconURI(
    RenderingContext arc,
    IconKey key
  )
  {
    // Returns null when neither the look and feel nor any base it extends provides colorized
    // icons.
    ColorizedIconProvider provider = _getColorizedIconProvider(arc.getLookAndFeel());
    if (provider != null)
      return provider.getColorizedIconURI(arc, key);
    return null;
  }

  static public ImageProviderResponse  getColorizedIcon(RenderingContext arc, IconKey key)
  {
    // Same lookup as the URI method, and null when no provider is found.
    ColorizedIconProvider provider = _getColorizedIconProvider(arc.getLookAndFeel());
    if (provider != null)
      return provider.getColorizedIcon(arc, key);
    return null;
  }


  /**
   * Registers the AccentColorizedIcons and CoreColorizedIcons with the
   * given Laf.
   * @param laf The Laf where icons will be added
   * @param kids Alternating icon names and Icon specifications
   */
  public static void registerColorizedIcons(
    LookAndFeel        laf,
    Object[]           kids)
  {
    // Kids must alternate a String key and an Icon, so an odd length throws
    // ArrayIndexOutOfBoundsException and wrong types throw ClassCastException.
    for (int i = 0; i < kids.length; i+=2)
    {
      String       key   = (String)kids[i];
      Icon         icon = (Icon)kids[i+1];

      // An icon named foo gives the path cImages/foo.gif.
      String      path = _ICON_PREFIX + icon.getName() + _GIF;
      Object      shape = null;

      // FIXME: this code should not depend on Icon specification; instead,
      // there should be an Icon implementation that can be used to organize
      // core icons

      BaseColorizedIcon newIcon =
      icon.isCoreColor() 
      ? new CoreColorizedIcon(path, 
                              icon.getNameResolver(),
                              icon.isSymmetric(), 
                              icon.isTransparent(),
                              icon.getLookAndFeel(),
                              icon.getStyleClass(),
                              icon.getInlineStyle()) 
      : new AccentColorizedIcon(path,  
                              icon.getNameResolver(),
                              icon.isSymmetric(), 
                              icon.isTransparent(), 
                              icon.getLookAndFeel(),
                              icon.getStyleClass(),
                              icon.getInlineStyle());
      // Core and accent icons alike are registered under the UIX UI namespace; only the core-color
      // flag chose the class above.
      laf.registerIcon(
        "http://xmlns.oracle.com/uix/ui",
        key,
        newIcon);
                         
    }
  }

  // Returns the ColorizedIconProvider for the given Laf
  private static ColorizedIconProvider _getColorizedIconProvider(LookAndFeel laf)
  {
    // The look and feel itself is checked first, so it wins over its base; extensions are followed
    // down the base chain.
    if (laf instanceof ColorizedIconProvider)
    {
      return (ColorizedIconProvider)laf;
    }
    if (laf instanceof LookAndFeelExtension)
    {
      return _getColorizedIconProvider(
               ((LookAndFeelExtension)laf).getBaseLookAndFeel());
    }
    return null;
  }
    
  // Specify the prefix for all of our colorized icons.
  private static final String _ICON_PREFIX = "cImages/";
  private static final String _GIF         = ".gif";
}
