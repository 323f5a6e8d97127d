/*
 * Builds a shuttle out of ordinary beans rather than writing the markup itself. getRenderingUINode
 * returns one composite tree, which createCompositeUINode builds on first use and which every
 * shuttle this renderer draws then shares. The tree holds no data of a particular shuttle. The
 * headers, lists, footers and the disabled and reorderable flags are read from the shuttle being
 * rendered, through root-bound values and context-popping nodes. The button URLs and the post
 * script are worked out at each render, by ScriptBoundValue and PostScriptBoundValue, from the
 * names of the shuttle's two lists and of its enclosing form.
 */
package oracle.cabo.ui.laf.base.desktop;

import oracle.cabo.ui.AttributeKey;
import oracle.cabo.ui.BaseMutableUINode;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.ScriptBean;
import oracle.cabo.ui.beans.StyledTextBean;
import oracle.cabo.ui.beans.layout.CellFormatBean;
import oracle.cabo.ui.beans.layout.RowLayoutBean;
import oracle.cabo.ui.beans.nav.LinkBean;
import oracle.cabo.ui.composite.ContextPoppingUINode;
import oracle.cabo.ui.composite.RootAttributeBoundValue;
import oracle.cabo.ui.composite.RootBoundValue;
import oracle.cabo.ui.composite.UINodeRenderer;
import oracle.cabo.ui.data.BoundValue;
import oracle.cabo.ui.data.bind.FixedBoundValue;
import oracle.cabo.ui.html.HTMLWebBean;
import oracle.cabo.ui.laf.base.BaseLafUtils;
import oracle.cabo.ui.laf.base.LafTranslatedBoundValue;
import oracle.cabo.ui.laf.base.xhtml.XhtmlLafUtils;

/**
 * Renders a shuttle: its leading list (the "leading" child, under its
 * leadingHeader, above its "leadingFooter" child), the buttons that move
 * the selected items, or all of them, from one list to the other, the
 * trailing list, and, if the shuttle is reorderable, the buttons that move
 * the selected items of the trailing list up and down.  The buttons run a
 * small script on the "select" elements of the two lists in the form; when
 * the form is submitted, all the items of the trailing list, and of the
 * leading one if it has a name, are posted under the list's name.
 * The shuttle is rendered as a tree of nodes built once.
 */
public class ShuttleRenderer extends UINodeRenderer
{
  /**
   * Returns the tree the shuttle is rendered as, built by
   * createCompositeUINode() on first use.
   */
  @Override
  protected UINode getRenderingUINode(
    RenderingContext context,
    UINode           node)
  {
    // The lock on the renderer makes concurrent first renders build a single tree, and every later
    // call returns that same tree.
    synchronized (this)
    {
      if (_compositeNode == null)
        _compositeNode = createCompositeUINode();

      return _compositeNode;
    }
  }

