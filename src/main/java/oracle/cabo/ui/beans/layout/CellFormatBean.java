package oracle.cabo.ui.beans.layout;

import oracle.bali.share.util.BooleanUtils;
import oracle.bali.share.util.IntegerUtils;
import oracle.cabo.ui.MutableUINode;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.beans.BaseWebBean;
import oracle.cabo.ui.beans.MarlinBean;
import oracle.cabo.ui.data.bind.BundleBoundValue;

/**
 * Specify cell formatting like alignment, span, and height.
 */
public class CellFormatBean extends MarlinBean
{
  /**
   * Create a CellFormatBean
   */
  public CellFormatBean()
  {
    // "cellFormat" is the type name this bean reports. The protected constructor at the end of the
    // class lets a subclass pass its own name instead.
    super("cellFormat");
  }


  /**
   * Create a CellFormatBean
   * @param columnSpan number of columns spanned
   * @param rowSpan number of rows spanned
   */
  public CellFormatBean(
    int columnSpan,
    int rowSpan)
  {
    // Chaining to this() first gives the bean its type. The span setters then store onto that
    // bean, so they must stay after this call.
    this();

    // Spans are stored without any range check, so zero or negative counts are kept as given.
    setColumnSpan(columnSpan);
    setRowSpan(rowSpan);
  }


  /**
   * Create a CellFormatBean
   * @param hAlign horizontal cell content alignment
   * @param vAlign vertical cell content alignment
   * @see #getHAlign()
   * @see #getVAlign()
   */
  public CellFormatBean(
    String hAlign,
    String vAlign)
  {
    // As in the span constructor, the type is set before the alignment setters run.
    this();

    // Alignment strings go straight to setAttributeValue, null included. No list of allowed values
    // is checked here.
    setHAlign(hAlign);
    setVAlign(vAlign);
  }


  /**
   * Create a CellFormatBean
   * @param columnSpan number of columns spanned
   * @param rowSpan number of rows spanned
   * @param hAlign horizontal cell content alignment
   * @param vAlign vertical cell content alignment
   * @see #getHAlign()
   * @see #getVAlign()
   */
  public CellFormatBean(
    int    columnSpan,
    int    rowSpan,
    String hAlign,
    String vAlign)
  {
    // The type is set first, then spans, then alignments. No setter reads another attribute, so
    // the order among the four setters does not matter.
    this();

    setColumnSpan(columnSpan);
    setRowSpan(rowSpan);
    setHAlign(hAlign);
    setVAlign(vAlign);
  }


  ///////////////////////////////////////////
  //
  // CellFormat attributes
  //
  ///////////////////////////////////////////

  /**
   * Get shortText attribute.
   * @return the shortText attribute.
   * @see #setShortText(String)
   */
  public final String getShortText()
  {
    // The stored value may be a plain String from setShortText or a BundleBoundValue from
    // setTranslatableShortText. Both are read back through resolveString.
    return (BaseWebBean.resolveString(getAttributeValue(UIConstants.SHORT_TEXT_ATTR)));
  }

  /**
   * Set shortText attribute.
   * @param shortText the shortText attribute.
   * @see #getShortText()
   */
  public final void setShortText(
    String shortText)
  {
    setAttributeValue(UIConstants.SHORT_TEXT_ATTR, shortText);
  }

  /**
   * Bind shortText attribute to a BundleBoundValue
   * @param bundleName the name of a resource bundle
   * @param bundleKey a key in the bundle
   */
  public final void setTranslatableShortText(
    String bundleName,
    String bundleKey)
  {
    // This shares SHORT_TEXT_ATTR with setShortText, so whichever of the two runs last wins.
    setAttributeValue(UIConstants.SHORT_TEXT_ATTR,
                      new BundleBoundValue(bundleName, bundleKey));
  }


