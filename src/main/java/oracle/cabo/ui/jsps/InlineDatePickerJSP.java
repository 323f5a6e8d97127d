/*
 * Renders a calendar on its own inside a document for partial page requests. The calendar bean
 * comes from CalendarUtils and is placed in a body inside a document. The request's source
 * parameter is registered as a partial target on the partial page context before rendering.
 */
package oracle.cabo.ui.jsps;

import java.io.IOException;

import javax.servlet.ServletRequest;

import oracle.cabo.ui.BaseMutableUINode;
import oracle.cabo.ui.ServletRenderingContext;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.BodyBean;
import oracle.cabo.ui.beans.DocumentBean;
import oracle.cabo.ui.beans.MarlinBean;
import oracle.cabo.ui.partial.PartialPageUtils;

/**
 * Renders the inline calendar. This class constructs a node-tree
 * containing the elements that define the calendar then renders
 * it using the given rendering context.
 */
class InlineDatePickerJSP
{
  /**
   * Builds and renders the calendar.
   *
   * @param context The rendering context for constructing the html
   */
  public static void service(
    ServletRenderingContext context
  ) throws IOException{

    // create our tree, then initialize the partial targets
    // before rendering it
    UINode document = _createNodeTree(context);
    // Registration happens before render, so the partial page context already holds the target
    // while the tree is written.
    _initPartialTargets(context);

    document.render(context);
  }

  /**
   * Create the node tree for the marlin.
   * @param context The rendering context for constructing the html
   * @return A tree of UINodes with a document at its root
   */
  private static UINode _createNodeTree(
    ServletRenderingContext context)
  {
    MarlinBean marlin = CalendarUtils.createCalendar(context);
    BaseMutableUINode bodyBean = new BodyBean();

    // add the calendar to a body
    bodyBean.addIndexedChild(marlin);

    // bind the calendar to a document
    BaseMutableUINode document = new DocumentBean();
    document.addIndexedChild(bodyBean);
    return document;
  }

  /**
   * Register the "source" parameter as a partial target so that
   * we can render it with the calendar.
   *
   * @param context rendering context that holds the request
   */
  private static void _initPartialTargets(ServletRenderingContext context)
  {
    ServletRequest request = context.getServletRequest();

    // get the "source" parameter and register it as a partial
    // target
    String source = request.getParameter("source");

    // Without a source parameter no partial target is added, and the document renders with none.
    if (source != null)
    {
      PartialPageUtils.getPartialPageContext(context).addPartialTarget(source);
    }
  }
}
