package oracle.cabo.ui.laf.base.desktop;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import oracle.cabo.share.agent.Agent;
import oracle.cabo.ui.AttributeKey;
import oracle.cabo.ui.BaseMutableUINode;
import oracle.cabo.ui.MutableUINode;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.ImportScriptBean;
import oracle.cabo.ui.beans.MarlinBean;
import oracle.cabo.ui.beans.ScriptBean;
import oracle.cabo.ui.beans.layout.FlowLayoutBean;
import oracle.cabo.ui.beans.layout.SpacerBean;
import oracle.cabo.ui.composite.RootAttributeBoundValue;
import oracle.cabo.ui.composite.RootBoundValue;
import oracle.cabo.ui.data.BoundValue;
import oracle.cabo.ui.data.bind.AndBoundValue;
import oracle.cabo.ui.data.bind.ComparisonBoundValue;
import oracle.cabo.ui.data.bind.ConcatBoundValue;
import oracle.cabo.ui.data.bind.FixedBoundValue;
import oracle.cabo.ui.data.bind.IfBoundValue;
import oracle.cabo.ui.data.bind.IsAgentApplicationBoundValue;
import oracle.cabo.ui.data.bind.NotBoundValue;
import oracle.cabo.ui.data.bind.OrBoundValue;
import oracle.cabo.ui.data.bind.ToColorBoundValue;
import oracle.cabo.ui.data.bind.TransformIdBoundValue;
import oracle.cabo.ui.html.HTMLWebBean;
import oracle.cabo.ui.laf.base.BaseLafUtils;
import oracle.cabo.ui.laf.base.desktop.jsLibs.ColorFieldInfoScriptlet;
import oracle.cabo.ui.laf.base.xhtml.FormRenderer;
import oracle.cabo.ui.laf.base.xhtml.XhtmlLafUtils;
import oracle.cabo.ui.laf.base.xhtml.jsLibs.AliasedScriptlet;
import oracle.cabo.ui.partial.PartialPageContext;
import oracle.cabo.ui.partial.PartialPageRendererUtils;
import oracle.cabo.ui.partial.PartialPageUtils;
import oracle.cabo.ui.validate.ClientValidater;
import oracle.cabo.ui.validate.NonEmptyValidater;

/**
 * Desktop renderer for the ColorField component.
 *
 * CLIENT LIBRARY USED: aliased ColorField = ColorFieldInfo, openWindow, _getColorFieldFormat
 *   - if color field is compact, validater added to form onsubmit
 */
public class ColorFieldRenderer extends oracle.cabo.ui.laf.base.xhtml.ColorFieldRenderer
{
  /**
   * Runs the base prerender, then registers the on-submit validation for a compact field, which
   * shows no text input of its own.
   */
  @Override
  protected void prerender(RenderingContext context, UINode component)
    throws IOException
  {
    super.prerender(context, component);

    // This condition matches exactly the case where notPalette in createTextField is false, so
    // only the hidden input renders. _textField is set only by createTextField, so the composite
    // must exist before this runs.
    if (Boolean.TRUE.equals(_sCompact.getValue(context)) &&
        !Boolean.TRUE.equals(_sReadOnly.getValue(context)) &&
        !Boolean.TRUE.equals(_sDisabled.getValue(context)) &&
        (context.getAgent().getAgentApplication() != Agent.APPLICATION_NETSCAPE))
    {
      // if compact does not display the validated input so we need to
      // register the format with the form
      registerOnSubmitValidater(context, _textField);
    }
  }

  /**
   * Returns the value of the required attribute, or "no" if it is not set.
   */
  protected String getRequired(RenderingContext context,
                               UINode component)
  {
    Object required = component.getAttributeValue(context,
                                                  UIConstants.REQUIRED_ATTR);
    // A missing attribute maps to "no", which registerOnSubmitValidater treats as optional.
    if (required == null)
      return "no";
    else
      return required.toString();
  }

