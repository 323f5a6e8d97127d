/*
 * Renders a rich text editor form field as a tree of table, row and cell beans, then renders the
 * whole tree once at the end of render. It picks one of two modes. Rich mode shows a hidden text
 * input, an editable iframe, an optional toolbar and generated JavaScript that creates a
 * RichTextEditorProxy. Text mode shows a plain multi-line text input. The choice depends on the
 * browser agent, the rendering-mode attribute and the accessibility mode. The private helpers add
 * toolbar buttons, font drop-downs, dividers and the mode-switch link to rows that render passes
 * in. While the tree is built and rendered, transformed names in the table rendering context are
 * switched off, and the earlier setting is put back afterwards.
 */
package oracle.cabo.ui.laf.base.desktop;

import java.io.IOException;
import java.util.ResourceBundle;

import oracle.bali.share.util.IntegerUtils;
import oracle.cabo.share.agent.Agent;
import oracle.cabo.share.config.AccessibilityMode;
import oracle.cabo.style.CSSStyle;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.action.FireAction;
import oracle.cabo.ui.beans.BaseWebBean;
import oracle.cabo.ui.beans.FormattedTextBean;
import oracle.cabo.ui.beans.ImageBean;
import oracle.cabo.ui.beans.RawTextBean;
import oracle.cabo.ui.beans.ScriptBean;
import oracle.cabo.ui.beans.StyledTextBean;
import oracle.cabo.ui.beans.form.CheckBoxBean;
import oracle.cabo.ui.beans.form.FormValueBean;
import oracle.cabo.ui.beans.form.OptionContainerBean;
import oracle.cabo.ui.beans.form.TextInputBean;
import oracle.cabo.ui.beans.layout.CellFormatBean;
import oracle.cabo.ui.beans.layout.RowLayoutBean;
import oracle.cabo.ui.beans.layout.SpacerBean;
import oracle.cabo.ui.beans.layout.TableLayoutBean;
import oracle.cabo.ui.collection.Parameter;
import oracle.cabo.ui.html.HTMLWebBean;
import oracle.cabo.ui.laf.base.BaseLafRenderer;
import oracle.cabo.ui.laf.base.BaseLafUtils;
import oracle.cabo.ui.laf.base.xhtml.FormRenderer;
import oracle.cabo.ui.laf.base.xhtml.TableRenderingContext;
import oracle.cabo.ui.laf.base.xhtml.XhtmlLafUtils;
import oracle.cabo.ui.laf.base.xhtml.jsLibs.AliasedScriptlet;
import oracle.cabo.ui.partial.PartialPageRendererUtils;
import oracle.cabo.ui.validate.ClientValidater;
import oracle.cabo.ui.validate.NonEmptyValidater;

/**
 * Desktop renderer for the rich text editor. render builds all of its markup itself, without
 * calling the superclass render. Validator, required-state and reading-direction lookups are kept
 * in protected methods that render calls.
 */
