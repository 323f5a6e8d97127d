/*
 * Writes a script element that defines the HGridProxy JavaScript constructor and its event
 * functions, then creates one proxy assigned to the given variable name. doPostRender picks one of
 * two modes. When FORM_SUBMITTED_ATTR is TRUE, events go out through the enclosing form: values
 * are form-encoded through the FormEncoder, and hidden form parameters are rendered after the
 * script. Otherwise events go out as a query string appended to a destination URL. In both modes,
 * parameter names pass through the URLEncoder so the script's keys match the server's names. A
 * non-empty partial-target list switches the client to partial page submission.
 */
package oracle.cabo.ui.data.tree;

import java.io.IOException;

import oracle.cabo.share.url.FormEncoder;
import oracle.cabo.share.url.URLEncoder;
import oracle.cabo.ui.BaseMutableUINode;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.form.FormParameterBean;
import oracle.cabo.ui.beans.layout.FlowLayoutBean;
import oracle.cabo.ui.data.bind.EncodedParameterBoundValue;
import oracle.cabo.ui.io.OutputMethod;
import oracle.cabo.ui.laf.base.BaseLafUtils;
import oracle.cabo.ui.laf.base.xhtml.XhtmlLafRenderer;
import oracle.cabo.ui.laf.base.xhtml.XhtmlLafUtils;
import oracle.cabo.ui.partial.PartialPageRendererUtils;

/**
 * Utility class used to generate the common HGridProxy script for
 * expand/collapse.
 */
class HGridProxyUtils
{
 
