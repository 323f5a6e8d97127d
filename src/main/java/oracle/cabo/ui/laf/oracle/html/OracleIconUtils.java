/*
 * Registers the message and navigation-bar icons that the Oracle desktop and PDA looks share.
 * registerMessageAndNavigationIcons walks _ICONS as alternating pairs of key and image name. It
 * wraps each image name in a 16 by 16 ConfigImageIcon and registers it under the Marlin namespace,
 * so both looks get identical keys and images.
 */
package oracle.cabo.ui.laf.oracle.html;

import oracle.bali.share.util.IntegerUtils;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.laf.LookAndFeel;
import oracle.cabo.ui.laf.base.xhtml.BaseIconKeyConstants;
import oracle.cabo.ui.laf.icon.ConfigImageIcon;

/**
 * The icons that the Oracle looks and feels of desktops and of PDAs both
 * register: those of messages and of the navigation bar.
 */
public final class OracleIconUtils
{
  /**
   * Registers on the look and feel the icons of messages and of the
   * navigation bar, images of 16 by 16 pixels in the framework's image
   * directory.
   */
  public static void registerMessageAndNavigationIcons(
    LookAndFeel lookAndFeel)
  {
    // The step of two relies on _ICONS holding a key followed by its image name, so the array must
    // keep an even length; a lone trailing key would make _ICONS[i + 1] throw
    // ArrayIndexOutOfBoundsException.
    for (int i = 0; i < _ICONS.length; i += 2)
    {
      // Odd slots are cast to String because the table mixes key objects with image names in one
      // Object array.
      lookAndFeel.registerIcon(UIConstants.MARLIN_NAMESPACE, _ICONS[i],
                               new ConfigImageIcon((String)_ICONS[i + 1],
                                                   _ICON_SIZE, _ICON_SIZE));
    }
  }

  private OracleIconUtils()
  {
  }

  /**
   * A single Integer serves as both width and height of every icon registered.
   */
  private static final Integer _ICON_SIZE = IntegerUtils.getInteger(16);

  // Keys of the icons of messages and of the navigation bar, and their
  // images
  private static final Object[] _ICONS =
  {
    BaseIconKeyConstants.ERROR_ICON_KEY,        "error.gif",
    BaseIconKeyConstants.WARNING_ICON_KEY,      "warning.gif",
    BaseIconKeyConstants.INFO_ICON_KEY,         "info.gif",
    BaseIconKeyConstants.CONFIRMATION_ICON_KEY, "confirmation.gif",
    BaseIconKeyConstants.NAVIGATION_BAR_PREV_ICON_KEY,
      "navigationPrevious.gif",
    BaseIconKeyConstants.NAVIGATION_BAR_PREV_DISABLED_ICON_KEY,
      "navigationPreviousDisabled.gif",
    BaseIconKeyConstants.NAVIGATION_BAR_NEXT_ICON_KEY,
      "navigationNext.gif",
    BaseIconKeyConstants.NAVIGATION_BAR_NEXT_DISABLED_ICON_KEY,
      "navigationNextDisabled.gif",
  };
}
