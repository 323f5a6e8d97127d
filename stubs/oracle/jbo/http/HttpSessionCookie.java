// Stand-in for the application-module data layer, not available from a registry:
// the session cookie of a root application module kept in an HTTP session.
package oracle.jbo.http;

import java.util.Hashtable;
import java.util.UUID;

import javax.servlet.http.Cookie;
import javax.servlet.http.HttpServletResponse;

import oracle.jbo.ApplicationModule;
import oracle.jbo.InMemoryApplicationModule;
import oracle.jbo.JboException;
import oracle.jbo.common.ampool.ApplicationModuleRef;
import oracle.jbo.common.ampool.SessionCookie;

/**
 * Holds a root application module for one client. The lock is taken per thread and may be taken
 * again by the thread that holds it; each use with the lock needs its own release. As the
 * stand-in has no shared pool, a module released with its state managed stays with its cookie,
 * whether reserved or not.
 */
final class HttpSessionCookie implements SessionCookie, ApplicationModuleRef
{
  HttpSessionCookie(String applicationId, String definition)
  {
    _applicationId = applicationId;
    _definition = definition;
    _value = UUID.randomUUID().toString();
  }

  public synchronized ApplicationModule useApplicationModule(boolean acquireLock)
  {
    return useApplicationModule(acquireLock, 0);
  }

  /**
   * A timeout of 0 or less waits for the lock as long as it takes.
   */
  public synchronized ApplicationModule useApplicationModule(boolean acquireLock, long timeout)
  {
    if (acquireLock)
    {
      Thread thread = Thread.currentThread();
      long deadline = System.currentTimeMillis() + timeout;
      while ((_lockOwner != null) && (_lockOwner != thread))
      {
        long wait = (timeout > 0) ? (deadline - System.currentTimeMillis()) : 0;
        if ((timeout > 0) && (wait <= 0))
          throw new JboException("Timed out waiting for application module " + _applicationId);
        try
        {
          wait(wait);
        }
        catch (InterruptedException e)
        {
          Thread.currentThread().interrupt();
          throw new JboException("Interrupted waiting for application module " + _applicationId);
        }
      }
      _lockOwner = thread;
      _lockCount++;
    }

    if (_module == null)
      _module = InMemoryApplicationModule.createRoot(_applicationId, _definition, _environment);
    return _module;
  }

  public synchronized void releaseApplicationModule(boolean checkin, boolean manageState)
  {
    if (_lockOwner == Thread.currentThread())
    {
      if (--_lockCount == 0)
      {
        _lockOwner = null;
        notifyAll();
      }
    }

    // A stateless check-in drops the module's uncommitted changes and the module itself
    if (checkin && !manageState && (_module != null))
    {
      _module.getTransaction().rollback();
      _module = null;
    }
  }

  /**
   * Adds a cookie named by the application id, whose value tells this cookie apart.
   */
  public void writeValue(HttpServletResponse response)
  {
    if (response != null)
      response.addCookie(new Cookie(_cookieName(), _value));
  }

  /**
   * Adds entries to the environment of the module's session.
   */
  synchronized void addEnvironment(Hashtable entries)
  {
    _environment.putAll(entries);
  }

  // The application id with any character a cookie name cannot hold made '_'
  private String _cookieName()
  {
    StringBuffer name = new StringBuffer("jbo.");
    String id = (_applicationId != null) ? _applicationId : "";
    for (int i = 0; i < id.length(); i++)
    {
      char c = id.charAt(i);
      name.append((Character.isLetterOrDigit(c) && (c < 128)) || (".-_".indexOf(c) >= 0)
                    ? c : '_');
    }
    return name.toString();
  }

  private final String      _applicationId;
  private final String      _definition;
  private final String      _value;
  private final Hashtable   _environment = new Hashtable();
  private ApplicationModule _module;
  private Thread            _lockOwner;
  private int               _lockCount;
}
