/*
 * Collects the shared constants of the UI layer: two namespace URIs, two rendering context
 * property keys, four node roles and the AttributeKey values used to read node attributes. Every
 * field is implicitly public, static and final, so code names it as UIConstants.X, or unqualified
 * inside a class that implements this interface; FireAction reads ID_ATTR this way to get its
 * "source" value. The two namespace Strings are compile-time constants, so they are copied into
 * the classes that use them and a change here reaches those classes only when they are recompiled.
 * The Object-typed property keys, the roles and the attribute keys are not compile-time constants,
 * so the first read of any of them initializes the interface, which creates every role and fetches
 * every key in the order written. Each NodeRole is built once here, so every reader of one of
 * these fields gets the same object.
 */
package oracle.cabo.ui;

/**
 * Constants of the UI layer: its namespaces, rendering context properties, node roles and the
 * keys of node attributes.
 */
public interface UIConstants
{
  // --------------------------------- Namespaces

  /**
   * Namespace URI of the UI elements and of the rendering context properties of the UI layer.
   */
  String MARLIN_NAMESPACE = "http://xmlns.oracle.com/uix/ui";

  /**
   * Namespace URI of the rendering context properties that bound values read.
   */
  String BIND_NAMESPACE = "http://xmlns.oracle.com/uix/ui/bind";

  // --------------------------------- Rendering context properties

  /**
   * Key, in the UI namespace, of the PartialPageContext of the current render.
   */
  Object PARTIAL_PAGE_CONTEXT_PROPERTY = "partialPageContext";

  /**
   * Key, in the UI namespace, of the property whose presence keeps a partial page request alive.
   */
  Object PARTIAL_KEEP_ALIVE_PROPERTY = "partialKeepAlive";

  // --------------------------------- Node roles

  /**
   * Role of a node whose renderer tells nothing about it.
   */
  NodeRole UNKNOWN_ROLE = new NodeRole("unknown");

  /**
   * Role of a node that gives the page structure rather than content.
   */
  NodeRole STRUCTURAL_ROLE = new NodeRole("structural");

  /**
   * Role of a node that renders nothing the user can see.
   */
  NodeRole USER_INVISIBLE_ROLE = new NodeRole("userInvisible");

  /**
   * Role of a node made from a template.
   */
  NodeRole COMPOSITE_ROLE = new NodeRole("composite");

  // --------------------------------- Identity and rendering

  /**
   * Keys of the attributes that identify a node, switch its rendering on or off and carry the
   * annotation made when it was parsed.
   */
  AttributeKey ID_ATTR = AttributeKey.getAttributeKey("id");
  /**
   * Each key in this interface comes from getAttributeKey with its name string as the only
   * argument, so that string alone decides which key the field holds: renaming the field keeps the
   * key, but changing the string does not.
   */
  AttributeKey NAME_ATTR = AttributeKey.getAttributeKey("name");
  AttributeKey RENDERED_ATTR = AttributeKey.getAttributeKey("rendered");
  AttributeKey ANNOTATION_ATTR = AttributeKey.getAttributeKey("annotation");
  AttributeKey MODEL_ATTR = AttributeKey.getAttributeKey("model");
  /**
   * TYPE_ATTR is fetched under "type", while TYPE_TEXT_ATTR and MESSAGE_TYPE_ATTR pass the longer
   * names "typeText" and "messageType"; the three are separate lookups.
   */
  AttributeKey TYPE_ATTR = AttributeKey.getAttributeKey("type");

  // --------------------------------- Text and descriptions

