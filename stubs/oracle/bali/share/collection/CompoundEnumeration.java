// Stand-in for the maker's shared utility library, not available from a registry:
// an Enumeration that chains two others.
package oracle.bali.share.collection;

import java.util.Enumeration;
import java.util.NoSuchElementException;

/**
 * An Enumeration of the elements of one enumeration followed by those of another.
 */
public class CompoundEnumeration implements Enumeration
{
  /**
   * Returns an enumeration of the elements of the first enumeration followed
   * by those of the second; either may be null, and if one is, the other is
   * returned as it is.
   */
  public static Enumeration createEnumeration(
    Enumeration first,
    Enumeration second)
  {
    if (first == null)
      return second;

    if (second == null)
      return first;

    return new CompoundEnumeration(first, second);
  }

  /**
   * Creates an enumeration of the elements of the first enumeration followed
   * by those of the second; a null enumeration counts as empty.
   */
  public CompoundEnumeration(
    Enumeration first,
    Enumeration second)
  {
    _first = first;
    _second = second;
  }

  /**
   * Returns true if either enumeration has elements left.
   */
  public boolean hasMoreElements()
  {
    if ((_first != null) && _first.hasMoreElements())
      return true;

    return (_second != null) && _second.hasMoreElements();
  }

  /**
   * Returns the next element of the first enumeration, or once it is used up,
   * of the second.
   */
  public Object nextElement()
  {
    if ((_first != null) && _first.hasMoreElements())
      return _first.nextElement();

    if (_second == null)
      throw new NoSuchElementException();

    return _second.nextElement();
  }

  private final Enumeration _first;
  private final Enumeration _second;
}
