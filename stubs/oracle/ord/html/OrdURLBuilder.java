// Stand-in for the media (interMedia) domains of the data layer, not available from a registry:
// building the URL that media of a row are retrieved from.
package oracle.ord.html;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import oracle.jbo.Row;

/**
 * Builds the URL that a media attribute of a row is retrieved from: the retrieve path with
 * parameters naming the module, the pool, the view object, the row key and the attribute.
 */
public class OrdURLBuilder
{
  /**
   * Creates a builder for the media attribute of the row of the given view object.
   */
  public OrdURLBuilder(
    String appModuleName,
    String viewObjectFullName,
    Row    row,
    String attributeName,
    String retrievePath,
    String poolName)
  {
    _appModuleName = appModuleName;
    _viewObjectFullName = viewObjectFullName;
    _row = row;
    _attributeName = attributeName;
    _retrievePath = retrievePath;
    _poolName = poolName;
  }

  /**
   * Returns the URL, for example
   * ordmedia?appModule=Emp&amp;pool=demo.EmpModule.Cfg&amp;viewObject=Emp.EmpView&amp;key=7369&amp;attribute=Photo.
   */
  public String getOrdDomainURL()
  {
    StringBuffer url = new StringBuffer(_retrievePath);
    url.append((_retrievePath.indexOf('?') >= 0) ? '&' : '?');
    _append(url, "appModule", _appModuleName);
    _append(url, "pool", _poolName);
    _append(url, "viewObject", _viewObjectFullName);
    _append(url, "key", _row.getKey().toStringFormat(true));
    _append(url, "attribute", _attributeName);
    url.setLength(url.length() - 1);
    return url.toString();
  }

  private static void _append(StringBuffer url, String name, String value)
  {
    url.append(name).append('=');
    try
    {
      if (value != null)
        url.append(URLEncoder.encode(value, "UTF-8"));
    }
    catch (UnsupportedEncodingException e)
    {
      throw new IllegalStateException(e.toString());
    }
    url.append('&');
  }

  private final String _appModuleName;
  private final String _viewObjectFullName;
  private final Row    _row;
  private final String _attributeName;
  private final String _retrievePath;
  private final String _poolName;
}
