/*
 * Renders a stack layout whose children can be annotated with debugging tables. A "verboseNote"
 * child produces no output: its text, tip, describe-id and show-position attributes are stored as
 * properties on the rendering context, and the next non-note child reads and clears them. After
 * the parent class renders that child, a bordered table follows it. The table shows the described
 * node's local name, its optional position within its parent and the stored test and note text. It
 * then lists the node's attributes, named children and indexed children. The described node is the
 * rendered child itself, unless a describe id matches a node ID found by a preorder search of that
 * child's subtree.
 */
package oracle.cabo.ui.laf.base.desktop;

import java.io.IOException;
import java.util.Enumeration;

import oracle.bali.share.util.IntegerUtils;
import oracle.cabo.ui.AttributeKey;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.io.OutputMethod;
import oracle.cabo.ui.laf.base.xhtml.StackLayoutRenderer;
import oracle.cabo.ui.laf.base.xhtml.XhtmlLafRenderer;

/**
 * Renderer for "verboseNote" metatag.
 *
 */
public class VerboseRenderer extends StackLayoutRenderer
{

  /**
   * Pass-thru implementation that captures the text, tip, describe id and
   * show-position attributes of a "verboseNote" node and, after rendering the
   * next child, displays a table describing that child (or the described node).
   */
  protected void renderChild(
    RenderingContext context,
    UINode           node) throws IOException
  {
    //
    // Save away important attributes....
    //
    if ("verboseNote".equals(node.getLocalName()))
    {
      // Context properties outlive this call, so the note's values reach the following child's
      // call. A second note before any other child overwrites the first note's values. The early
      // return keeps the note itself from producing markup.
      context.setProperty("http://xmlns.oracle.com/uix/ui", _NEXT_VERBOSE_TEST,
        node.getAttributeValue(context, UIConstants.TEXT_ATTR));
      context.setProperty("http://xmlns.oracle.com/uix/ui", _NEXT_VERBOSE_TIP,
        node.getAttributeValue(context, UIConstants.TIP_ATTR));
      context.setProperty("http://xmlns.oracle.com/uix/ui", _NEXT_VERBOSE_ID,
        node.getAttributeValue(context, BaseDesktopConstants.__VERBOSE_DESCRIBE_ID_ATTR));
      context.setProperty("http://xmlns.oracle.com/uix/ui", _NEXT_VERBOSE_SHOW_POS,
        node.getAttributeValue(context, BaseDesktopConstants.__VERBOSE_SHOW_POSITION_ATTR));
      return;
    }

    //
    // Get and reset attributes
    //
    String verboseTest =
      (String) context.getProperty("http://xmlns.oracle.com/uix/ui", _NEXT_VERBOSE_TEST);

    String verboseTip =
      (String) context.getProperty("http://xmlns.oracle.com/uix/ui", _NEXT_VERBOSE_TIP);

    String verboseDescribeId =
      (String) context.getProperty("http://xmlns.oracle.com/uix/ui", _NEXT_VERBOSE_ID);

    String verboseShowPosition =
      (String) context.getProperty("http://xmlns.oracle.com/uix/ui", _NEXT_VERBOSE_SHOW_POS);

    // Clearing all four properties right after reading them makes each note apply to exactly one
    // child. A child with no preceding note reads nulls, so it gets a table with no test or note
    // rows, and it describes itself.
    context.setProperty("http://xmlns.oracle.com/uix/ui", _NEXT_VERBOSE_TEST, null);
    context.setProperty("http://xmlns.oracle.com/uix/ui", _NEXT_VERBOSE_TIP, null);
    context.setProperty("http://xmlns.oracle.com/uix/ui", _NEXT_VERBOSE_ID, null);
    context.setProperty("http://xmlns.oracle.com/uix/ui", _NEXT_VERBOSE_SHOW_POS, null);
    // With a null id, or an id that nothing in the subtree matches, thisNode is the rendered child
    // and parentNode is null, so the position row below is skipped.
    DescribeNodeInfo describeNodeInfo = _getDescribeNode(context,node,verboseDescribeId);
    UINode thisNode = describeNodeInfo.thisNode;




    // Pass the baton along
    super.renderChild(context, node);
    // The table is written only after super.renderChild has rendered the child, so it appears
    // below the child's markup.
    OutputMethod out = context.getOutputMethod();


    // Begin table
    out.startElement("table");
    out.writeAttribute("border", IntegerUtils.getString(1));
    out.writeAttribute("cellpadding", IntegerUtils.getString(0));
    out.writeAttribute("width", "50%");


    // Render node header
    out.startElement("tr");
    out.startElement("th");
    out.writeAttribute("colspan", IntegerUtils.getString(2));
    out.writeAttribute("align", "left");
    XhtmlLafRenderer.renderStyleClassAttribute(context, "OraDarkHeaderSubSub");
    out.writeText("Node:  " + thisNode.getLocalName());
    out.endElement("th");
    out.endElement("tr");

    // didRender records whether any section follows the node header. This decides whether a dark
    // separator still has to be written and which style the closing separator uses.
    boolean didRender = false;
    //
    // Render node position info header
    //
    if ((describeNodeInfo.parentNode != null) &&
        ((verboseShowPosition == null) || Boolean.valueOf(verboseShowPosition).booleanValue()))
    {
      // The position row appears only when the search matched below the root. A null show-position
      // value means show it; any string other than "true" in any letter case hides it, because
      // Boolean.valueOf returns false for those strings.
      didRender = true;
      _renderSeparatorRow(context, out, "OraBGColorVeryDark");
      out.startElement("tr");
      out.startElement("th");
      out.writeAttribute("colspan", IntegerUtils.getString(2));
      out.writeAttribute("align", "left");
      // Example: the third indexed child of a parent with local name "x" yields: Position:
      // Indexed child (2) of parent "x" — the place is the index or child name kept by the search.
      String positionText = "Position:  " + (describeNodeInfo.wasIndexed?"Indexed child ("+describeNodeInfo.place+") of parent ":"Named child ("+describeNodeInfo.place+") of parent ")+"\"";
      out.writeText(positionText + describeNodeInfo.parentNode.getLocalName()+"\"");
      out.endElement("th");
      out.endElement("tr");
    }

    //
    // Render info if there is any
    //
    if ((verboseTest != null) || (verboseTip != null))
    {
      // Only the first section after the header gets the very dark separator, so a position row
      // followed by info rows shares one separator.
      if (!didRender)
      {
        didRender = true;
        _renderSeparatorRow(context, out, "OraBGColorVeryDark");
      }

      out.startElement("tr");
      out.startElement("th");
      out.writeAttribute("colspan", IntegerUtils.getString(2));
      out.writeAttribute("align", "left");

      // Render info
      if (verboseTest != null)
        out.writeText("Test: " + verboseTest);

      // The line break is written only when both the test and the note are present, so either one
      // alone is written without a trailing break.
      if ((verboseTest != null) && (verboseTip != null))
      {
        out.startElement("br");
        out.endElement("br");
      }

      if (verboseTip != null)
        out.writeText("Note: " + verboseTip);

      out.endElement("th");
      out.endElement("tr");
    }

    // After a position or info section, a medium separator closes it. With neither, the very dark
    // separator goes straight after the node header.
    if (didRender)
      _renderSeparatorRow(context, out, "OraBGColorMedium");
    else
      _renderSeparatorRow(context, out, "OraBGColorVeryDark");

    // Process attributes
    Enumeration ke = thisNode.getAttributeNames(context);
    _renderHeaderRows(out, " Attribute Name ", " Attribute Value ");

    // A null enumeration and an empty one both produce a single "None" row.
    if ((ke == null) || !ke.hasMoreElements())
    {
      // Render "None"
      out.startElement("tr");
      out.startElement("td");
      out.writeAttribute("colspan", IntegerUtils.getString(2));
      out.writeAttribute("align", "left");
      out.writeText("None");
      out.endElement("td");
      out.endElement("tr");
    }
    else
    {
      // Print attributes
      do
      {
        // A do-while is used because the enumeration was already checked for at least one element.
        AttributeKey attributeKey = (AttributeKey) ke.nextElement();
        Object attributeValueObject = thisNode.getAttributeValue(context, attributeKey);
        String attributeString = (attributeValueObject != null) ?
                            attributeValueObject.toString() :
                            null;

        out.startElement("tr");
        out.startElement("td");
        out.writeText(attributeKey.getAttributeName());
        out.endElement("td");
        out.startElement("td");
        out.writeText(attributeString);
        out.endElement("td");
        out.endElement("tr");
      }
      while (ke.hasMoreElements());
    }

    _renderSeparatorRow(context, out, "OraBGColorMedium");

    // Process named children
    ke = thisNode.getChildNames(context);
    _renderHeaderRows(out, " Child Name ", " Child ");

    if ((ke == null) || !ke.hasMoreElements())
    {
      // Print "None"
      out.startElement("tr");
      out.startElement("td");
      out.writeAttribute("colspan", IntegerUtils.getString(3));
      out.writeAttribute("align", "left");
      out.writeText("None");
      out.endElement("td");
      out.endElement("tr");
    }
    else
    {
      // Print Children
      do
      {
        // Child names go through toString here, while the search method casts them to String.
        String key = ke.nextElement().toString();
        UINode childNode = thisNode.getNamedChild(context, key);
        String childString = (childNode != null) ? childNode.toString() : null;

        out.startElement("tr");
        out.startElement("td");
        out.writeText(key);
        out.endElement("td");
        out.startElement("td");
        out.writeAttribute("nowrap", Boolean.TRUE);
        out.writeText(childString);
        out.endElement("td");
        out.endElement("tr");
      }
      while (ke.hasMoreElements());
    }

    _renderSeparatorRow(context, out, "OraBGColorMedium");

    // Process indexed children
    int i = 0;
    int icount = thisNode.getIndexedChildCount(context);
    _renderHeaderRows(out, " Child Index ", " Child ");

    // The do-while needs icount above zero. For example, icount 3 writes rows for indexes 0, 1 and
    // 2, each showing that child's toString.
    if (icount > 0)
    {
      // Print children
      do
      {
        String indexString = IntegerUtils.getString(i);
        UINode indexChild = thisNode.getIndexedChild(context, i);
        String indexChildString = (indexChild != null) ?
                                  indexChild.toString() :
                                  null;

        out.startElement("tr");
        out.startElement("td");
        out.writeText(indexString);
        out.endElement("td");
        out.startElement("td");
        out.writeAttribute("nowrap", Boolean.TRUE);
        out.writeText(indexChildString);
        out.endElement("td");
        out.endElement("tr");
      }
      while(++i < icount);
    }
    else
    {
      // Print "None"
      out.startElement("tr");
      out.startElement("td");
      out.writeAttribute("colspan", IntegerUtils.getString(3));
      out.writeAttribute("align", "left");
      out.writeText("None");
      out.endElement("td");
      out.endElement("tr");
    }

    // Finish table
    out.endElement("table");
    // The horizontal rule separates this table from the next rendered child and its table.
    out.startElement("hr");
    out.endElement("hr");
  }


