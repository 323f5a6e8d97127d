/*
 * Wraps a "servletInclude" element whose SOURCE_ATTR attribute names the servlet content to
 * include. Instance methods act on the bean, and the static methods act on any MutableUINode.
 * Every setter writes the same key, so the last call decides whether the source is a plain String
 * or a binding. Both getters pass the stored value through BaseWebBean.resolveString instead of
 * casting it.
 */
package oracle.cabo.ui.beans.include;

import oracle.cabo.ui.MutableUINode;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.beans.BaseWebBean;
import oracle.cabo.ui.beans.MarlinBean;
import oracle.cabo.ui.data.BoundValue;
import oracle.cabo.ui.data.DataBoundValue;

/**
 * BEAN: ServletIncludeBean.
 * <p>
 * The servletInclude element allows us to include a piece of content from another servlet.
 */
public class ServletIncludeBean extends MarlinBean
{
  public ServletIncludeBean()
  {
    super("servletInclude");
  }

  public final String getSource()
  {
    Object value = getAttributeValue(UIConstants.SOURCE_ATTR);
    // A cast to String would fail here when setSourceBinding has stored a BoundValue.
    return BaseWebBean.resolveString(value);
  }

  public final void setSource(String source)
  {
    // Replaces any binding stored earlier, because the bindings use the same key.
    setAttributeValue(UIConstants.SOURCE_ATTR, source);
  }

  public final void setSourceBinding(final BoundValue value)
  {
    setAttributeValue(UIConstants.SOURCE_ATTR, value);
  }

  public final void setSourceBinding(Object path)
  {
    // The path alone goes into the DataBoundValue, and the four-argument form adds model and
    // version.
    setAttributeValue(UIConstants.SOURCE_ATTR, new DataBoundValue(path));
  }

  public final void setSourceBinding(
    String model,
    String modelVersion,
    Object path)
  {
    setAttributeValue(UIConstants.SOURCE_ATTR,
                      new DataBoundValue(model, modelVersion, path));
  }

  public static String getSource(MutableUINode node)
  {
    // Reads with a null RenderingContext.
    Object value =
      node.getAttributeValue(null, UIConstants.SOURCE_ATTR);
    return BaseWebBean.resolveString(value);
  }

  public static void setSource(MutableUINode node, String source)
  {
    node.setAttributeValue(UIConstants.SOURCE_ATTR, source);
  }

  public static void setSourceBinding(MutableUINode     node,
                                      final BoundValue value)
  {
    node.setAttributeValue(UIConstants.SOURCE_ATTR, value);
  }

  public static void setSourceBinding(MutableUINode node, Object path)
  {
    node.setAttributeValue(UIConstants.SOURCE_ATTR, new DataBoundValue(path));
  }

  public static void setSourceBinding(
    MutableUINode node,
    String        model,
    String        modelVersion,
    Object        path)
  {
    node.setAttributeValue(UIConstants.SOURCE_ATTR,
                           new DataBoundValue(model, modelVersion, path));
  }

  /**
   * The inheriting flag is not used; only localName reaches MarlinBean, so a subclass can choose
   * another element name.
   */
  protected ServletIncludeBean(boolean inheriting,
                               String localName)
  {
    super(localName);
  }
}
