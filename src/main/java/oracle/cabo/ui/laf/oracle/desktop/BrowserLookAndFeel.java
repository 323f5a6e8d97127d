package oracle.cabo.ui.laf.oracle.desktop;

import oracle.cabo.ui.laf.base.desktop.BaseDesktopLookAndFeel;

/**
 * <p> LookAndFeel for Desktop internet applications. It extends the
 * base.desktop look and feel without changes.
 *
 */
public class BrowserLookAndFeel extends BaseDesktopLookAndFeel
{
}
