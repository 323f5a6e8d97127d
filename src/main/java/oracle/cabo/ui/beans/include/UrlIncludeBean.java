/*
 * Wraps a "urlInclude" element whose SOURCE_ATTR attribute holds the URL source, given either as a
 * String or as a binding. Instance methods work on the bean and the static methods work on any
 * MutableUINode, and all of them share the same key, so a later setter replaces an earlier one.
 * Each getter passes the raw stored value to BaseWebBean.resolveString.
 */
package oracle.cabo.ui.beans.include;

import oracle.cabo.ui.MutableUINode;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.beans.BaseWebBean;
import oracle.cabo.ui.beans.MarlinBean;
import oracle.cabo.ui.data.BoundValue;
import oracle.cabo.ui.data.DataBoundValue;

public class UrlIncludeBean extends MarlinBean
{
  public UrlIncludeBean()
  {
    super("urlInclude");
  }

  public final String getSource()
  {
    Object value = getAttributeValue(UIConstants.SOURCE_ATTR);
    // resolveString is used instead of a cast because the attribute may hold a BoundValue from
    // setSourceBinding.
    return BaseWebBean.resolveString(value);
  }

  public final void setSource(
             String source)
  {
    setAttributeValue(UIConstants.SOURCE_ATTR, source);
  }

  public final void setSourceBinding(
             final BoundValue value)
  {
    setAttributeValue(UIConstants.SOURCE_ATTR, value);
  }

  public final void setSourceBinding(
             Object             path)
  {
    // Wraps only the path, and the three-argument overload adds model and version.
    setAttributeValue(UIConstants.SOURCE_ATTR, new DataBoundValue(path));
  }

  public final void setSourceBinding(
             String         model,
             String         modelVersion,
             Object         path)
  {
    setAttributeValue(UIConstants.SOURCE_ATTR, new DataBoundValue(model, modelVersion, path));
  }

    public static String getSource(
        MutableUINode node)
    {
        // The null first argument means no RenderingContext is given for this read.
        Object value =
                node.getAttributeValue(null, UIConstants.SOURCE_ATTR);
        return BaseWebBean.resolveString(value);
    }

    public static void setSource(
        MutableUINode node,
        String source)
    {
        node.setAttributeValue(UIConstants.SOURCE_ATTR, source);
    }

    public static void setSourceBinding(
        MutableUINode node,
        final BoundValue value)
    {
        node.setAttributeValue(UIConstants.SOURCE_ATTR, value);
    }

    public static void setSourceBinding(
        MutableUINode node,
        Object path)
    {
        node.setAttributeValue(UIConstants.SOURCE_ATTR, new DataBoundValue(path));
    }

    public static void setSourceBinding(
        MutableUINode node,
        String model,
        String modelVersion,
        Object path)
    {
        node.setAttributeValue(UIConstants.SOURCE_ATTR,
                               new DataBoundValue(model, modelVersion, path));
    }

  /**
   * The inheriting flag is ignored; localName alone goes to MarlinBean.
   */
  protected UrlIncludeBean(           boolean inheriting, String localName)
  {
    super(localName);
  }
}
