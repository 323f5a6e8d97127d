/*
 * Stores parse state in a ParseContext under one private namespace, and parses documents and the
 * documents they include. The application configuration, name resolver, stream provider and
 * default expression parser are plain context properties. Local properties are different: they all
 * sit in a single Hashtable under one key, so __clearLocalProperties can drop them all at once.
 * parseSource resolves a name to a stream and clones the context. It then points the clone's
 * resolver at the found document and gives the stream to a TreeBuilder. An expression parser is
 * found by trying, in order, the document's own choice, the context default, the configured
 * language and the manager default.
 */
package oracle.cabo.share.xml;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Hashtable;
import java.util.StringTokenizer;

import oracle.bali.share.util.ClassLoaderUtils;
import oracle.cabo.share.config.ApplicationConfiguration;
import oracle.cabo.share.config.Configuration;
import oracle.cabo.share.error.ErrorLog;
import oracle.cabo.share.expl.ExpressionParser;
import oracle.cabo.share.expl.JavaMethod;
import oracle.cabo.share.io.InputStreamProvider;
import oracle.cabo.share.io.NameResolver;

import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
   Helpers for parsers: the state kept in a ParseContext (application
   configuration, expression parsers, name resolver, local properties),
   parsing of sources and nested includes, and small value parsers.
*/
public final class XMLUtils
{
  /**
     Returns the ApplicationConfiguration stored in the context, or null.
  */
  public static ApplicationConfiguration getApplicationConfiguration(
    ParseContext context)
  {
    // The cast relies on only setApplicationConfiguration writing this key; any other kind of
    // object stored there would throw ClassCastException.
    return (ApplicationConfiguration)
      context.getProperty(_NAMESPACE, _APPLICATION_CONFIGURATION_KEY);
  }

  /**
     Stores the ApplicationConfiguration in the context.
  */
  public static void setApplicationConfiguration(
    ParseContext             context,
    ApplicationConfiguration config)
  {
    context.setProperty(_NAMESPACE, _APPLICATION_CONFIGURATION_KEY, config);
  }

  /**
     Returns the NameResolver that finds the documents the current one
     refers to, or null.
  */
  public static NameResolver getResolver(ParseContext context)
  {
    return (NameResolver) context.getProperty(_NAMESPACE, _RESOLVER_KEY);
  }

  /**
     Stores the NameResolver that finds the documents the current one
     refers to.
  */
  public static void setResolver(ParseContext context, NameResolver resolver)
  {
    context.setProperty(_NAMESPACE, _RESOLVER_KEY, resolver);
  }

  /**
     Stores the InputStreamProvider that the current document was read from.
  */
  public static void setInputStreamProvider(ParseContext        context,
                                            InputStreamProvider provider)
  {
    context.setProperty(_NAMESPACE, _INPUT_STREAM_PROVIDER_KEY, provider);
  }

  /**
     Returns the expression parser of the current document: the one its
     root chose with {@link #setExpressionParser}, else the default one.
  */
  public static ExpressionParser getExpressionParser(ParseContext context)
  {
    // The local lookup comes first, so a document's own choice from setExpressionParser wins over
    // every context-wide default.
    ExpressionParser parser = (ExpressionParser)
      getLocalProperty(context, _NAMESPACE, _EXPRESSION_PARSER_KEY);
    if (parser != null)
      return parser;

    return getDefaultExpressionParser(context);
  }

  /**
     Chooses the expression parser of the current document by language
     name; a null name changes nothing, an unknown one is logged.
  */
  public static void setExpressionParser(ParseContext context,
                                         String       language)
  {
    // Returning early leaves in place any parser already chosen for this document.
    if (language == null)
      return;

    ParserManager manager = context.getParserManager();
    // A context without a ParserManager treats every language as unknown and logs it.
    ExpressionParser parser =
      (manager == null) ? null : manager.getExpressionParser(language);
    if (parser == null)
    {
      // Logged rather than thrown, so parsing goes on with whatever parser was already in effect.
      ParseErrorUtils.log(context,
                          "Unknown expression language \"" + language + "\"",
                          null,
                          0);
      return;
    }

    // Stored as a local property, so a document included from this one falls back to the default
    // rather than inheriting this choice.
    setLocalProperty(context, _NAMESPACE, _EXPRESSION_PARSER_KEY, parser);
  }

  /**
     Returns the expression parser for documents that do not choose one:
     the one set with {@link #setDefaultExpressionParser}, else the one the
     application configuration names, else the ParserManager's default.
  */
  public static ExpressionParser getDefaultExpressionParser(
    ParseContext context)
  {
    // A parser set directly on the context wins over anything the configuration names.
    ExpressionParser parser = (ExpressionParser)
      context.getProperty(_NAMESPACE, _DEFAULT_EXPRESSION_PARSER_KEY);
    if (parser != null)
      return parser;

    return getDefaultExpressionParser(getApplicationConfiguration(context),
                                      context.getParserManager());
  }

