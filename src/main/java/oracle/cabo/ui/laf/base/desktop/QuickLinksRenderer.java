package oracle.cabo.ui.laf.base.desktop;

import java.io.IOException;

import oracle.cabo.share.agent.Agent;
import oracle.cabo.ui.NodeUtils;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.layout.SeparatorBean;
import oracle.cabo.ui.io.OutputMethod;
import oracle.cabo.ui.laf.base.BaseLafRenderer;
import oracle.cabo.ui.laf.base.TreeWalker;
import oracle.cabo.ui.laf.base.TreeWalkerUtils;
import oracle.cabo.ui.laf.base.xhtml.XhtmlLafRenderer;
import oracle.cabo.ui.path.Path;

/**
 * The renderer for the quicklinks component.
 * QuickLinks searches under an ancestor node for
 * all UINodes that are marlin named "header" or "hideShowHeader".  It renders
 * the header text as a link to the location of the header.
 */
public class QuickLinksRenderer extends HtmlLafRenderer
                                implements TreeWalker
{

  /**
   * Renders before any content is rendered
   */
  @Override
  protected void prerender(
    RenderingContext   context,
    UINode             node)
    throws IOException
  {
  }
  
  /**
   * Renders all of the quicklinks found under the given ancestor node
   */
  protected void renderQuickLinks(
    RenderingContext   context,
    UINode             node,
    UINode             ancestorNodeToSearch)
    throws IOException
  {
    // prerender and postrender are empty, so this div carries the component's common attributes.
    OutputMethod writer = context.getOutputMethod();
        
    writer.startElement("div");
    // render the common attributes
    super.renderAttributes(context, node);

    // insert named "top" anchor tag for this agent OS/application pair
    if (context.getAgent().getAgentOS() == Agent.OS_MACOS &&
        context.getAgent().getAgentApplication() == Agent.APPLICATION_IEXPLORER)
    {
      // A named "top" anchor is written only for this one agent OS/application pair.
      writer.startElement("a");
        writer.writeAttribute("name", "top");
      writer.endElement("a");
    }    

    // render the actual header links
    renderHeadersUnder(context,ancestorNodeToSearch);    

    writer.endElement("div");
  }


  @Override
  protected void renderContent (
    RenderingContext   context,
    UINode             node
    ) throws IOException
  {

    // The ancestor is stored as a rendering property before the walk, so code reached during
    // rendering can read it through QuickLinksUtils.
    UINode nodeToLookUnder = _getAncestorToLookUnder(context, node);
    QuickLinksUtils.setAncestorNodeProperty(context, nodeToLookUnder);

    renderQuickLinks(context, node, nodeToLookUnder);
    // The separator follows the div, after all links.
    _SEPARATOR.render(context);
  }

  /**
   * Renders after the content is rendered
   */
  @Override
  protected void postrender(
    RenderingContext   context,
    UINode             node)
    throws IOException
  {
  }

  /**
   * Renders all marlined "headers" found under the current node,
   * so long as they occur somewhere under this node.
   */
  protected void renderHeadersUnder(RenderingContext   context,
                                    UINode             node)
     throws IOException
  {
    // The walk starts with no link rendered yet, so the first header found gets its link too.
    TreeWalkerUtils.walkTree(context, node, this, Boolean.FALSE, true);
  }

  /**
   * Return the ancestor node that we will be looking at for the quick links.
   * The default is the root of the stack.  But this can be changed by
   * specifying the path to the container that will serve as the ancestor
   * using the ancestorPath attribute.
   *
   * The ancestor path is followed from the root node.
   */
  private UINode _getAncestorToLookUnder(RenderingContext context, UINode node) throws IOException
  {
    // check if there is an ancestor path
    Path nodePath = (Path)node.getAttributeValue(context, UIConstants.ANCESTOR_PATH_ATTR);
    // An ancestor path is followed from the root UINode. If it resolves to nothing, a message is
    // logged and the stack root is used.
    if( nodePath  != null )
    {
      // get the path from the root
      UINode ancestorNode = nodePath.followPath(context, NodeUtils.getRootUINode(context));
      if (ancestorNode != null)
      {
        return ancestorNode;
      }
      BaseLafRenderer.logMessage(context, "Quicklinks ancestor path:"+nodePath+" could not be found");
    }
    return NodeUtils.getStackRootUINode(context);
  }

  /**
    * Render a quicklink for a header that is encountered in the the hierarchy.
    * @return true if the node has a text attribute and was rendered
    */
  protected boolean renderHeaderLink(RenderingContext context, UINode node, boolean renderSeperator)
    throws IOException
  {
    // If the node has no "text" attribute, then return immediately.
    Object textObj = node.getAttributeValue(context, UIConstants.TEXT_ATTR);
    // A header with a null or empty text attribute gets no link and returns false.
    if (null == textObj)
      return false;

    String text = textObj.toString();
    if (0 == text.length())
      return false;

    OutputMethod writer = context.getOutputMethod();
    String linkText = this.getLinkText(context, node);
    // The href is the header text as a fragment, for example "Details" gives "#Details".
    String url = "#" + text;

    // get the title string from the translation files, and render it
    // in the title area
    String translatedTitle = BaseLafRenderer.getTranslatedString(context, "QUICK_LINKS_ALT_FORMAT");
    String alt = formatString(context, translatedTitle, new String[] { text });

    writer.startElement("a");
      writer.writeAttribute("title", alt);
      writer.writeURIAttribute("href", url);
      XhtmlLafRenderer.renderStyleClassAttribute(context,
                                "OraLink");

      // The title area will contain the original text attribute if that text was
      // hidden by the shortext attribute
      if (!text.equals(linkText))
        writer.writeAttribute("title", text);

      writer.writeText(linkText);
    writer.endElement("a");

    // add a seperator after every header
    writer.writeText(" \u00a0 ");
    return true;
  }

  /**
   * Returns the text attribute of the node or the short
   * text attribute if it exists.
   */
  protected String getLinkText(RenderingContext context, UINode node)
  {
    // if there's a short text attribute, use that.
    // Otherwise, do the normal thing: use the text attribute
    Object theShortText = node.getAttributeValue(context, UIConstants.SHORT_TEXT_ATTR);
    // The short text wins over text; the result is null only when both are missing.
    if (null == theShortText)
    {
      theShortText = node.getAttributeValue(context, UIConstants.TEXT_ATTR);
    }
    String linkText = null;
    if (null != theShortText)
    {
      linkText = theShortText.toString();
    }
    return linkText;
  }

  // ---------------------Implementation of TreeWalker ----------------------
  public Object walkNode(
    RenderingContext context,
    UINode           node,
    Object           state,
    Path             pathToNode
    ) throws IOException
  {
    if (BaseLafRenderer.isEqualMarlinName(node, "header")
        || BaseLafRenderer.isEqualMarlinName(node, "hideShowHeader"))
    {
      // Without a state yet, no link is rendered for this header
      if (state == null)
        return Boolean.FALSE;
      else
      {
        // Once a link is rendered the state becomes TRUE. Otherwise the incoming state is passed
        // on unchanged.
        if (renderHeaderLink(context, node, ((Boolean)state).booleanValue()))
          return Boolean.TRUE;
      }
    }

    return state;
  }


  public boolean walkChildren(
    RenderingContext context,
    UINode           node,
    Object           state,
    Path             pathToNode
    )
  {
    // The walk never descends into a header, so headers nested inside another header get no links.
    return !BaseLafRenderer.isEqualMarlinName(node, "header")
           && !BaseLafRenderer.isEqualMarlinName(node, "hideShowHeader");
  }

  // separator rendered after the quick links
  private static final SeparatorBean _SEPARATOR = new SeparatorBean();
}