  /**
   * Keys of the attributes that give a node its text, descriptions and help.
   */
  AttributeKey TEXT_ATTR = AttributeKey.getAttributeKey("text");
  AttributeKey SHORT_TEXT_ATTR = AttributeKey.getAttributeKey("shortText");
  AttributeKey ALTERNATE_TEXT_ATTR = AttributeKey.getAttributeKey("alternateText");
  AttributeKey PRE_TEXT_ATTR = AttributeKey.getAttributeKey("preText");
  AttributeKey POST_TEXT_ATTR = AttributeKey.getAttributeKey("postText");
  AttributeKey BETWEEN_TEXT_ATTR = AttributeKey.getAttributeKey("betweenText");
  AttributeKey STANDBY_TEXT_ATTR = AttributeKey.getAttributeKey("standbyText");
  AttributeKey TYPE_TEXT_ATTR = AttributeKey.getAttributeKey("typeText");
  AttributeKey TITLE_ATTR = AttributeKey.getAttributeKey("title");
  AttributeKey CATEGORY_TITLE_ATTR = AttributeKey.getAttributeKey("categoryTitle");
  AttributeKey ITEM_TITLE_ATTR = AttributeKey.getAttributeKey("itemTitle");
  AttributeKey DESCRIPTION_ATTR = AttributeKey.getAttributeKey("description");
  AttributeKey SHORT_DESC_ATTR = AttributeKey.getAttributeKey("shortDesc");
  AttributeKey LONG_DESC_ATTR = AttributeKey.getAttributeKey("longDesc");
  /**
   * The name is passed exactly as written, capitals included, so "longDescURL" must be matched
   * with URL in upper case.
   */
  AttributeKey LONG_DESC_URL_ATTR = AttributeKey.getAttributeKey("longDescURL");
  AttributeKey SEARCH_DESC_ATTR = AttributeKey.getAttributeKey("searchDesc");
  AttributeKey ABBREVIATION_ATTR = AttributeKey.getAttributeKey("abbreviation");
  AttributeKey TIP_ATTR = AttributeKey.getAttributeKey("tip");
  AttributeKey MESSAGE_ATTR = AttributeKey.getAttributeKey("message");
  AttributeKey MESSAGE_TYPE_ATTR = AttributeKey.getAttributeKey("messageType");
  AttributeKey ANCHOR_ATTR = AttributeKey.getAttributeKey("anchor");
  AttributeKey TRUNCATE_AT_ATTR = AttributeKey.getAttributeKey("truncateAt");
  AttributeKey ACCESS_KEY_ATTR = AttributeKey.getAttributeKey("accessKey");
  /**
   * The casing of "ID" differs across the names passed here: "labeledNodeID", "ancestorID" and
   * "partialNodeID" use ID, while "pickerId" and "paletteId" use Id; anything that names these
   * keys has to match each one as written.
   */
  AttributeKey LABELED_NODE_ID_ATTR = AttributeKey.getAttributeKey("labeledNodeID");

  // --------------------------------- Style and layout

  /**
   * Keys of the attributes that size, align, style and lay out a node.
   */
  AttributeKey WIDTH_ATTR = AttributeKey.getAttributeKey("width");
  AttributeKey HEIGHT_ATTR = AttributeKey.getAttributeKey("height");
  AttributeKey INNER_WIDTH_ATTR = AttributeKey.getAttributeKey("innerWidth");
  AttributeKey INNER_HEIGHT_ATTR = AttributeKey.getAttributeKey("innerHeight");
  AttributeKey BORDER_WIDTH_ATTR = AttributeKey.getAttributeKey("borderWidth");
  AttributeKey CELL_PADDING_ATTR = AttributeKey.getAttributeKey("cellPadding");
  AttributeKey CELL_SPACING_ATTR = AttributeKey.getAttributeKey("cellSpacing");
  AttributeKey FIELD_WIDTH_ATTR = AttributeKey.getAttributeKey("fieldWidth");
  AttributeKey LABEL_WIDTH_ATTR = AttributeKey.getAttributeKey("labelWidth");
  AttributeKey PROMPT_WIDTH_ATTR = AttributeKey.getAttributeKey("promptWidth");
  AttributeKey H_ALIGN_ATTR = AttributeKey.getAttributeKey("hAlign");
  AttributeKey V_ALIGN_ATTR = AttributeKey.getAttributeKey("vAlign");
  AttributeKey COLUMN_SPAN_ATTR = AttributeKey.getAttributeKey("columnSpan");
  AttributeKey ROW_SPAN_ATTR = AttributeKey.getAttributeKey("rowSpan");
  AttributeKey COLUMNS_ATTR = AttributeKey.getAttributeKey("columns");
  AttributeKey ROWS_ATTR = AttributeKey.getAttributeKey("rows");
  AttributeKey SIZE_ATTR = AttributeKey.getAttributeKey("size");
  AttributeKey ORIENTATION_ATTR = AttributeKey.getAttributeKey("orientation");
  AttributeKey HEADER_ATTR = AttributeKey.getAttributeKey("header");
  /**
   * HEADERS_ATTR passes "headers" and HEADER_ATTR passes "header"; one letter apart, they are
   * separate lookups, as are LEADING_HEADER_ATTR and TRAILING_HEADER_ATTR.
   */
  AttributeKey HEADERS_ATTR = AttributeKey.getAttributeKey("headers");
  AttributeKey WRAPPING_DISABLED_ATTR = AttributeKey.getAttributeKey("wrappingDisabled");
  AttributeKey STYLE_CLASS_ATTR = AttributeKey.getAttributeKey("styleClass");
  AttributeKey INLINE_STYLE_ATTR = AttributeKey.getAttributeKey("inlineStyle");
  AttributeKey STYLE_USAGE_ATTR = AttributeKey.getAttributeKey("styleUsage");
  AttributeKey BACKGROUND_ATTR = AttributeKey.getAttributeKey("background");
  AttributeKey CHROME_TYPE_ATTR = AttributeKey.getAttributeKey("chromeType");
  AttributeKey SCROLLING_ATTR = AttributeKey.getAttributeKey("scrolling");
  AttributeKey ICON_ATTR = AttributeKey.getAttributeKey("icon");
  AttributeKey ICON_HIDDEN_ATTR = AttributeKey.getAttributeKey("iconHidden");
  AttributeKey AUTOMATIC_ATTR = AttributeKey.getAttributeKey("automatic");