  /**
     Returns the expression parser the configuration names as the default
     expression language, if the manager has it, else the manager's default.
  */
  public static ExpressionParser getDefaultExpressionParser(
    ApplicationConfiguration config,
    ParserManager            manager)
  {
    // Without a manager nothing can be looked up, so this returns null even when the configuration
    // names a language.
    if (manager == null)
      return null;

    if (config != null)
    {
      Object language =
        config.getProperty(ApplicationConfiguration.DEFAULT_EXPRESSION_LANGUAGE);
      if (language != null)
      {
        // The configured value is trimmed, so " abc " finds the parser registered as "abc". An
        // unregistered name falls through to the manager's default and does not fail.
        ExpressionParser parser =
          manager.getExpressionParser(language.toString().trim());
        if (parser != null)
          return parser;
      }
    }

    return manager.getDefaultExpressionParser();
  }

  /**
     Sets the expression parser for documents parsed with the context that
     do not choose one.
  */
  public static void setDefaultExpressionParser(ParseContext     context,
                                                ExpressionParser parser)
  {
    context.setProperty(_NAMESPACE, _DEFAULT_EXPRESSION_PARSER_KEY, parser);
  }

  /**
     Returns a property of the current document: local properties are not
     seen by the documents it includes nor by later parses.
  */
  public static Object getLocalProperty(ParseContext context,
                                        String       namespace,
                                        Object       key)
  {
    // When the Hashtable is absent, no local property has been set since the context was created
    // or last cleared.
    Hashtable properties = (Hashtable)
      context.getProperty(_NAMESPACE, _LOCAL_PROPERTIES_KEY);
    if (properties == null)
      return null;

    // NamespaceKey turns a null namespace into "", so null and "" address the same property.
    return properties.get(new NamespaceKey(namespace, key));
  }

  /**
     Sets a property of the current document; a null value removes it.
  */
  public static void setLocalProperty(ParseContext context,
                                      String       namespace,
                                      Object       key,
                                      Object       value)
  {
    Hashtable properties = (Hashtable)
      context.getProperty(_NAMESPACE, _LOCAL_PROPERTIES_KEY);
    // A null value removes the entry instead of storing it, because a Hashtable cannot hold null
    // values.
    if (value == null)
    {
      if (properties != null)
        properties.remove(new NamespaceKey(namespace, key));
      return;
    }

    if (properties == null)
    {
      // The Hashtable is created only on the first non-null set, so a document without local
      // properties adds nothing to the context.
      properties = new Hashtable(7);
      context.setProperty(_NAMESPACE, _LOCAL_PROPERTIES_KEY, properties);
    }

    properties.put(new NamespaceKey(namespace, key), value);
  }

  /**
     Parses the document a name refers to, relative to the current one,
     with the ParserManager and XMLProvider of the current parse, and
     returns its value.  Local properties do not cross into it.

     @throws FileNotFoundException if there is no NameResolver or it cannot
       find the name
  */
  public static Object parseInclude(ParseContext context,
                                    String       name,
                                    Class        expectedType)
    throws IOException, SAXException
  {
    // The resolver is checked here because parseSource calls it without checking for null.
    NameResolver resolver = getResolver(context);
    if (resolver == null)
      throw new FileNotFoundException("No NameResolver to find " + name);

    // The caller's context is cloned so it is left untouched; parseSource clones again before
    // setting the included document's resolver.
    return parseSource((ParseContext) context.clone(),
                       context.getXMLProvider(),
                       context.getParserManager(),
                       resolver,
                       name,
                       expectedType);
  }

  /**
     Parses the document a NameResolver finds under a name and returns
     the value of its root element, parsed into the expected type.  Names
     in it are resolved relative to it.

     @param provider the XMLProvider; if null, a DefaultXMLProvider is used
     @throws FileNotFoundException if the resolver cannot find the name
  */
  public static Object parseSource(ParseContext  context,
                                   XMLProvider   provider,
                                   ParserManager manager,
                                   NameResolver  resolver,
                                   String        name,
                                   Class         expectedType)
    throws IOException, SAXException
  {
    // A null provider means the resolver cannot find the name, which is reported as
    // FileNotFoundException with the name as its message.
    InputStreamProvider streamProvider = resolver.getProvider(name);
    if (streamProvider == null)
      throw new FileNotFoundException(name);

    // The resolver and stream provider go on a clone, so the passed context still describes the
    // including document. The resolver from resolver.getResolver(name) makes names inside the new
    // document resolve from its own location.
    ParseContext sourceContext = (ParseContext) context.clone();
    setResolver(sourceContext, resolver.getResolver(name));
    setInputStreamProvider(sourceContext, streamProvider);

    InputStream in = streamProvider.openInputStream();
    try
    {
      InputSource source = new InputSource(in);
      // The system id is set to the display name, so SAX parse errors identify the document.
      source.setSystemId(streamProvider.getDisplayName());

      TreeBuilder builder = new TreeBuilder(manager, expectedType);
      return builder.parse(provider, source, sourceContext);
    }
    finally
    {
      // Closing in finally releases the stream even when the parse throws.
      in.close();
    }
  }

