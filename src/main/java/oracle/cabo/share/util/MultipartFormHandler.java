/*
 * Parses a multipart/form-data body by sliding a byte window over the request stream and searching
 * it for the delimiter CRLF--boundary. getNextPart reads each part's header lines with _readLine.
 * It then copies a field's value into a String, or returns a file Item that becomes the single
 * current part, whose content is drawn through _readPart up to the delimiter. The buffer position,
 * the end-of-part flag and the current Item are shared with the inner classes, so the body can
 * only be read in order.
 */
package oracle.cabo.share.util;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;

import javax.servlet.http.HttpServletRequest;

/**
 * Reads the parts of a multipart/form-data request body one at a time, as
 * MultipartFormItems.  A file part is read straight from the request, so its
 * content must be read before the next part is asked for.
 */
public class MultipartFormHandler
{
  /**
   * Tells whether a request carries a multipart/form-data body.
   */
  public static boolean isMultipartRequest(HttpServletRequest request)
  {
    String contentType = request.getContentType();
    return (contentType != null) &&
           contentType.trim().toLowerCase().startsWith(_MULTIPART_FORM_DATA);
  }

  /**
   * Creates a handler for a multipart/form-data request.
   * @throws IOException if the request is not multipart/form-data or names
   *   no boundary
   */
  public MultipartFormHandler(HttpServletRequest request) throws IOException
  {
    if (!isMultipartRequest(request))
      throw new IOException("Not a multipart/form-data request: " +
                            request.getContentType());

    String boundary = _getParameter(request.getContentType(), "boundary");
    if ((boundary == null) || (boundary.length() == 0))
      throw new IOException("The multipart/form-data request has no boundary");

    _request = request;
    // Example: a content type of 'multipart/form-data; boundary=XyZ' gives the bytes of
    // "\r\n--XyZ" as the delimiter.
    _delimiter = _getBytes("\r\n--" + boundary, _ISO_8859_1);
    _maxAllowedBytes = Long.MAX_VALUE;
  }

  /**
   * Sets the largest number of bytes the whole request may hold; reading
   * past it fails with an IOException.
   */
  public void setMaximumAllowedBytes(long maxAllowedBytes)
  {
    // The announced length is checked only when the first part is requested, but the running byte
    // count is checked on every read, so a limit set later still applies to bytes read afterwards.
    _maxAllowedBytes = maxAllowedBytes;
  }

  /**
   * Sets the character encoding of the field values, names and file names;
   * if null, the request's encoding is used, else ISO-8859-1.
   */
  public void setCharacterEncoding(String encoding)
    throws UnsupportedEncodingException
  {
    if (encoding != null)
      CaboHttpUtils.validateEncoding(encoding);

    // Only stored; _getEncoding reads it on each decode, so it affects the header lines and values
    // read after this call.
    _encoding = encoding;
  }

  /**
   * Returns the next part of the body, or null once all have been read.
   * The content of the part returned before, if not read, is skipped.
   */
  public MultipartFormItem getNextPart() throws IOException
  {
    if (_done)
      return null;

    // The first call opens the stream and drops everything before the first delimiter. Later calls
    // first skip an unread file part; this does nothing when its content was already read to the
    // end.
    if (_in == null)
    {
      _start();
      // Skip the preamble, up to the first boundary
      _skipPart();
    }
    else if (_current != null)
    {
      _current._close();
    }

    // Cleared before the headers are read, so the previous file Item fails _checkCurrent from here
    // on.
    _current = null;

    // The rest of the boundary line: "--" ends the body
    String rest = _readLine();
    // After an ordinary boundary this is an empty string, because the line break follows at once;
    // anything not starting with "--" is taken as another part.
    if (rest == null)
      throw new IOException("Unexpected end of the multipart body");

    if (rest.startsWith("--"))
    {
      _done = true;
      return null;
    }

    String name = null;
    String filename = null;
    String contentType = null;

    String header;
    while ((header = _readLine()) != null)
    {
      // An empty line ends the headers, and the part content begins at the next byte.
      if (header.length() == 0)
        break;

      int colon = header.indexOf(':');
      if (colon < 0)
        continue;

      String headerName = header.substring(0, colon).trim();
      String headerValue = header.substring(colon + 1).trim();
      if ("Content-Disposition".equalsIgnoreCase(headerName))
      {
        name = _getParameter(headerValue, "name");
        filename = _getParameter(headerValue, "filename");
      }
      else if ("Content-Type".equalsIgnoreCase(headerName))
      {
        contentType = headerValue;
      }
    }

    if (header == null)
      throw new IOException("Unexpected end of the multipart body");

    Item item;
    // Only a missing filename parameter makes a field; filename="" still gives a file Item, with
    // an empty file name.
    if (filename == null)
    {
      // A field: its value is read now
      ByteArrayOutputStream out = new ByteArrayOutputStream();
      _copyPart(out);
      item = new Item(name, null, contentType,
                      new String(out.toByteArray(), _getEncoding()));
    }
    else
    {
      item = new Item(name, _stripPath(filename), contentType, null);
      _current = item;
    }

    return item;
  }

