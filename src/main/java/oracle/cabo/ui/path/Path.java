package oracle.cabo.ui.path;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;

/**
 * A path through a tree of UIObjects.  Paths can be "followed",
 * which causes searching down the tree of nodes.
 * A "Path" is a list of names or indices.
 */  
// @todo exceptions when path cannot be followed, as opposed to null-return
//   Exception is too expensive sometimes, so perhaps a new exception is
//   in order.
//@todo Path should have a method that *sets* a node
//   at that point in the path from a particular node

public interface Path extends Cloneable
{
  /**  
   * Finds the node which a path goes through.
   */  
  public UINode followPath(
    RenderingContext context,
    UINode           node,
    int              startIndex,
    int              count);

  /**
   * In AbstractCompositePath this equals followPath(context, node, 0, getElementCount()): the
   * whole path is followed from node, and the result is null as soon as a step has no child. An
   * empty path yields node itself only if an implementation's count of zero means no steps.
   */
  public UINode followPath(RenderingContext context, UINode node);

  /**  
   * The number of elements in this path.
   */
  public int getElementCount();


  /**  
   * @return TRUE if the element at <code>index</code> 
   *   was specified by a name, or FALSE is the element
   *   was specified by an integer index.
   * @throws IndexOutOfBoundsException if <code>index</code>
   *   is invalid.
   */
  public boolean isElementNamed(int index);


  /**  
   * Returns the value of an element specified by an integer index.
   * @param index the element to find.
   * @return the element at the given index.
   * @throws IndexOutOfBoundsException if <code>index</code>
   *   is invalid.
   * @see isElementNamed()
   */  
  public int getElementIndex(int index);


  /**  
   * Returns the value of an element specified by an String name
   * @param index the element to find.
   * @return the element at the given index.
   * @throws IndexOutOfBoundsException if <code>index</code>
   *   is invalid.
   * @see isElementNamed()
   */  
  public String getElementName(int index);
  
  /**
   * Returns a copy of the path.  Implementers of the method may
   * use this as a hint to "freeze" a mutable path so that it
   * will no longer be changed.
   */
  public Object clone();
}
