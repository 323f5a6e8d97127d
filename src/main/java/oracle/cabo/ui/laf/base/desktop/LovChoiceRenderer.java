/*
 * Renders a select-based list of values that gets an extra "More" option, whose choice opens the
 * LOV window through a generated script. prerender declares the event and source form values and
 * the scripts the LOV needs. The option rendering methods append the More option. getActionScript,
 * or renderTrigger when the primary client action requires a trigger, wraps the LovOpenWindow call
 * from _getOLWCall in a test for the More value. Other selections fall through to the superclass
 * action script in an else branch.
 */
package oracle.cabo.ui.laf.base.desktop;

import java.io.IOException;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.action.ClientAction;
import oracle.cabo.ui.action.ClientActionUtils;
import oracle.cabo.ui.action.FirePartialAction;
import oracle.cabo.ui.beans.form.OptionBean;
import oracle.cabo.ui.beans.nav.ButtonBean;
import oracle.cabo.ui.data.BoundValue;
import oracle.cabo.ui.data.bind.AccessKeyBoundValue;
import oracle.cabo.ui.io.OutputMethod;
import oracle.cabo.ui.laf.base.BaseLafRenderer;
import oracle.cabo.ui.laf.base.LafTranslatedBoundValue;
import oracle.cabo.ui.laf.base.desktop.jsLibs.ConfigurationScriptlet;
import oracle.cabo.ui.laf.base.xhtml.ChoiceRenderer;
import oracle.cabo.ui.laf.base.xhtml.FormValueRenderer;
import oracle.cabo.ui.laf.base.xhtml.XhtmlLafConstants;
import oracle.cabo.ui.laf.base.xhtml.XhtmlLafRenderer;
import oracle.cabo.ui.laf.base.xhtml.XhtmlLafUtils;
import oracle.cabo.ui.partial.PartialPageRendererUtils;

public class LovChoiceRenderer extends ChoiceRenderer
{
  protected void prerender(
    RenderingContext context,
    UINode          node
    ) throws IOException
  {
    // Declare the event and source form values used by the LOV
    String formName = BaseLafRenderer.getParentFormName(context);
    // The form must carry these two values so the LOV events can report which event fired and
    // which field raised it.
    FormValueRenderer.addNeededValue(context, formName,
                                     "event",
                                     "source",
                                     null, null);

    // On partial passes the libraries and close script are already on the page, so only the event
    // names are rewritten.
    if (BaseLafRenderer.supportsScripting(context))
    {
      // for non-partial requests, render the libraries and close script
      if (!PartialPageRendererUtils.isPartialRenderingPass(context))
      {
        XhtmlLafUtils.addLib(context, "LovInput");
        XhtmlLafUtils.addLib(context, ConfigurationScriptlet.sharedInstance().getScriptletKey());
        // the script function called from the LOV window when it closes
        LovOpenWindow.renderLovCloseScript(context);
      }

      // for both partial and non-partial requests,
      // render the LOV event names
      LovOpenWindow.renderLovEventNamesScript(context, formName);
    }

    // Runs last, so the LOV form values and scripts are registered before the base choice
    // prerenders.
    super.prerender(context, node);
  }

  protected void renderContent(
    RenderingContext context,
    UINode          node
    ) throws IOException
  {
    // Cannot render a select with no children. We render
    // a dummy empty option plus a "(More) ..." option
    if (node.getIndexedChildCount(context) == 0)
    {
      // A select with no children is invalid markup. Writing an empty option keeps the list
      // non-empty and leaves the More option unselected by default.
      OutputMethod out = context.getOutputMethod();
      out.startElement("option");
      out.endElement("option");

      _renderMoreOption(context);
    }
    else
    {
      super.renderContent(context, node);
    }
  }

  protected void renderIndexedChild(
    RenderingContext context,
    UINode          node,
    int             nodeCount,
    int             childIndex,
    int             index,
    int             jsIndex
    ) throws IOException
  {
    super.renderIndexedChild(context, node, nodeCount,
                             childIndex, index, jsIndex);
    // The More option is emitted only after the child rendered with an index of -1, so it is added
    // once and not after every option.
    if (index == -1)
    {
      _renderMoreOption(context);
    }
  }

  /**
   * The generated script is onChange code that tests the selected option. If it holds the More
   * value, the OpenLovWindow call runs; otherwise the superclass action runs in an else branch.
   */
  protected String getActionScript(
    RenderingContext context,
    UINode          node
    )
  {
    // for button-triggered LOVs, the choice's
    // action script is null so that we don't double render
    if (_isTriggerRequired(context, node))
      return null;

    // With no action script the result is the if block alone, for example
    // "if(...=='__UIX_MORE'){<olw>}".
    String onChangeScr = (String)_getOLWCall(context, node);
    String actionScr = super.getActionScript(context, node);
    return _buildScript(onChangeScr, actionScr, _IF_MORE_SCRIPT);
  }