  // Opens the request body, checking its announced length
  private void _start() throws IOException
  {
    long length = _request.getContentLength();
    // getContentLength answers -1 when the length is unknown, which passes any limit of zero or
    // more; the running total in _fill still applies.
    if (length > _maxAllowedBytes)
      throw new IOException("The request holds " + length +
                            " bytes, more than the " + _maxAllowedBytes +
                            " allowed");

    _in = _request.getInputStream();
    // Holding at least two delimiters means a fill that starts with fewer unread bytes than one
    // delimiter still has room to read into.
    _buffer = new byte[Math.max(_BUFFER_SIZE, 2 * _delimiter.length)];

    // The body starts with a boundary that has no line break before it;
    // a line break is put in front so that the delimiter matches it too
    _buffer[0] = '\r';
    _buffer[1] = '\n';
    _end = 2;
  }

  // Returns the encoding of field values and header texts
  private String _getEncoding()
  {
    if (_encoding != null)
      return _encoding;

    String encoding = _request.getCharacterEncoding();
    return (encoding == null) ? _ISO_8859_1 : encoding;
  }

  // Reads a line of header text, without its line break; null at the end
  private String _readLine() throws IOException
  {
    ByteArrayOutputStream line = new ByteArrayOutputStream(80);
    while (true)
    {
      // If the body ends mid-line, the bytes read so far are returned; null comes only when
      // nothing was read.
      if ((_pos >= _end) && !_fill())
      {
        if (line.size() == 0)
          return null;
        break;
      }

      byte b = _buffer[_pos++];
      if (b == '\n')
        break;

      line.write(b);
    }

    byte[] bytes = line.toByteArray();
    int length = bytes.length;
    // A line may end in CRLF or a lone LF; dropping the CR makes both read the same.
    if ((length > 0) && (bytes[length - 1] == '\r'))
      length--;

    return new String(bytes, 0, length, _getEncoding());
  }

  // Reads content of the current part, up to the delimiter; returns -1 at
  // the delimiter, which is then consumed
  private int _readPart(byte[] b, int off, int len) throws IOException
  {
    if (_partEnded)
      return -1;

    int delimiterLength = _delimiter.length;
    // Ensures a whole delimiter's worth of unread bytes, so a delimiter at _pos can be recognized;
    // running out first means the body was cut short.
    while (_end - _pos < delimiterLength)
    {
      if (!_fill())
        throw new IOException("Unexpected end of the multipart body");
    }

    int found = _indexOfDelimiter();
    int available;
    // A delimiter at _pos means no content is left. It is consumed, and _partEnded stays set, so
    // later calls return -1 until _copyPart or PartInputStream clears it.
    if (found == _pos)
    {
      _pos += delimiterLength;
      _partEnded = true;
      return -1;
    }
    else if (found > 0)
    {
      available = found - _pos;
    }
    else
    {
      // The last bytes could begin a delimiter, so they are kept back
      available = _end - _pos - (delimiterLength - 1);
    }

    // At least a delimiter's length is unread here, so available is at least 1 and a call with len
    // above 0 returns data or -1, never 0. Example: with 10 unread bytes, a 7-byte delimiter and
    // no match, 4 bytes are given and the last 6 are kept back.
    int count = Math.min(len, available);
    System.arraycopy(_buffer, _pos, b, off, count);
    _pos += count;
    return count;
  }

