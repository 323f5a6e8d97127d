package oracle.cabo.servlet.io;

import java.io.UnsupportedEncodingException;
import java.util.Dictionary;
import java.util.Hashtable;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpUtils;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.event.PageEvent;
import oracle.cabo.servlet.event.PageEventImpl;
import oracle.cabo.servlet.url.BasePageEncoder;
import oracle.cabo.share.util.MultipartFormHandler;
import oracle.cabo.share.util.MultipartFormItem;

/**
 * Base handler for processing multipart form data.
 *
 */
public abstract class BaseFileUploadManager extends FileUploadManager
{
  public BaseFileUploadManager()
  {
  }

  /**
   * Query-string and multipart-body parameters are merged into one dictionary, which becomes the
   * page event for this page.
   */
  public PageEvent decodeMultipartRequest(BajaContext bc, Page page)
    throws java.io.IOException, ServletException
  {
    Dictionary params = _doMultipartRequest(bc, page);

    return new PageEventImpl(page, params,
                             bc.getPageEncoder().encodeParameter("event"));
  }

  /**
   * Set the maximum total allowed size of a request, in bytes.  By default,
   * the maximum is 128MB.
   */
  public void setMaximumAllowedBytes(long length)
  {
    // Negative limits are clamped to 0.
    _maxAllowedBytes = Math.max(0, length);
  }

  /**
   * Returns the maximum total allowed size of a request, in bytes.
   */
  public long getMaximumAllowedBytes()
  {
    return _maxAllowedBytes;
  }

  /**
   * Uploads a single file.
   */
  protected abstract String doUploadFile(BajaContext bc, Page page,
                                         MultipartFormItem item)
    throws java.io.IOException;

  // Process a multipart form
  private Dictionary _doMultipartRequest(BajaContext bc, Page page)
    throws java.io.IOException
  {
    HttpServletRequest request = bc.getServletRequest();

    MultipartFormHandler handler = new MultipartFormHandler(request);
    // The size limit and character encoding must be set before the first part is read.
    handler.setMaximumAllowedBytes(getMaximumAllowedBytes());
    handler.setCharacterEncoding(BasePageEncoder.getRequestCharacterEncoding(bc));

    // include any parameters passed in the query string as well
    Dictionary params = _getQueryParameters
      (request, bc.getPageDecoder().getRequestCharacterEncoding());

    MultipartFormItem item;
    String value;

    while((item = handler.getNextPart()) != null)
    {
      String name = item.getName();
      value = null;
      // file parts have a filename, special handling is required
      // for these parts
      if (item.getFilename() == null)
      {
        // standard parameter part, its value is read
        value = item.getValue();
      }
      else if (item.getFilename().length() > 0)
      {
        // if we have a filename, upload the file
        // (note that a filename length of 0 means nothing was
        // selected by the user, so we ignore it)
        value = doUploadFile(bc, page, item);
      }

      // we do nothing here if value == null, since that most
      // likely indicates an error

      if (value != null)
      {
        // multiple entries - use an array of values
        Object existing = params.get(name);
        if (existing == null)
        {
          params.put(name, value);
        }
        else
        {
          // Newer values go first: parts a, b, c arriving for one name end up as {c, b, a}.
          if (existing instanceof String)
          {
            params.put(name, new String[]{value, (String)existing});
          }
          else
          {
            // Any non-String value is taken to be a String[], the form parseQueryString gives its
            // values.
            String[] list= (String[])existing;

            String[] newList= new String[list.length+1];
            System.arraycopy(list, 0, newList, 1, list.length);
            newList[0]= value;

            params.put(name, newList);
          }
        }
      }
    }

    return params;
  }

  // Return the query parameters, including double-byte parameters,
  // decoded
  // for forms with a GET attribute
  private Dictionary _getQueryParameters(HttpServletRequest request,
                                         String charSet)
  {
    String query = request.getQueryString();
    // With no query string, an empty table is returned so that body parts can still be added to
    // it.
    if (query == null)
      return new Hashtable(7);

    @SuppressWarnings("deprecation")
    Hashtable queryParams = HttpUtils.parseQueryString(query);

    try
    {
      return BasePageEncoder.decodeParameterDictionary(queryParams, charSet);
    }
    catch (UnsupportedEncodingException ignored)
    {
      return queryParams;
    }
  }

  /**
   * 128*1024*1024 = 134,217,728 bytes.
   */
  private long _maxAllowedBytes = 128*1024*1024;
}
