/*
 * Parses a help provider configuration element into an OracleHelpProvider, using the
 * ohw-servlet-url children to set the servlet URLs. startChildElement records the child's locale
 * attribute. addCompletedChild files the child's text either as the default URL or under that
 * locale. endElement builds the provider and registers each locale-specific URL.
 */
package oracle.cabo.ui.xml.parse;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;

import oracle.bali.share.nls.LocaleUtils;
import oracle.cabo.share.xml.BaseNodeParser;
import oracle.cabo.share.xml.NodeParser;
import oracle.cabo.share.xml.ParseContext;
import oracle.cabo.share.xml.StringParser;
import oracle.cabo.ui.data.help.OracleHelpProvider;

import org.xml.sax.Attributes;

/**
 * Parses the help provider configuration into an OracleHelpProvider,
 * including locale-specific servlet URLs.
 */
public class HelpProviderConfigParser extends BaseNodeParser
{
  @Override
  public NodeParser startChildElement(
    ParseContext context,
    String       namespaceURI,
    String       localName,
    Attributes   attrs)
  {
    NodeParser nodeParser = null;
    
    // Only ohw-servlet-url children get a parser. Any other child name returns null.
    if (localName.equals(_OHW_SERVLET_URL_ELEMENT))
    {
      // The locale is kept in a field because the URL text only arrives later, in
      // addCompletedChild.
      _currentLocale = attrs.getValue("locale");
      nodeParser = new StringParser();
    }

    return nodeParser;
  }
  
  @Override
  public void addCompletedChild(
    ParseContext context,
    String       namespaceURI,
    String       localName,
    Object       child)
  {
    if (localName.equals(_OHW_SERVLET_URL_ELEMENT))
    {
      String childStr = null;
      if (child != null)
      {
        childStr = child.toString();
        // A missing or empty locale makes the URL the default. If several such children appear,
        // the last one wins.
        if (_currentLocale == null || "".equals(_currentLocale))
        {
          _ohwServletURL = childStr;
        }
        else
        {
          if (_localeURLs == null)
          {
            _localeURLs = new HashMap();
          }
          // The locale string is converted with LocaleUtils.getLocaleForIANAString, so a tag such
          // as "fr-CA" becomes the matching Locale. A repeated locale replaces the earlier URL.
          _localeURLs.put(LocaleUtils.getLocaleForIANAString(_currentLocale),
                          childStr);
        }
      }
      // Clearing the locale stops it from leaking into the next child.
      _currentLocale = null;
    }
  }
  
  @Override
  public Object endElement(ParseContext context,
                           String       namespaceURI,
                           String       localName)
  {
    OracleHelpProvider provider = null;
    
    // Without a default URL, no provider is created and any locale-specific URLs are discarded, so
    // the result is null.
    if (_ohwServletURL != null)
    {
      provider = new OracleHelpProvider(_ohwServletURL);
      if (_localeURLs != null)
      {
        for (Iterator it = _localeURLs.keySet().iterator(); it.hasNext();)
        {
          Locale locale = (Locale)it.next();
          provider.registerLocaleSpecificServlet(locale,
                                                 (String)_localeURLs.get(locale));
        }
      }
    }
    
    return provider;
  }
  
  private String  _currentLocale;
  private String  _ohwServletURL;
  private HashMap _localeURLs;
  
  private static final String _OHW_SERVLET_URL_ELEMENT = "ohw-servlet-url";
}
