package oracle.cabo.ui.laf.xml.parse;

import oracle.cabo.share.xml.NodeParser;
import oracle.cabo.share.xml.ParseContext;
import oracle.cabo.share.xml.ParserFactory;

public class RendererParserFactory implements ParserFactory
{
  /**
   * <p> getParser() returns a NodeParser for "class" or "template"
   * renderer nodes, or null for any other nodeType.
   */
  public NodeParser getParser(
    ParseContext context,
    String       namespace,
    String       nodeType)
  {
    // Node types match case-sensitively. Each call returns a new parser, so no parser state is
    // shared between elements.
    if ("class".equals(nodeType))
    {
      return new ClassRendererParser();
    }
    else if ("template".equals(nodeType))
    {
      return new TemplateRendererParser();
    }

    return null;
  }
}
