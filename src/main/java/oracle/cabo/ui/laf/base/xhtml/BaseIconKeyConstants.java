package oracle.cabo.ui.laf.base.xhtml;

import oracle.cabo.ui.laf.base.IconKey;

/**
 * Keys of the icons that the renderers of every look and feel ask for.
 */
public interface BaseIconKeyConstants
{
  /**
   * The icon of an error message.
   */
  public static final IconKey ERROR_ICON_KEY = new IconKey();

  /**
   * The icon of a warning.
   */
  public static final IconKey WARNING_ICON_KEY = new IconKey();

  /**
   * The icon of an informational message.
   */
  public static final IconKey INFO_ICON_KEY = new IconKey();

  /**
   * The icon of a confirmation.
   */
  public static final IconKey CONFIRMATION_ICON_KEY = new IconKey();

  /**
   * The "previous" arrow of a navigation bar.
   */
  public static final IconKey NAVIGATION_BAR_PREV_ICON_KEY = new IconKey();

  /**
   * The "previous" arrow of a navigation bar, disabled.
   */
  public static final IconKey NAVIGATION_BAR_PREV_DISABLED_ICON_KEY =
    new IconKey();

  /**
   * The "next" arrow of a navigation bar.
   */
  public static final IconKey NAVIGATION_BAR_NEXT_ICON_KEY = new IconKey();

  /**
   * The "next" arrow of a navigation bar, disabled.
   */
  public static final IconKey NAVIGATION_BAR_NEXT_DISABLED_ICON_KEY =
    new IconKey();
}
