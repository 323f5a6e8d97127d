/*
 * Base for factories that map the elements of one namespace to UINode parsers. registerSelf files
 * the factory under UINode.class for its namespace, and the static getUINodeType looks up that
 * same entry to reach a subclass's getUINodeTypeImpl. getParser uses the resulting type to pick a
 * custom parser or a typed UINodeParser, and for unknown elements a generic one when isLenient
 * allows it.
 */
package oracle.cabo.ui.xml.parse;

import oracle.cabo.share.xml.NodeParser;
import oracle.cabo.share.xml.ParseContext;
import oracle.cabo.share.xml.ParserFactory;
import oracle.cabo.share.xml.ParserManager;
import oracle.cabo.ui.UINode;

/**
 * A base class for UINodeParserFactory implementations.
 */
public abstract class AbstractUINodeParserFactory implements ParserFactory
{
  static public UINodeType getUINodeType(
     ParseContext   context,
     String         namespaceURI,
     String         localName)
  {
    return getUINodeType(context, context.getParserManager(),
                         namespaceURI, localName);
  }

  static public UINodeType getUINodeType(
     ParseContext   context,
     ParserManager  manager,
     String         namespaceURI,
     String         localName)
  {
    ParserFactory factory =
      manager.getFactory(UINode.class, namespaceURI);
    // No factory, or a factory of another kind, for the namespace gives null, so callers get no
    // type instead of an exception.
    if (!(factory instanceof AbstractUINodeParserFactory))
      return null;

    return ((AbstractUINodeParserFactory) factory).getUINodeTypeImpl(
                context, namespaceURI, localName);
  }

  public AbstractUINodeParserFactory(
    String namespaceURI)
  {
    // The namespace is required because registerSelf uses it as the registration key.
    if (namespaceURI == null)
      throw new NullPointerException();
    _namespaceURI = namespaceURI;
  }

  public void registerSelf(ParserManager manager)
  {
    manager.registerFactory(UINode.class, _namespaceURI,this);
  }

  // We assume a "NodeParser" can be used for this
  public NodeParser getParser(
    ParseContext context,
    String       namespaceURI,
    String       localName)
  {
    UINodeType nodeType =
      getUINodeType(context, namespaceURI, localName);
    NodeParser parser;

    if (nodeType == null)
    {
      if (isLenient())
        parser = new UINodeParser();
      else
        parser = null;
    }
    else
    {
      // A type's own parser takes precedence; a UINodeParser built from the type is the fallback.
      parser = nodeType.getCustomNodeParser(context, namespaceURI, localName);
      if (parser == null)
        parser = new UINodeParser(nodeType);
    }

    return parser;
  }

  protected abstract UINodeType getUINodeTypeImpl(
                 ParseContext context,
                 String namespaceURI,
                 String localName);

  /**
   * Subclasses return false to make getParser yield null for elements with no known type.
   */
  protected boolean isLenient()
    { return true; } 

  private String _namespaceURI;
}
