/*
 * Builds a UINodeType for every element of the UI namespace from a static table, once at class
 * load, keyed by element name. Each row names a bean class, which is loaded by reflection under
 * the bean package and introspected: a setter taking a UINode gives a named child, and a setter
 * taking another typed value gives an attribute type. The row then adds the named children and
 * name:Type attributes the bean does not show, and names a model class. The nested MarlinType
 * builds each type on the shared default type, and callers reach the types through getType or a
 * cloned dictionary.
 */
package oracle.cabo.ui.xml.parse;

import java.beans.BeanInfo;
import java.beans.IndexedPropertyDescriptor;
import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Dictionary;
import java.util.Hashtable;

import oracle.cabo.share.xml.NamespaceURI;
import oracle.cabo.share.xml.ParseContext;
import oracle.cabo.share.xml.XMLUtils;
import oracle.cabo.ui.AttributeKey;
import oracle.cabo.ui.BaseMutableUINode;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.data.BoundValue;

/**
 * The element catalogue of the UI namespace: for each element a bean of
 * oracle.cabo.ui.beans stands for, the UINodeType that creates the bean and
 * knows the types of its attributes and the names of its named children.
 * A type is read from the bean class itself (its setters taking a UINode
 * give the named children, its other setters the attribute types), with the
 * model class and whatever the bean does not show taken from a table.
 */
class MarlinTypes
{
  /**
   * Returns a new dictionary from element names of the UI namespace to
   * their UINodeTypes.
   */
  static Dictionary getTypeDictionary()
  {
    // Cloning gives each caller its own Hashtable to change without altering the catalogue; the
    // clone is shallow, so the UINodeType values themselves are shared.
    return (Dictionary)_sTypes.clone();
  }

  /**
   * Returns the catalogue's type of an element, or null.
   */
  static UINodeType getType(String localName)
  {
    // Returns null for a name not in the table, which BrowseMenuUINodeType checks before using the
    // result.
    return (UINodeType)_sTypes.get(localName);
  }

  // Builds the type of one row of the table
  private static UINodeType _createType(String[] row)
  {
    // row[1] is relative to the bean package, so "form.ChoiceBean" loads
    // oracle.cabo.ui.beans.form.ChoiceBean; a class that is not a BaseMutableUINode is treated as
    // absent and is neither introspected nor used to create nodes.
    Class beanClass = _loadClass(_BEAN_PACKAGE, row[1]);
    if ((beanClass != null) &&
        !BaseMutableUINode.class.isAssignableFrom(beanClass))
      beanClass = null;

    ArrayList namedChildren = new ArrayList();
    ArrayList attributes = new ArrayList();
    // Introspection runs before the table's extras, so a name the bean already shows wins and the
    // table's entry for it is skipped as a duplicate.
    if (beanClass != null)
      _introspect(beanClass, namedChildren, attributes);

    // row[3] lists extra named children separated by whitespace; the contains check keeps each
    // name once, so "end" for a message component is added only when the bean has no UINode setter
    // of that name.
    String[] extraChildren = XMLUtils.parseNameTokens(row[3]);
    if (extraChildren != null)
    {
      for (int i = 0; i < extraChildren.length; i++)
      {
        if (!namedChildren.contains(extraChildren[i]))
          namedChildren.add(extraChildren[i]);
      }
    }

    String[] extraAttributes = XMLUtils.parseNameTokens(row[4]);
    if (extraAttributes != null)
    {
      for (int i = 0; i < extraAttributes.length; i++)
      {
        String pair = extraAttributes[i];
        // Each token is name:Type, and the short type name maps to a class name through
        // _TYPE_NAMES, e.g. "rows:Integer" gives key rows typed java.lang.Integer; a short name
        // absent from that map yields a null lookup, _loadClass returns null, and the attribute is
        // left out.
        int colon = pair.indexOf(':');
        Class type = _loadClass(null,
                                (String)_TYPE_NAMES.get(pair.substring(colon + 1)));
        if (type != null)
          _addAttribute(attributes, pair.substring(0, colon), type);
      }
    }

    // Empty lists are passed as null rather than as empty arrays; the attribute array alternates
    // key and class, the layout that _addAttribute builds.
    MarlinType type = new MarlinType(
      namedChildren.isEmpty() ?
        null : (String[])namedChildren.toArray(new String[namedChildren.size()]),
      attributes.isEmpty() ? null : attributes.toArray(),
      _loadClass(_MODEL_PACKAGE, row[2]));

    // Only a bean creatable through a public no-argument constructor becomes the type's node
    // class; otherwise no class is set, as for richTextEditor, whose row names no bean.
    if ((beanClass != null) && _hasPublicConstructor(beanClass))
      type.setUINodeClass(beanClass);

    return type;
  }

