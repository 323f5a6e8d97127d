/*
 * Renders progress status. A known percentage is snapped to one of twenty-one icon keys in steps
 * of five and drawn as a colorized icon, with alt text built from the value. An indeterminate
 * status shows a fixed animated image instead of a keyed icon.
 */
package oracle.cabo.ui.laf.oracle.desktop;

import java.io.IOException;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.laf.base.IconKey;
import oracle.cabo.ui.laf.oracle.html.OracleIconKeyConstants;

/**
 * Oracle implementation of ProcessingRenderer.
 */
public class ProcessingRenderer
  extends oracle.cabo.ui.laf.base.desktop.ProcessingRenderer
  implements OracleIconKeyConstants
{
  @Override
  protected void renderDeterminateStatus(
    RenderingContext                    context,
    int                                 val
    ) throws IOException
  {
    // The alt text gets the raw number, not the bucketed value, so 47 is reported as 47 even
    // though the forty-five icon is shown.
    String altText =
      getDeterminateAltText(context, String.valueOf(val));
    IconKey key = _getProcessingIconKey(val);
    BlafRenderer.renderColorizedIcon(context, key, null, null,
                                     altText, null);
  }

  @Override
  protected void renderIndeterminateStatus(
    RenderingContext            context,
    int                         percentComplete
    ) throws IOException
  {

    renderIcon(context,
               _ANIMATED_GIF,
               null,
               null);
  }

  /**
   * Each branch covers a half-open range of five, so a value maps to the multiple of five at or
   * below it: 47 fails every test up to "< 50" and gets PROCESSING_FORTY_FIVE_ICON_KEY. Negative
   * values fall to the zero key, and any value of 100 or more gets the one-hundred key.
   */
  private static IconKey _getProcessingIconKey(
    int                   percentComplete)
  {
    IconKey key;
    if(percentComplete < 5)       { key = PROCESSING_ZERO_ICON_KEY; }
    else if(percentComplete < 10) { key = PROCESSING_FIVE_ICON_KEY; }
    else if(percentComplete < 15) { key = PROCESSING_TEN_ICON_KEY; }
    else if(percentComplete < 20) { key = PROCESSING_FIFTEEN_ICON_KEY; }
    else if(percentComplete < 25) { key = PROCESSING_TWENTY_ICON_KEY; }
    else if(percentComplete < 30) { key = PROCESSING_TWENTY_FIVE_ICON_KEY; }
    else if(percentComplete < 35) { key = PROCESSING_THIRTY_ICON_KEY; }
    else if(percentComplete < 40) { key = PROCESSING_THIRTY_FIVE_ICON_KEY; }
    else if(percentComplete < 45) { key = PROCESSING_FORTY_ICON_KEY; }
    else if(percentComplete < 50) { key = PROCESSING_FORTY_FIVE_ICON_KEY; }
    else if(percentComplete < 55) { key = PROCESSING_FIFTY_ICON_KEY; }
    else if(percentComplete < 60) { key = PROCESSING_FIFTY_FIVE_ICON_KEY; }
    else if(percentComplete < 65) { key = PROCESSING_SIXTY_ICON_KEY; }
    else if(percentComplete < 70) { key = PROCESSING_SIXTY_FIVE_ICON_KEY; }
    else if(percentComplete < 75) { key = PROCESSING_SEVENTY_ICON_KEY; }
    else if(percentComplete < 80) { key = PROCESSING_SEVENTY_FIVE_ICON_KEY; }
    else if(percentComplete < 85) { key = PROCESSING_EIGHTY_ICON_KEY; }
    else if(percentComplete < 90) { key = PROCESSING_EIGHTY_FIVE_ICON_KEY; }
    else if(percentComplete < 95) { key = PROCESSING_NINETY_ICON_KEY; }
    else if(percentComplete < 100){ key = PROCESSING_NINETY_FIVE_ICON_KEY; }
    else                          { key = PROCESSING_ONE_HUNDRED_ICON_KEY; }
    return key;
  }


  private static final String _ANIMATED_GIF = "process_animation.gif";
}
