package oracle.cabo.share.url;

/**
 * Encodes the values and parameter names that a rendered form sends back,
 * and learns which parameters a form holds as its fields are rendered.
 */
public abstract class FormEncoder
{
  /**
   * Called when rendering of a form starts.
   * @param object the form, usually its name
   */
  public abstract void startForm(Object object);

  /**
   * Called when rendering of the current form ends.
   */
  public abstract void endForm();

  /**
   * Returns the value to write into a field of a form in place of the given
   * value.
   * @param parent the form
   * @param value the value to encode
   */
  public abstract Object encodeFormValue(Object parent, Object value);

  /**
   * Returns the value to send, in place of the given one, for a parameter
   * that client script sets on a form before submitting it.
   * @param parent the form
   * @param key the name of the parameter
   * @param value the value to encode
   */
  public abstract Object encodeClientParameter(Object parent,
                                               Object key,
                                               Object value);

  /**
   * Notes that the current form holds a field that submits the named
   * parameter.  This encoder keeps no record of fields, so it does nothing;
   * an encoder that needs to know the fields of a form overrides it.
   * @param name the name of the parameter
   */
  public void registerFormParameter(Object name)
  {
  }
}
