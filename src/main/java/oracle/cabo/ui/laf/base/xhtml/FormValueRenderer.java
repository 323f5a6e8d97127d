/*
 * Writes a hidden input for a form value and records its transformed name in the data kept for the
 * enclosing form. addNeededValue and render both reach the same per-form object through
 * FormRenderer.__getFormData. Scripts of other renderers add needed names to it, and render adds
 * rendered names to it. The form can therefore tell which declared parameters already have a
 * field.
 */
package oracle.cabo.ui.laf.base.xhtml;

import java.io.IOException;

import oracle.cabo.share.url.FormEncoder;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.io.OutputMethod;

/**
 * Renders a form value: a hidden field of the form it is in.  Renderers
 * whose scripts set parameters of a form before submitting it declare them
 * with addNeededValue(), and the form then renders a hidden field for each
 * that no form value renders.
 */
public class FormValueRenderer extends XhtmlLafRenderer
{
  /**
   * Declares that the form needs a hidden field for the parameter; a null
   * form name declares nothing.
   */
  public static void addNeededValue(
    RenderingContext context,
    String           formName,
    String           name)
  {
    // Passes null for the three unused name slots, and the four-name overload hands them on to
    // FormData as they are.
    addNeededValue(context, formName, name, null, null, null);
  }

  /**
   * Declares that the form needs hidden fields for the parameters; null
   * names, or a null form name, declare nothing.
   */
  public static void addNeededValue(
    RenderingContext context,
    String           formName,
    String           name1,
    String           name2,
    String           name3,
    String           name4)
  {
    // Without a form name there is no FormData to look up, so nothing is recorded.
    if (formName == null)
      return;

    // The same FormData object collects the needed names here and the rendered names in render,
    // for every renderer in this rendering.
    FormRenderer.FormData data = FormRenderer.__getFormData(context, formName);
    data.addNeededValue(name1);
    data.addNeededValue(name2);
    data.addNeededValue(name3);
    data.addNeededValue(name4);
  }

  /**
   * Writes the hidden field: the name as the client sees it, and the value
   * as the form encoder encodes it.
   * @exception IOException if an I/O error occurs during rendering
   */
  @Override
  public void render(
    RenderingContext context,
    UINode           node
    ) throws IOException
  {
    if (!isRendered(context, node))
      return;

    // The transformed name is what goes into the name attribute, and a node without one writes no
    // input at all.
    String name = getTransformedName(context, node);
    if (name == null)
      return;

    String formName = getParentFormName(context);
    FormEncoder encoder = context.getFormEncoder();
    Object value = node.getAttributeValue(context, VALUE_ATTR);
    // Only a non-null value is encoded, and only when the context has an encoder; otherwise the
    // attribute value is written unchanged.
    if ((value != null) && (encoder != null))
      value = encoder.encodeFormValue(formName, value);

    OutputMethod out = context.getOutputMethod();
    out.startElement("input");
    out.writeAttribute("type", "hidden");
    out.writeAttribute("name", name);
    // The id is written while the input element is still open, after type and name.
    renderID(context, node);
    renderAttribute(context, "value", value);
    out.endElement("input");

    // Registers exactly the name that was written into the input.
    if (encoder != null)
      encoder.registerFormParameter(name);
    // Recording the rendered name lets the form skip a second hidden field for a parameter that
    // was also declared with addNeededValue; with no parent form name nothing is recorded.
    if (formName != null)
      FormRenderer.__getFormData(context, formName).addRenderedValue(name);
  }
}
