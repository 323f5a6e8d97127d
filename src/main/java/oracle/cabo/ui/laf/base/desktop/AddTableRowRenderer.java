/*
 * Renders the "add rows" button for a table footer. It reads the enclosing table's state from the
 * TableRenderingContext and derives the label and access key from translated strings when no text
 * is given. It then builds the button's action in one of two ways: when the table has a submitted
 * form, it uses a JavaScript form submit backed by a script emitted once per context; otherwise it
 * builds a URL carrying event, source, size and partial-target arguments. When column footers are
 * set, the button goes inside deprecated footer or total-row cells; otherwise it renders alone.
 * One shared button node reads its attributes from rendering properties, so each render sets those
 * properties, renders the node, then clears them.
 */
package oracle.cabo.ui.laf.base.desktop;

import java.io.IOException;

import oracle.bali.share.nls.StringUtils;
import oracle.bali.share.util.IntegerUtils;
import oracle.cabo.share.url.FormEncoder;
import oracle.cabo.share.url.URLEncoder;
import oracle.cabo.ui.BaseMutableUINode;
import oracle.cabo.ui.NodeRole;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.RoledRenderer;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.data.bind.ContextPropertyBoundValue;
import oracle.cabo.ui.io.OutputMethod;
import oracle.cabo.ui.laf.base.BaseLafRenderer;
import oracle.cabo.ui.laf.base.BaseLafUtils;
import oracle.cabo.ui.laf.base.xhtml.FormValueRenderer;
import oracle.cabo.ui.laf.base.xhtml.TableRenderingContext;
import oracle.cabo.ui.laf.base.xhtml.XhtmlLafConstants;
import oracle.cabo.ui.laf.base.xhtml.XhtmlLafRenderer;
import oracle.cabo.ui.laf.base.xhtml.XhtmlLafUtils;
import oracle.cabo.ui.laf.base.xhtml.table.CellUtils;
import oracle.cabo.ui.laf.base.xhtml.table.RenderStage;
import oracle.cabo.ui.partial.PartialPageRendererUtils;

/**
 * Renderer for the add table row support.
 *
 */
