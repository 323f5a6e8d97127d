/*
 * Holds the state that NodeParsers read during a parse: the ErrorLog, properties stored per
 * namespace, and the manager, provider, locator and prefix bindings. TreeBuilder installs those
 * last four on its own clone through the package-private setters. clone copies the two-level
 * property table one level deep and gives the copy its own ExpressionContext, so values stored in
 * the copy do not show up in the original. Parser, extension and function lookups go through the
 * installed ParserManager and give null, or no functions, until one is set.
 */
package oracle.cabo.share.xml;

import java.util.Enumeration;
import java.util.Hashtable;

import oracle.cabo.share.error.BaseErrorLog;
import oracle.cabo.share.error.ErrorLog;
import oracle.cabo.share.expl.ExpressionContext;
import oracle.cabo.share.expl.Function;
import oracle.cabo.share.expl.NSFunctionMapper;
import oracle.cabo.share.expl.PrefixMapper;

import org.xml.sax.Locator;
import org.xml.sax.helpers.NamespaceSupport;

/**
   The ParseContext a TreeBuilder parses with.  Callers create one with
   an ErrorLog and may store properties in it; the TreeBuilder parses with
   a clone of it, into which it puts the ParserManager, the XMLProvider,
   the Locator and the namespace prefixes of the document.
*/
public class ParseContextImpl implements ParseContext
{
  /**
     Creates a ParseContext that reports to the given ErrorLog; with a null
     log, problems are written to the standard error stream.
  */
  public ParseContextImpl(ErrorLog log)
  {
    // The log is final and is shared by every clone, so all copies report to the same place.
    _errorLog = (log == null) ? new BaseErrorLog() : log;
  }

  /**
     Returns a parser for the given class, namespace and element name
     from the ParserManager's factories, or null.
  */
  public NodeParser getParser(Class  expectedType,
                              String namespace,
                              String name)
  {
    // Each step can come up empty. No manager, no factory for the exact type and namespace, or a
    // factory that refuses the name all give null.
    ParserManager manager = getParserManager();
    if (manager == null)
      return null;

    // The manager resolves namespace aliases, so a factory registered for a namespace also serves
    // any alias of it.
    ParserFactory factory = manager.getFactory(expectedType, namespace);
    if (factory == null)
      return null;

    return factory.getParser(this, namespace, name);
  }

  /**
     Returns the ParserExtension registered for a namespace, or null.
  */
  public ParserExtension getExtension(String namespaceURI)
  {
    ParserManager manager = getParserManager();
    if (manager == null)
      return null;

    return manager.getExtension(namespaceURI);
  }

  /**
     Returns the ParserManager of the parse in progress.
  */
  public ParserManager getParserManager()
  {
    return _manager;
  }

  /**
     Returns the ExpressionContext for expressions in the document: its
     prefixes are those declared in the document, its functions those
     registered with the ParserManager.
  */
  public ExpressionContext getExpressionContext()
  {
    return _expressionContext;
  }

  /**
     Returns the namespace bound to a prefix at the current place in the
     document, or null.
  */
  public String getNamespaceURI(String prefix)
  {
    // This stays null until TreeBuilder installs its NamespaceSupport, so outside a parse no
    // prefix resolves.
    if (_namespaces == null)
      return null;

    // NamespaceSupport keys the default namespace by the empty string, so a null prefix asks for
    // the default namespace.
    return _namespaces.getURI((prefix == null) ? "" : prefix);
  }

  /**
     Returns the locator of the parse in progress, or null.
  */
  public Locator getLocator()
  {
    return _locator;
  }

  /**
     Returns the ErrorLog problems are reported to.
  */
  public ErrorLog getErrorLog()
  {
    return _errorLog;
  }

  /**
     Returns the XMLProvider of the parse in progress, or null.
  */
  public XMLProvider getXMLProvider()
  {
    return _provider;
  }

  /**
     Returns the property stored under the namespace and key, or null.
  */
  public Object getProperty(String namespace,
                            Object key)
  {
    // For example, setProperty(null, k, v) followed by getProperty("", k) finds v, because both
    // namespaces map to the empty key.
    Hashtable properties = (Hashtable) _properties.get(_key(namespace));
    if (properties == null)
      return null;

    return properties.get(key);
  }

