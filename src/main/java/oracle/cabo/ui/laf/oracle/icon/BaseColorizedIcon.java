/*
 * Gets a colorized icon image from the ImageProvider stored in the rendering context, and gives
 * its URI and pixel size to the inherited image-icon rendering. A subclass builds the request in
 * createImageProvivderRequest, and _getImage passes it to the provider. While _setSize is still
 * true, a call to getRelativeURI, getImageWidth or getImageHeight copies the response's width and
 * height into fields; once it is cleared, the stored values are returned. The images cache URL is
 * read from configuration once per rendering context and kept there as a property.
 */
package oracle.cabo.ui.laf.oracle.icon;

import oracle.bali.share.util.IntegerUtils;
import oracle.cabo.image.ImageConstants;
import oracle.cabo.image.ImageProvider;
import oracle.cabo.image.ImageProviderRequest;
import oracle.cabo.image.ImageProviderResponse;
import oracle.cabo.share.config.Configuration;
import oracle.cabo.share.io.NameResolver;
import oracle.cabo.style.Style;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.laf.base.BaseLafUtils;
import oracle.cabo.ui.laf.icon.BaseImageIcon;

/**
 * Root class for icons which change their color based on Look and Feel
 * specific settings. What are called "get" methods
 * may actually do non-trivial work.
 */       
public abstract class BaseColorizedIcon extends BaseImageIcon
{
  public BaseColorizedIcon(String                 iconName,
                          NameResolver           nameResolver,
                          boolean                symmetric,
                          boolean                transparent,                         
                          String                 styleClass,
                          Style                  style)
  {
    // The superclass gets null for its image-specific arguments, because this class supplies the
    // URI and size through its own overrides of getBaseURI, getRelativeURI, getImageWidth and
    // getImageHeight.
    super(null,
          null,
          null,
          null,
          styleClass,
          style);
    
    _iconName = iconName;
    _resolver = nameResolver;
    _symmetric = symmetric;
    _transparent = transparent;                
  }

  protected String getBaseURI(RenderingContext context)
  {
    // The configured cache URL is stored on the context so later icons in the same render skip the
    // configuration lookup; a null result is stored too, so the lookup repeats next time.
    String uri = (String)context.getProperty(
                            "http://xmlns.oracle.com/uix/ui",
                            _CACHE_IMAGE_URI_PROPERTY);
    if (uri == null)
    {
      uri = BaseLafUtils.getConfiguredURL(context,
                                 Configuration.IMAGES_CACHE_DIRECTORY);
      context.setProperty("http://xmlns.oracle.com/uix/ui",
                          _CACHE_IMAGE_URI_PROPERTY, uri);
    }
    return uri;
  }

  protected String getRelativeURI(RenderingContext context)
  {
    // The provider is asked again on every call; null means the provider was missing or found no
    // image, and both cases were already logged by _getImage.
    ImageProviderResponse response = _getImage(context);
 
    if (response == null)
    {
      return null;
    }
    
    if (_setSize)
    {
      _setIconSize(response);
    }
    
    return response.getImageURI();    
  }

  public Integer getImageWidth( 
                  RenderingContext context)
  {
    if (_setSize)
    {
      _setIconSize(_getImage(context));
    }

    // Stays null when no image was found or the provider reported -1 for the width.
    return _imageWidth;
  }

  public Integer getImageHeight( 
                  RenderingContext context)
  {
    if (_setSize)
    {
      _setIconSize(_getImage(context));
    }
    
    return _imageHeight;
  }
  
  protected abstract ImageProviderRequest createImageProvivderRequest(
                                            RenderingContext context);
      
  protected final String getIconName()
  {
    return _iconName;
  }
  
  protected final NameResolver getNameResolver()
  {
    return _resolver;
  }
  
  protected final boolean isSymmetric()
  {
    return _symmetric;
  }
  
  protected final boolean isTransparent()
  {
    return _transparent;
  }
  
  private ImageProviderResponse _getImage(
                  RenderingContext context)
  {
    // Without a provider no request is built at all; the error is logged with the icon name and
    // null is returned.
    ImageProvider provider = (ImageProvider)context.getProperty(
                                    "http://xmlns.oracle.com/uix/image",
                                    ImageConstants.IMAGE_PROVIDER_PROPERTY);
    if (provider == null)
    {
      context.getErrorLog().logMessage(_PROVIDER_ERROR + getIconName());
      return null;
    }
    
    ImageProviderRequest request = createImageProvivderRequest(context);

    ImageProviderResponse response = provider.getImage(context.getImageContext(), request);
    if (response == null)
    {
      context.getErrorLog().logMessage(_LOOKUP_ERROR + getIconName());
    } 
    return response;
  }

  // should only be called by #getImageWidth, #getImageHeight and #getRelativeURI
  synchronized private void _setIconSize(ImageProviderResponse response)
  {
    // _setSize is checked again inside the lock, so two threads that both saw it true before
    // entering store the sizes only once.
    if (!_setSize)
      return;

    if(response != null)
    {
      int width = response.getWidth();
      // -1 marks an unknown dimension, which leaves that field null.
      if(width != -1)
        _imageWidth = IntegerUtils.getInteger(width);        
      int height = response.getHeight();
      if (height != -1)
        _imageHeight = IntegerUtils.getInteger(height);
    }
    // This is cleared even for a null response, so a failed first lookup leaves both sizes null
    // for the life of this icon.
    _setSize = false; 
  }


  private String _iconName;
  private NameResolver _resolver;
  private boolean _symmetric;
  private boolean _transparent;
  private Integer _imageWidth;
  private Integer _imageHeight;
  private boolean _setSize = true;

  private static final String _PROVIDER_ERROR =
    "BaseColorizedIcon: Could not get ImageProvider for ";
  private static final String _LOOKUP_ERROR =
    "BaseColorizedIcon: Could not get icon for ";  
  private static final String _CACHE_IMAGE_URI_PROPERTY =
   "cacheImageURI";  
}
