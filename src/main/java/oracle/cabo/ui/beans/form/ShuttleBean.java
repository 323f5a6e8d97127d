/*
 * Configures a shuttle node from two kinds of state: five named child slots (leading, trailing,
 * filter and the two footers) and attributes for the name, the two headers, description
 * visibility, size, reorderability and the disabled flag. Most attributes can hold a literal, a
 * resource-bundle lookup or a data binding, and each setter overwrites whatever the same key held
 * before, so the last call wins. Every instance accessor has a static twin taking a MutableUINode
 * that uses the identical key or child name, so a generic node can be configured the same way as
 * this bean.
 */
package oracle.cabo.ui.beans.form;

import oracle.bali.share.util.BooleanUtils;
import oracle.bali.share.util.IntegerUtils;
import oracle.cabo.ui.MutableUINode;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.BaseWebBean;
import oracle.cabo.ui.beans.MarlinBean;
import oracle.cabo.ui.data.BoundValue;
import oracle.cabo.ui.data.DataBoundValue;
import oracle.cabo.ui.data.bind.BundleBoundValue;

/**
 * UINode for a shuttle.
  */
public class ShuttleBean extends MarlinBean
{
  public ShuttleBean()
  {
    // Fixes the node type name to "shuttle"; each public constructor runs this() first so the
    // setters that follow act on a node that already has its type.
    super("shuttle");
  }

  public ShuttleBean(String name, String leadingHeader, String trailingHeader)
  {
    this();

    setName(name);
    setLeadingHeader(leadingHeader);
    setTrailingHeader(trailingHeader);
  }

  /**
   * Same as the three-argument form plus setSize, which boxes the int before storing it under
   * SIZE_ATTR.
   */
  public ShuttleBean(String name, String leadingHeader, String trailingHeader,
                     int size)
  {
    this();

    setName(name);
    setLeadingHeader(leadingHeader);
    setTrailingHeader(trailingHeader);
    setSize(size);
  }

  /**
   * Also fills the leading and trailing child slots; whatever is passed for either, null included,
   * goes straight to setNamedChild with no check here.
   */
  public ShuttleBean(String name, String leadingHeader, String trailingHeader,
                     int size, UINode leading, UINode trailing)
  {
    this();

    setName(name);
    setLeadingHeader(leadingHeader);
    setTrailingHeader(trailingHeader);
    setSize(size);
    setNamedChild("leading", leading);
    setNamedChild("trailing", trailing);
  }


  public final UINode getLeading()

  {
    // Children are looked up by the literal slot name, which must match the string used by
    // setLeading and the static getLeading exactly, or the child is not found.
    return getNamedChild(null, "leading");
  }

  public final void setLeading(UINode leading)
  {
    setNamedChild("leading", leading);
  }

  public final UINode getTrailing()

  {
    return getNamedChild(null, "trailing");
  }

  public final void setTrailing(UINode trailing)
  {
    setNamedChild("trailing", trailing);
  }

  /**
   * No constructor sets the filter, leadingFooter and trailingFooter slots; they are filled only
   * through these setters or their static twins.
   */
  public final UINode getFilter()
  {
    return getNamedChild(null, "filter");
  }

  public final void setFilter(UINode filter)
  {
    setNamedChild("filter", filter);
  }

  public final UINode getLeadingFooter()
  {
    return getNamedChild(null, "leadingFooter");
  }

  public final void setLeadingFooter(UINode leadingFooter)
  {
    setNamedChild("leadingFooter", leadingFooter);
  }

  public final UINode getTrailingFooter()
  {
    return getNamedChild(null, "trailingFooter");
  }

  public final void setTrailingFooter(UINode trailingFooter)
  {
    setNamedChild("trailingFooter", trailingFooter);
  }
  public final String getName()
  {
    // Reads NAME_ATTR, the same key written by every constructor that takes a name.
    return BaseWebBean.resolveString(getAttributeValue(UIConstants.NAME_ATTR));
  }

  public final void setName(String name)
  {
    setAttributeValue(UIConstants.NAME_ATTR, name);
  }

