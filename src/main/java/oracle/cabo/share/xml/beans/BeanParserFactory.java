/*
 * Maps the elements of one namespace to bean parsers. The constructor fixes the bean type, the
 * namespace and a table of BeanDefs keyed by local element name. registerSelf hands the factory to
 * a ParserManager under that type and namespace, and getParser then answers each element by
 * looking up its local name in the table. The table is stored as given, so later changes to it
 * change which elements parse.
 */
package oracle.cabo.share.xml.beans;

import java.util.Dictionary;

import oracle.cabo.share.xml.NodeParser;
import oracle.cabo.share.xml.ParseContext;
import oracle.cabo.share.xml.ParserFactory;
import oracle.cabo.share.xml.ParserManager;

/**
   A ParserFactory that parses the elements of one namespace into beans:
   each element name maps to the BeanDef of its bean.
*/
public class BeanParserFactory implements ParserFactory
{
  /**
     Creates a factory for beans of the given type in the namespace.

     @param beanClass the type the beans are parsed as; the factory is
       registered for it
     @param namespace the namespace of the elements
     @param beanDefs the BeanDef of each element, by local name
  */
  public BeanParserFactory(Class      beanClass,
                           String     namespace,
                           Dictionary beanDefs)
  {
    // Only the type and the table are checked; the namespace is stored as given.
    if ((beanClass == null) || (beanDefs == null))
      throw new NullPointerException();

    _beanClass = beanClass;
    _namespace = namespace;
    _beanDefs = beanDefs;
  }

  /**
     Registers this factory with the manager for its type and namespace.
  */
  public void registerSelf(ParserManager manager)
  {
    manager.registerFactory(_beanClass, _namespace, this);
  }

  /**
     Returns a BeanParser for an element with a BeanDef, or null.
  */
  public NodeParser getParser(ParseContext context,
                              String       namespace,
                              String       name)
  {
    // The namespace argument is not consulted here, so only the local name picks the BeanDef. A
    // name missing from the table gives null.
    BeanDef beanDef = (BeanDef) _beanDefs.get(name);
    if (beanDef == null)
      return null;

    // Each call builds a new BeanParser around the same shared BeanDef.
    return new BeanParser(beanDef);
  }

  private final Class      _beanClass;
  private final String     _namespace;
  private final Dictionary _beanDefs;
}
