/*
 * Shared base of the providers: it holds a fixed name and an optional name binding, resolves which
 * one applies for each rendering, and logs lookup failures to the context's error log.
 */
package oracle.cabo.data.jbo.ui.data;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.BoundValue;
import oracle.cabo.ui.data.DataProvider;

/**
 * Base class of the providers that look up an object of the data layer by
 * name, a fixed name or one given by a binding, and push it into the context
 * from init until cleanup.
 */
public abstract class BaseNamedObjectDataProvider implements DataProvider
{
  /**
   * Returns the fixed name of the object.
   */
  public String getName()
  {
    return _name;
  }

  /**
   * Sets the fixed name of the object.
   */
  public void setName(String name)
  {
    _name = name;
  }

  /**
   * Sets a binding for the name; a non-null value of it wins over the fixed
   * name.
   */
  public void setNameBinding(BoundValue nameBinding)
  {
    _nameBinding = nameBinding;
  }

  /**
   * Returns the name of the object for this rendering: the value of the name
   * binding, or if that is null, the fixed name.
   */
  protected String getName(RenderingContext context)
  {
    String name = null;

    // A binding whose value is null falls back to the fixed name. A non-string value is turned
    // into a name with toString.
    if (_nameBinding != null)
    {
      Object value = _nameBinding.getValue(context);
      if (value != null)
        name = value.toString();
    }

    if (name == null)
      name = _name;

    return name;
  }

  /**
   * Logs a warning about the lookup to the context's error log.
   */
  protected void log(RenderingContext context, String message)
  {
    // The class name is prefixed, so the log shows which provider reported the problem.
    context.getErrorLog().log(getClass().getName() + ": " + message, null, 1);
  }

  private String     _name;
  private BoundValue _nameBinding;
}
