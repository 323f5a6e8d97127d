package oracle.cabo.share.url;

public interface URLEncoder
{
 /**
  * Takes a URL, returns it with session id encoded if the environment
  * requires URL rewriting.
  */
  public String encodeURL(String url);
  
  // ISSUE: do we also need to override "?" separator in query strings
  //        in "application/x-www-form-urlencoded" forms?
  public String encodeParameter(String parameter);

  /**
   * ServletURLEncoder probes with this URL. If it is null, every URL gets encoded.
   */
  public String getDefaultURL();
}