  //
  // PRIVATE METHODS
  //

  //
  // Renders a two-column separator row with the given style class
  //
  private void _renderSeparatorRow(
    RenderingContext context,
    OutputMethod     out,
    String           styleClass
    ) throws IOException
  {
    // Render Separator Row
    out.startElement("tr");
    out.startElement("td");
    out.writeAttribute("colspan",IntegerUtils.getString(2));
    XhtmlLafRenderer.renderStyleClassAttribute(context,styleClass);
    // The 1x1 spacer fills the cell, which spans both table columns and takes its colour from the
    // given style class.
    renderSpacer(context,1,1);
    out.endElement("td");
    out.endElement("tr");
  }

  //
  // Renders a header row with the two column labels
  //
  private void _renderHeaderRows(
    OutputMethod out,
    String       col1Label,
    String       col2Label
  ) throws IOException
  {
    out.startElement("tr");
    out.startElement("th");
    out.writeAttribute("nowrap",Boolean.TRUE);
    out.writeText(col1Label);
    out.endElement("th");
    out.startElement("th");
    // The value column is set to 100% width so it takes the space the name column leaves, and
    // nowrap keeps both labels on one line.
    out.writeAttribute("width","100%");
    out.writeAttribute("nowrap",Boolean.TRUE);
    out.writeText(col2Label);
    out.endElement("th");
    out.endElement("tr");
  }