  // Adds the named children and attribute types that a bean's setters show
  private static void _introspect(
    Class     beanClass,
    ArrayList namedChildren,
    ArrayList attributes)
  {
    PropertyDescriptor[] properties;
    try
    {
      // The stop class BaseMutableUINode leaves out the properties that it and its superclasses
      // define, so only the bean's own setters count.
      BeanInfo info = Introspector.getBeanInfo(beanClass,
                                               BaseMutableUINode.class);
      properties = info.getPropertyDescriptors();
    }
    catch (IntrospectionException e)
    {
      // A bean that cannot be introspected, or whose related classes fail to link, adds nothing
      // here; the table's extras still apply.
      return;
    }
    catch (LinkageError e)
    {
      return;
    }

    for (int i = 0; i < properties.length; i++)
    {
      PropertyDescriptor property = properties[i];
      Method setter = property.getWriteMethod();
      // Read-only properties have no setter and indexed properties are passed over, so only
      // single-valued, settable properties count.
      if ((setter == null) || (property instanceof IndexedPropertyDescriptor))
        continue;

      String name = property.getName();
      // A JavaBeans write method has exactly one parameter, and its type decides the case:
      // setEnd(UINode) gives the named child end, while setRows(int) gives attribute rows typed
      // Integer.
      Class type = setter.getParameterTypes()[0];
      if (UINode.class.isAssignableFrom(type))
      {
        namedChildren.add(name);
      }
      else if ((type != String.class) &&
               (type != Object.class) &&
               !BoundValue.class.isAssignableFrom(type) &&
               !type.getName().startsWith(_OLD_DATA_PACKAGE))
      {
        _addAttribute(attributes, name, _getObjectType(type));
      }
    }
  }

  // Adds an attribute key and its type, unless the key is there already
  private static void _addAttribute(
    ArrayList attributes,
    String    name,
    Class     type)
  {
    // The first type recorded for a key stays; a later entry for the same name, such as a table
    // extra the bean already shows, is dropped.
    AttributeKey key = AttributeKey.getAttributeKey(name);
    if (!attributes.contains(key))
    {
      attributes.add(key);
      attributes.add(type);
    }
  }

  // Returns the wrapper class of a primitive type
  private static Class _getObjectType(Class type)
  {
    // Attribute types are object classes, so primitives are boxed; reference types, including
    // arrays such as String[], pass through unchanged.
    if (!type.isPrimitive())
      return type;
    if (type == Boolean.TYPE)
      return Boolean.class;
    if (type == Integer.TYPE)
      return Integer.class;
    if (type == Character.TYPE)
      return Character.class;
    if (type == Long.TYPE)
      return Long.class;
    if (type == Double.TYPE)
      return Double.class;
    if (type == Float.TYPE)
      return Float.class;
    if (type == Short.TYPE)
      return Short.class;
    // void is also primitive, but no setter parameter can be void, so byte is the only case left.
    return Byte.class;
  }

  private static boolean _hasPublicConstructor(Class beanClass)
  {
    // A class that is not public, or is abstract, cannot serve as a node class, so it is refused
    // before the constructor lookup.
    if (!Modifier.isPublic(beanClass.getModifiers()) ||
        Modifier.isAbstract(beanClass.getModifiers()))
      return false;

    try
    {
      // getConstructor() finds only a public no-argument constructor and throws
      // NoSuchMethodException when there is none.
      return Modifier.isPublic(beanClass.getConstructor().getModifiers());
    }
    catch (NoSuchMethodException e)
    {
      return false;
    }
  }

