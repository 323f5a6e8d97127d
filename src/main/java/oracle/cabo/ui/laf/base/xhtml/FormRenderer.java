/*
 * Renders a form and collects what its contents register for it in a FormData, keyed by form name
 * and held in a rendering property. prerender makes this form the parent form name and starts the
 * form encoder. While the contents render, fields register needed hidden values, rendered values
 * and client validations. postrender then writes the missing hidden fields, ends the element,
 * emits the validation script from the collected data, drops the FormData and restores the outer
 * parent form name. The registration methods must therefore run between the form's prerender and
 * postrender.
 */
package oracle.cabo.ui.laf.base.xhtml;

import java.io.IOException;

import java.util.Hashtable;
import java.util.Vector;

import oracle.cabo.share.url.FormEncoder;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.io.OutputMethod;
import oracle.cabo.ui.validate.ClientValidater;

/**
 * Renders a form: the "form" element holding its contents, the name of the
 * form set as the parent form name while they render, and after them the
 * hidden fields that their scripts need (see FormValueRenderer).  With
 * scripting, the page gets the script function
 * submitForm(form, validate, parameters), which sets the parameters (an
 * object of names and values) as fields of the form and submits it, after
 * validating it if validate is true; the form validates its fields on
 * submission with the client validaters registered with
 * addOnSubmitValidater(), and a field registered with addValidatedInput()
 * when it loses the focus with its onBlurValidater.
 */
public class FormRenderer extends XhtmlLafRenderer
{
  /**
   * Registers a client validater that the form runs on its field when it
   * is submitted, and writes what the validater needs.
   * @param context the rendering context
   * @param node the node of the field
   * @param validater the validater
   * @param formName the name of the form
   * @param fieldName the name of the field, not yet transformed
   * @param nullAllowed true if an empty value is not validated
   * @exception IOException if an I/O error occurs during rendering
   */
  public static void addOnSubmitValidater(
    RenderingContext context,
    UINode           node,
    ClientValidater  validater,
    String           formName,
    String           fieldName,
    boolean          nullAllowed
    ) throws IOException
  {
    // Nothing is registered without a validater, a form name or a field name.
    if ((validater == null) || (formName == null) || (fieldName == null))
      return;

    String validation = validater.getClientValidation(context, node);
    // A null client validation means the validater has nothing to run in the browser; its
    // dependencies are then not written either.
    if (validation == null)
      return;

    // Dependencies are written now, while the field renders, ahead of the validation script that
    // postrender writes and that uses them.
    validater.writeDependencies(context, node);
    // Each entry is {transformed field name, validation expression, Boolean nullAllowed}, read
    // back in that order by _renderScripts.
    __getFormData(context, formName).submitValidations.addElement(
      new Object[]{context.transformName(fieldName), validation,
                   nullAllowed ? Boolean.TRUE : Boolean.FALSE});
  }

  /**
   * Registers the field of the node, in the form it is in, to be validated
   * by its onBlurValidater when it loses the focus, and writes what the
   * validater needs.
   * @exception IOException if an I/O error occurs during rendering
   */
  public static void addValidatedInput(
    RenderingContext context,
    UINode           node
    ) throws IOException
  {
    String formName = getParentFormName(context);
    Object validater = node.getAttributeValue(context, ON_BLUR_VALIDATER_ATTR);
    // Unlike addOnSubmitValidater, this method takes the field name already transformed from the
    // node, and the validater from its onBlurValidater attribute.
    String name = getTransformedName(context, node);
    if ((formName == null) || (name == null) ||
        !(validater instanceof ClientValidater))
      return;

    String validation =
      ((ClientValidater)validater).getClientValidation(context, node);
    if (validation == null)
      return;

    ((ClientValidater)validater).writeDependencies(context, node);
    // Blur entries are {transformed name, validation} pairs. No nullAllowed flag is kept, so a
    // blur validation also runs on an empty value.
    __getFormData(context, formName).blurValidations.addElement(
      new Object[]{name, validation});
  }

  /**
   * Returns "form".
   */
  @Override
  protected String getElementName(
    RenderingContext context,
    UINode           node)
  {
    return "form";
  }

