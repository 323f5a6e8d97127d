// Stand-in for the application-module data layer, not available from a registry:
// an application module whose view objects hold their rows in memory.
package oracle.jbo;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

/**
 * An application module made from the settings file of its definition: the class path resource
 * named by the definition with dots as slashes and ".data.xml" added (the form is described in
 * ModuleSettings). Its view objects and nested modules are those the file lists; committed rows
 * live with the definitions for as long as the classes stay loaded, shared by all modules made
 * from the same file.
 */
public final class InMemoryApplicationModule implements ApplicationModule
{
  /**
   * Creates a root module of the given instance name from the settings of the named definition,
   * whose session has the given environment; throws a JboException if the settings cannot be read.
   */
  public static ApplicationModule createRoot(
    String    name,
    String    defFullName,
    Hashtable environment)
  {
    return new InMemoryApplicationModule(name, ModuleSettings.load(defFullName), null,
                                         environment);
  }

  private InMemoryApplicationModule(
    String                    name,
    ModuleSettings            settings,
    InMemoryApplicationModule parent,
    Hashtable                 environment)
  {
    _name = name;
    _settings = settings;
    _parent = parent;
    if (parent == null)
    {
      _environment = (environment != null) ? environment : new Hashtable();
      _transaction = new ModuleTransaction();
      _session = new ModuleSession();
    }
    else
    {
      _environment = null;
      _transaction = parent._transaction;
      _session = parent._session;
    }

    List definitions = settings.getViewDefinitions();
    for (int i = 0; i < definitions.size(); i++)
    {
      ViewDefinition definition = (ViewDefinition)definitions.get(i);
      _addViewObject(new InMemoryViewObject(this, definition.getName(), definition));
    }

    List nested = settings.getNestedModules();
    for (int i = 0; i < nested.size(); i++)
    {
      String[] module = (String[])nested.get(i);
      createApplicationModule(module[0], module[1]);
    }
  }

  public String getDefFullName()
  {
    return _settings.getDefFullName();
  }

  public String getFullName()
  {
    return (_parent == null) ? _name : (_parent.getFullName() + "." + _name);
  }

  public ApplicationModule findApplicationModule(String name)
  {
    return (name == null) ? null : (ApplicationModule)_modules.get(name);
  }

  public ApplicationModule createApplicationModule(String name, String defFullName)
  {
    if ((name == null) || _modules.containsKey(name))
      throw new JboException("Application module " + getFullName() +
                             " already has a nested module " + name);

    InMemoryApplicationModule module =
      new InMemoryApplicationModule(name, ModuleSettings.load(defFullName), this, null);
    _modules.put(name, module);
    _moduleOrder.add(module);
    return module;
  }

  public ViewObject findViewObject(String name)
  {
    return (name == null) ? null : (ViewObject)_viewObjectsByName.get(name);
  }

  public ViewObject createViewObject(String name, String defFullName)
  {
    if ((name == null) || _viewObjectsByName.containsKey(name))
      throw new JboException("Application module " + getFullName() +
                             " already has a view object " + name);

    ViewDefinition definition = _settings.findViewDefinition(defFullName, name);
    if (definition == null)
      throw new JboException("No view definition " + ((defFullName != null) ? defFullName : name) +
                             " in the settings of " + getDefFullName());

    InMemoryViewObject viewObject = new InMemoryViewObject(this, name, definition);
    _addViewObject(viewObject);
    return viewObject;
  }

  public Transaction getTransaction()
  {
    return _transaction;
  }

  public Session getSession()
  {
    return _session;
  }

  // Adds this module's view objects and those of its nested modules to the list
  private void _collectViewObjects(List viewObjects)
  {
    viewObjects.addAll(_viewObjects);
    for (int i = 0; i < _moduleOrder.size(); i++)
      ((InMemoryApplicationModule)_moduleOrder.get(i))._collectViewObjects(viewObjects);
  }

  private void _addViewObject(InMemoryViewObject viewObject)
  {
    _viewObjects.add(viewObject);
    _viewObjectsByName.put(viewObject.getName(), viewObject);
  }

  /**
   * The transaction of a root module and the modules nested in it.
   */
  private class ModuleTransaction implements Transaction
  {
    public void commit()
    {
      // Committed rows stay in memory with the definitions rather than being posted to and
      // committed in a database, as the library's transaction does.
      List viewObjects = new ArrayList();
      _collectViewObjects(viewObjects);

      // Nothing is stored unless every changed row is valid
      for (int i = 0; i < viewObjects.size(); i++)
        ((InMemoryViewObject)viewObjects.get(i)).validateChanges();
      for (int i = 0; i < viewObjects.size(); i++)
        ((InMemoryViewObject)viewObjects.get(i)).commitChanges();
    }

    public void rollback()
    {
      List viewObjects = new ArrayList();
      _collectViewObjects(viewObjects);
      for (int i = 0; i < viewObjects.size(); i++)
        ((InMemoryViewObject)viewObjects.get(i)).rollbackChanges();
    }
  }

  /**
   * The session of a root module.
   */
  private class ModuleSession implements Session
  {
    public Hashtable getEnvironment()
    {
      return _environment;
    }
  }

  private final String                    _name;
  private final ModuleSettings            _settings;
  private final InMemoryApplicationModule _parent;
  private final Hashtable                 _environment;
  private final Transaction               _transaction;
  private final Session                   _session;
  private final List                      _viewObjects = new ArrayList();
  private final Hashtable                 _viewObjectsByName = new Hashtable();
  private final Hashtable                 _modules = new Hashtable();
  private final List                      _moduleOrder = new ArrayList();
}
