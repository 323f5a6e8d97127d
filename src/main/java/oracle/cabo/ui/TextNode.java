package oracle.cabo.ui;

/**
 * Provides a UINode representation of fixed text.
 */
public class TextNode extends AbstractTextNode
{
  /**
   * Creates a TextNode instance.
   * @param text text to render
   */
  public TextNode(
    String    text
    )
  {
    this(text, null);
  }

  /**
   * Creates a TextNode instance.
   * @param text text to render
   */
  public TextNode(
    char[]  text
    )
  {
    this(text, null);
  }

  /**
   * Creates a TextNode instance with an ID.
   * @param text the text
   * @param id the ID
   */
  public TextNode(
    String    text,
    String    id
    )
  {
    super(id);
    _text = text;
  }

  /**
   * Creates a TextNode instance with an ID.
   * @param text the text
   * @param id the ID
   */
  public TextNode(
    char[]    text,
    String    id
    )
  {
    // A null array becomes null text, not the string "null". Otherwise the characters are copied,
    // so later changes to the array do not change what is rendered.
    this(((text != null) ? new String(text) : null), id);
  }

  /**
   * Fixed text that ignores the context; it may be null.
   */
  protected Object getTextObject(RenderingContext context)
  {
    return _text;
  }

  private String _text;
}