  // Returns where the delimiter starts in the unread buffer, or -1
  private int _indexOfDelimiter()
  {
    int last = _end - _delimiter.length;
    for (int i = _pos; i <= last; i++)
    {
      int j = 0;
      while ((j < _delimiter.length) && (_buffer[i + j] == _delimiter[j]))
        j++;

      if (j == _delimiter.length)
        return i;
    }

    return -1;
  }

  // Moves the unread bytes to the front of the buffer and reads more;
  // returns false at the end of the body
  private boolean _fill() throws IOException
  {
    if (_pos > 0)
    {
      System.arraycopy(_buffer, _pos, _buffer, 0, _end - _pos);
      _end -= _pos;
      _pos = 0;
    }

    int read = _in.read(_buffer, _end, _buffer.length - _end);
    if (read < 0)
      return false;

    // Counts every byte taken from the stream across all parts, so the limit covers the whole
    // request, not one part.
    _total += read;
    if (_total > _maxAllowedBytes)
      throw new IOException("The request holds more than the " +
                            _maxAllowedBytes + " bytes allowed");

    _end += read;
    return true;
  }

  // Skips the rest of the current part
  private void _skipPart() throws IOException
  {
    _copyPart(null);
  }

  // Copies the rest of the current part to out (or drops it if out is null)
  // and makes ready for the next; returns the number of bytes
  private long _copyPart(OutputStream out) throws IOException
  {
    byte[] chunk = new byte[_BUFFER_SIZE];
    long total = 0;
    int read;
    while ((read = _readPart(chunk, 0, chunk.length)) >= 0)
    {
      if (out != null)
        out.write(chunk, 0, read);
      total += read;
    }

    // Resets the flag set when _readPart consumed the delimiter, so the next _readPart starts a
    // new part.
    _partEnded = false;
    return total;
  }

  // Returns a parameter of a header value such as
  // 'form-data; name="a"; filename="b"', without quotes, or null
  private static String _getParameter(String headerValue, String name)
  {
    int length = headerValue.length();
    int i = headerValue.indexOf(';');
    // Starts after the first ';', so the leading disposition type, such as form-data, is never
    // taken as a parameter.
    while ((i >= 0) && (i < length))
    {
      i++;
      while ((i < length) && Character.isWhitespace(headerValue.charAt(i)))
        i++;

      int equals = headerValue.indexOf('=', i);
      int semicolon = headerValue.indexOf(';', i);
      // A segment with no '=' before the next ';' is skipped; with no ';' left, i becomes -1 and
      // the loop ends.
      if ((equals < 0) || ((semicolon >= 0) && (semicolon < equals)))
      {
        i = semicolon;
        continue;
      }

      String key = headerValue.substring(i, equals).trim();
      String value;
      int next;
      int start = equals + 1;
      // Example: for 'form-data; name="f"; filename="C:\docs\a.txt"', the backslashes before d and
      // a are kept, giving C:\docs\a.txt, which _stripPath turns into a.txt.
      if ((start < length) && (headerValue.charAt(start) == '"'))
      {
        StringBuffer buffer = new StringBuffer();
        int j = start + 1;
        while ((j < length) && (headerValue.charAt(j) != '"'))
        {
          char c = headerValue.charAt(j);
          // A backslash quotes a following quote or backslash; any other
          // stays, as in the Windows paths that some browsers send
          if ((c == '\\') && (j + 1 < length) &&
              ((headerValue.charAt(j + 1) == '"') ||
               (headerValue.charAt(j + 1) == '\\')))
          {
            j++;
            c = headerValue.charAt(j);
          }
          buffer.append(c);
          j++;
        }
        value = buffer.toString();
        next = headerValue.indexOf(';', j);
      }
      else
      {
        next = headerValue.indexOf(';', start);
        value = headerValue.substring(start,
                                      (next < 0) ? length : next).trim();
      }

      // Keys compare case-insensitively and must match whole, so asking for name never picks up
      // filename.
      if (key.equalsIgnoreCase(name))
        return value;

      i = next;
    }

    return null;
  }

