package oracle.cabo.ui.data.tree;

import java.io.IOException;

import oracle.bali.share.util.IntegerUtils;
import oracle.cabo.share.url.FormEncoder;
import oracle.cabo.share.url.URLEncoder;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DataObjectList;
import oracle.cabo.ui.data.bean.BeanAdapterUtils;
import oracle.cabo.ui.io.OutputMethod;
import oracle.cabo.ui.laf.base.xhtml.FormValueRenderer;
import oracle.cabo.ui.laf.base.xhtml.XhtmlLafRenderer;
import oracle.cabo.ui.laf.base.xhtml.XhtmlLafUtils;
import oracle.cabo.ui.partial.PartialPageRendererUtils;

/**
 * Tree proxy that keeps the expansion state on the client. The state is sent back as the state
 * parameter with each expand request.
 */
public class ClientStateTreeDataProxy
  extends BaseTreeDataProxy
{
  public ClientStateTreeDataProxy(
    String submitUrl,
    String state,
    String node,
    String selection)
  {
    // This constructor enables selection. The three-argument form disables it and discards any
    // selection.
    this(submitUrl, state, node, selection, true);
  }

  public ClientStateTreeDataProxy(
    String submitUrl,
    String state,
    String node)
  {
    this(submitUrl, state, node, null, false);
  }

  private ClientStateTreeDataProxy(
    String submitUrl,
    String state,
    String node,
    String selection,
    boolean enabled)
  {
    _submitURL = submitUrl;
    _selectionEnabled = enabled;
    _selection = (enabled ? selection : null);

    if (state != null)
    {
      // node is read only when state is given. A non-numeric node throws NumberFormatException.
      _state = new TreeState(state, this);

      if (node != null)
        _toggleIndex = Integer.parseInt(node);
    }
  }

  public void setFormName(RenderingContext context, String formName)
  {
    _formName = formName;
  }

  public void doPostRender(
    RenderingContext context,
    UINode node
    ) throws IOException
  {
    // Without tree state there is nothing to render
    if (_state == null)
      return;

    OutputMethod out = context.getOutputMethod();
    URLEncoder encoder = context.getURLEncoder();
    String state = _state.getEncodedState();
    String formName = _formName;

    out.startElement("script");
    XhtmlLafRenderer.renderScriptDeferAttribute(context);
    XhtmlLafRenderer.renderScriptTypeAttribute(context);

    // Encoded names of the request parameters
    String sourceParam = encoder.encodeParameter("source");
    String eventParam  = encoder.encodeParameter("event");
    String nodeParam  = encoder.encodeParameter("node");
    String stateParam  = encoder.encodeParameter ("state");
    String selectionParam = encoder.encodeParameter("selection");
    String partialParam = encoder.encodeParameter("partial");
    String partialTargetsParam = encoder.encodeParameter("partialTargets");

    _renderTreeProxyJS(context, sourceParam, eventParam, nodeParam, stateParam,
                       selectionParam, partialParam, partialTargetsParam);

    boolean inForm = formName != null;

    // calculate event paramters
    String format;
    // In a form, parameters travel as form values, so no URL prefix is needed. Otherwise the URL
    // gets a trailing ? or &, e.g. page becomes page? and page?a=1 becomes page?a=1&, so the
    // client can append name=value pairs.
    if (inForm)
    {
      format = "";
    }
    else
    {
      String source = _submitURL;
      if (source == null)
        source = encoder.getDefaultURL();

      source = encoder.encodeURL(source);
      format = source +
          (source.indexOf('?') >= 0 ? '&' : '?');
    }


    // determine whether we are rendering partials, and if so what the
    // formatted partial targets string looks like
    boolean partial = false;
    String[] targets = XhtmlLafUtils.getPartialTargets(context, node);
    String formattedTargets = null;
    if (targets != null)
    {
      formattedTargets = PartialPageRendererUtils.encodePartialTargets(targets);
      // Partial rendering is used only when the encoded targets are non-empty.
      partial = formattedTargets.length() > 0;
    }

    // write out the actual JS: create an instance of the TreeProxy object
    out.writeText(_getProxyVar(context));
    Object source_obj = __getSource();
    out.writeText(" = new TreeProxy('");
    out.writeText(source_obj + "'");

    if (inForm)
    {
      FormEncoder formEncoder = context.getFormEncoder();

      // Define all the form-encoded paramurl constants.
      // we simply generate a parameter encoding for all events
      String expandEvent = "expand";
      String [] events = {expandEvent};
      String[] encodedEvents = new String[events.length];

      for (int i = 0; i < events.length; i++)
      {
        encodedEvents[i] = XhtmlLafUtils.
          getFormEncodedParameter(formEncoder, formName, eventParam,
                                  events[i]);
      }

      String encodedEvent = XhtmlLafUtils.getFormEncodedParameter(formEncoder,
                                      formName, eventParam, expandEvent);

      String encodedSource = XhtmlLafUtils.getFormEncodedParameter(formEncoder,
                                            formName, sourceParam, source_obj);

      String encodedState = XhtmlLafUtils.getFormEncodedParameter(formEncoder,
                                          formName, stateParam, state);

      String encodedPartialTargets = XhtmlLafUtils.getFormEncodedParameter(formEncoder,
                                      formName, partialTargetsParam, formattedTargets);

      // Validation is on only when the unvalidated attribute is explicitly Boolean.FALSE. An unset
      // attribute writes 0.
      boolean validate = Boolean.FALSE.equals(node.getAttributeValue(
        context, UIConstants.UNVALIDATED_ATTR));

      // append in all the constructor parameters
      out.writeText(",'" + _escapeJS(state) + "'");
      out.writeText(",'" + format + "'");
      out.writeText(",'" +formName + "'");
      out.writeText(","  +(validate ? '1' : '0'));

      // this form event argument is a map from event strings to parameter
      // names of events
      out.writeText(",{'");
      for (int i = 0; i < events.length; i++)
      {
        if (i > 0)
          out.writeText("','");
        out.writeText(events[i]);
        out.writeText("':'");
        out.writeText(encodedEvents[i]);
      }
      out.writeText("'}");

      // print the encoded parameter values: encoded source name, then encoded
      // state, then encoded partial targets name
      out.writeText(",'" + encodedSource + "'");
      out.writeText(",'" + _escapeJS(encodedState) + "'");
      // Targets are left out when not partial, so pTargs is undefined on the client and the form
      // path submits with submitForm.
      if (partial)
        out.writeText(",'" + encodedPartialTargets + "'");
    }
    else
    {
      out.writeText(",'" + _escapeJS(state) + "'");
      out.writeText(",'" + format + "'");

      // if partials are enabled, inject in dummy parameters for the form-based
      // method's arguments.
      if (partial)
      {
        // These placeholders fill formName, validate, encEvents, encSource and encState so the
        // targets land in pTargs. A null formName still equals (void 0) under loose script
        // equality, so the URL path is taken.
        out.writeText(",null,0,null,null,null");
        out.writeText(",'" + formattedTargets + "'");
      }
    }

    out.writeText(");");

    // as a last step, set the initial select node.  Note: this only has an
    // effect if _selection is non-null
    if (_selection != null)
    {
      out.writeText("_setSelection('" + source_obj + "','");
      out.writeText(_escapeJS(_selection) + "');");
    }

    out.endElement("script");
  }

  public String getExpandDestination(
    RenderingContext   context,
    DataObject         node,
    int index)
  {
    // The state is built on the synthetic root from _createSingleRoot at tree index 0, so node
    // indexes are shifted by one. For example, index 0 is sent as 1. getExpandable applies the
    // same shift.
    int requestIndex = index+1;
    String dest;

    String formName = _formName;
    boolean inForm = formName!=null;
    if (inForm)
    {
      URLEncoder urlEncoder = context.getURLEncoder();
      String key = urlEncoder.encodeParameter("node");
      FormEncoder encoder = context.getFormEncoder();
      String encoded =
        XhtmlLafUtils.getFormEncodedParameter(encoder, formName, key,
                                              IntegerUtils.getString(requestIndex));
      dest = "javascript:" + _getProxyVar(context) + ".expandNode('" +
        encoded + "');";

    }
    else
    {
      dest = "javascript:" + _getProxyVar(context) + ".expandNode(" +
        requestIndex + ");";
    }
    return dest;
  }

  public String getCollapseDestination(
    RenderingContext   context,
    DataObject      node,
    int            index)
  {
    // Collapse shares the expand destination, because the request toggles whatever state the node
    // has.
    return getExpandDestination(context, node, index);
  }

  public String getExpandable(
    RenderingContext   context,
    DataObject      node,
    int            index)
  {
    // The top-level nodes are wrapped in one always-expanded root so the state has a single root.
    if (_state == null)
    {
      DataObject parent = _createSingleRoot(context);
      _state = new TreeState(context, parent, this);
    }

    Object value = node.selectValue(context, "expandable");

    if ((value == null) || "no".equals(value))
      return "no";

    if ("always".equals(value))
      return "always";

    int realIndex = index+1;

    // A pending toggle is applied once and then reset, so a repeated render does not undo it.
    if (_toggleIndex == realIndex)
    {
      // Toggle the state of this node
      _state.toggleNode(context, node, _toggleIndex);
      _toggleIndex = -1;
    }

    return _state.isExpanded(realIndex) ? "expanded" : "collapsed";
  }

  public boolean selectionEnabled(RenderingContext context)
  {
    return _selectionEnabled;
  }

  public boolean isSelected(RenderingContext context,
                            DataObject node,
                            String dest)
  {
    // Without an explicit selection this defers to the base class. Otherwise a node is selected
    // only when its destination equals the selection.
    if (_selection == null)
      return super.isSelected(context, node, dest);

    return _selection.equals(dest);
  }

  // Generates the tree proxy object for the client
  private final void _renderTreeProxyJS(RenderingContext context,
                                        String sourceParam,
                                        String eventParam,
                                        String nodeParam,
                                        String stateParam,
                                        String selectionParam,
                                        String partialParam,
                                        String partialTargetsParam) throws IOException
  {
    // Form values are registered on every call, before the already-rendered check. This way each
    // tree in a form gets its hidden fields even when the shared script was written earlier.
    if (_formName != null)
    {
      FormValueRenderer.addNeededValue(context, _formName,
                                       sourceParam,
                                       eventParam,
                                       nodeParam,
                                       stateParam);
      if (selectionEnabled(context))
      {
        FormValueRenderer.addNeededValue(context, _formName, selectionParam);
      }
    }

    // The TreeProxy script is shared, so it is written once. Later calls find _TREE_PROXY_KEY
    // already rendered and stop here.
    if (XhtmlLafRenderer.isPreviouslyRendered(context,
                                            _TREE_PROXY_KEY))
    {
       return;
    }
    OutputMethod out = context.getOutputMethod();

    // Now render the tree proxy object
    out.writeText(
      " function TreeProxy(source,state,submitURL,formName,validate,encEvents,encSource,encState,pTargs) {" +
      "this.source = source;" +
      "this.state = state;" +
      "this.submitURL = submitURL;" +
      "this.formName = formName;" +
      "this.validate = validate;" +
      "this.partialTargets = pTargs;" +
      "this.encodedEvents = encEvents;" +
      "this.encodedSource = encSource;" +
      "this.encodedState = encState;" +
      "}\n");

    // Attach its methods
    out.writeText("TreeProxy.prototype.expandNode = _expandNode;\n");

    // render the general expandNode implementation
    out.writeText(
      // Emit the expandNode method
      "function _expandNode(node) {" +
        "var form = this.formName;" +
        "var source = this.source;" +
        "var selection = _getSelection(source);");

    String expand = "expand";

    // Only the expand event is sent. In the form path it is looked up in encEvents, whose only key
    // is expand.
    out.writeText("var event = '" + expand + "';");

    // URL case, used when there is no form
    out.writeText(
      "if (form == (void 0)) {" +
      "var url = this.submitURL + '" +
        eventParam + "=' + event + '&" +
        sourceParam + "=' + source + '&" +
        stateParam + "=' + this.state;");

    // add in node and selection information, if any
    out.writeText(
      "if (node != (void 0)) {" +
      "url += '&" + nodeParam + "=' + node;" + "}");
    out.writeText(
      "if (selection != (void 0)) {" +
      "url += '&" + selectionParam + "=' + selection;" + "}");

    // for the partial change path, fire a partial change instead of
    // navigating to the URL
    out.writeText(
      "if (this.partialTargets != (void 0)) {" +
      "url += '&" + partialTargetsParam + "=' + escape(this.partialTargets);" +
      "_firePartialChange(url);" +
      "} else {" + // fall back to regular href submission
      "document.location = url;" +
      "}" +
      "} else {"); // form cases go here

      // Render the part of the parameter mus before the event
      out.writeText(
        "var params = {" +
        eventParam + ":this.encodedEvents[event]," +
        sourceParam + ":this.encodedSource," +
        stateParam +  ":this.encodedState" +
        "};");

      // for each additional param, pad in the given parameter if it is non-null
      out.writeText(
        "if (node != (void 0)) {" +
        "params." + nodeParam + "=node;" + "}" );

      out.writeText(
        "if (selection != (void 0)) {" +
        "params." + selectionParam + "=selection;" + "}" );

      // fall back to submitForm / _submitPartialChange as appropriate
      out.writeText(
        "var submitFunc=submitForm;" +
        "if (this.partialTargets != (void 0)) {" +
        "params." + partialParam + "=true;" +
        "params." + partialTargetsParam + "=this.partialTargets;" +
        "submitFunc=_submitPartialChange;" +
        "}");

      // finally, close up the state and perform the submit
      out.writeText(
        "    submitFunc(form, this.validate, params);" +
        "}" +
        "} ");
  }

  // Creates a single initialized tree state for the viewport on which the
  // tree is based
  private DataObject _createSingleRoot(RenderingContext context)
  {
    // The top-level nodes come from the nodes attribute of context.getAncestorNode(0).
    DataObjectList list = BeanAdapterUtils.getAdapterList(
      context,
      context.getAncestorNode(0).getAttributeValue(context, UIConstants.NODES_ATTR));

    // Synthetic root that answers nodes with the list, expandable with expanded, and anything else
    // with null. Names are compared by reference, so only the same String instances as these
    // literals match.
    class _Adapter implements DataObject
    {
      public _Adapter(DataObjectList list)
      {
        _list = list;
      }

      public Object selectValue(
        RenderingContext context,
        Object           propName)
      {
        if ("nodes" == propName)
          return _list;

        if ("expandable" == propName)
          return "expanded";

        return null;
      }

      private DataObjectList _list;
    }

    return new _Adapter(list);
  }


  // Attaches the proxy to the tree node on first use and returns the
  // name of the client-side proxy variable
  private String _getProxyVar(RenderingContext context)
  {
    if (_proxy == null)
    {
      // The first call binds the source and caches the name. Later calls reuse it.
      __setSource(context, context.getAncestorNode(0));
      _proxy = (__getSource() + "_t");
    }

    return _proxy;
  }

  // Escapes a value for use inside a single-quoted JavaScript string
  private static String _escapeJS(String value)
  {
    if (value == null)
      return null;

    StringBuffer buffer = new StringBuffer(value.length());
    for (int i = 0; i < value.length(); i++)
    {
      char c = value.charAt(i);
      if ((c == '\\') || (c == '\'') || (c == '"') || (c == '<') ||
          (c == '>') || (c == '&') || (c < 0x20) ||
          (c == '\u2028') || (c == '\u2029'))
      {
        String hex = Integer.toHexString(c);
        buffer.append("\\u");
        for (int j = hex.length(); j < 4; j++)
          buffer.append('0');
        buffer.append(hex);
      }
      else
      {
        buffer.append(c);
      }
    }

    return buffer.toString();
  }

  private String _proxy = null;
  private String _formName = null;
  private int _toggleIndex = -1;
  private TreeState _state = null;
  private final boolean _selectionEnabled;
  private final String _selection;

  // key marking the shared TreeProxy script as already rendered
  private final static Object _TREE_PROXY_KEY =
    new Object();
  private final String _submitURL;
}
