package oracle.cabo.ui.laf.minimal.pda;

import oracle.cabo.ui.laf.base.pda.PdaHtmlLookAndFeel;

/**
 * <p>Look and Feel for rendering Cabo components in HTML that is targeted
 * towards mobile user agents
 */
public class MinimalPdaLookAndFeel extends PdaHtmlLookAndFeel
{  
  
  /**
   * 
   * @see  oracle.cabo.ui.laf.LookAndFeel#getStyleSheetName() 
   */
  public String getStyleSheetName()
  {
    // The style sheet is resolved by name only, so a rename must match the .xss file.
    return MinimalPdaLookAndFeel.MINIMAL_PDA_STYLE_SHEET_NAME;
  }

  /**
   * 
   * @see oracle.cabo.ui.laf.LookAndFeel#getId()
   */
  public String getId()
  {
    // Id reported for this instance. The desktop variant uses minimal.desktop, so the two ids
    // differ.
    return MinimalPdaLookAndFeel.MINIMAL_PDA_ID;
  }

  /**
   * 
   * @see oracle.cabo.ui.laf.LookAndFeel#getFamily() 
   */
  public String getFamily()
  {
    // Shares the family "minimal" with the desktop extension registered in MinimalDesktopUtils.
    return MinimalPdaLookAndFeel.MINIMAL_FAMILY;
  }

  /**
   * the standard style sheet name
   */
  private static final String MINIMAL_PDA_STYLE_SHEET_NAME = "minimal-pda.xss";

  /**
   * the standard family
   */
  private static final String MINIMAL_FAMILY = "minimal";

  /**
   * unique id for this look and feel
   */
  private static final String MINIMAL_PDA_ID = "minimal.pda";

}