  /**
   * Used when the primary action needs a separate trigger. In that case getActionScript returns
   * null, and this method instead puts the More test on a button's onclick.
   */
  protected void renderTrigger(
    RenderingContext context,
    UINode          node,
    ClientAction    action
    ) throws IOException
  {
    String formName = BaseLafRenderer.getParentFormName(context);
    // The name is used to address the select inside the form. The node id is the fallback when no
    // name is set.
    Object lovName = node.getAttributeValue(context, UIConstants.NAME_ATTR);
    if (lovName == null)
    {
      lovName = node.getID();
    }

    // Build up the script to call OpenLovWindow if the More element
    // is selected
    String ifMoreStr = null;

    // The string we're building is
    // "if(<field>.options[<field>.selectedIndex].value=='__UIX_MORE'){"
    if (formName != null && lovName != null)
    {
      boolean isRepeat =
        (context.getProperty("http://xmlns.oracle.com/uix/ui",
                            XhtmlLafConstants.REPEAT_PROPERTY) != null);
      // This is only the initial capacity of the buffer, which grows if the estimate is short. The
      // 14 extra characters match the two "elements['" and "'][0]" fragments.
      int len = formName.length() + lovName.toString().length() + _IF_MORE_SCRIPT.length() +
                2 /* these are periods */;
      if (isRepeat)
        len += 14; // repeatPrefix.length + repeatPostfix.length
      StringBuffer b = new StringBuffer(len);
      // With form "f" and name "c" this yields
      // "if(f.c.options[f.c.selectedIndex].value=='__UIX_MORE'){". In a repeat it yields
      // "if(f.elements['c'][0].options[f.elements['c'][0].selectedIndex]...", which addresses the
      // first field of that name.
      b.append("if(");
      b.append(formName);
      b.append(".");
      if (isRepeat)
        b.append("elements['");
      b.append(lovName);
      if (isRepeat)
        b.append("'][0]");
      b.append(".options[");
      b.append(formName);
      b.append(".");
      if (isRepeat)
        b.append("elements['");
      b.append(lovName);
      if (isRepeat)
        b.append("'][0]");
      b.append(_MORE_SELECT_START);
      ifMoreStr = b.toString();
    }
    else
    {
      // Without a form name the select cannot be addressed from the button, so the error is logged
      // and no trigger button is rendered.
      context.getErrorLog().log(
        "You must supply both a form name and a lovChoice name.",
        null, 1);
      return;
    }

    String actionScr = action.getScript(context, node, Boolean.FALSE);

    _renderTriggerButton(context,
      _buildScript((String)_getOLWCall(context, node), actionScr, ifMoreStr));
  }

  /**
   * Always true, because every LOV choice requests a change tracker regardless of its attributes.
   */
  protected boolean needsChangeTracker(
    RenderingContext context,
    UINode node
    )
  {
    // LOV choices always need a change tracker
    return true;
  }

  /**
   * Concatenates the More test, the window call and a closing brace. When an action script exists
   * it is appended as an else block. The computed length only sizes the buffer.
   */
  private String _buildScript(
    String onChangeScript,
    String actionScript,
    String ifMoreScript
    )
  {
    int len = (ifMoreScript != null ? ifMoreScript.length() : 0) +
              (onChangeScript != null ?  onChangeScript.length() : 0) +
              10; /* this is the number of characters needed */

    len += (actionScript != null ? actionScript.length() : 0);

    StringBuffer b = new StringBuffer(len);
    b.append(ifMoreScript);
    b.append(onChangeScript);
    b.append("}");
    if (actionScript != null)
    {
      b.append("else{");
      b.append(actionScript);
      b.append("}");
    }
    return b.toString();
  }

  // Checks whether a separate trigger button needs to be rendered,
  // as decided by the primary client action.
  private boolean _isTriggerRequired(
    RenderingContext context,
    UINode node)
  {
    // With no primary client action, no trigger button is needed and the choice keeps its own
    // onchange script.
    ClientAction clientAction =
        ClientActionUtils.getPrimaryClientAction(context, node);

    if (clientAction != null)
      return clientAction.isTriggerRequired(context, node);

    return false;
  }

