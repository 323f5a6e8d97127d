/*
 * Supplies the id under which MinimalDesktopUtils registers its minimal desktop look and feel,
 * alongside the inherited base desktop constants.
 */
package oracle.cabo.ui.laf.minimal.desktop;

import oracle.cabo.ui.laf.base.desktop.BaseDesktopConstants;

/**
 *
 * API specific constants ...
 */
public interface MinimalDesktopConstants
  extends BaseDesktopConstants
{
  public static final String MINIMAL_DESKTOP_ID = "minimal.desktop";
}