  public final String getLeadingHeader()
  {
    return BaseWebBean.resolveString(getAttributeValue(UIConstants.LEADING_HEADER_ATTR));
  }

  public final void setLeadingHeader(String leadingHeader)
  {
    // Stores the literal string, replacing any bundle lookup or binding previously set on the
    // leading header.
    setAttributeValue(UIConstants.LEADING_HEADER_ATTR, leadingHeader);
  }

  public final void setTranslatableLeadingHeader(String resourceKey, String bundleName)
  {
    // Stores a BundleBoundValue built from the resource key and bundle name rather than a literal
    // string, and replaces any literal or binding set earlier on the leading header.
    setAttributeValue(UIConstants.LEADING_HEADER_ATTR,
                      new BundleBoundValue(resourceKey, bundleName));
  }

  public final void setLeadingHeaderBinding(BoundValue binding)
  {
    // All three binding overloads write LEADING_HEADER_ATTR. The first stores a caller-built
    // BoundValue, the second wraps a data object in a DataBoundValue, and the third also passes a
    // property and a data class to the DataBoundValue.
    setAttributeValue(UIConstants.LEADING_HEADER_ATTR, binding);
  }

  public final void setLeadingHeaderBinding(Object dataObject)
  {
    setAttributeValue(UIConstants.LEADING_HEADER_ATTR, new DataBoundValue(dataObject));
  }

  public final void setLeadingHeaderBinding(String property, String dataClass, Object dataObject)
  {
    setAttributeValue(UIConstants.LEADING_HEADER_ATTR, new DataBoundValue(property, dataClass, dataObject));
  }

  public final String getTrailingHeader()
  {
    return BaseWebBean.resolveString(getAttributeValue(UIConstants.TRAILING_HEADER_ATTR));
  }

  public final void setTrailingHeader(String trailingHeader)
  {
    setAttributeValue(UIConstants.TRAILING_HEADER_ATTR, trailingHeader);
  }

  public final void setTranslatableTrailingHeader(String resourceKey, String bundleName)
  {
    // Mirror of the leading-header bundle setter, writing TRAILING_HEADER_ATTR instead.
    setAttributeValue(UIConstants.TRAILING_HEADER_ATTR,
                      new BundleBoundValue(resourceKey, bundleName));
  }

  public final void setTrailingHeaderBinding(BoundValue binding)
  {
    // The trailing-header binding overloads take the same three shapes as the leading ones and
    // likewise overwrite any literal trailing header.
    setAttributeValue(UIConstants.TRAILING_HEADER_ATTR, binding);
  }

  public final void setTrailingHeaderBinding(Object dataObject)
  {
    setAttributeValue(UIConstants.TRAILING_HEADER_ATTR, new DataBoundValue(dataObject));
  }

  public final void setTrailingHeaderBinding(String property, String dataClass, Object dataObject)
  {
    setAttributeValue(UIConstants.TRAILING_HEADER_ATTR, new DataBoundValue(property, dataClass, dataObject));
  }

  public final boolean isLeadingDescShown()
  {
    // false is the fallback handed to resolveBoolean here; the trailing variant below uses the
    // same fallback.
    return BaseWebBean.resolveBoolean(getAttributeValue(UIConstants.LEADING_DESC_SHOWN_ATTR), false);
  }

  public final void setLeadingDescShown(boolean shown)
  {
    // The primitive is boxed through BooleanUtils.getBoolean, so an object value is stored under
    // the key.
    setAttributeValue(UIConstants.LEADING_DESC_SHOWN_ATTR, BooleanUtils.getBoolean(shown));
  }

  public final boolean isTrailingDescShown()
  {
    return BaseWebBean.resolveBoolean(getAttributeValue(UIConstants.TRAILING_DESC_SHOWN_ATTR), false);
  }

  public final void setTrailingDescShown(boolean shown)
  {
    setAttributeValue(UIConstants.TRAILING_DESC_SHOWN_ATTR, BooleanUtils.getBoolean(shown));
  }

