/*
 * Paints the round frame of a global button icon as a border around a colourized inner image. The
 * constructor hands a ColorizingImagePainter to AbstractBorderPainter as the wrapped painter.
 * getOwnInsets sizes the border so the inner image sits centred in a 32 by 32 area. paintBorder
 * fills that area with a disc in the foreground colour, then draws a smaller disc in the
 * background colour on top, leaving a ring. GlobalButtonImageRenderer calls the static default
 * colour methods when it has no inherited colour.
 */
package oracle.cabo.image.laf.browser;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Image;

import oracle.cabo.image.ImageContext;
import oracle.cabo.image.painter.AbstractBorderPainter;
import oracle.cabo.image.painter.ImmInsets;
import oracle.cabo.image.painter.PaintContext;

public class GlobalButtonPainter extends AbstractBorderPainter
{
    public GlobalButtonPainter()
    {
        super(new ColorizingImagePainter());
    }

    public static Color getDefaultBackground
                (ImageContext context, boolean disabled, boolean selected)
    {
        // A colour from the named style wins; the constants are used only when that style defines
        // none, chosen selected first, then disabled.
        Color background = BlafImageUtils.__getNamedBackground
                                    (context, _getStyleName(disabled, selected));

        if (background == null)
        {
            background = selected ? _DEFAULT_SELECTED_BACKGROUND 
                                  : disabled ? _DEFAULT_DISABLED_BACKGROUND
                                             : _DEFAULT_BACKGROUND;
        }
       
        return background;
    }

    public static Color getDefaultForeground
                (ImageContext context, boolean disabled, boolean selected)
    {
        Color foreground = BlafImageUtils.__getNamedForeground
                                  (context, _getStyleName(disabled, selected));
        if (foreground == null)
        {
            foreground = selected ? _DEFAULT_SELECTED_FOREGROUND 
                                  : disabled ? _DEFAULT_DISABLED_FOREGROUND
                                             : _DEFAULT_FOREGROUND;
        }
       
        return foreground;
    }

    protected ImmInsets getOwnInsets(PaintContext context)
    {
        Object imageData = context.getPaintData(PaintContext.IMAGE_KEY);
        if (!(imageData instanceof Image))
        {
            // Without an image in the paint data the border is 16 on every side, which on its own
            // fills the 32 by 32 default area.
            return _EMPTY_INSETS;
        }

        Image image = (Image) imageData;
        int width = image.getWidth(context.getImageObserver());
        int height = image.getHeight(context.getImageObserver());
        int widthDelta = _DEFAULT_WIDTH - width;
        int heightDelta = _DEFAULT_HEIGHT - height;

        // Any odd pixel goes to the bottom and right side. For a 21 by 20 icon the deltas are 11
        // and 12, giving left 5, right 6, and top and bottom 6 each.
        int topInset = heightDelta / 2;
        int bottomInset = topInset + heightDelta % 2;

        int leftInset = widthDelta / 2;
        int rightInset = leftInset + widthDelta % 2;

        // Reading direction 2 is right-to-left
        if (context.getReadingDirection() == 2)
        {
            // Right-to-left trades the two horizontal values, so the odd extra pixel lands on the
            // mirrored side.
            return new ImmInsets(topInset, rightInset, bottomInset, leftInset);
        }
        else
        {
            return new ImmInsets(topInset, leftInset, bottomInset, rightInset);
        }   
    }



    protected void paintBorder(PaintContext context, Graphics g,
                               int xOffset, int yOffset, int width, int height)
    {
        Color oldColor = g.getColor();

        Color bgColor = context.getPaintBackground();
        Color primaryForeColor = context.getPaintForeground();

        // Paint state bit 1 marks the active state
        if ((context.getPaintState() & PaintContext.STATE_ACTIVE) != 0)
        {
            // In the active state the ring colour is darkened before anything is drawn.
            primaryForeColor = BlafImageUtils.__getDarkerColor(primaryForeColor);
        }
        BlafImageUtils.__getLighterColor(primaryForeColor);

        g.setColor(primaryForeColor);
        // The full disc in the ring colour is drawn first; the inner disc then covers all but its
        // edge.
        g.fillArc(xOffset, yOffset, width, height, 0, 360);

        // Right-to-left needs an x offset of 2 rather than 1
        if (context.getReadingDirection() == 2)
        {
            g.setColor(bgColor);
            // The inner disc is 3 pixels narrower. Starting it at x+1 leaves 1 pixel of ring on
            // the left and 2 on the right, and x+2 reverses that, mirroring the ring for
            // right-to-left.
            g.fillArc(xOffset + 2, yOffset + 1, width - 3, height - 3, 0, 360);

            // Restoring the caller's colour leaves the Graphics as it was handed in.
            g.setColor(oldColor);
        }
        else
        {
            g.setColor(bgColor);
            g.fillArc(xOffset + 1, yOffset + 1, width - 3, height - 3, 0, 360);

            g.setColor(oldColor);
        }
    }

    private final static String _getStyleName(boolean disabled, boolean selected)
    {
        return (selected) ? _SELECTED_STYLE_NAME :
               ((disabled) ? _DISABLED_STYLE_NAME : _STYLE_NAME);
    }

    /**
     * Size in pixels of the area that getOwnInsets centres the image inside.
     */
    private static final int _DEFAULT_WIDTH = 32;
    private static final int _DEFAULT_HEIGHT = 32;
    private static final ImmInsets _EMPTY_INSETS = 
                                            new ImmInsets(16, 16, 16, 16); 

    private static final String _STYLE_NAME = "BLAFServerGlobalButtonIconEnabled";
    private static final String _SELECTED_STYLE_NAME = "BLAFServerGlobalButtonIconSelected";
    private static final String _DISABLED_STYLE_NAME = "BLAFServerGlobalButtonIconDisabled";
    private final static Color _DEFAULT_BACKGROUND = 
                                  BlafImageUtils.__TEXT_BACKGROUND_COLOR;
    private final static Color _DEFAULT_SELECTED_BACKGROUND = 
                                  BlafImageUtils.__LIGHT_COLOR;
    private final static Color _DEFAULT_DISABLED_BACKGROUND = 
                                  BlafImageUtils.__LIGHT_ACCENT_COLOR;

    private final static Color _DEFAULT_FOREGROUND = 
                                  BlafImageUtils.__VERY_DARK_ACCENT_COLOR;
    private final static Color _DEFAULT_SELECTED_FOREGROUND = 
                                  BlafImageUtils.__DARK_COLOR;
    private final static Color _DEFAULT_DISABLED_FOREGROUND = 
                                  BlafImageUtils.__DARK_ACCENT_COLOR;
}
