/*
 * Describes an HTML-style form as a bean of type "form" whose name, destination, submit method,
 * target frame, upload flag, submit handler and autocomplete flag are kept as attributes. Instance
 * accessors act on the bean itself, and static ones apply the same attribute keys to any
 * MutableUINode. String properties go through resolveString, boolean ones through resolveBoolean
 * with false as the fallback argument, and "GET" is passed as the fallback for the method.
 */
package oracle.cabo.ui.beans.form;

import oracle.bali.share.util.BooleanUtils;
import oracle.cabo.ui.MutableUINode;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.beans.MarlinBean;

public class FormBean extends MarlinBean
{
  public FormBean()
  {
    super("form");
  }

  public FormBean(
    String name
    )
  {
    // Chaining to the no-argument constructor fixes the bean type before any attribute is set.
    this();
    setName(name);
  }

  public FormBean(
    String name,
    String destination
    )
  {
    // The name is set before the destination, but the two attributes are independent, so the order
    // of these two calls does not change the result.
    this();
    setName(name);
    setDestination(destination);
  }

  public final String getName()
  {
    return resolveString(getAttributeValue(UIConstants.NAME_ATTR));
  }

  public final void setName(
    String name
    )
  {
    setAttributeValue(UIConstants.NAME_ATTR, name);
  }

  public final String getDestination()
  {
    return resolveString(getAttributeValue(UIConstants.DESTINATION_ATTR));
  }

  public final void setDestination(
    String destination
    )
  {
    setAttributeValue(UIConstants.DESTINATION_ATTR, destination);
  }

  public final String getMethod()
  {
    // "GET" is passed to resolveString together with the stored value, and setMethod stores any
    // string unchecked, so case and spelling are up to the caller.
    return resolveString(getAttributeValue(UIConstants.METHOD_ATTR), "GET");
  }

  public final void setMethod(
    String method
    )
  {
    setAttributeValue(UIConstants.METHOD_ATTR, method);
  }

  public final String getTargetFrame()
  {
    return resolveString(getAttributeValue(UIConstants.TARGET_FRAME_ATTR));
  }

  public final void setTargetFrame(
    String targetFrame
    )
  {
    setAttributeValue(UIConstants.TARGET_FRAME_ATTR, targetFrame);
  }

  public final boolean isUsesUpload()
  {
    // The false argument pairs with the stored value in resolveBoolean, so an unset upload flag is
    // handled the same way as the other boolean attributes here.
    return resolveBoolean(getAttributeValue(UIConstants.USES_UPLOAD_ATTR), false);
  }

  public final void setUsesUpload(
    boolean usesUpload
    )
  {
    // BooleanUtils.getBoolean turns the primitive into an object before it is stored, and
    // resolveBoolean turns it back on read.
    setAttributeValue(UIConstants.USES_UPLOAD_ATTR, BooleanUtils.getBoolean(usesUpload));
  }

  public final String getOnSubmit()
  {
    return resolveString(getAttributeValue(UIConstants.ON_SUBMIT_ATTR));
  }

  public final void setOnSubmit(
    String onSubmit
    )
  {
    setAttributeValue(UIConstants.ON_SUBMIT_ATTR, onSubmit);
  }

  public final boolean isNoAutoComplete()
  {
    // Reads the autocomplete flag with the same false fallback argument used for the upload flag.
    return resolveBoolean(getAttributeValue(UIConstants.NO_AUTO_COMPLETE_ATTR),
                          false);
  }

  public final void setNoAutoComplete(
    boolean noAutoComplete
    )
  {
    setAttributeValue(UIConstants.NO_AUTO_COMPLETE_ATTR,
                      BooleanUtils.getBoolean(noAutoComplete));
  }

  public static String getName(
    MutableUINode node
    )
  {
    // The static accessors take the node directly and pass null as the first argument of
    // getAttributeValue, unlike the instance getters, which call the bean's own one-argument form.
    return resolveString(node.getAttributeValue(null, UIConstants.NAME_ATTR));
  }

  public static void setName(
    MutableUINode node,
    String name
    )
  {
    node.setAttributeValue(UIConstants.NAME_ATTR, name);
  }

  public static String getDestination(
    MutableUINode node
    )
  {
    return resolveString(node.getAttributeValue(null, UIConstants.DESTINATION_ATTR));
  }

  public static void setDestination(
    MutableUINode node,
    String destination
    )
  {
    node.setAttributeValue(UIConstants.DESTINATION_ATTR, destination);
  }

  public static String getMethod(
    MutableUINode node
    )
  {
    // Uses the same "GET" fallback argument as the instance getMethod, so both paths treat the
    // attribute alike.
    return resolveString(node.getAttributeValue(null, UIConstants.METHOD_ATTR),
                         "GET");
  }

  public static void setMethod(
    MutableUINode node,
    String method
    )
  {
    node.setAttributeValue(UIConstants.METHOD_ATTR, method);
  }

  public static String getTargetFrame(
    MutableUINode node
    )
  {
    return resolveString(node.getAttributeValue(null, UIConstants.TARGET_FRAME_ATTR));
  }

  public static void setTargetFrame(
    MutableUINode node,
    String targetFrame
    )
  {
    node.setAttributeValue(UIConstants.TARGET_FRAME_ATTR, targetFrame);
  }

  public static boolean isUsesUpload(
    MutableUINode node
    )
  {
    // The static upload flag uses the same false fallback argument as isUsesUpload on the bean.
    return resolveBoolean(node.getAttributeValue(null, UIConstants.USES_UPLOAD_ATTR), false);
  }

  public static void setUsesUpload(
    MutableUINode node,
    boolean usesUpload
    )
  {
    node.setAttributeValue(UIConstants.USES_UPLOAD_ATTR, BooleanUtils.getBoolean(usesUpload));
  }

  public static String getOnSubmit(
    MutableUINode node
    )
  {
    return resolveString(node.getAttributeValue(null, UIConstants.ON_SUBMIT_ATTR));
  }


  public static void setOnSubmit(
    MutableUINode node,
    String onSubmit
    )
  {
    node.setAttributeValue(UIConstants.ON_SUBMIT_ATTR, onSubmit);
  }


  public static boolean isNoAutoComplete(
    MutableUINode node
    )
  {
    return resolveBoolean(node.getAttributeValue(null, UIConstants.NO_AUTO_COMPLETE_ATTR),
                          false);
  }


  public static void setNoAutoComplete(
    MutableUINode node,
    boolean noAutoComplete
    )
  {
    node.setAttributeValue(UIConstants.NO_AUTO_COMPLETE_ATTR,
                           BooleanUtils.getBoolean(noAutoComplete));
  }


  /**
   * The boolean only separates this signature from the public String constructor, so a subclass
   * can choose its own bean type.
   */
  protected FormBean(
    boolean b,
    String beanType
    )
  {
    super(beanType);
  }
}