  /**
   * Register a client-side validation function to be invoked on form submission.
   */
  protected void registerOnSubmitValidater(
    RenderingContext context,
    UINode        component) throws IOException
  {
    ClientValidater validater = getOnSubmitValidater(context,component);
    String required = getRequired(context,component);
    // Only the exact string "yes" makes the field required. "uiOnly" or any other value does not.
    boolean hasRequired ="yes".equals(required);

    // if no special validation is required and the field is not *required*,
    // do nothing
    if (!hasRequired && validater == null)
      return;

    String formName     = BaseLafUtils.getParentFormName(context);
    // This is the root's raw name attribute. It is not passed through transformName here.
    Object fieldName    = _sName.getValue(context);

    // if there's no form or no field name, we can't do any validation
    if (formName == null || fieldName == null)
      return;

    if (validater != null)
    {
      // Register the validater with the form
      boolean autoSubmit = hasRequired || ("no".equals(required)||"uiOnly".equals(required));
      // autoSubmit is false only when required is a value other than "yes", "no" or "uiOnly". For
      // example, both "yes" and "no" give true.
      FormRenderer.addOnSubmitValidater(context, component, validater, formName, fieldName.toString(),autoSubmit);
    }

    // Add a validation function to make sure that the field
    // isn't blank.
    if (hasRequired)
    {
      // The non-empty check is registered after the converting validater and always with
      // autoSubmit false.
      FormRenderer.addOnSubmitValidater(context, component, NonEmptyValidater.getNonEmptyValidater(),
                                        formName, fieldName.toString(), false);
    }

    // Register the node as a validated input of the form
    FormRenderer.addValidatedInput(context, component);
  }

  /**
   * Can be overridden by subclasses to provide a custom client-side
   * validation function for the converting the user input.
   */
  protected ClientValidater getOnSubmitValidater(
    RenderingContext context,
    UINode component)
  {
    return (ClientValidater)component.getAttributeValue(context,
                                                        UIConstants.ON_SUBMIT_VALIDATER_ATTR);
  }

  /**
   * Records the palette ID as rendered and, during a partial rendering
   * pass, also renders the swatch as a partial target.
   */
  @Override
  protected void postrender(RenderingContext context,
                            UINode node) throws IOException
  {
    // Records that a field with this palette ID has rendered. IsFirstColorFieldBoundValue reads
    // this, so the bus script renders once per palette ID. The put happens in postrender, after
    // the field's children, so the first field's own script still sees the palette as unrecorded.
    Object paletteId = _sPaletteId.getValue(context);
    if (paletteId != null)
    {
      Map<Object, Boolean> map = _getFirstColorFieldMap(context,/* create */true);
      map.put(paletteId, Boolean.TRUE);
    }
    super.postrender(context, node);
    // Only in a partial pass that is not yet complete, and only when this field's ID is itself a
    // partial target.
    if (PartialPageRendererUtils.isPartialRenderingPass(context))
    {
      PartialPageContext pprContext = PartialPageUtils.getPartialPageContext(context);
      if (!pprContext.isPartialPassComplete())
      {
        // We render the swatch if the id is a partial target
        BoundValue idValue = RootAttributeBoundValue.getBoundValue(UIConstants.ID_ATTR);
        if (idValue != null)
        {
          Object realValue = idValue.getValue(context);
          if (realValue instanceof String && pprContext.isPartialTarget((String)realValue))
          {
            BoundValue nameBv = RootAttributeBoundValue.getBoundValue(UIConstants.NAME_ATTR);
            String name = (String)nameBv.getValue(context);
            // For example, the name "c1" gives the swatch ID "c1$sw".
            String swatchId = name+"$sw";
            String idValueS = (String)realValue;

            // Replace the original target by the swatch
            pprContext.removePartialTarget(idValueS);
            pprContext.addPartialTarget(swatchId);
            pprContext.pushRenderedPartialTarget(context, swatchId);
            pprContext.popRenderedPartialTarget(context);
            // Now push the original target
            pprContext.addPartialTarget(idValueS);
            pprContext.pushRenderedPartialTarget(context, idValueS);
            pprContext.popRenderedPartialTarget(context);
          }
        }
      }
    }
  }


  @Override
  protected MutableUINode createCompositeUINode(UINode node)
  {
    MutableUINode root = super.createCompositeUINode(node);
    // The import goes in at index 0 so the ColorField library precedes the composite's other
    // children. The first-field script is appended last.
    ImportScriptBean importBean = new ImportScriptBean();
    importBean.setNames(new String[] {_COLOR_FIELD_LIB});
    root.addIndexedChild(0, importBean);

    root.addIndexedChild(createFirstColorFieldScript());
    return root;
  }