  // --------------------------------- Links and navigation

  /**
   * Keys of the attributes of links, frames and the navigation components.
   */
  AttributeKey DESTINATION_ATTR = AttributeKey.getAttributeKey("destination");
  AttributeKey TARGET_FRAME_ATTR = AttributeKey.getAttributeKey("targetFrame");
  AttributeKey SELECTED_ATTR = AttributeKey.getAttributeKey("selected");
  /**
   * SELECTED_INDEX_ATTR is one of four selection names, alongside "selected", "selectedValue" and
   * "selection"; each passes its own string to getAttributeKey.
   */
  AttributeKey SELECTED_INDEX_ATTR = AttributeKey.getAttributeKey("selectedIndex");
  AttributeKey CURRENT_INDEX_ATTR = AttributeKey.getAttributeKey("currentIndex");
  AttributeKey MAX_VISITED_ATTR = AttributeKey.getAttributeKey("maxVisited");
  AttributeKey SUB_TRAIN_ATTR = AttributeKey.getAttributeKey("subTrain");
  /**
   * BLOCK_SIZE_ATTR passes "blockSize"; CHILD_BLOCK_SIZE_ATTR among the table keys passes
   * "childBlockSize" and is a separate lookup.
   */
  AttributeKey BLOCK_SIZE_ATTR = AttributeKey.getAttributeKey("blockSize");
  AttributeKey SHOW_ALL_ATTR = AttributeKey.getAttributeKey("showAll");
  AttributeKey ANCESTOR_ID_ATTR = AttributeKey.getAttributeKey("ancestorID");
  AttributeKey ANCESTOR_PATH_ATTR = AttributeKey.getAttributeKey("ancestorPath");
  AttributeKey LEADING_DESC_SHOWN_ATTR = AttributeKey.getAttributeKey("leadingDescShown");
  AttributeKey TRAILING_DESC_SHOWN_ATTR = AttributeKey.getAttributeKey("trailingDescShown");
  AttributeKey LEADING_HEADER_ATTR = AttributeKey.getAttributeKey("leadingHeader");
  AttributeKey TRAILING_HEADER_ATTR = AttributeKey.getAttributeKey("trailingHeader");
  AttributeKey REORDERABLE_ATTR = AttributeKey.getAttributeKey("reorderable");
  /**
   * NODES_ATTR passes "nodes", while NODE_ATTR among the data keys passes "node".
   */
  AttributeKey NODES_ATTR = AttributeKey.getAttributeKey("nodes");
  AttributeKey PROXY_ATTR = AttributeKey.getAttributeKey("proxy");

  // --------------------------------- Forms and input

