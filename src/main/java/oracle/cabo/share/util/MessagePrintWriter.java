package oracle.cabo.share.util;

import java.io.PrintWriter;
import java.io.Writer;

/**
 * Writes stack traces, omitting the throwable header whenever a custom message was supplied.
 */
class MessagePrintWriter extends PrintWriter
{
  MessagePrintWriter(String msg, Writer sw, boolean autoFlush)
  {
    super(sw, autoFlush);
    this.customErrorMessage = msg;
  }

  // When a custom message was already printed, the throwable's own
  // header line is skipped.
  public void println(Object obj)
  {
    if (customErrorMessage == null || !(obj instanceof Throwable))
      super.println(obj);
  }

  public void write(String s)
  {
    // Null strings are dropped instead of being passed to the superclass.
    if (s != null)
    {
      super.write(s);
    }
  }

  private final String customErrorMessage;
}