  @Override
  protected MutableUINode createTextField()
  {
    // The children are added in a fixed order: text field, hidden input, spacer, swatch.
    MutableUINode composite = new FlowLayoutBean();
    MutableUINode textField  = super.createTextField();
    MutableUINode hiddenField = new HTMLWebBean("input");
    MutableUINode spacer = new SpacerBean(8,1);
    MutableUINode swatch = new MarlinBean("colorSwatch");

    // This is true when the agent application is 1 or the field is not compact. Exactly one of the
    // text field and the hidden input renders.
    BoundValue notPalette = new OrBoundValue(new BoundValue[]{
      new IsAgentApplicationBoundValue(Agent.APPLICATION_NETSCAPE),
      new NotBoundValue(RootAttributeBoundValue
                        .getBoundValue(UIConstants.COMPACT_ATTR))});

    // render the text field if it is not compact
    textField.setAttributeValue(UIConstants.RENDERED_ATTR, notPalette);
    // otherwise render a hidden field
    hiddenField.setAttributeValue(UIConstants.TYPE_ATTR, "hidden");
    hiddenField.setAttributeValue(UIConstants.RENDERED_ATTR, new NotBoundValue(notPalette));

    // The hidden input takes the root's ID, transformed name, formatted color value and onchange,
    // so it submits the value under the field's name.
    hiddenField.setAttributeValue(UIConstants.ID_ATTR,
                                  RootAttributeBoundValue.getBoundValue(UIConstants.ID_ATTR));
    hiddenField.setAttributeValue(UIConstants.NAME_ATTR,
                                  new TransformIdBoundValue(
                                    RootAttributeBoundValue.getBoundValue(UIConstants.NAME_ATTR)));
    hiddenField.setAttributeValue(UIConstants.VALUE_ATTR,
                                  oracle.cabo.ui.laf.base.xhtml.ColorFieldRenderer.
                                    createColorFormattingBoundValue());
    hiddenField.setAttributeValue(UIConstants.ON_CHANGE_ATTR,
                                  RootAttributeBoundValue.getBoundValue(UIConstants.ON_CHANGE_ATTR));

    // The swatch's own rendering ignores notPalette, so a compact swatch renders with no spacer
    // before it.
    AndBoundValue isSwatchRendered = new AndBoundValue(new BoundValue[]{notPalette, _sDisplayColorSwatch});
    spacer.setAttributeValue(UIConstants.RENDERED_ATTR, isSwatchRendered);

    swatch.setAttributeValue(UIConstants.RENDERED_ATTR, _sDisplayColorSwatch);

    swatch
      .setAttributeValue(UIConstants.ID_ATTR,
                         new ConcatBoundValue(new BoundValue[]
                           {new TransformIdBoundValue(
                              RootAttributeBoundValue.getBoundValue(UIConstants.NAME_ATTR)),
                              new FixedBoundValue("$sw")}));

    swatch.setAttributeValue(UIConstants.VALUE_ATTR,
                             new ToColorBoundValue(
                                RootAttributeBoundValue.getBoundValue(UIConstants.VALUE_ATTR)));

    // the swatch uses the text field's validater to format its value
    swatch
      .setAttributeValue(UIConstants.ON_SUBMIT_VALIDATER_ATTR, new BoundValue()
      {
        @Override
        public Object getValue(RenderingContext context)
        {
          // The validater is read from _textField at render time, not captured here.
          // ColorSwatchRenderer formats its description with it when it is a Formatter.
          return _textField
            .getAttributeValue(context,
                               UIConstants.ON_SUBMIT_VALIDATER_ATTR);
        }
      });

    // pass the root node and its attributes through to the swatch
    swatch.setAttributeValue(__NODE_REF, RootBoundValue.getBoundValue());
    // The swatch reads read-only, disabled and palette ID from these to decide whether it is
    // clickable.
    BaseLafUtils.setRootBoundValue(swatch, UIConstants.DESTINATION_ATTR);
    BaseLafUtils.setRootBoundValue(swatch, UIConstants.READ_ONLY_ATTR);
    BaseLafUtils.setRootBoundValue(swatch, UIConstants.DISABLED_ATTR);
    BaseLafUtils.setRootBoundValue(swatch,
                                             UIConstants.PALETTE_ID_ATTR);

    // save the textfield for the validation
    _textField = textField;
    composite.addIndexedChild(_textField);
    composite.addIndexedChild(hiddenField);
    composite.addIndexedChild(spacer);
    composite.addIndexedChild(swatch);

    return composite;
  }

