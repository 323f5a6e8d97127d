package oracle.cabo.share.url;

import javax.servlet.http.HttpServletResponse;

/**
 * Adds the session id to URLs only when URL encoding is enabled and the container actually
 * rewrites URLs.
 */
public class ServletURLEncoder implements URLEncoder
{
  /**
   *  @param response the servlet HttpResponse.
   *  @param defaultURL you can nominate a URL that you are confident
   *  will not be encoded, and can then be used to avoid encoding other
   *  URLs.
   */
  public ServletURLEncoder(HttpServletResponse response, String defaultURL)
  {
    // you cannot enable/disable things after the server has committed
    // to a desired state (the first URL)
    _mustCheck = (response != null);
    // With a null response, no check ever happens and URLs always pass through unchanged.
    _mustEncode = false;

    _defaultURL = defaultURL;
    _response = response;
    // Encoding is off until setURLEncodingEnabled(true) is called.
    _encodeURLs = false;
  }

  public boolean isURLEncodingEnabled()
  {
    return _encodeURLs;
  }

  public void setURLEncodingEnabled(boolean enabled)
  {
    _encodeURLs = enabled;
  }

  public String encodeURL(String url)
  {
    if (url == null)
      return null;

    if (!_encodeURLs)
      return url;
    
    // This runs once, on the first non-null URL after encoding is enabled. The result then holds
    // for the life of this instance.
    if (_mustCheck)
    {
      _mustCheck = false;
      
      String testURL = getDefaultURL();

      // With no default URL to probe, every URL is encoded. Otherwise encoding happens only if the
      // container changed the probe URL.
      if (testURL == null)
        _mustEncode = true;
      else
        _mustEncode = !testURL.equals(_response.encodeUrl(testURL));
    }

    // need to encode?
    return _mustEncode ? _response.encodeUrl(url) : url;
  }

  // ISSUE: for a robust solution need to override entire query string
  public String encodeParameter(String parameter)
  {
    // Parameters are never changed here.
    return parameter;
  }

  public String getDefaultURL()
  {
    return _defaultURL;
  }


  private final HttpServletResponse _response;
  private final String _defaultURL;
  private boolean _mustEncode, _mustCheck, _encodeURLs;
}