  /**
   * Builds the tree the shuttle is rendered as: a row of the leading list,
   * the move buttons, the trailing list and the reorder buttons, after the
   * script the buttons call.
   */
  protected UINode createCompositeUINode()
  {
    BaseMutableUINode row = new RowLayoutBean();
    row.setAttributeValue(UIConstants.STYLE_CLASS_ATTR, _STYLE_CLASS);

    // Leading list cell: the leadingHeader attribute, the "leading" child and the "leadingFooter"
    // child.
    row.addIndexedChild(_createListCell(UIConstants.LEADING_HEADER_ATTR,
                                        _LEADING_CHILD, _LEADING_FOOTER_CHILD));
    // The move buttons are always rendered. The flags are (from trailing, all): (false,false)
    // moves the selected leading items across, (false,true) moves all of them, and (true,false)
    // and (true,true) do the same from the trailing list back.
    row.addIndexedChild(getMoveButtons(
                          FixedBoundValue.TRUE_VALUE,
                          new ScriptBoundValue(_MOVE, false, false),
                          new ScriptBoundValue(_MOVE, false, true),
                          new ScriptBoundValue(_MOVE, true, false),
                          new ScriptBoundValue(_MOVE, true, true)));
    row.addIndexedChild(_createListCell(UIConstants.TRAILING_HEADER_ATTR,
                                        _TRAILING_CHILD, _TRAILING_FOOTER_CHILD));
    // The reorder buttons follow the shuttle's reorderable attribute. The flags are (down, all):
    // top is up with all, then up one, down one, and bottom is down with all.
    row.addIndexedChild(getReorderButtons(
                          RootAttributeBoundValue.getBoundValue(
                            UIConstants.REORDERABLE_ATTR),
                          new ScriptBoundValue(_REORDER, false, true),
                          new ScriptBoundValue(_REORDER, false, false),
                          new ScriptBoundValue(_REORDER, true, false),
                          new ScriptBoundValue(_REORDER, true, true)));

    // The script text is worked out at render time. In _shuttleMove the index advances only when
    // an option stays, because removing one shifts the rest down. _shuttleReorder walks from the
    // bottom when moving down, so an option is not moved twice in one pass. With all, it repeats
    // as many passes as there are options.
    ScriptBean script = new ScriptBean();
    script.setAttributeValue(UIConstants.TEXT_ATTR, new PostScriptBoundValue());

    // The script comes before the row, so the functions are defined before any button link is
    // clicked.
    BaseMutableUINode shuttle = new HTMLWebBean("div");
    shuttle.addIndexedChild(script);
    shuttle.addIndexedChild(row);
    return shuttle;
  }

  /**
   * Returns the cell of the buttons that move items between the lists:
   * links to the destinations, with translated texts.
   * @param renderedValue whether the buttons are rendered
   * @param moveValue moves the selected leading items
   * @param moveAllValue moves all the leading items
   * @param removeValue moves the selected trailing items back
   * @param removeAllValue moves all the trailing items back
   */
  protected UINode getMoveButtons(
    BoundValue renderedValue,
    BoundValue moveValue,
    BoundValue moveAllValue,
    BoundValue removeValue,
    BoundValue removeAllValue
    )
  {
    // The order of the destinations matches the order of the text keys; _createButtonCell pairs
    // them by position.
    return _createButtonCell(renderedValue,
                             new BoundValue[]{moveValue, moveAllValue,
                                              removeValue, removeAllValue},
                             new String[]{"SHUTTLE_MOVE_TXT",
                                          "SHUTTLE_MOVE_ALL_TXT",
                                          "SHUTTLE_REMOVE_TXT",
                                          "SHUTTLE_REMOVE_ALL_TXT"});
  }

  /**
   * Returns the cell of the buttons that reorder the trailing list: links
   * to the destinations, with translated texts.
   * @param renderedValue whether the buttons are rendered
   * @param topValue moves the selected items to the top
   * @param upValue moves the selected items up one
   * @param downValue moves the selected items down one
   * @param bottomValue moves the selected items to the bottom
   */
  protected UINode getReorderButtons(
    BoundValue renderedValue,
    BoundValue topValue,
    BoundValue upValue,
    BoundValue downValue,
    BoundValue bottomValue
    )
  {
    return _createButtonCell(renderedValue,
                             new BoundValue[]{topValue, upValue, downValue,
                                              bottomValue},
                             new String[]{"SHUTTLE_REORDER_UP_ALL",
                                          "SHUTTLE_REORDER_UP",
                                          "SHUTTLE_REORDER_DOWN",
                                          "SHUTTLE_REORDER_DOWN_ALL"});
  }

  // A cell of links, one below the other
  private static UINode _createButtonCell(
    BoundValue   renderedValue,
    BoundValue[] destinations,
    String[]     textKeys)
  {
    BaseMutableUINode cell = new CellFormatBean("center", "middle");
    // The two arrays are parallel, and the loop follows destinations.length, so textKeys must be
    // at least as long.
    for (int i = 0; i < destinations.length; i++)
    {
      // A break goes between links only, never before the first, so four links give three breaks.
      if (i > 0)
        cell.addIndexedChild(new HTMLWebBean("br"));

      BaseMutableUINode link = new LinkBean();
      link.setAttributeValue(UIConstants.TEXT_ATTR,
                             new LafTranslatedBoundValue(textKeys[i]));
      link.setAttributeValue(UIConstants.DESTINATION_ATTR, destinations[i]);
      // Every link reads the disabled attribute of the shuttle being rendered, so disabling the
      // shuttle disables all its buttons together.
      link.setAttributeValue(UIConstants.DISABLED_ATTR,
                             RootAttributeBoundValue.getBoundValue(
                               UIConstants.DISABLED_ATTR));
      cell.addIndexedChild(link);
    }

    // The whole cell, breaks included, is left out when renderedValue is false.
    cell.setAttributeValue(UIConstants.RENDERED_ATTR, renderedValue);
    return cell;
  }

