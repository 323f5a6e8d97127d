/*
 * Supplies the Catalan translations of user-interface text as a fixed key-to-value table that the
 * standard ResourceBundle machinery reads through getContents. Every value containing a {n}
 * placeholder is a plain String, and every other value is wrapped by
 * EscapedTextFactory.createEscapedText with the "text/html" type, so code reading a key may get
 * either kind of object and must handle both. Keys missing from this table are looked up in the
 * less specific bundles that ResourceBundle.getBundle chains as parents, so dropping a row here
 * changes which translation appears rather than making the lookup fail at this level.
 */
package oracle.cabo.ui.laf.oracle.desktop.resource;

import java.util.ListResourceBundle;

import oracle.cabo.ui.io.EscapedTextFactory;

/**
 * Extends ListResourceBundle directly, so all lookup logic is inherited: handleGetObject answers
 * from a map built out of the rows that getContents returns, and getKeys lists those keys together
 * with any from the parent bundle.
 */
public class BLAFBundle_ca extends ListResourceBundle
{
  /**
   * Returns the shared static array itself rather than a copy. ListResourceBundle reads it when it
   * first builds its lookup map, and the final field does not stop the array's elements from being
   * written, so callers must leave what this returns unmodified.
   */
  public Object[][] getContents()
  {
    // Needs no null check because contents is assigned once during class initialization and, being
    // final, is never reassigned.
    return contents;
  }

