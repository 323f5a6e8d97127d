/*
 * Turns throwables into readable text for logs and HTTP error pages. It finds wrapped causes,
 * builds a one-line description that prefers a locale-aware message and appends any
 * AnnotatedException annotation, and renders the stack trace as plain or HTML-escaped text.
 * toString feeds _getStackTraceAsString, which prints that description through MessagePrintWriter
 * in place of the throwable's own header. getStackTraceAsHTMLString splits the result into lines,
 * and sendHttpError sends it as the body of a 404 or 500 response. All members are static and the
 * class holds no state.
 */
package oracle.cabo.share.util;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Locale;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletResponse;

import oracle.bali.share.util.WrappingThrowable;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class DebugUtils
{

  /**
   * Creates a ServletException carrying the given message and root cause,
   * falling back to one carrying only a message if that constructor
   * cannot be used.
   */
  public static ServletException createServletException(String message, 
                                                        Throwable t)
  {
    // Reflection picks the ServletException constructor that takes a root cause; any failure to
    // find or call it lands in the catch and yields a message-only exception.
    try
    {
      Class[] paramTypes = {String.class,
                            Throwable.class};
      Constructor constructor =
        ServletException.class.getConstructor(paramTypes);
      Object[] cargs = {message, t};
      return (ServletException)constructor.newInstance(cargs);
    }
    catch (Exception e)
    {
      // Build the message from the throwable and the given text.
      if (message == null)
      {
        // With no message, the cause's own toString stands in; for example, an IOException "disk
        // full" gives "java.io.IOException: disk full".
        message = t.toString();
      }
      else if (!message.equals(t.getLocalizedMessage()))
      {
        // A message that differs from the cause's localized text is prefixed with the cause, for
        // example "java.io.IOException: disk full:save failed"; an equal message is kept alone so
        // the text is not repeated.
        message = t.toString()+":"+message;
      }
      return new ServletException(message);
    }
  }

  public static Throwable getRootCause(Throwable t)
  {
    // WrappingThrowable implementations report their own cause. Other throwables are asked
    // reflectively for a public no-argument getRootCause, and any failure there, including a
    // result that is not a Throwable, gives null.
    if (t instanceof WrappingThrowable)
    {
      return ((WrappingThrowable)t).getRootCause();
    }

    try
    {
      Method m = t.getClass().getMethod("getRootCause", null);
      return (Throwable)m.invoke(t, null);
    }
    catch (Exception getRootCauseException)
    {
    }

    return null;
  }
  
  /**
   * Follows the chain of wrapped exceptions and returns the innermost one.
   */
  public static Throwable unwrap(Throwable t)
  {
    // Each pass peels one layer from the four recognised wrapper types; a throwable of any other
    // type, or one whose cause is null, is returned as the innermost.
    while (true)
    {
      Throwable cause = null;
      if (t instanceof WrappingThrowable)
      {
        cause = ((WrappingThrowable)t).getRootCause();
      }
      else if (t instanceof ServletException)
      {
        cause = ((ServletException)t).getRootCause();
      }
      else if (t instanceof SAXException)
      {
        cause = ((SAXException)t).getException();
      }
      else if (t instanceof InvocationTargetException)
      {
        cause = ((InvocationTargetException)t).getTargetException();
      }
      
      if (cause == null)
        return t;
      t = cause;
    }
  }
  
  public static String getStackTraceAsString(Throwable t, Locale locale)
  {
    return _getStackTraceAsString(t, toString(t, locale));
  }

  public static String toString(Throwable t, Locale locale)
  {
    Object annotation = null;
    // An AnnotatedException is described by its wrapped throwable, with the annotation appended in
    // brackets at the end, for example "java.io.IOException: disk full [key]".
    if (t instanceof AnnotatedException)
    {
      AnnotatedException ae = (AnnotatedException)t;
      annotation = ae.getAnnotation();
      t = ae.getAnnotatedThrowable();
    }

    String errorMessage = null;
    if (locale == null)
      locale = Locale.getDefault();
    // A reflective getLocalizedMessage(Locale) result wins over the plain localized message; if
    // both are null, only the class name is returned.
    errorMessage = _getCustomErrorMessage(t, locale);
    if (errorMessage == null)
    {
      errorMessage = t.getLocalizedMessage();
    }
    String className = t.getClass().getName();
    String message = (errorMessage == null)?
                         className:
                         className+": "+errorMessage;
    if (annotation != null)
    {
      message += " ["+annotation+"]";
    }

    return message;
  }

  public static String getStackTraceAsString(Throwable t)
  {
    return getStackTraceAsString(t, Locale.getDefault());
  }

  public static String getStackTraceAsHTMLString(Throwable t, int maxLevels, Locale locale)
  {
    String stack = getStackTraceAsString(t, locale);
    StringBuffer html = new StringBuffer(stack.length());

    html.append("<blockquote>");
    html.append("<b>");

    int nextIndex = 0;
    int lastIndex = 0;
    int levels = 0;
    // Each pass emits one line of the trace, up to maxLevels, and only the first line stays bold
    // because the tag closes on the second pass. For "A\nB\nC" the passes append "A", then "\nB",
    // then "\nC", after which indexOf returns -1 and the loop ends.
    while (nextIndex >= 0 && levels++ < maxLevels)
    {
      html.append("<br>");
      if (levels == 2)
      {
        html.append("</b>");
      }

      nextIndex = stack.indexOf('\n', lastIndex+1);
      if (nextIndex > 0)
      {
        html.append(_escapeHTML(stack.substring(lastIndex, nextIndex)));
      }
      else
      {
        html.append(_escapeHTML(stack.substring(lastIndex)));
      }
      // Later segments start at the previous newline, so each carries its own leading line break;
      // searching from lastIndex+1 skips that newline.
      lastIndex = nextIndex;
    }

    html.append("</blockquote>");
    return html.toString();
  }

  public static String getStackTraceAsHTMLString(Throwable t, int maxLevels)
  {
    return getStackTraceAsHTMLString(t, maxLevels, Locale.getDefault());
  }

  public static void sendHttpError(HttpServletResponse response, Throwable t)
    throws IOException
  {
    int errorCode;
    if (t instanceof FileNotFoundException)
    {
      errorCode = HttpServletResponse.SC_NOT_FOUND;
    }
    else
    {
      errorCode = HttpServletResponse.SC_INTERNAL_SERVER_ERROR;
    }

    String header = null;
    // The trace is capped at 80 lines and is already HTML-escaped; any parse-position header built
    // below is placed in front of it.
    String ss = getStackTraceAsHTMLString(t, 80);
    if (t instanceof SAXParseException)
    {
      SAXParseException spe = (SAXParseException)t;
      String systemID = spe.getSystemId();
      if (systemID != null)
      {
        header = _escapeHTML(systemID)+": ";
      }

      int lineNumber = spe.getLineNumber();
      int columnNumber = spe.getColumnNumber();
      String hs = null;
      // Line and column appear only when both are non-negative, since SAXParseException reports an
      // unknown position as -1.
      if (lineNumber >= 0 && columnNumber >= 0)
      {
        hs = "Parsing error, line "+lineNumber+", column "+columnNumber+"\n";
      }
      else
      {
        hs = "Parsing error\n";
      }
      if (header == null)
      {
        header = hs;
      }
      else
      {
        header += hs;
      }
    }

    if (header != null)
    {
      ss = header+ss;
    }

    response.sendError(errorCode, ss);
  }

  private static String _escapeHTML(String text)
  {
    StringBuffer buffer = new StringBuffer(text.length());
    int length = text.length();
    // Replaces the five characters that are special in HTML text and attributes, so "a<b" becomes
    // "a&lt;b"; every other character passes through unchanged.
    for (int i = 0; i < length; i++)
    {
      char c = text.charAt(i);
      switch (c)
      {
        case '<':  buffer.append("&lt;");   break;
        case '>':  buffer.append("&gt;");   break;
        case '&':  buffer.append("&amp;");  break;
        case '"':  buffer.append("&quot;"); break;
        case '\'': buffer.append("&#39;");  break;
        default:   buffer.append(c);
      }
    }
    return buffer.toString();
  }

  private static String _getCustomErrorMessage(Throwable t, Locale locale)
  {
    Object m = null;
    Method localizeMethod = null;
    // A throwable without a public getLocalizedMessage(Locale), or whose call throws, falls
    // through to null, so callers use the no-argument message.
    try
    {
      Class[] paramTypes = {Locale.class};
      localizeMethod = t.getClass().getMethod("getLocalizedMessage",
                                              paramTypes);
      Object[] margs = {locale};
      m = localizeMethod.invoke(t, margs);
      if (m != null)
      {
        return m.toString();
      }
    }
    catch (Exception e)
    {
    }
    return null;
  }

  private static String _getStackTraceAsString(Throwable t, String msg)
  {
    if (t == null)
      return null;

    StringWriter sw = new StringWriter();
    // When msg is set, the custom writer drops a Throwable passed to println, so the description
    // printed just below replaces the header line that printStackTrace writes.
    PrintWriter pw = new MessagePrintWriter(msg, sw, true);
    if (msg != null)
      pw.println(msg);
    t.printStackTrace(pw);
    return new String(sw.getBuffer());
  }

  /**
   * This method helps users who write their own method mapper classes throw the right
   * exception.  If a matching method is
   * in the given class, but is not public, then the exception that is thrown will have
   * a more mesaningful message.
   *
   * @param cls a non-null class.
   * @param methodName a non-null string of the name of the method being searched for.
   * @param expectedParameterTypes a non-null Class array of the parameters expected for the
   * method.
   * @param nsme a NoSuchMethodException caught when the developer tried to get a method
   * from the class, which is the object that will be thrown if no method is found.
   */
  public static void throwNoSuchMethodException(Class cls,
                                                String methodName,
                                                Class[] expectedParameterTypes,
                                                NoSuchMethodException nsme)
    throws NoSuchMethodException
  {
    boolean foundMatchingMethodName = false;
    // getDeclaredMethods includes the non-public methods of cls but none that it inherits, which
    // is how a declared method that the public lookup missed is found.
    Method[] methods = cls.getDeclaredMethods();

    int mCount = methods.length;
    for (int i = 0 ; i < mCount ; i++)
    {
      if (methods[i].getName().equals(methodName))
      {
        foundMatchingMethodName = true;
        Class[] cpt = methods[i].getParameterTypes();
        if (cpt.length == expectedParameterTypes.length)
        {
          int j = 0;
          for (; j < cpt.length ; j++)
          {
            // Parameter types must match exactly, compared by identity, so a subtype or supertype
            // counts as a mismatch.
            if (cpt[j] != expectedParameterTypes[j])
            {
              break;
            }
          }
          if (j == cpt.length)
          {
            // Name and parameters all match, so the lookup that raised nsme could only have failed
            // because this method is not public.
            throw new NoSuchMethodException("Method "+methodName+" must be public.");
          }
        }
      }
    }

    if (foundMatchingMethodName)
    {
      throw new NoSuchMethodException("Method "+methodName+" does not have the correct signature.");
    }

    // No declared method has this name at all, so the caller's original exception is rethrown
    // unchanged.
    throw nsme;
  }

  /**
   * Private, so this class of static helpers is never instantiated.
   */
  private DebugUtils()
  {
  }
}
