/*
 * Defines the state a NodeParser can reach while parsing: child parsers looked up by class and
 * tag, extensions looked up by namespace, prefix resolution, the locator and error log used for
 * reporting, the XML provider, and a property map. Properties are keyed by non-null strings.
 * getProperty falls back to the supplied default when a key is unset, and setting a key to null
 * removes it.
 */
package oracle.cabo.share.xml;

import oracle.cabo.share.error.ErrorLog;
import oracle.cabo.share.expl.ExpressionContext;

import org.xml.sax.Locator;

/**
 A ParseContext represents state needed by a NodeParser either as
 it processes its children or by creating a sub-parser to process the
 content of a child element.
*/
public interface ParseContext
extends Cloneable
{
  /**
     Returns a parser for the given class, namespace and element name.
   */
  public NodeParser getParser(Class  extensionKey,
                              String namespace,
                              String name);

  /**
     Returns the ParserExtension registered for a namespace.
   */
  public ParserExtension getExtension(String namespaceURI);

  /**
     Returns the ParserManager for the current context.
   */
  public ParserManager getParserManager();

  /**
     Returns the ExpressionContext for the current ParseContext.
   */
  public ExpressionContext getExpressionContext();

  /**
   * Get the namespace associated with a prefix for this part of the document.
   */
  public String getNamespaceURI(String prefix);

  /**
     Returns the locator for the current context.
   */
  public Locator getLocator();

  /**
     Returns the ErrorLog for the current context.
    */
  public ErrorLog getErrorLog();

  /**
     Returns the XMLProvider instance.
   */
  public XMLProvider getXMLProvider();

  /**
     Get property stored in this context through {@link #setProperty}.
     @param property The property key. Must not be <code>null</code>
     @param defaultValue The default value to return if the property
      has not been set in this context.
     @return The value for the property else <code>defaultValue</code>.
  */
  public Object getProperty(String property,
                            Object defaultValue);

  /**
     Set a property for this context.
     @param property The property key. Must not be <code>null</code>
     @param value The value associated with the property or If
      <code>null</code> the property is removed from this context.
  */
  public void setProperty(String property, Object value, Object source);

  /**
   * Cloneable declares no clone method itself, so clone is redeclared public here to let callers
   * copy a context through this interface. The Object return type means callers must cast the
   * result.
   */
  public Object clone();
}
