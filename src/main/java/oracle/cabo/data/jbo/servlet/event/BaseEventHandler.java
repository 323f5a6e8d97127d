package oracle.cabo.data.jbo.servlet.event;

import java.util.Dictionary;
import java.util.Hashtable;

import oracle.cabo.data.jbo.bind.BindingContext;
import oracle.cabo.data.jbo.def.RootAppModuleRegistryDef;
import oracle.cabo.data.jbo.servlet.JboServletConstants;
import oracle.cabo.data.jbo.servlet.RootAppModuleRegistryImpl;
import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.PageDescription;
import oracle.cabo.servlet.event.EventHandler;
import oracle.cabo.servlet.event.EventResult;
import oracle.cabo.servlet.event.PageEvent;
import oracle.cabo.servlet.ui.UIEventResult;
import oracle.cabo.ui.data.DictionaryData;
import oracle.cabo.ui.data.MessageData;
import oracle.cabo.ui.data.provider.TableDataProvider;
import oracle.jbo.AttributeList;
import oracle.jbo.JboException;
import oracle.jbo.Row;

/**
 * Base EventHandler implementation class that provides common lifecycle
 * functionality.
 */
public abstract class BaseEventHandler
  implements EventHandler, JboServletConstants
{

  /**
   * The entry point for all event processing.
   * To implement event processing, subclasses should override the
   * handleEventImpl method; this method is the lifecycle controller.
   */  
  public final EventResult handleEvent(
    BajaContext ctx,
    Page        page,
    PageEvent   event
    ) throws Throwable
  {
    // Stays null when the event was already consumed or an error was caught below.
    EventResult       result = null;
    
    try
    {
      // The first handler to run for a context becomes the root; handlers it calls see the root
      // already set and skip the pushes and pops below.
      checkRootHandler(ctx);
      
      // if this handler is the controller, then we need to push some stuff
      // into the context
      if (isRootHandler(ctx))
      {
        // Published so nested handlers can read the page and event from the context.
        BajaContextUtils.pushProperty(ctx, "http://xmlns.oracle.com/uix/bc4j", "page",      page);
        BajaContextUtils.pushProperty(ctx, "http://xmlns.oracle.com/uix/bc4j", "pageEvent", event);
        
        // push the AppModuleRegistryDef for the page onto the context.
        // This is required for looking up nested application modules
        // from the context
        // Also need to push a corresponding AppModuleRegistry into the
        // context from a previous registry
        PageDescription pageDesc =
          (PageDescription) ctx.getService(PageDescription.class, page);

        // The registry definition comes from the page description, and a new registry is built
        // from it on every root call.
        RootAppModuleRegistryDef registryDef =
          (RootAppModuleRegistryDef)
            pageDesc.getProperty("http://xmlns.oracle.com/uix/bc4j", "registryDef");

        RootAppModuleRegistryImpl registry =
          new RootAppModuleRegistryImpl(registryDef);
        
        // Pushed before any handling so nested application-module lookups can find them; the
        // BindingContext is keyed by its Class object, not a string.
        BajaContextUtils.pushProperty(ctx, "http://xmlns.oracle.com/uix/bc4j", 
                                      "registryDef", registryDef);
        BajaContextUtils.pushProperty(ctx, "http://xmlns.oracle.com/uix/bc4j", 
                                      "registry", registry);
        
        // Push a new BindingContext into the BajaContext. It doesn't hold a
        // map of the BajaContext properties itself; following the
        // interactions of the BindingContext object, calls to getProperty
        // will reach back into the BajaContext for the property
        BajaContextUtils.pushProperty(ctx, "http://xmlns.oracle.com/uix/bc4j", 
                BindingContext.class,
                new BajaBindingContext(ctx));
      }

      // check whether this event has been consumed by another event handler
      if (!isConsumed(ctx, event))
      {
        // Both hooks run only for an unconsumed event; an exception from handleEventImpl skips
        // posthandle and lands in the catch below.
        prehandle(ctx, page, event);
        result = handleEventImpl(ctx, page, event);   
        posthandle(ctx, page, event);
      }
    
      // if we were the controller, we need to pop the stack and set
      // up the EventResult
      if (isRootHandler(ctx))
      {
        // Each property has its own stack slot, so the order of these pops does not matter.
        BajaContextUtils.popProperty(ctx, "http://xmlns.oracle.com/uix/bc4j", "registryDef");
        BajaContextUtils.popProperty(ctx, "http://xmlns.oracle.com/uix/bc4j", 
                BindingContext.class);
        BajaContextUtils.popProperty(ctx, "http://xmlns.oracle.com/uix/bc4j", "page");
        BajaContextUtils.popProperty(ctx, "http://xmlns.oracle.com/uix/bc4j", "pageEvent");
                
        // With create false, only data that some handler actually created is copied into the table
        // data provider.
        MessageData    messageData    = getMessageData(ctx, false);
        DictionaryData validationData = getValidationData(ctx, false);
        if (messageData != null)
          getTableDataProvider(ctx, true).put("http://xmlns.oracle.com/uix/ui", "messageData", messageData);

        if (validationData != null)
          getTableDataProvider(ctx, true).put("http://xmlns.oracle.com/uix/bc4j", "validationData", validationData);      

        // A handler's own non-null result is returned unchanged; otherwise the provider, if any,
        // is wrapped so rendering receives the messages and validation data.
        if (result == null)
        {
          TableDataProvider tdp = getTableDataProvider(ctx, false);
          if (tdp != null)
          {
            UIEventResult uiResult = new UIEventResult();
            uiResult.setDataProvider(tdp);
            result = uiResult;
          }
        }
      }
    } 
    catch (ThreadDeath td)
    {
      // Rethrown so a thread stop is not swallowed by the Throwable catch.
      throw td;
    }
    catch (Throwable e)
    {
      // a problem occurred trying to handle the event.
      // Create an error message, attempting to construct a localized
      // string if we have a JboException to work with
      String messageText;
      // JboException gets its text in the context's translation locale; other throwables use their
      // default localized message.
      if (e instanceof JboException)
      {
        messageText = ((JboException) e).getLocalizedMessage(
                                ctx.getLocaleContext().getTranslationLocale());
      }
      else
      {
        messageText = e.getLocalizedMessage();
      }
      
      // Created even when the text is null, so the context holds a MessageData after any failure.
      MessageData messageData = getMessageData(ctx, true);
      
      if (messageText != null)
      {
        messageData.setMessage(messageText);
      }
      
      // prevent any other event handlers from handling the event. We
      // really want to go straight to rendering the error message
      consume(ctx, event);

      // log it!
      ctx.getErrorLog().logError(e);
    }
    
    return result;
  }
  
  /**
   * Method that is called before the call to handleEventImpl.
   * Subclasses may override to create objects that are to be pushed into
   * the context.
   */
  protected void prehandle(
    BajaContext ctx,
    Page        page,
    PageEvent   event
    ) throws Throwable
  {
    
  }

  /**
   * Method that is called after the call to handleEventImpl.
   * Subclasses may override to create objects that are to be pushed into
   * the context.
   */
  protected void posthandle(
    BajaContext ctx,
    Page        page,
    PageEvent   event
    ) throws Throwable
  {
    
  }

  /**
   * Perform the actual event handling for this event handler.
   */
  protected abstract EventResult handleEventImpl(
    BajaContext ctx,
    Page        page,
    PageEvent   event
    ) throws Throwable;
  
  /**
   * Gets the message data object for this context. 
   * @param create - if true, creates the MessageData object if it does
   *                 not already exist and binds it into the context
   */
  protected MessageData getMessageData(
    BajaContext ctx,
    boolean     create
    )
  {
    // One instance per context, shared by every handler that runs in it.
    MessageData messageData = (MessageData)
                    ctx.getProperty("http://xmlns.oracle.com/uix/ui", "messageData");
    if (messageData == null && create)
    {
      messageData = new MessageData();
      ctx.setProperty("http://xmlns.oracle.com/uix/ui", "messageData", messageData);
    }
    return messageData;
  }

  /**
   * Gets the dictionary data object for this context. 
   * @param create - if true, creates the DictionaryData object if it does
   *                 not already exist and binds it into the context
   */
  protected DictionaryData getValidationData(
    BajaContext ctx,
    boolean     create
    )
  {
    DictionaryData validationData = (DictionaryData)
                    ctx.getProperty("http://xmlns.oracle.com/uix/bc4j", "validationData");
    if (validationData == null && create)
    {
      validationData = new DictionaryData();
      ctx.setProperty("http://xmlns.oracle.com/uix/bc4j", "validationData", validationData);
    }
    return validationData;
  }

  /**
   * Gets the table data provider object for this context. 
   * @param create - if true, creates the TableDataProvider object if it does
   *                 not already exist and binds it into the context
   */
  protected TableDataProvider getTableDataProvider(
    BajaContext ctx,
    boolean     create
    )
  {
    TableDataProvider tdp = (TableDataProvider)
                    ctx.getProperty("http://xmlns.oracle.com/uix/bc4j", _TABLE_DATA_PROVIDER_KEY);
    if (tdp == null && create)
    {
      tdp = new TableDataProvider();
      ctx.setProperty("http://xmlns.oracle.com/uix/bc4j", _TABLE_DATA_PROVIDER_KEY, tdp);
    }
    return tdp;
  }
  
  /**
   * Consume the PageEvent instance.
   * Sets a marker on the BajaContext to indicate that the event has been
   * handled. This stops other EventHandler instances from further processing
   * of the event.
   */
  protected void consume(
    BajaContext ctx,
    PageEvent   event
    )
  {
    // Only the latest consumed event is remembered; consuming another event replaces the marker.
    ctx.setProperty("http://xmlns.oracle.com/uix/bc4j", _CONSUMED_KEY, event);
  }
  
  /**
   * Determine if a PageEvent has already been consumed
   */
  protected boolean isConsumed(BajaContext ctx, PageEvent event)
  {
    // A null event is never consumed; otherwise the comparison uses the event's equals.
    return ((event != null) && event.equals(ctx.getProperty("http://xmlns.oracle.com/uix/bc4j", _CONSUMED_KEY)));
  }
  
  /**
   * Indicates whether this event handler is the root of the event handler
   * hierarchy.
   **/
  protected boolean isRootHandler(BajaContext ctx)
  {
    // Compared by identity, so only the exact instance that claimed the root qualifies.
    return (this == ctx.getProperty("http://xmlns.oracle.com/uix/bc4j", _ROOT_HANDLER_KEY));
  }
  
  /**
   * If the root handler has not yet been assigned, assign it to be this
   * instance.
   */
  protected void checkRootHandler(BajaContext ctx)
  {
    // The first handler wins; later handlers never replace it here.
    if (ctx.getProperty("http://xmlns.oracle.com/uix/bc4j", _ROOT_HANDLER_KEY) == null)
    {
      ctx.setProperty("http://xmlns.oracle.com/uix/bc4j", _ROOT_HANDLER_KEY, this);
    }
  }

  /**
   * Add an attribute for server-side validation.
   * @param ctx context
   * @param attr attribute to validate
   * @param messageKey message key
   * @param invalidText error message text
   */
  protected void addValidationAttribute(
    BajaContext   ctx, 
    Row           row,
    String        attr, 
    String        messageKey,
    String        invalidText)
  {
    // Infos are keyed by row, then by attribute name; registering the same row and attribute again
    // replaces the earlier info. Hashtable rejects null keys, so row and attr must be non-null.
    _getAttributeInfoMap(ctx, row, true).put(attr, 
                                     new ValidationInfo(messageKey, invalidText));
  }

  /**
   * Query on whether there are validation errors.
   */
  protected boolean hasValidationErrors(BajaContext ctx)
  {
    // Within this class only processValidationError sets this flag.
    return ctx.getProperty("http://xmlns.oracle.com/uix/bc4j", _HAS_VALIDATION_ERRORS_KEY) != null;
  }

  /** 
   * Generate a message from the supplied text and register it. 
   * If the associated message key exists, display that; otherwise add
   * a message with no key.
   */
  protected void processValidationError(
    BajaContext ctx,
    Row         row,
    String      attr,
    String      defaultText)
  {
    // The error message is added whether or not the attribute was registered; validation data gets
    // an entry only when a message key was registered.
    String messageKey = _getMessageKey(ctx, row, attr);
    getMessageData(ctx, true).addError(messageKey, defaultText, null, attr, null);
    if (messageKey != null)
    {
      String invalid = _getInvalidText(ctx, row, attr);
      getValidationData(ctx, true).put(messageKey, invalid);
    }

    // CommitEventHandler checks this flag and skips the commit once it is set.
    ctx.setProperty("http://xmlns.oracle.com/uix/bc4j", _HAS_VALIDATION_ERRORS_KEY, Boolean.TRUE);
  }
 
  private Dictionary _getValidationAttrListMap(BajaContext ctx, boolean create)
  {
    Dictionary map = 
      (Dictionary) 
      ctx.getProperty("http://xmlns.oracle.com/uix/bc4j", _VALIDATION_ATTR_LISTS_KEY);

    if (map == null && create)
    {
      map = new Hashtable();
      ctx.setProperty("http://xmlns.oracle.com/uix/bc4j", _VALIDATION_ATTR_LISTS_KEY, map);
    }

    return map;
  }

  private Dictionary _getAttributeInfoMap(
    BajaContext         ctx, 
    AttributeList       attrList,
    boolean             create)
  {
    // A read with a null list returns null without touching the Hashtable, which would reject a
    // null key.
    if (attrList == null  && !create)
      return null;

    Dictionary lists = _getValidationAttrListMap(ctx, create);

    // no validation attributes have been registered yet
    if (lists == null)
      return null;

    // Rows are looked up by their own equals and hashCode.
    Dictionary infos = (Dictionary) lists.get(attrList);

    if (infos == null && create)
    {
      infos = new Hashtable();
      lists.put(attrList, infos);
    }

    return infos;
  }


  private String _getMessageKey(
    BajaContext ctx,    
    Row         row, 
    String      attrName)
  {
    String key = null;
    Dictionary infos    = _getAttributeInfoMap(ctx, row, false);

    if (infos != null && attrName != null)
    {
      ValidationInfo info = (ValidationInfo) infos.get(attrName);
      if (info != null)
        key = info.messageKey;
    }

    return key;
  }

  private String _getInvalidText(
    BajaContext   ctx,
    AttributeList attrList, 
    String        attrName)
  {
    String text = null; 
    Dictionary infos    = _getAttributeInfoMap(ctx, attrList, false);
   
    if (infos != null && attrName != null) 
    {
      ValidationInfo info = (ValidationInfo) infos.get(attrName);
      if (info != null)
        text = info.invalidText;
    }
 
    return text;
  }

  private class ValidationInfo
  {
    public ValidationInfo(
      String messageKey, 
      String invalidText)
    {
      this.messageKey  = messageKey;
      this.invalidText = invalidText;
    }

    String messageKey;
    String invalidText;
  }
  
  /**
   * Private Object keys cannot clash with string keys or with other classes' keys in the same
   * namespace.
   */
  private static final Object _TABLE_DATA_PROVIDER_KEY     = new Object();
  private static final Object _CONSUMED_KEY                = new Object();
  private static final Object _ROOT_HANDLER_KEY            = new Object();
  private static final Object _VALIDATION_ATTR_LISTS_KEY   = new Object();
  private static final Object _HAS_VALIDATION_ERRORS_KEY   = new Object();
  private static final Object _RENDERING_CONTEXT_KEY       = new Object();

  // A BindingContext implementation that delegates property lookups
  // to the BajaContext which backs an instance
  private static class BajaBindingContext
    extends BindingContext
  {
    /**
     * Construct a BindingContext instance which will hold a reference to
     * a parent BajaContext instance
     */
    public BajaBindingContext(BajaContext ctx)
    {
      // Only getProperty is delegated; every other BindingContext behaviour is the superclass's.
      _context = ctx;
    }
    
    // Retrieve a property from the parent BajaContext instance
    public Object getProperty(String namespace, Object key)
    {
      return _context.getProperty(namespace, key);
    }
    
    private BajaContext _context;
  }
}