public class AddTableRowRenderer extends HtmlLafRenderer
  implements RoledRenderer
{
  /**
   * The role is fixed and does not depend on the node or context. It is built from the table
   * footer role and the structural role.
   */
  public NodeRole getNodeRole(
    RenderingContext context,
    UINode           node
    )
  {
    return _ADD_TABLE_ROW_ROLE;
  }

  @Override
  protected void renderContent(
    final RenderingContext context,
    final UINode           node
    ) throws IOException
  {
    TableRenderingContext trc =
      TableRenderingContext.getTableRenderingContext(context);
    // A set column footer selects the deprecated cell-based layout at the end of this method
    // instead of the bare button.
    boolean showPlaceholder = trc.isColumnFooterSet();

    Integer rowsNullable = (Integer)
      node.getAttributeValue(context, ROWS_ATTR);

    // An absent ROWS_ATTR means one row. Zero or negative values are passed on unchanged.
    final int rows = (rowsNullable != null) ? rowsNullable : 1;

    Object text = node.getAttributeValue(context, TEXT_ATTR);
    Character accessKey = (Character)
      node.getAttributeValue(context, ACCESS_KEY_ATTR);

    // Only an absent text triggers generation. An explicit ACCESS_KEY_ATTR survives unless the
    // translated string carries a mnemonic, which then replaces it.
    if (text == null)
    {
      String unstrippedText = null;

      // dynamically generate the string
      if (rows > 1)
      {
        // For example, rows = 3 formats the multi-row message with the argument "3". Exactly 1, or
        // any lower value, uses the single-row message.
        unstrippedText = formatString(
                         context,
                         getTranslatedString(context, "TABLE_ADD_ROW_MULTI_TEXT"),
                         new String[]{IntegerUtils.getString(rows)});
      }
      else
      {
        unstrippedText = getTranslatedString(context, "TABLE_ADD_ROW_SINGLE_TEXT");
      }

      // check for accessKey
      int mnemonic = StringUtils.getMnemonicIndex(unstrippedText);
      if (mnemonic != -1)
      {
        // The access key is the character just after the index that getMnemonicIndex returns.
        // stripMnemonic then produces the displayed text.
        accessKey =  new Character(unstrippedText.charAt(mnemonic + 1));
      }

      text = StringUtils.stripMnemonic(unstrippedText);
    }

    UINode table = trc.getTable();
    String formName = trc.getSubmittedFormName();
    String partialTarget = null;

    Object destination = node.getAttributeValue(context, DESTINATION_ATTR);
    String onClick = null;

    // without an explicit destination, build one from the enclosing table
    if (destination == null && table != null)
    {
      // Every parameter name is passed through the context's URL encoder before use, in both the
      // form and the URL branch. When an explicit destination exists or there is no table, none of
      // this runs and onClick stays null.
      URLEncoder encoder = context.getURLEncoder();
      String eventKey = encoder.encodeParameter("event");
      String sourceKey = encoder.encodeParameter("source");
      String sizeKey = encoder.encodeParameter("size");
      String partialTargetsKey = encoder.encodeParameter("partialTargets");
      String partialKey = encoder.encodeParameter("partial");
      String tableName = trc.getTableName();

      // This may be null when the table has no partial targets. A null value selects the
      // non-partial paths below.
      partialTarget = _getPartialTarget(trc, table);

      // Inside a form, the click runs the submit script and the link's destination becomes "#".
      // The generated handler ends in "return false", so the link itself does not navigate.
      if (formName != null)
      {
        _renderHiddenFields(context, formName, eventKey, sourceKey, sizeKey,
                            partialTargetsKey, partialKey, partialTarget);

        onClick =
          _getFormDestinationSubmit(context,
                                    formName,
                                    trc.isUnvalidated(),
                                    eventKey,
                                    sourceKey,
                                    tableName,
                                    sizeKey,
                                    rows,
                                    partialTargetsKey,
                                    partialTarget);
        destination = "#";
      }
      else
      {
        // A null table destination becomes "", so the arguments event=addRows, source=tableName,
        // size=rows and partialTargets are appended to an empty base.
        String tableDest = trc.getDestination();
        if (tableDest == null)
          tableDest = "";

        destination =
           appendURLArguments(tableDest,
                              new String[]{eventKey, "addRows",   // $NON-NLS-1$
                                          sourceKey, tableName,    // $NON-NLS-1$
                                          sizeKey, IntegerUtils.getString(rows),
                                          partialTargetsKey, partialTarget}
  );  // $NON-NLS-1$
        // add partial navigation functionality
        if (partialTarget != null)
        {
          // With a partial target, the full URL moves into the partial-change handler and the
          // link's own destination becomes "#".
          onClick = XhtmlLafUtils.getFirePartialChangeHandler(destination.toString());
          destination = "#";
        }
      }
    }

    if (showPlaceholder)
    {
      _deprecatedRenderContent(context, node, trc, rows, text, accessKey, destination, onClick);
    }
    else
    {
      _renderButton(context, text, accessKey, destination, onClick,
                    node.getAttributeValue(context, ID_ATTR));
    }
  }

  /**
   * With visible children, this renders child 0 in the total stage, then a total-row add cell,
   * then child 0 again in the column-footer stage. Without children, it renders only a
   * column-footer add cell.
   */
  private void _deprecatedRenderContent(
    final RenderingContext context,
    final UINode           node,
    final TableRenderingContext          trc,
    final int              rows,
    final Object           text,
    final Object           accessKey,
    final Object           destination,
    final Object           onClick
    ) throws IOException
  {
     int childCount = getVisibleIndexedChildCount(context, node);

     if (childCount > 0)
     {
       // render extra Footer/Total row
       RenderStage stage = trc.getRenderStage();
       // setStage returns the previous stage. It is kept so it can be restored after both passes,
       // leaving later table rendering in the stage it expected.
       int oldStage = stage.setStage(RenderStage.TOTAL_STAGE);
       renderIndexedChild(context, node, 0);
       _renderDeprecatedAddTableRow(context, node, true, trc, rows,
                                    text, accessKey, destination, onClick);

       // render Column Footer row
       stage.setStage(RenderStage.COLUMN_FOOTER_STAGE);
       renderIndexedChild(context, node, 0);

       stage.setStage(oldStage);
     }
     else
     {
       _renderDeprecatedAddTableRow(context, node, false, trc, rows,
                                    text, accessKey, destination, onClick);
     }
  }

  // render the cell(s) which need to be added
  // depending on whether we're a Column Footer Row or a Total Row
  private void _renderDeprecatedAddTableRow(
    final RenderingContext context,
    final UINode           node,
    final boolean          isTotalRow,
    final TableRenderingContext          trc,
    final int              rows,
    final Object           text,
    final Object           accessKey,
    final Object           destination,
    final Object           onClick
    ) throws IOException
  {
    OutputMethod om = context.getOutputMethod();

    // A total row gets a data cell, while a column footer row gets a header cell. The element name
    // is reused for the matching endElement.
    String tagType =  isTotalRow ? "td" : "th"; // $NON-NLS-1$ $NON-NLS-2$
    om.startElement(tagType);
    renderID(context, node);

    String style = isTotalRow ? "OraTableAddTotal" : "OraTableColumnFooter";
    XhtmlLafRenderer.renderStyleClassAttribute(context, style);

    // The pushed style attributes stay active while the cell content renders. They are popped only
    // after the element ends, so the push and pop must stay paired.
    BaseLafUtils.pushStyleAttrs(context, style, null);
    // Only the column-footer cell spans the table's actual column count. The total-row cell sits
    // beside the content that child 0 rendered.
    if (!isTotalRow)
    {
      // need to fill out to end of table
      CellUtils.renderSpan(context, false, trc.getActualColumnCount());
    }

    // render a spacer to separate from static text in table footer
    renderSpacer(context, 5, 1);

    // The button gets no id here because renderID already put the node's id on the enclosing cell.
    _renderButton(context, text, accessKey, destination, onClick, null);

    om.endElement(tagType);
    BaseLafUtils.popStyleAttrs(context);
  }

  /**
   * The shared button node resolves its text, access key, destination, onClick and id from these
   * five properties while render runs. Clearing them afterwards stops a later render of the node
   * from picking up stale values.
   */
  private void _renderButton(
    final RenderingContext context,
    final Object           text,
    final Object           accessKey,
    final Object           destination,
    final Object           onClick,
    final Object           nodeId)
    throws IOException
  {

    // set in the RenderingContext the bound values needed by the button

    BaseLafRenderer.setRenderingProperty(context, _BUTTON_TEXT_KEY, text);
    BaseLafRenderer.setRenderingProperty(context, _BUTTON_ACCESS_KEY, accessKey);
    BaseLafRenderer.setRenderingProperty(context, _BUTTON_DESTINATION_KEY, destination);
    BaseLafRenderer.setRenderingProperty(context, _BUTTON_ON_CLICK_KEY, onClick);
    BaseLafRenderer.setRenderingProperty(context, _BUTTON_ID_KEY, nodeId);

    _sButtonNode.render(context);

    // Clear the properties when we're finished
    BaseLafRenderer.setRenderingProperty(context, _BUTTON_TEXT_KEY, null);
    BaseLafRenderer.setRenderingProperty(context, _BUTTON_ACCESS_KEY, null);
    BaseLafRenderer.setRenderingProperty(context, _BUTTON_DESTINATION_KEY, null);
    BaseLafRenderer.setRenderingProperty(context, _BUTTON_ON_CLICK_KEY, null);
    BaseLafRenderer.setRenderingProperty(context, _BUTTON_ID_KEY, null);
  }

  /**
   * Builds a handler of the form _addRowSubmit('form',1,'ev','src','size'[,'ptgt']);return false,
   * where each quoted value is what XhtmlLafUtils.getFormEncodedParameter returned. The argument
   * order matches the script's parameters: formName, validate, event, table, sze, ptgt.
   */
  private String _getFormDestinationSubmit(
          RenderingContext context,
          String           formName,
          boolean          unvalidated,
          String           eventKey,
          String           sourceKey,
          String           source,
          String           sizeKey,
          int              rows,
          String           partialTargetsKey,
          String           partialTarget)
  {
    String rowsString = IntegerUtils.getString(rows);
    FormEncoder encoder =  context.getFormEncoder();

    String formEventKey = XhtmlLafUtils.getFormEncodedParameter(encoder,
                                                                formName,
                                                                eventKey,
                                                                "addRows");
    String formSizeKey = XhtmlLafUtils.getFormEncodedParameter(encoder,
                                                               formName,
                                                               sizeKey,
                                                               rowsString);
    String formSourceKey =  XhtmlLafUtils.getFormEncodedParameter(encoder,
                                                                  formName,
                                                                  sourceKey,
                                                                  source);
    String formPartialTargetsKey = XhtmlLafUtils.getFormEncodedParameter(encoder,
                                                                         formName,
                                                                         partialTargetsKey,
                                                                         partialTarget);
    // This is only an initial StringBuffer capacity. The buffer grows if the estimate falls short,
    // so the number affects allocation and not the output.
    int length = _FORM_DESTINATION_START.length() + formName.length() +
             25 +
             formSizeKey.length() + formSourceKey.length();

    if (formPartialTargetsKey != null)
    {
      // The extra 3 covers the "','" separator placed before the partial-target value.
      length += formPartialTargetsKey.length() + 3;
    }
    StringBuffer buffer = new StringBuffer(length);

    buffer.append(_FORM_DESTINATION_START);
    buffer.append(formName);

    // append second argument for callback function
    buffer.append("',");
    // The validate argument is '0' for an unvalidated table and '1' otherwise.
    buffer.append(unvalidated ? '0' : '1');

    // append third argument
    buffer.append(",'");
    buffer.append(formEventKey);

    // append fourth argument
    buffer.append("','");
    buffer.append(formSourceKey);

    // append fifth argument
    buffer.append("','");
    buffer.append(formSizeKey);

    // When there is no partial target, the sixth argument is omitted. The script then sees ptgt as
    // undefined and chooses submitForm rather than _submitPartialChange.
    if (partialTarget != null)
    {
      buffer.append("','");
      buffer.append(formPartialTargetsKey);
    }

    buffer.append("');");
    buffer.append("return false");

    return buffer.toString();
  }

  /**
   * The script block is written at most once per rendering context, guarded by a property in the
   * UIX namespace. The needed form values are still registered on every call.
   */
  private void _renderHiddenFields(
    RenderingContext context,
    String           formName,
    String           eventKey,
    String           sourceKey,
    String           sizeKey,
    String           partialTargetsKey,
    String           partialKey,
    String           partialTarget
    ) throws IOException
  {
    if ((formName != null) &&
        (context.getProperty("http://xmlns.oracle.com/uix/ui",
                            _ADD_ROW_SUBMIT_JAVASCRIPT_RENDERED) == null))
    {
      OutputMethod om = context.getOutputMethod();
      String script = _getAddRowSubmitScript(eventKey, sourceKey, sizeKey, partialTargetsKey);

      // place the script code in a script block
      om.startElement("script");
      // The script element gets the defer and type attributes before its raw body is written.
      XhtmlLafRenderer.renderScriptDeferAttribute(context);
      XhtmlLafRenderer.renderScriptTypeAttribute(context);

      om.writeRawText(script);
      om.endElement("script");
      // This marker makes any later add-row renderer in the same context skip the script, leaving
      // a single _addRowSubmit definition in the page.
      context.setProperty("http://xmlns.oracle.com/uix/ui",
                          _ADD_ROW_SUBMIT_JAVASCRIPT_RENDERED,
                          Boolean.TRUE);
    }

    // register the form values the submit script fills in
    FormValueRenderer.addNeededValue(context, formName, eventKey, sourceKey, sizeKey,
                                     null);

    if (partialTarget != null)
    {
      // The partial-targets and partial values are registered only when a partial target exists,
      // matching the optional sixth script argument.
      FormValueRenderer.addNeededValue(context, formName, partialTargetsKey, partialKey, null,
                                       null);
    }
  }

  // Construct the JavaScript function that constructs the URL query
  // with the correct size and does autosubmit
  private String _getAddRowSubmitScript(
    String eventKey,
    String sourceKey,
    String sizeKey,
    String partialTargetsKey)
  {
    // The fixed fragment length plus the event, source and size key lengths sizes the buffer. As
    // elsewhere, this is only an initial capacity.
    int length = _ADD_ROW_SUBMIT_SCRIPT_LENGTH + eventKey.length() + sourceKey.length() +
      sizeKey.length();

    StringBuffer buffer = new StringBuffer(length);
    // The keys are interleaved with fragments 0 to 4, so the submitted object becomes
    // {eventKey:event, sourceKey:table, sizeKey:sze, partialTargetsKey:ptgt}, with each encoded
    // key as a property name.
    buffer.append(_ADD_ROW_SUBMIT_SCRIPT[0]);
    buffer.append(eventKey);
    buffer.append(_ADD_ROW_SUBMIT_SCRIPT[1]);
    buffer.append(sourceKey);
    buffer.append(_ADD_ROW_SUBMIT_SCRIPT[2]);
    buffer.append(sizeKey);
    buffer.append(_ADD_ROW_SUBMIT_SCRIPT[3]);
    buffer.append(partialTargetsKey);
    buffer.append(_ADD_ROW_SUBMIT_SCRIPT[4]);
    return buffer.toString();
  }

  /**
   * The result comes only from trc.getPartialTargets(), encoded by PartialPageRendererUtils.
   */
  private static String _getPartialTarget(
    TableRenderingContext trc,
    UINode table)
  {
    return PartialPageRendererUtils.encodePartialTargets(trc.getPartialTargets());
  }


  // property constants ----------------------------------
  private static final Object _BUTTON_TEXT_KEY        = new Object();
  /**
   * Each key is a distinct new Object, so a property is matched by identity alone and cannot
   * collide with a string-named property.
   */
  private static final Object _BUTTON_ACCESS_KEY      = new Object();
  private static final Object _BUTTON_DESTINATION_KEY = new Object();
  private static final Object _BUTTON_ON_CLICK_KEY    = new Object();
  private static final Object _BUTTON_ID_KEY          = new Object();

  // shared button node whose attributes are bound to the rendering properties above
  private static UINode _sButtonNode;

  /**
   * This builds the single button node once per class. Each attribute is a
   * ContextPropertyBoundValue that reads its matching key from the UIX namespace at render time,
   * which is how _renderButton feeds it values.
   */
  static
  {
    BaseMutableUINode button = new BaseMutableUINode("http://xmlns.oracle.com/uix/ui",
                                                     "button");

    button.setAttributeValue(TEXT_ATTR,
                 new ContextPropertyBoundValue("http://xmlns.oracle.com/uix/ui",
                                               _BUTTON_TEXT_KEY));
    button.setAttributeValue(ACCESS_KEY_ATTR,
                 new ContextPropertyBoundValue("http://xmlns.oracle.com/uix/ui",
                                                _BUTTON_ACCESS_KEY));
    button.setAttributeValue(DESTINATION_ATTR,
                 new ContextPropertyBoundValue("http://xmlns.oracle.com/uix/ui",
                                                _BUTTON_DESTINATION_KEY));
    button.setAttributeValue(ON_CLICK_ATTR,
                 new ContextPropertyBoundValue("http://xmlns.oracle.com/uix/ui",
                                               _BUTTON_ON_CLICK_KEY));
    button.setAttributeValue(ID_ATTR,
                 new ContextPropertyBoundValue("http://xmlns.oracle.com/uix/ui",
                                              _BUTTON_ID_KEY));
    // The node is published only after all five bindings are set.
    _sButtonNode = button;
  }



  // fragments to generate JavaScript to render the Table's FORM
  private static final String _FORM_DESTINATION_START = "_addRowSubmit('";

  // script to do autosubmit
  private static final String _ADD_ROW_SUBMIT_SCRIPT[] = new String[]
  {
    "function _addRowSubmit(formName, validate, event, table, sze," +
    "ptgt) " +
    "{" +
    "var submitFunc = (ptgt == (void 0)) ? " +
    "submitForm : _submitPartialChange;" +

    "submitFunc(formName,validate,{",
    ":event,",
    ":table,",
    ":sze,",
    ":ptgt }" +
    ");" +
    "}"
  };

  /**
   * The combined length of the script fragments is computed once and reused as the base capacity
   * in _getAddRowSubmitScript.
   */
  private static final int _ADD_ROW_SUBMIT_SCRIPT_LENGTH =
    BaseLafUtils.getLength(_ADD_ROW_SUBMIT_SCRIPT);


  // javascript has already been rendered
  private static final String _ADD_ROW_SUBMIT_JAVASCRIPT_RENDERED =
    "_ADD_ROW_SUBMIT_JAVASCRIPT_RENDERED";

  // Role of the add table row button
  private static final NodeRole _ADD_TABLE_ROW_ROLE =
    new NodeRole("addTableRow",                        //$NON-NLS-1$
                 new NodeRole[]{XhtmlLafConstants.TABLE_FOOTER_ROLE,
                                UIConstants.STRUCTURAL_ROLE});
}
