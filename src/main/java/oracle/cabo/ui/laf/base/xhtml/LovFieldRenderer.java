/*
 * Renders the field without writing an element of its own. render() builds the tree once, caches
 * it, and renders it inside a CompositeRenderingContext made from the real context, so the tree's
 * RootAttributeBoundValues resolve against the field. Subclasses change the tree by overriding the
 * create methods. The tree and the text field are made once per renderer and reused for every node
 * it renders, so they hold no attribute values of a single node, only bindings.
 */
package oracle.cabo.ui.laf.base.xhtml;

import java.io.IOException;

import oracle.cabo.ui.AttributeKey;
import oracle.cabo.ui.BaseMutableUINode;
import oracle.cabo.ui.MutableUINode;
import oracle.cabo.ui.Renderer;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.MarlinBean;
import oracle.cabo.ui.composite.CompositeRenderingContext;
import oracle.cabo.ui.composite.RootAttributeBoundValue;
import oracle.cabo.ui.data.BoundValue;
import oracle.cabo.ui.laf.base.BaseLafUtils;

/**
 * Renders a list of values field, and is the base of the renderers of the
 * other fields made of a text field and an icon that helps fill it in: the
 * field is rendered as a tree of nodes (createCompositeUINode(): the text
 * field, a spacer and the icon), built once, whose attributes are bound to
 * those of the field.  prerender() and postrender() are called in the
 * composite context in which that tree renders, so that the field's
 * attributes can be read through RootAttributeBoundValues there too.
 */
public class LovFieldRenderer extends XhtmlLafRenderer
{
  /**
   * Renders the field: prerender(), the tree of nodes, postrender(), all in
   * a composite context.
   * @exception IOException if an I/O error occurs during rendering
   */
  @Override
  public void render(
    RenderingContext context,
    UINode           node
    ) throws IOException
  {
    if (!isRendered(context, node))
      return;

    // The tree is built from the first node rendered and cached. Later nodes reuse it and differ
    // only in the values the bindings resolve to.
    UINode composite = _getCompositeUINode(node);
    CompositeRenderingContext compositeContext =
      new CompositeRenderingContext(context, true);

    prerender(compositeContext, node);

    // Both stacks are pushed before the tree renders and popped in finally, so an exception from
    // the tree still leaves the context balanced. postrender is then not reached, because the
    // exception propagates.
    compositeContext.pushChild(composite, null, -1);
    compositeContext.pushRenderedChild(compositeContext, composite);
    try
    {
      composite.render(compositeContext);
    }
    finally
    {
      compositeContext.popChild();
      compositeContext.popRenderedChild(compositeContext);
    }

    postrender(compositeContext, node);
  }

  /**
   * Creates the tree of nodes the field is rendered as: a node rendering
   * the text field, the spacer and the icon, in turn.
   */
  protected MutableUINode createCompositeUINode(UINode lovNode)
  {
    // The root's renderer is fixed to _CONTENTS_RENDERER, so the root writes no element and its
    // three children appear side by side, in the order they are added.
    MutableUINode root = new BaseMutableUINode(MARLIN_NAMESPACE, "contents")
    {
      @Override
      protected Renderer getRenderer(
        RenderingContext context,
        UINode           node)
      {
        return _CONTENTS_RENDERER;
      }
    };

    // The text field comes from getTextField, so the instance in the tree is the same one that
    // getTextField returns to subclasses.
    root.addIndexedChild(getTextField());
    root.addIndexedChild(createSpacerUINode());
    root.addIndexedChild(createIconUINode());
    return root;
  }

  /**
   * Returns the text field of the tree, created with createTextField() the
   * first time.
   */
  protected UINode getTextField()
  {
    // On the path from render, this is reached from createCompositeUINode under the lock of
    // _getCompositeUINode.
    if (_textField == null)
      _textField = createTextField();

    return _textField;
  }

  /**
   * Creates the text field: a "textInput" node bound to the attributes of
   * the field, with the onfocus and onblur handlers that
   * createTextFieldOnFocus() and createTextFieldOnBlur() give.
   */
  protected MutableUINode createTextField()
  {
    MutableUINode textField = new MarlinBean("textInput");
    // Each listed attribute of the text input is bound to the same attribute of the field, so id,
    // name, value and the rest are read from the field when the tree renders.
    for (int i = 0; i < _TEXT_FIELD_ATTRS.length; i++)
      BaseLafUtils.setRootBoundValue(textField, _TEXT_FIELD_ATTRS[i]);

    // The two handlers are set through overridable methods after the loop, so a subclass can
    // replace them. By default they pass the field's own handlers through unchanged.
    textField.setAttributeValue(ON_FOCUS_ATTR, createTextFieldOnFocus());
    textField.setAttributeValue(ON_BLUR_ATTR, createTextFieldOnBlur());
    return textField;
  }

  /**
   * Returns the onfocus handler of the text field: that of the field.
   */
  protected BoundValue createTextFieldOnFocus()
  {
    return RootAttributeBoundValue.getBoundValue(ON_FOCUS_ATTR);
  }

  /**
   * Returns the onblur handler of the text field: that of the field.
   */
  protected BoundValue createTextFieldOnBlur()
  {
    return RootAttributeBoundValue.getBoundValue(ON_BLUR_ATTR);
  }

  /**
   * Creates the spacer between the text field and the icon.
   */
  protected MutableUINode createSpacerUINode()
  {
    MutableUINode spacer = new MarlinBean("spacer");
    // The spacer is four wide and one high, and keeps the icon apart from the text field.
    spacer.setAttributeValue(WIDTH_ATTR, "4");
    spacer.setAttributeValue(HEIGHT_ATTR, "1");
    return spacer;
  }

  /**
   * Creates the icon: a link to the destination of the field, with its
   * onclick handler, whose text is the field's search description.
   */
  protected MutableUINode createIconUINode()
  {
    MutableUINode link = new MarlinBean("link");
    // The destination and the onclick handler pass straight through from the field.
    BaseLafUtils.setRootBoundValue(link, DESTINATION_ATTR);
    BaseLafUtils.setRootBoundValue(link, ON_CLICK_ATTR);
    // The link's text is bound to the field's SEARCH_DESC_ATTR rather than its TEXT_ATTR, which
    // the text field shows.
    link.setAttributeValue(TEXT_ATTR,
                           RootAttributeBoundValue.getBoundValue(SEARCH_DESC_ATTR));
    return link;
  }

  // Returns the tree of nodes, created the first time
  private synchronized UINode _getCompositeUINode(UINode node)
  {
    // The method is synchronized, so two threads rendering at once build the tree only once and
    // both get the same instance.
    if (_composite == null)
      _composite = createCompositeUINode(node);

    return _composite;
  }

  /**
   * Both are created lazily and then kept for as long as the renderer exists.
   */
  private UINode _textField;
  private UINode _composite;

  // Renders the indexed children of a node, with no element of its own
  private static final Renderer _CONTENTS_RENDERER = new XhtmlLafRenderer();

  // The attributes of the field that the text field shows
  private static final AttributeKey[] _TEXT_FIELD_ATTRS =
  {
    ID_ATTR, NAME_ATTR, TEXT_ATTR, VALUE_ATTR, COLUMNS_ATTR, MAXIMUM_LENGTH_ATTR,
    READ_ONLY_ATTR, DISABLED_ATTR, REQUIRED_ATTR, SHORT_DESC_ATTR,
    STYLE_CLASS_ATTR, ON_CHANGE_ATTR, ON_SUBMIT_VALIDATER_ATTR,
    ON_BLUR_VALIDATER_ATTR
  };
}
