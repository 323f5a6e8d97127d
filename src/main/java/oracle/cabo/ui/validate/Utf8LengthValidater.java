/*
 * Limits a value's UTF-8 encoded size by giving ByteLengthValidater the UTF-8 charset, and names
 * the Utf8LengthFormat client script.
 */
package oracle.cabo.ui.validate;

import java.nio.charset.Charset;

import oracle.cabo.ui.RenderingContext;

/**
 * Accepts the values whose text takes at most a number of bytes in UTF-8.
 */
public class Utf8LengthValidater extends ByteLengthValidater
{
  /**
   * Creates a validater for the largest number of UTF-8 bytes.
   */
  public Utf8LengthValidater(int maxBytes)
  {
    super(maxBytes, Charset.forName("UTF-8"));
  }

  protected String getHTMLValidation(RenderingContext context)
  {
    // The byte limit becomes the script's parameter, e.g. "200" for a limit of 200.
    return createValidation("Utf8LengthFormat", String.valueOf(getMaxBytes()));
  }

  protected String getHTMLLibReference()
  {
    return "Utf8LengthFormat()";
  }
}