  public final int getSize()
  {
    // Unlike the boolean getters, this passes no fallback to resolveInteger, so the result for an
    // unset size depends on that helper alone.
    return BaseWebBean.resolveInteger(getAttributeValue(UIConstants.SIZE_ATTR));
  }

  public final void setSize(int v)
  {
    // Boxed through IntegerUtils.getInteger; the setSizeBinding overloads below store a BoundValue
    // or DataBoundValue under the same key instead.
    setAttributeValue(UIConstants.SIZE_ATTR, IntegerUtils.getInteger(v));
  }

  public final void setSizeBinding(BoundValue binding)
  {
    // Size bindings share SIZE_ATTR with setSize, so a later setSize discards a binding and a
    // later binding discards a literal size.
    setAttributeValue(UIConstants.SIZE_ATTR, binding);
  }

  public final void setSizeBinding(Object dataObject)
  {
    setAttributeValue(UIConstants.SIZE_ATTR, new DataBoundValue(dataObject));
  }

  public final void setSizeBinding(String property, String dataClass, Object dataObject)
  {
    setAttributeValue(UIConstants.SIZE_ATTR, new DataBoundValue(property, dataClass, dataObject));
  }

  public final boolean isReorderable()
  {
    // The fallback here is true, unlike the false used for the description and disabled flags, so
    // only an explicit value or a binding stored under the key can make this differ.
    return BaseWebBean.resolveBoolean(getAttributeValue(UIConstants.REORDERABLE_ATTR), true);
  }

  public final void setReorderable(boolean reorderable)
  {
    setAttributeValue(UIConstants.REORDERABLE_ATTR, BooleanUtils.getBoolean(reorderable));
  }

  public final void setReorderableBinding(BoundValue binding)
  {
    setAttributeValue(UIConstants.REORDERABLE_ATTR, binding);
  }

  public final void setReorderableBinding(Object dataObject)
  {
    setAttributeValue(UIConstants.REORDERABLE_ATTR, new DataBoundValue(dataObject));
  }

  public final void setReorderableBinding(String property, String dataClass, Object dataObject)
  {
    setAttributeValue(UIConstants.REORDERABLE_ATTR,
                      new DataBoundValue(property, dataClass, dataObject));
  }

  public final boolean isDisabled()
  {
    return BaseWebBean.resolveBoolean(getAttributeValue(UIConstants.DISABLED_ATTR), false);
  }

  public final void setDisabled(boolean b)
  {
    setAttributeValue(UIConstants.DISABLED_ATTR, BooleanUtils.getBoolean(b));
  }

  public final void setDisabledBinding(BoundValue binding)
  {
    setAttributeValue(UIConstants.DISABLED_ATTR, binding);
  }

  /**
   * The disabled flag accepts the same three binding shapes as size and reorderable, and any of
   * them replaces a value stored by setDisabled.
   */
  public final void setDisabledBinding(Object data)
  {
    setAttributeValue(UIConstants.DISABLED_ATTR, new DataBoundValue(data));
  }

  public final void setDisabledBinding(String property, String dataObject, Object dataClass)
  {
    setAttributeValue(UIConstants.DISABLED_ATTR, new DataBoundValue(property, dataObject, dataClass));
  }

  public static UINode getLeading(MutableUINode pb)
 
  {
    // Static twins of the child-slot accessors use the same slot names as the instance methods, so
    // a child set through one form is read by the other.
    return pb.getNamedChild(null, "leading");
  }

  public static void setLeading(MutableUINode pb, UINode leading)
  {
    pb.setNamedChild("leading", leading);
  }

  public static UINode getTrailing(MutableUINode pb)
 
  {
    return pb.getNamedChild(null, "trailing");
  }

  public static void setTrailing(MutableUINode pb, UINode trailing)
  {
    pb.setNamedChild("trailing", trailing);
  }

  public static UINode getFilter(MutableUINode pb)
  {
    return pb.getNamedChild(null, "filter");
  }

  public static void setFilter(MutableUINode pb, UINode filter)
  {
    pb.setNamedChild("filter", filter);
  }
  public static UINode getLeadingFooter(MutableUINode pb)
  {
    return pb.getNamedChild(null, "leadingFooter");
  }