  /**
   * Keys of the attributes of forms and their input components.
   */
  AttributeKey FORM_NAME_ATTR = AttributeKey.getAttributeKey("formName");
  AttributeKey FORM_SUBMITTED_ATTR = AttributeKey.getAttributeKey("formSubmitted");
  AttributeKey METHOD_ATTR = AttributeKey.getAttributeKey("method");
  AttributeKey USES_UPLOAD_ATTR = AttributeKey.getAttributeKey("usesUpload");
  AttributeKey EVENT_ATTR = AttributeKey.getAttributeKey("event");
  /**
   * VALUE_ATTR passes only "value"; the selected, minimum, maximum and scrolled values each have
   * their own names below.
   */
  AttributeKey VALUE_ATTR = AttributeKey.getAttributeKey("value");
  AttributeKey SELECTED_VALUE_ATTR = AttributeKey.getAttributeKey("selectedValue");
  AttributeKey SELECTION_ATTR = AttributeKey.getAttributeKey("selection");
  AttributeKey CHECKED_ATTR = AttributeKey.getAttributeKey("checked");
  AttributeKey MULTIPLE_ATTR = AttributeKey.getAttributeKey("multiple");
  AttributeKey PROMPT_ATTR = AttributeKey.getAttributeKey("prompt");
  AttributeKey DISABLED_ATTR = AttributeKey.getAttributeKey("disabled");
  AttributeKey READ_ONLY_ATTR = AttributeKey.getAttributeKey("readOnly");
  AttributeKey REQUIRED_ATTR = AttributeKey.getAttributeKey("required");
  AttributeKey UNVALIDATED_ATTR = AttributeKey.getAttributeKey("unvalidated");
  AttributeKey VALIDATE_BLANKS_ATTR = AttributeKey.getAttributeKey("validateBlanks");
  AttributeKey SUBMIT_PREPARE_ATTR = AttributeKey.getAttributeKey("submitPrepare");
  AttributeKey NO_AUTO_COMPLETE_ATTR = AttributeKey.getAttributeKey("noAutoComplete");
  AttributeKey MAXIMUM_LENGTH_ATTR = AttributeKey.getAttributeKey("maximumLength");
  AttributeKey DATA_TYPE_ATTR = AttributeKey.getAttributeKey("dataType");
  AttributeKey MIN_VALUE_ATTR = AttributeKey.getAttributeKey("minValue");
  AttributeKey MAX_VALUE_ATTR = AttributeKey.getAttributeKey("maxValue");
  AttributeKey SCROLLED_VALUE_ATTR = AttributeKey.getAttributeKey("scrolledValue");
  AttributeKey PICKER_ID_ATTR = AttributeKey.getAttributeKey("pickerId");
  AttributeKey NAME_VALUES_ATTR = AttributeKey.getAttributeKey("nameValues");
  AttributeKey SHOW_WINDOW_ATTR = AttributeKey.getAttributeKey("showWindow");
  AttributeKey ON_BLUR_VALIDATER_ATTR = AttributeKey.getAttributeKey("onBlurValidater");
  AttributeKey ON_SUBMIT_VALIDATER_ATTR = AttributeKey.getAttributeKey("onSubmitValidater");

  // --------------------------------- Client scripts

  /**
   * Keys of the attributes that hold client-side script and client actions.
   */
  AttributeKey PRIMARY_CLIENT_ACTION_ATTR = AttributeKey.getAttributeKey("primaryClientAction");
  /**
   * The script handler names capitalize the word after "on", as in "onBlur" and "onLovInit", and
   * are passed in that form.
   */
  AttributeKey ON_BLUR_ATTR = AttributeKey.getAttributeKey("onBlur");
  AttributeKey ON_CHANGE_ATTR = AttributeKey.getAttributeKey("onChange");
  AttributeKey ON_CLICK_ATTR = AttributeKey.getAttributeKey("onClick");
  AttributeKey ON_FOCUS_ATTR = AttributeKey.getAttributeKey("onFocus");
  AttributeKey ON_LOAD_ATTR = AttributeKey.getAttributeKey("onLoad");
  AttributeKey ON_UNLOAD_ATTR = AttributeKey.getAttributeKey("onUnload");
  AttributeKey ON_SUBMIT_ATTR = AttributeKey.getAttributeKey("onSubmit");
  AttributeKey ON_LOV_INIT_ATTR = AttributeKey.getAttributeKey("onLovInit");
  AttributeKey ON_LOV_SELECT_ATTR = AttributeKey.getAttributeKey("onLovSelect");
  AttributeKey ON_LOV_VALIDATE_ATTR = AttributeKey.getAttributeKey("onLovValidate");
  /**
   * NAMES_ATTR ("names") sits with the script keys and is separate from NAME_ATTR ("name") and
   * NAME_VALUES_ATTR ("nameValues").
   */
  AttributeKey NAMES_ATTR = AttributeKey.getAttributeKey("names");
  AttributeKey GENERATES_CONTENT_ATTR = AttributeKey.getAttributeKey("generatesContent");