  // Renders a trigger button for options that require a separate trigger.
  void _renderTriggerButton(
    RenderingContext context,
    String script
    ) throws IOException
  {
    ButtonBean buttonBean = new ButtonBean();

    // The same translated text feeds both the label and the access key. The flag passed to
    // AccessKeyBoundValue selects which of the two is derived.
    BoundValue buttonText =
        new LafTranslatedBoundValue("GO_BUTTON_TEXT");
    BoundValue buttonTextBV =
        new AccessKeyBoundValue(buttonText, false);
    BoundValue buttonAKBV =
        new AccessKeyBoundValue(buttonText, true);

    buttonBean.setAttributeValue(UIConstants.TEXT_ATTR, buttonTextBV);
    buttonBean.setAttributeValue(UIConstants.ACCESS_KEY_ATTR, buttonAKBV);
    buttonBean.setOnClick(script);

    buttonBean.render(context);
  }

  private LovOpenWindow _createLovOpenWindow(
    RenderingContext context,
    UINode          node
    )
  {
    String destination = null;
    String onInit = null;
    String onSelect = null;
    String onValidate = null;

    String fieldId = (String)node.getAttributeValue(context, UIConstants.ID_ATTR);
    String parentForm = BaseLafRenderer.getParentFormName(context);

    String transformedLOVName = null;
    String lovName = (String)node.getAttributeValue(context, UIConstants.NAME_ATTR);

    // A transformed name is passed only when transformName actually changes the name; otherwise
    // null is passed.
    if (lovName != null)
    {
      String tmp = context.transformName(lovName);
      if (!lovName.equals(tmp))
        transformedLOVName = tmp;
    }

    Object tmp;

    tmp = node.getAttributeValue(context, UIConstants.DESTINATION_ATTR);
    destination = (tmp != null ? tmp.toString() : null);


    tmp = node.getAttributeValue(context, UIConstants.ON_LOV_INIT_ATTR);
    onInit = (tmp != null ? tmp.toString() : null);

    tmp = node.getAttributeValue(context, UIConstants.ON_LOV_SELECT_ATTR);
    onSelect = (tmp != null ? tmp.toString() : null);

    // Only an explicit Boolean.TRUE counts as submitted, so a null or missing attribute means
    // false.
    Boolean b = (Boolean)node.getAttributeValue(context, UIConstants.FORM_SUBMITTED_ATTR);

    LovOpenWindow olw =
        new LovOpenWindow(parentForm, (Boolean.TRUE.equals(b)), false,
                      fieldId, lovName,
                      transformedLOVName, destination, onInit, onSelect, onValidate
                      );

    // The field id is encoded as the "source" client parameter declared in prerender. When the
    // encoder returns null, the window keeps its default.
    Object encodedFieldId = context.getFormEncoder().encodeClientParameter(parentForm, "source", fieldId);

    if (encodedFieldId != null)
      olw.setEncodedFieldId(encodedFieldId.toString());

    olw.setAction(true);
    return olw;
  }

  private Object _getOLWCall(
    RenderingContext context,
    UINode          node
    )
  {
    String partialTriggers = null;
    // Partial targets are sent only when partial rendering is supported and the primary action is
    // a FirePartialAction. In all other cases the window call gets null.
    if (XhtmlLafRenderer.supportsPartialRendering(context))
    {
      ClientAction primaryAction = ClientActionUtils.getPrimaryClientAction(context, node);

      if (primaryAction instanceof FirePartialAction)
      {
        partialTriggers = PartialPageRendererUtils.encodePartialTargets(
                            ((FirePartialAction)primaryAction).getTargets());
      }
    }

    LovOpenWindow olw = _createLovOpenWindow(context, node);
    return olw.getOLWScript(context, partialTriggers, false);
  }

  private void _renderMoreOption(
    RenderingContext context)
      throws IOException
  {
    // Render an additional "more..." option
    OptionBean moreOption = new OptionBean();
    // The value must equal the string tested by the generated scripts, or choosing this option
    // would never open the window.
    moreOption.setValue(_MORE_KEY);
    moreOption.setText(getTranslatedString(context, "LOV_CHOICE_MORE_OPTION"));
    moreOption.render(context);
  }


  /**
   * Shared by the More option value and both script prefixes. All three must stay identical for
   * the test to match.
   */
  private static final String _MORE_KEY = "__UIX_MORE";
  private static final String _MORE_SELECT_START =
    ".selectedIndex].value=='" + _MORE_KEY + "'){";
  private static final String _IF_MORE_SCRIPT =
    "if(this.options[this.selectedIndex].value=='" + _MORE_KEY + "'){";
}
