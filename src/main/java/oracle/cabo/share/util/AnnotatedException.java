package oracle.cabo.share.util;

import java.io.PrintStream;

import oracle.bali.share.util.WrappingThrowable;

/* ====================================================================
 * Class for holding application exceptions that are associated with
 * some application-specific bit of annotation data (such as a resource bundle key)
 * ====================================================================
 */

public class AnnotatedException extends RuntimeException
  implements WrappingThrowable
{
  public AnnotatedException(
    Throwable t,
    Object annotation)
  {
    // The exception message is taken from the wrapped throwable's localized message.
    super(t.getLocalizedMessage());

    if (t == null)
      throw new IllegalArgumentException(/*i18n-ignore*/);

    _annotation = annotation;
    _t = t;
  }

  public void
  printStackTrace(PrintStream s)
  {
    // Prints the wrapped throwable's stack trace, not this exception's own.
    _t.printStackTrace(s);
  }

  /**
   * Returns the root cause of the exception wrapped by this class instance.
   */
  public Throwable
    getRootCause()
  {
    // Returns null if the wrapped throwable exposes no root cause.
    return DebugUtils.getRootCause(_t);
  }

  public Throwable
    getAnnotatedThrowable()
  {
    return _t;
  }

  public Object getAnnotation()
  {
    return _annotation;
  }

  public String toString()
  {
    Object annotation = getAnnotation();

    if (annotation == null)
      return _t.toString();
    
    // For example, "java.io.IOException: disk full[key]".
    return _t.toString() + "[" + annotation + "]";
  }

  private final Object _annotation;
  private final Throwable _t;
}
