package oracle.cabo.ui.laf.base.xhtml;

import oracle.cabo.ui.NodeRole;
import oracle.cabo.ui.laf.base.BaseLafConstants;

/**
 * Constants shared by the renderers that write XHTML: the roles of the
 * nodes they look for, the rendering properties they share, and the names
 * of the elements and attributes they write.
 */
public interface XhtmlLafConstants extends BaseLafConstants
{
  // --------------------------------- Roles

  /**
   * Role of a node that renders the whole document, html element included.
   */
  public static final NodeRole DOCUMENT_ROLE = new NodeRole("document");

  /**
   * Role of a node that renders the body (or frameset) of the document.
   */
  public static final NodeRole BODY_ROLE = new NodeRole("body");

  /**
   * Role of a column of a table.
   */
  public static final NodeRole TABLE_COLUMN_ROLE = new NodeRole("tableColumn");

  /**
   * Role of a group of columns of a table, which is a column of the table.
   */
  public static final NodeRole TABLE_COLUMN_GROUP_ROLE =
    new NodeRole("tableColumnGroup", new NodeRole[]{TABLE_COLUMN_ROLE});

  /**
   * Role of the header of a column of a table.
   */
  public static final NodeRole TABLE_HEADER_ROLE = new NodeRole("tableHeader");

  /**
   * Role of a node rendered in the footer of a table.
   */
  public static final NodeRole TABLE_FOOTER_ROLE = new NodeRole("tableFooter");

  // --------------------------------- Rendering properties

  /**
   * Property (in the UIX namespace) holding the script that opens a list of
   * values window when the enclosing form is next submitted; the form
   * renderer writes it after the form.
   */
  public static final Object DEFERED_LOV_SCRIPT_PROPERTY = "deferedLovScript";

  /**
   * Property (in the UIX namespace) that is set while form elements are
   * repeated, as in the rows of a table, so that a field name stands for
   * several fields.
   */
  public static final Object REPEAT_PROPERTY = "repeat";

  /**
   * Property (in the UIX namespace) holding the encoded partial targets that
   * the links of the enclosing link container update.
   */
  public static final Object LINK_CONTAINER_PARTIAL_TARGETS_PROPERTY =
    "linkContainerPartialTargets";

  // --------------------------------- Elements and attributes

  /**
   * A non-breaking space, as a character.
   */
  public static final char NBSP_CHAR = '\u00a0';

  /**
   * The anchor element.
   */
  public static final String ANCHOR_ELEMENT = "a";

  /**
   * The span element.
   */
  public static final String SPAN_ELEMENT = "span";

  /**
   * The table element.
   */
  public static final String TABLE_ELEMENT = "table";

  /**
   * The table row element.
   */
  public static final String TABLE_ROW_ELEMENT = "tr";

  /**
   * The table cell element.
   */
  public static final String TABLE_DATA_ELEMENT = "td";

  /**
   * The height attribute.
   */
  public static final String HEIGHT_ATTRIBUTE = "height";

  /**
   * The href attribute.
   */
  public static final String HREF_ATTRIBUTE = "href";

  /**
   * The name attribute.
   */
  public static final String NAME_ATTRIBUTE = "name";

  /**
   * The style attribute.
   */
  public static final String STYLE_ATTRIBUTE = "style";

  /**
   * The title attribute.
   */
  public static final String TITLE_ATTRIBUTE = "title";

  /**
   * The valign attribute.
   */
  public static final String VALIGN_ATTRIBUTE = "valign";

  /**
   * The width attribute.
   */
  public static final String WIDTH_ATTRIBUTE = "width";

  /**
   * The value "top" of the valign attribute.
   */
  public static final String TOP_VALIGN_ATTRIBUTE_VALUE = "top";

  /**
   * The value "baseline" of the valign attribute.
   */
  public static final String BASELINE_VALIGN_ATTRIBUTE_VALUE = "baseline";
}
