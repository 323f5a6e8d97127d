/*
 * Backs the uix variable with bean-style getters that read the rendering context currently set on
 * the owning UIVariableResolver. Each call therefore reflects the context of the expression being
 * evaluated at that moment. Every value read passes through the resolver's adapt, so DataObjects
 * appear as Maps and lists as Lists. The object holds no state other than its resolver.
 */
package oracle.cabo.ui.expl;

import java.util.AbstractMap;
import java.util.Collections;
import java.util.Map;
import java.util.Set;

import oracle.cabo.ui.RenderingContext;

/**
 * The implicit object <code>uix</code> of expressions: its properties are
 * <code>data</code>, the DataObjects of the empty namespace by name, and
 * <code>current</code>, the current DataObject, both adapted to Maps and
 * Lists; and <code>renderingContext</code>.
 */
public class UIImplicitObject
{
  /**
   * Creates the implicit object of a resolver.
   */
  protected UIImplicitObject(UIVariableResolver resolver)
  {
    _resolver = resolver;
  }

  /**
   * Returns the context that expressions are evaluated in.
   */
  public RenderingContext getRenderingContext()
  {
    return _resolver.getRenderingContext();
  }

  /**
   * Returns the DataObjects of the empty namespace, by name.
   */
  public Map getData()
  {
    // Each call returns a new view whose get reads the context at lookup time, so a map obtained
    // earlier follows later context changes. entrySet is always empty, so size and iteration show
    // nothing even when get finds a DataObject.
    return new AbstractMap()
    {
      public Object get(Object name)
      {
        RenderingContext context = getRenderingContext();
        if ((context == null) || (name == null))
          return null;

        // Names are looked up only in the empty namespace, and a missing DataObject is adapted to
        // null.
        return adapt(context.getDataObject("", name.toString()));
      }

      public Set entrySet()
      {
        return Collections.EMPTY_SET;
      }
    };
  }

  /**
   * Returns the current DataObject.
   */
  public Object getCurrent()
  {
    RenderingContext context = getRenderingContext();
    return (context == null) ? null : adapt(context.getCurrentDataObject());
  }

  /**
   * Returns a DataObject as a Map and a DataObjectList as a List, for the
   * expression language; other values are returned as they are.
   */
  public Object adapt(Object value)
  {
    return _resolver.adapt(value);
  }

  /**
   * Returns the resolver this object belongs to.
   */
  protected final UIVariableResolver getVariableResolver()
  {
    return _resolver;
  }

  private final UIVariableResolver _resolver;
}