  // --------------------------------- Partial page rendering

  /**
   * Keys of the attributes that drive partial page rendering.
   */
  AttributeKey PARTIAL_RENDER_MODE_ATTR = AttributeKey.getAttributeKey("partialRenderMode");
  /**
   * These are attribute keys read from nodes, while PARTIAL_PAGE_CONTEXT_PROPERTY and
   * PARTIAL_KEEP_ALIVE_PROPERTY above are plain Object keys of rendering context properties; their
   * types differ, so one cannot stand in for the other.
   */
  AttributeKey PARTIAL_TARGETS_ATTR = AttributeKey.getAttributeKey("partialTargets");
  AttributeKey PARTIAL_NODE_ID_ATTR = AttributeKey.getAttributeKey("partialNodeID");

  // --------------------------------- Data, includes and switchers

  /**
   * Keys of the attributes that bind data, include nodes and choose between children.
   */
  AttributeKey DATA_ATTR = AttributeKey.getAttributeKey("data");
  /**
   * DATA_ATTR, CURRENT_DATA_ATTR and CHILD_DATA_ATTR pass different names, as do the table, tree,
   * header and color data keys.
   */
  AttributeKey CURRENT_DATA_ATTR = AttributeKey.getAttributeKey("currentData");
  AttributeKey CHILD_DATA_ATTR = AttributeKey.getAttributeKey("childData");
  AttributeKey CHILD_NAME_ATTR = AttributeKey.getAttributeKey("childName");
  AttributeKey DEFAULT_CASE_ATTR = AttributeKey.getAttributeKey("defaultCase");
  AttributeKey PROVIDER_ATTR = AttributeKey.getAttributeKey("provider");
  AttributeKey NODE_ATTR = AttributeKey.getAttributeKey("node");

  // --------------------------------- Tables and trees

  /**
   * Keys of the attributes of tables, hierarchical grids and trees.
   */
  AttributeKey TABLE_DATA_ATTR = AttributeKey.getAttributeKey("tableData");
  AttributeKey TABLE_FORMAT_ATTR = AttributeKey.getAttributeKey("tableFormat");
  AttributeKey COLUMN_FORMAT_ATTR = AttributeKey.getAttributeKey("columnFormat");
  AttributeKey COLUMN_HEADER_FORMAT_ATTR = AttributeKey.getAttributeKey("columnHeaderFormat");
  AttributeKey COLUMN_HEADER_DATA_ATTR = AttributeKey.getAttributeKey("columnHeaderData");
  AttributeKey ROW_HEADER_DATA_ATTR = AttributeKey.getAttributeKey("rowHeaderData");
  AttributeKey TREE_DATA_ATTR = AttributeKey.getAttributeKey("treeData");
  AttributeKey CHILD_BLOCK_SIZE_ATTR = AttributeKey.getAttributeKey("childBlockSize");
  AttributeKey SORTABLE_ATTR = AttributeKey.getAttributeKey("sortable");
  AttributeKey DISCLOSED_ATTR = AttributeKey.getAttributeKey("disclosed");
  AttributeKey COMPACT_ATTR = AttributeKey.getAttributeKey("compact");

  // --------------------------------- Images, media and progress