  /**
   * Get horizontal alignment of cell content.
   * @return the horizontal alignment of cell content.
   * @see #setHAlign(String)
   */
  public final String getHAlign()
  {
    return (BaseWebBean.resolveString(getAttributeValue(UIConstants.H_ALIGN_ATTR)));
  }

  /**
   * Set horizontal alignment of cell content.
   * @param hAlign the horizontal alignment of cell content.
   * @see #getHAlign()
   */
  public final void setHAlign(
    String hAlign)
  {
    setAttributeValue(UIConstants.H_ALIGN_ATTR, hAlign);
  }


  /**
   * Get vertical alignment of cell content.
   * @return the vertical alignment of cell content.
   * @see #setVAlign(String)
   */
  public final String getVAlign()
  {
    return (BaseWebBean.resolveString(getAttributeValue(UIConstants.V_ALIGN_ATTR)));
  }

  /**
   * Set vertical alignment of cell content.
   * @param vAlign the vertical alignment of cell content.
   * @see #getVAlign()
   */
  public final void setVAlign(
    String vAlign)
  {
    setAttributeValue(UIConstants.V_ALIGN_ATTR, vAlign);
  }


  /**
   * Get width attribute.
   * @return the width attribute.
   * @see #setWidth(String)
   */
  public final String getWidth()
  {
    return (BaseWebBean.resolveString(getAttributeValue(UIConstants.WIDTH_ATTR)));
  }

  /**
   * Set width attribute.
   * @param width the width attribute.
   * @see #getWidth()
   */
  public final void setWidth(
    String width)
  {
    setAttributeValue(UIConstants.WIDTH_ATTR, width);
  }


  /**
   * Get height attribute.
   * @return the height attribute.
   * @see #setHeight(String)
   */
  public final String getHeight()
  {
    return (BaseWebBean.resolveString(getAttributeValue(UIConstants.HEIGHT_ATTR)));
  }

  /**
   * Set height attribute.
   * @param height the height attribute.
   * @see #getHeight()
   */
  public final void setHeight(
    String height)
  {
    setAttributeValue(UIConstants.HEIGHT_ATTR, height);
  }


  /**
   * Get the number of columns the cell spans.
   * @return column span.
   * @see #setColumnSpan(int)
   */
  public final int getColumnSpan()
  {
    // Unlike isWrappingDisabled, no default is passed here. An unset span reads as whatever the
    // single-argument resolveInteger yields.
    return (BaseWebBean.resolveInteger(getAttributeValue(UIConstants.COLUMN_SPAN_ATTR)));
  }

  /**
   * Set the number of columns the cell spans.
   * @param columnSpan column span.
   * @see #getColumnSpan()
   */
  public final void setColumnSpan(
    int columnSpan)
  {
    // The int is boxed through IntegerUtils.getInteger because attributes are held as objects.
    // getColumnSpan unboxes it again through resolveInteger.
    setAttributeValue(UIConstants.COLUMN_SPAN_ATTR, IntegerUtils.getInteger(columnSpan));
  }


  /**
   * Get the number of rows the cell spans.
   * @return row span.
   * @see #setRowSpan(int)
   */
  public final int getRowSpan()
  {
    return (BaseWebBean.resolveInteger(getAttributeValue(UIConstants.ROW_SPAN_ATTR)));
  }

  /**
   * Set the number of rows the cell spans.
   * @param rowSpan row span.
   * @see #getRowSpan()
   */
  public final void setRowSpan(
    int rowSpan)
  {
    setAttributeValue(UIConstants.ROW_SPAN_ATTR, IntegerUtils.getInteger(rowSpan));
  }


  /**
   * Get wrappingDisabled attribute; false when unset.
   * @return true, wrappingDisabled.
   * @see #setWrappingDisabled(boolean)
   */
  public final boolean isWrappingDisabled()
  {
    // The explicit false default makes an unset attribute read as wrapping allowed.
    return (BaseWebBean.resolveBoolean(getAttributeValue(UIConstants.WRAPPING_DISABLED_ATTR),
                            false));
  }

