/*
 * Gives scoped context properties: a push saves the old value in a property local to the node now
 * rendering and sets the new one, and a pop puts the saved value back. Calls must pair up on the
 * same node, in reverse order when there are several.
 */
package oracle.cabo.data.jbo.ui.data;

import oracle.cabo.ui.RenderingContext;

/**
 * Helpers for data providers that set context properties while the node
 * they were added for renders, and restore them afterwards.
 */
public final class RenderingContextUtils
{
  /**
   * Sets a property, keeping its previous value in a property local to the
   * node now rendered, under localKey, for popProperty().
   */
  public static void pushProperty(
    RenderingContext context,
    String           namespace,
    Object           key,
    Object           localKey,
    Object           value)
  {
    // The old value must be saved before overwriting it; otherwise it would be lost and nested
    // scopes could not restore it.
    context.setLocalProperty(localKey, context.getProperty(namespace, key));
    context.setProperty(namespace, key, value);
  }

  /**
   * Restores the property to the value that pushProperty() kept under
   * localKey.
   */
  public static void popProperty(
    RenderingContext context,
    String           namespace,
    Object           key,
    Object           localKey)
  {
    // Reads the value saved for the same node, so the pop must happen while the node that pushed
    // is still rendering.
    Object previous = context.getLocalProperty(0, localKey, null);
    // Clearing the saved value stops it from being returned by a later pop under the same key on
    // this node.
    context.setLocalProperty(localKey, null);
    context.setProperty(namespace, key, previous);
  }

  private RenderingContextUtils()
  {
  }
}
