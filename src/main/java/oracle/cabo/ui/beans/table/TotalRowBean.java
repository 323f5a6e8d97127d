package oracle.cabo.ui.beans.table;

import oracle.bali.share.util.BooleanUtils;
import oracle.cabo.ui.MutableUINode;
import oracle.cabo.ui.beans.MarlinBean;
import oracle.cabo.ui.data.bind.BundleBoundValue;

/**
 * <P>The TotalRowBean holds the text, read-only flag and destination
 * of a table's total row.</P>
 *
 */
public class TotalRowBean extends MarlinBean
{
  /**
   * Creates a TotalRowBean.
   */
  public TotalRowBean()
  {
    // "totalRow" is the element name that every public constructor gets through this().
    super("totalRow");
  }

  /**
   * Creates a TotalRowBean.  Sets the initial text and the
   * destination.
   */
  public TotalRowBean(
    String  totalRowText,
    String  destination)
  {
    // Chained first so the text and destination are stored on a node that already has its name.
    this();
    setText(totalRowText);
    setDestination(destination);
  }

  /**
   * Creates a TotalRowBean.  Sets the initial destination.
   */
  public TotalRowBean(
    String  destination)
  {
    this();
    setDestination(destination);
  }


  /**
   * @return the <b>text</b> property, a <code>String</code>
   */
  final public String getText()
  {
    return resolveString(getAttributeValue(TEXT_ATTR));
  }
  /**
   * Sets the value for the <b>text</b> property.
   */
  final public void setText(String newValue)
  {
    setAttributeValue(TEXT_ATTR, newValue);
  }

  /**
   * Sets the <b>text</b> property to a value looked up in a resource bundle.
   */
  final public void setTranslatableText(String bundleName,
                                        String key)
  {
    // A bundle-bound value is stored in place of a plain string; getText passes whatever is stored
    // through resolveString.
    setAttributeValue(TEXT_ATTR,
                      new BundleBoundValue(bundleName,
                                           key));
  }
  /**
   * @return the <b>readOnly</b> property, a <code>boolean</code> that indicates
   *  whether the bean is readOnly
   */
  final public boolean isReadOnly()
  {
    // An unset readOnly attribute resolves to false.
    return resolveBoolean(getAttributeValue(READ_ONLY_ATTR), false);
  }
  /**
   * Sets the value for the <b>readOnly</b> property. The <b>readOnly</b>
   * property is a <code>boolean</code> that indicates whether the bean is
   * readOnly
   */
  final public void setReadOnly(boolean newValue)
  {
    setAttributeValue(READ_ONLY_ATTR,  BooleanUtils.getBoolean(newValue));
  }
  /**
   * @return the <b>destination</b> property, a <code>String</code>
   */
  final public String getDestination()
  {
    return resolveString(getAttributeValue(DESTINATION_ATTR));
  }
  /**
   * Sets the value for the <b>destination</b> property.
   */
  final public void setDestination(String newValue)
  {
    setAttributeValue(DESTINATION_ATTR, newValue);
  }


  //
  // STATIC METHODS
  //
  
  public static String getText(MutableUINode bean)
  {
    // The static helpers read with a null rendering context. They use the same attribute keys as
    // the instance methods, so they work on any MutableUINode, not only a TotalRowBean.
    return resolveString(bean.getAttributeValue(null, TEXT_ATTR));
  }

  public static void setText(MutableUINode bean, String text)
  {
    bean.setAttributeValue(TEXT_ATTR, text);
  }

  public static void setTranslatableText(MutableUINode bean,
                                         String bundleName,
                                         String key)
  {
    bean.setAttributeValue(TEXT_ATTR,
                           new BundleBoundValue(bundleName, key));
  }



  public static boolean isReadOnly(MutableUINode bean)
  {
    return resolveBoolean(bean.getAttributeValue(null, READ_ONLY_ATTR), false);
  }

  public static void setReadOnly(MutableUINode bean,
                                 boolean readOnly)
  {
    bean.setAttributeValue(READ_ONLY_ATTR, BooleanUtils.getBoolean(readOnly));
  }

  public static String getDestination(MutableUINode bean)
  {
    return resolveString(bean.getAttributeValue(null, DESTINATION_ATTR));
  }

  public static void setDestination(MutableUINode bean,
                                    String destination)
  {
    bean.setAttributeValue(DESTINATION_ATTR, destination);
  }

  /**
   * Creates a bean with the given name; the boolean is not used.
   */
  protected TotalRowBean(boolean useTwoArg, String totalRow)
  {
    // useTwoArg is ignored. It only keeps this signature apart from the one-String constructor,
    // which takes a destination rather than an element name.
    super(totalRow);
  }
}
