package oracle.cabo.data.jbo.servlet.io;

import java.io.IOException;
import java.util.Collection;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;

import javax.servlet.ServletConfig;
import javax.servlet.ServletRequest;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.io.BaseFileUploadManager;
import oracle.cabo.servlet.util.ConfigUtils;
import oracle.cabo.share.util.Bindable;
import oracle.cabo.share.util.MultipartFormItem;
import oracle.ord.im.OrdDomainUtil;
import oracle.ord.im.OrdHttpUploadFile;

/**
 * Wraps each uploaded part in an OrdHttpUploadFile and keeps it in a per-request map keyed by
 * parameter name. unbindValue on the form releases every stored file.
 */
public class OrdFileUploadManager extends BaseFileUploadManager
{
  public OrdFileUploadManager()
  {
    super();
  }

  //-------------------------------------------------------------------------
  //                        = P u b l i c =
  //-------------------------------------------------------------------------

  /**
   * This method will be called in the application initialization and pass an
   * initial configuration object coming from the servlet configuration.
   * @param config the initial configuration object coming from the servlet
   * configuration
   */
  public void init(ServletConfig config)
  {
    // -1 means "not configured". init fills in only unset values, and destroy restores the
    // sentinels so the next init reads the config again.
    if (_maxMemory == -1)
    {
      String value = ConfigUtils.getInitParameterIgnoreCase(config,
                                                            _ORD_MAX_MEMORY_KEY);

      if (value != null)
      {
        // A non-numeric parameter value throws NumberFormatException here.
        _maxMemory = Integer.parseInt(value);
      }
      else
      {
        // No parameter given, so the default of 102400 bytes is used.
        _maxMemory = _MAX_MEMORY;
      }
    }

    if (_tempDir == null)
    {
      // Stays null when the parameter is absent, and null is passed on unchanged.
      _tempDir = ConfigUtils.getInitParameterIgnoreCase(config,
                                              _ORD_TEMP_DIR_KEY);
    }
  }

  /**
   * This method will be called at the application end; it resets the
   * configured settings.
   */
  public void destroy()
  {
    _maxMemory = -1;
    _tempDir = null;
  }

  //-------------------------------------------------------------------------
  //                        = P r o t e c t e d =
  //-------------------------------------------------------------------------

  /**
   * Upload a MultipartFormItem.
   * <p>
   * Returns the name under which the given file item is stored in the
   * file upload map property.
   * @param item the MultipartFormItem
   * @return the name under which the given file item is stored in the
   * file upload map property
   * @param bajaContext the baja context
   * @param page the page
   * @exception IOException is thrown if an I/O error occurs
   */
  protected String doUploadFile(BajaContext bajaContext,
                                Page page,
                                MultipartFormItem item) throws IOException
  {
    ServletRequest servletRequest = bajaContext.getServletRequest();
    // The content length covers the whole request body, not just this item, and is -1 when
    // unknown.
    long contentLength = servletRequest.getContentLength();

    return _processUploadFile(bajaContext, page, item, contentLength);
  }

  //-------------------------------------------------------------------------
  //                         = P r i v a t e =
  //-------------------------------------------------------------------------

  private String _processUploadFile(BajaContext bajaContext,
                                    Page page,
                                    MultipartFormItem item,
                                    long expectedLength) throws IOException
  {
    // create an HttpUploadFile DB object
    OrdHttpUploadFile uploadFile = OrdDomainUtil.getOrdHttpUploadFile(item.getFilename(),
                                                                      item.getContentType(),
                                                                      item.getInputStream(),
                                                                      (int)expectedLength,
                                                                      _maxMemory,
                                                                      _tempDir);

    // see if we have one property holding the file upload map in
    // the baja context
    Map ordFileUploadMap = (Map)bajaContext.getProperty("http://xmlns.oracle.com/uix/bc4j",
                                                        "ordFileUploadMap");

    // if we don't yet have one..
    if (ordFileUploadMap == null)
    {
      // .. create one stored in a Map
      OrdFileUploadForm form = new OrdFileUploadForm();
      // The Bindable form is registered rather than the bare map, so that its unbindValue can
      // release the uploaded files.
      bajaContext.setProperty("http://xmlns.oracle.com/uix/bc4j",
                              "ordFileUploadMap",
                              form);
      ordFileUploadMap = (Map)form.getValue();
    }

    // got a MAP object
    String name = item.getName();
    // A later item with the same name replaces the earlier entry.
    ordFileUploadMap.put(name, uploadFile);
    return name;
  }

  //-------------------------------------------------------------------------
  //           = O r d F i l e U p l o a d F o r m =
  //-------------------------------------------------------------------------

  /**
   * This Bindable implementation is used to store all DB object uploaded for
   * a same form into a Map.
   * Each HttpUploadFile is associated with the unique parameter name.
   * @see oracle.cabo.share.util.Bindable
   */
  class OrdFileUploadForm implements Bindable
  {
    /**
     * Constructor initializing the file map
     */
    OrdFileUploadForm()
    {
      // A Hashtable rejects null keys and values, so put throws NullPointerException for a null
      // name or file.
      _files = new Hashtable();
    }

    /**
     * Returns the file upload map.
     */
    public Object getValue()
    {
      return _files;
    }

    /**
     * No-op
     */
    public void bindValue()
    {
    }

    /**
     * Release all files not yet processed
     */
    public void unbindValue()
    {
      // Release all DB/temp objects created here
      Collection fileCollection = _files.values();

      // Every stored file is released before the map is cleared, so a second unbind finds nothing
      // left to release.
      for (Iterator i=fileCollection.iterator(); i.hasNext() ; )
      {
        Object obj = i.next();

        if (obj != null)
        {
          // Release DB/temp object
          ((OrdHttpUploadFile)obj).release();
        }
      }

      // Clear out the cached files
      _files.clear();
    }

    /**
     * Return the OrdHttpUploadFile having the given name
     */
    public OrdHttpUploadFile get(String name)
    {
      return (OrdHttpUploadFile) _files.get(name);
    }

    /**
     * Put a OrdHttpUploadFile object into the form under key <b>name</b>
     */
    public void put(String name, OrdHttpUploadFile value)
    {
      _files.put(name, value);
    }

    // ===============================
    // The files Map keyed by parameter name
    // ===============================
    private Hashtable _files;
  }


  //-------------------------------------------------------------------------
  //                     = F i e l d s =
  //-------------------------------------------------------------------------

  private int _maxMemory = -1;

  private String _tempDir = null;

  /**
   * Both init parameter names are matched without regard to case.
   */
  private final static String _ORD_MAX_MEMORY_KEY  =
      "oracle.cabo.data.jbo.servlet.ord.HttpMaxMemory";

  private final static String _ORD_TEMP_DIR_KEY  =
      "oracle.cabo.data.jbo.servlet.ord.HttpTempDir";

  // Default Max Memory is 100K: 100K * 1024 = 102400
  private final static int _MAX_MEMORY = 100 * 1024;
}
