/*
 * A FormEncoder that changes nothing: starting and ending a form do nothing, each value is
 * returned as given, and everyone shares one instance.
 */
package oracle.cabo.share.url;

public class NullFormEncoder extends FormEncoder
{
  public void startForm(Object object)
  {
  }

  public void endForm()
  {
  }

  public Object encodeFormValue(Object parent, Object value)
  {
    return value;
  }

  public Object encodeClientParameter(Object parent,
                                      Object key,
                                      Object value)
  {
    return value;
  }

  public static final NullFormEncoder sharedInstance()
  {
    return _INSTANCE;
  }

  /**
   * Private, so sharedInstance is the only way to get one.
   */
  private NullFormEncoder()
  {
  }

  private static final NullFormEncoder _INSTANCE = new NullFormEncoder();
}
