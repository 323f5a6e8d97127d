/*
 * Builds a DecimalValidater from optional limits given as tag attributes. Setters parse the text
 * into boxed numbers and keep them in fields. createValue then copies each non-null limit onto a
 * new validater, so an unset or unparseable attribute keeps the validater's own default.
 */
package oracle.cabo.ui.jsps.tags;

import oracle.cabo.ui.validate.DecimalValidater;

/**
 * Tag which creates a DecimalValidater.
 */
public class DecimalValidaterTag extends BaseAttributeTag
{
  public void setMaxValue(String  maxValue)
  {
    _maxValue = _parseDouble(maxValue);
  } 

   public void setMinValue(String  minValue)
  {
    _minValue = _parseDouble(minValue);
  } 

  public void setMaxPrecision(String   maxPrecision)
  {
    _maxPrecision = BaseUINodeTag.parseInt(maxPrecision);
  } 

  public void setMaxScale(String maxScale)
  {
    _maxScale = BaseUINodeTag.parseInt(maxScale);
  } 

  /**
   * Creates a DecimalValidater with the limits that were set.
   */
  protected Object createValue()
  {
    DecimalValidater  validater = new DecimalValidater();
    
    if (_maxValue != null)
    {
      validater.setMaxValue(_maxValue);
    }
    
    if (_minValue != null)
    {
      validater.setMinValue(_minValue);
    }

    if (_maxPrecision != null)
    {
      validater.setMaxPrecision(_maxPrecision);
    }

    if (_maxScale != null)
    {
      validater.setMaxScale(_maxScale);
    }

    return validater;
  }

  /**
   * Text that is not a valid double, such as "abc", gives null instead of an exception, and
   * createValue then skips that limit.
   */
  private static Double _parseDouble(String  text)
  {
    try
    {
      return Double.valueOf(text);
    }
    catch (NumberFormatException e)
    {
      return null;
    }
  }

  private Double _maxValue;
  private Double _minValue;

  private Integer _maxPrecision;
  private Integer _maxScale;
  
}
