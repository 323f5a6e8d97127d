package oracle.cabo.share.xml;

/**
   A factory that hands out NodeParsers for the elements of one namespace
   that are to be parsed into objects of one type.

   @see ParserManager#registerFactory
*/
public interface ParserFactory
{
  /**
     Returns a NodeParser for an element, or null if the factory does not
     handle an element of that name.

     @param context the current ParseContext
     @param namespace the namespace of the element
     @param name the local name of the element
  */
  public NodeParser getParser(ParseContext context,
                              String       namespace,
                              String       name);
}
