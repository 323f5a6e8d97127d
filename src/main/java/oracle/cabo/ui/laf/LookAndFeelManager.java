/*
 * Keeps an ordered list of entries, each pairing a scorer with a look and feel, and picks one
 * entry per rendering. The family name comes from the configuration's look-and-feel property, or a
 * built-in default when there is none, and each scorer rates that name against the request's
 * agent. UI extensions are remembered, so each is registered once with every distinct look and
 * feel, whether the look and feel comes before or after the extension. A default manager for the
 * whole process is built on first use by loading a fixed list of classes by name and calling a
 * static registration method on each, in list order. Every method that reads or changes the lists
 * synchronizes on the manager.
 */
package oracle.cabo.ui.laf;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

import java.util.Vector;

import oracle.bali.share.util.ClassLoaderUtils;
import oracle.cabo.share.agent.Agent;
import oracle.cabo.share.config.Configuration;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UIExtension;

/**
 * Chooses the look and feel of a rendering among the registered ones: the
 * one whose LookAndFeelScorer scores the family that the configuration
 * names and the agent highest.  Looks and feels that do not suit the agent
 * are not chosen while any does; of equal scores the one registered first
 * wins.
 */
public class LookAndFeelManager
{
  /**
   * Configuration key of the family of look and feel to render with, such
   * as "minimal"; without it the family is "oracle".
   */
  public static final String LOOK_AND_FEEL_NAME = "look-and-feel";

  /**
   * Returns a manager shared by the configurations that name none, created
   * on first use by createDefaultLookAndFeelManager().
   */
  public static LookAndFeelManager getDefaultLookAndFeelManager()
  {
    // Locks the class object so the default manager is created only once, even when several
    // threads race on first use.
    synchronized (LookAndFeelManager.class)
    {
      if (_sDefaultManager == null)
        _sDefaultManager = createDefaultLookAndFeelManager();

      return _sDefaultManager;
    }
  }

  /**
   * Creates a manager holding the framework's own looks and feels: each
   * class of the list below registers its look and feel with its static
   * registerLookAndFeel(LookAndFeelManager) method, in turn, so that later
   * ones can extend earlier ones; a class that is not there is skipped.
   */
  public static LookAndFeelManager createDefaultLookAndFeelManager()
  {
    // Builds a new manager on every call; only getDefaultLookAndFeelManager keeps one.
    LookAndFeelManager manager = new LookAndFeelManager();
    for (int i = 0; i < _REGISTERING_CLASSES.length; i++)
      _register(manager, _REGISTERING_CLASSES[i]);

    return manager;
  }

  /**
   * Creates a manager with no looks and feels.
   */
  public LookAndFeelManager()
  {
  }

  /**
   * Returns the look and feel that suits the family named by the
   * configuration of the context, and its agent, best; if none suits the
   * agent, the first registered; null if none is registered.
   */
  public LookAndFeel getLookAndFeel(RenderingContext context)
  {
    String name = null;
    // Any property value is turned into text with toString; a missing configuration or property
    // leaves name null for the default below.
    Configuration configuration = context.getConfiguration();
    if (configuration != null)
    {
      Object value = configuration.getProperty(LOOK_AND_FEEL_NAME);
      if (value != null)
        name = value.toString();
    }

    if (name == null)
      name = _DEFAULT_NAME;

    return _getLookAndFeel(name, context.getAgent());
  }

  /**
   * Returns the look and feel that suits the family and agent best; if none
   * suits the agent, the first registered; null if none is registered.
   */
  private synchronized LookAndFeel _getLookAndFeel(
    String name,
    Agent  agent)
  {
    LookAndFeel best = null;
    // Starting at NO_MATCH means an entry counts only if its score is above it; a scorer that
    // returns NO_MATCH or less is never chosen by the loop.
    int bestScore = LookAndFeelScorer.NO_MATCH;

    for (int i = 0; i < _entries.size(); i++)
    {
      Entry entry = (Entry)_entries.elementAt(i);
      int score = entry.scorer.score(name, agent);
      // Strictly greater, so an earlier entry keeps a tie; e.g. scores 3, 5, 5 choose the second
      // entry.
      if (score > bestScore)
      {
        best = entry.lookAndFeel;
        bestScore = score;
      }
    }

    // Fallback when no score beat NO_MATCH: the first entry, whatever its score; an empty list
    // leaves null.
    if ((best == null) && !_entries.isEmpty())
      best = ((Entry)_entries.elementAt(0)).lookAndFeel;

    return best;
  }

  /**
   * Returns the registered look and feel with the identifier, or null.
   */
  public synchronized LookAndFeel getLookAndFeelById(String id)
  {
    for (int i = 0; i < _entries.size(); i++)
    {
      LookAndFeel lookAndFeel = ((Entry)_entries.elementAt(i)).lookAndFeel;
      // The null check on id sits inside the loop, so a null id scans every entry and returns
      // null; the first entry with a matching identifier wins.
      if ((id != null) && id.equals(lookAndFeel.getId()))
        return lookAndFeel;
    }

    return null;
  }

  /**
   * Returns the scorer the look and feel was first registered with, or
   * null.
   */
  public synchronized LookAndFeelScorer getLookAndFeelScorer(
    LookAndFeel lookAndFeel)
  {
    for (int i = 0; i < _entries.size(); i++)
    {
      Entry entry = (Entry)_entries.elementAt(i);
      // Compared by identity, not equals, so only the very same object matches.
      if (entry.lookAndFeel == lookAndFeel)
        return entry.scorer;
    }

    return null;
  }

