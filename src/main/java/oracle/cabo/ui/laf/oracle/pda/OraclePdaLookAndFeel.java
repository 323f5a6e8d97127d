/*
 * Builds the Oracle PDA look on the base PDA look. It passes this package's name to the base
 * constructor, then registers the message and navigation icons shared with the desktop look. Its
 * id, family and style sheet name are fixed strings.
 */
package oracle.cabo.ui.laf.oracle.pda;

import oracle.cabo.ui.laf.base.pda.PdaHtmlLookAndFeel;
import oracle.cabo.ui.laf.oracle.html.OracleIconUtils;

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
    // Called after the base constructor has finished, so registerIcon runs on a fully initialized
    // look.
    OracleIconUtils.registerMessageAndNavigationIcons(this);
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

  /**
   * Must equal this class's package name, since it is what the base constructor receives for this
   * look.
   */
  private static final String _PACKAGE = "oracle.cabo.ui.laf.oracle.pda";
  private static final String _ORACLE_PDA_ID = "oracle.pda";
  private static final String _ORACLE_FAMILY = "oracle";
  private static final String _STYLE_SHEET_NAME = "oracle-pda.xss";
}