  /**
   * Writes the script function submitForm(), if not yet written, makes the
   * form the parent form of its contents, and starts it.
   * @exception IOException if an I/O error occurs during rendering
   */
  @Override
  protected void prerender(
    RenderingContext context,
    UINode           node
    ) throws IOException
  {
    // The script text is also its own key, so a page with several forms gets submitForm only once.
    if (supportsScripting(context))
      renderScriptOnce(context, _SUBMIT_FORM_SCRIPT, _SUBMIT_FORM_SCRIPT);

    String formName = _getFormName(context, node);
    // The outer parent form name is saved as a local property so postrender can restore it, and
    // content after this form sees the outer name again.
    context.setLocalProperty(_OLD_FORM_NAME_KEY,
                             getRenderingProperty(context,
                                                  PARENT_FORM_NAME_PROPERTY));
    // The name is set before super.prerender, so renderAttributes and every child read this form's
    // name through getParentFormName.
    setRenderingProperty(context, PARENT_FORM_NAME_PROPERTY, formName);

    FormEncoder encoder = context.getFormEncoder();
    if (encoder != null)
      encoder.startForm(formName);

    super.prerender(context, node);
  }

  /**
   * Writes the attributes of the form: those of every element, its name,
   * method, destination (the page's own URL by default), encoding, target
   * frame and submission handler.
   * @exception IOException if an I/O error occurs during rendering
   */
  @Override
  protected void renderAttributes(
    RenderingContext context,
    UINode           node
    ) throws IOException
  {
    super.renderAttributes(context, node);

    // This is the name set in prerender, so a generated name is written here as well and matches
    // the key of the form's FormData.
    String formName = getParentFormName(context);
    OutputMethod out = context.getOutputMethod();
    out.writeAttribute("name", formName);

    Object method = node.getAttributeValue(context, METHOD_ATTR);
    // A form without a method attribute posts.
    out.writeAttribute("method", (method == null) ? "post" : method);
    Object destination = node.getAttributeValue(context, DESTINATION_ATTR);
    // Without a destination, the form submits to the URL encoder's default URL.
    if (destination == null)
      destination = context.getURLEncoder().getDefaultURL();
    renderEncodedURIAttribute(context, "action", destination);
    if (Boolean.TRUE.equals(node.getAttributeValue(context, USES_UPLOAD_ATTR)))
      out.writeAttribute("enctype", "multipart/form-data");
    renderAttribute(context, "target",
                    node.getAttributeValue(context, TARGET_FRAME_ATTR));
    if (Boolean.TRUE.equals(node.getAttributeValue(context,
                                                   NO_AUTO_COMPLETE_ATTR)))
      out.writeAttribute("autocomplete", "off");

    Object onSubmit = node.getAttributeValue(context, ON_SUBMIT_ATTR);
    if (supportsScripting(context))
    {
      // The form's validation function is chained with any onsubmit of the node; a form named
      // "order-1" gets "return _uixValidate_order_1(this);".
      onSubmit = XhtmlLafUtils.getChainedJS(
                   "return " + _getValidateFunction(formName) + "(this);",
                   onSubmit, true);
    }
    renderAttribute(context, "onsubmit", onSubmit);
  }

