/*
 * Loads a renderer lazily by trying the same simple class name under each package prefix in turn.
 * It instantiates the first class that both loads and links.
 */
package oracle.cabo.ui.laf.base;

import oracle.bali.share.util.ClassLoaderUtils;
import oracle.cabo.ui.Renderer;
import oracle.cabo.ui.RendererInstantiator;

/**
 * Creates the renderer of a simple class name from the first of a list of
 * packages that holds it.
 */
public final class PackageRendererInstantiator implements RendererInstantiator
{
  /**
   * Creates an instantiator looking for the class name in the packages,
   * each given as a prefix ending in a dot, in the order given.
   */
  public PackageRendererInstantiator(
    String[] packages,
    String   className)
  {
    _packages = packages;
    _className = className;
  }

  /**
   * Returns a new renderer of the first package holding the class, or
   * null if none does.
   */
  public Renderer instantiate()
  {
    // Example: packages {"a.", "b."} with "XRenderer" tries "a.XRenderer", then "b.XRenderer";
    // every call makes a new instance.
    for (int i = 0; i < _packages.length; i++)
    {
      Class rendererClass;
      try
      {
        rendererClass = ClassLoaderUtils.loadClass(_packages[i] + _className);
      }
      catch (ClassNotFoundException e)
      {
        continue;
      }
      catch (LinkageError e)
      {
        // The class is there but one it needs is not
        continue;
      }

      try
      {
        return (Renderer)rendererClass.newInstance();
      }
      catch (LinkageError e)
      {
        // A class that loaded but fails to link when instantiated is treated like a missing one,
        // so the next package is tried.
        continue;
      }
      catch (Exception e)
      {
        // Any other failure, including a class that is not a Renderer, stops the search instead of
        // falling through to a later package.
        throw new IllegalStateException("Could not create " +
                                        rendererClass.getName() + ": " + e);
      }
    }

    return null;
  }

  private final String[] _packages;
  private final String   _className;
}
