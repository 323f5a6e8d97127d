package oracle.cabo.image.util;

/**
 *  Represents an individual tab within a tab bar.
 */
public class Tab
{
  /**
   *  Special value designating that a custom access key will not be
   *  associated with this Tab.
   */
  public static final char  ACCESS_KEY_UNDEFINED = '\uFFFF';

  /**
   * Constructor
   *
   * @param text The text displayed on the tab
   */
  public Tab(
    String        text,
    boolean       disabled
    )
  {
    // Tabs created without a key get ACCESS_KEY_UNDEFINED, which MapUtils treats as having no
    // accessKey attribute.
    this(text, disabled, ACCESS_KEY_UNDEFINED);
  }

  /**
   * Constructor
   *
   * @param text The text displayed on the tab
   */
  public Tab(
    String        text,
    boolean       disabled,
    char          accessKey
    )
  {
    _text           = text;
    _disabled       = disabled;
    _accessKey      = accessKey;
  }

  /**
   * Get access key for this tab
   *
   * @return The char for the access key
   */
  public final char getAccessKey()
  {
    return _accessKey;
  }


  /**
   * Get text displayed on the tab
   *
   * @return The text string
   */
  public final String getText()
  {
    return _text;
  }

  /**
   * Is this tab disabled?
   *
   * @return Whether this tab is disabled
   */
  public final boolean isDisabled()
  {
    return _disabled;
  }

  /**
   * Compares text (null-safe), the disabled flag and the access key. DestinationTab does not
   * override this, so its destination is ignored, and it can equal a plain Tab.
   */
  public boolean equals(Object obj)
  {
    // Check if the objects are identical
    if (this == obj)
    {
      return true;
    }

    // The other object is not a tab - they cannot be equal
    if (!(obj instanceof Tab))
    {
      return false;
    }

    Tab compareTo = (Tab) obj;

    // Compare the text field
    if (_text == null)
    {
      if (compareTo.getText() != null)
      {
        return false;
      }
    }
     else
    {
      if (!_text.equals(compareTo.getText()))
      {
        return false;
      }
    }

    // Compare the remaining fields
    if ( (_disabled == compareTo.isDisabled()) &&
         (_accessKey) == compareTo.getAccessKey() )
    {
      return true;
    }
    else
    {
      return false;
    }
  }

  /**
   * Uses only fields that equals compares, so equal tabs always hash alike. With null text, the
   * access key is left out.
   */
  public int hashCode()
  {
    int hashCode = 0;

    if (_text == null)
    {
      hashCode = 0;
    }
    else
    {
      hashCode = _text.hashCode() ^ _accessKey;
    }

    if (_disabled)
    {
      // The disabled flag sets a bit above the 16 bits a char can affect, so it never cancels out
      // the access key.
      hashCode = hashCode ^ _DISABLED_HASH_CODE;
    }

    return hashCode;
  }

  private  String  _text;

  private  boolean _disabled;

  private  char    _accessKey;

  private static final int _DISABLED_HASH_CODE = 0x1000000;
}
