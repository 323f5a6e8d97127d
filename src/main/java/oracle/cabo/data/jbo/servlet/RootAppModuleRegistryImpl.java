/*
 * Acquires application modules from pooled session cookies as set out by a
 * RootAppModuleRegistryDef, and caches each one under its definition name so later calls on the
 * same registry reuse it. useAll and the name-based useRootAppModule resolve definitions and
 * delegate to the protected useRootAppModule. That method builds a cookie through
 * getSessionCookie, checks out the module, and registers a Bindable on the context whose unbinding
 * releases the module by release mode. findRootAppModule only reads the cache and never acquires.
 */
package oracle.cabo.data.jbo.servlet;

import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import javax.servlet.http.HttpSession;

import oracle.cabo.data.jbo.RootAppModuleRegistry;
import oracle.cabo.data.jbo.def.RootAppModuleDef;
import oracle.cabo.data.jbo.def.RootAppModuleRegistryDef;
import oracle.cabo.servlet.BajaContext;
import oracle.cabo.share.util.Bindable;
import oracle.jbo.ApplicationModule;
import oracle.jbo.common.ampool.ApplicationModuleRef;
import oracle.jbo.common.ampool.SessionCookie;
import oracle.jbo.http.HttpContainer;

public class RootAppModuleRegistryImpl extends RootAppModuleRegistry
implements JboServletConstants
{
  public RootAppModuleRegistryImpl(RootAppModuleRegistryDef def)
  {
    _def = def;
  }

  /**
   * Acquires a module for every enumerated definition name; names already cached return at once
   * without a second checkout.
   */
  public void useAll(BajaContext context)
  {
    Enumeration e = _def.getRootAppModuleDefNames();
    while (e.hasMoreElements())
    {
      useRootAppModule(context, (String) e.nextElement());
    }
  }

  public ApplicationModule useRootAppModule(
    BajaContext context,
    String amName)
  {
    RootAppModuleDef def = _def.findRootAppModuleDef(amName);
    return useRootAppModule(context, def);
  }

  public ApplicationModule findRootAppModule(String amName)
  {
    // The map is created lazily, so this returns null before any module has been acquired.
    return (_rootAppModules != null)
      ? (ApplicationModule)_rootAppModules.get(amName)
      : null;
  }

  protected ApplicationModule useRootAppModule(
    BajaContext    context,
    RootAppModuleDef    def)
  {
    // On a cache hit the method returns at once, so the cookie, context property and response are
    // each touched only on first acquisition.
    ApplicationModule am = findRootAppModule(def.getName());
    if (am == null)
    {
      SessionCookie sessionCookie = getSessionCookie(context, def);

      boolean acquireLock = def.getAcquireLock();
      long timeout = def.getWaitTimeout();
      // A positive wait timeout selects the timed overload; zero or a negative value uses the
      // untimed one.
      if (timeout > 0)
      {
        am = ((ApplicationModuleRef) sessionCookie).useApplicationModule(
                                                          acquireLock, timeout);
      }
      else
      {
        am = ((ApplicationModuleRef) sessionCookie).useApplicationModule(acquireLock);
      }

      if (_rootAppModules == null)
      {
        _rootAppModules = new HashMap(5);
      }

      _rootAppModules.put(def.getName(), am);

      ReleaseRootAppModule rla =
          new ReleaseRootAppModule(sessionCookie, def.getReleaseMode());

      // Released through Bindable.unbindValue() when the context property is unbound
      Object token = new Object();
      // A new Object as key gives each acquisition its own context entry, so an earlier release
      // handler is never overwritten.
      context.setProperty("http://xmlns.oracle.com/uix/bc4j", token, rla);

      // The cookie is written to the response for every release mode except stateless.
      if (!"stateless".equals(def.getReleaseMode()))
      {
        sessionCookie.writeValue(context.getServletResponse());
      }
    }

    return am;
  }

  protected SessionCookie getSessionCookie(
    BajaContext context,
    RootAppModuleDef def)
  {
    HttpSession session = (HttpSession)
      context.getService(HttpSession.class,
        null);
    // The definition name doubles as the cookie id, matching the cache key used in
    // _rootAppModules.
    String id = def.getName();
    Properties env = new Properties();
    env.put("jbo.HttpServletRequest", context.getServletRequest());
    String sessionDef = def.getDefinition();
    if (sessionDef != null)
    {
      return HttpContainer.findSessionCookie(session, id, sessionDef, env);
    }
    else
    {
      String poolName = getPoolName(def);
      String amDefName = def.getDefFullName();
      // The package is the full name up to its last dot, e.g. a.b.MyAM gives a.b; a name with no
      // dot makes substring throw.
      String amDefPkg = amDefName.substring(0, amDefName.lastIndexOf('.'));
      String configName = def.getConfigName();
      return HttpContainer.findSessionCookie(
        session, id, poolName, amDefPkg, configName, null, env);
    }
  }

  protected String getPoolName(RootAppModuleDef def)
  {
    String amDef = def.getDefFullName();
    String config = def.getConfigName();
    // Example: a.b.MyAM with config Local yields a.b.MyAM.Local; capacity is sized for both parts
    // plus the dot.
    StringBuffer sb = new StringBuffer(amDef.length() + config.length() + 1);
    sb.append(amDef);
    sb.append('.');
    sb.append(config);
    return sb.toString();
  }

  /**
   * Carries the cookie and release mode from acquisition until the context unbinds this value.
   */
  private static class ReleaseRootAppModule implements Bindable
  {
    public ReleaseRootAppModule(SessionCookie sessionCookie, String relMode)
    {
      _sessionCookie = sessionCookie;
      _releaseMode = relMode;
    }

    public Object getValue()
    {
      return _sessionCookie;
    }

    public void bindValue()
    {
    }

    public void unbindValue()
    {
      // Unrecognized or null release modes fall through all branches, so the module is not
      // released here.
      if ("reserved".equals(_releaseMode))
      {
        ((ApplicationModuleRef) _sessionCookie).releaseApplicationModule(false, true);
      }
      else if ("stateful".equals(_releaseMode))
      {
        ((ApplicationModuleRef) _sessionCookie).releaseApplicationModule(true, true);
      }
      else if ("stateless".equals(_releaseMode))
      {
        ((ApplicationModuleRef) _sessionCookie).releaseApplicationModule(true, false);
      }
    }

    private SessionCookie _sessionCookie;
    private String _releaseMode;
  }

  /**
   * Maps definition name to the acquired ApplicationModule; null until the first acquisition.
   */
  private Map _rootAppModules;
  private RootAppModuleRegistryDef _def;
}