  /**
     Returns the XMLProvider a Configuration names under
     "oracle.cabo.share.xml.XMLProvider", as an instance or a class name;
     otherwise, or if it cannot be created (which is logged), a
     DefaultXMLProvider.
  */
  public static XMLProvider getXMLProvider(Configuration config,
                                           ErrorLog      log)
  {
    Object provider =
      (config == null) ? null : config.getProperty(_XML_PROVIDER_PROPERTY);

    // An XMLProvider instance in the configuration is used as it is; any other non-null value is
    // taken as a class name through toString.
    if (provider instanceof XMLProvider)
      return (XMLProvider) provider;

    if (provider != null)
    {
      try
      {
        // The class needs an accessible no-argument constructor. Every failure, including a
        // ClassCastException when the class is not an XMLProvider, lands in the catch below.
        return (XMLProvider)
          ClassLoaderUtils.loadClass(provider.toString()).newInstance();
      }
      catch (Exception e)
      {
        if (log != null)
          log.log("Could not create XMLProvider " + provider, e, 0);
      }
    }

    // The fallback builds a new DefaultXMLProvider on every call.
    return new DefaultXMLProvider();
  }

  /**
     Splits a whitespace-separated list of names; returns null for null or
     for a list without names.
  */
  public static String[] parseNameTokens(String list)
  {
    if (list == null)
      return null;

    // StringTokenizer's default delimiters are space, tab, newline, carriage return and form feed.
    // For example, "a  b\tc" gives {"a","b","c"}, while "   " gives a count of 0 and so null.
    StringTokenizer tokenizer = new StringTokenizer(list);
    int count = tokenizer.countTokens();
    if (count == 0)
      return null;

    String[] names = new String[count];
    for (int i = 0; i < count; i++)
      names[i] = tokenizer.nextToken();

    return names;
  }

  /**
     Registers each public static method of a class as a function that
     expressions may call in the given namespace, by the method's name.
  */
  public static void registerFunctions(ParserManager manager,
                                       String        namespace,
                                       Class         functions)
  {
    // getDeclaredMethods returns only this class's own methods, not inherited ones, in no
    // guaranteed order. Overloaded methods each register under the same name.
    Method[] methods = functions.getDeclaredMethods();
    for (int i = 0; i < methods.length; i++)
    {
      Method method = methods[i];
      int modifiers = method.getModifiers();
      if (Modifier.isStatic(modifiers) && Modifier.isPublic(modifiers))
        manager.registerFunction(namespace,
                                 method.getName(),
                                 new JavaMethod(method));
    }
  }

  // Starts a document parse without the local properties of another one
  static void __clearLocalProperties(ParseContext context)
  {
    // Setting the Hashtable entry to null makes getLocalProperty return null for every key until
    // setLocalProperty creates a new table.
    context.setProperty(_NAMESPACE, _LOCAL_PROPERTIES_KEY, null);
  }

  // Key of a local property
  private static final class NamespaceKey
  {
    public NamespaceKey(String namespace, Object key)
    {
      // Normalizing null here means equals and hashCode never see a null namespace.
      _namespace = (namespace == null) ? "" : namespace;
      _key = key;
    }

    public boolean equals(Object o)
    {
      if (!(o instanceof NamespaceKey))
        return false;

      NamespaceKey that = (NamespaceKey) o;
      return _namespace.equals(that._namespace) && _key.equals(that._key);
    }

    public int hashCode()
    {
      // XOR of the two hashes, consistent with equals: equal namespaces and keys give equal
      // hashes.
      return _namespace.hashCode() ^ _key.hashCode();
    }

    private final String _namespace;
    private final Object _key;
  }

  /**
   * No instances are made; every member is static.
   */
  private XMLUtils()
  {
  }

  // Namespace of the properties this class keeps in a ParseContext
  private static final String _NAMESPACE = "http://xmlns.oracle.com/uix/xml";

  /**
   * These keys are plain strings, but they live inside _NAMESPACE, so other users of the same
   * names in a ParseContext do not collide with them.
   */
  private static final Object _APPLICATION_CONFIGURATION_KEY =
    "applicationConfiguration";
  private static final Object _RESOLVER_KEY = "nameResolver";
  private static final Object _INPUT_STREAM_PROVIDER_KEY =
    "inputStreamProvider";
  private static final Object _EXPRESSION_PARSER_KEY = "expressionParser";
  private static final Object _DEFAULT_EXPRESSION_PARSER_KEY =
    "defaultExpressionParser";
  private static final Object _LOCAL_PROPERTIES_KEY = "localProperties";

  private static final String _XML_PROVIDER_PROPERTY =
    "oracle.cabo.share.xml.XMLProvider";
}
