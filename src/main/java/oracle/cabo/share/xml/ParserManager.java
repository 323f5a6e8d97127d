/*
 * Keeps the tables a parse draws on: factories by namespace and then exact Class, extensions,
 * namespace aliases, expression parsers by language name, and functions by namespace and name. A
 * null namespace is stored as the empty string. Every read and write locks the manager, lookups
 * from the function mapper included, so registrations may happen while other threads parse. Every
 * lookup by namespace first replaces an alias with its namespace, one step only.
 */
package oracle.cabo.share.xml;

import java.util.Hashtable;

import oracle.cabo.share.expl.ExpressionParser;
import oracle.cabo.share.expl.Function;
import oracle.cabo.share.expl.NSFunctionMapper;

/**
   The registry a parse draws on: ParserFactories by the type to parse
   into and the namespace of the element, ParserExtensions by namespace,
   namespace aliases, expression parsers by language name, and the
   functions that expressions may call.
*/
public class ParserManager
{
  /**
     Creates an empty ParserManager.
  */
  public ParserManager()
  {
  }

  /**
     Registers the factory that parses elements of a namespace into
     objects of the given type, replacing any earlier one.
  */
  public synchronized void registerFactory(Class         expectedType,
                                           String        namespace,
                                           ParserFactory factory)
  {
    // The namespace may be null and is then stored under the empty key. The type and the factory
    // may not be null.
    if ((expectedType == null) || (factory == null))
      throw new NullPointerException();

    namespace = _key(namespace);
    Hashtable factories = (Hashtable) _factories.get(namespace);
    if (factories == null)
    {
      factories = new Hashtable(13);
      _factories.put(namespace, factories);
    }

    // The Class is an exact key: a factory registered for a supertype is not found when asked for
    // a subclass. A repeat registration replaces the earlier factory.
    factories.put(expectedType, factory);
  }

  /**
     Returns the factory registered for the type and namespace (or the
     namespace it is an alias of), or null.
  */
  public synchronized ParserFactory getFactory(Class  expectedType,
                                               String namespace)
  {
    // For example, after registerNamespaceAlias("urn:new", "urn:old"), getFactory(T, "urn:old")
    // looks in the table of urn:new. A null namespace looks in the empty-key table.
    Hashtable factories =
      (Hashtable) _factories.get(_key(resolveNamespace(namespace)));
    if ((factories == null) || (expectedType == null))
      return null;

    return (ParserFactory) factories.get(expectedType);
  }

  /**
     Registers the extension for a namespace, replacing any earlier one.
  */
  public synchronized void registerExtension(String          namespace,
                                             ParserExtension extension)
  {
    if (extension == null)
      throw new NullPointerException();

    _extensions.put(_key(namespace), extension);
  }

  /**
     Removes the extension registered for a namespace.
  */
  public synchronized void unregisterExtension(String namespace)
  {
    _extensions.remove(_key(namespace));
  }

  /**
     Returns the extension registered for a namespace (or the namespace it
     is an alias of), or null.
  */
  public synchronized ParserExtension getExtension(String namespace)
  {
    // Resolving the alias first means an extension registered for a namespace is also returned for
    // any alias of it.
    return (ParserExtension) _extensions.get(_key(resolveNamespace(namespace)));
  }

  /**
     Makes an old namespace stand for a current one: elements, factories,
     extensions and functions of the alias are those of the namespace.
  */
  public synchronized void registerNamespaceAlias(String namespace,
                                                  String alias)
  {
    // Stored as alias to namespace, and a later call for the same alias replaces it. An alias of
    // an alias is not followed, because resolveNamespace does a single lookup.
    _aliases.put(_key(alias), _key(namespace));
  }

  /**
     Returns the namespace that the given one is an alias of, or the
     namespace itself.
  */
  synchronized String resolveNamespace(String namespace)
  {
    if (namespace == null)
      return null;

    // Keys here are already normalized, so the empty namespace can itself be an alias. A null
    // namespace is returned untouched as null.
    String resolved = (String) _aliases.get(namespace);
    return (resolved == null) ? namespace : resolved;
  }

  /**
     Registers an expression parser under the name of its language.
  */
  public synchronized void registerExpressionParser(ExpressionParser parser)
  {
    // The key comes from the parser itself. A null parser, or one with a null name, fails with
    // NullPointerException, and a later parser with the same name replaces the earlier one.
    _expressionParsers.put(parser.getName(), parser);
  }

  /**
     Returns the expression parser registered for a language name, or null.
  */
  public synchronized ExpressionParser getExpressionParser(String name)
  {
    // A null name is answered here, because Hashtable.get would throw on it.
    if (name == null)
      return null;

    return (ExpressionParser) _expressionParsers.get(name);
  }

  /**
     Sets the expression parser used where a document does not choose one.
  */
  public synchronized void setDefaultExpressionParser(ExpressionParser parser)
  {
    // Null is allowed and makes getDefaultExpressionParser return null again.
    _defaultExpressionParser = parser;
  }

  /**
     Returns the expression parser used where a document does not choose
     one, or null if none was set.
  */
  synchronized ExpressionParser getDefaultExpressionParser()
  {
    return _defaultExpressionParser;
  }

  /**
     Registers a function that expressions call as
     <code>prefix:name(...)</code>, the prefix bound to the namespace.
  */
  synchronized void registerFunction(String   namespace,
                                     String   name,
                                     Function function)
  {
    namespace = _key(namespace);
    Hashtable functions = (Hashtable) _functions.get(namespace);
    if (functions == null)
    {
      functions = new Hashtable(13);
      _functions.put(namespace, functions);
    }

    // Neither the name nor the function may be null, since Hashtable stores neither. A repeat name
    // replaces the earlier function.
    functions.put(name, function);
  }

  /**
     Returns the mapper that finds the registered functions.
  */
  NSFunctionMapper getFunctionMapper()
  {
    // There is one mapper per manager, and it reads the live tables, so functions registered later
    // are found too.
    return _functionMapper;
  }

  // Hashtables take no null keys
  private static String _key(String namespace)
  {
    return (namespace == null) ? "" : namespace;
  }

  // Finds functions in the tables of this manager
  private final class FunctionMapper extends NSFunctionMapper
  {
    public Function resolveFunction(String namespace, String name)
    {
      // This takes the manager's own lock, the one its synchronized methods hold, so a lookup
      // never sees a table while registerFunction is changing it.
      synchronized (ParserManager.this)
      {
        Hashtable functions =
          (Hashtable) _functions.get(_key(resolveNamespace(namespace)));
        // An unknown namespace or a null name gives null, which means the function is not defined.
        if ((functions == null) || (name == null))
          return null;

        return (Function) functions.get(name);
      }
    }
  }

  // namespace -> (Class -> ParserFactory)
  private final Hashtable _factories = new Hashtable(13);
  // namespace -> ParserExtension
  private final Hashtable _extensions = new Hashtable(7);
  // alias namespace -> namespace
  private final Hashtable _aliases = new Hashtable(7);
  // language name -> ExpressionParser
  private final Hashtable _expressionParsers = new Hashtable(7);
  // namespace -> (name -> Function)
  private final Hashtable _functions = new Hashtable(7);

  private final NSFunctionMapper _functionMapper = new FunctionMapper();

  /**
   * This is read and written only inside synchronized methods.
   */
  private ExpressionParser _defaultExpressionParser;
}