  /**
   * Produces "_cfBus.<paletteId>=this;" only when comparison -2 of the palette ID against null
   * holds, otherwise null. For example, palette "p1" gives "_cfBus.p1=this;".
   */
  protected BoundValue createTextFieldOnFocus()
  {
    BoundValue checkPalID =
      new ComparisonBoundValue(ComparisonBoundValue.COMPARISON_NOT_EQUALS,
                               RootAttributeBoundValue
                                 .getBoundValue(UIConstants.PALETTE_ID_ATTR),
                               FixedBoundValue.NULL_VALUE);

    BoundValue onFocusJS = new ConcatBoundValue(new BoundValue[]
              {new FixedBoundValue("_cfBus."),
               RootAttributeBoundValue.getBoundValue(UIConstants.PALETTE_ID_ATTR),
               new FixedBoundValue("=this;")});

    return new IfBoundValue(checkPalID, onFocusJS, null);
  }

  /**
   * Builds a script that renders only for the first field with a given palette ID on the page. For
   * example, with form "f" and transformed name "c1" the text is
   * "_cfBus.p1=document.forms['f']['c1'];".
   */
  protected UINode createFirstColorFieldScript()
  {
    BaseMutableUINode scriptUI = new ScriptBean();
    BoundValue isFirst = new IsFirstColorFieldBoundValue(
                           RootAttributeBoundValue
                             .getBoundValue(UIConstants.PALETTE_ID_ATTR));

    scriptUI.setAttributeValue(UIConstants.RENDERED_ATTR, isFirst);
    BoundValue busData = new ConcatBoundValue(new BoundValue[]
              {new FixedBoundValue("_cfBus."),
               RootAttributeBoundValue.getBoundValue(UIConstants.PALETTE_ID_ATTR),
               new FixedBoundValue("=document.forms['"),
               new BoundValue()
               {
                 public Object getValue(RenderingContext context)
                 {
                   return BaseLafUtils.getParentFormName(context);
                 }
               },
               new FixedBoundValue("']['"),
               new BoundValue()
               {
                 public Object getValue(RenderingContext context)
                 {
                   return context.transformName((String)_sName.getValue(context));
                 }
               },
               new FixedBoundValue("'];")});

    scriptUI.setAttributeValue(UIConstants.TEXT_ATTR,busData);
    return scriptUI;
  }


  @Override
  protected BoundValue createTextFieldOnBlur()
  {
    // chain the swatch update onto the blur handler
    return new AutoSwatchBoundValue(super.createTextFieldOnBlur());
  }


  protected MutableUINode createIconUINode()
  {
    MutableUINode icon = new MarlinBean("colorButton");
    // The button renders only when _sDisplayColorButton holds.
    icon.setAttributeValue(UIConstants.RENDERED_ATTR,_sDisplayColorButton);
    // pass the root node and its attributes through to the button
    BaseLafUtils.setRootBoundValue(icon, UIConstants.DESTINATION_ATTR);
    BaseLafUtils.setRootBoundValue(icon, UIConstants.VALUE_ATTR);
    icon.setAttributeValue(__NODE_REF, RootBoundValue.getBoundValue());
    return icon;
  }

  @Override
  protected MutableUINode createSpacerUINode()
  {
    MutableUINode spacer = super.createSpacerUINode();
    BoundValue displayButton = new AndBoundValue(new BoundValue[]{_sDisplayColorSwatch, _sDisplayColorButton});
    spacer.setAttributeValue(UIConstants.RENDERED_ATTR,displayButton);
    return spacer;
  }

  /**
   * Name of the aliased client library.
   */
  static private final String _COLOR_FIELD_LIB = "ColorField";


  // register the client scriptlets
  static
  {
    // The ColorFieldInfo scriptlet is registered before the alias that names it.
    ColorFieldInfoScriptlet.sharedInstance().registerSelf();

    // alias ColorField to the scripts it depends on
    new AliasedScriptlet(_COLOR_FIELD_LIB, null,
                         new String[]{"openWindow()",
                                      "_getColorFieldFormat()",
                                      "ColorFieldInfo"})
      .registerSelf();
  }


