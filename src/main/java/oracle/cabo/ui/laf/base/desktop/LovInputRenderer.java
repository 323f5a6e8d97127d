package oracle.cabo.ui.laf.base.desktop;

import java.io.IOException;

import oracle.cabo.ui.BaseMutableUINode;
import oracle.cabo.ui.MutableUINode;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.layout.FlowLayoutBean;
import oracle.cabo.ui.composite.RootAttributeBoundValue;
import oracle.cabo.ui.data.BoundValue;
import oracle.cabo.ui.io.OutputMethod;
import oracle.cabo.ui.laf.base.BaseLafRenderer;
import oracle.cabo.ui.laf.base.BaseLafUtils;
import oracle.cabo.ui.laf.base.xhtml.ChainJavaScriptBoundValue;
import oracle.cabo.ui.laf.base.xhtml.FormValueRenderer;
import oracle.cabo.ui.laf.base.xhtml.UniqueCompositeId;
import oracle.cabo.ui.laf.base.xhtml.XhtmlLafConstants;
import oracle.cabo.ui.laf.base.xhtml.XhtmlLafRenderer;
import oracle.cabo.ui.laf.base.xhtml.XhtmlLafUtils;
import oracle.cabo.ui.partial.PartialPageContext;
import oracle.cabo.ui.partial.PartialPageRendererUtils;
import oracle.cabo.ui.partial.PartialPageUtils;

// Renders an lovInput whose text field is wrapped in a flow layout
// carrying a unique id
public class LovInputRenderer extends LovFieldRenderer
{
  /**
   * Built once per renderer instance; every render reuses this composite node.
   */
  public LovInputRenderer()
  {
    this._compositeTextField = _createCompositeTextField();
  }

  // Creates the LOV button node used as the icon
  protected MutableUINode createIconUINode()
  {
    MutableUINode node = super.createIconUINode();

    // Overwrite the destination attribute because all functionality
    // for the input-initiated LOVs is encoded into the onClick action
    node.setAttributeValue(UIConstants.DESTINATION_ATTR, "#");

    // Button mode: with partial targets and validation enabled, a click validates the text;
    // otherwise it opens the window directly.
    node.setAttributeValue(UIConstants.ON_CLICK_ATTR, new VTScriptBV(false));

    return node;
  }

  protected void prerender(
    RenderingContext context,
    UINode          node
    ) throws IOException
  {
    // Declare the form values used by the LOV events
    String formName = BaseLafRenderer.getParentFormName(context);
    // partialTargets and partial are declared as well, because the scripts built here carry
    // partial targets.
    FormValueRenderer.addNeededValue(context, formName,
                                     "event",
                                     "source",
                                     "partialTargets",
                                     "partial");

    // We need to pass in the search text
    FormValueRenderer.addNeededValue(context, formName,
                                     "searchText", null, null, null);

    if (BaseLafRenderer.supportsScripting(context))
    {
      // render the LOV event names
      LovOpenWindow.renderLovEventNamesScript(context, BaseLafUtils.getParentFormName(context));

      Object showWindow = null;
      BoundValue showWindowBV =
        RootAttributeBoundValue.getBoundValue(UIConstants.SHOW_WINDOW_ATTR);
      if (showWindowBV != null)
        showWindow = showWindowBV.getValue(context);
        
      boolean supportsPartialRendering =
        PartialPageRendererUtils.supportsPartialRendering(context);
        
      // Only Boolean.TRUE turns the window on; a missing attribute or any other value leaves it
      // off.
      boolean showWindowOn = Boolean.TRUE.equals(showWindow);

      // If the "showWindow" attribute is set, render the script
      // that opens the LOV window
      if (showWindowOn)
      {
        // Shared script instance, created on first use
        if (_VTFScript == null)
          _VTFScript = new VTScriptBV(false);

        // In a partial pass, write the script directly
        if (PartialPageRendererUtils.isPartialRenderingPass(context))
        {

          PartialPageContext partialContext =
              PartialPageUtils.getPartialPageContext(context);

          // Get the partial targets in order to render the script that opens
          // the LOV window
          String partialTargets = _getPartialTargets(context);

          // In a partial pass, the call names its parent form and carries the parent context's
          // partial targets.
          String VTFCall = (String)_VTFScript.getOLWCall(context,
                                                         partialTargets,
                                                         false, true);

          if (VTFCall != null)
          {
            OutputMethod out = context.getOutputMethod();
            out.startElement("script");
            XhtmlLafRenderer.renderScriptDeferAttribute(context);
            XhtmlLafRenderer.renderScriptTypeAttribute(context);
            out.writeText(VTFCall);
            out.endElement("script");
          }
        }
        // Without partial rendering, open the window explicitly
        // when the submit is prepared
        else if (!supportsPartialRendering)
        {
          // Store the LOV script as a deferred script property
          BoundValue prepareBV =
              RootAttributeBoundValue.getBoundValue(UIConstants.SUBMIT_PREPARE_ATTR);

          // The call is stored only when submit prepare is true. Nothing is written here, and a
          // supported partial rendering outside a partial pass gets no call at all.
          if (_getBooleanBoundValue(context, prepareBV, false))
          {
            String VTFCall = (String)_VTFScript.getOLWCall(context,
                                                           null,
                                                           false, false);

            context.setProperty("http://xmlns.oracle.com/uix/ui",
                                XhtmlLafConstants.DEFERED_LOV_SCRIPT_PROPERTY,
                                VTFCall);
          }
        }
      }

      // Only render the LovInput library if we go down a road where
      // This library is required
      if (!supportsPartialRendering || !showWindowOn)
      {
        XhtmlLafUtils.addLib(context, "LovInput");
        LovOpenWindow.renderLovCloseScript(context);
      }
    }

    super.prerender(context, node);
  }

