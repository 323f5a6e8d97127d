/*
 * Creates NodeParser objects by instantiating one class reflectively through its no-argument
 * constructor, making a new instance on every getParser call. The class is either given directly
 * or loaded by name through ClassLoaderUtils.
 */
package oracle.cabo.share.xml;

import oracle.bali.share.util.ClassLoaderUtils;

/**
   A factory for creating NodeParser objects for a specific class.
*/
public class ClassParserFactory implements ParserFactory
{
  public ClassParserFactory(Class c)
  {
    if (c == null)
    {
      throw new NullPointerException();
    }

    _class = c;
    _checkClass();
  }

  public ClassParserFactory(String className)
  {
    try
    {
      _class = ClassLoaderUtils.loadClass(className);
    }
    catch(ClassNotFoundException e)
    {
      // A missing class is rethrown as an Error, so construction fails at once rather than when a
      // parser is first requested.
      throw new NoClassDefFoundError(e.getMessage());
    }
    _checkClass();
  }


  public NodeParser getParser(ParseContext context,
                              String        namespace,
                              String        name)
  {
    NodeParser p = null;
    try
    {
      p = (NodeParser) _class.newInstance();
    }
    catch (IllegalAccessException e)
    {
      context.getErrorLog().logError(e);
    }
    catch (InstantiationException e)
    {
      context.getErrorLog().logError(e);
    }

    return p;
  }


  private void _checkClass()
  {
  }

  private Class _class;
}
