/*
 * Upload manager that stores each uploaded file part as an UploadedFile in a per-context
 * UploadedFileMap, bounded by memory and disk limits. init fills any limit still at its -1
 * sentinel from servlet init parameters. It falls back to 100 KB of memory and 2000 KB of disk
 * when a parameter is missing or not an integer. Values set through the setters before init are
 * therefore kept. The base class calls doUploadFile for each part with a non-empty filename.
 */
package oracle.cabo.servlet.io;

import javax.servlet.ServletConfig;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.util.ConfigUtils;
import oracle.cabo.share.util.MultipartFormItem;

/**
 * A basic FileUploadManager.
 *
 */
public class DefaultFileUploadManager extends BaseFileUploadManager
{
  public DefaultFileUploadManager()
  {
  }

  /**
   * Initializes this instance from the given ServletConfig.
   * @param config the servlet config containing our init params
   */
  public void init(ServletConfig config)
  {
    if(_maxMemory == -1)
    {
      String sInitParam =  
        ConfigUtils.getInitParameterIgnoreCase(config, _MAX_MEMORY_KEY);
      if (sInitParam != null)
      {
        try
        {
          // For example, "204800" gives a 200 KB limit. Text that is not an int, including numbers
          // beyond int range, is logged and replaced by the default.
          _maxMemory = Integer.parseInt(sInitParam);
        }
        catch (NumberFormatException e)
        {
          _log(config, _MAX_MEMORY_KEY, e);
          _maxMemory = _DEFAULT_MAX_MEMORY;
        }
      }
      else
      {
        _maxMemory = _DEFAULT_MAX_MEMORY;
      }
    }

    if(_maxDiskSpace == -1)
    {
      String sInitParam = 
        ConfigUtils.getInitParameterIgnoreCase(config, _MAX_DISK_SPACE_KEY);
      if (sInitParam != null)
      {
        try
        {
          _maxDiskSpace = Integer.parseInt(sInitParam);
        }
        catch (NumberFormatException e)
        {
          _log(config, _MAX_DISK_SPACE_KEY, e);
          _maxDiskSpace = _DEFAULT_MAX_DISK_SPACE;
        }
      }
      else
      {
        _maxDiskSpace = _DEFAULT_MAX_DISK_SPACE;
      }
    }

    // A missing temp directory parameter leaves _tempDir null.
    if (_tempDir == null)
    {
      _tempDir = ConfigUtils.getInitParameterIgnoreCase(config, _TEMP_DIR_KEY);
    }
  }

  /**
   * Get the maximum disk space.
   *
   */
  public long getMaxDiskSpace()
  {
    return _maxDiskSpace;
  }

  /**
   * Set the maximum disk space.
   *
   * @param space max disk space
   */
  public void setMaxDiskSpace(long space)
  {
    // Negative values are clamped to 0, unlike setMaxMemory, which stores its argument as given.
    _maxDiskSpace = Math.max(0, space);
  }

  /**
   * Get the maximum memory.
   *
   */
  public long getMaxMemory()
  {
    return _maxMemory;
  }

  /**
   * Set the maximum memory.
   *
   * @param memory max memory
   */
  public void setMaxMemory(long memory)
  {
    _maxMemory = memory;
  }

  public String getTempDirectory()
  {
    return _tempDir;
  }

  public void setTempDirectory(String sTempDir)
  {
    _tempDir = sTempDir;
  }

  protected String doUploadFile(BajaContext bc, Page page,
                                MultipartFormItem item)
    throws java.io.IOException
  {
    // The map is created on the first uploaded file and stored in the context. Later parts of the
    // same request then add to the same running totals.
    UploadedFileMap ufm = UploadedFileMap.getUploadedFileMap(bc);
    if(ufm == null)
    {
      ufm = new UploadedFileMap();
      UploadedFileMap.__setUploadedFileMap(bc, ufm);
    }

    UploadedFile uf = new UploadedFile();
    // Each file gets only the budget left over. With a 100 KB memory limit and 30 KB already held
    // in memory, this file may use at most 70 KB of memory.
    uf.__loadFile(item, _maxMemory - ufm.__getTotalMemory(),
                  _maxDiskSpace - ufm.__getTotalDiskSpace(), _tempDir);
    ufm.__putUploadedFile(item.getName(), uf);

    // The filename becomes the parameter value in the decoded event. The content is reached
    // through the UploadedFileMap under the part name.
    return item.getFilename();
  }

  private void _log(ServletConfig config, String sKey, Throwable e)
  {
    StringBuffer buffer = new StringBuffer();
    buffer.append("Error Parsing Servlet Init Param:");
    buffer.append(sKey);
    config.getServletContext().log(buffer.toString(), e);
  }

  private long _maxMemory = -1;
  private long _maxDiskSpace = -1;
  private String _tempDir = null;

  private static final String _MAX_MEMORY_KEY =
    "oracle.cabo.servlet.io.MaxMemory";
  private static final String _MAX_DISK_SPACE_KEY =
    "oracle.cabo.servlet.io.MaxDiskSpace";
  private static final String _TEMP_DIR_KEY =
    "oracle.cabo.servlet.io.TempDir";
  private static final long _DEFAULT_MAX_MEMORY = 100*1024;
  private static final long _DEFAULT_MAX_DISK_SPACE = 2000*1024;
}
