package oracle.cabo.ui.beans;

/**
 * Bean for the body of a page, whose indexed children are the page content.
 */
public class BodyBean extends MarlinBean
{
  /**
   * Creates a body bean.
   */
  public BodyBean()
  {
    super("body");
  }
}