  /**
   * Set wrappingDisabled attribute.
   * @param wrappingDisabled wrappingDisabled attribute.
   * @see #isWrappingDisabled()
   */
  public final void setWrappingDisabled(
    boolean wrappingDisabled)
  {
    // Setting false stores a boxed value rather than clearing the attribute, though the getter
    // reads both cases the same.
    setAttributeValue(UIConstants.WRAPPING_DISABLED_ATTR,
                      BooleanUtils.getBoolean(wrappingDisabled));
  }


  /**
   * Get the ID(s) of elements which are headers for this table cell.
   * @return header ID(s).
   * @see #isHeader()
   * @see #setHeaders(String)
   */
  public final String getHeaders()
  {
    // headers holds its ID text as one string. Nothing here splits it or checks that the IDs
    // exist.
    return (BaseWebBean.resolveString(getAttributeValue(UIConstants.HEADERS_ATTR)));
  }

  /**
   * Set the ID(s) of elements which are headers for this table cell.
   * @param headers Header ID's; see {@link #getHeaders()}
   * @see #isHeader()
   * @see #getHeaders()
   */
  public final void setHeaders(
    String headers)
  {
    setAttributeValue(UIConstants.HEADERS_ATTR, headers);
  }


  /**
   * Return whether or not this cell acts as a header element for a row or column.
   * @see #getHeaders()
   * @see #setHeader(boolean)
   */
  public final boolean isHeader()
  {
    // No default is passed here, in contrast with isWrappingDisabled. The result for an unset
    // attribute comes from the single-argument resolveBoolean.
    return (BaseWebBean.resolveBoolean(getAttributeValue(UIConstants.HEADER_ATTR)));
  }

  /**
   * Set whether this table cell functions as a header.
   * @param header True when this cell acts as a header.
   * @see #getHeaders()
   * @see #isHeader()
   */
  public final void setHeader(
    boolean header)
  {
    setAttributeValue(UIConstants.HEADER_ATTR, BooleanUtils.getBoolean(header));
  }


  ///////////////////////////////////////////
  //
  // Static API for Mutable Nodes
  //
  ///////////////////////////////////////////

  /**
   * Get shortText attribute.
   * @param node node that is an instance of a CellFormatBean
   * @return the shortText attribute.
   * @see #setShortText
   */
  public static String getShortText(MutableUINode node)
  {
    // The static accessors use the same keys as the instance methods but accept any MutableUINode
    // without checking its type. A null node throws NullPointerException. The first argument to
    // getAttributeValue is passed as null.
    return (BaseWebBean.resolveString(node.getAttributeValue(null, UIConstants.SHORT_TEXT_ATTR)));
  }

  /**
   * Set shortText attribute.
   * @param node node that is an instance of a CellFormatBean
   * @param text the value of the shortText attribute.
   * @see #getShortText
   */
  public static void setShortText(
    MutableUINode node,
    String        text)
  {
    node.setAttributeValue(UIConstants.SHORT_TEXT_ATTR, text);
  }


  /**
   * Bind shortText attribute to a BundleBoundValue
   * @param node node that is an instance of a CellFormatBean
   * @param bundleName the name of a resource bundle
   * @param bundleKey a key in the bundle
   */
  public static void setTranslatableShortText(
    MutableUINode node,
    String        bundleName,
    String        bundleKey)
  {
    // The same last-write-wins rule applies as in the instance form: this replaces any text set by
    // setShortText(MutableUINode, String).
    node.setAttributeValue(UIConstants.SHORT_TEXT_ATTR,
                           new BundleBoundValue(bundleName, bundleKey));
  }


  /**
   * Get horizontal alignment of cell content.
   * @param node node that is an instance of a CellFormatBean
   * @return the horizontal alignment of cell content.
   * @see #setHAlign(MutableUINode, String)
   */
  public static String getHAlign(MutableUINode node)
  {
    return (BaseWebBean.resolveString(node.getAttributeValue(null, UIConstants.H_ALIGN_ATTR)));
  }