  // Loads a class of a package, or returns null if it is missing
  private static Class _loadClass(String packageName, String className)
  {
    // Null or empty names stand for no class, which is how a table row gives no bean or no model.
    if ((className == null) || "".equals(className))
      return null;

    // The package constants end with a dot, so they join directly with names such as "MediaModel".
    if (packageName != null)
      className = packageName + className;

    try
    {
      // Class.forName also initializes the class, running its static initializers.
      return Class.forName(className);
    }
    catch (ClassNotFoundException e)
    {
      return null;
    }
    catch (LinkageError e)
    {
      return null;
    }
  }

  /**
   * Type of the elements of the catalogue: reads whitespace-separated lists
   * for attributes of type String[] and qualified names for attributes of
   * type NamespaceURI.
   */
  private static final class MarlinType extends BaseUINodeType
  {
    /**
     * Creates a type of the UI namespace.
     */
    public MarlinType(
      String[] namedChildren,
      Object[] attributeTypes,
      Class    model)
    {
      // Every catalogue type passes _sDEFAULT_TYPE as the type it extends, so the shared default
      // attributes apply to every element.
      super(UIConstants.MARLIN_NAMESPACE, namedChildren, attributeTypes,
            model, _sDEFAULT_TYPE);
    }

    /**
     * Converts the text of an attribute to the attribute's type.
     */
    public Object convertAttributeValue(
      ParseContext context,
      AttributeKey attributeKey,
      String       value)
    {
      // String[] values are split on whitespace, e.g. "a b c" becomes three tokens, and
      // NamespaceURI values are resolved against the parse context with the UI namespace passed
      // in.
      Class type = getAttributeClass(context, attributeKey);
      if (type == String[].class)
        return XMLUtils.parseNameTokens(value);
      if (type == NamespaceURI.class)
        return NamespaceURI.create(context, value,
                                   UIConstants.MARLIN_NAMESPACE);

      return super.convertAttributeValue(context, attributeKey, value);
    }

    /**
     * Converts a bound attribute to the attribute's type; the values of the
     * types read from text here are left as they are.
     */
    public BoundValue convertBoundValue(
      ParseContext context,
      AttributeKey attributeKey,
      BoundValue   value)
    {
      // These two types are converted from text only by convertAttributeValue, so their bound
      // values bypass the superclass's conversion.
      Class type = getAttributeClass(context, attributeKey);
      if ((type == String[].class) || (type == NamespaceURI.class))
        return value;

      return super.convertBoundValue(context, attributeKey, value);
    }
  }

  /**
   * The type every element of the UI namespace extends: the rendered,
   * inlineStyle, boundAttribute, childList, childMap and attributeMap
   * attributes.
   */
  static final UINodeType _sDEFAULT_TYPE =
    BaseUINodeType.getDefaultUINodeType();

  /**
   * Table class names are relative to these prefixes; each prefix ends with a dot.
   */
  private static final String _BEAN_PACKAGE = "oracle.cabo.ui.beans.";
  private static final String _MODEL_PACKAGE =
    "oracle.cabo.ui.xml.parse.model.";
  /**
   * Setter parameter types from this package get no attribute types.
   */
  private static final String _OLD_DATA_PACKAGE = "oracle.cabo.share.data.";

  // Names of the attribute types that the table uses
  private static final Hashtable _TYPE_NAMES = new Hashtable(13);

  /**
   * Static initializers run in source order, so this map is filled before the table is built at
   * the end of the class, and _createType reads it.
   */
  static
  {
    _TYPE_NAMES.put("Boolean", "java.lang.Boolean");
    _TYPE_NAMES.put("Integer", "java.lang.Integer");
    _TYPE_NAMES.put("DataObject", "oracle.cabo.ui.data.DataObject");
    _TYPE_NAMES.put("DataObjectList", "oracle.cabo.ui.data.DataObjectList");
    _TYPE_NAMES.put("ClientValidater", "oracle.cabo.ui.validate.ClientValidater");
  }

  // Named children and typed attributes that the table and the hGrid share
  private static final String _TABLE_CHILDREN =
    "detail tableSelection tableActions tableFilter footer " +
    "columnHeaderStamp rowHeaderStamp";