  /**
   * Registers a look and feel with the scorer that tells which requests it
   * suits; one look and feel may be registered with several scorers.  The
   * UI extensions registered so far are registered with it.
   */
  public synchronized void registerLookAndFeel(
    LookAndFeelScorer scorer,
    LookAndFeel       lookAndFeel)
  {
    if ((scorer == null) || (lookAndFeel == null))
      throw new IllegalArgumentException();

    // Checked before the entry is added, because afterwards the lookup would always find it.
    boolean known = (getLookAndFeelScorer(lookAndFeel) != null);
    _entries.addElement(new Entry(scorer, lookAndFeel));

    if (!known)
    {
      // Only a look and feel that is new to the manager gets the existing extensions; registering
      // it again with a second scorer does not register them a second time.
      for (int i = 0; i < _extensions.size(); i++)
        ((UIExtension)_extensions.elementAt(i)).registerSelf(lookAndFeel);
    }
  }

  /**
   * Registers a UI extension with each registered look and feel, and with
   * those registered later.
   */
  public synchronized void registerUIExtension(UIExtension extension)
  {
    if (extension == null)
      throw new IllegalArgumentException();

    _extensions.addElement(extension);

    // Tracks look and feel objects already handled, since one may appear in several entries; e.g.
    // entries (s1, A), (s2, B), (s3, A) register the extension with A, then B, and no more.
    Vector done = new Vector();
    for (int i = 0; i < _entries.size(); i++)
    {
      LookAndFeel lookAndFeel = ((Entry)_entries.elementAt(i)).lookAndFeel;
      if (!_containsSame(done, lookAndFeel))
      {
        done.addElement(lookAndFeel);
        extension.registerSelf(lookAndFeel);
      }
    }
  }

  /**
   * Membership by identity; Vector.contains would compare with equals.
   */
  private static boolean _containsSame(
    Vector list,
    Object o)
  {
    for (int i = 0; i < list.size(); i++)
    {
      if (list.elementAt(i) == o)
        return true;
    }

    return false;
  }

  // Calls the static registerLookAndFeel(LookAndFeelManager) of the class
  private static void _register(
    LookAndFeelManager manager,
    String             className)
  {
    Class registering;
    try
    {
      // A missing class or a LinkageError makes the loop skip that entry, so the default manager
      // holds whatever looks and feels could be loaded.
      registering = ClassLoaderUtils.loadClass(className);
    }
    catch (ClassNotFoundException e)
    {
      // That look and feel is not part of this build
      return;
    }
    catch (LinkageError e)
    {
      // Nor is a class it needs
      return;
    }

    try
    {
      // getDeclaredMethod finds only a method that this class itself declares, taking exactly a
      // LookAndFeelManager; an inherited one is not found.
      Method method = registering.getDeclaredMethod(
                        "registerLookAndFeel",
                        new Class[]{LookAndFeelManager.class});
      // A method of that name that is not static is passed over without being called, since there
      // is no instance to call it on.
      if (Modifier.isStatic(method.getModifiers()))
        method.invoke(null, new Object[]{manager});
    }
    catch (NoSuchMethodException e)
    {
      // A class without the method is skipped, just as a missing class is.
      ;
    }
    catch (IllegalAccessException e)
    {
      // A method that cannot be accessed, e.g. one that is not public, is reported as an
      // IllegalStateException naming the class.
      throw new IllegalStateException(className + ": " + e);
    }
    catch (InvocationTargetException e)
    {
      // Unwraps the reflection wrapper so that unchecked exceptions and errors from the
      // registration propagate unchanged; checked ones are wrapped together with the class name.
      Throwable cause = e.getTargetException();
      if (cause instanceof RuntimeException)
        throw (RuntimeException)cause;
      if (cause instanceof Error)
        throw (Error)cause;

      throw new IllegalStateException(className + ": " + cause);
    }
  }

  /**
   * A look and feel with a scorer it is registered with.
   */
  private static final class Entry
  {
    public Entry(
      LookAndFeelScorer scorer,
      LookAndFeel       lookAndFeel)
    {
      this.scorer = scorer;
      this.lookAndFeel = lookAndFeel;
    }

    /**
     * Both fields are final, so an entry never changes after registration.
     */
    public final LookAndFeelScorer scorer;
    public final LookAndFeel       lookAndFeel;
  }

  /**
   * Kept in registration order, which decides ties and the fallback; one look and feel may appear
   * in several entries.
   */
  private final Vector _entries = new Vector();
  /**
   * Every extension registered so far; each look and feel gets all of them on its first
   * registration.
   */
  private final Vector _extensions = new Vector();

  /**
   * Created on first use and guarded by the class lock in getDefaultLookAndFeelManager.
   */
  private static LookAndFeelManager _sDefaultManager;

  /**
   * Family used when the configuration names none.
   */
  private static final String _DEFAULT_NAME = "oracle";

  // The base looks and feels first, then those that extend them
  private static final String[] _REGISTERING_CLASSES =
  {
    "oracle.cabo.ui.laf.base.desktop.BaseDesktopUtils",
    "oracle.cabo.ui.laf.base.pda.PdaHtmlLafUtils",
    "oracle.cabo.ui.laf.oracle.desktop.BlafUtils",
    "oracle.cabo.ui.laf.minimal.desktop.MinimalDesktopUtils",
    "oracle.cabo.ui.laf.oracle.pda.OraclePdaUtils",
    "oracle.cabo.ui.laf.minimal.pda.MinimalPdaUtils",
  };
}