  /**
   * Writes the hidden fields the contents need, ends the form, writes its
   * scripts, and restores the parent form name.
   * @exception IOException if an I/O error occurs during rendering
   */
  @Override
  protected void postrender(
    RenderingContext context,
    UINode           node
    ) throws IOException
  {
    // The name is read before super.postrender, while the parent form name is still this form's.
    String formName = getParentFormName(context);
    FormData data = __getFormData(context, formName);
    OutputMethod out = context.getOutputMethod();
    FormEncoder encoder = context.getFormEncoder();

    for (int i = 0; i < data.neededValues.size(); i++)
    {
      String name = (String)data.neededValues.elementAt(i);
      // A needed name that a field already rendered is skipped: needed {a, b} with rendered {b}
      // writes a single hidden input, a.
      if (data.renderedValues.contains(name))
        continue;

      out.startElement("input");
      out.writeAttribute("type", "hidden");
      out.writeAttribute("name", name);
      // Hidden fields start empty; scripts such as submitForm set them before the form is
      // submitted.
      out.writeAttribute("value", "");
      out.endElement("input");
      if (encoder != null)
        encoder.registerFormParameter(name);
    }

    // The hidden fields are written before super.postrender so they fall inside the form element.
    super.postrender(context, node);

    // The script comes after the form ends, so document.forms already holds the form and its
    // elements when the handlers are attached.
    if (supportsScripting(context))
      _renderScripts(context, formName, data);

    // Removing the entry means a later form of the same name starts with empty data.
    _getAllFormData(context).remove(formName);
    if (encoder != null)
      encoder.endForm();

    // Restores the outer form name saved in prerender, or null when there was none.
    setRenderingProperty(context, PARENT_FORM_NAME_PROPERTY,
                         context.getLocalProperty(0, _OLD_FORM_NAME_KEY, null));
  }

  /**
   * Returns what is registered for the form in this rendering.
   */
  static FormData __getFormData(
    RenderingContext context,
    String           formName)
  {
    // The entry is created on first use; the same name maps to the same FormData until postrender
    // removes it.
    Hashtable all = _getAllFormData(context);
    FormData data = (FormData)all.get(formName);
    if (data == null)
    {
      data = new FormData();
      all.put(formName, data);
    }

    return data;
  }

  /**
   * What is registered for a form while it renders.
   */
  static final class FormData
  {
    /**
     * Declares a needed hidden field; null is ignored.
     */
    public void addNeededValue(String name)
    {
      // Duplicates are dropped, so names keep the order in which they were first declared.
      if ((name != null) && !neededValues.contains(name))
        neededValues.addElement(name);
    }

    /**
     * Records a hidden field that a form value rendered.
     */
    public void addRenderedValue(String name)
    {
      // Unlike addNeededValue, this method does not filter out null.
      if (!renderedValues.contains(name))
        renderedValues.addElement(name);
    }

    /**
     * Names of hidden fields, held as Strings; postrender writes the needed names that are not
     * also rendered.
     */
    public final Vector neededValues = new Vector();
    public final Vector renderedValues = new Vector();
    /**
     * Object arrays holding a name, a validation and a nullAllowed flag.
     */
    public final Vector submitValidations = new Vector();
    /**
     * Object arrays holding a name and a validation.
     */
    public final Vector blurValidations = new Vector();
  }

  // Writes the validation function, the onblur validations and the
  // deferred list of values script of the form
  private static void _renderScripts(
    RenderingContext context,
    String           formName,
    FormData         data
    ) throws IOException
  {
    // Client-side expression for this form, used to find the fields that get onblur handlers and
    // the form that gets the deferred script.
    String form = "document.forms['" + XhtmlLafUtils.escapeJS(formName) + "']";
    StringBuffer script = new StringBuffer(200);
    // The generated function checks the registered fields in order and stops at the first failure,
    // showing the message, focusing the field and returning false. A field that is missing from
    // the page is skipped.
    script.append("function ").append(_getValidateFunction(formName))
          .append("(f){var e,v,m;");
    for (int i = 0; i < data.submitValidations.size(); i++)
    {
      Object[] entry = (Object[])data.submitValidations.elementAt(i);
      script.append("e=f.elements['")
            .append(XhtmlLafUtils.escapeJS((String)entry[0]))
            .append("'];if(e){v=e.value;");
      // With nullAllowed set, an empty value is not validated.
      if (Boolean.TRUE.equals(entry[2]))
        script.append("if(v!='')");
      // Any truthy result of the validation expression is treated as the error message.
      script.append("{m=")
            .append(_getValidation((String)entry[1], "v"))
            .append(";if(m){alert(m);e.focus();return false;}}}");
    }
    script.append("return true;}");

    for (int i = 0; i < data.blurValidations.size(); i++)
    {
      Object[] entry = (Object[])data.blurValidations.elementAt(i);
      // The field's existing onblur handler is kept; it is called after the validation, and its
      // result is returned, even when an alert was shown.
      script.append("(function(e){if(!e)return;var o=e.onblur;")
            .append("e.onblur=function(ev){var m=")
            .append(_getValidation((String)entry[1], "this.value"))
            .append(";if(m)alert(m);return o?o.call(this,ev):true;};})(")
            .append(form).append(".elements['")
            .append(XhtmlLafUtils.escapeJS((String)entry[0]))
            .append("']);");
    }

    // The deferred list-of-values script runs in this form's onsubmit once the earlier handler has
    // allowed the submission. The property is then cleared so that a later form does not attach it
    // again.
    Object lovScript = context.getProperty(MARLIN_NAMESPACE,
                                           DEFERED_LOV_SCRIPT_PROPERTY);
    if (lovScript != null)
    {
      script.append("(function(f){var s=f.onsubmit;f.onsubmit=function(){")
            .append("if(s&&s.call(this)==false)return false;")
            .append(lovScript)
            .append(";return true;};})(").append(form).append(");");
      context.setProperty(MARLIN_NAMESPACE, DEFERED_LOV_SCRIPT_PROPERTY, null);
    }

    OutputMethod out = context.getOutputMethod();
    out.startElement("script");
    renderScriptTypeAttribute(context);
    // The script is written raw, so the names inside it are escaped with escapeJS, not by the
    // output method.
    out.writeRawText(script.toString());
    out.endElement("script");
  }

