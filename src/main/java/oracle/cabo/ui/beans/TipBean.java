package oracle.cabo.ui.beans;

public class TipBean extends MarlinBean
{
  /**
   * Java Bean constructor
   */
  public TipBean()
  {
    super("tip");
  }

  /**
   * Java Bean constructor that specifies the tip text.
   * @param text the text of the tip
  */
  public TipBean(String text)
  {
    this();

    // The text is added as an indexed child, not stored as an attribute.
    addIndexedChild(text);
  }

  protected TipBean(
    boolean  isJavaBean,
    String   elementName)
  {
    super(elementName);
  }
}
