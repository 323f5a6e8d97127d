/*
 * Formats parse messages with their document position and sends them to the context's ErrorLog.
 * log fills in a missing message from the cause, then adds the position through getErrorMessage.
 */
package oracle.cabo.share.xml;

import oracle.cabo.share.error.ErrorLog;

import org.xml.sax.Locator;

/**
   Helpers that report parse problems to a ParseContext's ErrorLog,
   marked with the place in the document where they were found.
*/
public final class ParseErrorUtils
{
  /**
     Logs a message and its cause at the given level (0 an error, 1 a
     warning, 2 and above information), prefixed with the current
     document position; without a message, the cause's message is used.
  */
  public static void log(ParseContext context,
                         String       message,
                         Throwable    cause,
                         int          level)
  {
    ErrorLog log = context.getErrorLog();
    // A context without an ErrorLog drops the report without a trace.
    if (log == null)
      return;

    if ((message == null) && (cause != null))
    {
      // getMessage is tried first and toString is the fallback. With neither a message nor a
      // cause, the message stays null.
      message = cause.getMessage();
      if (message == null)
        message = cause.toString();
    }

    log.log(getErrorMessage(context, message), cause, level);
  }

  /**
     Returns the message prefixed with the current document, line and
     column, for example "page.uix, line 12, column 5: message".
  */
  public static String getErrorMessage(ParseContext context,
                                       String       message)
  {
    Locator locator = context.getLocator();
    // Without a locator the message is returned as it is, with no prefix.
    if (locator == null)
      return message;

    StringBuffer buffer = new StringBuffer();
    String systemId = locator.getSystemId();
    if (systemId != null)
    {
      buffer.append(systemId);
      buffer.append(", ");
    }

    buffer.append("line ");
    buffer.append(locator.getLineNumber());
    buffer.append(", column ");
    buffer.append(locator.getColumnNumber());
    buffer.append(": ");
    buffer.append(message);

    return buffer.toString();
  }

  private ParseErrorUtils()
  {
  }
}