  /**
   * Swaps the plain id among the partial targets for the composite id, and only while the partial
   * pass is not complete.
   */
  protected void postrender(
    RenderingContext context,
    UINode          node
    ) throws IOException
  {
    // Replace the id in the partial targets with the unique
    // composite id, so the rendered element can be located
    if (PartialPageRendererUtils.isPartialRenderingPass(context))
    {
      PartialPageContext partialContext =
        PartialPageUtils.getPartialPageContext(context);
      // Only do the following action if the partial pass is not complete
      if (!partialContext.isPartialPassComplete())
      {
        BoundValue idBV = RootAttributeBoundValue.getBoundValue(UIConstants.ID_ATTR);
        if (idBV != null)
        {
          Object idValue = idBV.getValue(context);
          if (idValue instanceof String)
          {
            String id = (String)idValue;
            if (partialContext.isPartialTarget(id))
            {
              // The id is removed first. When the composite id is a duplicate, it is not re-added,
              // so the original id stays off the target list.
              partialContext.removePartialTarget(id);
              UniqueCompositeId comp = new UniqueCompositeId(context, id);
              if (!comp.isDuplicate())
              {
                id = comp.firstId();
                partialContext.addPartialTarget(id);

                // Mark the renamed partial target as rendered
                partialContext.pushRenderedPartialTarget(context, id);
                partialContext.popRenderedPartialTarget(context);
              }
            }
          }
        }
      }
    }

    return;
  }

  // Returns the text field wrapped in the composite flow layout
  protected UINode getTextField()
  {
    return this._compositeTextField;
  }

  // Creates the text field with a VTF call chained to its onChange
  protected MutableUINode createTextField()
  {
    // In change mode a script is produced only with partial targets and validation enabled;
    // otherwise this part of the chain yields null.
    MutableUINode textFieldBean = super.createTextField();

    // We need to change the onChange field to be a VTF call
    BoundValue changeBV = new ChainJavaScriptBoundValue(UIConstants.ON_CHANGE_ATTR,
                                                        new VTScriptBV(true));

    textFieldBean.setAttributeValue(UIConstants.ON_CHANGE_ATTR, changeBV);

    return textFieldBean;
  }

  /**
   * Overrides <code>createCompositeUINode</code> in order to make
   * the ID unique in partial context.
   */
  protected MutableUINode createCompositeUINode(UINode lovNode)
  {
    MutableUINode node = super.createCompositeUINode(lovNode);

    // We want all the attributes to be the same, except the ID, so change
    // it to be unique
    BoundValue idValueBV = RootAttributeBoundValue.getBoundValue(UIConstants.ID_ATTR);
    // The composite keeps the lovInput's attributes except the id, which is rewritten through
    // UniqueCompositeId.
    node.setAttributeValue(UIConstants.ID_ATTR, new UniqueIdBoundValue(idValueBV));

    // Pass the sub-id through from the root
    BoundValue subIdValue = RootAttributeBoundValue.getBoundValue(
      oracle.cabo.ui.laf.base.BaseLafUtils.SUB_ID_ATTR);
    node.setAttributeValue(oracle.cabo.ui.laf.base.BaseLafUtils.SUB_ID_ATTR, subIdValue);
    return node;
  }

