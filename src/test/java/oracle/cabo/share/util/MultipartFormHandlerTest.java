/*
 * Feeds a hand-built multipart body through MultipartFormHandler and checks that it yields a text
 * field decoded as UTF-8 and then a file part whose bytes come out whole. The request is a dynamic
 * proxy that answers only the content type, the length and the input stream. That stream hands out
 * at most seven bytes per read, so the handler must find each boundary across several buffer
 * fills. Parts come in order from getNextPart, and the text before the first boundary is never
 * returned as a part.
 */
package oracle.cabo.share.util;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

import javax.servlet.ReadListener;
import javax.servlet.ServletInputStream;
import javax.servlet.http.HttpServletRequest;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

public class MultipartFormHandlerTest
{
  @Test
  public void testReadsTextFieldAndFile() throws Exception
  {
    // The file holds a line break and a near-boundary, which must stay in it
    String body =
      "preamble\r\n" +
      "--XyZ\r\n" +
      "Content-Disposition: form-data; name=\"title\"\r\n" +
      "\r\n" +
      "h\u00e9llo\r\n" +
      "--XyZ\r\n" +
      "Content-Disposition: form-data; name=\"doc\"; filename=\"C:\\dir\\a.txt\"\r\n" +
      "Content-Type: text/plain\r\n" +
      "\r\n" +
      "line1\r\n--XyX\r\n" +
      "--XyZ--\r\n";
    HttpServletRequest request =
      _request("multipart/form-data; boundary=XyZ", body.getBytes("UTF-8"));

    MultipartFormHandler handler = new MultipartFormHandler(request);
    // Set before any part is read, so the two UTF-8 bytes of é in the body decode to one
    // character.
    handler.setCharacterEncoding("UTF-8");

    MultipartFormItem field = handler.getNextPart();
    assertEquals("title", field.getName());
    assertNull(field.getFilename());
    assertEquals("h\u00e9llo", field.getValue());

    MultipartFormItem file = handler.getNextPart();
    assertEquals("doc", file.getName());
    // Only the last segment of the backslash path sent as filename is kept.
    assertEquals("a.txt", file.getFilename());
    assertEquals("text/plain", file.getContentType());
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    // 12 bytes: "line1" (5) plus CRLF (2) plus "--XyX" (5); the CRLF before the next boundary
    // belongs to the delimiter and is not counted.
    assertEquals(12, file.writeFile(out));
    assertEquals("line1\r\n--XyX", out.toString("UTF-8"));

    // Null after the closing "--XyZ--" marks the end of the parts.
    assertNull(handler.getNextPart());
  }

  // A request that answers only what the handler asks
  private static HttpServletRequest _request(final String contentType,
                                             final byte[] body)
  {
    final InputStream in = new ByteArrayInputStream(body);
    final ServletInputStream stream = new ServletInputStream()
    {
      public int read() throws IOException
      {
        return in.read();
      }

      // Small reads, so that a boundary falls across buffer fills
      public int read(byte[] b, int off, int len) throws IOException
      {
        return in.read(b, off, Math.min(len, 7));
      }

      public boolean isFinished()
      {
        return false;
      }

      public boolean isReady()
      {
        return true;
      }

      public void setReadListener(ReadListener listener)
      {
      }
    };

    InvocationHandler handler = new InvocationHandler()
    {
      public Object invoke(Object proxy, Method method, Object[] args)
      {
        String name = method.getName();
        if (name.equals("getContentType"))
          return contentType;
        if (name.equals("getContentLength"))
          return Integer.valueOf(body.length);
        if (name.equals("getInputStream"))
          return stream;
        // Any other method gets null, so this stub fits only a handler that calls just these
        // three.
        return null;
      }
    };

    return (HttpServletRequest) Proxy.newProxyInstance(
      HttpServletRequest.class.getClassLoader(),
      new Class[] { HttpServletRequest.class },
      handler);
  }
}
