package oracle.cabo.ui.laf.oracle.pda;

import oracle.bali.share.util.IntegerUtils;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.laf.base.pda.PdaHtmlLookAndFeel;
import oracle.cabo.ui.laf.base.xhtml.BaseIconKeyConstants;
import oracle.cabo.ui.laf.icon.ConfigImageIcon;

/**
 * The Oracle look and feel of PDAs: the base PDA look and feel with the
 * renderers of this package, the icons of messages and of the navigation
 * bar, and the style sheet "oracle-pda.xss".
 */
public class OraclePdaLookAndFeel extends PdaHtmlLookAndFeel
{
  /**
   * Creates the look and feel.
   */
  public OraclePdaLookAndFeel()
  {
    super(_PACKAGE);

    for (int i = 0; i < _ICONS.length; i += 2)
    {
      registerIcon(UIConstants.MARLIN_NAMESPACE, _ICONS[i],
                   new ConfigImageIcon((String)_ICONS[i + 1],
                                       _ICON_SIZE, _ICON_SIZE));
    }
  }

  /**
   * Returns "oracle.pda".
   */
  public String getId()
  {
    return _ORACLE_PDA_ID;
  }

  /**
   * Returns "oracle".
   */
  public String getFamily()
  {
    return _ORACLE_FAMILY;
  }

  /**
   * Returns "oracle-pda.xss".
   */
  public String getStyleSheetName()
  {
    return _STYLE_SHEET_NAME;
  }

  private static final String _PACKAGE = "oracle.cabo.ui.laf.oracle.pda";
  private static final String _ORACLE_PDA_ID = "oracle.pda";
  private static final String _ORACLE_FAMILY = "oracle";
  private static final String _STYLE_SHEET_NAME = "oracle-pda.xss";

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