  /**
   * Maps a String id to its UniqueCompositeId form; null and non-String values pass through
   * unchanged.
   */
  private class UniqueIdBoundValue implements BoundValue
  {
    public UniqueIdBoundValue(BoundValue idBV)
    {
      this._idAttr = idBV;
    }

    public Object getValue(RenderingContext context)
    {
      Object value = this._idAttr.getValue(context);
      if (value instanceof String)
      {
        String origId = (String)value;
        UniqueCompositeId comp = new UniqueCompositeId(context, origId);
        value = comp.getId();
      }

      return value;
    }

    private BoundValue _idAttr = null;
  }

  // Wraps the text field produced by the supermethod in a flow layout.
  private MutableUINode _createCompositeTextField()
  {
    // The flow layout and the composite node derive their ids from the same root id through
    // UniqueIdBoundValue.
    BaseMutableUINode textItemBean = new FlowLayoutBean();

    // The flow layout gets the unique id
    BoundValue idValueBV = RootAttributeBoundValue.getBoundValue(UIConstants.ID_ATTR);
    textItemBean.setAttributeValue(UIConstants.ID_ATTR, new UniqueIdBoundValue(idValueBV));

    textItemBean.addIndexedChild(super.getTextField());

    return textItemBean;
  }


  // Bound values ----------------------------------------------------------

  private static boolean _getBooleanBoundValue(
    RenderingContext context,
    BoundValue      value,
    boolean         def)
  {
    boolean result = def;
    if (value != null)
    {
      Object tempValue = value.getValue(context);
      if (tempValue != null)
      {
        result = Boolean.TRUE.equals(tempValue);
      }
    }

    return result;
  }

  //
  // Returns the encoded partial targets of the parent context's
  // current node.
  //
  private static String _getPartialTargets(
          RenderingContext context)
  {
      // Requires a parent context; the targets are those of that parent's ancestor node 0.
      RenderingContext parent = context.getParentContext();

     return PartialPageRendererUtils.encodePartialTargets(
                  XhtmlLafUtils.getPartialTargets(parent,
                                                  parent.getAncestorNode(0)));
  }

  // Bound value producing the LOV window or validate-text-field script
  private static class VTScriptBV implements BoundValue
  {
    /**
     * Only a non-change instance resolves destination, onLovInit and onLovSelect; a change
     * instance leaves them null.
     */
    public VTScriptBV(
      boolean isChange
      )
    {
      _fieldNameBV = RootAttributeBoundValue.getBoundValue(
                      UIConstants.NAME_ATTR);
      _fieldIdBV = RootAttributeBoundValue.getBoundValue(
                    UIConstants.ID_ATTR);
      _valdBV = RootAttributeBoundValue.getBoundValue(
                      UIConstants.ON_LOV_VALIDATE_ATTR);
      _unvalidated = RootAttributeBoundValue.getBoundValue(
                      UIConstants.UNVALIDATED_ATTR);
      _doBlankBV = RootAttributeBoundValue.getBoundValue(
                      UIConstants.VALIDATE_BLANKS_ATTR);
      _submitted = RootAttributeBoundValue.getBoundValue(
                      UIConstants.FORM_SUBMITTED_ATTR);
      _prepare = RootAttributeBoundValue.getBoundValue(
                      UIConstants.SUBMIT_PREPARE_ATTR);

      _isChange = isChange;

      if (!_isChange)
      {
        _destBV = RootAttributeBoundValue.getBoundValue(
                          UIConstants.DESTINATION_ATTR);
        _initBV = RootAttributeBoundValue.getBoundValue(
                        UIConstants.ON_LOV_INIT_ATTR);
        _slctBV = RootAttributeBoundValue.getBoundValue(
                        UIConstants.ON_LOV_SELECT_ATTR);
      }
    }

