package oracle.cabo.ui.xml.parse;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.MutableBoundValue;

/**
 * Walker class that walks a MutableBoundValue.
 */
class MutableBoundValueWalker implements Walker
{
  /**
   * Creates a Walker that can set the value of MutableBoundValue
   * during a walk.  The caller will need to supply a "local key" that
   * will be used in the RenderingContext during the prewalk/postwalk
   * operation.
   * @param mutableBoundValue The MutableBoundValue to walk
   * @param key The local key to use
   * @param value The value that will be set during the walk.  This
   *   may not be null.
   */
  public MutableBoundValueWalker(
    MutableBoundValue mutableBoundValue,
    Object key,
    Object value)
  {
    // All three arguments are required; a null value cannot be set during the walk.
    if ((mutableBoundValue == null) || (key == null) || (value == null))
      throw new NullPointerException();

    _mutable = mutableBoundValue;
    _localKey = key;
    _value = value;
  }

  /**
   * Saves the current value under the local key, then installs the walk value; postwalk restores
   * the saved value.
   */
  public void prewalk(RenderingContext arc)
  {
    if (arc == null)
      return;

    Object current = _mutable.getValue(arc);

    // If the default has been returned, we haven't overridden
    // anything, so don't store anything in the local key.
    if (current != _DEFAULT_PROPERTY_VALUE)
      arc.setLocalProperty(_localKey, current);

    _mutable.setValue(arc, _value);
  }

  public void postwalk(RenderingContext arc)
  {
    if (arc == null)
      return;

    // Falls back to the private sentinel if prewalk stored nothing under the key.
    Object current = arc.getLocalProperty(
        0,
        _localKey,
        _DEFAULT_PROPERTY_VALUE);

    // Clears the key before restoring, so the saved value does not stay in the context after the
    // walk.
    arc.setLocalProperty(_localKey, null);

    _mutable.setValue(arc, current);
  }

  private MutableBoundValue _mutable;
  private Object            _localKey;
  private Object            _value;

  /**
   * Private sentinel compared by identity; no other code can hold this object.
   */
  private static final Object _DEFAULT_PROPERTY_VALUE = new Object();
}
