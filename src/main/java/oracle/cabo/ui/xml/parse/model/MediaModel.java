/*
 * Describes media for display. The constructor reads the mimeType from the ADF model's inputValue
 * once and keeps it. Width and height are each wrapped with that mimeType in an ImageDimensionBV,
 * so a dimension is only reported for image content. The source and short description come from
 * model properties.
 */
package oracle.cabo.ui.xml.parse.model;

import oracle.cabo.share.expl.ExplException;
import oracle.cabo.share.expl.ExpressionContext;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.BoundValue;

public final class MediaModel extends UIModel
{
  public MediaModel(ExpressionContext ectx) throws ExplException
  {
    super(ectx);
    // Read once here and shared by the content type and both dimension wrappers. The cast assumes
    // the expression yields a BoundValue.
    _mimeType = ((BoundValue)_getInputValueProp("mimeType"));
  }

  public Object getSource() throws ExplException
  {
    return parseExpression("${_model." + SOURCE_KEY + "}");
  }

  public Object getInnerWidth() throws ExplException
  {
    // Resolves ${_model.adfModel.inputValue.width} through _getInputValueProp.
    BoundValue width = ((BoundValue)_getInputValueProp("width"));
    return new ImageDimensionBV(_mimeType, width);
  }

  public void setInnerWidth(Object v)
  {
  }

  public Object getInnerHeight() throws ExplException
  {
    BoundValue height = ((BoundValue)_getInputValueProp("height"));
    return new ImageDimensionBV(_mimeType, height);
  }

  public void setInnerHeight(Object v)
  {
  }
  
  public Object getContentType() throws ExplException
  {
    return _mimeType;
  }
  
  public void setContentType(Object v)
  {
  }

  public Object getShortDesc() throws ExplException
  {
    // Reads the model property named attributeName, not the ADF attribute's value.
    return parseExpression("${_model." + ATTRIBUTE_NAME_KEY + "}");
  }
  
  public void setShortDesc()
  {
  }

  /**
   * Builds a path under the ADF model's inputValue: for "height" this is
   * ${_model.adfModel.inputValue.height}.
   */
  private Object _getInputValueProp(String propName) throws ExplException
  {
    return parseExpression("${" + _ADF_MODEL +
                           ".inputValue." + propName +  "}");
  }

  private final BoundValue _mimeType;
  public static final String SOURCE_KEY = "source";
  public static final String ATTRIBUTE_NAME_KEY = "attributeName";
  
  // Yields the dimension only for image MIME types; a zero dimension
  // yields null.
  private static final class ImageDimensionBV implements BoundValue
  {
    /**
     * Holds both bound values without resolving them; resolution happens per render in getValue.
     */
    public ImageDimensionBV(final BoundValue mimeType, final BoundValue value)
    {
      _mimeType = mimeType;
      _dimension = value;
    }
    
    /**
     * The mimeType and dimension are resolved against the given context. With "image/png" and a
     * width of 120, this returns 120. With "image/png" and 0, it returns null. With "text/plain",
     * or a null mimeType, it returns null.
     */
    public Object getValue(final RenderingContext ctx)
    {
      final Object mimeType = _mimeType.getValue(ctx);
      // mimeType can be a non-String, so compare its string form
      if ((mimeType != null) && (mimeType.toString().startsWith("image/")))
      {
        final Object width = _dimension.getValue(ctx);
        // Integer.equals matches only Integer instances, so a Long or Double zero is returned as
        // is.
        return (_ZERO.equals(width)) ? null : width;
      }
      else
      {
        return null;
      }
    }

    private final BoundValue _mimeType;
    private final BoundValue _dimension;
  }

  private static final String _ADF_MODEL = "_model.adfModel";
  private static final Number _ZERO = new Integer(0);
}