  // Returns the validation with the value expression in place of %value%
  private static String _getValidation(
    String validation,
    String value)
  {
    // Every occurrence is replaced: "f(%value%)" with "v" becomes "f(v)".
    return validation.replace("%value%", value);
  }

  // Returns the name of the validation function of the form
  private static String _getValidateFunction(String formName)
  {
    StringBuffer buffer = new StringBuffer("_uixValidate_");
    // Characters other than letters and digits become underscores to form a JavaScript identifier:
    // "my form" gives "_uixValidate_my_form".
    for (int i = 0; i < formName.length(); i++)
    {
      char c = formName.charAt(i);
      buffer.append(Character.isLetterOrDigit(c) ? c : '_');
    }

    return buffer.toString();
  }

  // Returns the name of the form, as the client sees it; a form without a
  // name gets a generated one
  private static String _getFormName(
    RenderingContext context,
    UINode           node)
  {
    String name = getTransformedName(context, node);
    // The generated ID is fixed in prerender and read back afterwards through the parent form
    // name, so each form gets only one.
    if (name == null)
      name = XhtmlLafUtils.generateUniqueID(context);

    return name;
  }

  // Returns the table of the FormData of the forms by name
  private static Hashtable _getAllFormData(RenderingContext context)
  {
    // A single table per rendering, shared by all forms on the page.
    Hashtable all = (Hashtable)getRenderingProperty(context, _FORM_DATA_PROPERTY);
    if (all == null)
    {
      all = new Hashtable();
      setRenderingProperty(context, _FORM_DATA_PROPERTY, all);
    }

    return all;
  }

  /**
   * submitForm(f, v, p) takes a form or its name as f. A v that is truthy and not '0' runs the
   * form's onsubmit and stops if it returns false. Each key of p sets the field of that name,
   * creating a hidden input when none exists and writing null as empty text. The function always
   * returns false.
   */
  private static final String _SUBMIT_FORM_SCRIPT =
    "function submitForm(f,v,p){" +
    "if(typeof f=='string')f=document.forms[f];" +
    "if(!f)return false;" +
    "if(v&&(v!='0')&&f.onsubmit&&(f.onsubmit()==false))return false;" +
    "if(p)for(var k in p){var e=f.elements[k];" +
    "if(!e){e=document.createElement('input');e.type='hidden';e.name=k;" +
    "f.appendChild(e);}" +
    "e.value=(p[k]==null)?'':p[k];}" +
    "f.submit();return false;}";

  // Rendering property holding the FormData of the forms by name
  private static final Object _FORM_DATA_PROPERTY = new Object();

  // Local property holding the parent form name outside the form
  private static final Object _OLD_FORM_NAME_KEY = new Object();
}
