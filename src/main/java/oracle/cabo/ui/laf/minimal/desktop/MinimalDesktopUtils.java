package oracle.cabo.ui.laf.minimal.desktop;

import oracle.cabo.ui.laf.LookAndFeel;
import oracle.cabo.ui.laf.LookAndFeelExtension;
import oracle.cabo.ui.laf.LookAndFeelManager;
import oracle.cabo.ui.laf.NameOnlyScorer;
import oracle.cabo.ui.laf.base.desktop.BaseDesktopUtils;

/**
 *
 * Registers the minimal desktop look and feel as an extension
 * of the base desktop look and feel.
 */
public class MinimalDesktopUtils
  extends BaseDesktopUtils
  implements MinimalDesktopConstants
{
  /**
   * Registers the Minimal look and feel.
   * @param manager the LookAndFeelManager
   */
  public static void registerLookAndFeel(
     LookAndFeelManager manager
     )
  {
    // Minimal desktop is built as an extension of base.desktop. If that look and feel is not
    // registered yet, this returns and registers nothing.
    LookAndFeel baseDesktopLaf = manager.getLookAndFeelById("base.desktop");
    if (baseDesktopLaf == null)
      return;
    // create the hierarchical families and set the required features for these families ...
    LookAndFeelExtension minimalDesktopLookAndFeel = new LookAndFeelExtension(baseDesktopLaf, MINIMAL_DESKTOP_ID , _MINIMAL_FAMILY);
    // Only the style sheet is replaced. Everything else comes from the base desktop look and feel
    // through the extension.
    minimalDesktopLookAndFeel.setStyleSheetName(_MINIMAL_STYLE_SHEET_NAME );
    
    // register Minimal desktop LAF for all "standard" desktop clients ...
    // cares only for the name of the LAF
    NameOnlyScorer nameScorer = new NameOnlyScorer(
                 _MINIMAL_FAMILY, 
                 manager.getLookAndFeelScorer(baseDesktopLaf));
    // The scorer is built from the base desktop scorer plus the minimal family name.
    manager.registerLookAndFeel(
     nameScorer,
     minimalDesktopLookAndFeel);
  }
  
  
  /**
   * Same family string as MinimalPdaLookAndFeel uses.
   */
  private static final String _MINIMAL_FAMILY = "minimal";
  private static final String _MINIMAL_STYLE_SHEET_NAME = "minimal-desktop.xss";

  // don't allow instances of this class
  private MinimalDesktopUtils()
  {
  }
}
