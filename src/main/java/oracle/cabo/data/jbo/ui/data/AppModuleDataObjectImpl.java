/*
 * Answers a fixed set of keys about an application module that a binding yields, resolving the
 * binding on every lookup.
 */
package oracle.cabo.data.jbo.ui.data;

import oracle.cabo.data.jbo.ui.JboUIConstants;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.BoundValue;
import oracle.cabo.ui.data.DataObject;
import oracle.jbo.ApplicationModule;

/**
 * DataObject over a bound application module: "appModule", "fullName",
 * "defFullName" and "transaction". Any other key, or no module, gives null.
 */
class AppModuleDataObjectImpl implements DataObject, JboUIConstants
{
  /**
   * Creates a data object over the application module that the binding
   * gives.
   */
  public AppModuleDataObjectImpl(
    BoundValue binding)
  {
    _binding = binding;
  }

  /**
   * Returns the value the key selects from the application module.
   */
  public Object selectValue(
    RenderingContext context,
    Object           key)
  {
    // Resolving on each call means the answer follows whichever module the context holds now, not
    // the one present at construction.
    ApplicationModule appModule = (ApplicationModule)_binding.getValue(context);

    if (appModule == null)
      return null;

    if (APP_MODULE_KEY.equals(key))
      return appModule;

    if (FULL_NAME_KEY.equals(key))
      return appModule.getFullName();

    if (DEF_FULL_NAME_ATTRIBUTE.equals(key))
      return appModule.getDefFullName();

    if (TRANSACTION_KEY.equals(key))
      return appModule.getTransaction();

    // Unknown keys give null rather than an error, so callers cannot tell a missing key from a
    // null property.
    return null;
  }

  private final BoundValue _binding;
}
