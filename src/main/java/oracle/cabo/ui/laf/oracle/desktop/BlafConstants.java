package oracle.cabo.ui.laf.oracle.desktop;

import oracle.cabo.ui.laf.base.desktop.HtmlLafConstants;

/**
 * Constants of the Oracle desktop look and feel and its renderers.
 */
public interface BlafConstants extends HtmlLafConstants
{
  /**
   * Identifier of the Oracle desktop look and feel.
   */
  public static final String ORACLE_DESKTOP_ID = "oracle.desktop";

  /**
   * The family of the Oracle looks and feels.
   */
  public static final String ORACLE_FAMILY = "oracle";

  /**
   * Style class of the heading of an outermost header.
   */
  public static final String HEADER_STYLE_CLASS = "OraHeader";

  /**
   * Style class of the heading of a header one level in.
   */
  public static final String HEADER_SUB_STYLE_CLASS = "OraHeaderSub";

  /**
   * Style class of the heading of a header two or more levels in.
   */
  public static final String HEADER_SUB_SUB_STYLE_CLASS = "OraHeaderSubSub";

  /**
   * Style class of the heading of an outermost header of an error.
   */
  public static final String ERROR_HEADER_STYLE_CLASS = "OraErrorHeader";

  /**
   * Style class of the line below the title of a content container.
   */
  public static final String BG_COLOR_DARK_STYLE_CLASS = "OraBGColorDark";
}
