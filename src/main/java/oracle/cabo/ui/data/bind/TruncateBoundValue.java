package oracle.cabo.ui.data.bind;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.BoundValue;

/**
 * Truncates a String at a particular length in characters.
 */
public class TruncateBoundValue implements BoundValue
{
  /**
   * Truncates a String to a particular size, including the Ellipsis.  A
   * truncated String is at most truncateAt characters long, with the
   * trailing "..." counted in.
   * @param context rendering context for evaluating the the arguments
   * passed into the constructors wrapped values.
   * @param src the string to truncate.
   * @param truncateAt the number of most characters to display.
   */
  static public Object truncateString(
    RenderingContext context,
    Object           src,
    int              truncateAt
    )
  {
    if (src == null)
      return null;

    // The length is raised to at least 13, so at least 10 characters show before the ellipsis.
    // This also keeps the substring end from going negative.
    if (truncateAt < _TRUNCATE_AT_MINIMUM)
      truncateAt = _TRUNCATE_AT_MINIMUM;

    String text = src.toString();

    // For example, with truncateAt 13, a 20-character text becomes its first 10 characters plus
    // "...", 13 in all.
    if (text.length() > truncateAt)
    {
      StringBuffer buffer = new StringBuffer();
      buffer.append(text.substring(0, truncateAt - _ELLIPSIS_LENGTH));
      buffer.append(_ELLIPSIS);
      return buffer.toString();
    }

    // When no cut is needed, the original object is returned, not its string form.
    return src;
  }

  /**
   * Constructs a TruncateBoundValue.
   */
  public TruncateBoundValue()
  {
    // With no text, the limit is raised to the 13-character minimum.
    this(null, 0);
  }

  /**
   * Constructs a TruncateBoundValue that truncates the String passed
   * in to the specified number of characters.
   * @param text the String to truncate
   * @param truncateAt the number of most characters to display. 
   */
  public TruncateBoundValue(
    BoundValue text,
    int        truncateAt
    )
  {
    // Setters are used so the minimum length is enforced here too.
    this.setTextBinding(text);
    this.setTruncateAt(truncateAt);
  }
  
  /** 
   * Returns the string to be truncated.
   */
  public String getText()
  {
    return _text;
  }

  /**
   * Sets the string to be truncated.
   */
  public void setText(String text)
  {
    _text = text;
  }
  
  /**
   * Sets the binding for the string to be truncated.
   */
  public void setTextBinding(BoundValue textBinding)
  {
    _textBinding = textBinding;
  }

  /**
   * Returns the number of most characters to display.
   */
  public int getTruncateAt()
  {
    return _truncateAt;
  }

  /**
   * Sets the number of most characters to display.
   */
  public void setTruncateAt(int length)
  {
    // Values below the minimum, including zero and negatives, are raised to 13.
    if (length < _TRUNCATE_AT_MINIMUM)
      length = _TRUNCATE_AT_MINIMUM;
      
    _truncateAt = length;
  }

  /**
   * Returns the truncated text for this BoundValue.
   */
  public Object getValue(RenderingContext context)
  {
    // The limit is already clamped. truncateString clamps again for direct static callers.
    return truncateString(context, _getText(context), getTruncateAt());
  }

  /** 
   * @return  If _textBinding is non-null, return _textBinding.getValue(context),
   *          otherwise return _text.
   */
  private Object _getText(
      RenderingContext context
      )
  {
    // A set binding wins over the literal text, even when the binding returns null.
    if (_textBinding != null)
    {
      Object value = _textBinding.getValue(context);
      if (value == null)
        return null;
      else 
        return value;
    }
    else
      return _text;
  }

  private int         _truncateAt;
  private BoundValue  _textBinding;
  private String      _text;

  private static final String _ELLIPSIS = "...";
  private static final int    _ELLIPSIS_LENGTH = _ELLIPSIS.length();
  /**
   * The minimum is 3 + 10 = 13.
   */
  private static final int    _TRUNCATE_AT_MINIMUM = _ELLIPSIS_LENGTH + 10;
}
