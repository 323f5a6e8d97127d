package oracle.cabo.ui.data.bind;

import oracle.bali.share.nls.StringUtils;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.BoundValue;

/**
 * BoundValue implementation that takes a BoundValue
 * that returns a String that may contain mnemonic information
 * indicated by &, and returns either the Character representing
 * the access key, or the label stripped of mnemonic information.
 */
public class AccessKeyBoundValue implements BoundValue
{

  /**
   * Creates a new AccessKeyBoundValue that will use the specified
   * BoundValue to retrieve the label.
   * @param textWithAccessKey the textual label with the mnemonic
   *   accessKey specified by an ampersand (&)
   * @param returnAccessKey set to true if this bound value will
   *   return the actual accessKey (as a Character), or to false
   *   if it will return the String stripped of accessKey specifications.
   */
  public AccessKeyBoundValue(
    BoundValue textWithAccessKey,
    boolean    returnAccessKey)
  {
    // The wrapped value is required here, so getValue can call it without a null check.
    if (textWithAccessKey == null)
      throw new IllegalArgumentException();

    _textWithAccessKey = textWithAccessKey;
    _returnAccessKey = returnAccessKey;
  }

  public Object getValue(RenderingContext env)
  {
    Object value = _textWithAccessKey.getValue(env);
    if (value == null)
      return null;

    // Any non-null result is accepted and turned into text with toString, not only Strings.
    String labelWithMnemonic = value.toString();

    if (_returnAccessKey)
    {
      // The key is the character just after the returned index; -1 means the label has no access
      // key, and then null is returned.
      int index = StringUtils.getMnemonicIndex(labelWithMnemonic);
      // make sure we actually have an access key char (prefixed by '&')
      if (index == -1)
        return null;
      //turn the access key character into a Character object
      return new Character(labelWithMnemonic.charAt(index+1));
    }
    else
    {
      // A null wrapped value gives null in both modes, because of the early return above.
      return StringUtils.stripMnemonic(labelWithMnemonic);
    }
  }

  private boolean    _returnAccessKey;
  private BoundValue _textWithAccessKey;
}