  /**
   * Each row is a two-element pair of key and value; ListResourceBundle throws on a null key or
   * value when it builds its map, and a key repeated in a later row replaces the earlier value.
   * The createEscapedText calls run once, when the class is initialized. Leading and trailing
   * spaces are part of several values, as in "Pas " and " of ", so trimming them changes any text
   * joined from them. With arguments A, B, C and D, NAVBAR_SINGLE_FORMAT yields "ABCD" and
   * NAVBAR_MULTI_FORMAT yields "A-BCD"; the validation messages use %value% and %label% tokens
   * instead of numbered ones.
   */
  static final Object[][] contents =
    {
      { "TIP_LABEL", EscapedTextFactory.createEscapedText("text/html", "CONSELL") },
      { "TABLE_SELECT_COLUMN", EscapedTextFactory.createEscapedText("text/html", "Seleccionar") },
      { "NAVBAR_SINGLE_BACK_TEXT", EscapedTextFactory.createEscapedText("text/html", "Endarrere") },
      { "NAVBAR_SINGLE_NEXT_TEXT", EscapedTextFactory.createEscapedText("text/html", "Següent") },
      { "NAVBAR_SINGLE_CONTINUE_TEXT", EscapedTextFactory.createEscapedText("text/html", "Següent") },
      { "NAVBAR_MULTI_BACK_TEXT", "Anterior {0}" },
      { "NAVBAR_MULTI_NEXT_TEXT", "Següent {0}" },
      { "NAVBAR_PREVIOUS_TEXT", EscapedTextFactory.createEscapedText("text/html", "Seleccioneu veure el joc anterior.") },
      { "NAVBAR_NEXT_TEXT", EscapedTextFactory.createEscapedText("text/html", "Seleccioneu veure el joc següent.") },
      { "NAVBAR_PREVIOUS_DISABLED_TEXT", EscapedTextFactory.createEscapedText("text/html", "La funcionalitat Anterior està desactivada.") },
      { "NAVBAR_NEXT_DISABLED_TEXT", EscapedTextFactory.createEscapedText("text/html", "La funcionalitat Següent està desactivada.") },
      { "NAVBAR_SINGLE_FORMAT", "{0}{1}{2}{3}" },
      { "NAVBAR_MULTI_FORMAT", "{0}-{1}{2}{3}" },
      { "NAVBAR_STEP_TEXT", EscapedTextFactory.createEscapedText("text/html", "Pas ") },
      { "NAVBAR_OF_TEXT", EscapedTextFactory.createEscapedText("text/html", " of ") },
      { "TABLE_ADD_ROW_SINGLE_TEXT", EscapedTextFactory.createEscapedText("text/html", "Afegir una altra fila") },
      { "TABLE_ADD_ROW_MULTI_TEXT", "Afegir {0} files " },
      { "TABLE_TOTAL_ROW_BUTTON_TEXT", EscapedTextFactory.createEscapedText("text/html", "Actualitzar") },
      { "TABLE_TOTAL_ROW_TEXT", EscapedTextFactory.createEscapedText("text/html", "Total") },
      { "ERROR_ICON_TEXT", EscapedTextFactory.createEscapedText("text/html", "Error") },
      { "WARNING_ICON_TEXT", EscapedTextFactory.createEscapedText("text/html", "Avís") },
      { "INFO_ICON_TEXT", EscapedTextFactory.createEscapedText("text/html", "Informació") },
      { "REQUIRED_ICON_TEXT", EscapedTextFactory.createEscapedText("text/html", "Obligatori") },
      { "CALENDAR_PREVIOUS_MONTH_TIP", EscapedTextFactory.createEscapedText("text/html", "Mes anterior") },
      { "CALENDAR_NEXT_MONTH_TIP", EscapedTextFactory.createEscapedText("text/html", "Mes següent") },
      { "CALENDAR_TITLE_FORMAT", "{0} {1}" },
      { "CANCEL_BUTTON_LABEL", EscapedTextFactory.createEscapedText("text/html", "Cancel·lar") },
      { "CALENDAR_DIALOG_TITLE", EscapedTextFactory.createEscapedText("text/html", "Seleccionar una data") },
      { "DATE_BUTTON_TIP", EscapedTextFactory.createEscapedText("text/html", "Seleccioneu accedir el seleccionador de data") },
      { "DEFAULT_VALIDATION_FORMAT", EscapedTextFactory.createEscapedText("text/html", "Valor no vàlid:\"%value%\" a \"%label%\".") },
      { "NONEMPTY_VALIDATION_FORMAT", EscapedTextFactory.createEscapedText("text/html", "S'ha d'introduir un valor per a \"%label%\".") },
      { "DECIMAL_VALIDATION_FORMAT", EscapedTextFactory.createEscapedText("text/html", "El valor \"%value%\" a \"%label%\" no és un número.") },
      { "DATE_VALIDATION_FORMAT", EscapedTextFactory.createEscapedText("text/html", "El valor \"%value%\" a \"%label%\" no és una data.") },
      { "TIME_VALIDATION_FORMAT", EscapedTextFactory.createEscapedText("text/html", "El valor \"%value%\" a \"%label%\" no és una hora.") },
      { "DATE_TIME_VALIDATION_FORMAT", EscapedTextFactory.createEscapedText("text/html", "El valor \"%value%\" a \"%label%\" no és una data ni una hora.") },
      { "FORM_SUBMIT_ERRORS", EscapedTextFactory.createEscapedText("text/html", "Errors en validar el formulari:") },
      { "HIDE_SHOW_DISCLOSED", EscapedTextFactory.createEscapedText("text/html", "Ocultar") },
      { "HIDE_SHOW_UNDISCLOSED", EscapedTextFactory.createEscapedText("text/html", "Mostrar") },
      { "MESSAGE_BOX_LIST_FORMAT", " : {0}" },
      { "ERROR_MESSAGE_TEXT", EscapedTextFactory.createEscapedText("text/html", "Error") },
      { "WARNING_MESSAGE_TEXT", EscapedTextFactory.createEscapedText("text/html", "Avís") },
      { "INFORMATION_MESSAGE_TEXT", EscapedTextFactory.createEscapedText("text/html", "Informació") },
      { "CONFIRMATION_MESSAGE_TEXT", EscapedTextFactory.createEscapedText("text/html", "Confirmació") },
      { "SHUTTLE_MOVE_ALL_ALT", EscapedTextFactory.createEscapedText("text/html", "Moure tots els elements a l'altra llista") },
      { "SHUTTLE_MOVE_ALT", EscapedTextFactory.createEscapedText("text/html", "Moure els elements seleccionats a l'altra llista") },
      { "SHUTTLE_REMOVE_ALL_ALT", EscapedTextFactory.createEscapedText("text/html", "Suprimir tots els elements de la llista") },
      { "SHUTTLE_REMOVE_ALT", EscapedTextFactory.createEscapedText("text/html", "Suprimir els elements seleccionats de la llista") },
      { "SHUTTLE_MOVE_ALL_TXT", EscapedTextFactory.createEscapedText("text/html", "Moure-ho Tot") },
      { "SHUTTLE_MOVE_TXT", EscapedTextFactory.createEscapedText("text/html", "Moure") },
      { "SHUTTLE_REMOVE_ALL_TXT", EscapedTextFactory.createEscapedText("text/html", "Suprimir-ho Tot") },
      { "SHUTTLE_REMOVE_TXT", EscapedTextFactory.createEscapedText("text/html", "Suprimir") },
      { "SHUTTLE_REORDER_UP_ALL_ALT", EscapedTextFactory.createEscapedText("text/html", "Moure els elements seleccionats al principi de la llista") },
      { "SHUTTLE_REORDER_UP_ALT", EscapedTextFactory.createEscapedText("text/html", "Pujar una posició els elements seleccionats a la llista") },
      { "SHUTTLE_REORDER_DOWN_ALL_ALT", EscapedTextFactory.createEscapedText("text/html", "Moure els elements seleccionats al final de la llista") },
      { "SHUTTLE_REORDER_DOWN_ALT", EscapedTextFactory.createEscapedText("text/html", "Baixar una posició els elements seleccionats a la llista") },
      { "QUICK_LINKS_RETURN_TOP_ALT", EscapedTextFactory.createEscapedText("text/html", "Seleccionar anar al principi de la pàgina") },
      { "QUICK_LINKS_RETURN_TOP_TXT", EscapedTextFactory.createEscapedText("text/html", "Tornar al principi") },
      { "QUICK_LINKS_ALT_FORMAT", "Seleccionar anar a \"{0}\" de la pàgina" },
      { "TRAIN_VISITED_TEXT", "{0}: Pas visitat anteriorment." },
      { "TRAIN_ACTIVE_TEXT", "{0}: Pas actiu." },
      { "TRAIN_NEXT_TEXT", "{0}: Pas següent." },
      { "TAB_ACTIVE_TEXT", "{0} seleccionat actualment." },
      { "TAB_ENABLED_TEXT", "Seleccionar anar a {0}." },
      { "TAB_DISABLED_TEXT", "{0} funcionalitat desactivada." },
      { "TABLE_SELECT_ALL_TEXT", EscapedTextFactory.createEscapedText("text/html", "Seleccionar tot") },
      { "TABLE_SELECT_NONE_TEXT", EscapedTextFactory.createEscapedText("text/html", "No seleccionar-ne cap") }
    };
}