  /**
   * Called to render HGridProxy javascript object.
   */
  static void doPostRender(
    RenderingContext arc, 
    UINode           uiNode,
    String           viewModelKey,
    String           proxyVarName,
    String           rootNode,
    String           state

  ) throws IOException
  {

    // Only an explicit Boolean.TRUE selects form mode; a null or FALSE attribute falls through to
    // URL mode.
    boolean isFormSubmitted = Boolean.TRUE.equals(uiNode.getAttributeValue(arc,
                              UIConstants.FORM_SUBMITTED_ATTR));
    
    URLEncoder     encoder = arc.getURLEncoder();
    String         submitUrl;
    
    if (isFormSubmitted)
    {
      // In form mode the URL is left empty, because the generated _hGridEvent reads submitURL only
      // when formName is falsy.
      submitUrl = "";
    }
    else
    {
      String destination = BaseLafUtils.getStringAttributeValue(
                            arc, uiNode, UIConstants.DESTINATION_ATTR);
      
      // With no DESTINATION_ATTR, the encoder's default URL is the base.
      if (destination == null)
        destination = encoder.getDefaultURL();
      
      // The URL ends in a separator so the script can append "event=..." directly. For example,
      // "page.jsp" becomes "page.jsp?" and "page.jsp?a=1" becomes "page.jsp?a=1&".
      submitUrl = new StringBuffer()
              .append(destination)
              .append((destination.indexOf('?') < 0) ? 
                        '?' : '&')
              .toString();
    }
    
    OutputMethod om = arc.getOutputMethod();
    
    // Defer and type attributes must be written right after startElement, before any script text
    // is added to the element.
    om.startElement("script");
    XhtmlLafRenderer.renderScriptDeferAttribute(arc);
    XhtmlLafRenderer.renderScriptTypeAttribute(arc);

    // These encoded names become the object keys and query names inside the generated JavaScript.
    // They must match the names the server decodes, including the hidden fields in
    // _FORM_PARAMETERS.
    String encodedEvent = encoder.encodeParameter("event") ;
    
    String encodedNode = encoder.encodeParameter("node");

    String encodedPartial= encoder.encodeParameter("partial");
    String encodedPTargets = encoder.encodeParameter("partialTargets");
    
    
    
    String encodedRootNode = encoder.encodeParameter("root");
    String encodedSource = encoder.encodeParameter("source");
    String encodedState = encoder.encodeParameter("state");            


    // This must run inside the open script element and before the instantiation text, so the
    // constructor exists when the proxy is created.
    _renderHGridProxyJS(
      arc,
      encodedEvent,

      encodedNode,
      encodedPartial,
      encodedPTargets,

      encodedRootNode,
      encodedSource,
      encodedState
      );

    // The flag stays false when there are no targets or when their encoding is empty.
    // partialTargetsString stays null when getPartialTargets returns null.
    boolean hasNonEmptyPartialTargets = false;
    String[] targets = XhtmlLafUtils.getPartialTargets(arc, uiNode);
    String partialTargetsString = null;    
    if (targets != null)
    {
      partialTargetsString = PartialPageRendererUtils.encodePartialTargets(targets);
      hasNonEmptyPartialTargets = partialTargetsString.length() > 0;
    }
    
    // Instantiate a HGridProxy
    
    om.writeText(proxyVarName);
    // Arguments are written positionally to match the constructor's order: source, state, root,
    // submitURL, formName, validate, encEvents, encSource, encState, encRoot, pTargs. The view
    // model key is the source.
    om.writeText("= new HGridProxy('");
    // Source always first argument
    om.writeText(new StringBuffer().append(_escapeJS(viewModelKey))
                             .append("'")
                              .toString());


    // beginArg opens a new quoted argument, and nextArg closes the current one and opens the next.
    // For example, "'key" plus nextArg plus "s" gives "'key','s".
    String beginArg = ",'";
    String nextArg  = "','";
    
    
    if (isFormSubmitted)
    {
      // Retrieve the parent form name
      String formName = BaseLafUtils.getParentFormName(arc);
      // A missing form is only logged, and rendering goes on with a null form name.
      if (formName == null)
        arc.getErrorLog().logMessage("HGrid:couldn't find enclosing form");

      // Encode the event values and parameters for the form
      FormEncoder formEncoder = arc.getFormEncoder();

      // These names become the keys of the encEvents map. They are the same strings that
      // _expandNode, _focusNode, _expandAll and _scrollView pass to hGridEvent, so a change here
      // must be made in the script too.
      String[] values = {"expand",    "focus",     "previous", "next", 
                         "expandAll", "collapseAll"}; 
      String[] encodedValues = new String[values.length];


      // Each event value is form-encoded under the encoded "event" parameter, then escaped for a
      // single-quoted literal.
      for (int i = 0; i < values.length; i++)
        encodedValues[i] = _escapeJS(XhtmlLafUtils.getFormEncodedParameter(formEncoder, formName,
                                                                 encodedEvent, values[i]));


      // The source, state and root values are form-encoded here and escaped further down. The root
      // value fills encRoot, which _focusNode overwrites in form mode.
      String encodedNewSource = XhtmlLafUtils.getFormEncodedParameter(formEncoder,
                                                                    formName, 
                                                                    encodedSource, 
                                                                    viewModelKey);

      String encodedNewState = XhtmlLafUtils.getFormEncodedParameter(formEncoder,
                                                                    formName, 
                                                                    encodedState, 
                                                                    state);                                                                    
      
      
      String encodedNewNode = XhtmlLafUtils.getFormEncodedParameter(formEncoder,
                                                                    formName, 
                                                                    encodedRootNode, 
                                                                    rootNode);

      
      String partialTargetsForForm = XhtmlLafUtils.getFormEncodedParameter(formEncoder,
                                                                 formName, 
                                                                 encodedPTargets, 
                                                                 partialTargetsString);
      // Escaping follows form encoding, because the encoded text is what lands inside the
      // JavaScript literal.
      encodedNewSource = _escapeJS(encodedNewSource);
      encodedNewState = _escapeJS(encodedNewState);
      encodedNewNode = _escapeJS(encodedNewNode);
      partialTargetsForForm = _escapeJS(partialTargetsForForm);                                        
                                                                
      // Validation is off only when UNVALIDATED_ATTR is explicitly TRUE; an unset attribute gives
      // 1. The flag is written unquoted as 1 or 0.
      boolean validate = !Boolean.TRUE.equals(uiNode.getAttributeValue(arc, UIConstants.UNVALIDATED_ATTR));                                                                  
      
      // Form-mode output has the shape:
      // ('key','state','root','url','form',1,{'expand':'..',...},'src','st','root'[,'targets']).
      om.writeText(new StringBuffer()
           .append(beginArg)
           .append(_escapeJS(state))
          .toString());       


      om.writeText(new StringBuffer()
           .append(nextArg)
           .append(_escapeJS(rootNode))
          .toString());       
          

      // submitUrl is the empty string here.
      om.writeText(new StringBuffer()
           .append(nextArg)
           .append(_escapeJS(submitUrl))
          .toString());       

      
      om.writeText(new StringBuffer()  
            .append(nextArg)
            .append(_escapeJS(formName))
            .toString());

      // Validate flag
      om.writeText(new StringBuffer()  
            .append("',")
            .append(validate?'1':'0')                        
            .toString());
            
            
            
      // Command strings start here
      om.writeText(",{'");
      
      // The loop writes entries in the same order as values and encodedValues, so index i pairs
      // each event name with its encoded value.
      for (int i = 0; i < values.length; i++)
      {

        // Only the first entry lacks a separator, since ",{'" already opened its quote.
        if (i > 0)  // First value, no nextarg
          om.writeText(nextArg);
        
        om.writeText(values[i]);

        om.writeText("':'");
        
        // Now event string
        om.writeText(encodedValues[i]);  

      }
      
      // Close the event map, then add the encoded source, state and root
      om.writeText("'}");  

      // These three arguments fill encSource, encState and encRoot. The last one closes its own
      // quote because no further quoted argument follows unless partial targets are added.
      om.writeText(new StringBuffer()
                .append(beginArg)
                .append(encodedNewSource)            
                .toString());

      om.writeText(new StringBuffer()
                .append(nextArg)
                .append(encodedNewState)            
                .toString());

      om.writeText(new StringBuffer()
                .append(nextArg)
                .append(encodedNewNode)            
                .append("'")
                .toString());
                
      // Pass in partial targets to indicate partial page rendering is required
      if (hasNonEmptyPartialTargets)
      {
        // Without this argument, pTargs is undefined in the browser and _hGridEvent submits with
        // submitForm instead of _submitPartialChange.
        om.writeText(new StringBuffer()
                  .append(beginArg)
                  .append(partialTargetsForForm)            
                  .append("'")
                  .toString());  
      }
        
    }
    else
    {
      // URL mode passes the raw state, root and URL. The script builds the query string from these
      // itself.
      om.writeText(new StringBuffer()
                .append(beginArg)
                .append(_escapeJS(state))
                .toString());


      om.writeText(new StringBuffer()  
            .append(nextArg)
            .append(_escapeJS(rootNode))
           .toString());
  
      // Destination is always rendered
      om.writeText(new StringBuffer()  
            .append(nextArg)
            .append(_escapeJS(submitUrl))
           .append("'")
           .toString());
           
           
 
      // If we have partial targets, pass null for the form name, 0 for
      // validate and null for the encoded values, then the partial targets
      if (hasNonEmptyPartialTargets)
      {
        // The six placeholders fill formName, validate, encEvents, encSource, encState and
        // encRoot, so the partial targets land in pTargs, the eleventh parameter. The null
        // formName sends the client down the URL branch.
        om.writeText(",null,0,null,null,null,null");
         // The targets are escaped only for the literal here. The script applies escape() when
         // appending them to the URL.
         om.writeText(new StringBuffer()
              .append(beginArg)
             .append(_escapeJS(partialTargetsString))
              .append("'")
            .toString());
      }
      

    }

     // Both modes leave the last argument closed, so this closes the constructor call and the
     // statement.
     om.writeText(");");
               
    om.endElement("script");
   

    // Hidden fields are needed only in form mode. The shared _FORM_PARAMETERS tree renders fields
    // named by the encoded event, source, state, root and node parameters.
    if (isFormSubmitted)
      _FORM_PARAMETERS.render(arc);
    
      
    
  }
  