  // Some browsers send the full path of a file on the client; only its
  // last segment is the file name
  private static String _stripPath(String filename)
  {
    int slash = Math.max(filename.lastIndexOf('/'), filename.lastIndexOf('\\'));
    return (slash < 0) ? filename : filename.substring(slash + 1);
  }

  private static byte[] _getBytes(String text, String encoding)
    throws IOException
  {
    return text.getBytes(encoding);
  }

  /**
   * A part of the body: a field, whose value is read, or a file, whose
   * content is read from the request while it is the current part.
   */
  private final class Item implements MultipartFormItem
  {
    public Item(String name, String filename, String contentType,
                String value)
    {
      _name = name;
      _filename = filename;
      _contentType = contentType;
      _value = value;
    }

    public String getValue()
    {
      return _value;
    }

    public String getName()
    {
      return _name;
    }

    public String getFilename()
    {
      return _filename;
    }

    public String getContentType()
    {
      return _contentType;
    }

    public long writeFile(OutputStream out) throws IOException
    {
      if (_filename == null)
      {
        // A field's value is turned back into bytes with the current encoding, so the count is in
        // bytes, not characters.
        byte[] bytes = _value.getBytes(_getEncoding());
        out.write(bytes);
        return bytes.length;
      }

      // A file part already read or skipped writes nothing and reports 0.
      if (_closed)
        return 0;

      _checkCurrent();
      long length = _copyPart(out);
      _closed = true;
      return length;
    }

    public InputStream getInputStream() throws IOException
    {
      if (_filename == null)
        return new ByteArrayInputStream(_value.getBytes(_getEncoding()));

      _checkCurrent();
      // Every call gives a new stream over the one shared body position, so the part's content can
      // be read only once in total.
      return new PartInputStream(this);
    }

    // Makes sure the body is still at this part
    void _checkCurrent() throws IOException
    {
      if (_current != this)
        throw new IOException("The content of part " + _name +
                              " is no longer available");
    }

    // Skips what is left of this part's content
    void _close() throws IOException
    {
      if (!_closed)
      {
        _closed = true;
        _skipPart();
      }
    }

    private final String _name;
    private final String _filename;
    private final String _contentType;
    private final String _value;
    private boolean      _closed;
  }

  /**
   * Reads the content of the current file part.
   */
  private final class PartInputStream extends InputStream
  {
    public PartInputStream(Item item)
    {
      _item = item;
    }

    public int read() throws IOException
    {
      byte[] one = new byte[1];
      int read = read(one, 0, 1);
      return (read < 0) ? -1 : (one[0] & 0xff);
    }

    public int read(byte[] b, int off, int len) throws IOException
    {
      if (len == 0)
        return 0;

      if (_item._closed)
        return -1;

      _item._checkCurrent();
      int read = _readPart(b, off, len);
      if (read < 0)
      {
        // The part is read to its end: ready the body for the next part
        _partEnded = false;
        _item._closed = true;
      }

      return read;
    }

    private final Item _item;
  }

  private final HttpServletRequest _request;
  private final byte[]             _delimiter;
  private long                     _maxAllowedBytes;
  private String                   _encoding;

  private InputStream _in;
  private byte[]      _buffer;
  /**
   * _buffer holds the unconsumed bytes from the stream between _pos and _end.
   */
  private int         _pos;
  private int         _end;
  private long        _total;
  /**
   * True from the moment _readPart consumes a delimiter until the part is finished by _copyPart or
   * PartInputStream.
   */
  private boolean     _partEnded;
  private boolean     _done;
  /**
   * The file Item the stream is positioned in, or null; it is set only for file parts.
   */
  private Item        _current;

  private static final String _MULTIPART_FORM_DATA = "multipart/form-data";
  private static final String _ISO_8859_1 = "ISO-8859-1";
  private static final int    _BUFFER_SIZE = 8192;
}