  /**
   * Set horizontal alignment of cell content.
   * @param node node that is an instance of a CellFormatBean
   * @param hAlign the horizontal alignment of cell content.
   * @see #getHAlign(MutableUINode)
   */
  public static void setHAlign(
    MutableUINode node,
    String        hAlign)
  {
    node.setAttributeValue(UIConstants.H_ALIGN_ATTR, hAlign);
  }


  /**
   * Get vertical alignment of cell content.
   * @param node node that is an instance of a CellFormatBean
   * @return the vertical alignment of cell content.
   * @see #setVAlign(MutableUINode, String)
   */
  public static String getVAlign(MutableUINode node)
  {
    return (BaseWebBean.resolveString(node.getAttributeValue(null, UIConstants.V_ALIGN_ATTR)));
  }

  /**
   * Set vertical alignment of cell content.
   * @param node node that is an instance of a CellFormatBean
   * @param vAlign the vertical alignment of cell content.
   * @see #getVAlign(MutableUINode)
   */
  public static void setVAlign(
    MutableUINode node,
    String        vAlign)
  {
    node.setAttributeValue(UIConstants.V_ALIGN_ATTR, vAlign);
  }


  /**
   * Get width attribute.
   * @param node node that is an instance of a CellFormatBean
   * @return the width attribute.
   * @see #setWidth(MutableUINode, String)
   */
  public static String getWidth(MutableUINode node)
  {
    return (BaseWebBean.resolveString(node.getAttributeValue(null, UIConstants.WIDTH_ATTR)));
  }

  /**
   * Set width attribute.
   * @param node node that is an instance of a CellFormatBean
   * @param width the width attribute.
   * @see #getWidth(MutableUINode)
   */
  public static void setWidth(
    MutableUINode node,
    String        width)
  {
    node.setAttributeValue(UIConstants.WIDTH_ATTR, width);
  }


  /**
   * Get height attribute.
   * @param node node that is an instance of a CellFormatBean
   * @return the height attribute.
   * @see #setHeight(MutableUINode, String)
   */
  public static String getHeight(MutableUINode node)
  {
    return (BaseWebBean.resolveString(node.getAttributeValue(null, UIConstants.HEIGHT_ATTR)));
  }

  /**
   * Set height attribute.
   * @param node node that is an instance of a CellFormatBean
   * @param height the height attribute.
   * @see #getHeight(MutableUINode)
   */
  public static void setHeight(
    MutableUINode node,
    String        height)
  {
    node.setAttributeValue(UIConstants.HEIGHT_ATTR, height);
  }


  /**
   * Get the number of columns the cell spans.
   * @param node node that is an instance of a CellFormatBean
   * @return column span.
   * @see #setColumnSpan(MutableUINode, int)
   */
  public static int getColumnSpan(MutableUINode node)
  {
    // This reads the boxed Integer that setColumnSpan stores. A value put on the node by any other
    // means is left to resolveInteger.
    return (BaseWebBean.resolveInteger(node.getAttributeValue(null, UIConstants.COLUMN_SPAN_ATTR)));
  }

  /**
   * Set the number of columns the cell spans.
   * @param node node that is an instance of a CellFormatBean
   * @param columnSpan column span.
   * @see #getColumnSpan(MutableUINode)
   */
  public static void setColumnSpan(
    MutableUINode node,
    int           columnSpan)
  {
    node.setAttributeValue(UIConstants.COLUMN_SPAN_ATTR, IntegerUtils.getInteger(columnSpan));
  }


  /**
   * Get the number of rows the cell spans.
   * @param node node that is an instance of a CellFormatBean
   * @return row span.
   * @see #setRowSpan(MutableUINode, int)
   */
  public static int getRowSpan(MutableUINode node)
  {
    return (BaseWebBean.resolveInteger(node.getAttributeValue(null, UIConstants.ROW_SPAN_ATTR)));
  }

