/*
 * Builds a URL that carries parameter values computed at render time, encoding each key and value
 * before EncoderUtils joins them to the base URL.
 */
package oracle.cabo.ui.action;

import oracle.cabo.share.url.EncoderUtils;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.collection.Parameter;

/**
 * Helpers for client actions.
 */
public class ActionUtils
{
  /**
   * Returns the URL with the parameters appended, their keys and values
   * percent-encoded; parameters with a null value are left out.
   */
  public static String appendURLParameters(
    RenderingContext context,
    String           url,
    Parameter[]      parameters)
  {
    // A null array counts as empty, giving a zero-length array, so the URL goes to
    // appendURLArguments with no arguments.
    int count = (parameters == null) ? 0 : parameters.length;
    // Keys sit at even indexes with each value right after; two parameters give four slots.
    String[] keysAndValues = new String[2 * count];
    for (int i = 0; i < count; i++)
    {
      Object value = parameters[i].getValue(context);
      keysAndValues[2 * i] =
        EncoderUtils.encodeUIXQueryParameter(parameters[i].getKey());
      // A null value stays null in its slot instead of being encoded as text.
      keysAndValues[2 * i + 1] = (value == null)
        ? null : EncoderUtils.encodeUIXQueryParameter(value.toString());
    }

    StringBuffer buffer = new StringBuffer();
    EncoderUtils.appendURLArguments(buffer, url, keysAndValues);
    return buffer.toString();
  }

  /**
   * The private constructor blocks instances; the one method is static.
   */
  private ActionUtils()
  {
  }
}
