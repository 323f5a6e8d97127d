package oracle.cabo.ui.data.bind;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.BoundValue;
import oracle.cabo.ui.validate.Formatter;

/**
 * BoundValue implementation that wraps another BoundValue and uses
 * a Formatter to convert the wrapped value into another value.
 */
public class FormattingBoundValue implements BoundValue
{
  /**
   * Creates a new FormattingBoundValue that wraps another BoundValue and
   * makes it available as a formatted value to the layout system. The
   * passed in <code>formatter</code> is used to convert the value in
   * the binding into a formatted value. A useful scenario is
   * using a DateFormatter on a <code>value</code> of another BoundValue
   * that extracts data from a java Date object:
   * <pre>
   *   BoundValue dateBV = ...; // BoundValue that extracts data from Date
   *
   *   BoundValue result = new FormattingBoundValue(dateBV, DateFormatter.FULL);
   *
   *   // Commands that are invoked before
   *   // this BoundValue is invoked set the Date property
   *   // on UIComponent and the rendering context:
   *   context.setProperty(UIConstants.BIND_NAMESPACE,
   *                UIConstants.DATA_ATTR, aDate);
   *   uiComp.setAttributeValue(AttributeKey.getAttributeKey("dateValue"), aDate);
   *
   *   // Using the BoundValue:
   *   String formattedDateValue = (String)result.getValue(context);
   *   uiComp.setAttributeValue("text", result);
   * </pre>
   *
   * @see oracle.cabo.ui.UIConstants#BIND_NAMESPACE
   * @see oracle.cabo.ui.UIConstants#DATA_ATTR
   */
  public FormattingBoundValue(
    BoundValue value,
    BoundValue formatter)
  {
    // The wrapped value is required.
    if (value == null)
      throw new IllegalArgumentException();

    // A null Formatter passed to the convenience constructor becomes FixedBoundValue(null) and
    // passes this check; getValue then returns null.
    if (formatter == null)
      throw new IllegalArgumentException();

    _wrapped = value;
    _formatter = formatter;
  }

  /**
   * Convenience constructor for when a BoundValue is not needed
   * to point to the Formatter that will turn the wrapped value
   * into another format.
   * @see #FormattingBoundValue(BoundValue,BoundValue)
   */
  public FormattingBoundValue(
    BoundValue value,
    Formatter  formatter)
  {
    this(value, new FixedBoundValue(formatter));
  }

  public Object getValue(RenderingContext env)
  {
    // The formatter is resolved on every call, so it can differ per context. It must be a
    // Formatter or null, or a ClassCastException follows.
    Formatter formatter = (Formatter)_formatter.getValue(env);

    // With no formatter the wrapped value is never evaluated.
    if (formatter == null)
      return null;
    else
      return formatter.formatObject(_wrapped.getValue(env), env.getLocaleContext());
  }


  private BoundValue _formatter;
  private BoundValue _wrapped;
}