  /**
     Stores a property under the namespace and key; a null value removes it.
  */
  public void setProperty(String namespace,
                          Object key,
                          Object value)
  {
    Hashtable properties = (Hashtable) _properties.get(_key(namespace));
    if (value == null)
    {
      // Removing the last key leaves an empty inner table behind; getProperty then just finds no
      // entry.
      if (properties != null)
        properties.remove(key);
    }
    else
    {
      if (properties == null)
      {
        properties = new Hashtable(7);
        _properties.put(_key(namespace), properties);
      }

      // The key must not be null, because Hashtable rejects null keys. The inner table for a
      // namespace is created on its first store.
      properties.put(key, value);
    }
  }

  /**
     Returns a copy whose properties can change without changing these.
  */
  public Object clone()
  {
    ParseContextImpl context;
    try
    {
      // super.clone copies every field, so the copy shares the ErrorLog, manager, provider,
      // locator and namespaces until TreeBuilder replaces them.
      context = (ParseContextImpl) super.clone();
    }
    catch (CloneNotSupportedException e)
    {
      // cannot happen: this class is Cloneable
      throw new IllegalStateException(e.toString());
    }

    // Each inner table is cloned, so adding or removing keys in the copy leaves the original
    // alone. Hashtable.clone does not clone the values, so the value objects stay shared.
    context._properties = new Hashtable(_properties.size() * 2 + 1);
    Enumeration namespaces = _properties.keys();
    while (namespaces.hasMoreElements())
    {
      Object namespace = namespaces.nextElement();
      Hashtable properties = (Hashtable) _properties.get(namespace);
      context._properties.put(namespace, properties.clone());
    }

    // The copied inner-class instance would still read the original's manager and prefixes. A new
    // one, bound to the copy, sees what TreeBuilder later sets on the copy.
    context._expressionContext = context.new ExpressionContextImpl();
    return context;
  }

  // Hashtables take no null keys
  private static String _key(String namespace)
  {
    return (namespace == null) ? "" : namespace;
  }

  // Set by the TreeBuilder on the context it parses with
  void __setParserManager(ParserManager manager)
  {
    // TreeBuilder calls these setters on its clone before the reader starts; on a context used
    // outside a parse the fields stay null.
    _manager = manager;
  }

  void __setXMLProvider(XMLProvider provider)
  {
    _provider = provider;
  }

  void __setLocator(Locator locator)
  {
    // The locator comes from the SAX reader's setDocumentLocator. A reader that never calls it
    // leaves this null, and messages then carry no position.
    _locator = locator;
  }

  void __setNamespaces(NamespaceSupport namespaces)
  {
    // This is the same NamespaceSupport that TreeBuilder's handler pushes and pops, so lookups see
    // the bindings in force at the element being parsed.
    _namespaces = namespaces;
  }

  // Prefixes from the document, functions from the ParserManager
  private final class ExpressionContextImpl
    implements ExpressionContext, PrefixMapper
  {
    public PrefixMapper getPrefixMapper()
    {
      return this;
    }

    public NSFunctionMapper getFunctionMapper()
    {
      // The manager is asked on every call rather than cached, so the mapper follows whichever
      // manager is installed when the expression is evaluated.
      ParserManager manager = getParserManager();
      if (manager == null)
        return _NO_FUNCTIONS;

      return manager.getFunctionMapper();
    }

    public String getNamespaceURI(String prefix)
    {
      // Resolves through the enclosing context, whose namespaces change as the parse moves through
      // the document.
      return ParseContextImpl.this.getNamespaceURI(prefix);
    }
  }

  // Mapper used without a ParserManager
  private static final class NoFunctions extends NSFunctionMapper
  {
    public Function resolveFunction(String namespace, String name)
    {
      // Because nothing resolves, every prefixed function call is unknown when no manager is
      // present.
      return null;
    }
  }

  private static final NSFunctionMapper _NO_FUNCTIONS = new NoFunctions();

  private final ErrorLog   _errorLog;
  private ParserManager    _manager;
  private XMLProvider      _provider;
  private Locator          _locator;
  private NamespaceSupport _namespaces;
  // namespace -> (key -> value)
  private Hashtable        _properties = new Hashtable(7);
  /**
   * Like _properties, this field is not final, so clone can give the copy its own.
   */
  private ExpressionContext _expressionContext = new ExpressionContextImpl();
}
