/*
 * Chooses the expression language for the tag body and stores it as a page context attribute under
 * a fixed key, where getExpressionParser reads it. doStartTag uses the language set on the tag or
 * else the configured default, and doEndTag removes the attribute, so a later getExpressionParser
 * call works out the default again.
 */
package oracle.cabo.ui.jsps.tags;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.PageContext;

import oracle.cabo.share.config.ApplicationConfiguration;
import oracle.cabo.share.expl.ExpressionParser;
import oracle.cabo.ui.expl.DataExpressionParser;
import oracle.cabo.ui.expl.ELExpressionParser;

/**
 * The <code>page</code> tag sets up the expression language
 * for its content.
 * <P>
 *
 */
public class PageTag extends BaseTag
{
  /**
   * Sets the expression language used for this page.
   */
  public void setExpressionLanguage(String language)
  {
    _expressionLanguage = language;
  }
  
  public void release()
  {
    super.release();
  }

  // BaseTag Methods
  public int doStartTag()
    throws JspException
  {
    String language = _expressionLanguage;
    if (language == null)
      language = _getDefaultExpressionLanguage(getPageContext());
    _setExpressionLanguage(getPageContext(), language);
    return EVAL_BODY_INCLUDE;
  }

  public int doEndTag()
    throws JspException
  {
    _setExpressionLanguage(getPageContext(), null);
    return EVAL_PAGE;
  }

  /**
   * Falls back to "data" when there is no ApplicationConfiguration or it has no default-language
   * property; any other value is turned into a string with toString.
   */
  static private String _getDefaultExpressionLanguage(PageContext pageContext)
  {
    ApplicationConfiguration config =
      ApplicationConfiguration.getInstance(pageContext.getServletContext());
    Object language = (config == null)
      ? null
      : config.getProperty(ApplicationConfiguration.DEFAULT_EXPRESSION_LANGUAGE);
    if (language == null)
    {
      language = "data";
    }
    return language.toString();
  }

  static public ExpressionParser getExpressionParser(PageContext pageContext)
  {
    String language =
      (String) pageContext.getAttribute(_EXPRESSION_LANGUAGE_KEY);
    if (language == null)
    {
      language = _getDefaultExpressionLanguage(pageContext);
      // Stores the default so later calls on this page context find it without another
      // configuration lookup.
      _setExpressionLanguage(pageContext, language);
    }

    // Only "el", in any letter case, selects the EL parser; every other value, such as "data" or
    // "xyz", gets the data parser.
    return "el".equalsIgnoreCase(language)
      ? ELExpressionParser.sharedInstance()
      : DataExpressionParser.sharedInstance();
  }

  static private void _setExpressionLanguage(
    PageContext pageContext,
    String      expressionLanguage)
  {
    // A null language clears the attribute instead of storing null.
    if (expressionLanguage == null)
      pageContext.removeAttribute(_EXPRESSION_LANGUAGE_KEY);
    else
      pageContext.setAttribute(_EXPRESSION_LANGUAGE_KEY,
                               expressionLanguage);
  }

  private String _expressionLanguage;

  static private final String _EXPRESSION_LANGUAGE_KEY =
    "oracle.uix.jsp.ExpressionLanguage";
}
