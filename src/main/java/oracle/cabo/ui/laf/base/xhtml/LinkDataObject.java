/*
 * Reads each rendered link child of a container once, into a fixed array of values. Later lookups
 * by attribute key therefore do not go back to the node. getLinkDataList builds one object per
 * child and wraps them in a list. selectValue finds a key's slot by its position in _KEYS.
 */
package oracle.cabo.ui.laf.base.xhtml;

import java.util.Vector;

import oracle.bali.share.util.IntegerUtils;
import oracle.cabo.ui.AttributeKey;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DataObjectList;
import oracle.cabo.ui.data.ListDataObjectList;

/**
 * The data of a link of a container of links, read once: its text,
 * destination, ID, disabled and selected attributes, selected by their
 * AttributeKeys, and, under CURRENT_INDEX_ATTR, the index of the link among
 * the indexed children of the container.
 */
public class LinkDataObject implements DataObject
{
  /**
   * Returns the data of the rendered indexed children of the node.
   */
  public static DataObjectList getLinkDataList(
    RenderingContext context,
    UINode           node)
  {
    int count = node.getIndexedChildCount(context);
    Vector links = new Vector(count);
    // The stored index is the child's position among all indexed children, skipped ones included.
    // So with child 1 unrendered, the list holds the links with indices 0 and 2.
    for (int i = 0; i < count; i++)
    {
      UINode child = node.getIndexedChild(context, i);
      if ((child != null) &&
          !Boolean.FALSE.equals(child.getAttributeValue(context,
                                                        UIConstants.RENDERED_ATTR)))
        links.addElement(new LinkDataObject(context, child, i));
    }

    return new ListDataObjectList(links);
  }

  /**
   * Returns the value of the attribute whose AttributeKey is the reference,
   * or null.
   */
  public Object selectValue(
    RenderingContext context,
    Object           reference)
  {
    for (int i = 0; i < _KEYS.length; i++)
    {
      // Keys are compared by identity, so only the AttributeKey constants listed in _KEYS find a
      // value, and any other reference gives null.
      if (_KEYS[i] == reference)
        return _values[i];
    }

    return null;
  }

  private LinkDataObject(
    RenderingContext context,
    UINode           link,
    int              index)
  {
    _values = new Object[_KEYS.length];
    // The loop stops one short of the end because the last key, CURRENT_INDEX_ATTR, is not read
    // from the link. Its slot is filled with the index below.
    for (int i = 0; i < _KEYS.length - 1; i++)
      _values[i] = link.getAttributeValue(context, _KEYS[i]);

    _values[_KEYS.length - 1] = IntegerUtils.getInteger(index);
  }

  private final Object[] _values;

  // The attributes read; the index of the link comes last
  private static final AttributeKey[] _KEYS =
  {
    UIConstants.TEXT_ATTR,
    UIConstants.DESTINATION_ATTR,
    UIConstants.ID_ATTR,
    UIConstants.DISABLED_ATTR,
    UIConstants.SELECTED_ATTR,
    UIConstants.CURRENT_INDEX_ATTR
  };
}