  //
  // Return the UINode whose nodeID == id in preorder traversal, plus its
  // position info; falls back to the root if no id is given or nothing matches
  //
  private DescribeNodeInfo _getDescribeNode(
    RenderingContext context,
    UINode           root,
    String           id)
  {
    // With no id, the root is described and no parent is known, so the caller shows no position
    // row.
    if (id == null)
    {
      return new DescribeNodeInfo(root,null,false,null);
    }

    // search the root and its descendents for the id
    DescribeNodeInfo result = _getPreorderDescendentByID(context, false,null,null,root,id);
    // If no node matches, the caller falls back to the root, so a non-null thisNode is always
    // returned.
    if (result == null)
    {
      return new DescribeNodeInfo(root,null,false,null);
    }
    return result;
  }


  /**
   * get the id info for the descendent of a parent node
   */
  private DescribeNodeInfo _getPreorderDescendentByID(
    RenderingContext context,
    boolean          wasIndexed,
    String           place,
    UINode           parentNode,
    UINode           thisNode,
    String           id)
  {
    // Test this node's node ID
    String nodeID = thisNode.getNodeID();
    // The node is tested before its children, making this a preorder search. A node matched at the
    // root of the search keeps the null parent and place passed by the initial call.
    if (nodeID != null)
    {
      if (nodeID.equals(id))
      {
        // This node matches the id
        return new DescribeNodeInfo(thisNode,parentNode,wasIndexed,place);
      }
    }

    // Traverse indexed children
    int i = 0;
    // Indexed children are searched before named children, and the first match returned wins, so a
    // duplicated id resolves to the earliest node in that order.
    int icount = thisNode.getIndexedChildCount(context);
    DescribeNodeInfo result = null;
    for (;i<icount;i++)
    {
      UINode child = thisNode.getIndexedChild(context, i);
      // For indexed children, the place is the index as a string and wasIndexed is true.
      result = _getPreorderDescendentByID(context,true,IntegerUtils.getString(i),thisNode,child,id);
      if (result != null)
      {
        // Matched in subtree of child
        return result;
      }
    }

    // Traverse named children
    Enumeration ka = thisNode.getChildNames(context);
    // A null name enumeration means there are no named children to search. If no subtree matched,
    // result is still null when the method returns.
    if (ka != null)
    {
      while (ka.hasMoreElements())
      {
        String s = (String)ka.nextElement();
        UINode child = thisNode.getNamedChild(context, s);
        // For named children, the place is the child's name and wasIndexed is false.
        result = _getPreorderDescendentByID(context,false,s,thisNode,child,id);
        if (result != null)
        {
          // Matched in subtree of child
          return result;
        }
      }
    }

    // Nothing in this subtree matches the id
    return result;
  }