  /**
   * Keys of the attributes of images, media players and progress indicators.
   */
  AttributeKey SOURCE_ATTR = AttributeKey.getAttributeKey("source");
  AttributeKey IMAGE_MAP_TYPE_ATTR = AttributeKey.getAttributeKey("imageMapType");
  /**
   * "autoflip" and "autostart" are all lower case, unlike the camel-case names around them, and
   * are passed as written.
   */
  AttributeKey AUTOFLIP_ATTR = AttributeKey.getAttributeKey("autoflip");
  AttributeKey EMBEDDED_ATTR = AttributeKey.getAttributeKey("embedded");
  AttributeKey CONTENT_TYPE_ATTR = AttributeKey.getAttributeKey("contentType");
  AttributeKey PLAYER_ATTR = AttributeKey.getAttributeKey("player");
  AttributeKey CONTROLS_ATTR = AttributeKey.getAttributeKey("controls");
  AttributeKey AUTOSTART_ATTR = AttributeKey.getAttributeKey("autostart");
  AttributeKey PLAY_COUNT_ATTR = AttributeKey.getAttributeKey("playCount");
  AttributeKey TIME_INTERVAL_ATTR = AttributeKey.getAttributeKey("timeInterval");
  AttributeKey PERCENT_COMPLETE_ATTR = AttributeKey.getAttributeKey("percentComplete");

  // --------------------------------- Colors

  /**
   * Keys of the attributes of the color field, palette and picker.
   */
  AttributeKey COLOR_DATA_ATTR = AttributeKey.getAttributeKey("colorData");
  /**
   * CUSTOM_COLOR_DATA_ATTR passes "customColorData", a different name from COLOR_DATA_ATTR's
   * "colorData".
   */
  AttributeKey CUSTOM_COLOR_DATA_ATTR = AttributeKey.getAttributeKey("customColorData");
  AttributeKey PALETTE_ID_ATTR = AttributeKey.getAttributeKey("paletteId");
  AttributeKey ALLOWS_TRANSPARENT_ATTR = AttributeKey.getAttributeKey("allowsTransparent");
  AttributeKey PATTERNS_ATTR = AttributeKey.getAttributeKey("patterns");

  // --------------------------------- Rich text editor

  /**
   * Keys of the attributes of the rich text editor.
   */
  AttributeKey RENDERING_MODE_ATTR = AttributeKey.getAttributeKey("renderingMode");
  AttributeKey SWITCH_MODE_HYPERLINK_ATTR = AttributeKey.getAttributeKey("switchModeHyperlink");
  /**
   * The long rich text names are passed in full; no shorter form is registered here.
   */
  AttributeKey RICH_TEXT_MODE_DISPLAY_HEIGHT_ATTR = AttributeKey.getAttributeKey("richTextModeDisplayHeight");
  AttributeKey RICH_TEXT_MODE_DISPLAY_LENGTH_ATTR = AttributeKey.getAttributeKey("richTextModeDisplayLength");
  AttributeKey FONT_BAR_ATTR = AttributeKey.getAttributeKey("fontBar");
  AttributeKey FONT_BEAN_ATTR = AttributeKey.getAttributeKey("fontBean");
  AttributeKey FONT_COLOR_BEAN_ATTR = AttributeKey.getAttributeKey("fontColorBean");
  AttributeKey FONT_SIZE_BEAN_ATTR = AttributeKey.getAttributeKey("fontSizeBean");
  AttributeKey EDIT_GROUP_ATTR = AttributeKey.getAttributeKey("editGroup");
  AttributeKey STYLE_GROUP_ATTR = AttributeKey.getAttributeKey("styleGroup");
  AttributeKey ALIGNMENT_GROUP_ATTR = AttributeKey.getAttributeKey("alignmentGroup");
  AttributeKey BULLETS_GROUP_ATTR = AttributeKey.getAttributeKey("bulletsGroup");
  AttributeKey INDENTATION_GROUP_ATTR = AttributeKey.getAttributeKey("indentationGroup");
  AttributeKey HYPERLINK_BUTTON_ATTR = AttributeKey.getAttributeKey("hyperlinkButton");
  AttributeKey CLICK_THRU_DESTINATION_URI_ATTR = AttributeKey.getAttributeKey("clickThruDestinationURI");
  /**
   * Every initializer here refers only to its own string literal, so no field depends on another
   * and a new key can go into any group without changing the initialization of the rest.
   */
  AttributeKey IMAGE_UPLOAD_URI_ATTR = AttributeKey.getAttributeKey("imageUploadURI");
}
