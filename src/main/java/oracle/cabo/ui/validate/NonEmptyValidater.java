/*
 * Rejects a missing or blank submitted value through one shared instance, and gives the
 * client-side check the NonEmptyFormat script name with no parameter.
 */
package oracle.cabo.ui.validate;

import java.text.ParseException;

import oracle.cabo.ui.RenderingContext;

/**
 * Accepts any value but an empty one, for required fields.
 */
public class NonEmptyValidater extends BaseClientValidater
{
  /**
   * Returns the shared instance.
   */
  public static NonEmptyValidater getNonEmptyValidater()
  {
    return _sInstance;
  }

  /**
   * Returns an error for a null or blank value, otherwise null.
   */
  public ParseException[] validate(RenderingContext context, String value)
  {
    // Trimming first makes whitespace-only input such as "   " count as empty; the error offset is
    // always 0 because no single position in the text is at fault.
    if ((value == null) || (value.trim().length() == 0))
      return new ParseException[] { new ParseException("A value is required",
                                                       0) };

    return null;
  }

  protected String getHTMLValidation(RenderingContext context)
  {
    return createValidation("NonEmptyFormat", "");
  }

  protected String getHTMLLibReference()
  {
    return "NonEmptyFormat()";
  }

  private NonEmptyValidater()
  {
  }

  private static final NonEmptyValidater _sInstance = new NonEmptyValidater();
}
