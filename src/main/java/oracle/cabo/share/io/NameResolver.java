package oracle.cabo.share.io;

import java.io.IOException;

/**
 * Finds the data behind a name, such as a file name, relative to a base
 * location, and gives the resolvers for names relative to what it finds.
 */
public interface NameResolver
{
  /**
   * Returns the provider of the data a name refers to.
   * @throws java.io.FileNotFoundException if there is nothing under the name
   */
  public InputStreamProvider getProvider(String name) throws IOException;

  /**
   * Returns the resolver for names relative to the one given: for a file,
   * names beside it; for a directory, names within it.
   */
  public NameResolver getResolver(String name);
}
