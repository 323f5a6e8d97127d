package oracle.cabo.servlet;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.file.Files;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.servlet.ServletHolder;
import org.eclipse.jetty.webapp.Configuration;
import org.eclipse.jetty.webapp.WebAppContext;

import org.junit.Assert;
import org.junit.rules.ExternalResource;

/**
 * A test web application served by an embedded Jetty on 127.0.0.1, on a
 * free port, under the context path /test, with the requests that tests
 * send to it.  As a JUnit class rule it starts before the tests of the
 * class and stops after them.
 */
public final class TestServer extends ExternalResource
{
  /**
   * Makes a server that, started as a class rule, serves the web
   * application of the test class as start() does.
   */
  public TestServer(
    Class     testClass,
    String... initParameters)
  {
    _testClass = testClass;
    _initParameters = initParameters;
  }

  /**
   * Starts Jetty serving a copy, made afresh under target/test-webapps, of
   * the directory "webapp" that lies beside the test class among the test
   * resources, so that what the web application writes (such as the cache
   * of its style sheets) stays out of the sources.  Unless that directory
   * has a WEB-INF/web.xml, UIXServlet serves *.uix with the given servlet
   * init parameters, as names each followed by its value.
   */
  public static TestServer start(
    Class     testClass,
    String... initParameters) throws Exception
  {
    TestServer server = new TestServer(testClass, initParameters);
    server.before();
    return server;
  }

  /**
   * Starts Jetty serving the web application as it is set up; with jsp
   * true, Jasper compiles its JSP pages.
   */
  public static TestServer start(
    WebAppContext webApp,
    boolean       jsp) throws Exception
  {
    // With no test class only _start runs; before(), which needs the class, is not called on this
    // path.
    TestServer server = new TestServer(null);
    server._start(webApp, jsp);
    return server;
  }

  /**
   * Starts the server, before the tests of the class.
   */
  @Override
  protected void before() throws Exception
  {
    File base = new File("target/test-webapps/" + _testClass.getName());
    // Cleared first because Files.copy in _copy fails on a file that already exists, and so that
    // no files from an earlier run linger.
    _delete(base);
    _copy(new File(_testClass.getResource("webapp").toURI()), base);

    WebAppContext webApp = new WebAppContext();
    webApp.setContextPath("/test");
    webApp.setResourceBase(base.getPath());
    // Classes are looked up in the test's class path first, so the web application shares the
    // test's classes.
    webApp.setParentLoaderPriority(true);
    if (!new File(base, "WEB-INF/web.xml").exists())
    {
      ServletHolder holder = new ServletHolder("uix", UIXServlet.class);
      // Pairs of name and value; a trailing name with no value is skipped, because i + 1 must stay
      // in range.
      for (int i = 0; i + 1 < _initParameters.length; i += 2)
        holder.setInitParameter(_initParameters[i], _initParameters[i + 1]);
      // A positive init order loads the servlet when the context starts rather than on the first
      // request.
      holder.setInitOrder(1);
      webApp.addServlet(holder, "*.uix");
    }

    _start(webApp, false);
  }

  /**
   * Stops the server, after the tests of the class.
   */
  @Override
  protected void after()
  {
    try
    {
      stop();
    }
    catch (Exception e)
    {
      // ExternalResource.after cannot throw checked exceptions, so the failure is wrapped.
      throw new IllegalStateException(e);
    }
  }

  /**
   * Stops Jetty.
   */
  public void stop() throws Exception
  {
    _server.stop();
  }

  /**
   * Sends a GET request for the path (such as "/test/page.uix?a=b").
   */
  public Response get(String path) throws IOException
  {
    return request("GET", path, null, null, null);
  }

  /**
   * Sends a GET request for the path, asserts that it is served (status
   * 200) and returns the body.
   */
  public String getPage(String path) throws IOException
  {
    return getPage(path, null);
  }

  /**
   * Sends a GET request for the path with the Accept-Language header unless
   * the language is null, asserts that it is served (status 200) and
   * returns the body.
   */
  public String getPage(
    String path,
    String language) throws IOException
  {
    return _assertServed(path, request("GET", path, null, null, language));
  }

  /**
   * Posts the form fields, URL-encoded (such as "event=go&amp;a=b"), to the
   * path, asserts that the page is served (status 200) and returns the body.
   */
  public String postForm(
    String path,
    String fields) throws IOException
  {
    return _assertServed(path,
                         request("POST", path,
                                 "application/x-www-form-urlencoded",
                                 fields.getBytes("UTF-8"), null));
  }

  /**
   * Posts a multipart form to the path, as a browser sends a form with a
   * file: the fields, as names each followed by its value, then the file
   * of the given field name, file name, content type and content.
   */
  public Response postFile(
    String    path,
    String    fileField,
    String    fileName,
    String    fileType,
    byte[]    content,
    String... fields) throws IOException
  {
    String boundary = "----uixTestBoundary";
    ByteArrayOutputStream body = new ByteArrayOutputStream();
    // Each field is sent as its own part, then the file part follows, then the closing boundary
    // with two trailing dashes.
    for (int i = 0; i + 1 < fields.length; i += 2)
      body.write(("--" + boundary + "\r\n" +
                  "Content-Disposition: form-data; name=\"" + fields[i] + "\"\r\n\r\n" +
                  fields[i + 1] + "\r\n").getBytes("ISO-8859-1"));
    body.write(("--" + boundary + "\r\n" +
                "Content-Disposition: form-data; name=\"" + fileField +
                "\"; filename=\"" + fileName + "\"\r\n" +
                "Content-Type: " + fileType + "\r\n\r\n").getBytes("ISO-8859-1"));
    // The content is written as raw bytes, unchanged.
    body.write(content);
    body.write(("\r\n--" + boundary + "--\r\n").getBytes("ISO-8859-1"));
    return request("POST", path, "multipart/form-data; boundary=" + boundary,
                   body.toByteArray(), null);
  }

