/*
 * Emits a script element that loads its source or holds inline text, and writes nothing at all for
 * agents without scripting.
 */
package oracle.cabo.ui.laf.base.xhtml;

import java.io.IOException;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.io.OutputMethod;

/**
 * Renders a script: a "script" element loading its source, or holding its
 * text; nothing for agents that run no scripts.
 */
public class ScriptRenderer extends XhtmlLafRenderer
{
  /**
   * Writes the script element.
   * @exception IOException if an I/O error occurs during rendering
   */
  @Override
  protected void renderContent(
    RenderingContext context,
    UINode           node
    ) throws IOException
  {
    if (!supportsScripting(context))
      return;

    OutputMethod out = context.getOutputMethod();
    out.startElement("script");
    renderID(context, node);
    renderScriptTypeAttribute(context);
    Object source = node.getAttributeValue(context, SOURCE_ATTR);
    // When a source is given, the inline text is dropped below, since a script element with src
    // ignores its body.
    renderEncodedURIAttribute(context, "src", source);
    Object text = getText(context, node);
    // The text is written raw, so the script code is not escaped.
    if ((source == null) && (text != null))
      out.writeRawText(text.toString());
    out.endElement("script");
  }
}
