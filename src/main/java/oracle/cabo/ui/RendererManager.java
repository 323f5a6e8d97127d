/*
 * Maps namespace URIs to RendererFactory objects and finds a node's Renderer in two steps:
 * getRenderer looks up the factory for the namespace, then asks that factory for the local name.
 * Registration and lookup use one table, so a later registerFactory for the same URI replaces the
 * earlier factory for every later lookup. createOutputMethod does not use the table and picks the
 * writer format only from the content type and encoding.
 */
package oracle.cabo.ui;

import java.io.IOException;
import java.io.PrintWriter;

import java.util.Hashtable;

import oracle.cabo.ui.io.OutputMethod;
import oracle.cabo.ui.io.PlainOutputMethod;
import oracle.cabo.ui.io.XMLOutputMethod;

/**
 * Finds the Renderer of a node through the RendererFactory registered for
 * the node's namespace, and chooses the output method of the rendering.
 */
public class RendererManager
{
  /**
   * Creates a RendererManager with no factories.
   */
  public RendererManager()
  {
  }

  /**
   * Returns the Renderer for the local name in the namespace, or null if
   * there is none.
   */
  public Renderer getRenderer(
    String namespaceURI,
    String localName)
  {
    RendererFactory factory = getFactory(namespaceURI);
    if (factory == null)
      return null;

    return factory.getRenderer(localName);
  }

  /**
   * Returns the RendererFactory registered for the namespace, or null.
   */
  public RendererFactory getFactory(String namespaceURI)
  {
    // Hashtable throws NullPointerException on a null key, so a null namespace is answered here
    // with no factory instead.
    if (namespaceURI == null)
      return null;

    return (RendererFactory)_factories.get(namespaceURI);
  }

  /**
   * Registers the RendererFactory for the namespace, in place of any
   * registered before; a null factory unregisters it.
   */
  public void registerFactory(
    String          namespaceURI,
    RendererFactory factory)
  {
    // The same Hashtable rule applies here: a null key can be neither stored nor removed.
    if (namespaceURI == null)
      throw new IllegalArgumentException();

    if (factory == null)
      _factories.remove(namespaceURI);
    else
      _factories.put(namespaceURI, factory);
  }

  /**
   * Removes the RendererFactory registered for the namespace.
   */
  public void unregisterFactory(String namespaceURI)
  {
    if (namespaceURI != null)
      _factories.remove(namespaceURI);
  }

  /**
   * Creates the OutputMethod that writes a rendering to the writer; when the
   * content type is null, the manager chooses it.  This one writes plain text
   * for "text/plain" and XML otherwise; managers for other markups override it.
   * @exception IOException if the encoding is not supported
   */
  public OutputMethod createOutputMethod(
    PrintWriter out,
    String      contentType,
    String      encoding
    ) throws IOException
  {
    // The match is exact and case-sensitive, so "text/plain; charset=UTF-8" or a null content type
    // gets XML output.
    if ("text/plain".equals(contentType))
      return new PlainOutputMethod(out);

    // A null encoding uses the one-argument constructor rather than passing null on.
    if (encoding == null)
      return new XMLOutputMethod(out);

    return new XMLOutputMethod(out, encoding);
  }

  private final Hashtable _factories = new Hashtable(13);
}