    /**
     * Reads the destination bound values, so it must only be called on a non-change instance. On a
     * change instance _getStringBoundValue would be handed a null bound value. Both callers use
     * non-change instances.
     */
    public Object getOLWCall(
                    RenderingContext context,
                    String           partialTriggers,
                    boolean          performVTF,
                    boolean          needsParentForm)
    {
      LovOpenWindow olw = _createLovOpenWindow(context, false, true);
      return olw.getOLWScript(context, partialTriggers, performVTF,
                              needsParentForm);
    }

    public Object getValue(RenderingContext context)
    {
      Object script = null;

      // With partial targets and validation enabled, create the
      // ValidateTextField script; otherwise, for the button, create
      // the OpenLovWindow call directly
      String partialTargets = _getPartialTargets(context);

      // Yields the VTF script when partial targets exist and unvalidated is not true. Otherwise it
      // yields the window call for a button and null for a change instance.
      if (partialTargets != null &&
          !_getBooleanBoundValue(context, _unvalidated, false))
      {
        LovOpenWindow olw = _createLovOpenWindow(context, true, !_isChange);

        if (olw != null)
        {
          script = olw.getVTFScript(context, partialTargets, _isChange,
                                    _getBooleanBoundValue(context, _doBlankBV,
                                                          false));
        }
      }
      else if (_isChange == false)
      {
        // produce the OpenLovWindow call directly
        script = getOLWCall(context, partialTargets, true, true);
      }

      return script;
    }

    private LovOpenWindow _createLovOpenWindow(
      RenderingContext context,
      boolean          useValdScr,
      boolean          useDestAttr
      )
    {
      String formName;
      String lovName = null;
      String destination = null;
      String onInit = null;
      String onSelect = null;
      String onValidate = null;
      boolean submitted;
      boolean prepareSubmit;

      String idValue = _getStringBoundValue(context, _fieldIdBV);
      formName = BaseLafRenderer.getParentFormName(context);

      String lovNameStr = _getStringBoundValue(context, _fieldNameBV);

      submitted = _getBooleanBoundValue(context, _submitted, false);
      prepareSubmit = _getBooleanBoundValue(context, _prepare, false);

      // lovName keeps the transformed name only when it differs from lovNameStr; otherwise it
      // stays null.
      if (lovNameStr != null)
      {
        lovName = context.transformName(lovNameStr);
        if (lovNameStr.equals(lovName))
          lovName = null;
      }
      else
      {
        // Log the missing name and fall back to a default one
        context.getErrorLog().log(
                    "The name attribute is required on an lovInput element.",
                    null, 1);
        lovNameStr = "default";
      }

      if (useValdScr)
        onValidate = _getStringBoundValue(context, _valdBV);

      if (useDestAttr)
      {
        destination = _getStringBoundValue(context, _destBV);
        onInit = _getStringBoundValue(context, _initBV);
        onSelect = _getStringBoundValue(context, _slctBV);
      }

      LovOpenWindow olw =
        new LovOpenWindow(formName, submitted, prepareSubmit, idValue,
                          lovNameStr, lovName,
                          destination, onInit, onSelect, onValidate);

      // Without a form name, no encoded field id is set.
      if (formName != null)
      {
        olw.setEncodedFieldId(_getString(context.getFormEncoder().
                    encodeClientParameter(formName,
                          "source", idValue)));
      }

      return olw;
    }

    private static String _getString(Object value)
    {
      return (value != null ? value.toString() : null);
    }

    /**
     * value must not be null; a bound value that yields null gives null.
     */
    private static String _getStringBoundValue(
      RenderingContext context,
      BoundValue      value)
    {
      return _getString(value.getValue(context));
    }

    private BoundValue _fieldNameBV = null;
    private BoundValue _fieldIdBV = null;
    private BoundValue _valdBV = null;

    private BoundValue _unvalidated = null;
    private BoundValue _doBlankBV = null;
    private BoundValue _submitted = null;
    private BoundValue _prepare = null;

    private boolean _isChange = true;
    private BoundValue _destBV = null;
    private BoundValue _initBV = null;
    private BoundValue _slctBV = null;
  }

  private UINode _compositeTextField = null;

  // Script shared by the partial and deferred window cases
  private static VTScriptBV _VTFScript = null;
}
