/*
 * Renders global button icons by running a GlobalButtonPainter over a paint context that also
 * exposes the source icon. createPaintContext wraps the inherited context in an ImagePaintContext,
 * so lookups of PaintContext.IMAGE_KEY return the icon from SourceUtils, which the painter uses to
 * size its border. disposePaintContext later flushes that icon. Colours come from the inherited
 * lookup first and otherwise from the painter's defaults for the disabled and selected flags.
 */
package oracle.cabo.image.laf.browser;

import java.awt.Color;
import java.awt.Image;
import java.awt.image.BufferedImage;
import java.util.Dictionary;

import oracle.cabo.image.ImageConstants;
import oracle.cabo.image.ImageContext;
import oracle.cabo.image.PainterImageRenderer;
import oracle.cabo.image.painter.PaintContext;
import oracle.cabo.image.painter.PaintContextProxy;

public class GlobalButtonImageRenderer extends PainterImageRenderer
{
    public GlobalButtonImageRenderer()
    {
        super(new GlobalButtonPainter());
    }

    protected PaintContext createPaintContext(ImageContext context,
                                              BufferedImage image,
                                              Dictionary parameters, 
                                              Dictionary response)
    {
        Image baseImage = SourceUtils.getSourceIcon(context, parameters);
        // The icon may be null; the wrapper then forwards every key, IMAGE_KEY included, to the
        // inherited context.
        return new ImagePaintContext(super.createPaintContext(context, image, 
                                                              parameters, response),
                                     parameters, baseImage);

    }

    protected void disposePaintContext(PaintContext paintContext)
    {
        // Only contexts built by createPaintContext hold an icon to release; any other context is
        // left untouched.
        if (paintContext instanceof ImagePaintContext)
        {
            ImagePaintContext imageContext = 
                          (ImagePaintContext) paintContext;
            imageContext.flush();
        }
    }

    protected Color getPaintForeground(ImageContext context, 
                                       Dictionary   parameters)
    {
        // Use the inherited color if one is available
        Color color = super.getPaintForeground(context, parameters);
        if (color != null)
            return color;

        // Selected is checked before disabled in the default choice, so parameters with both flags
        // true get the selected colours.
        return GlobalButtonPainter.getDefaultForeground
                 (context, _isDisabled(parameters), _isSelected(parameters));
    }

    protected Color getPaintBackground(ImageContext context,
                                       Dictionary parameters)
    {
        // Use the inherited color if one is available
        Color color = super.getPaintBackground(context, parameters);
        if (color != null)
          return color;

        return GlobalButtonPainter.getDefaultBackground
                 (context, _isDisabled(parameters), _isSelected(parameters));
    }

    private boolean _isDisabled(Dictionary parameters)
    {
        Boolean disabled = (Boolean)parameters.get(ImageConstants.DISABLED_KEY);
        // A missing key counts as false; a value that is not a Boolean fails the cast.
        return (disabled == null) ? false : disabled.booleanValue();
    }

    private boolean _isSelected(Dictionary parameters)
    {
        Boolean selected = (Boolean)parameters.get(ImageConstants.SELECTED_KEY);
        return (selected == null) ? false : selected.booleanValue();
    }


    /**
     * Passes all paint data through to the wrapped context except the image, which it substitutes
     * for as long as it still holds one.
     */
    private static class ImagePaintContext extends PaintContextProxy
    {
        public ImagePaintContext(PaintContext context, 
                                 Dictionary parameters,
                                 Image baseImage)
        {
            _context = context;
            _image = baseImage;
        }

        public Object getPaintData(Object key)
        {
            if (PaintContext.IMAGE_KEY.equals(key) && _image != null)
               return _image;

            return super.getPaintData(key);
        }

        public void flush()
        {
            // Clearing the field after flushing makes later IMAGE_KEY lookups fall through to the
            // wrapped context, and makes repeated calls harmless.
            if (_image != null)
            {
                _image.flush();
                _image = null;
            }
        }

        protected PaintContext getPaintContext()
        {
            return _context;
        }

        private PaintContext _context;
        private Image _image;
    }
}
