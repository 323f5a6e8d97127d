package oracle.cabo.ui.laf.config;

import oracle.cabo.share.error.ErrorLog;
import oracle.cabo.share.io.NameResolver;
import oracle.cabo.ui.laf.LookAndFeelManager;

/**
 * Interface for loading look and feel definitions.  The definitions might
 * be located in a tree file, a Sql Table, or anywhere.
 *
 */
public interface LookAndFeelProvider
{
  /**
   * Registers the look and feels that can be loaded by this provider.
   *
   * @param   manager    The LookAndFeelManager that will be registering
   *                        the LookAndFeel.
   * @param   resolver      Used to resolve elements
   * @param   log           Used to log messages
   */
  public void registerLookAndFeel(
   LookAndFeelManager    manager,
    NameResolver             resolver,
    ErrorLog                 log
    );
}
