/*
 * Maps the tag attributes of the component library onto the UI node attribute keys of UIConstants.
 * Each plain setter hands its text to setAttributeValue together with the Java type the attribute
 * holds. Each Binding setter hands the attribute's name, that same type and the expression to
 * parseBinding, then stores the result with setBoundAttributeValue. BaseUINodeTag carries out the
 * conversion and holds the node. The two setters of one attribute always use the same key and
 * type; attributes typed Path, ClientValidater, ClientAction or TreeDataProxy have only a Binding
 * setter, and the two array attributes split their text with parseStringArray instead.
 */
package oracle.cabo.ui.jsps.tags;

import java.util.Date;

import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.action.ClientAction;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DataObjectList;
import oracle.cabo.ui.data.tree.TreeDataProxy;
import oracle.cabo.ui.path.Path;
import oracle.cabo.ui.validate.ClientValidater;

/**
 * Base of the tags of the components.  It has a setter for each attribute
 * of the components, which sets it from text converted to the attribute's
 * type, and a setter of the attribute with the suffix "Binding", which
 * binds it to an expression of the page's expression language; the tag
 * library descriptor names the attributes that each tag takes.
 */
public abstract class BaseWebBeanTag extends BaseUINodeTag
                                     implements UIConstants
{
  /**
   * Sets the attribute "abbreviation".
   */
  public void setAbbreviation(String value)
  {
    // Target type String, the same key and type that setAbbreviationBinding below uses.
    setAttributeValue(ABBREVIATION_ATTR, String.class, value);
  }

  /**
   * Binds the attribute "abbreviation".
   */
  public void setAbbreviationBinding(String value)
  {
    // The name given to parseBinding matches the tag attribute without its Binding suffix; keep
    // the two in step on any rename.
    setBoundAttributeValue(ABBREVIATION_ATTR,
                           parseBinding("abbreviation", String.class, value));
  }

  /**
   * Sets the attribute "accessKey".
   */
  public void setAccessKey(String value)
  {
    // Target type Character, so the text is expected to give a single key character.
    setAttributeValue(ACCESS_KEY_ATTR, Character.class, value);
  }

  /**
   * Binds the attribute "accessKey".
   */
  public void setAccessKeyBinding(String value)
  {
    // Same Character type as setAccessKey, so a bound key and a literal key are held alike.
    setBoundAttributeValue(ACCESS_KEY_ATTR,
                           parseBinding("accessKey", Character.class, value));
  }

  /**
   * Sets the attribute "alignmentGroup".
   */
  public void setAlignmentGroup(String value)
  {
    // Target type String, so no conversion to another type is requested.
    setAttributeValue(ALIGNMENT_GROUP_ATTR, String.class, value);
  }

  /**
   * Binds the attribute "alignmentGroup".
   */
  public void setAlignmentGroupBinding(String value)
  {
    // Bound under the name "alignmentGroup" with the same String type as the literal setter.
    setBoundAttributeValue(ALIGNMENT_GROUP_ATTR,
                           parseBinding("alignmentGroup", String.class, value));
  }

  /**
   * Sets the attribute "allowsTransparent".
   */
  public void setAllowsTransparent(String value)
  {
    // Target type Boolean; the text is converted by the base tag's setAttributeValue.
    setAttributeValue(ALLOWS_TRANSPARENT_ATTR, Boolean.class, value);
  }

  /**
   * Binds the attribute "allowsTransparent".
   */
  public void setAllowsTransparentBinding(String value)
  {
    // The expression is expected to give a Boolean, as setAllowsTransparent does.
    setBoundAttributeValue(ALLOWS_TRANSPARENT_ATTR,
                           parseBinding("allowsTransparent", Boolean.class, value));
  }

  /**
   * Sets the attribute "alternateText".
   */
  public void setAlternateText(String value)
  {
    // Target type String, matching its binding below.
    setAttributeValue(ALTERNATE_TEXT_ATTR, String.class, value);
  }

  /**
   * Binds the attribute "alternateText".
   */
  public void setAlternateTextBinding(String value)
  {
    // String-typed binding under the name "alternateText".
    setBoundAttributeValue(ALTERNATE_TEXT_ATTR,
                           parseBinding("alternateText", String.class, value));
  }

  /**
   * Sets the attribute "ancestorID".
   */
  public void setAncestorID(String value)
  {
    // Target type String; the identifier is passed on as text.
    setAttributeValue(ANCESTOR_ID_ATTR, String.class, value);
  }

  /**
   * Binds the attribute "ancestorID".
   */
  public void setAncestorIDBinding(String value)
  {
    // Bound as a String, the same type as setAncestorID.
    setBoundAttributeValue(ANCESTOR_ID_ATTR,
                           parseBinding("ancestorID", String.class, value));
  }

  /**
   * Binds the attribute "ancestorPath".
   */
  public void setAncestorPathBinding(String value)
  {
    // No literal setter exists, because a Path can only come from an expression.
    setBoundAttributeValue(ANCESTOR_PATH_ATTR,
                           parseBinding("ancestorPath", Path.class, value));
  }

  /**
   * Sets the attribute "autoflip".
   */
  public void setAutoflip(String value)
  {
    // Target type Boolean, matching setAutoflipBinding.
    setAttributeValue(AUTOFLIP_ATTR, Boolean.class, value);
  }

  /**
   * Binds the attribute "autoflip".
   */
  public void setAutoflipBinding(String value)
  {
    // Boolean binding under the name "autoflip".
    setBoundAttributeValue(AUTOFLIP_ATTR,
                           parseBinding("autoflip", Boolean.class, value));
  }

  /**
   * Sets the attribute "automatic".
   */
  public void setAutomatic(String value)
  {
    // Target type Boolean, matching setAutomaticBinding.
    setAttributeValue(AUTOMATIC_ATTR, Boolean.class, value);
  }

  /**
   * Binds the attribute "automatic".
   */
  public void setAutomaticBinding(String value)
  {
    // Boolean binding under the name "automatic".
    setBoundAttributeValue(AUTOMATIC_ATTR,
                           parseBinding("automatic", Boolean.class, value));
  }

  /**
   * Sets the attribute "autostart".
   */
  public void setAutostart(String value)
  {
    // Target type Boolean, matching setAutostartBinding.
    setAttributeValue(AUTOSTART_ATTR, Boolean.class, value);
  }

  /**
   * Binds the attribute "autostart".
   */
  public void setAutostartBinding(String value)
  {
    // Boolean binding under the name "autostart".
    setBoundAttributeValue(AUTOSTART_ATTR,
                           parseBinding("autostart", Boolean.class, value));
  }

  /**
   * Sets the attribute "background".
   */
  public void setBackground(String value)
  {
    // Target type String, so no conversion to another type is requested.
    setAttributeValue(BACKGROUND_ATTR, String.class, value);
  }

  /**
   * Binds the attribute "background".
   */
  public void setBackgroundBinding(String value)
  {
    // String binding under the name "background".
    setBoundAttributeValue(BACKGROUND_ATTR,
                           parseBinding("background", String.class, value));
  }

  /**
   * Sets the attribute "betweenText".
   */
  public void setBetweenText(String value)
  {
    // Target type String, matching its binding below.
    setAttributeValue(BETWEEN_TEXT_ATTR, String.class, value);
  }

  /**
   * Binds the attribute "betweenText".
   */
  public void setBetweenTextBinding(String value)
  {
    // String binding under the name "betweenText".
    setBoundAttributeValue(BETWEEN_TEXT_ATTR,
                           parseBinding("betweenText", String.class, value));
  }

  /**
   * Sets the attribute "blockSize".
   */
  public void setBlockSize(String value)
  {
    // Target type Integer, so the text must give a whole number.
    setAttributeValue(BLOCK_SIZE_ATTR, Integer.class, value);
  }

  /**
   * Binds the attribute "blockSize".
   */
  public void setBlockSizeBinding(String value)
  {
    // The expression is expected to give an Integer, as setBlockSize does.
    setBoundAttributeValue(BLOCK_SIZE_ATTR,
                           parseBinding("blockSize", Integer.class, value));
  }

  /**
   * Sets the attribute "borderWidth".
   */
  public void setBorderWidth(String value)
  {
    // Target type Integer, unlike the String-typed width and height.
    setAttributeValue(BORDER_WIDTH_ATTR, Integer.class, value);
  }

  /**
   * Binds the attribute "borderWidth".
   */
  public void setBorderWidthBinding(String value)
  {
    // Integer binding under the name "borderWidth".
    setBoundAttributeValue(BORDER_WIDTH_ATTR,
                           parseBinding("borderWidth", Integer.class, value));
  }

  /**
   * Sets the attribute "bulletsGroup".
   */
  public void setBulletsGroup(String value)
  {
    // Target type String, matching setBulletsGroupBinding.
    setAttributeValue(BULLETS_GROUP_ATTR, String.class, value);
  }

  /**
   * Binds the attribute "bulletsGroup".
   */
  public void setBulletsGroupBinding(String value)
  {
    // String binding under the name "bulletsGroup".
    setBoundAttributeValue(BULLETS_GROUP_ATTR,
                           parseBinding("bulletsGroup", String.class, value));
  }

  /**
   * Sets the attribute "categoryTitle".
   */
  public void setCategoryTitle(String value)
  {
    // Target type String, matching its binding below.
    setAttributeValue(CATEGORY_TITLE_ATTR, String.class, value);
  }

  /**
   * Binds the attribute "categoryTitle".
   */
  public void setCategoryTitleBinding(String value)
  {
    // String binding under the name "categoryTitle".
    setBoundAttributeValue(CATEGORY_TITLE_ATTR,
                           parseBinding("categoryTitle", String.class, value));
  }

  /**
   * Sets the attribute "cellPadding".
   */
  public void setCellPadding(String value)
  {
    // Target type Integer, the same as cellSpacing below.
    setAttributeValue(CELL_PADDING_ATTR, Integer.class, value);
  }

  /**
   * Binds the attribute "cellPadding".
   */
  public void setCellPaddingBinding(String value)
  {
    // Integer binding under the name "cellPadding".
    setBoundAttributeValue(CELL_PADDING_ATTR,
                           parseBinding("cellPadding", Integer.class, value));
  }

  /**
   * Sets the attribute "cellSpacing".
   */
  public void setCellSpacing(String value)
  {
    // Target type Integer, the same as cellPadding above.
    setAttributeValue(CELL_SPACING_ATTR, Integer.class, value);
  }

  /**
   * Binds the attribute "cellSpacing".
   */
  public void setCellSpacingBinding(String value)
  {
    // Integer binding under the name "cellSpacing".
    setBoundAttributeValue(CELL_SPACING_ATTR,
                           parseBinding("cellSpacing", Integer.class, value));
  }

  /**
   * Sets the attribute "checked".
   */
  public void setChecked(String value)
  {
    // Target type Boolean, matching setCheckedBinding.
    setAttributeValue(CHECKED_ATTR, Boolean.class, value);
  }

  /**
   * Binds the attribute "checked".
   */
  public void setCheckedBinding(String value)
  {
    // Boolean binding under the name "checked".
    setBoundAttributeValue(CHECKED_ATTR,
                           parseBinding("checked", Boolean.class, value));
  }

  /**
   * Sets the attribute "childBlockSize".
   */
  public void setChildBlockSize(String value)
  {
    // Target type Integer, the same as blockSize.
    setAttributeValue(CHILD_BLOCK_SIZE_ATTR, Integer.class, value);
  }

  /**
   * Binds the attribute "childBlockSize".
   */
  public void setChildBlockSizeBinding(String value)
  {
    // Integer binding under the name "childBlockSize".
    setBoundAttributeValue(CHILD_BLOCK_SIZE_ATTR,
                           parseBinding("childBlockSize", Integer.class, value));
  }

  /**
   * Sets the attribute "childName".
   */
  public void setChildName(String value)
  {
    // Target type String, matching its binding below.
    setAttributeValue(CHILD_NAME_ATTR, String.class, value);
  }

  /**
   * Binds the attribute "childName".
   */
  public void setChildNameBinding(String value)
  {
    // String binding under the name "childName".
    setBoundAttributeValue(CHILD_NAME_ATTR,
                           parseBinding("childName", String.class, value));
  }

  /**
   * Sets the attribute "chromeType".
   */
  public void setChromeType(String value)
  {
    // Target type String, matching setChromeTypeBinding.
    setAttributeValue(CHROME_TYPE_ATTR, String.class, value);
  }

  /**
   * Binds the attribute "chromeType".
   */
  public void setChromeTypeBinding(String value)
  {
    // String binding under the name "chromeType".
    setBoundAttributeValue(CHROME_TYPE_ATTR,
                           parseBinding("chromeType", String.class, value));
  }

  /**
   * Sets the attribute "clickThruDestinationURI".
   */
  public void setClickThruDestinationURI(String value)
  {
    // Target type String; the URI is not given a URI type here.
    setAttributeValue(CLICK_THRU_DESTINATION_URI_ATTR, String.class, value);
  }

  /**
   * Binds the attribute "clickThruDestinationURI".
   */
  public void setClickThruDestinationURIBinding(String value)
  {
    // String binding under the name "clickThruDestinationURI".
    setBoundAttributeValue(CLICK_THRU_DESTINATION_URI_ATTR,
                           parseBinding("clickThruDestinationURI", String.class, value));
  }

  /**
   * Sets the attribute "colorData".
   */
  public void setColorData(String value)
  {
    // Asks for a DataObjectList from plain text; how text becomes a list rests with
    // setAttributeValue.
    setAttributeValue(COLOR_DATA_ATTR, DataObjectList.class, value);
  }

  /**
   * Binds the attribute "colorData".
   */
  public void setColorDataBinding(String value)
  {
    // The expression is expected to give a DataObjectList, the usual way to supply list data.
    setBoundAttributeValue(COLOR_DATA_ATTR,
                           parseBinding("colorData", DataObjectList.class, value));
  }

  /**
   * Sets the attribute "columnFormat".
   */
  public void setColumnFormat(String value)
  {
    // Asks for a single DataObject from text, unlike the list-typed colorData.
    setAttributeValue(COLUMN_FORMAT_ATTR, DataObject.class, value);
  }

  /**
   * Binds the attribute "columnFormat".
   */
  public void setColumnFormatBinding(String value)
  {
    // DataObject binding under the name "columnFormat".
    setBoundAttributeValue(COLUMN_FORMAT_ATTR,
                           parseBinding("columnFormat", DataObject.class, value));
  }

  /**
   * Sets the attribute "columnHeaderData".
   */
  public void setColumnHeaderData(String value)
  {
    // Target type DataObjectList, the same as rowHeaderData.
    setAttributeValue(COLUMN_HEADER_DATA_ATTR, DataObjectList.class, value);
  }

  /**
   * Binds the attribute "columnHeaderData".
   */
  public void setColumnHeaderDataBinding(String value)
  {
    // DataObjectList binding under the name "columnHeaderData".
    setBoundAttributeValue(COLUMN_HEADER_DATA_ATTR,
                           parseBinding("columnHeaderData", DataObjectList.class, value));
  }

  /**
   * Sets the attribute "columnHeaderFormat".
   */
  public void setColumnHeaderFormat(String value)
  {
    // Target type DataObject, the same as columnFormat.
    setAttributeValue(COLUMN_HEADER_FORMAT_ATTR, DataObject.class, value);
  }

  /**
   * Binds the attribute "columnHeaderFormat".
   */
  public void setColumnHeaderFormatBinding(String value)
  {
    // DataObject binding under the name "columnHeaderFormat".
    setBoundAttributeValue(COLUMN_HEADER_FORMAT_ATTR,
                           parseBinding("columnHeaderFormat", DataObject.class, value));
  }

  /**
   * Sets the attribute "columnSpan".
   */
  public void setColumnSpan(String value)
  {
    // Target type Integer, the same as rowSpan.
    setAttributeValue(COLUMN_SPAN_ATTR, Integer.class, value);
  }

  /**
   * Binds the attribute "columnSpan".
   */
  public void setColumnSpanBinding(String value)
  {
    // Integer binding under the name "columnSpan".
    setBoundAttributeValue(COLUMN_SPAN_ATTR,
                           parseBinding("columnSpan", Integer.class, value));
  }

  /**
   * Sets the attribute "columns".
   */
  public void setColumns(String value)
  {
    // Target type Integer, the same as rows.
    setAttributeValue(COLUMNS_ATTR, Integer.class, value);
  }

  /**
   * Binds the attribute "columns".
   */
  public void setColumnsBinding(String value)
  {
    // Integer binding under the name "columns".
    setBoundAttributeValue(COLUMNS_ATTR,
                           parseBinding("columns", Integer.class, value));
  }

  /**
   * Sets the attribute "compact".
   */
  public void setCompact(String value)
  {
    // Target type Boolean, matching setCompactBinding.
    setAttributeValue(COMPACT_ATTR, Boolean.class, value);
  }

  /**
   * Binds the attribute "compact".
   */
  public void setCompactBinding(String value)
  {
    // Boolean binding under the name "compact".
    setBoundAttributeValue(COMPACT_ATTR,
                           parseBinding("compact", Boolean.class, value));
  }

  /**
   * Sets the attribute "contentType".
   */
  public void setContentType(String value)
  {
    // Target type String, matching its binding below.
    setAttributeValue(CONTENT_TYPE_ATTR, String.class, value);
  }

  /**
   * Binds the attribute "contentType".
   */
  public void setContentTypeBinding(String value)
  {
    // String binding under the name "contentType".
    setBoundAttributeValue(CONTENT_TYPE_ATTR,
                           parseBinding("contentType", String.class, value));
  }

  /**
   * Sets the attribute "controls".
   */
  public void setControls(String value)
  {
    // Target type String, not Boolean, so the text is not read as true or false.
    setAttributeValue(CONTROLS_ATTR, String.class, value);
  }

  /**
   * Binds the attribute "controls".
   */
  public void setControlsBinding(String value)
  {
    // String binding under the name "controls".
    setBoundAttributeValue(CONTROLS_ATTR,
                           parseBinding("controls", String.class, value));
  }

  /**
   * Sets the attribute "customColorData".
   */
  public void setCustomColorData(String value)
  {
    // Target type DataObjectList, the same as colorData.
    setAttributeValue(CUSTOM_COLOR_DATA_ATTR, DataObjectList.class, value);
  }

  /**
   * Binds the attribute "customColorData".
   */
  public void setCustomColorDataBinding(String value)
  {
    // DataObjectList binding under the name "customColorData".
    setBoundAttributeValue(CUSTOM_COLOR_DATA_ATTR,
                           parseBinding("customColorData", DataObjectList.class, value));
  }

  /**
   * Sets the attribute "dataType".
   */
  public void setDataType(String value)
  {
    // Target type String, matching setDataTypeBinding.
    setAttributeValue(DATA_TYPE_ATTR, String.class, value);
  }

  /**
   * Binds the attribute "dataType".
   */
  public void setDataTypeBinding(String value)
  {
    // String binding under the name "dataType".
    setBoundAttributeValue(DATA_TYPE_ATTR,
                           parseBinding("dataType", String.class, value));
  }

  /**
   * Sets the attribute "defaultCase".
   */
  public void setDefaultCase(String value)
  {
    // Target type String, matching its binding below.
    setAttributeValue(DEFAULT_CASE_ATTR, String.class, value);
  }

  /**
   * Binds the attribute "defaultCase".
   */
  public void setDefaultCaseBinding(String value)
  {
    // String binding under the name "defaultCase".
    setBoundAttributeValue(DEFAULT_CASE_ATTR,
                           parseBinding("defaultCase", String.class, value));
  }

  /**
   * Sets the attribute "description".
   */
  public void setDescription(String value)
  {
    // Target type String, matching setDescriptionBinding.
    setAttributeValue(DESCRIPTION_ATTR, String.class, value);
  }

  /**
   * Binds the attribute "description".
   */
  public void setDescriptionBinding(String value)
  {
    // String binding under the name "description".
    setBoundAttributeValue(DESCRIPTION_ATTR,
                           parseBinding("description", String.class, value));
  }

  /**
   * Sets the attribute "destination".
   */
  public void setDestination(String value)
  {
    // Target type String; any URL encoding is left to later code.
    setAttributeValue(DESTINATION_ATTR, String.class, value);
  }

  /**
   * Binds the attribute "destination".
   */
  public void setDestinationBinding(String value)
  {
    // String binding under the name "destination".
    setBoundAttributeValue(DESTINATION_ATTR,
                           parseBinding("destination", String.class, value));
  }

  /**
   * Sets the attribute "disabled".
   */
  public void setDisabled(String value)
  {
    // Target type Boolean, matching setDisabledBinding.
    setAttributeValue(DISABLED_ATTR, Boolean.class, value);
  }

  /**
   * Binds the attribute "disabled".
   */
  public void setDisabledBinding(String value)
  {
    // Boolean binding under the name "disabled".
    setBoundAttributeValue(DISABLED_ATTR,
                           parseBinding("disabled", Boolean.class, value));
  }

  /**
   * Sets the attribute "disclosed".
   */
  public void setDisclosed(String value)
  {
    // Target type Boolean, matching setDisclosedBinding.
    setAttributeValue(DISCLOSED_ATTR, Boolean.class, value);
  }

  /**
   * Binds the attribute "disclosed".
   */
  public void setDisclosedBinding(String value)
  {
    // Boolean binding under the name "disclosed".
    setBoundAttributeValue(DISCLOSED_ATTR,
                           parseBinding("disclosed", Boolean.class, value));
  }

  /**
   * Sets the attribute "editGroup".
   */
  public void setEditGroup(String value)
  {
    // Target type String, matching its binding below.
    setAttributeValue(EDIT_GROUP_ATTR, String.class, value);
  }

  /**
   * Binds the attribute "editGroup".
   */
  public void setEditGroupBinding(String value)
  {
    // String binding under the name "editGroup".
    setBoundAttributeValue(EDIT_GROUP_ATTR,
                           parseBinding("editGroup", String.class, value));
  }

  /**
   * Sets the attribute "event".
   */
  public void setEvent(String value)
  {
    // Target type String, so the event name is passed on as text.
    setAttributeValue(EVENT_ATTR, String.class, value);
  }

  /**
   * Binds the attribute "event".
   */
  public void setEventBinding(String value)
  {
    // String binding under the name "event".
    setBoundAttributeValue(EVENT_ATTR,
                           parseBinding("event", String.class, value));
  }

  /**
   * Sets the attribute "fieldWidth".
   */
  public void setFieldWidth(String value)
  {
    // Target type String, not Integer, so the width is not read as a number here.
    setAttributeValue(FIELD_WIDTH_ATTR, String.class, value);
  }

  /**
   * Binds the attribute "fieldWidth".
   */
  public void setFieldWidthBinding(String value)
  {
    // String binding under the name "fieldWidth".
    setBoundAttributeValue(FIELD_WIDTH_ATTR,
                           parseBinding("fieldWidth", String.class, value));
  }

  /**
   * Sets the attribute "fontBar".
   */
  public void setFontBar(String value)
  {
    // Target type String, matching setFontBarBinding.
    setAttributeValue(FONT_BAR_ATTR, String.class, value);
  }

  /**
   * Binds the attribute "fontBar".
   */
  public void setFontBarBinding(String value)
  {
    // String binding under the name "fontBar".
    setBoundAttributeValue(FONT_BAR_ATTR,
                           parseBinding("fontBar", String.class, value));
  }

  /**
   * Sets the attribute "fontBean".
   */
  public void setFontBean(String value)
  {
    // Target type String, the same as the other font attributes.
    setAttributeValue(FONT_BEAN_ATTR, String.class, value);
  }

  /**
   * Binds the attribute "fontBean".
   */
  public void setFontBeanBinding(String value)
  {
    // String binding under the name "fontBean".
    setBoundAttributeValue(FONT_BEAN_ATTR,
                           parseBinding("fontBean", String.class, value));
  }

  /**
   * Sets the attribute "fontColorBean".
   */
  public void setFontColorBean(String value)
  {
    // Target type String, matching its binding below.
    setAttributeValue(FONT_COLOR_BEAN_ATTR, String.class, value);
  }

  /**
   * Binds the attribute "fontColorBean".
   */
  public void setFontColorBeanBinding(String value)
  {
    // String binding under the name "fontColorBean".
    setBoundAttributeValue(FONT_COLOR_BEAN_ATTR,
                           parseBinding("fontColorBean", String.class, value));
  }

  /**
   * Sets the attribute "fontSizeBean".
   */
  public void setFontSizeBean(String value)
  {
    // Target type String, matching its binding below.
    setAttributeValue(FONT_SIZE_BEAN_ATTR, String.class, value);
  }

  /**
   * Binds the attribute "fontSizeBean".
   */
  public void setFontSizeBeanBinding(String value)
  {
    // String binding under the name "fontSizeBean".
    setBoundAttributeValue(FONT_SIZE_BEAN_ATTR,
                           parseBinding("fontSizeBean", String.class, value));
  }

  /**
   * Sets the attribute "formName".
   */
  public void setFormName(String value)
  {
    // Target type String, matching setFormNameBinding.
    setAttributeValue(FORM_NAME_ATTR, String.class, value);
  }

  /**
   * Binds the attribute "formName".
   */
  public void setFormNameBinding(String value)
  {
    // String binding under the name "formName".
    setBoundAttributeValue(FORM_NAME_ATTR,
                           parseBinding("formName", String.class, value));
  }

  /**
   * Sets the attribute "formSubmitted".
   */
  public void setFormSubmitted(String value)
  {
    // Target type Boolean, matching setFormSubmittedBinding.
    setAttributeValue(FORM_SUBMITTED_ATTR, Boolean.class, value);
  }

  /**
   * Binds the attribute "formSubmitted".
   */
  public void setFormSubmittedBinding(String value)
  {
    // Boolean binding under the name "formSubmitted".
    setBoundAttributeValue(FORM_SUBMITTED_ATTR,
                           parseBinding("formSubmitted", Boolean.class, value));
  }

  /**
   * Sets the attribute "generatesContent".
   */
  public void setGeneratesContent(String value)
  {
    // Target type Boolean, matching its binding below.
    setAttributeValue(GENERATES_CONTENT_ATTR, Boolean.class, value);
  }

  /**
   * Binds the attribute "generatesContent".
   */
  public void setGeneratesContentBinding(String value)
  {
    // Boolean binding under the name "generatesContent".
    setBoundAttributeValue(GENERATES_CONTENT_ATTR,
                           parseBinding("generatesContent", Boolean.class, value));
  }

  /**
   * Sets the attribute "hAlign".
   */
  public void setHAlign(String value)
  {
    // Target type String, the same as vAlign.
    setAttributeValue(H_ALIGN_ATTR, String.class, value);
  }

  /**
   * Binds the attribute "hAlign".
   */
  public void setHAlignBinding(String value)
  {
    // String binding under the name "hAlign".
    setBoundAttributeValue(H_ALIGN_ATTR,
                           parseBinding("hAlign", String.class, value));
  }

  /**
   * Sets the attribute "header".
   */
  public void setHeader(String value)
  {
    // Target type Boolean, unlike the String-typed headers below.
    setAttributeValue(HEADER_ATTR, Boolean.class, value);
  }

  /**
   * Binds the attribute "header".
   */
  public void setHeaderBinding(String value)
  {
    // Boolean binding under the name "header".
    setBoundAttributeValue(HEADER_ATTR,
                           parseBinding("header", Boolean.class, value));
  }

  /**
   * Sets the attribute "headers".
   */
  public void setHeaders(String value)
  {
    // Target type String, unlike the Boolean-typed header above.
    setAttributeValue(HEADERS_ATTR, String.class, value);
  }

  /**
   * Binds the attribute "headers".
   */
  public void setHeadersBinding(String value)
  {
    // String binding under the name "headers".
    setBoundAttributeValue(HEADERS_ATTR,
                           parseBinding("headers", String.class, value));
  }

  /**
   * Sets the attribute "height".
   */
  public void setHeight(String value)
  {
    // Target type String, unlike the Integer-typed innerHeight.
    setAttributeValue(HEIGHT_ATTR, String.class, value);
  }

  /**
   * Binds the attribute "height".
   */
  public void setHeightBinding(String value)
  {
    // String binding under the name "height".
    setBoundAttributeValue(HEIGHT_ATTR,
                           parseBinding("height", String.class, value));
  }

  /**
   * Sets the attribute "hyperlinkButton".
   */
  public void setHyperlinkButton(String value)
  {
    // Target type String, matching setHyperlinkButtonBinding.
    setAttributeValue(HYPERLINK_BUTTON_ATTR, String.class, value);
  }

  /**
   * Binds the attribute "hyperlinkButton".
   */
  public void setHyperlinkButtonBinding(String value)
  {
    // String binding under the name "hyperlinkButton".
    setBoundAttributeValue(HYPERLINK_BUTTON_ATTR,
                           parseBinding("hyperlinkButton", String.class, value));
  }

  /**
   * Sets the attribute "icon".
   */
  public void setIcon(String value)
  {
    // Target type String, matching setIconBinding.
    setAttributeValue(ICON_ATTR, String.class, value);
  }

  /**
   * Binds the attribute "icon".
   */
  public void setIconBinding(String value)
  {
    // String binding under the name "icon".
    setBoundAttributeValue(ICON_ATTR,
                           parseBinding("icon", String.class, value));
  }

  /**
   * Sets the attribute "iconHidden".
   */
  public void setIconHidden(String value)
  {
    // Target type Boolean, matching its binding below.
    setAttributeValue(ICON_HIDDEN_ATTR, Boolean.class, value);
  }

  /**
   * Binds the attribute "iconHidden".
   */
  public void setIconHiddenBinding(String value)
  {
    // Boolean binding under the name "iconHidden".
    setBoundAttributeValue(ICON_HIDDEN_ATTR,
                           parseBinding("iconHidden", Boolean.class, value));
  }

  /**
   * Sets the attribute "imageMapType".
   */
  public void setImageMapType(String value)
  {
    // Target type String, matching setImageMapTypeBinding.
    setAttributeValue(IMAGE_MAP_TYPE_ATTR, String.class, value);
  }

  /**
   * Binds the attribute "imageMapType".
   */
  public void setImageMapTypeBinding(String value)
  {
    // String binding under the name "imageMapType".
    setBoundAttributeValue(IMAGE_MAP_TYPE_ATTR,
                           parseBinding("imageMapType", String.class, value));
  }

  /**
   * Sets the attribute "imageUploadURI".
   */
  public void setImageUploadURI(String value)
  {
    // Target type String, the same as the other URI attributes.
    setAttributeValue(IMAGE_UPLOAD_URI_ATTR, String.class, value);
  }

  /**
   * Binds the attribute "imageUploadURI".
   */
  public void setImageUploadURIBinding(String value)
  {
    // String binding under the name "imageUploadURI".
    setBoundAttributeValue(IMAGE_UPLOAD_URI_ATTR,
                           parseBinding("imageUploadURI", String.class, value));
  }

  /**
   * Sets the attribute "indentationGroup".
   */
  public void setIndentationGroup(String value)
  {
    // Target type String, the same as alignmentGroup.
    setAttributeValue(INDENTATION_GROUP_ATTR, String.class, value);
  }

  /**
   * Binds the attribute "indentationGroup".
   */
  public void setIndentationGroupBinding(String value)
  {
    // String binding under the name "indentationGroup".
    setBoundAttributeValue(INDENTATION_GROUP_ATTR,
                           parseBinding("indentationGroup", String.class, value));
  }

  /**
   * Sets the attribute "inlineStyle".
   */
  public void setInlineStyle(String value)
  {
    // Target type String, so the style text is passed on as text.
    setAttributeValue(INLINE_STYLE_ATTR, String.class, value);
  }

  /**
   * Binds the attribute "inlineStyle".
   */
  public void setInlineStyleBinding(String value)
  {
    // String binding under the name "inlineStyle".
    setBoundAttributeValue(INLINE_STYLE_ATTR,
                           parseBinding("inlineStyle", String.class, value));
  }

  /**
   * Sets the attribute "innerHeight".
   */
  public void setInnerHeight(String value)
  {
    // Target type Integer, unlike the String-typed height.
    setAttributeValue(INNER_HEIGHT_ATTR, Integer.class, value);
  }

  /**
   * Binds the attribute "innerHeight".
   */
  public void setInnerHeightBinding(String value)
  {
    // Integer binding under the name "innerHeight".
    setBoundAttributeValue(INNER_HEIGHT_ATTR,
                           parseBinding("innerHeight", Integer.class, value));
  }

  /**
   * Sets the attribute "innerWidth".
   */
  public void setInnerWidth(String value)
  {
    // Target type Integer, unlike the String-typed width.
    setAttributeValue(INNER_WIDTH_ATTR, Integer.class, value);
  }

  /**
   * Binds the attribute "innerWidth".
   */
  public void setInnerWidthBinding(String value)
  {
    // Integer binding under the name "innerWidth".
    setBoundAttributeValue(INNER_WIDTH_ATTR,
                           parseBinding("innerWidth", Integer.class, value));
  }

  /**
   * Sets the attribute "itemTitle".
   */
  public void setItemTitle(String value)
  {
    // Target type String, matching setItemTitleBinding.
    setAttributeValue(ITEM_TITLE_ATTR, String.class, value);
  }

  /**
   * Binds the attribute "itemTitle".
   */
  public void setItemTitleBinding(String value)
  {
    // String binding under the name "itemTitle".
    setBoundAttributeValue(ITEM_TITLE_ATTR,
                           parseBinding("itemTitle", String.class, value));
  }

  /**
   * Sets the attribute "labelWidth".
   */
  public void setLabelWidth(String value)
  {
    // Target type String, the same as promptWidth.
    setAttributeValue(LABEL_WIDTH_ATTR, String.class, value);
  }

  /**
   * Binds the attribute "labelWidth".
   */
  public void setLabelWidthBinding(String value)
  {
    // String binding under the name "labelWidth".
    setBoundAttributeValue(LABEL_WIDTH_ATTR,
                           parseBinding("labelWidth", String.class, value));
  }

  /**
   * Sets the attribute "labeledNodeID".
   */
  public void setLabeledNodeID(String value)
  {
    // Target type String, matching its binding below.
    setAttributeValue(LABELED_NODE_ID_ATTR, String.class, value);
  }

  /**
   * Binds the attribute "labeledNodeID".
   */
  public void setLabeledNodeIDBinding(String value)
  {
    // String binding under the name "labeledNodeID".
    setBoundAttributeValue(LABELED_NODE_ID_ATTR,
                           parseBinding("labeledNodeID", String.class, value));
  }

  /**
   * Sets the attribute "leadingDescShown".
   */
  public void setLeadingDescShown(String value)
  {
    // Target type Boolean, the same as trailingDescShown.
    setAttributeValue(LEADING_DESC_SHOWN_ATTR, Boolean.class, value);
  }

  /**
   * Binds the attribute "leadingDescShown".
   */
  public void setLeadingDescShownBinding(String value)
  {
    // Boolean binding under the name "leadingDescShown".
    setBoundAttributeValue(LEADING_DESC_SHOWN_ATTR,
                           parseBinding("leadingDescShown", Boolean.class, value));
  }

  /**
   * Sets the attribute "leadingHeader".
   */
  public void setLeadingHeader(String value)
  {
    // Target type String, the same as trailingHeader.
    setAttributeValue(LEADING_HEADER_ATTR, String.class, value);
  }

  /**
   * Binds the attribute "leadingHeader".
   */
  public void setLeadingHeaderBinding(String value)
  {
    // String binding under the name "leadingHeader".
    setBoundAttributeValue(LEADING_HEADER_ATTR,
                           parseBinding("leadingHeader", String.class, value));
  }

  /**
   * Sets the attribute "longDesc".
   */
  public void setLongDesc(String value)
  {
    // Target type String, matching setLongDescBinding.
    setAttributeValue(LONG_DESC_ATTR, String.class, value);
  }

  /**
   * Binds the attribute "longDesc".
   */
  public void setLongDescBinding(String value)
  {
    // String binding under the name "longDesc".
    setBoundAttributeValue(LONG_DESC_ATTR,
                           parseBinding("longDesc", String.class, value));
  }

  /**
   * Sets the attribute "longDescURL".
   */
  public void setLongDescURL(String value)
  {
    // Target type String, matching its binding below.
    setAttributeValue(LONG_DESC_URL_ATTR, String.class, value);
  }

  /**
   * Binds the attribute "longDescURL".
   */
  public void setLongDescURLBinding(String value)
  {
    // String binding under the name "longDescURL".
    setBoundAttributeValue(LONG_DESC_URL_ATTR,
                           parseBinding("longDescURL", String.class, value));
  }

  /**
   * Sets the attribute "maxValue".
   */
  public void setMaxValue(String value)
  {
    // Target type Date, the same as minValue, so both bounds are held as dates.
    setAttributeValue(MAX_VALUE_ATTR, Date.class, value);
  }

  /**
   * Binds the attribute "maxValue".
   */
  public void setMaxValueBinding(String value)
  {
    // The expression is expected to give a Date, as setMaxValue does.
    setBoundAttributeValue(MAX_VALUE_ATTR,
                           parseBinding("maxValue", Date.class, value));
  }

  /**
   * Sets the attribute "maxVisited".
   */
  public void setMaxVisited(String value)
  {
    // Target type Integer, matching setMaxVisitedBinding.
    setAttributeValue(MAX_VISITED_ATTR, Integer.class, value);
  }

  /**
   * Binds the attribute "maxVisited".
   */
  public void setMaxVisitedBinding(String value)
  {
    // Integer binding under the name "maxVisited".
    setBoundAttributeValue(MAX_VISITED_ATTR,
                           parseBinding("maxVisited", Integer.class, value));
  }

  /**
   * Sets the attribute "maximumLength".
   */
  public void setMaximumLength(String value)
  {
    // Target type Integer, so the length must be a whole number.
    setAttributeValue(MAXIMUM_LENGTH_ATTR, Integer.class, value);
  }

  /**
   * Binds the attribute "maximumLength".
   */
  public void setMaximumLengthBinding(String value)
  {
    // Integer binding under the name "maximumLength".
    setBoundAttributeValue(MAXIMUM_LENGTH_ATTR,
                           parseBinding("maximumLength", Integer.class, value));
  }

  /**
   * Sets the attribute "message".
   */
  public void setMessage(String value)
  {
    // Target type String, matching setMessageBinding.
    setAttributeValue(MESSAGE_ATTR, String.class, value);
  }

  /**
   * Binds the attribute "message".
   */
  public void setMessageBinding(String value)
  {
    // String binding under the name "message".
    setBoundAttributeValue(MESSAGE_ATTR,
                           parseBinding("message", String.class, value));
  }

  /**
   * Sets the attribute "method".
   */
  public void setMethod(String value)
  {
    // Target type String, matching its binding below.
    setAttributeValue(METHOD_ATTR, String.class, value);
  }

  /**
   * Binds the attribute "method".
   */
  public void setMethodBinding(String value)
  {
    // String binding under the name "method".
    setBoundAttributeValue(METHOD_ATTR,
                           parseBinding("method", String.class, value));
  }

  /**
   * Sets the attribute "minValue".
   */
  public void setMinValue(String value)
  {
    // Target type Date, the same as maxValue above.
    setAttributeValue(MIN_VALUE_ATTR, Date.class, value);
  }

  /**
   * Binds the attribute "minValue".
   */
  public void setMinValueBinding(String value)
  {
    // Date binding under the name "minValue".
    setBoundAttributeValue(MIN_VALUE_ATTR,
                           parseBinding("minValue", Date.class, value));
  }

  /**
   * Sets the attribute "multiple".
   */
  public void setMultiple(String value)
  {
    // Target type Boolean, matching setMultipleBinding.
    setAttributeValue(MULTIPLE_ATTR, Boolean.class, value);
  }

  /**
   * Binds the attribute "multiple".
   */
  public void setMultipleBinding(String value)
  {
    // Boolean binding under the name "multiple".
    setBoundAttributeValue(MULTIPLE_ATTR,
                           parseBinding("multiple", Boolean.class, value));
  }

  /**
   * Sets the attribute "name".
   */
  public void setName(String value)
  {
    // Target type String, matching setNameBinding.
    setAttributeValue(NAME_ATTR, String.class, value);
  }

  /**
   * Binds the attribute "name".
   */
  public void setNameBinding(String value)
  {
    // String binding under the name "name".
    setBoundAttributeValue(NAME_ATTR,
                           parseBinding("name", String.class, value));
  }

  /**
   * Sets the attribute "names".
   */
  public void setNames(String value)
  {
    // Target type String, not an array, unlike patterns and partialTargets.
    setAttributeValue(NAMES_ATTR, String.class, value);
  }

  /**
   * Binds the attribute "names".
   */
  public void setNamesBinding(String value)
  {
    // String binding under the name "names".
    setBoundAttributeValue(NAMES_ATTR,
                           parseBinding("names", String.class, value));
  }

  /**
   * Sets the attribute "noAutoComplete".
   */
  public void setNoAutoComplete(String value)
  {
    // Target type Boolean, matching its binding below.
    setAttributeValue(NO_AUTO_COMPLETE_ATTR, Boolean.class, value);
  }

  /**
   * Binds the attribute "noAutoComplete".
   */
  public void setNoAutoCompleteBinding(String value)
  {
    // Boolean binding under the name "noAutoComplete".
    setBoundAttributeValue(NO_AUTO_COMPLETE_ATTR,
                           parseBinding("noAutoComplete", Boolean.class, value));
  }

  /**
   * Sets the attribute "nodes".
   */
  public void setNodes(String value)
  {
    // Target type DataObjectList, the same as tableData.
    setAttributeValue(NODES_ATTR, DataObjectList.class, value);
  }

  /**
   * Binds the attribute "nodes".
   */
  public void setNodesBinding(String value)
  {
    // DataObjectList binding under the name "nodes".
    setBoundAttributeValue(NODES_ATTR,
                           parseBinding("nodes", DataObjectList.class, value));
  }

  /**
   * Sets the attribute "onBlur".
   */
  public void setOnBlur(String value)
  {
    // Target type String, so the handler script is passed on as text.
    setAttributeValue(ON_BLUR_ATTR, String.class, value);
  }

  /**
   * Binds the attribute "onBlur".
   */
  public void setOnBlurBinding(String value)
  {
    // String binding under the name "onBlur".
    setBoundAttributeValue(ON_BLUR_ATTR,
                           parseBinding("onBlur", String.class, value));
  }

  /**
   * Binds the attribute "onBlurValidater".
   */
  public void setOnBlurValidaterBinding(String value)
  {
    // No literal setter exists, because a ClientValidater can only come from an expression.
    setBoundAttributeValue(ON_BLUR_VALIDATER_ATTR,
                           parseBinding("onBlurValidater", ClientValidater.class, value));
  }

  /**
   * Sets the attribute "onChange".
   */
  public void setOnChange(String value)
  {
    // Target type String, like the other handler attributes.
    setAttributeValue(ON_CHANGE_ATTR, String.class, value);
  }

  /**
   * Binds the attribute "onChange".
   */
  public void setOnChangeBinding(String value)
  {
    // String binding under the name "onChange".
    setBoundAttributeValue(ON_CHANGE_ATTR,
                           parseBinding("onChange", String.class, value));
  }

  /**
   * Sets the attribute "onClick".
   */
  public void setOnClick(String value)
  {
    // Target type String, like the other handler attributes.
    setAttributeValue(ON_CLICK_ATTR, String.class, value);
  }

  /**
   * Binds the attribute "onClick".
   */
  public void setOnClickBinding(String value)
  {
    // String binding under the name "onClick".
    setBoundAttributeValue(ON_CLICK_ATTR,
                           parseBinding("onClick", String.class, value));
  }

  /**
   * Sets the attribute "onFocus".
   */
  public void setOnFocus(String value)
  {
    // Target type String, like the other handler attributes.
    setAttributeValue(ON_FOCUS_ATTR, String.class, value);
  }

  /**
   * Binds the attribute "onFocus".
   */
  public void setOnFocusBinding(String value)
  {
    // String binding under the name "onFocus".
    setBoundAttributeValue(ON_FOCUS_ATTR,
                           parseBinding("onFocus", String.class, value));
  }

  /**
   * Sets the attribute "onLoad".
   */
  public void setOnLoad(String value)
  {
    // Target type String, the same as onUnload.
    setAttributeValue(ON_LOAD_ATTR, String.class, value);
  }

  /**
   * Binds the attribute "onLoad".
   */
  public void setOnLoadBinding(String value)
  {
    // String binding under the name "onLoad".
    setBoundAttributeValue(ON_LOAD_ATTR,
                           parseBinding("onLoad", String.class, value));
  }

  /**
   * Sets the attribute "onLovInit".
   */
  public void setOnLovInit(String value)
  {
    // Target type String, like the other onLov attributes.
    setAttributeValue(ON_LOV_INIT_ATTR, String.class, value);
  }

  /**
   * Binds the attribute "onLovInit".
   */
  public void setOnLovInitBinding(String value)
  {
    // String binding under the name "onLovInit".
    setBoundAttributeValue(ON_LOV_INIT_ATTR,
                           parseBinding("onLovInit", String.class, value));
  }

  /**
   * Sets the attribute "onLovSelect".
   */
  public void setOnLovSelect(String value)
  {
    // Target type String, like the other onLov attributes.
    setAttributeValue(ON_LOV_SELECT_ATTR, String.class, value);
  }

  /**
   * Binds the attribute "onLovSelect".
   */
  public void setOnLovSelectBinding(String value)
  {
    // String binding under the name "onLovSelect".
    setBoundAttributeValue(ON_LOV_SELECT_ATTR,
                           parseBinding("onLovSelect", String.class, value));
  }

  /**
   * Sets the attribute "onLovValidate".
   */
  public void setOnLovValidate(String value)
  {
    // Target type String, like the other onLov attributes.
    setAttributeValue(ON_LOV_VALIDATE_ATTR, String.class, value);
  }

  /**
   * Binds the attribute "onLovValidate".
   */
  public void setOnLovValidateBinding(String value)
  {
    // String binding under the name "onLovValidate".
    setBoundAttributeValue(ON_LOV_VALIDATE_ATTR,
                           parseBinding("onLovValidate", String.class, value));
  }

  /**
   * Sets the attribute "onSubmit".
   */
  public void setOnSubmit(String value)
  {
    // Target type String, unlike onSubmitValidater, which has only a binding.
    setAttributeValue(ON_SUBMIT_ATTR, String.class, value);
  }

  /**
   * Binds the attribute "onSubmit".
   */
  public void setOnSubmitBinding(String value)
  {
    // String binding under the name "onSubmit".
    setBoundAttributeValue(ON_SUBMIT_ATTR,
                           parseBinding("onSubmit", String.class, value));
  }

  /**
   * Binds the attribute "onSubmitValidater".
   */
  public void setOnSubmitValidaterBinding(String value)
  {
    // Binding only, like onBlurValidater, since the ClientValidater type has no text form here.
    setBoundAttributeValue(ON_SUBMIT_VALIDATER_ATTR,
                           parseBinding("onSubmitValidater", ClientValidater.class, value));
  }

  /**
   * Sets the attribute "onUnload".
   */
  public void setOnUnload(String value)
  {
    // Target type String, the same as onLoad.
    setAttributeValue(ON_UNLOAD_ATTR, String.class, value);
  }

  /**
   * Binds the attribute "onUnload".
   */
  public void setOnUnloadBinding(String value)
  {
    // String binding under the name "onUnload".
    setBoundAttributeValue(ON_UNLOAD_ATTR,
                           parseBinding("onUnload", String.class, value));
  }

  /**
   * Sets the attribute "orientation".
   */
  public void setOrientation(String value)
  {
    // Target type String, matching setOrientationBinding.
    setAttributeValue(ORIENTATION_ATTR, String.class, value);
  }

  /**
   * Binds the attribute "orientation".
   */
  public void setOrientationBinding(String value)
  {
    setBoundAttributeValue(ORIENTATION_ATTR,
                           parseBinding("orientation", String.class, value));
  }

  /**
   * Sets the attribute "paletteId".
   */
  public void setPaletteId(String value)
  {
    // Target type String, the same as pickerId.
    setAttributeValue(PALETTE_ID_ATTR, String.class, value);
  }

  /**
   * Binds the attribute "paletteId".
   */
  public void setPaletteIdBinding(String value)
  {
    // String binding under the name "paletteId".
    setBoundAttributeValue(PALETTE_ID_ATTR,
                           parseBinding("paletteId", String.class, value));
  }

  /**
   * Sets the attribute "partialRenderMode".
   */
  public void setPartialRenderMode(String value)
  {
    // Target type String, matching its binding below.
    setAttributeValue(PARTIAL_RENDER_MODE_ATTR, String.class, value);
  }

  /**
   * Binds the attribute "partialRenderMode".
   */
  public void setPartialRenderModeBinding(String value)
  {
    // String binding under the name "partialRenderMode".
    setBoundAttributeValue(PARTIAL_RENDER_MODE_ATTR,
                           parseBinding("partialRenderMode", String.class, value));
  }

  /**
   * Sets the attribute "partialTargets".
   */
  public void setPartialTargets(String value)
  {
    // The text is split by parseStringArray here and stored directly, with no type passed, unlike
    // the other literal setters.
    setAttributeValue(PARTIAL_TARGETS_ATTR, parseStringArray(value));
  }

  /**
   * Binds the attribute "partialTargets".
   */
  public void setPartialTargetsBinding(String value)
  {
    // The binding declares String[] instead, so a bound list reaches the node without
    // parseStringArray.
    setBoundAttributeValue(PARTIAL_TARGETS_ATTR,
                           parseBinding("partialTargets", String[].class, value));
  }

  /**
   * Sets the attribute "patterns".
   */
  public void setPatterns(String value)
  {
    // Split by parseStringArray, the same as partialTargets, and stored with no type argument.
    setAttributeValue(PATTERNS_ATTR, parseStringArray(value));
  }

  /**
   * Binds the attribute "patterns".
   */
  public void setPatternsBinding(String value)
  {
    // String[] binding under the name "patterns".
    setBoundAttributeValue(PATTERNS_ATTR,
                           parseBinding("patterns", String[].class, value));
  }

  /**
   * Sets the attribute "percentComplete".
   */
  public void setPercentComplete(String value)
  {
    // Target type Integer, so the percentage must be a whole number.
    setAttributeValue(PERCENT_COMPLETE_ATTR, Integer.class, value);
  }

  /**
   * Binds the attribute "percentComplete".
   */
  public void setPercentCompleteBinding(String value)
  {
    // Integer binding under the name "percentComplete".
    setBoundAttributeValue(PERCENT_COMPLETE_ATTR,
                           parseBinding("percentComplete", Integer.class, value));
  }

  /**
   * Sets the attribute "pickerId".
   */
  public void setPickerId(String value)
  {
    // Target type String, the same as paletteId.
    setAttributeValue(PICKER_ID_ATTR, String.class, value);
  }

  /**
   * Binds the attribute "pickerId".
   */
  public void setPickerIdBinding(String value)
  {
    // String binding under the name "pickerId".
    setBoundAttributeValue(PICKER_ID_ATTR,
                           parseBinding("pickerId", String.class, value));
  }

  /**
   * Sets the attribute "playCount".
   */
  public void setPlayCount(String value)
  {
    // Target type Integer, matching setPlayCountBinding.
    setAttributeValue(PLAY_COUNT_ATTR, Integer.class, value);
  }

  /**
   * Binds the attribute "playCount".
   */
  public void setPlayCountBinding(String value)
  {
    // Integer binding under the name "playCount".
    setBoundAttributeValue(PLAY_COUNT_ATTR,
                           parseBinding("playCount", Integer.class, value));
  }

  /**
   * Sets the attribute "player".
   */
  public void setPlayer(String value)
  {
    // Target type String, matching its binding below.
    setAttributeValue(PLAYER_ATTR, String.class, value);
  }

  /**
   * Binds the attribute "player".
   */
  public void setPlayerBinding(String value)
  {
    // String binding under the name "player".
    setBoundAttributeValue(PLAYER_ATTR,
                           parseBinding("player", String.class, value));
  }

  /**
   * Sets the attribute "postText".
   */
  public void setPostText(String value)
  {
    // Target type String, the same as preText.
    setAttributeValue(POST_TEXT_ATTR, String.class, value);
  }

  /**
   * Binds the attribute "postText".
   */
  public void setPostTextBinding(String value)
  {
    // String binding under the name "postText".
    setBoundAttributeValue(POST_TEXT_ATTR,
                           parseBinding("postText", String.class, value));
  }

  /**
   * Sets the attribute "preText".
   */
  public void setPreText(String value)
  {
    // Target type String, the same as postText.
    setAttributeValue(PRE_TEXT_ATTR, String.class, value);
  }

  /**
   * Binds the attribute "preText".
   */
  public void setPreTextBinding(String value)
  {
    // String binding under the name "preText".
    setBoundAttributeValue(PRE_TEXT_ATTR,
                           parseBinding("preText", String.class, value));
  }

  /**
   * Binds the attribute "primaryClientAction".
   */
  public void setPrimaryClientActionBinding(String value)
  {
    // No literal setter exists, because a ClientAction can only come from an expression.
    setBoundAttributeValue(PRIMARY_CLIENT_ACTION_ATTR,
                           parseBinding("primaryClientAction", ClientAction.class, value));
  }

  /**
   * Sets the attribute "prompt".
   */
  public void setPrompt(String value)
  {
    // Target type String, matching setPromptBinding.
    setAttributeValue(PROMPT_ATTR, String.class, value);
  }

  /**
   * Binds the attribute "prompt".
   */
  public void setPromptBinding(String value)
  {
    // String binding under the name "prompt".
    setBoundAttributeValue(PROMPT_ATTR,
                           parseBinding("prompt", String.class, value));
  }

  /**
   * Sets the attribute "promptWidth".
   */
  public void setPromptWidth(String value)
  {
    // Target type String, the same as labelWidth.
    setAttributeValue(PROMPT_WIDTH_ATTR, String.class, value);
  }

  /**
   * Binds the attribute "promptWidth".
   */
  public void setPromptWidthBinding(String value)
  {
    // String binding under the name "promptWidth".
    setBoundAttributeValue(PROMPT_WIDTH_ATTR,
                           parseBinding("promptWidth", String.class, value));
  }

  /**
   * Binds the attribute "proxy".
   */
  public void setProxyBinding(String value)
  {
    // No literal setter exists, because a TreeDataProxy can only come from an expression.
    setBoundAttributeValue(PROXY_ATTR,
                           parseBinding("proxy", TreeDataProxy.class, value));
  }

  /**
   * Sets the attribute "readOnly".
   */
  public void setReadOnly(String value)
  {
    // Target type Boolean, matching setReadOnlyBinding.
    setAttributeValue(READ_ONLY_ATTR, Boolean.class, value);
  }

  /**
   * Binds the attribute "readOnly".
   */
  public void setReadOnlyBinding(String value)
  {
    // Boolean binding under the name "readOnly".
    setBoundAttributeValue(READ_ONLY_ATTR,
                           parseBinding("readOnly", Boolean.class, value));
  }

  /**
   * Sets the attribute "rendered".
   */
  public void setRendered(String value)
  {
    // Target type Boolean, matching setRenderedBinding.
    setAttributeValue(RENDERED_ATTR, Boolean.class, value);
  }

  /**
   * Binds the attribute "rendered".
   */
  public void setRenderedBinding(String value)
  {
    // Boolean binding under the name "rendered".
    setBoundAttributeValue(RENDERED_ATTR,
                           parseBinding("rendered", Boolean.class, value));
  }

  /**
   * Sets the attribute "renderingMode".
   */
  public void setRenderingMode(String value)
  {
    // Target type Integer, so the mode is given as a number, not a name.
    setAttributeValue(RENDERING_MODE_ATTR, Integer.class, value);
  }

  /**
   * Binds the attribute "renderingMode".
   */
  public void setRenderingModeBinding(String value)
  {
    // Integer binding under the name "renderingMode".
    setBoundAttributeValue(RENDERING_MODE_ATTR,
                           parseBinding("renderingMode", Integer.class, value));
  }

  /**
   * Sets the attribute "reorderable".
   */
  public void setReorderable(String value)
  {
    // Target type Boolean, matching its binding below.
    setAttributeValue(REORDERABLE_ATTR, Boolean.class, value);
  }

  /**
   * Binds the attribute "reorderable".
   */
  public void setReorderableBinding(String value)
  {
    // Boolean binding under the name "reorderable".
    setBoundAttributeValue(REORDERABLE_ATTR,
                           parseBinding("reorderable", Boolean.class, value));
  }

  /**
   * Sets the attribute "required".
   */
  public void setRequired(String value)
  {
    // Target type String, not Boolean, so values beyond true and false can pass.
    setAttributeValue(REQUIRED_ATTR, String.class, value);
  }

  /**
   * Binds the attribute "required".
   */
  public void setRequiredBinding(String value)
  {
    // String binding under the name "required".
    setBoundAttributeValue(REQUIRED_ATTR,
                           parseBinding("required", String.class, value));
  }

  /**
   * Sets the attribute "richTextModeDisplayHeight".
   */
  public void setRichTextModeDisplayHeight(String value)
  {
    // Target type String, the same as richTextModeDisplayLength.
    setAttributeValue(RICH_TEXT_MODE_DISPLAY_HEIGHT_ATTR, String.class, value);
  }

  /**
   * Binds the attribute "richTextModeDisplayHeight".
   */
  public void setRichTextModeDisplayHeightBinding(String value)
  {
    // String binding under the name "richTextModeDisplayHeight".
    setBoundAttributeValue(RICH_TEXT_MODE_DISPLAY_HEIGHT_ATTR,
                           parseBinding("richTextModeDisplayHeight", String.class, value));
  }

  /**
   * Sets the attribute "richTextModeDisplayLength".
   */
  public void setRichTextModeDisplayLength(String value)
  {
    // Target type String, not Integer, though the name suggests a length.
    setAttributeValue(RICH_TEXT_MODE_DISPLAY_LENGTH_ATTR, String.class, value);
  }

  /**
   * Binds the attribute "richTextModeDisplayLength".
   */
  public void setRichTextModeDisplayLengthBinding(String value)
  {
    // String binding under the name "richTextModeDisplayLength".
    setBoundAttributeValue(RICH_TEXT_MODE_DISPLAY_LENGTH_ATTR,
                           parseBinding("richTextModeDisplayLength", String.class, value));
  }

  /**
   * Sets the attribute "rowHeaderData".
   */
  public void setRowHeaderData(String value)
  {
    // Target type DataObjectList, the same as columnHeaderData.
    setAttributeValue(ROW_HEADER_DATA_ATTR, DataObjectList.class, value);
  }

  /**
   * Binds the attribute "rowHeaderData".
   */
  public void setRowHeaderDataBinding(String value)
  {
    // DataObjectList binding under the name "rowHeaderData".
    setBoundAttributeValue(ROW_HEADER_DATA_ATTR,
                           parseBinding("rowHeaderData", DataObjectList.class, value));
  }

  /**
   * Sets the attribute "rowSpan".
   */
  public void setRowSpan(String value)
  {
    // Target type Integer, the same as columnSpan.
    setAttributeValue(ROW_SPAN_ATTR, Integer.class, value);
  }

  /**
   * Binds the attribute "rowSpan".
   */
  public void setRowSpanBinding(String value)
  {
    // Integer binding under the name "rowSpan".
    setBoundAttributeValue(ROW_SPAN_ATTR,
                           parseBinding("rowSpan", Integer.class, value));
  }

  /**
   * Sets the attribute "rows".
   */
  public void setRows(String value)
  {
    // Target type Integer, the same as columns.
    setAttributeValue(ROWS_ATTR, Integer.class, value);
  }

  /**
   * Binds the attribute "rows".
   */
  public void setRowsBinding(String value)
  {
    // Integer binding under the name "rows".
    setBoundAttributeValue(ROWS_ATTR,
                           parseBinding("rows", Integer.class, value));
  }

  /**
   * Sets the attribute "scrolledValue".
   */
  public void setScrolledValue(String value)
  {
    // Target type String, the same as selectedValue.
    setAttributeValue(SCROLLED_VALUE_ATTR, String.class, value);
  }

  /**
   * Binds the attribute "scrolledValue".
   */
  public void setScrolledValueBinding(String value)
  {
    // String binding under the name "scrolledValue".
    setBoundAttributeValue(SCROLLED_VALUE_ATTR,
                           parseBinding("scrolledValue", String.class, value));
  }

  /**
   * Sets the attribute "scrolling".
   */
  public void setScrolling(String value)
  {
    // Target type String, not Boolean, so the text is not read as true or false.
    setAttributeValue(SCROLLING_ATTR, String.class, value);
  }

  /**
   * Binds the attribute "scrolling".
   */
  public void setScrollingBinding(String value)
  {
    // String binding under the name "scrolling".
    setBoundAttributeValue(SCROLLING_ATTR,
                           parseBinding("scrolling", String.class, value));
  }

  /**
   * Sets the attribute "searchDesc".
   */
  public void setSearchDesc(String value)
  {
    // Target type String, matching setSearchDescBinding.
    setAttributeValue(SEARCH_DESC_ATTR, String.class, value);
  }

  /**
   * Binds the attribute "searchDesc".
   */
  public void setSearchDescBinding(String value)
  {
    // String binding under the name "searchDesc".
    setBoundAttributeValue(SEARCH_DESC_ATTR,
                           parseBinding("searchDesc", String.class, value));
  }

  /**
   * Sets the attribute "selected".
   */
  public void setSelected(String value)
  {
    // Target type Boolean, unlike selectedIndex and selectedValue.
    setAttributeValue(SELECTED_ATTR, Boolean.class, value);
  }

  /**
   * Binds the attribute "selected".
   */
  public void setSelectedBinding(String value)
  {
    // Boolean binding under the name "selected".
    setBoundAttributeValue(SELECTED_ATTR,
                           parseBinding("selected", Boolean.class, value));
  }

  /**
   * Sets the attribute "selectedIndex".
   */
  public void setSelectedIndex(String value)
  {
    // Target type Integer, so the index must be a whole number.
    setAttributeValue(SELECTED_INDEX_ATTR, Integer.class, value);
  }

  /**
   * Binds the attribute "selectedIndex".
   */
  public void setSelectedIndexBinding(String value)
  {
    // Integer binding under the name "selectedIndex".
    setBoundAttributeValue(SELECTED_INDEX_ATTR,
                           parseBinding("selectedIndex", Integer.class, value));
  }

  /**
   * Sets the attribute "selectedValue".
   */
  public void setSelectedValue(String value)
  {
    // Target type String, unlike the Integer-typed selectedIndex.
    setAttributeValue(SELECTED_VALUE_ATTR, String.class, value);
  }

  /**
   * Binds the attribute "selectedValue".
   */
  public void setSelectedValueBinding(String value)
  {
    // String binding under the name "selectedValue".
    setBoundAttributeValue(SELECTED_VALUE_ATTR,
                           parseBinding("selectedValue", String.class, value));
  }

  /**
   * Sets the attribute "selection".
   */
  public void setSelection(String value)
  {
    // Target type DataObjectList, a list rather than a single index.
    setAttributeValue(SELECTION_ATTR, DataObjectList.class, value);
  }

  /**
   * Binds the attribute "selection".
   */
  public void setSelectionBinding(String value)
  {
    // DataObjectList binding under the name "selection".
    setBoundAttributeValue(SELECTION_ATTR,
                           parseBinding("selection", DataObjectList.class, value));
  }

  /**
   * Sets the attribute "shortDesc".
   */
  public void setShortDesc(String value)
  {
    // Target type String, matching setShortDescBinding.
    setAttributeValue(SHORT_DESC_ATTR, String.class, value);
  }

  /**
   * Binds the attribute "shortDesc".
   */
  public void setShortDescBinding(String value)
  {
    // String binding under the name "shortDesc".
    setBoundAttributeValue(SHORT_DESC_ATTR,
                           parseBinding("shortDesc", String.class, value));
  }

  /**
   * Sets the attribute "shortText".
   */
  public void setShortText(String value)
  {
    // Target type String, matching its binding below.
    setAttributeValue(SHORT_TEXT_ATTR, String.class, value);
  }

  /**
   * Binds the attribute "shortText".
   */
  public void setShortTextBinding(String value)
  {
    // String binding under the name "shortText".
    setBoundAttributeValue(SHORT_TEXT_ATTR,
                           parseBinding("shortText", String.class, value));
  }

  /**
   * Sets the attribute "showAll".
   */
  public void setShowAll(String value)
  {
    // Target type String, not Boolean, so the text is not read as true or false.
    setAttributeValue(SHOW_ALL_ATTR, String.class, value);
  }

  /**
   * Binds the attribute "showAll".
   */
  public void setShowAllBinding(String value)
  {
    // String binding under the name "showAll".
    setBoundAttributeValue(SHOW_ALL_ATTR,
                           parseBinding("showAll", String.class, value));
  }

  /**
   * Sets the attribute "showWindow".
   */
  public void setShowWindow(String value)
  {
    // Target type Boolean, matching setShowWindowBinding.
    setAttributeValue(SHOW_WINDOW_ATTR, Boolean.class, value);
  }

  /**
   * Binds the attribute "showWindow".
   */
  public void setShowWindowBinding(String value)
  {
    // Boolean binding under the name "showWindow".
    setBoundAttributeValue(SHOW_WINDOW_ATTR,
                           parseBinding("showWindow", Boolean.class, value));
  }

  /**
   * Sets the attribute "size".
   */
  public void setSize(String value)
  {
    // Target type Integer, so the size must be a whole number.
    setAttributeValue(SIZE_ATTR, Integer.class, value);
  }

  /**
   * Binds the attribute "size".
   */
  public void setSizeBinding(String value)
  {
    // Integer binding under the name "size".
    setBoundAttributeValue(SIZE_ATTR,
                           parseBinding("size", Integer.class, value));
  }

  /**
   * Sets the attribute "sortable".
   */
  public void setSortable(String value)
  {
    // Target type String, not Boolean, like required.
    setAttributeValue(SORTABLE_ATTR, String.class, value);
  }

  /**
   * Binds the attribute "sortable".
   */
  public void setSortableBinding(String value)
  {
    // String binding under the name "sortable".
    setBoundAttributeValue(SORTABLE_ATTR,
                           parseBinding("sortable", String.class, value));
  }

  /**
   * Sets the attribute "source".
   */
  public void setSource(String value)
  {
    // Target type String, matching setSourceBinding.
    setAttributeValue(SOURCE_ATTR, String.class, value);
  }

  /**
   * Binds the attribute "source".
   */
  public void setSourceBinding(String value)
  {
    // String binding under the name "source".
    setBoundAttributeValue(SOURCE_ATTR,
                           parseBinding("source", String.class, value));
  }

  /**
   * Sets the attribute "standbyText".
   */
  public void setStandbyText(String value)
  {
    // Target type String, matching its binding below.
    setAttributeValue(STANDBY_TEXT_ATTR, String.class, value);
  }

  /**
   * Binds the attribute "standbyText".
   */
  public void setStandbyTextBinding(String value)
  {
    // String binding under the name "standbyText".
    setBoundAttributeValue(STANDBY_TEXT_ATTR,
                           parseBinding("standbyText", String.class, value));
  }

  /**
   * Sets the attribute "styleClass".
   */
  public void setStyleClass(String value)
  {
    // Target type String, so one or more class names are passed on as text.
    setAttributeValue(STYLE_CLASS_ATTR, String.class, value);
  }

  /**
   * Binds the attribute "styleClass".
   */
  public void setStyleClassBinding(String value)
  {
    // String binding under the name "styleClass".
    setBoundAttributeValue(STYLE_CLASS_ATTR,
                           parseBinding("styleClass", String.class, value));
  }

  /**
   * Sets the attribute "styleGroup".
   */
  public void setStyleGroup(String value)
  {
    // Target type String, the same as the other group attributes.
    setAttributeValue(STYLE_GROUP_ATTR, String.class, value);
  }

  /**
   * Binds the attribute "styleGroup".
   */
  public void setStyleGroupBinding(String value)
  {
    // String binding under the name "styleGroup".
    setBoundAttributeValue(STYLE_GROUP_ATTR,
                           parseBinding("styleGroup", String.class, value));
  }

  /**
   * Sets the attribute "styleUsage".
   */
  public void setStyleUsage(String value)
  {
    // Target type String, matching setStyleUsageBinding.
    setAttributeValue(STYLE_USAGE_ATTR, String.class, value);
  }

  /**
   * Binds the attribute "styleUsage".
   */
  public void setStyleUsageBinding(String value)
  {
    // String binding under the name "styleUsage".
    setBoundAttributeValue(STYLE_USAGE_ATTR,
                           parseBinding("styleUsage", String.class, value));
  }

  /**
   * Sets the attribute "subTrain".
   */
  public void setSubTrain(String value)
  {
    // Target type Boolean, matching setSubTrainBinding.
    setAttributeValue(SUB_TRAIN_ATTR, Boolean.class, value);
  }

  /**
   * Binds the attribute "subTrain".
   */
  public void setSubTrainBinding(String value)
  {
    // Boolean binding under the name "subTrain".
    setBoundAttributeValue(SUB_TRAIN_ATTR,
                           parseBinding("subTrain", Boolean.class, value));
  }

  /**
   * Sets the attribute "submitPrepare".
   */
  public void setSubmitPrepare(String value)
  {
    // Target type Boolean, matching its binding below.
    setAttributeValue(SUBMIT_PREPARE_ATTR, Boolean.class, value);
  }

  /**
   * Binds the attribute "submitPrepare".
   */
  public void setSubmitPrepareBinding(String value)
  {
    // Boolean binding under the name "submitPrepare".
    setBoundAttributeValue(SUBMIT_PREPARE_ATTR,
                           parseBinding("submitPrepare", Boolean.class, value));
  }

  /**
   * Sets the attribute "switchModeHyperlink".
   */
  public void setSwitchModeHyperlink(String value)
  {
    // Target type String, the same as hyperlinkButton.
    setAttributeValue(SWITCH_MODE_HYPERLINK_ATTR, String.class, value);
  }

  /**
   * Binds the attribute "switchModeHyperlink".
   */
  public void setSwitchModeHyperlinkBinding(String value)
  {
    // String binding under the name "switchModeHyperlink".
    setBoundAttributeValue(SWITCH_MODE_HYPERLINK_ATTR,
                           parseBinding("switchModeHyperlink", String.class, value));
  }

  /**
   * Sets the attribute "tableData".
   */
  public void setTableData(String value)
  {
    // Target type DataObjectList, the same as nodes.
    setAttributeValue(TABLE_DATA_ATTR, DataObjectList.class, value);
  }

  /**
   * Binds the attribute "tableData".
   */
  public void setTableDataBinding(String value)
  {
    // DataObjectList binding under the name "tableData".
    setBoundAttributeValue(TABLE_DATA_ATTR,
                           parseBinding("tableData", DataObjectList.class, value));
  }

  /**
   * Sets the attribute "tableFormat".
   */
  public void setTableFormat(String value)
  {
    // Target type DataObject, a single object, unlike the list-typed tableData.
    setAttributeValue(TABLE_FORMAT_ATTR, DataObject.class, value);
  }

  /**
   * Binds the attribute "tableFormat".
   */
  public void setTableFormatBinding(String value)
  {
    // DataObject binding under the name "tableFormat".
    setBoundAttributeValue(TABLE_FORMAT_ATTR,
                           parseBinding("tableFormat", DataObject.class, value));
  }

  /**
   * Sets the attribute "targetFrame".
   */
  public void setTargetFrame(String value)
  {
    // Target type String, matching setTargetFrameBinding.
    setAttributeValue(TARGET_FRAME_ATTR, String.class, value);
  }

  /**
   * Binds the attribute "targetFrame".
   */
  public void setTargetFrameBinding(String value)
  {
    // String binding under the name "targetFrame".
    setBoundAttributeValue(TARGET_FRAME_ATTR,
                           parseBinding("targetFrame", String.class, value));
  }

  /**
   * Sets the attribute "text".
   */
  public void setText(String value)
  {
    // Target type String, matching setTextBinding.
    setAttributeValue(TEXT_ATTR, String.class, value);
  }

  /**
   * Binds the attribute "text".
   */
  public void setTextBinding(String value)
  {
    // String binding under the name "text".
    setBoundAttributeValue(TEXT_ATTR,
                           parseBinding("text", String.class, value));
  }

  /**
   * Sets the attribute "timeInterval".
   */
  public void setTimeInterval(String value)
  {
    // Target type Integer, so the interval must be a whole number.
    setAttributeValue(TIME_INTERVAL_ATTR, Integer.class, value);
  }

  /**
   * Binds the attribute "timeInterval".
   */
  public void setTimeIntervalBinding(String value)
  {
    // Integer binding under the name "timeInterval".
    setBoundAttributeValue(TIME_INTERVAL_ATTR,
                           parseBinding("timeInterval", Integer.class, value));
  }

  /**
   * Sets the attribute "tip".
   */
  public void setTip(String value)
  {
    // Target type String, matching setTipBinding.
    setAttributeValue(TIP_ATTR, String.class, value);
  }

  /**
   * Binds the attribute "tip".
   */
  public void setTipBinding(String value)
  {
    // String binding under the name "tip".
    setBoundAttributeValue(TIP_ATTR,
                           parseBinding("tip", String.class, value));
  }

  /**
   * Sets the attribute "title".
   */
  public void setTitle(String value)
  {
    // Target type String, matching setTitleBinding.
    setAttributeValue(TITLE_ATTR, String.class, value);
  }

  /**
   * Binds the attribute "title".
   */
  public void setTitleBinding(String value)
  {
    // String binding under the name "title".
    setBoundAttributeValue(TITLE_ATTR,
                           parseBinding("title", String.class, value));
  }

  /**
   * Sets the attribute "trailingDescShown".
   */
  public void setTrailingDescShown(String value)
  {
    // Target type Boolean, the same as leadingDescShown.
    setAttributeValue(TRAILING_DESC_SHOWN_ATTR, Boolean.class, value);
  }

  /**
   * Binds the attribute "trailingDescShown".
   */
  public void setTrailingDescShownBinding(String value)
  {
    // Boolean binding under the name "trailingDescShown".
    setBoundAttributeValue(TRAILING_DESC_SHOWN_ATTR,
                           parseBinding("trailingDescShown", Boolean.class, value));
  }

  /**
   * Sets the attribute "trailingHeader".
   */
  public void setTrailingHeader(String value)
  {
    // Target type String, the same as leadingHeader.
    setAttributeValue(TRAILING_HEADER_ATTR, String.class, value);
  }

  /**
   * Binds the attribute "trailingHeader".
   */
  public void setTrailingHeaderBinding(String value)
  {
    // String binding under the name "trailingHeader".
    setBoundAttributeValue(TRAILING_HEADER_ATTR,
                           parseBinding("trailingHeader", String.class, value));
  }

  /**
   * Sets the attribute "treeData".
   */
  public void setTreeData(String value)
  {
    // Target type DataObject: the tree is one root object, not a list.
    setAttributeValue(TREE_DATA_ATTR, DataObject.class, value);
  }

  /**
   * Binds the attribute "treeData".
   */
  public void setTreeDataBinding(String value)
  {
    // DataObject binding under the name "treeData".
    setBoundAttributeValue(TREE_DATA_ATTR,
                           parseBinding("treeData", DataObject.class, value));
  }

  /**
   * Sets the attribute "truncateAt".
   */
  public void setTruncateAt(String value)
  {
    // Target type Integer, so the cut-off must be a whole number.
    setAttributeValue(TRUNCATE_AT_ATTR, Integer.class, value);
  }

  /**
   * Binds the attribute "truncateAt".
   */
  public void setTruncateAtBinding(String value)
  {
    // Integer binding under the name "truncateAt".
    setBoundAttributeValue(TRUNCATE_AT_ATTR,
                           parseBinding("truncateAt", Integer.class, value));
  }

  /**
   * Sets the attribute "typeText".
   */
  public void setTypeText(String value)
  {
    // Target type String, matching setTypeTextBinding.
    setAttributeValue(TYPE_TEXT_ATTR, String.class, value);
  }

  /**
   * Binds the attribute "typeText".
   */
  public void setTypeTextBinding(String value)
  {
    // String binding under the name "typeText".
    setBoundAttributeValue(TYPE_TEXT_ATTR,
                           parseBinding("typeText", String.class, value));
  }

  /**
   * Sets the attribute "unvalidated".
   */
  public void setUnvalidated(String value)
  {
    // Target type Boolean, matching its binding below.
    setAttributeValue(UNVALIDATED_ATTR, Boolean.class, value);
  }

  /**
   * Binds the attribute "unvalidated".
   */
  public void setUnvalidatedBinding(String value)
  {
    // Boolean binding under the name "unvalidated".
    setBoundAttributeValue(UNVALIDATED_ATTR,
                           parseBinding("unvalidated", Boolean.class, value));
  }

  /**
   * Sets the attribute "usesUpload".
   */
  public void setUsesUpload(String value)
  {
    // Target type Boolean, matching setUsesUploadBinding.
    setAttributeValue(USES_UPLOAD_ATTR, Boolean.class, value);
  }

  /**
   * Binds the attribute "usesUpload".
   */
  public void setUsesUploadBinding(String value)
  {
    // Boolean binding under the name "usesUpload".
    setBoundAttributeValue(USES_UPLOAD_ATTR,
                           parseBinding("usesUpload", Boolean.class, value));
  }

  /**
   * Sets the attribute "vAlign".
   */
  public void setVAlign(String value)
  {
    // Target type String, the same as hAlign.
    setAttributeValue(V_ALIGN_ATTR, String.class, value);
  }

  /**
   * Binds the attribute "vAlign".
   */
  public void setVAlignBinding(String value)
  {
    // String binding under the name "vAlign".
    setBoundAttributeValue(V_ALIGN_ATTR,
                           parseBinding("vAlign", String.class, value));
  }

  /**
   * Sets the attribute "validateBlanks".
   */
  public void setValidateBlanks(String value)
  {
    // Target type Boolean, matching its binding below.
    setAttributeValue(VALIDATE_BLANKS_ATTR, Boolean.class, value);
  }

  /**
   * Binds the attribute "validateBlanks".
   */
  public void setValidateBlanksBinding(String value)
  {
    // Boolean binding under the name "validateBlanks".
    setBoundAttributeValue(VALIDATE_BLANKS_ATTR,
                           parseBinding("validateBlanks", Boolean.class, value));
  }

  /**
   * Sets the attribute "value".
   */
  public void setValue(String value)
  {
    // Target type String, so even numeric or date values are passed on as text.
    setAttributeValue(VALUE_ATTR, String.class, value);
  }

  /**
   * Binds the attribute "value".
   */
  public void setValueBinding(String value)
  {
    // String binding under the name "value".
    setBoundAttributeValue(VALUE_ATTR,
                           parseBinding("value", String.class, value));
  }

  /**
   * Sets the attribute "width".
   */
  public void setWidth(String value)
  {
    // Target type String, unlike the Integer-typed innerWidth.
    setAttributeValue(WIDTH_ATTR, String.class, value);
  }

  /**
   * Binds the attribute "width".
   */
  public void setWidthBinding(String value)
  {
    // String binding under the name "width".
    setBoundAttributeValue(WIDTH_ATTR,
                           parseBinding("width", String.class, value));
  }

  /**
   * Sets the attribute "wrappingDisabled".
   */
  public void setWrappingDisabled(String value)
  {
    // Target type Boolean, the last of the literal setters and paired like the others.
    setAttributeValue(WRAPPING_DISABLED_ATTR, Boolean.class, value);
  }

  /**
   * Binds the attribute "wrappingDisabled".
   */
  public void setWrappingDisabledBinding(String value)
  {
    // Boolean binding under the name "wrappingDisabled", completing the pairs.
    setBoundAttributeValue(WRAPPING_DISABLED_ATTR,
                           parseBinding("wrappingDisabled", Boolean.class, value));
  }
}
