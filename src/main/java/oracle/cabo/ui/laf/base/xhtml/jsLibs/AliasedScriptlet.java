/*
 * Defines a scriptlet whose content is a script element loading the library file named by its key,
 * written after its dependencies. Registration puts the same instance under the key and under
 * every alias. Because Scriptlet records what is written per instance, a request under any of
 * these names writes the scriptlet only once per rendering.
 */
package oracle.cabo.ui.laf.base.xhtml.jsLibs;

import java.io.IOException;

import oracle.cabo.ui.RenderingContext;

/**
 * A scriptlet for a library of the framework's script directory: it loads
 * the library named like its key, after the scriptlets and libraries it
 * depends on, and can be asked for under other keys too.
 */
public class AliasedScriptlet extends Scriptlet
{
  /**
   * Creates the scriptlet.
   * @param key the key, which names the library
   * @param aliases other keys of the scriptlet, or null
   * @param dependencies the keys of the scriptlets and libraries it
   *   depends on, or null
   */
  public AliasedScriptlet(
    Object   key,
    String[] aliases,
    String[] dependencies)
  {
    _key = key;
    _aliases = aliases;
    _dependencies = dependencies;
  }

  /**
   * Returns the key of the scriptlet.
   */
  @Override
  public Object getScriptletKey()
  {
    return _key;
  }

  /**
   * Registers the scriptlet under its key and its aliases.
   */
  @Override
  public void registerSelf()
  {
    // The main key is registered first; an alias that equals a key held by another scriptlet
    // replaces that scriptlet in the shared table.
    super.registerSelf();

    if (_aliases != null)
    {
      for (int i = 0; i < _aliases.length; i++)
        registerAs(_aliases[i]);
    }
  }

  /**
   * Writes the scriptlets and libraries the scriptlet depends on.
   * @exception IOException if an I/O error occurs during rendering
   */
  @Override
  protected void outputScriptletDependencies(
    RenderingContext context
    ) throws IOException
  {
    if (_dependencies != null)
    {
      for (int i = 0; i < _dependencies.length; i++)
        addScriptlet(context, _dependencies[i]);
    }
  }

  /**
   * Loads the library named like the key.
   * @exception IOException if an I/O error occurs during rendering
   */
  @Override
  protected void outputScriptletContent(
    RenderingContext context
    ) throws IOException
  {
    // The library name always comes from the key, never from an alias, so every alias loads the
    // same file.
    outputLibrary(context, _key.toString());
  }

  private final Object   _key;
  private final String[] _aliases;
  private final String[] _dependencies;
}
