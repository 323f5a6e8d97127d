package oracle.cabo.data.jbo.servlet.event;

import oracle.cabo.servlet.BajaContext;

/**
 * Keeps, inside the context, a stack of earlier values for each property, stored as nested
 * two-element arrays {value, rest}, so nested handlers can override a property and later restore
 * it.
 */
class BajaContextUtils
{
  /**
   * Pushes a new value for a property, saving the previous value off into
   * another property whose name is a LocalKey instance wrapping the given
   * property name.
   */
  public static void pushProperty(
    BajaContext ctx,
    String      namespace,
    Object      property,
    Object      newValue
    )
  {
    // The default stack slot is a LocalKey around the property; it equals any other LocalKey of
    // the same property but never the property itself, so a push and a pop with the same property
    // share one slot.
    pushProperty(ctx, namespace, property, new LocalKey(property), newValue);
  }

  /**
   * Pushes a new value for a property, saving the previous value off into
   * the given stack property.
   */
  public static void pushProperty(
    BajaContext ctx,
    String      namespace,
    Object      property,
    Object      stackProperty,
    Object      newValue
    )
  {
    Object oldValue = ctx.getProperty(namespace, property);

    // only bother pushing the old value onto the stack if
    // one existed.
    if (oldValue != _DEFAULT_PROPERTY_VALUE)
    {
      Object stack = ctx.getProperty(namespace, stackProperty);
      // Example: over an unset property, pushing A gives stack {null, null}, then pushing B gives
      // {A, {null, null}}; one pop restores A, a second restores null and empties the stack.
      ctx.setProperty(namespace, stackProperty, new Object[]{oldValue, stack});
    }

    ctx.setProperty(namespace, property, newValue);
  }

  /**
   * Pops the prior value of the given property, restoring it, and removing
   * the saved value off the stack.
   */
  public static void popProperty(
    BajaContext ctx,
    String      namespace,
    Object      property
    )
  {
    popProperty(ctx, namespace, property, new LocalKey(property));
  }

  /**
   * Pops the prior value of the given property (and the old value from the
   * given stack property), restoring it.
   */
  public static void popProperty(
    BajaContext ctx,
    String      namespace,
    Object      property,
    Object      stackProperty
    )
  {
    Object[] stackEntry = (Object[]) ctx.getProperty(namespace, stackProperty);
    Object oldValue = null;

    // With an empty stack the property is set to null and the stack slot stays null.
    if (stackEntry != null)
    {
      oldValue = stackEntry[0];
      stackEntry = (Object[]) stackEntry[1];
    }

    // if there was no old value, well, then this is a rather pointless
    // call to make and it'll just lose the value..
    ctx.setProperty(namespace, stackProperty, stackEntry);
    ctx.setProperty(namespace, property, oldValue);
  }

  /**
   * An unusual sentinel value.  You might expect that null should be
   * used as a sentinel, but this cannot be discriminated from the
   * case where there was "no" value from the case where the value is
   * actually null (which is meaningful).
   */
  private static final Object _DEFAULT_PROPERTY_VALUE      = new Object();

  /**
   * Wrapper that calls hashCode() and equals() on an object.
   * Needed for holding onto values in property slots other than the
   * original slot.
   */
  private static class LocalKey
  {
    public LocalKey(Object o)
    {
      _key = o;
    }

    public int hashCode()
    {
      // A LocalKey around null falls back to identity, so it equals only itself and two such keys
      // never share a slot.
      return (_key != null) ? _key.hashCode() : super.hashCode();
    }

    public boolean equals(Object obj)
    {
      if (obj instanceof LocalKey)
      {
        LocalKey k = (LocalKey) obj;
        return (_key != null) ? _key.equals(k._key) : super.equals(obj);
      }

      return super.equals(obj);
    }

    private Object _key;
  }


}