  /**
   * Renders JavaScript used for treeproxy functions to set idx, or to
   * handle expand/collapse.
   */
  private static void _renderHGridProxyJS(
    RenderingContext arc,
    
    String           event,
    String           node,
    String           partial,
    String           partialTargets,

    String           root,
    String           source,
    String           state


    ) throws IOException
  {
    // Only render the script once
    if (XhtmlLafRenderer.isPreviouslyRendered(arc, _HGRID_PROXY_KEY))
      return;
      
    // The generated _hGridEvent has two branches. With a form name, it builds a parameter map
    // keyed by the encoded names and calls submitForm, or _submitPartialChange after adding the
    // partial flag and targets. Without a form name, it builds a URL from submitURL and either
    // calls _firePartialChange or sets document.location. _focusNode first replaces encodedRoot in
    // form mode, or root in URL mode, with the index, so the focus event carries the new root.
    String javaScript = new StringBuffer()
        .append(" function HGridProxy(source,state,root,submitURL,formName,validate,encEvents,encSource,encState,encRoot,pTargs) {")     
        .append("this.formName = formName;")       
        .append("this.validate = validate;")              
        .append("this.source = source;")       
        .append("this.state = state;")             
        .append("this.root = root;this.submitURL = submitURL;")
        .append("this.partialTargets=pTargs;this.encodedSource = encSource;")        
        .append("this.encodedState = encState;this.encodedRoot = encRoot;")
        .append("this.encodedEvents = encEvents;}\n")
        
        // Now add functions...
        .append("HGridProxy.prototype.expandNode = _expandNode;")
        .append("HGridProxy.prototype.focusNode = _focusNode;")
        .append("HGridProxy.prototype.expandAll = _expandAll;")
        .append("HGridProxy.prototype.hGridEvent = _hGridEvent;")
        .append("HGridProxy.prototype.scrollView = _scrollView;")
        .append("\n")
        .append("function _hGridEvent(event, node) {")
        .append("var form = this.formName;")
        .append("if (form) {")
          // The parameters
          .append("var params = {")          
            .append(event).append(":this.encodedEvents[event],")          
            .append(source).append(":this.encodedSource,")
            .append(state).append(":this.encodedState,")
            .append(root).append(":this.encodedRoot")
          .append("};")
          // The node
          .append("if (node != (void 0)) {")
          .append("params.").append(node).append("=node;")
          .append("}")
          // The partial targets
          .append("var submitFunc=submitForm;")          
          .append("if (this.partialTargets != (void 0)) {")
            .append("params.").append(partial).append("=true;")
            .append("params.").append(partialTargets).append("=this.partialTargets;")            
            .append("submitFunc=_submitPartialChange;")
          .append("}")
          .append("submitFunc(form, this.validate, params);")
        .append("} else {")
          .append("var url = this.submitURL + '").append(event).append("=' + event")
          .append(" + '&").append(source).append("=' + this.source")
          .append(" + '&").append(state).append("=' + this.state")
          .append(" + '&").append(root).append("=' + this.root;")
          .append("if (node != (void 0)) {")
          .append("url += '&").append(node).append("=' + node;")
          .append("}")
          .append("if (this.partialTargets != (void 0)) {")
          .append("url += '&").append(partialTargets).append("=' + escape(this.partialTargets);")
          .append("_firePartialChange(url);")          
          .append("} else {")
          .append("document.location = url;")
          .append("}")
        .append("}}")
        .append("\n")
        .append("function _expandNode(index) {")
        .append("this.hGridEvent('").append("expand").append("',")
        .append("index);")
        .append("}")
        .append("\n")
        .append("function _focusNode(index) {")
        .append("var form = this.formName;")
        .append("if (form) {")
          .append("  this.encodedRoot = index;")
        .append("} else {")
          .append("  this.root = index;")
        .append("}")
        .append("this.hGridEvent('").append("focus").append("', (void 0));")
        .append("}")
        .append("\n")
        .append("function _expandAll(isExpand) {")
        .append("if (isExpand) ")      
        .append("this.hGridEvent('").append("expandAll").append("');")             
        .append("else this.hGridEvent('").append("collapseAll").append("');")             
        .append("}")
        .append("\n")
        .append("function _scrollView(index, isPrev) {")
        .append("if (isPrev) ")      
        .append("this.hGridEvent('").append("previous").append("',index);")             
        .append("else this.hGridEvent('").append("next").append("',index);")             
        .append("}")
        .append("\n")
      .toString();
    
    
    // The text goes into the script element that the caller already opened.
    OutputMethod om = arc.getOutputMethod();
 
    om.writeText(javaScript);
  }

