/*
 * Represents a formattedText element whose text and style usage live as attributes. The text can
 * be set as a plain string, as a resource bundle lookup from a path and key, or as a data binding.
 * All of these write the one text attribute, so the last setter wins, and getText reads it back
 * through resolveString. Static utilities apply the same reads and writes to any MutableUINode.
 */
package oracle.cabo.ui.beans;

import oracle.cabo.ui.MutableUINode;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.data.BoundValue;
import oracle.cabo.ui.data.DataBoundValue;
import oracle.cabo.ui.data.bind.BundleBoundValue;

/**
 * Bean for the <CODE>formattedText</CODE> element.
 */
public class FormattedTextBean extends MarlinBean
{
  public FormattedTextBean()
  {
    super("formattedText");
  }

  public FormattedTextBean(
    String text
    )
  {
    // Runs the no-argument constructor first so the element name is fixed before the text
    // attribute is set.
    this();
    setText(text);
  }

  public final String getText()
  {
    return resolveString(getAttributeValue(UIConstants.TEXT_ATTR));
  }

  public final void setText(
    String s
    )
  {
    setAttributeValue(UIConstants.TEXT_ATTR, s);
  }

  public final void setTranslatableText(
    String path,
    String key
    )
  {
    // Stores a BundleBoundValue for the path and key in place of a literal string.
    setAttributeValue(UIConstants.TEXT_ATTR,
                      new BundleBoundValue(path, key));
  }

  public final void setTextBinding(
    BoundValue s
    )
  {
    setAttributeValue(UIConstants.TEXT_ATTR, s);
  }

  public final void setTextBinding(
    Object dataValue
    )
  {
    // Wraps dataValue in a DataBoundValue; the three-argument overload below also passes a name
    // and property.
    setAttributeValue(UIConstants.TEXT_ATTR,
                      new DataBoundValue(dataValue));
  }

  public final void setTextBinding(
    String name,
    String property,
    Object dataValue
    )
  {
    setAttributeValue(UIConstants.TEXT_ATTR,
                      new DataBoundValue(name, property, dataValue));
  }

  public final String getStyleUsage()
  {
    return resolveString(getAttributeValue(UIConstants.STYLE_USAGE_ATTR));
  }

  public final void setStyleUsage(
    String usage
    )
  {
    // Style usage is a separate attribute from text, so setting one never clears the other.
    setAttributeValue(UIConstants.STYLE_USAGE_ATTR, usage);
  }

  public static String getText(
    MutableUINode node
    )
  {
    return resolveString(node.getAttributeValue(null, UIConstants.TEXT_ATTR));
  }

  public static void setText(
    MutableUINode node,
    String text
    )
  {
    node.setAttributeValue(UIConstants.TEXT_ATTR, text);
  }

  public static void setTranslatableText(
    MutableUINode node,
    String path,
    String key
    )
  {
    node.setAttributeValue(UIConstants.TEXT_ATTR,
                           new BundleBoundValue(path, key));
  }

  public static void setTextBinding(
    MutableUINode node,
    BoundValue s
    )
  {
    node.setAttributeValue(UIConstants.TEXT_ATTR, s);
  }

  public static void setTextBinding(
    MutableUINode node,
    Object dataValue
    )
  {
    node.setAttributeValue(UIConstants.TEXT_ATTR,
                           new DataBoundValue(dataValue));
  }

  public static void setTextBinding(
    MutableUINode node,
    String name,
    String property,
    Object dataValue
    )
  {
    node.setAttributeValue(UIConstants.TEXT_ATTR,
                           new DataBoundValue(name, property, dataValue));
  }

  public static String getStyleUsage(
    MutableUINode node
    )
  {
    return resolveString(node.getAttributeValue(null, UIConstants.STYLE_USAGE_ATTR));
  }

  public static void setStyleUsage(
    MutableUINode node,
    String usage
    )
  {
    node.setAttributeValue(UIConstants.STYLE_USAGE_ATTR, usage);
  }

  protected FormattedTextBean(boolean foo, String namespace)
  {
    // Passes the string to MarlinBean, which uses it as the local name under the fixed UI
    // namespace URI with no form name.
    super(namespace);
  }

}
