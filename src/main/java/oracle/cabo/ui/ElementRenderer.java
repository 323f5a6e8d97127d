/*
 * Renders a node through the context's OutputMethod as an optional start tag, its attributes, each
 * indexed child in order, and an end tag. Subclasses choose the element name and override
 * renderAttributes, calling renderAttribute for each attribute. A null name writes the children
 * with no element around them.
 */
package oracle.cabo.ui;

import java.io.IOException;

import oracle.cabo.ui.io.OutputMethod;

/**
 * A Renderer that writes a node as one element with attributes, holding the
 * rendering of the node's indexed children.
 */
public abstract class ElementRenderer implements Renderer
{
  /**
   * Writes the element, unless the node's rendered attribute is false.
   */
  public void render(
    RenderingContext context,
    UINode           node
    ) throws IOException
  {
    // Only a value equal to Boolean.FALSE hides the node; any other value, including null, lets it
    // render.
    if (Boolean.FALSE.equals(
          node.getAttributeValue(context, UIConstants.RENDERED_ATTR)))
      return;

    OutputMethod out = context.getOutputMethod();
    // Without an element name only the children are written.
    String name = getElementName(context, node);

    if (name != null)
    {
      out.startElement(name);
      // Attributes have to be written right after startElement, before any child output.
      renderAttributes(context, node);
    }

    // The count is read once. A null child is skipped but keeps its index, so the index given to
    // pushChild always matches the child's position.
    int count = node.getIndexedChildCount(context);
    for (int i = 0; i < count; i++)
    {
      UINode child = node.getIndexedChild(context, i);
      if (child == null)
        continue;

      // Each child is pushed as the current child with its index, and popped in finally, so a
      // child that throws leaves the stack balanced.
      context.pushChild(child, null, i);
      context.pushRenderedChild(context, child);
      try
      {
        child.render(context);
      }
      finally
      {
        context.popRenderedChild(context);
        context.popChild();
      }
    }

    if (name != null)
      out.endElement(name);
  }

  /**
   * Returns the name of the element written for the node, or null to write
   * no element.
   */
  protected abstract String getElementName(
    RenderingContext context,
    UINode           node);

  /**
   * Writes the attributes of the element; this one writes none.
   */
  protected void renderAttributes(
    RenderingContext context,
    UINode           node
    ) throws IOException
  {
  }

  /**
   * Writes one attribute of the element; a null value writes nothing.
   */
  protected void renderAttribute(
    RenderingContext context,
    String           name,
    Object           value
    ) throws IOException
  {
    // Skipping null lets renderAttributes pass attribute values straight through without checking
    // them.
    if (value != null)
      context.getOutputMethod().writeAttribute(name, value);
  }
}