  /**
   * Set the number of rows the cell spans.
   * @param node node that is an instance of a CellFormatBean
   * @param rowSpan row span.
   * @see #getRowSpan(MutableUINode)
   */
  public static void setRowSpan(
    MutableUINode node,
    int           rowSpan)
  {
    node.setAttributeValue(UIConstants.ROW_SPAN_ATTR, IntegerUtils.getInteger(rowSpan));
  }


  /**
   * Get wrappingDisabled attribute; false when unset.
   * @param node node that is an instance of a CellFormatBean
   * @return true, wrappingDisabled.
   * @see #setWrappingDisabled(MutableUINode, boolean)
   */
  public static boolean isWrappingDisabled(MutableUINode node)
  {
    // This must keep the same false default as the instance isWrappingDisabled, or the two APIs
    // would disagree on unset nodes.
    return (BaseWebBean.resolveBoolean(node.getAttributeValue(null, UIConstants.WRAPPING_DISABLED_ATTR),
                            false));
  }

  /**
   * Set wrappingDisabled attribute.
   * @param node node that is an instance of a CellFormatBean
   * @param wrappingDisabled wrappingDisabled attribute.
   * @see #isWrappingDisabled(MutableUINode)
   */
  public static void setWrappingDisabled(
    MutableUINode node,
    boolean       wrappingDisabled)
  {
    node.setAttributeValue(UIConstants.WRAPPING_DISABLED_ATTR,
                      BooleanUtils.getBoolean(wrappingDisabled));
  }


  /**
   * Get the ID(s) of elements which are headers for this table cell.
   * @param node node that is an instance of a CellFormatBean
   * @return header ID(s).
   * @see #isHeader(MutableUINode)
   * @see #setHeaders(MutableUINode, String)
   */
  public static String getHeaders(MutableUINode node)
  {
    return (BaseWebBean.resolveString(node.getAttributeValue(null, UIConstants.HEADERS_ATTR)));
  }

  /**
   * Set the ID(s) of elements which are headers for this table cell.
   * @param node node that is an instance of a CellFormatBean
   * @param headers Header ID's; see {@link #getHeaders(MutableUINode)}
   * @see #isHeader(MutableUINode)
   * @see #getHeaders(MutableUINode)
   */
  public static void setHeaders(
    MutableUINode node,
    String        headers)
  {
    node.setAttributeValue(UIConstants.HEADERS_ATTR, headers);
  }


  /**
   * Return whether or not this cell acts as a header element for a row or column.
   * @param node node that is an instance of a CellFormatBean
   * @see #getHeaders(MutableUINode)
   * @see #setHeader(MutableUINode, boolean)
   */
  public static boolean isHeader(MutableUINode node)
  {
    // Like the instance isHeader, no default is passed.
    return (BaseWebBean.resolveBoolean(node.getAttributeValue(null, UIConstants.HEADER_ATTR)));
  }

  /**
   * Set whether this table cell functions as a header.
   * @param node node that is an instance of a CellFormatBean
   * @param header True when this cell acts as a header.
   * @see #getHeaders(MutableUINode)
   * @see #isHeader(MutableUINode)
   */
  public static void setHeader(
    MutableUINode node,
    boolean       header)
  {
    node.setAttributeValue(UIConstants.HEADER_ATTR, BooleanUtils.getBoolean(header));
  }


  ///////////////////////////////////////////
  //
  // Subclass Constructor
  //
  ///////////////////////////////////////////

  /**
   * Bean subclass constructor.
   * @param ignore ignored
   * @param beanType the bean type name
   */
  protected CellFormatBean(
    boolean ignore,
    String beanType)
  {
    // ignore is never read. beanType takes the place of the fixed "cellFormat" name, so a subclass
    // keeps every accessor under its own type name.
    super(beanType);
  }
}