  // A cell with the header, the list and the footer of one side
  private static UINode _createListCell(
    AttributeKey headerKey,
    String       listChild,
    String       footerChild)
  {
    BaseMutableUINode cell = new CellFormatBean(null, "top");

    StyledTextBean header = new StyledTextBean();
    header.setAttributeValue(UIConstants.TEXT_ATTR,
                             RootAttributeBoundValue.getBoundValue(
                               headerKey));
    cell.addIndexedChild(header);
    cell.addIndexedChild(new HTMLWebBean("br"));
    // ContextPoppingUINode renders the shuttle's own child of that name, not a child of this
    // shared tree.
    cell.addIndexedChild(ContextPoppingUINode.getUINode(listChild));
    cell.addIndexedChild(new HTMLWebBean("br"));
    cell.addIndexedChild(ContextPoppingUINode.getUINode(footerChild));
    return cell;
  }

  /**
   * The "javascript:" URL that calls the script of the shuttle on the lists
   * of the shuttle rendered: _shuttleMove(form, from, to, all), from the
   * leading list or, with the flag, from the trailing one; or
   * _shuttleReorder(form, trailing list, down, all), up or, with the flag,
   * down.
   */
  private static final class ScriptBoundValue implements BoundValue
  {
    public ScriptBoundValue(
      String  function,
      boolean flag,
      boolean all)
    {
      _function = function;
      _flag = flag;
      _all = all;
    }

    public Object getValue(RenderingContext context)
    {
      // The shuttle being rendered is the root. Without one, the link gets no destination.
      UINode shuttle = (UINode)RootBoundValue.getBoundValue().getValue(context);
      if (shuttle == null)
        return null;

      String leading = _getListName(context, shuttle, _LEADING_CHILD);
      String trailing = _getListName(context, shuttle, _TRAILING_CHILD);
      String formName = BaseLafUtils.getParentFormName(context);
      // Any missing name makes the destination null rather than a call with an empty argument.
      if ((leading == null) || (trailing == null) || (formName == null))
        return null;

      StringBuffer url = new StringBuffer("javascript:");
      url.append(_function).append("('")
         .append(XhtmlLafUtils.escapeJS(formName)).append("','");
      // Reorder example: form f, trailing list b, flag true, all true gives
      // javascript:_shuttleReorder('f','b',true,true).
      if (_REORDER.equals(_function))
      {
        url.append(XhtmlLafUtils.escapeJS(trailing)).append("',")
           .append(_flag);
      }
      else
      {
        // Move example: form f, leading a, trailing b, flag true, all false gives
        // javascript:_shuttleMove('f','b','a',false). Here the flag swaps source and target.
        url.append(XhtmlLafUtils.escapeJS(_flag ? trailing : leading))
           .append("','")
           .append(XhtmlLafUtils.escapeJS(_flag ? leading : trailing))
           .append('\'');
      }

      // escapeJS on every name keeps the quotes of the URL intact.
      url.append(',').append(_all).append(')');
      return url.toString();
    }

    // The name of the list child, as the client sees it
    private static String _getListName(
      RenderingContext context,
      UINode           shuttle,
      String           childName)
    {
      // Returns null when the child is missing or has no name. The name goes through transformName
      // so that it matches the name the client form uses.
      UINode list = shuttle.getNamedChild(context, childName);
      Object name = (list == null)
        ? null : list.getAttributeValue(context, UIConstants.NAME_ATTR);
      return (name == null) ? null : context.transformName(name.toString());
    }