  /**
   * This builds a flow layout with five hidden form parameters, named through
   * EncodedParameterBoundValue so each name is encoded at render time. The result is built once
   * into a static field and shared across all renders.
   */
  private static UINode _sCreateFormSubmissionParameters()
  {
    BaseMutableUINode node;
    BaseMutableUINode layout = new FlowLayoutBean();

    node = new FormParameterBean();
    node.setAttributeValue(UIConstants.NAME_ATTR, 
      new EncodedParameterBoundValue("event"));    
    layout.addIndexedChild(node);    

    node = new FormParameterBean();
    node.setAttributeValue(UIConstants.NAME_ATTR, 
      new EncodedParameterBoundValue("source"));    
    layout.addIndexedChild(node);    
    
    node = new FormParameterBean();
    node.setAttributeValue(UIConstants.NAME_ATTR, 
      new EncodedParameterBoundValue("state"));    
    layout.addIndexedChild(node);
    
    node = new FormParameterBean();
    node.setAttributeValue(UIConstants.NAME_ATTR, 
      new EncodedParameterBoundValue("root"));    
    layout.addIndexedChild(node);    
    
    node = new FormParameterBean();
    node.setAttributeValue(UIConstants.NAME_ATTR, 
      new EncodedParameterBoundValue("node"));    
    layout.addIndexedChild(node);  
    
    return layout;
  }
  