  static final AttributeKey __NODE_REF =
    AttributeKey.getAttributeKey("NodeRef");

  /**
   * User Entry on the text field needs to automatically update
   * the swatch.
   */
  static private class AutoSwatchBoundValue implements BoundValue
  {
    public AutoSwatchBoundValue(BoundValue bv)
    {
      _onBlurBV = bv;
    }

    public Object getValue(RenderingContext context)
    {
      // Non-Netscape agents get "_cfsw(this)" chained with the inherited blur handler. Netscape
      // gets that handler unchanged.
      if (!HtmlLafRenderer.isNetscape(context))
      {
        return XhtmlLafUtils.getChainedJS(_AUTO_SWATCH_SCRIPT,
                                          _onBlurBV.getValue(context),
                                          false);
      }
      else
        return _onBlurBV.getValue(context);
    }

    static private final String _AUTO_SWATCH_SCRIPT="_cfsw(this)";

    private BoundValue _onBlurBV;
  }

  /**
   * Returns whether this is the first colorfield with the
   * specified palette (passed in via BoundValue) to be rendered
   * for this page.
   */
  static private class IsFirstColorFieldBoundValue implements BoundValue
  {
    public IsFirstColorFieldBoundValue(BoundValue paletteId)
    {
      _paletteIdBV = paletteId;
    }

    public Object getValue(RenderingContext context)
    {
      // A null palette ID always gives FALSE, so no bus script renders.
      Object palID = _paletteIdBV.getValue(context);
      if (palID != null)
      {
        // The map is not created here, so merely reading never allocates it. A missing map means
        // no field has rendered yet.
        Map map = _getFirstColorFieldMap(context, /* create */false);
        if (map == null || map.get(palID) == null)
          return Boolean.TRUE;
      }

      return Boolean.FALSE;
    }

    // The BoundValue for the paletteId
    private BoundValue _paletteIdBV;
  }

  /** Returns the map of palette IDs to Booleans for a page */
  static private Map _getFirstColorFieldMap(
    RenderingContext context,
    boolean         create)
  {
    // The private key object means only this class can reach the map. There is one map per
    // rendering context.
    Map map = (Map)context.getProperty("http://xmlns.oracle.com/uix/ui", _FIRST_COLOR_FIELD_MAP_KEY);
    if (map == null && create)
    {
      map = new HashMap();
      context.setProperty("http://xmlns.oracle.com/uix/ui", _FIRST_COLOR_FIELD_MAP_KEY, map);
    }

    return map;
  }

  static private final Object _FIRST_COLOR_FIELD_MAP_KEY = new Object();

  private UINode    _textField;

  static private final BoundValue _sPaletteId    = RootAttributeBoundValue.getBoundValue(UIConstants.PALETTE_ID_ATTR);
  static private final BoundValue _sName         = RootAttributeBoundValue.getBoundValue(UIConstants.NAME_ATTR);
  static private final BoundValue _sRequired     = RootAttributeBoundValue.getBoundValue(UIConstants.REQUIRED_ATTR);
  static private final BoundValue _sCompact      = RootAttributeBoundValue.getBoundValue(UIConstants.COMPACT_ATTR);
  static private final BoundValue _sReadOnly     = RootAttributeBoundValue.getBoundValue(UIConstants.READ_ONLY_ATTR);
  static private final BoundValue _sDisabled     = RootAttributeBoundValue.getBoundValue(UIConstants.DISABLED_ATTR);
  static private final BoundValue _sOnSubmitValidater =
    RootAttributeBoundValue.getBoundValue(UIConstants.ON_SUBMIT_VALIDATER_ATTR);

  // only display the color swatch when the agent application is not 1
  static private final BoundValue _sDisplayColorSwatch =
    new NotBoundValue(new IsAgentApplicationBoundValue(Agent.APPLICATION_NETSCAPE));

  // display the color button depending on the palette ID when the swatch is not displayed
  static private final BoundValue _sDisplayColorButton =
    new AndBoundValue(new ComparisonBoundValue(ComparisonBoundValue.COMPARISON_EQUALS,
                                               RootAttributeBoundValue.getBoundValue(UIConstants.PALETTE_ID_ATTR),
                                               FixedBoundValue.NULL_VALUE),
                      new NotBoundValue(_sDisplayColorSwatch));
}
