package oracle.cabo.servlet.io;

import java.util.Collection;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.share.util.Bindable;

/**
 * Maps the file items found during file upload to their names.
 *
 */
public final class UploadedFileMap
{

  /**
   * Returns the UploadedFileMap stored in this context, if any.
   */
  static public UploadedFileMap getUploadedFileMap(BajaContext bc)
  {
    // Null until the first upload in this context stores a map.
    return (UploadedFileMap) bc.getProperty("http://xmlns.oracle.com/uix/controller",
                                            _UPLOADED_FILE_MAP_KEY);
  }

  /**
   * Get the UploadedFile associated with this name.
   *
   */
  public UploadedFile getUploadedFile(String sName)
  {
    return (UploadedFile)_map.get(sName);
  }

  /**
   * Get an Enumeration over the names of all the UploadedFiles
   * @see #getUploadedFile
   */
  public Enumeration getUploadedFileNames()
  {
    return new EnumAdapter(_map.keySet().iterator());
  }

  /**
   * Dispose all UploadedFiles and underlying data.
   */
  public void dispose()
  {
    // Every file is disposed before the totals are reset, leaving the map empty and reusable.
    Collection col = _map.values();
    Iterator iter = col.iterator();
    while (iter.hasNext())
    {
      UploadedFile uf = (UploadedFile)iter.next();
      uf.dispose();
    }

    _map.clear();
    _totalMemory = 0;
    _totalDiskSpace = 0;
  }

  UploadedFileMap()
  {
  }

  static void __setUploadedFileMap(BajaContext bc, UploadedFileMap ufm)
  {
    // The map is wrapped in Cleanup so that unbinding the property from the context disposes every
    // uploaded file.
    bc.setProperty("http://xmlns.oracle.com/uix/controller",
                   _UPLOADED_FILE_MAP_KEY,
                   new Cleanup(ufm));
  }

  void __putUploadedFile(String name, UploadedFile uf)
  {
    // A repeated name replaces the earlier entry, but the totals still include the earlier file's
    // length.
    _map.put(name, uf);
    long lLen = uf.getLength();
    // Each file counts toward exactly one total, depending on whether its data is held in memory
    // or on disk.
    if(uf.__isInMemory())
      _totalMemory += lLen;
    else
      _totalDiskSpace += lLen;
  }

  long __getTotalMemory()
  {
    return _totalMemory;
  }

  long __getTotalDiskSpace()
  {
    return _totalDiskSpace;
  }

  private final Map _map = new HashMap(17);
  private long _totalMemory;
  private long _totalDiskSpace;

  private static final String _UPLOADED_FILE_MAP_KEY =
    "oracle.cabo.servlet.io.UploadedFileMap";

  // Disposes the map when it is unbound from the context
  static private class Cleanup implements Bindable
  {
    public Cleanup(UploadedFileMap ufm)
    {
      _ufm = ufm;
    }

    public Object getValue()
    {
      return _ufm;
    }

    public void bindValue()
    {
    }

    public void unbindValue()
    {
      _ufm.dispose();
    }

    private final UploadedFileMap _ufm;
  }

  /**
   * Wraps the live key set, so changing the map while enumerating makes the HashMap iterator fail.
   */
  private static class EnumAdapter implements Enumeration
  {
    private Iterator _iterator;

    public EnumAdapter(Iterator iterator)
    {
      _iterator = iterator;
    }

    public boolean hasMoreElements()
    {
      return _iterator.hasNext();
    }

    public Object nextElement()
    {
      return _iterator.next();
    }
  }
}