    private final String  _function;
    private final boolean _flag;
    private final boolean _all;
  }

  /**
   * The script of the shuttle, followed by the call of
   * _shuttlePost(form, lists) with the named lists of the shuttle rendered.
   */
  private static final class PostScriptBoundValue implements BoundValue
  {
    public Object getValue(RenderingContext context)
    {
      UINode shuttle = (UINode)RootBoundValue.getBoundValue().getValue(context);
      String formName = BaseLafUtils.getParentFormName(context);
      if ((shuttle == null) || (formName == null))
        return _SCRIPT;

      StringBuffer script = new StringBuffer(_SCRIPT);
      script.append("_shuttlePost('").append(XhtmlLafUtils.escapeJS(formName))
            .append("',[");
      // The trailing list comes first. A list without a name is left out. The separator opens the
      // first item with a quote alone and later items with a comma and a quote: trailing b and
      // leading a give ['b','a'], and a leading list without a name gives ['b'].
      String[] children = { _TRAILING_CHILD, _LEADING_CHILD };
      String separator = "'";
      for (int i = 0; i < children.length; i++)
      {
        String name = ScriptBoundValue._getListName(context, shuttle,
                                                    children[i]);
        if (name != null)
        {
          script.append(separator).append(XhtmlLafUtils.escapeJS(name))
                .append('\'');
          separator = ",'";
        }
      }

      // With neither list named, the call becomes _shuttlePost('f',[]). At submit, each listed
      // select that is not disabled has its posted values replaced by all of its options, selected
      // or not.
      return script.append("]);").toString();
    }
  }

  /**
   * Guarded by the lock in getRenderingUINode and shared by every shuttle this renderer draws.
   */
  private UINode _compositeNode;

  private static final String _STYLE_CLASS = "OraShuttle";
  private static final String _LEADING_CHILD = "leading";
  private static final String _TRAILING_CHILD = "trailing";
  private static final String _LEADING_FOOTER_CHILD = "leadingFooter";
  private static final String _TRAILING_FOOTER_CHILD = "trailingFooter";
  private static final String _MOVE = "_shuttleMove";
  /**
   * ScriptBoundValue compares against this name to choose the reorder argument layout over the
   * move layout.
   */
  private static final String _REORDER = "_shuttleReorder";

  // _shuttleMove(f, a, b, all) moves the selected (or all) options of the
  // select a of the form f to the select b; _shuttleReorder(f, l, down,
  // all) moves the selected options of the select l one place (or, with
  // all, as far as they go) up or down; _shuttlePost(f, lists) posts all
  // the options of the lists named, each under its name, when the form f
  // is submitted.
  private static final String _SCRIPT =
    "function _shuttleMove(f,a,b,all){" +
    "var s=document.forms[f][a],t=document.forms[f][b];" +
    "for(var i=0;i<s.options.length;){var o=s.options[i];" +
    "if(all||o.selected){s.options[i]=null;" +
    "t.options[t.options.length]=new Option(o.text,o.value);}else i++;}}" +
    "function _shuttleReorder(f,l,down,all){" +
    "var s=document.forms[f][l];var n=s.options.length;" +
    "for(var k=0;k<(all?n:1);k++){" +
    "for(var j=0;j<n;j++){var i=down?n-1-j:j;var o=s.options[i];" +
    "var d=down?i+1:i-1;if(!o.selected||d<0||d>=n||s.options[d].selected)" +
    "continue;var p=s.options[d];" +
    "s.options[d]=new Option(o.text,o.value,false,true);" +
    "s.options[i]=new Option(p.text,p.value);}}}" +
    "function _shuttlePost(f,l){f=document.forms[f];" +
    "if(f&&f.addEventListener)f.addEventListener('formdata',function(e){" +
    "for(var i=0;i<l.length;i++){var s=f[l[i]];" +
    "if(!s||!s.options||s.disabled)continue;e.formData['delete'](l[i]);" +
    "for(var j=0;j<s.options.length;j++)" +
    "e.formData.append(l[i],s.options[j].value);}});}";
}