  public static void setLeadingFooter(MutableUINode pb, UINode leadingFooter)
  {
    pb.setNamedChild("leadingFooter", leadingFooter);
  }

  public static UINode getTrailingFooter(MutableUINode pb)
  {
    return pb.getNamedChild(null, "trailingFooter");
  }

  public static void setTrailingFooter(MutableUINode pb, UINode trailingFooter)
  {
    pb.setNamedChild("trailingFooter", trailingFooter);
  }
  public static String getName(MutableUINode pb)
  {
    // The static attribute accessors use the same UIConstants keys as the instance ones, so a
    // plain MutableUINode can be given shuttle settings without an instance of this class.
    return BaseWebBean.resolveString(pb.getAttributeValue(null, UIConstants.NAME_ATTR));
  }

  public static void setName(MutableUINode pb, String name)
  {
    pb.setAttributeValue(UIConstants.NAME_ATTR, name);
  }

  public static String getLeadingHeader(MutableUINode pb)
  {
    return BaseWebBean.resolveString(pb.getAttributeValue(null, UIConstants.LEADING_HEADER_ATTR));
  }

  public static void setLeadingHeader(MutableUINode pb, String leadingHeader)
  {
    pb.setAttributeValue(UIConstants.LEADING_HEADER_ATTR, leadingHeader);
  }

  public static void setTranslatableLeadingHeader(MutableUINode pb, String resourceKey, String bundleName)
  {
    // Builds a new BundleBoundValue on each call, just as the instance method does.
    pb.setAttributeValue(UIConstants.LEADING_HEADER_ATTR,
                      new BundleBoundValue(resourceKey, bundleName));
  }

  public static void setLeadingHeaderBinding(MutableUINode pb, BoundValue binding)
  {
    pb.setAttributeValue(UIConstants.LEADING_HEADER_ATTR, binding);
  }

  public static void setLeadingHeaderBinding(MutableUINode pb, Object dataObject)
  {
    pb.setAttributeValue(UIConstants.LEADING_HEADER_ATTR, new DataBoundValue(dataObject));
  }

  public static void setLeadingHeaderBinding(MutableUINode pb, String property, String dataClass, Object dataObject)
  {
    pb.setAttributeValue(UIConstants.LEADING_HEADER_ATTR, new DataBoundValue(property, dataClass, dataObject));
  }

  public static String getTrailingHeader(MutableUINode pb)
  {
    return BaseWebBean.resolveString(pb.getAttributeValue(null, UIConstants.TRAILING_HEADER_ATTR));
  }

  public static void setTrailingHeader(MutableUINode pb, String trailingHeader)
  {
    pb.setAttributeValue(UIConstants.TRAILING_HEADER_ATTR, trailingHeader);
  }

  public static void setTranslatableTrailingHeader(MutableUINode pb, String resourceKey, String bundleName)
  {
    pb.setAttributeValue(UIConstants.TRAILING_HEADER_ATTR,
                      new BundleBoundValue(resourceKey, bundleName));
  }

  public static void setTrailingHeaderBinding(MutableUINode pb, BoundValue binding)
  {
    pb.setAttributeValue(UIConstants.TRAILING_HEADER_ATTR, binding);
  }

  public static void setTrailingHeaderBinding(MutableUINode pb, Object dataObject)
  {
    pb.setAttributeValue(UIConstants.TRAILING_HEADER_ATTR, new DataBoundValue(dataObject));
  }

  public static void setTrailingHeaderBinding(MutableUINode pb, String property, String dataClass, Object dataObject)
  {
    pb.setAttributeValue(UIConstants.TRAILING_HEADER_ATTR, new DataBoundValue(property, dataClass, dataObject));
  }

  public static boolean isLeadingDescShown(MutableUINode pb)
  {
    return BaseWebBean.resolveBoolean(pb.getAttributeValue(null, UIConstants.LEADING_DESC_SHOWN_ATTR), false);
  }

  public static void setLeadingDescShown(MutableUINode pb, boolean shown)
  {
    // Boxes the flag the same way as the instance setter, so either getter reads an equivalent
    // value.
    pb.setAttributeValue(UIConstants.LEADING_DESC_SHOWN_ATTR, BooleanUtils.getBoolean(shown));
  }