  /**
   * Escapes a value for use inside a single-quoted JavaScript string literal.
   */
  private static String _escapeJS(String value)
  {
    // Null passes through unchanged instead of failing on length().
    if (value == null)
      return null;

    // The 16 spare characters leave room for a few escapes before the buffer has to grow.
    StringBuffer sb = new StringBuffer(value.length() + 16);
    for (int i = 0; i < value.length(); i++)
    {
      char c = value.charAt(i);
      switch (c)
      {
        // Each character is examined once, so escaping backslash does not double the backslashes
        // added for other characters.
        case '\\': sb.append("\\\\"); break;
        case '\'': sb.append("\\'"); break;
        case '"':  sb.append("\\\""); break;
        case '\n': sb.append("\\n"); break;
        case '\r': sb.append("\\r"); break;
        // Angle brackets become hex escapes, so a value containing "</script>" cannot end the
        // enclosing HTML script element.
        case '<':  sb.append("\\x3C"); break;
        case '>':  sb.append("\\x3E"); break;
        // U+2028 and U+2029 count as line terminators inside older JavaScript string literals, so
        // they are written as escapes.
        case '\u2028': sb.append("\\u2028"); break;
        case '\u2029': sb.append("\\u2029"); break;
        default:   sb.append(c);
      }
    }
    return sb.toString();
  }

  /**
   * This identity key lets isPreviouslyRendered detect that the constructor script was already
   * written in this render.
   */
  private static final Object _HGRID_PROXY_KEY   = new Object();
  /**
   * The shared node tree is created during class initialization and reused by every form-mode
   * render.
   */
  private static final UINode _FORM_PARAMETERS = _sCreateFormSubmissionParameters();
 
}