  /**
   * Shared by the table and hGrid rows and extended per row; each extension starts with a space,
   * as in " treeData:DataObject", so tokens stay separate after joining.
   */
  private static final String _TABLE_ATTRIBUTES =
    "tableFormat:DataObject columnHeaderData:DataObjectList " +
    "rowHeaderData:DataObjectList blockSize:Integer";

  // Named child of the message components
  private static final String _MESSAGE_CHILDREN = "end";

  // Validaters of the elements whose bean class does not show them: the
  // message components whose field takes them, and the rich text editor
  private static final String _VALIDATERS =
    "onSubmitValidater:ClientValidater onBlurValidater:ClientValidater";

  /**
   * One row for each element: its name, its bean class (under
   * oracle.cabo.ui.beans; a missing class gives a plain node), its model
   * class (under oracle.cabo.ui.xml.parse.model), the named children and
   * the "name:Type" attributes that the bean class does not show.
   */
  private static final String[][] _TABLE =
  {
    {"body",              "BodyBean",               null, null, null},
    {"dataScope",         "DataScopeBean",          null, null, null},
    {"document",          "DocumentBean",           null, null, null},
    {"formattedText",     "FormattedTextBean",      null, null, null},
    {"head",              "HeadBean",               null, null, null},
    {"icon",              "IconBean",               null, null, null},
    {"iconKey",           "IconKeyBean",            null, null, null},
    {"image",             "ImageBean",              null, null, null},
    {"importScript",      "ImportScriptBean",       null, null, null},
    {"media",             "MediaBean",     "MediaModel", null, null},
    {"partialRoot",       "PartialRootBean",        null, null, null},
    {"processing",        "ProcessingBean",         null, null, null},
    {"productBranding",   "ProductBrandingBean",    null, null, null},
    {"script",            "ScriptBean",             null, null, null},
    {"styleSheet",        "StyleSheetBean",         null, null, null},
    {"styledText",        "StyledTextBean", "OutputModel", null, null},
    {"tip",               "TipBean",                null, null, null},
    {"try",               "TryBean",                null, null, null},

    {"colorField",        "color.ColorFieldBean",   null, null, null},
    {"colorPalette",      "color.ColorPaletteBean", null, null, null},
    {"colorPicker",       "color.ColorPickerBean",  null, null, null},

    {"displayException",  "debug.DisplayExceptionBean", null, null, null},

    {"checkBox",          "form.CheckBoxBean",  "SelectBooleanModel", null, null},
    {"choice",            "form.ChoiceBean",        "SelectOneModel", null, null},
    {"dateField",         "form.DateFieldBean",          "DateModel", null, null},
    {"fileUpload",        "form.FileUploadBean",    null, null, null},
    {"form",              "form.FormBean",          null, null, null},
    {"formParameter",     "form.FormParameterBean", null, null, null},
    {"formValue",         "form.FormValueBean",     "FormValueModel", null, null},
    {"inlineDatePicker",  "form.InlineDatePickerBean", null, null, null},
    {"list",              "form.ListBean",          "SelectOneModel", null, null},
    {"lovChoice",         "form.LovChoiceBean",     null, null, null},
    {"lovField",          "form.LovFieldBean",      null, null, null},
    {"lovInput",          "form.LovInputBean",      null, null, null},
    {"option",            "form.OptionBean",       "SelectItemModel", null, null},
    {"radioButton",       "form.RadioButtonBean",   null, null, null},
    {"radioGroup",        "form.RadioGroupBean",    "SelectOneModel", null, null},
    {"radioSet",          "form.RadioSetBean",      null, null, null},
    {"resetButton",       "form.ResetButtonBean",   null, null, null},
    {"richTextEditor",    null,                     null, null,
       "rows:Integer columns:Integer renderingMode:Integer " +
       "maximumLength:Integer readOnly:Boolean disabled:Boolean " +
       "fontBar:Boolean editGroup:Boolean styleGroup:Boolean " +
       "alignmentGroup:Boolean bulletsGroup:Boolean indentationGroup:Boolean " +
       "hyperlinkButton:Boolean switchModeHyperlink:Boolean " +
       _VALIDATERS},
    {"shuttle",           "form.ShuttleBean",       null, null, null},
    {"submitButton",      "form.SubmitButtonBean", "SubmitButtonModel", null, null},
    {"textInput",         "form.TextInputBean",         "InputModel", null, null},

    {"servletInclude",    "include.ServletIncludeBean", null, null, null},
    {"urlInclude",        "include.UrlIncludeBean", null, null, null},

    {"borderLayout",      "layout.BorderLayoutBean",       null, null, null},
    {"bulletedList",      "layout.BulletedListBean",       null, null, null},
    {"cellFormat",        "layout.CellFormatBean",         null, null, null},
    {"contentContainer",  "layout.ContentContainerBean",   null, null, null},
    {"contentFooter",     "layout.ContentFooterBean",      null, null, null},
    {"flowLayout",        "layout.FlowLayoutBean",         null, null, null},
    {"frame",             "layout.FrameBean",              null, null, null},
    {"frameBorderLayout", "layout.FrameBorderLayoutBean",  null,
       "top bottom left right start end center", null},
    {"header",            "layout.HeaderBean",             null, null, null},
    {"hideShow",          "layout.HideShowBean",           null, null,
       "disclosed:Boolean"},
    {"hideShowHeader",    "layout.HideShowHeaderBean",     null, null, null},
    {"labeledFieldLayout", "layout.LabeledFieldLayoutBean", null, null, null},
    {"messageComponentLayout", "layout.MessageComponentLayoutBean",
       null, null, null},
    {"pageHeaderLayout",  "layout.PageHeaderLayoutBean",   null, null, null},
    {"pageLayout",        "layout.PageLayoutBean",         null,
       "about contextSwitcher copyright corporateBranding end footnote " +
       "globalButtons inContextBranding largeAdvertisement location " +
       "mediumAdvertisement messages pageButtons pageHeader pageStatus " +
       "privacy productBranding quickSearch returnNavigation start tabs " +
       "userInfo", null},
    {"rowLayout",         "layout.RowLayoutBean",          null, null, null},
    {"separator",         "layout.SeparatorBean",          null, null, null},
    {"spacer",            "layout.SpacerBean",             null, null, null},
    {"stackLayout",       "layout.StackLayoutBean",        null, null, null},
    {"styledItem",        "layout.StyledItemBean",         null, null,
       "selected:Boolean disabled:Boolean"},
    {"styledList",        "layout.StyledListBean",         null, null, null},
    {"subTabLayout",      "layout.SubTabLayoutBean",       null, "subTabs", null},
    {"tableLayout",       "layout.TableLayoutBean",        null, null, null},

    {"inlineMessage", "message.InlineMessageBean", null,
       _MESSAGE_CHILDREN, null},
    {"messageBox", "message.MessageBoxBean", "MessagesModel",
       null, "automatic:Boolean"},
    {"messageCheckBox", "message.MessageCheckBoxBean", "SelectBooleanModel",
       _MESSAGE_CHILDREN, null},
    {"messageChoice", "message.MessageChoiceBean", "SelectOneModel",
       _MESSAGE_CHILDREN, null},
    {"messageColorField", "message.MessageColorFieldBean", null,
       _MESSAGE_CHILDREN, _VALIDATERS},
    {"messageDateField", "message.MessageDateFieldBean", "DateModel",
       _MESSAGE_CHILDREN, _VALIDATERS},
    {"messageFileUpload", "message.MessageFileUploadBean", null,
       _MESSAGE_CHILDREN, null},
    {"messageLayout", "message.MessageLayoutBean", null,
       _MESSAGE_CHILDREN, null},
    {"messageList", "message.MessageListBean", "SelectOneModel",
       _MESSAGE_CHILDREN, null},
    {"messageLovChoice", "message.MessageLovChoiceBean", null,
       _MESSAGE_CHILDREN, null},
    {"messageLovField", "message.MessageLovFieldBean", null,
       _MESSAGE_CHILDREN, _VALIDATERS},
    {"messageLovInput", "message.MessageLovInputBean", null,
       _MESSAGE_CHILDREN, _VALIDATERS},
    {"messagePrompt", "message.MessagePromptBean", null,
       _MESSAGE_CHILDREN, null},
    {"messageRadioButton", "message.MessageRadioButtonBean", null,
       _MESSAGE_CHILDREN, "selected:Boolean"},
    {"messageRadioGroup", "message.MessageRadioGroupBean", "SelectOneModel",
       _MESSAGE_CHILDREN, null},
    {"messageRadioSet", "message.MessageRadioSetBean", null,
       _MESSAGE_CHILDREN, null},
    {"messageStyledText", "message.MessageStyledTextBean", "OutputModel",
       _MESSAGE_CHILDREN, null},
    {"messageTextInput", "message.MessageTextInputBean", "InputModel",
       _MESSAGE_CHILDREN, _VALIDATERS},

    {"applicationSwitcher", "nav.ApplicationSwitcherBean", null, null, null},
    {"breadCrumbs",       "nav.BreadCrumbsBean",           null, null, null},
    {"browseMenu",        "nav.BrowseMenuBean",            null, null, null},
    {"button",            "nav.ButtonBean",                null, null, null},
    {"footer",            "nav.FooterBean",                null, null, null},
    {"globalButton",      "nav.GlobalButtonBean",          null, null, null},
    {"globalButtonBar",   "nav.GlobalButtonBarBean",       null, null, null},
    {"globalHeader",      "nav.GlobalHeaderBean",          null, null, null},
    {"link",              "nav.LinkBean",                  null, null, null},
    {"navigationBar",     "nav.NavigationBarBean",         null, null, null},
    {"pageButtonBar",     "nav.PageButtonBarBean",         null, null, null},
    {"quickLinks",        "nav.QuickLinksBean",            null, null, null},
    {"sideBar",           "nav.SideBarBean",               null, null, null},
    {"sideNav",           "nav.SideNavBean",               null, null, null},
    {"subTabBar",         "nav.SubTabBarBean",             null, null, null},
    {"tabBar",            "nav.TabBarBean",                null, null, null},
    {"train",             "nav.TrainBean",                 null, null, null},
    {"tree",              "nav.TreeBean",                  null, null, null},

    {"addTableRow",       "table.AddTableRowBean",         null, null,
       "rows:Integer"},
    {"column",            "table.ColumnBean",              null,
       "columnHeader columnFooter",
       "columnFormat:DataObject columnHeaderFormat:DataObject"},
    {"columnGroup",       "table.ColumnGroupBean",         null, "columnHeader",
       null},
    {"hGrid",             "table.HGridBean",       "HGridModel",
       _TABLE_CHILDREN + " nodeStamp",
       _TABLE_ATTRIBUTES + " treeData:DataObject childBlockSize:Integer"},
    {"lovSelectColumn",   "table.LovSelectColumnBean",     null, null, null},
    {"multipleSelection", "table.MultipleSelectionBean",   null, null, null},
    {"singleSelection",   "table.SingleSelectionBean", "SingleSelectionModel",
       null, null},
    {"sortableHeader",    "table.SortableHeaderBean", "SortableHeaderModel",
       null, null},
    {"table",             "table.TableBean",       "TableModel",
       _TABLE_CHILDREN,
       _TABLE_ATTRIBUTES + " tableData:DataObjectList value:Integer maxValue:Integer"},
    {"tableFooter",       "table.TableFooterBean",         null, null, null},
    {"totalRow",          "table.TotalRowBean",            null, null, null},
  };

  // element name -> UINodeType
  private static final Hashtable _sTypes = new Hashtable(_TABLE.length * 2);

  /**
   * Runs last in static initialization, after _TYPE_NAMES and _sDEFAULT_TYPE are set, which
   * _createType and the MarlinType constructor need; moving it above them would leave those fields
   * null while the types are built.
   */
  static
  {
    // Column 0 is the key, so a repeated element name would replace the earlier row's type.
    for (int i = 0; i < _TABLE.length; i++)
      _sTypes.put(_TABLE[i][0], _createType(_TABLE[i]));
  }
}
