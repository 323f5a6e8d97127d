/*
 * Supplies a single shared client-side validater for rich text editor fields. Its validation is
 * one script call with the %value% placeholder. Its one dependency is the RichTextEditor script
 * library, which writeDependencies adds for the page.
 */
package oracle.cabo.ui.laf.base.desktop;

import java.io.IOException;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.laf.base.xhtml.XhtmlLafUtils;
import oracle.cabo.ui.validate.ClientValidater;

/**
 * The validater that a form runs, when it is submitted, on the field of a
 * rich text editor: the script of the editor's library checks the text
 * the editor holds.
 */
public class RichTextEditorValidator implements ClientValidater
{
  /**
   * Returns the shared instance.
   */
  public static ClientValidater getRichTextValidator()
  {
    // The same instance every time; the private constructor stops any other from being made.
    return _sInstance;
  }

  /**
   * Returns the script call that validates the editor's text,
   * <code>%value%</code>.
   */
  public String getClientValidation(
    RenderingContext context,
    UINode           node)
  {
    // %value% is left in the string as a placeholder for the field's value. The
    // RichTextEditorFormat object it calls is expected from the library added by
    // writeDependencies.
    return "new RichTextEditorFormat().validate(%value%)";
  }

  /**
   * Loads the script library of the rich text editor.
   * @exception IOException if an I/O error occurs during rendering
   */
  public void writeDependencies(
    RenderingContext context,
    UINode           node
    ) throws IOException
  {
    // Adds the library that defines RichTextEditorFormat, which the validation call above needs.
    XhtmlLafUtils.addLib(context, _LIBRARY);
  }

  private RichTextEditorValidator()
  {
  }

  private static final String _LIBRARY = "RichTextEditor";

  /**
   * Built when the class loads, so getRichTextValidator needs no locking.
   */
  private static final RichTextEditorValidator _sInstance =
    new RichTextEditorValidator();
}