public class RichTextEditorRenderer 
       extends oracle.cabo.ui.laf.base.xhtml.RichTextEditorRenderer
       implements BaseDesktopConstants
{
  /**
   * Bundle that supplies every tooltip, label and alert string looked up below by the RTE_ keys.
   * It is loaded on each render with the locale context's locale. A missing key makes getObject
   * throw MissingResourceException, which aborts the render.
   */
  private static final String _BUNDLE_NAME =
    "oracle.cabo.ui.laf.oracle.desktop.resource.BLAFBundle";

  // Name of the JavaScript library for the RichTextEditor
  // component.
  private static final String _RICH_TEXT_EDITOR_LIB =
     "RichTextEditor";

  /**
   * Toolbar image paths are relative. At use they are prefixed with the base image URI, so the cut
   * button's image is the base image URI followed by "/rte/rte_cut_enabled.gif".
   */
  private static final String _PATH = "/rte/"; 
  private static final String _CUT_IMAGE = _PATH + "rte_cut_enabled.gif";
  private static final String _COPY_IMAGE = _PATH + "rte_copy_enabled.gif";
  private static final String _PASTE_IMAGE = _PATH + "rte_paste_enabled.gif";
  private static final String _BOLD_IMAGE = _PATH + "rte_bold_enabled.gif";
  private static final String _ITALIC_IMAGE = _PATH + "rte_italic_enabled.gif";
  private static final String _UNDERLINE_IMAGE = _PATH + "rte_underline_enabled.gif";
  private static final String _CLICK_THRU_URL_IMAGE = _PATH + "rte_copytourl_enabled.gif";
  private static final String _HYPERLINK_IMAGE = _PATH + "rte_hyperlink_enabled.gif";
  private static final String _IMAGE_UPLOAD_IMAGE = _PATH + "rte_image_enabled.gif";  
  private static final String _ALIGN_LEFT_IMAGE = _PATH + "rte_alignleft_enabled.gif";
  /**
   * Each _BIDI_ variant replaces its plain counterpart when isRightToLeft is true for the current
   * locale. This applies only to the alignment, list and indentation images.
   */
  private static final String _BIDI_ALIGN_LEFT_IMAGE = _PATH + "rte_alignleft_bidi_enabled.gif";
  private static final String _ALIGN_CENTER_IMAGE = _PATH + "rte_aligncenter_enabled.gif";
  private static final String _ALIGN_RIGHT_IMAGE = _PATH + "rte_alignright_enabled.gif";
  private static final String _BIDI_ALIGN_RIGHT_IMAGE = _PATH + "rte_alignright_bidi_enabled.gif";
  private static final String _BULLET_LIST_IMAGE = _PATH + "rte_bulletlist_enabled.gif"; 
  private static final String _BIDI_BULLET_LIST_IMAGE = _PATH + "rte_bulletlist_bidi_enabled.gif";
  private static final String _INDENT_IMAGE = _PATH + "rte_indent_enabled.gif";
  private static final String _BIDI_INDENT_IMAGE = _PATH + "rte_indent_bidi_enabled.gif";
  private static final String _NUMBER_LIST_IMAGE = _PATH + "rte_numberlist_enabled.gif";
  private static final String _BIDI_NUMBER_LIST_IMAGE = _PATH + "rte_numberlist_bidi_enabled.gif";
  private static final String _OUTDENT_IMAGE = _PATH + "rte_outdent_enabled.gif";
  private static final String _BIDI_OUTDENT_IMAGE = _PATH + "rte_outdent_bidi_enabled.gif";

  /**
   * Registers the script library under the same name that render later passes to
   * XhtmlLafUtils.addLib, so the name must stay identical in both places. The static block runs
   * once, when the class is loaded.
   */
  static
  {
    new AliasedScriptlet(_RICH_TEXT_EDITOR_LIB, null, null).registerSelf();
  }

  public void render(
    RenderingContext arc, 
    UINode           node) 
    throws IOException
  {
    // ns is used in several ways. It is the id and name of the submitted input, the prefix of
    // every generated element id, and the source of the JavaScript proxy variable name. render
    // relies on it being non-null, because ns.replace and the string concatenations use it
    // directly.
    String ns = (String)node.getAttributeValue(arc, UIConstants.ID_ATTR);
    // get the form name
    String formName = BaseLafUtils.getParentFormName(arc); 
    boolean oldUsesTransformedNames = false;

    TableRenderingContext trc = TableRenderingContext.getTableRenderingContext(arc);
    if (trc != null)
    {
      // setUsesTransformedNames returns the previous flag. That value is saved here and restored
      // only after tlb.render, so that every name rendered inside this component stays
      // untransformed.
      oldUsesTransformedNames = trc.setUsesTransformedNames(false);
    }

    // Ensure that the RichTextEditor JavaScript library has been loaded.
    XhtmlLafUtils.addLib(arc, _RICH_TEXT_EDITOR_LIB);    

    // Example: for ns "f:desc", the iframe id is "f:desc_IFRAME" and the proxy is "f_desc_rte".
    // The colon is replaced because the proxy name becomes a JavaScript variable name in the
    // generated script.
    String renderedIframe = ns + "_IFRAME";
    // Get the xhtml proxy name
    String xhtmlProxy = ns.replace(':', '_') + "_rte";      
                
    // get the maximum length
    int maxLength = BaseWebBean.resolveInteger(node.getAttributeValue(arc, UIConstants.MAXIMUM_LENGTH_ATTR));
    
    // data type
    String dataType = (String)node.getAttributeValue(arc, UIConstants.DATA_TYPE_ATTR);
    
    // Set up the resource bundle    
    ResourceBundle resBundle;
    
    // The bundle should be loaded with the same locale that is
    // used by the LocaleContext.
    resBundle = 
      ResourceBundle.getBundle(_BUNDLE_NAME, arc.getLocaleContext().getLocale());

    Agent agent = arc.getAgent();

    // Get the text attribute value for the xhtml value element
    String textAttributeValue = (String)node.getAttributeValue(arc, UIConstants.TEXT_ATTR);    
    // The text attribute goes through a FormattedTextBean, and its getText result is what both
    // modes place in the submitted input.
    FormattedTextBean formattedText = new FormattedTextBean();
    formattedText.setText(textAttributeValue);
    String textContents = formattedText.getText();

    // Does the component need validation?
    String required = getRequired(arc, node);

    // text mode unless the browser supports the rich mode
    boolean useTextMode = true; 
    // The browser block below can set this to true. It is the only gate that lets useTextMode
    // become false.
    boolean renderRichModeComponents = false;
    boolean oracleModeNav = false;

    // Browser specific fields and values
    int agentApp = agent.getAgentApplication();
    int agentOS = agent.getAgentOS();
    // Passed verbatim as the last proxy constructor argument. It stays "Other" for every agent
    // that the branches below do not match.
    String stupidbrowser = "Other";
    boolean useGecko = false;
    boolean useWebkit = false;
    boolean useIE = false;
    boolean fontBar = false;
    boolean fontButton = false;
    boolean fontColor = false;
    boolean fontSize = false;
    boolean editGroup = false;
    boolean alignmentGroup = false;
    boolean bulletsGroup = false;
    boolean indentationGroup = false;

    // Internet Explorer on Windows
    if ((agentOS == Agent.OS_WINDOWS) &&  (agentApp == Agent.APPLICATION_IEXPLORER))       
    {
       if (agent.getAgentType() == Agent.TYPE_DESKTOP) 
       {
           //windows desktop
           stupidbrowser = "IE_Win";         
           renderRichModeComponents = true; 
           fontBar = true;
           fontButton = true;
           fontColor = true;
           fontSize = true;
           editGroup = true;
           alignmentGroup = true; 
           bulletsGroup = true;
           indentationGroup = true;
           useIE = true;
       }
    }
    else if (agentApp == Agent.APPLICATION_MOZILLA)
    {
       stupidbrowser = "Gecko";
       renderRichModeComponents = true;
       fontBar = true;
       fontButton = true;
       fontColor = true;
       fontSize = true;    
       alignmentGroup = true; 
       bulletsGroup = true;
       indentationGroup = true;
       useGecko = true;
    }
    else if (agentApp == Agent.APPLICATION_SAFARI)
    {
       stupidbrowser = "Webkit";
       renderRichModeComponents = true;
       fontBar = true;
       fontButton = true;
       fontColor = true; 
       alignmentGroup = true; 
       useWebkit = true;
    }
 
    // decide whether to go into text mode
    if (renderRichModeComponents)
    { 
      Integer renderingModeAttr = 
         (Integer)node.getAttributeValue(arc, 
                                         UIConstants.RENDERING_MODE_ATTR); 
          
      // An unset rendering mode or the value 1 selects rich mode. Any other value keeps the plain
      // text area even on a capable browser.
      if ((renderingModeAttr == null) || 
          (renderingModeAttr.intValue() == 1))
      {  
        useTextMode = false;
      }
    
      // Rich mode survives only when this check is true. Only in that case can the switch-mode
      // link appear, and only if its attribute is Boolean.TRUE.
      if (AccessibilityMode.isInaccessibleMode(arc.getConfiguration()))
      {
        Object switchModeHyperlinkAttr = 
        node.getAttributeValue(arc, 
                UIConstants.SWITCH_MODE_HYPERLINK_ATTR); 
        oracleModeNav = Boolean.TRUE.equals(switchModeHyperlinkAttr);
      }
      else
      {
        // accessibility modes always use the plain text area
        useTextMode = true;
      }
    }

    // Get the text attribute value for the title.   
    String shortDescStr;
      
    shortDescStr = (String)node.getAttributeValue(arc, 
                              UIConstants.SHORT_DESC_ATTR);    
    
    // The following objects will be used to construct the markup  
    TableLayoutBean tlb;
    RowLayoutBean rlb, rlb2;
    CellFormatBean cfb;

    // Begin generating markup.

    // Render the "switch mode" hyper-link (if any) as another row.

    tlb = new TableLayoutBean();
    tlb.setWidth("100%");
      
    // The switch-mode link row is added before the editor row, so it renders above the editor.
    if (oracleModeNav)
    {
      rlb = _renderSwitchModeHyperLink(ns, useTextMode, resBundle);  
      tlb.addRowLayout(rlb);
    }
    rlb = new RowLayoutBean();
    tlb.addRowLayout(rlb);

    cfb = new CellFormatBean();
    rlb.addIndexedChild(cfb);

    // Determine whether read-only state needs to be taken into account
    boolean readOnlyState = 
      Boolean.TRUE.equals(node.getAttributeValue(arc, UIConstants.READ_ONLY_ATTR));

    if (!useTextMode)
    {
      // RichTextEditor mode.
      String maxLengthAlertText;

      // editorTlb is used to generate outer border around the component
      TableLayoutBean editorTlb = new TableLayoutBean();
      editorTlb.setShortDesc(shortDescStr);
      // Both default to "100%". The height goes into the iframe's height attribute, and the length
      // becomes the width of the outer editor table.
      String heightStr =  (String)node.getAttributeValue(arc, UIConstants.RICH_TEXT_MODE_DISPLAY_HEIGHT_ATTR);
      String lengthStr =  (String)node.getAttributeValue(arc, UIConstants.RICH_TEXT_MODE_DISPLAY_LENGTH_ATTR);
      if(heightStr == null)
           heightStr = "100%";
      if(lengthStr == null)
           lengthStr = "100%";
      editorTlb.setWidth(lengthStr);
      cfb.addIndexedChild(editorTlb);
        
      rlb = new RowLayoutBean();
      rlb.setStyleClass("OraTableColumnHeader");
      editorTlb.addRowLayout(rlb);
        
      cfb = new CellFormatBean();
      rlb.addIndexedChild(cfb);

      String editorBaseURI = BaseLafRenderer.getBaseImageURI(arc);

      // the tool bar is only generated for editable editors
      if(!readOnlyState){
	  // The font bar is a nested table in the first header row. Its row is created only when the
	  // font bar attribute is Boolean.TRUE.
	  TableLayoutBean tlbFont = new TableLayoutBean();

	  tlbFont.setCellSpacing(1);
	  BaseWebBean.setStyleClass(tlbFont, "OraTableColumnHeader");
        
	  cfb.addIndexedChild(tlbFont);


	  // The same div instance is added twice: as the spacer in the font bar and again before the
	  // first toolbar button.
	  HTMLWebBean html = new HTMLWebBean("div");
	  html.setHTMLAttributeValue("class", 
				     _getStyleClass(arc, "OraRichTextEditorSpace"));

	  if (fontBar)
	  {
	    Object boolAttr = node.getAttributeValue(arc, UIConstants.FONT_BAR_ATTR);      
	    if (Boolean.TRUE.equals(boolAttr))
	    {
	      rlb2 = new RowLayoutBean(); 
	      rlb2.setStyleClass("OraTableColumnHeader");
	      tlbFont.addRowLayout(rlb2);
	      cfb = new CellFormatBean();
	      rlb2.addIndexedChild(cfb);     
	      // Add a spacer before the first inline element.
	      cfb.addIndexedChild(html);     
	      // Each drop-down needs two things: its browser flag and a non-null OptionContainerBean
	      // in the node attribute. The bean comes from the node and is modified in place by
	      // _addFontButton.
	      if (fontButton)
	      {     
		OptionContainerBean fontBean = 
		  (OptionContainerBean)node.getAttributeValue(arc, UIConstants.FONT_BEAN_ATTR);
		if (fontBean != null)
		{
		  String fontBarDropdown1 = "fontFamily";    
		  _addFontButton(fontBean, ns,
				 fontBarDropdown1, 
				 "FontName",
				 xhtmlProxy, 
				 "RTE_FONT_CHOICE_TEXT",
				 resBundle, rlb2); 
		}       
	      }       

	      if (fontColor)
	      {    
		OptionContainerBean fontBean =
		  (OptionContainerBean)node.getAttributeValue(arc, UIConstants.FONT_COLOR_BEAN_ATTR);
		if (fontBean !=null)
		{
		  // Font color drop down   
		  String fontBarDropdown2 = "fontColor";          
		  _addFontButton(fontBean, ns, 
				 fontBarDropdown2, 
				 "ForeColor",
				 xhtmlProxy, 
				 "RTE_FONT_COLOR_CHOICE_TEXT",
				 resBundle, rlb2); 
		}     
	      }       

	      if (fontSize)
	      {
		OptionContainerBean  fontBean =
		  (OptionContainerBean)node.getAttributeValue(arc, UIConstants.FONT_SIZE_BEAN_ATTR);
		if (fontBean != null)
		{
		  // Font size drop down
		  String fontBarDropdown3 = "fontSize";
		  _addFontButton(fontBean, ns, 
				 fontBarDropdown3, 
				 "FontSize",
				 xhtmlProxy, 
				 "RTE_FONT_SIZE_CHOICE_TEXT",
				 resBundle, rlb2); 
		}       
	      }    

	      // This last font-bar cell, aligned to the top, holds the HTML-source check box. The
	      // check box calls the proxy's viewHtmlSource with its checked state.
	      cfb = new CellFormatBean();
	      rlb2.addIndexedChild(cfb);            
	      cfb.setVAlign("top"); 

	      // Html source check box. 
	      CheckBoxBean htmlCb = new CheckBoxBean();        
	      htmlCb.setID(ns + "htmlSource");
	      htmlCb.setName(ns + "htmlSource");  
	      htmlCb.setOnClick(xhtmlProxy +  ".viewHtmlSource" + "(" + "this.checked" + ")");
	      htmlCb.setText(resBundle.getObject("RTE_HTML_SOURCE").toString());
	      cfb.addIndexedChild(htmlCb);
	    } 
	  }   

	  // The second header row holds the button bar. Its row id, ns followed by "uixButtonBar", is
	  // the element id that the generated markup exposes for the toolbar.
	  rlb = new RowLayoutBean();
	  rlb.setStyleClass("OraTableColumnHeader");
	  editorTlb.addRowLayout(rlb);
        
	  cfb = new CellFormatBean();
	  rlb.addIndexedChild(cfb);

	  // Beautify the GUI using the coolbar.
	  // Basically gobble up the empty space before the first 
	  // button and between the button groups.
	  TableLayoutBean buttonBar = new TableLayoutBean();
	  buttonBar.setCellSpacing(1);
	  BaseWebBean.setStyleClass(buttonBar, "OraTableColumnHeader");
	  cfb.addIndexedChild(buttonBar);      

	  rlb = new RowLayoutBean();      
	  buttonBar.addRowLayout(rlb);
	  rlb.setAttributeValue(UIConstants.ID_ATTR, ns + "uixButtonBar");
	    
	  cfb = new CellFormatBean();
	  rlb.addIndexedChild(cfb);
        
	  // Add a spacer before the first button.
	  cfb.addIndexedChild(html);

	  // Another big cell to gobble up all the extra space to the
	  // right of the button bar.
			
	  cfb = new CellFormatBean();
	  rlb.addIndexedChild(cfb);

	  // Generate RTE buttons. 
	  String htmlAttrValue = null;
	  
	  // Buttons are appended in a fixed order: edit, style, alignment, lists, indentation,
	  // hyperlink, click-through, image upload. Each group except the edit group starts with a
	  // divider cell.
	  if (editGroup)
	  {
	    Object boolAttr = node.getAttributeValue(arc, UIConstants.EDIT_GROUP_ATTR);      
	    if (Boolean.TRUE.equals(boolAttr))
	    {
	      _addButton(ns, "Cut", null, editorBaseURI, xhtmlProxy, 
			 _CUT_IMAGE, 
			 "RTE_CUT_BUTTON_TEXT", 
			 resBundle, 
			 rlb);  
	      _addButton(ns, "Copy", null, editorBaseURI, xhtmlProxy, 
			 _COPY_IMAGE, 
			 "RTE_COPY_BUTTON_TEXT", 
			 resBundle, 
			 rlb);  
	      _addButton(ns, "Paste", null, editorBaseURI, xhtmlProxy, 
			 _PASTE_IMAGE, 
			 "RTE_PASTE_BUTTON_TEXT", 
			 resBundle, 
			 rlb);  
	    }
	  }

	  Object styleAttr = node.getAttributeValue(arc, UIConstants.STYLE_GROUP_ATTR);      
	  if (Boolean.TRUE.equals(styleAttr))
	  {
	    _addDivider(arc, rlb);
	    _addButton(ns, "Bold", null, editorBaseURI, xhtmlProxy, 
		       _BOLD_IMAGE, 
		       "RTE_BOLD_BUTTON_TEXT", 
		       resBundle, 
		       rlb);

	    _addButton(ns, "Italic", null, editorBaseURI, xhtmlProxy, 
		       _ITALIC_IMAGE, 
		       "RTE_ITALIC_BUTTON_TEXT", 
		       resBundle, 
		       rlb);        

	    _addButton(ns, "UnderLine", null, editorBaseURI, xhtmlProxy, 
		       _UNDERLINE_IMAGE, 
		       "RTE_UNDERLINE_BUTTON_TEXT", 
		       resBundle, 
		       rlb);                                           
	  }

	  if (alignmentGroup)
	  {
	    Object boolAttr = node.getAttributeValue(arc, UIConstants.ALIGNMENT_GROUP_ATTR);      
	    if (Boolean.TRUE.equals(boolAttr))
	    {
	      // Adjust image URIs as for bidi
	      String leftAlignURI = _ALIGN_LEFT_IMAGE;
	      String rightAlignURI = _ALIGN_RIGHT_IMAGE;

	      if (isRightToLeft(arc))
	      {
		leftAlignURI = _BIDI_ALIGN_LEFT_IMAGE;
		rightAlignURI = _BIDI_ALIGN_RIGHT_IMAGE;
	      }    
	      _addDivider(arc, rlb);
	      _addButton(ns, "JustifyLeft", null, editorBaseURI, xhtmlProxy, 
			 leftAlignURI, 
			 "RTE_LEFT_ALIGN_BUTTON_TEXT", 
			 resBundle, 
			 rlb);        
	      _addButton(ns, "JustifyCenter", null, editorBaseURI, xhtmlProxy,
			 _ALIGN_CENTER_IMAGE, 
			 "RTE_CENTER_ALIGN_BUTTON_TEXT", 
			 resBundle, 
			 rlb);

	      _addButton(ns, "JustifyRight", null, editorBaseURI, xhtmlProxy, 
			 rightAlignURI, 
			 "RTE_RIGHT_ALIGN_BUTTON_TEXT", 
			 resBundle, 
			 rlb);
	    }
	  }

	  if (bulletsGroup)
	  {     
	    Object boolAttr = node.getAttributeValue(arc, UIConstants.BULLETS_GROUP_ATTR);      
	    if (Boolean.TRUE.equals(boolAttr))
	    {
	      // Adjust image URIs as for bidi
	      String bulletsURI = _BULLET_LIST_IMAGE;
	      String numberingURI = _NUMBER_LIST_IMAGE;

	      if (isRightToLeft(arc))
	      {
		bulletsURI = _BIDI_BULLET_LIST_IMAGE;
		numberingURI = _BIDI_NUMBER_LIST_IMAGE;
	      }
	      _addDivider(arc, rlb);
	      // The numbered list button is placed before the bullet list button. Both take their bidi
	      // images when the reading direction is right-to-left.
	      _addButton(ns, "InsertOrderedList", null, editorBaseURI, 
			 xhtmlProxy, 
			 numberingURI, 
			 "RTE_NUMBERING_BUTTON_TEXT", 
			 resBundle, 
			 rlb);                 

	      _addButton(ns, "InsertUnorderedList", null, editorBaseURI,  
			 xhtmlProxy, 
			 bulletsURI, 
			 "RTE_BULLETS_BUTTON_TEXT", 
			 resBundle, 
			 rlb);         
	    }
	  }                  

	  if (indentationGroup)
	  {  
	    Object boolAttr = node.getAttributeValue(arc, UIConstants.INDENTATION_GROUP_ATTR);      
	    if (Boolean.TRUE.equals(boolAttr))
	    {
	      // Adjust image URIs as for bidi
	      String outdentURI = _OUTDENT_IMAGE;
	      String indentURI = _INDENT_IMAGE;

	      if (isRightToLeft(arc))
	      {
		outdentURI = _BIDI_OUTDENT_IMAGE;
		indentURI = _BIDI_INDENT_IMAGE;
	      }
	      _addDivider(arc, rlb);
	      _addButton(ns, "Outdent", null, editorBaseURI,  
			 xhtmlProxy, 
			 outdentURI, 
			 "RTE_DECREASE_INDENT_BUTTON_TEXT", 
			 resBundle, 
			 rlb);          

	      _addButton(ns, "Indent", null, editorBaseURI, xhtmlProxy, 
			 indentURI, 
			 "RTE_INCREASE_INDENT_BUTTON_TEXT", 
			 resBundle, 
			 rlb);             
	    }
	  }

	  // Add a divider between the buttons for the next two components.
	  Object hyperLink = node.getAttributeValue(arc, UIConstants.HYPERLINK_BUTTON_ATTR);
	  boolean renderHyperLink = Boolean.TRUE.equals(hyperLink);
	  String clickThruURL = 
	    (String)node.getAttributeValue(arc, UIConstants.CLICK_THRU_DESTINATION_URI_ATTR);

	  // A single divider precedes the hyperlink and click-through buttons, whether one or both of
	  // them are rendered.
	  if ((renderHyperLink) || (clickThruURL != null))
	  {
	    _addDivider(arc, rlb);
	  }

	  if (renderHyperLink)
	  {
	    cfb = new CellFormatBean();
	    BaseWebBean.setStyleClass(cfb, "OraRichTextEditorButtonBar");
	    cfb.setID(ns + "HyperLinkBtn");
	    String hlPopUpTextStr = resBundle.getObject("RTE_HYPERLINK_POPUP_TEXT").toString();
	    // The localized prompt is embedded as a single-quoted argument of the proxy's
	    // createHyperlink call.
	    cfb.setOnClick(xhtmlProxy + "." +"createHyperlink" + "(" + "\'" +
			   hlPopUpTextStr + "\'" + ")");
	    rlb.addIndexedChild(cfb);
            
	    ImageBean imageBean = 
	      new ImageBean(editorBaseURI + _HYPERLINK_IMAGE);
	    imageBean.setShortDesc(resBundle.getObject("RTE_CREATE_HYPERLINK_BUTTON_TEXT").toString());
	    cfb.addIndexedChild(imageBean);
	  }
        
	  if (clickThruURL != null)
	  {
	    cfb = new CellFormatBean();
	    BaseWebBean.setStyleClass(cfb, "OraRichTextEditorButtonBar");
	    cfb.setID(ns + "ClickThruURLBtn");
	    String targetUrl = clickThruURL;
	    // The click-through attribute is used as-is as the cell's onclick script, not wrapped in
	    // any proxy call.
	    cfb.setOnClick(targetUrl);
	    rlb.addIndexedChild(cfb);

	    ImageBean imageBean2 = 
	      new ImageBean(editorBaseURI + _CLICK_THRU_URL_IMAGE);
	    imageBean2.setShortDesc(resBundle.getObject("RTE_CLICK_THRU_URL_BUTTON_TEXT").toString());
	    cfb.addIndexedChild(imageBean2);
	  }

	  // Add a divider for the image upload button.
	  String uploadImageURI = (String)node.getAttributeValue(arc, UIConstants.IMAGE_UPLOAD_URI_ATTR);
	  if (uploadImageURI != null)
	  {
	    _addDivider(arc, rlb);
	    // Passing a non-null popup URI makes _addButton open that URI in a window instead of
	    // issuing an editor command.
	    _addButton(ns, "Image", uploadImageURI, editorBaseURI, xhtmlProxy, 
		       _IMAGE_UPLOAD_IMAGE, 
		       "RTE_UPLOAD_IMAGE_BUTTON_TEXT", 
		       resBundle, 
		       rlb);
	  }
      }  // readOnly false

      // The last editor row holds a full-width table. Its single cell contains the hidden input,
      // the iframe markup and the script, in that order.
      rlb2 = new RowLayoutBean();
      editorTlb.addRowLayout(rlb2);
      cfb = new CellFormatBean();
      rlb2.addIndexedChild(cfb);

      // The second row contains the iframe that will use the
      // the design functionality to allow user input.
      TableLayoutBean iframeTlb = new TableLayoutBean();
      iframeTlb.setWidth("100%");
      cfb.addIndexedChild(iframeTlb);

      rlb = new RowLayoutBean();
      iframeTlb.addRowLayout(rlb);
      cfb = new CellFormatBean();
      rlb.addIndexedChild(cfb);         
      
      // Hidden text input holding the editor contents.
      RawTextBean tb = new RawTextBean();
      tb.setText("<span style=\"display: none\">");
      cfb.addIndexedChild(tb);

      TextInputBean textInputBean = new TextInputBean();
      textInputBean.setID(ns);             
      textInputBean.setName(ns);  
      textInputBean.setText(textContents);
      cfb.addIndexedChild(textInputBean);
        
      tb = new RawTextBean();
      tb.setText("</span>");
      cfb.addIndexedChild(tb);
 
      // Render the inner iframe to generate text box functionality.
      // The returned text buffer holds the innerHTML text for the iframe.
                                    
      tb = new RawTextBean();
      // The buffer first collects the iframe and style markup. It is then cleared and reused for
      // the script text.
      StringBuffer buf = new StringBuffer(1379);
      boolean editable = true;
      
      if (readOnlyState)
      { 
        editable = false;
      }
      
      // A null title or height attribute would be appended as the literal text null.
      buf.append("<iframe height=\"").append(heightStr).append("\" width=\"100%\" id=\"").
        append(renderedIframe).append("\" name=\"").append(renderedIframe).append("\" title=\"").
        append(shortDescStr).append("\" ");
      // Webkit starts from a blank page, the others load t.htm from the image base.
      if (useWebkit)
      {
        buf.append("src=\"about:blank\" frameborder=\"1\" ");
      }
        else 
      {
        // Browsers other than Webkit load "t.htm" from the base image URI as the iframe's initial
        // page.
        buf.append("src=\"").append(editorBaseURI).append("t.htm\" ");
      }
      // The iframe's onBlur calls the proxy's setContentOnBlur. The blur listener added in the
      // script below calls the same method.
      buf.append("onBlur=\"").append(xhtmlProxy).append(".setContentOnBlur();\"></iframe>");
         
      buf.append("<style>");          
      // Style used to produce the raised border effect for the bar and buttons.      
      buf.append(".coolBar {background: buttonface;border-top: 1px solid buttonhighlight; border-left: 1px solid buttonhighlight;");
      buf.append(" border-bottom: 1px solid buttonshadow; border-right: 1px solid buttonshadow; padding: 2px; font: menu;}");
      buf.append(".buttonBar IMG {vertical-align: top; cursor: default}");
      buf.append("</style>");            
      String innerHTMLText = buf.toString();

      // Style class of the tool bar button cells, used by the mouse handlers.
      Object buttonBarStyleClass = _getStyleClass(arc, "OraRichTextEditorButtonBar");

      //
      // JavaScript.   
      //
      buf.delete(0, buf.length());
    
      // Generate the RichText editor proxy instance.
      buf.append(xhtmlProxy).append("=new RichTextEditorProxy(");
      buf.append("'").append(formName).append("',");
      buf.append("'").append(ns).append("',");  
      buf.append("'R',");
      buf.append(maxLength).append(",");            
      buf.append("'").append(stupidbrowser).append("'");
      buf.append(");");

      // Set the alert shown when the maximum length is exceeded.
      maxLengthAlertText = resBundle.getObject("RTE_RICH_TEXT_MODE_MAX_LENGTH_ALERT").toString();
      
      buf.append(xhtmlProxy).append(".setMaxLengthAlert").append("(");
      buf.append("\"");
      buf.append(maxLengthAlertText);
      buf.append("\"");
      buf.append(");");

      // Add event handlers for ALL <td> elements.
      buf.append("children=document.getElementsByTagName('td');");
      buf.append("for(var i=0; i<children.length; i++) {");

      // Add event handlers for specified elements only and adjust its style.
      buf.append("if(children[i].className ==\"").append(buttonBarStyleClass).append("\") {");
    
      buf.append("children[i].onmouseover=").append(xhtmlProxy).append(".onMouseOver;");                
      buf.append("children[i].onmouseout=").append(xhtmlProxy).append(".onMouseOut;"); 
      buf.append("children[i].onmousedown=").append(xhtmlProxy).append(".onMouseDown;");                
      buf.append("children[i].onmouseup=").append(xhtmlProxy).append(".onMouseUp;"); 
            
      // For gecko
      if (useGecko || useWebkit)
      {
        // Gecko and Webkit get an inline border on each button cell. The second assignment
        // overrides the first.
        buf.append("children[i].style.border=\"outset 2px\";");
        buf.append("children[i].style.border=\"solid 2px #C0C0C0\";");        
      }

      buf.append("}}\n");
          
      // The restore function is named after the proxy, so several editors on one page do not
      // overwrite each other's function.
      buf.append("function restoreRTEData_").append(xhtmlProxy).append("(){");
      buf.append("var l_strRTEData=document.getElementById(").append("'").append(ns).append("'").append(").value;");

      String doc = "document.getElementById(" + "'" + renderedIframe + "'" + ").contentWindow.document";
        
      // Setup the iframe's html document object for design mode.
      buf.append("var ifrDoc=").append(doc).append(";");
                     
      // Disable or turn on the iframe for editing, depending on if the component is read-only.
      if (useWebkit)
      {
        buf.append("ifrDoc.contentEditable=");
        buf.append(String.valueOf(editable));
        buf.append(";");
      }
      
      // Webkit additionally gets contentEditable. Every browser gets designMode, set to "off" for
      // read-only editors so the iframe shows the content without allowing edits.
      buf.append("ifrDoc.designMode=\"").append(editable ? "on" : "off").append("\";");

      // Write the stored contents into the iframe's document.
      if (useIE)
      {
        // On Internet Explorer the content is written behind a leading body tag and the document
        // is not closed. The same append also closes the function's brace, which the other branch
        // does with its own append.
        buf.append(doc).append(".open('text/html','replace');");
        buf.append(doc).append(".write('<body>' + l_strRTEData);}");
      }
      else
      {
        buf.append(doc).append(".open();");
        buf.append(doc).append(".write(l_strRTEData);");
        buf.append(doc).append(".close();");
        buf.append("}");
      }

      // The blur listener is added in the capture phase, and only when addEventListener exists. It
      // gives the same content sync as the iframe's onBlur attribute.
      buf.append("if(document.addEventListener){");
      buf.append(doc);
      buf.append(".addEventListener('blur',"); 
      buf.append("function(){");
      buf.append(xhtmlProxy).append(".setContentOnBlur();}");
      buf.append(",true);}\n");
      
      if (useGecko || useWebkit)
      {
        // Assigning window.onunload replaces any earlier onunload handler with storeIFrames.
        _renderGeckoHookUp(buf);
      }

      String restoreFuncName = "restoreRTEData_" + xhtmlProxy;    
      boolean partialRendering = PartialPageRendererUtils.isPartialRenderingPass(arc);
      boolean fullPass = PartialPageRendererUtils.isFullRenderingPass(arc);
      boolean doPartialOrFull = partialRendering || fullPass;

      // Gecko and Webkit run the restore function inline as soon as the script executes. Internet
      // Explorer does the same on partial or full rendering passes, and otherwise defers the call
      // to the window's onload event.
      if (useGecko || useWebkit || (useIE && doPartialOrFull))
      {    
        buf.append(restoreFuncName);
        buf.append("();");
      }    
      else if (useIE)
      {
        buf.append("window.attachEvent('onload',");
        buf.append(restoreFuncName);
        buf.append(");");
      }
       
      // Generate script to invoke the proxy instance. 
      ScriptBean scriptBean = new ScriptBean();
      // set the translation flag correctly
      if (doPartialOrFull)
      {
        // content generated should not be translated
        scriptBean.setGeneratesContent(false);
      }
      scriptBean.setText(buf.toString());

      // add inner html text to the td cell, after the text input bean 
      tb = new RawTextBean();
      tb.setText(innerHTMLText);
      // The raw iframe markup is added before the script. Otherwise the inline restore call would
      // not find the iframe element by its id.
      cfb.addIndexedChild(tb);

      // Generate the script after the inner iframe html text that gets rendered.
      cfb.addIndexedChild(scriptBean);
              
      // Add the title string to the iframe and the hidden text box.
      cfb.setShortDesc(shortDescStr);

      // Add onsubmit handler to handle validation of RichTextEditor.
      // the end user can provide a custom validator
      FormRenderer.addOnSubmitValidater(arc,
              node,
              RichTextEditorValidator.getRichTextValidator(),
              formName,
              ns,
              false);

      ClientValidater onBlurValidater = getOnBlurValidater(arc, node); 
      if (onBlurValidater != null)
      {
        registerOnBlurValidater(arc, node, onBlurValidater);
      }

      // The field id used for validation is ns, not the node's NAME attribute.
      Object nodeName = ns;

      ClientValidater validater = getOnSubmitValidater(arc, node);
      if (formName != null && nodeName != null)
      {
        if (validater != null)
        {
          // Example: required "no" or "uiOnly" gives true. Any value other than "yes", "no" or
          // "uiOnly" gives false.
          boolean nullAllowed = ("yes".equals(required) || ("no".equals(required)) || "uiOnly".equals(required));
          addOnSubmitValidater(arc, node, validater, formName, nodeName.toString(), nullAllowed);
        }

        // Only "yes" adds the non-empty check, on top of any custom submit validator.
        if ("yes".equals(required))
        {
          addOnSubmitValidater(arc,
                               node,
                               NonEmptyValidater.getNonEmptyValidater(),
                               formName,
                               nodeName.toString(),
                               false);
        }
      
        FormRenderer.addValidatedInput(arc, node);
      }
    } 
    else
    {
      // Text mode still creates the proxy, with the 'T' flag. It does this through a raw script
      // tag emitted before the input.
      StringBuffer modeSb = new StringBuffer(150);
      modeSb.append("<SCRIPT language=\"JavaScript\">");
      modeSb.append(xhtmlProxy).append("=new RichTextEditorProxy(");
      modeSb.append("'").append(formName).append("',");
      modeSb.append("'").append(ns).append("',");
      modeSb.append("'T',");
      modeSb.append(maxLength).append(",");
      modeSb.append("'").append(stupidbrowser).append("'");
      modeSb.append(");");
      modeSb.append("</SCRIPT>");

      RawTextBean  rtb = new RawTextBean();
      rtb.setText(modeSb.toString());
      cfb.addIndexedChild(rtb);

      TextInputBean textInputBean;

      // Render a text box with the support for the scrolling window
      // text area functionality.
      textInputBean = new TextInputBean();
      // The overflow:auto inline style lets a long value scroll inside the box.
      CSSStyle styleBuf = new CSSStyle();
      styleBuf.setProperty("overflow", "auto");
      textInputBean.setAttributeValue(UIConstants.INLINE_STYLE_ATTR, styleBuf);        

      Integer columns = (Integer)node.getAttributeValue(arc, 
                               UIConstants.COLUMNS_ATTR);
      // The defaults are 80 columns and 18 rows, used when the node leaves either attribute unset.
      if (columns == null)
          columns = IntegerUtils.getInteger(80);       
      Integer rows = (Integer)node.getAttributeValue(arc,
                        UIConstants.ROWS_ATTR);
      if (rows == null)
          rows = IntegerUtils.getInteger(18);       
      textInputBean.setAttributeValue(UIConstants.COLUMNS_ATTR, columns);
      textInputBean.setAttributeValue(UIConstants.ROWS_ATTR, rows);               
            
      textInputBean.setName(ns);                
      textInputBean.setID(ns);
      if (maxLength != -1)
      {            
         textInputBean.setMaximumLength(maxLength);
      }
      if (required != null)
      {
         textInputBean.setRequired(required);
      } 
            
      textInputBean.setText(textContents);
      textInputBean.setShortDesc(shortDescStr);
      textInputBean.setReadOnly(readOnlyState);

      // In text mode both validators are set on the input bean itself, rather than registered
      // through FormRenderer as in rich mode.
      ClientValidater onBlurValidater = getOnBlurValidater(arc,node); 
      if (onBlurValidater != null)
      {
        textInputBean.setOnBlurValidater(onBlurValidater);
      }

      ClientValidater onSubmitValidater = getOnSubmitValidater(arc, node);
      if (onSubmitValidater != null)
      {
          textInputBean.setOnSubmitValidater(onSubmitValidater);
      } 
      cfb.addIndexedChild(textInputBean);
    }
  
    // Nothing is written to the response until this call, so the whole bean tree must be complete
    // before it.
    tlb.render(arc);

    TableRenderingContext trc1 = TableRenderingContext.getTableRenderingContext(arc);
    if (trc1 != null)
    {
        // put the value back to previous value
        trc1.setUsesTransformedNames(oldUsesTransformedNames);
    }
  } //render

// Makes the page store the iframe contents when it unloads.
private void _renderGeckoHookUp(StringBuffer buf)
{         
  // storeIFrames is expected to exist in the loaded RichTextEditor library. The switch-mode action
  // in rich mode calls it too.
  buf.append("window.onunload = storeIFrames; ");
}

// Render mode switch hyperlink.
private RowLayoutBean _renderSwitchModeHyperLink(String ns, 
                                                 boolean useTextMode,
                                                 ResourceBundle resBundle)
{
  // Builds one row with a hidden event field and clickable text. Clicking fires a form event that
  // carries the current mode.
  RowLayoutBean pRlb;
  CellFormatBean cfb;

  pRlb = new RowLayoutBean();
  cfb = new CellFormatBean();
  pRlb.addIndexedChild(cfb);

  StyledTextBean modeSwitchText = new StyledTextBean();
  // The label offers the other mode: it reads "change to rich text mode" while the text area is
  // shown, and the opposite otherwise.
  String modeSwitchString = useTextMode ? 
    (resBundle.getObject("RTE_CHANGE_TO_RICH_TEXT_MODE")).toString() : 
    (resBundle.getObject("RTE_CHANGE_TO_TEXT_MODE")).toString();

  modeSwitchText.setText(modeSwitchString);

  //mode switching event handling code goes into this hidden capturing field
  String rteEvent = ns + "_" + "rteEvent";
  FormValueBean rteEventField = new FormValueBean();
  rteEventField.setID(rteEvent);
  rteEventField.setName(rteEvent);
  cfb.addIndexedChild(rteEventField);
  
  Parameter parameterBean = new Parameter();
  parameterBean.setKey(rteEvent);
  // The parameter value is "true" when the click leaves text mode and "false" when it leaves rich
  // mode. It is posted under the hidden field's name, ns followed by "_rteEvent".
  parameterBean.setValue(String.valueOf(useTextMode));

  FireAction fireAction = null;
  
  if (useTextMode)
  {
    fireAction = new FireAction();
  }
  else
  { // leaving the rich mode requires the iframe contents to be stored first
    // When leaving rich mode, the iframe contents must be copied into the hidden input before the
    // event submits. So storeIFrames(); is prefixed to the script that the superclass generates.
    fireAction = new FireAction()
     {
      public String getScript(RenderingContext arc,
                              UINode           source,
                              Boolean          enabled)
      {
        return "storeIFrames();"+super.getScript(arc, source, enabled);
      }
     };
  }

  fireAction.setParameters(new Parameter[]{parameterBean});
  // The mode switch is fired unvalidated, so a required or invalid value does not block the change
  // of mode.
  fireAction.setUnvalidated(true);
     
  // fire the mode switch when the text is clicked
  modeSwitchText.setAttributeValue(UIConstants.PRIMARY_CLIENT_ACTION_ATTR, fireAction);
  cfb.addIndexedChild(modeSwitchText); 
            
  return pRlb; 
}

// Helper for adding a divider between rich text editor command groups
private static CellFormatBean _DIVIDER_BEAN;
/**
 * The divider cell is created once and kept in a static field. Its style class is resolved with
 * the context of the first call. After that, the same instance is added at every divider position
 * in every rendered editor.
 */
private void _addDivider(
     RenderingContext arc,
     RowLayoutBean    rlb)
{
  if (_DIVIDER_BEAN == null)
  {
    HTMLWebBean html = new HTMLWebBean("div");
    html.setHTMLAttributeValue("class", 
                               _getStyleClass(arc, "OraRichTextEditorDivider"));
    _DIVIDER_BEAN = new CellFormatBean();
    _DIVIDER_BEAN.addIndexedChild(html);
  }
  rlb.addIndexedChild(_DIVIDER_BEAN);
}

// Helper for adding a button for rich text editor functionality. 
private void _addButton(
             String            ns,
             String            boldTxt,
             String            imageUploadPopUpURI,
             String            baseuri,
             String            xhtml_object,
             String            imageText,
             String            textKey,
             ResourceBundle    resBundle,
             RowLayoutBean     rlb)
             
{ 
  // Example: ns "f:desc" and command "Bold" give the id "f:descBoldBtn" and an onclick of the form
  // proxy.execHTMLCommand('Bold'). The command string is passed through unchanged.
  CellFormatBean cfb = new CellFormatBean();
  BaseWebBean.setStyleClass(cfb, "OraRichTextEditorButtonBar");
  cfb.setID(ns + boldTxt  + "Btn");

  if (imageUploadPopUpURI == null)  // most buttons
  {
    cfb.setOnClick(xhtml_object + "." +"execHTMLCommand" + "(" + "\'" + boldTxt + "\'" + ")");
  }
  else // image upload
  {
    // The image upload button opens the supplied URI in a popup window instead of running an
    // editor command.
    cfb.setOnClick(getPopJavaScript(xhtml_object, imageUploadPopUpURI));
                    
  }
  rlb.addIndexedChild(cfb);

  // The image path is baseuri plus the relative image path. Its tooltip is the bundle text for
  // textKey.
  ImageBean imageBean = new ImageBean(baseuri + imageText);
  String module = (resBundle.getObject(textKey)).toString();
  imageBean.setShortDesc(module);
  cfb.addIndexedChild(imageBean);    
}

// Helper for adding a font type or color or size button for 
// rich text editor functionality using <select> tag. 
private void _addFontButton(
             OptionContainerBean fontBean,
             String            ns,
             String            boldTxt,
             String            dropDownTxt,
             String            xhtml_object,
             String            textKey,
             ResourceBundle    resBundle,
             RowLayoutBean     rlb)
             
{ 
   CellFormatBean cfb;  
   // The drop-down's id is ns followed by the drop-down kind, for example "f:descfontFamily".
   // onChange passes that id and the editor command name, such as FontName, to setFontBarDropdown.
   fontBean.setID(ns + boldTxt);
   // Set the dropdown text.
   fontBean.setOnChange(xhtml_object + "." + "setFontBarDropdown" + 
                        "(" + "\'" + fontBean.getID() + "\', " + "\'" + dropDownTxt + "\'"  + ")");     
   // Customize the dropdown's title string.
   fontBean.setShortDesc((resBundle.getObject(textKey)).toString());
   // Each drop-down gets its own cell, appended to the font-bar row after the cells already there.
   cfb = new CellFormatBean();
   cfb.addIndexedChild(fontBean);
   rlb.addIndexedChild(cfb);
 
}
  
private String getPopJavaScript(String baseRTBNodeProxyID, 
                                String popUpURI)
{
  // Example: "/up?a=1" with proxy "f_desc_rte" becomes "/up?a=1&baseRTBNodeProxy=f_desc_rte". That
  // URL opens in a 550 by 350 resizable window named popUpWin. The trailing "return false;" ends
  // the click handler with false.
  String url = popUpURI + "&baseRTBNodeProxy=" + baseRTBNodeProxyID;
        
  return "javascript:openWindow(self, '" +
       url + "' , 'popUpWin', {width:550, height:350, resizable:'yes'}, true); return false;";
}

// Returns a fixed-width spacer.
private SpacerBean getSpacerBean()
{
  SpacerBean spacer = new SpacerBean();
  spacer.setWidth(14);
  return spacer;
}

private Object _getStyleClass(
  RenderingContext  context,
  Object       styleClass)
{
  // use the short variant of the style class when there is one
  Object shortClass = XhtmlLafUtils.getShortStyleClass(context,
                                                       styleClass);
  if (shortClass != null)
  {
    // When no short variant exists, the argument is returned unchanged. Callers therefore get
    // either the short or the full class name.
    styleClass = shortClass;
  }

  return styleClass;
}

protected ClientValidater getOnSubmitValidater(RenderingContext arc, UINode node)                               		{
  // render calls this in both modes. The attribute must hold a ClientValidater or be unset,
  // otherwise the cast throws ClassCastException.
  return (ClientValidater)node.getAttributeValue(arc, UIConstants.ON_SUBMIT_VALIDATER_ATTR);
}

protected ClientValidater getOnBlurValidater(RenderingContext arc, UINode node)                               		{
  // render uses the result in both modes. Null means no blur validation, and a non-ClientValidater
  // value fails the cast.
  return (ClientValidater)node.getAttributeValue(arc, UIConstants.ON_BLUR_VALIDATER_ATTR);
}

protected Object getNodeName(RenderingContext arc, UINode node)
{
  // Returns the NAME attribute. Note that render uses ns rather than this value as the validation
  // field id.
  return node.getAttributeValue(arc, UIConstants.NAME_ATTR);
}

protected String getRequired(RenderingContext arc, UINode node)
{
  // Any non-null value is turned into its string form. render then compares it with "yes", "no"
  // and "uiOnly".
  Object required = node.getAttributeValue(arc, UIConstants.REQUIRED_ATTR);
  if (required == null)
    return "no";
  else
    return required.toString();
}

protected static boolean isRightToLeft(RenderingContext arc)
{
  // 2 is the right-to-left reading direction
  return (arc.getLocaleContext().getReadingDirection() == 2);
}



protected void registerOnBlurValidater(RenderingContext arc, UINode node, ClientValidater validater) throws IOException
{  
    // Dependencies are written before the input is listed as validated. This path is used only in
    // rich mode.
    validater.writeDependencies(arc, node);
    // adds the field to fields with onblur validaters
    
    FormRenderer.addValidatedInput(arc, node);
}

protected static void addOnSubmitValidater(RenderingContext  arc,
                                           UINode            node,
                                           ClientValidater   validater,
                                           String            formName,
                                           String            fieldId,
                                           boolean           offerNullValue) throws IOException
{
  // Static pass-through, so render can register submit validators whether or not a null value is
  // offered.
  FormRenderer.addOnSubmitValidater(arc, node, validater, formName,
                                    fieldId, offerNullValue);
}

protected String getLangCode(RenderingContext context)
{
  // Reads the country part of the locale and substitutes "US" only when getCountry yields null.
  String lang = context.getLocaleContext().getLocale().getCountry();

  if (lang == null)
    lang = "US";

  return lang;
}

}