  // Described node together with its position in its parent
  private static class DescribeNodeInfo
  {
    /**
     * thisNode is never null in the instances this class creates. parentNode and place are null
     * when the described node is the search root.
     */
    public UINode thisNode = null;    // Node whose id matched target
    public UINode parentNode = null;  // Parent of thisNode
    public boolean wasIndexed = false;// True if thisNode was an indexed child
    public String place = null;       // Child key value for place of thisNode in its parent

    /**
     * The no-argument constructor leaves every field at its default: nulls and false.
     */
    public DescribeNodeInfo()
    {
    }
    /**
     * Instances are built either as the root fallback, with a null parent and null place, or at a
     * match inside the search.
     */
    public DescribeNodeInfo(UINode thisNode,UINode parentNode,boolean wasIndexed,String place)
    {
      this.thisNode = thisNode;
      this.parentNode = parentNode;
      this.wasIndexed = wasIndexed;
      this.place = place;
    }
  }


  /**
   * The four keys are used with the uix namespace. They carry a note's values from its own
   * renderChild call to the call for the following child.
   */
  private static final String _NEXT_VERBOSE_TEST =
    "nextVerboseTest";

  private static final String _NEXT_VERBOSE_TIP =
    "nextVerboseTip";

  private static final String _NEXT_VERBOSE_ID =
    "nextVerboseID";

  private static final String _NEXT_VERBOSE_SHOW_POS =
    "nextVerboseShowPos";

}
