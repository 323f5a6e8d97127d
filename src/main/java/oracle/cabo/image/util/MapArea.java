/*
 * Describes one clickable area of an HTML image map. It holds a shape name and a private copy of
 * its coordinates, which getCoordinatesString joins into the form that an area element's coords
 * attribute takes. Neither the shape nor the count of coordinates is checked.
 */
package oracle.cabo.image.util;

/**
 * An area of an image map: a shape, such as "rect", and its coordinates.
 */
public class MapArea
{
  /**
   * Creates a rectangle from its left, top, right and bottom edges.
   */
  public MapArea(
    int left,
    int top,
    int right,
    int bottom)
  {
    this("rect", new int[]{left, top, right, bottom});
  }

  /**
   * Creates an area of the shape ("rect", "circle" or "poly") with the
   * coordinates of an HTML area element.
   */
  public MapArea(
    String shape,
    int[]  coordinates)
  {
    _shape = shape;
    // Cloned so that later changes to the caller's array do not alter this area; a null array
    // throws NullPointerException here.
    _coordinates = coordinates.clone();
  }

  /**
   * Returns the shape, such as "rect".
   */
  public String getShape()
  {
    return _shape;
  }

  /**
   * Returns the coordinates separated by commas, such as "0,0,60,20".
   */
  public String getCoordinatesString()
  {
    StringBuffer buffer = new StringBuffer();
    for (int i = 0; i < _coordinates.length; i++)
    {
      if (i > 0)
        buffer.append(',');
      buffer.append(_coordinates[i]);
    }

    return buffer.toString();
  }

  /**
   * Returns the shape and coordinates.
   */
  public String toString()
  {
    return "MapArea[" + _shape + ":" + getCoordinatesString() + "]";
  }

  private final String _shape;
  private final int[]  _coordinates;
}