  public static boolean isTrailingDescShown(MutableUINode pb)
  {
    return BaseWebBean.resolveBoolean(pb.getAttributeValue(null, UIConstants.TRAILING_DESC_SHOWN_ATTR), false);
  }

  public static void setTrailingDescShown(MutableUINode pb, boolean shown)
  {
    pb.setAttributeValue(UIConstants.TRAILING_DESC_SHOWN_ATTR, BooleanUtils.getBoolean(shown));
  }


  public static int getSize(MutableUINode pb)
  {
    // Like the instance getSize, this supplies no fallback to resolveInteger.
    return BaseWebBean.resolveInteger(pb.getAttributeValue(null, UIConstants.SIZE_ATTR));
  }

  public static void setSize(MutableUINode pb, int v)
  {
    pb.setAttributeValue(UIConstants.SIZE_ATTR, IntegerUtils.getInteger(v));
  }

  public static void setSizeBinding(MutableUINode pb, BoundValue binding)
  {
    pb.setAttributeValue(UIConstants.SIZE_ATTR, binding);
  }

  public static void setSizeBinding(MutableUINode pb, Object dataObject)
  {
    pb.setAttributeValue(UIConstants.SIZE_ATTR, new DataBoundValue(dataObject));
  }

  public static void setSizeBinding(MutableUINode pb, String property, String dataClass, Object dataObject)
  {
    pb.setAttributeValue(UIConstants.SIZE_ATTR, new DataBoundValue(property, dataClass, dataObject));
  }

  public static boolean isReorderable(MutableUINode pb)
  {
    // Keeps the true fallback of the instance isReorderable; changing one without the other would
    // make the two forms disagree on unset nodes.
    return BaseWebBean.resolveBoolean(pb.getAttributeValue(null, UIConstants.REORDERABLE_ATTR), true);
  }

  public static void setReorderable(MutableUINode pb, boolean reorderable)
  {
    pb.setAttributeValue(UIConstants.REORDERABLE_ATTR, BooleanUtils.getBoolean(reorderable));
  }

  public static void setReorderableBinding(MutableUINode pb, BoundValue binding)
  {
    pb.setAttributeValue(UIConstants.REORDERABLE_ATTR, binding);
  }

  public static void setReorderableBinding(MutableUINode pb, Object dataObject)
  {
    pb.setAttributeValue(UIConstants.REORDERABLE_ATTR, new DataBoundValue(dataObject));
  }

  public static void setReorderableBinding(MutableUINode pb, String property, String dataClass, Object dataObject)
  {
    pb.setAttributeValue(UIConstants.REORDERABLE_ATTR,
                      new DataBoundValue(property, dataClass, dataObject));
  }

  public static boolean isDisabled(MutableUINode pb)
  {
    // Uses the same false fallback as the instance isDisabled.
    return BaseWebBean.resolveBoolean(pb.getAttributeValue(null, UIConstants.DISABLED_ATTR), false);
  }

  public static void setDisabled(MutableUINode pb, boolean b)
  {
    pb.setAttributeValue(UIConstants.DISABLED_ATTR, BooleanUtils.getBoolean(b));
  }

  public static void setDisabledBinding(MutableUINode pb, BoundValue binding)
  {
    pb.setAttributeValue(UIConstants.DISABLED_ATTR, binding);
  }

  public static void setDisabledBinding(MutableUINode pb, Object data)
  {
    pb.setAttributeValue(UIConstants.DISABLED_ATTR, new DataBoundValue(data));
  }

  public static void setDisabledBinding(MutableUINode pb, String property, String dataObject, Object dataClass)
  {
    pb.setAttributeValue(UIConstants.DISABLED_ATTR, new DataBoundValue(property, dataObject, dataClass));
  }



  // Protected constructor for subclass use only
  protected ShuttleBean(boolean toSubclass, String typeName)
  {
    // Lets a subclass supply its own type name in place of "shuttle".
    super(typeName);
  }
}