  /**
   * Sends a request for the path as a desktop browser does, with a body of
   * the content type unless the body is null, and with the Accept-Language
   * header unless it is null; redirects are not followed.
   */
  public Response request(
    String method,
    String path,
    String contentType,
    byte[] body,
    String language) throws IOException
  {
    HttpURLConnection connection =
      (HttpURLConnection)new URL(_base + path).openConnection();
    // A redirect comes back as the response itself, so tests can read its status and location.
    connection.setInstanceFollowRedirects(false);
    connection.setRequestMethod(method);
    // A fixed desktop-browser user agent, so the server renders as it would for a desktop browser.
    connection.setRequestProperty("User-Agent", _USER_AGENT);
    if (language != null)
      connection.setRequestProperty("Accept-Language", language);
    if (body != null)
    {
      connection.setDoOutput(true);
      connection.setRequestProperty("Content-Type", contentType);
      // The body is written before getResponseCode, which is the call that completes the request.
      OutputStream out = connection.getOutputStream();
      out.write(body);
      out.close();
    }

    Response response = new Response();
    response.status = connection.getResponseCode();
    response.contentType = connection.getContentType();
    response.location = connection.getHeaderField("Location");

    // getInputStream throws on an error status, so statuses of 400 and up are read from the error
    // stream, which may be null and then gives an empty body.
    InputStream in = (response.status < 400) ? connection.getInputStream()
                                             : connection.getErrorStream();
    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    if (in != null)
    {
      byte[] buffer = new byte[4096];
      int count;
      while ((count = in.read(buffer)) >= 0)
        bytes.write(buffer, 0, count);
      in.close();
    }

    // Always decoded as UTF-8, whatever charset the Content-Type names.
    response.body = new String(bytes.toByteArray(), "UTF-8");
    return response;
  }

  /**
   * Resolves a URL written in a page against the page's path, giving a
   * path on this server; "&amp;amp;" in the URL stands for "&amp;".
   */
  public String resolve(String pagePath, String url) throws IOException
  {
    // Pages write & inside attributes as &amp;, so "ordmedia?key=13&amp;x=1" becomes
    // "ordmedia?key=13&x=1".
    url = url.replace("&amp;", "&");
    // A URL that is only a query keeps the page's path
    if (url.startsWith("?"))
    {
      int query = pagePath.indexOf('?');
      // For example, page "/test/items.uix?a=b" with url "?c=d" gives "/test/items.uix?c=d".
      return ((query < 0) ? pagePath : pagePath.substring(0, query)) + url;
    }

    // Other URLs resolve against the page's full URL, and then _base is cut off; "ordmedia?key=13"
    // against "/test/items.uix" gives "/test/ordmedia?key=13".
    String resolved = new URL(new URL(_base + pagePath), url).toString();
    return resolved.substring(_base.length());
  }

  /**
   * The status, headers and body of a response.
   */
  public static final class Response
  {
    /** The status code. */
    public int    status;
    /** The Content-Type header. */
    public String contentType;
    /** The Location header. */
    public String location;
    /** The body, read as UTF-8. */
    public String body;
  }

  // Asserts that the response has the status 200, returning its body
  private static String _assertServed(
    String   path,
    Response response)
  {
    Assert.assertEquals(path + ": " + response.body, 200, response.status);
    return response.body;
  }

  // Starts Jetty on a free port of 127.0.0.1 with the web application
  private void _start(
    WebAppContext webApp,
    boolean       jsp) throws Exception
  {
    // Port 0 lets the system pick a free port, which is read back after start.
    Server server = new Server(new InetSocketAddress("127.0.0.1", 0));
    // Jasper starts as a container initializer, which the annotation
    // configuration finds
    if (jsp)
      Configuration.ClassList.setServerDefault(server).addBefore(
        "org.eclipse.jetty.webapp.JettyWebXmlConfiguration",
        "org.eclipse.jetty.annotations.AnnotationConfiguration");
    server.setHandler(webApp);
    server.start();
    // Assigned only after a successful start, so a failed start leaves no server recorded.
    _server = server;
    _base = "http://127.0.0.1:" +
            ((ServerConnector)server.getConnectors()[0]).getLocalPort();
  }

  // Copies the file, or the directory with all it holds
  private static void _copy(File from, File to) throws IOException
  {
    if (from.isDirectory())
    {
      // mkdirs also creates any missing parents of the target.
      to.mkdirs();
      String[] names = from.list();
      for (int i = 0; i < names.length; i++)
        _copy(new File(from, names[i]), new File(to, names[i]));
    }
    else
    {
      Files.copy(from.toPath(), to.toPath());
    }
  }

  // Deletes the file, or the directory with all it holds, if it exists
  private static void _delete(File file)
  {
    // listFiles is null for a plain file or a missing path, which ends the recursion. delete then
    // removes the file or the now empty directory, and does nothing for a missing one.
    File[] files = file.listFiles();
    if (files != null)
    {
      for (int i = 0; i < files.length; i++)
        _delete(files[i]);
    }
    file.delete();
  }

  private static final String _USER_AGENT =
    "Mozilla/5.0 (X11; Linux x86_64; rv:115.0) Gecko/20100101 Firefox/115.0";

  private final Class    _testClass;
  private final String[] _initParameters;
  private Server _server;
  private String _base;
}
