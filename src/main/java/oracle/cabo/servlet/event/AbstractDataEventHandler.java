package oracle.cabo.servlet.event;

import java.util.Enumeration;
import java.util.Map;
import java.util.TreeMap;

import oracle.cabo.servlet.AbstractPageBroker;
import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.state.MutableState;
import oracle.cabo.servlet.state.State;
import oracle.cabo.servlet.state.StateManager;
import oracle.cabo.servlet.state.StateUtils;
import oracle.cabo.servlet.ui.BajaRenderingContext;
import oracle.cabo.servlet.ui.DefaultUIFactory;
import oracle.cabo.servlet.ui.UIFactory;
import oracle.cabo.servlet.ui.data.BajaDataProvider;
import oracle.cabo.servlet.ui.data.PageEventDataObject;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.BoundValue;
import oracle.cabo.ui.data.DataObject;

/**
 * Base class for eventHandlers that retrieve data through
 * a RenderingContext. These eventHandlers typically do the following
 * in their doHandleEvent implementation:
 * <ul>
 * <li>Retrieve the context RenderingContext
 * <li>Retrieve values using the RenderingContext.
 * <li>Perform the appropriate logic on the data
 * </ul>
 * <p>
 * During EventHandler processing, the following values
 * will be visible in the data access context under the
 * "http://xmlns.oracle.com/uix/controller" namespace:
 * <ul>
 * <li><strong>pageState</strong>: The MutableState object associated with the page.
 * <li><strong>eventResult</strong>: Access the EventResult associated with this operation.
 * <li><strong>event</strong>: Access the PageEvent that is currently being processed.
 * </ul>
 **/
public abstract class AbstractDataEventHandler extends Object
    implements EventHandler
{
  public AbstractDataEventHandler()
  {
  }

  /**
   * Returns the PageEvent being processed.
   **/
  public static PageEvent getPageEvent(
    BajaContext context)
  {
    return AbstractPageBroker.getPageEvent(context);
  }

  /**
   * <p>EventHandler implementation.
   * <p>
   * This implementation stores the page being processed
   * and then delegates processing to preHandleEvent,
   * doHandleEvent and postHandleEvent.
   */
  public final EventResult handleEvent(
    BajaContext context,
    Page   page,
    PageEvent   pageEvent) throws Throwable
  {
    // Must be stored before anything can create the rendering context, because
    // _createRenderingContext clones the page found under this key. Data access in preHandleEvent
    // already needs it.
    context.setProperty("http://xmlns.oracle.com/uix/controller", _PAGE_KEY, page);
    preHandleEvent(context, page, pageEvent);

    // Delegate to the implementation and then perform any
    // post processing
    EventResult eventResult = doHandleEvent(context, page, pageEvent);
    // Falls back to a result stored in the context, for example one created when the handler read
    // the controller "eventResult" value.
    if (eventResult == null)
      eventResult = EventResult.getEventResult(context);

    // This is the cloned page held by the shared rendering context, carrying any changes the
    // handler made. The context is created here if the handler never used it.
    Page pageToUse = BajaRenderingContext.getPage(getRenderingContext(context));
    State state = (pageToUse != null) ? pageToUse.getState() : null;
    // Unwrap the lazy state. The page keeps the cloned mutable state if the handler wrote to it,
    // otherwise the original state.
    if (state instanceof LazyMutableState)
      pageToUse.setState(((LazyMutableState)state).getState());

    // A page that differs from the one passed in becomes the result, unless the handler already
    // set a result.
    if ((pageToUse != null) && (!pageToUse.equals(page)))
    {
      if (eventResult == null)
        eventResult = new EventResult();
      if (eventResult.getResult() == null)
        eventResult.setResult(pageToUse);
    }
    
    // Runs only when no earlier step threw, since nothing here uses try/finally.
    postHandleEvent(context, page, pageEvent);
    return eventResult;
  }

  /**
   * Allows subclasses to perform custom work before any
   * other logic is performed.
   **/
  public void preHandleEvent(
    BajaContext context,
    Page   page,
    PageEvent   pageEvent) throws Throwable
  {
  }

  /**
   * Performs the body of the event processing. Subclasses
   * typically do the following in this method:
   * <ul>
   * <li>Retrieve appropriate data from the context RenderingContext.
   * <li>Perform the appropriate logic on the data.
   * </ul>
   * @return an EventResult object encapsulating the result
   *of the event handling.
   * @see Page
   * @see EventResult
   **/
  public abstract EventResult doHandleEvent(
    BajaContext context,
    Page page,
    PageEvent pageEvent) throws Throwable;

  /**
   * Allows subclasses to perform custom work after doHandleEvent is
   * called.
   **/
  public void postHandleEvent(
    BajaContext context,
    Page   page,
    PageEvent   pageEvent) throws Throwable
  {
  }

  /**
   * Sets the static value for an attribute.
   **/
  public final void setAttributeValue(
    String name,
    Object value)
  {
    setAttributeInternal(name, value);
  }

  /**
   * Sets the BoundValue attribute; the BoundValue is evaluated
   * when the value is retrieved with a context.
   **/
  public final void setAttributeBinding(
    String      name,
    BoundValue  value)
  {
    setAttributeInternal(name, value);
  }

  /**
   * Retrieves an attribute value. 
   **/
  public final Object getAttributeValue(
    String name)
  {
    return getAttributeInternal(name);
  }


  /** 
   * Retrieves an attribute value. If the value has been set using 
   * the {@link #setAttributeBinding} method, the context will be used
   * to resolve the value.
   **/  
  protected final Object getAttributeValue(
    BajaContext  context,
    String      name)
  {
    // Bindings are evaluated against the shared rendering context, so they see the same page and
    // state as the handler.
    Object value = getAttributeInternal(name);
    if (value instanceof BoundValue)
      value = ((BoundValue)value).getValue(getRenderingContext(context));

    return value;
  }

  /**
   * Returns an RenderingContext that can be used to perform
   * data selection in the current PageState that will be
   * visible to the remainder of the request processing.
   **/
  protected final RenderingContext getRenderingContext(BajaContext context)
  {
    // One rendering context per BajaContext, cached under a private key, so every lookup in the
    // request shares one page clone and one state.
    RenderingContext rc = (RenderingContext)
        context.getProperty("http://xmlns.oracle.com/uix/controller", 
                            _RENDERING_CONTEXT_KEY);
    if (rc == null)
    {
      rc = _createRenderingContext(context);
      context.setProperty("http://xmlns.oracle.com/uix/controller", 
                        _RENDERING_CONTEXT_KEY,
                        rc);      
    }

    return rc;
  }

  /**
   * Assigns the attribute for the receiving handler instance.
   * @param name Property name
   * @param value Property value
   **/
  protected final void setAttributeInternal(
    String name, Object value)
  {
    _attrs.put(name, value);
  }

  /**
   * Retrieves the attribute associated with this
   * receiving object instance.
   **/
  protected final Object getAttributeInternal(String name)
  {
    return _attrs.get(name);
  }

  /**
   * Precondition: handleEvent has stored the page under _PAGE_KEY. Otherwise the clone call fails
   * on null. Uses the registered UIFactory service, or the shared default if none is registered.
   */
  private RenderingContext _createRenderingContext(BajaContext ac)
  {
    UIFactory factory = (UIFactory)ac.getService(UIFactory.class, null);
    if (factory == null)
    {
      factory = DefaultUIFactory.sharedInstance();
    }

    // The context is created on a copy of the Page being processed
    RenderingContext rc = 
      factory.createRenderingContext(
        ac,
        null,
        (Page)((Page)ac.getProperty("http://xmlns.oracle.com/uix/controller", 
                                       _PAGE_KEY)).clone(),
        null);
    rc.addDataProvider(new ProviderImpl(ac));

    return rc;
  }

  /**
   * TreeMap keeps attribute names ordered and rejects a null name with NullPointerException.
   */
  private Map _attrs = new TreeMap();

  // Private key used to store the context RenderingContext
  // when it is being created.
  private static final Object _RENDERING_CONTEXT_KEY = 
    new Object();

  // Private key used to store the page being processed
  // during event handling.
  private static final Object _PAGE_KEY = 
    new Object();

  // Private key for the next page
  private static final Object _NEXT_PAGE_KEY = 
    new Object();  

  // Private key used to store the PageState created
  // during a request
  private static final Object _NEXT_STATE_KEY = 
    new Object();

  private static final class ProviderImpl extends BajaDataProvider
  {
    public ProviderImpl(BajaContext bc)
    {
      super(bc);
    }

    /**
     * Handles the controller names from the class comment. pageState and eventResult are prepared
     * here, and the superclass then supplies the data object. event is answered directly.
     */
    public DataObject getDataObject(
      RenderingContext rc, String namespace, String name)
    {
      if ("http://xmlns.oracle.com/uix/controller".equals(namespace))
      {
        BajaContext ac = BajaRenderingContext.getBajaContext(rc);
        if ("pageState".equals(name))
        {
          Page page = BajaRenderingContext.getPage(rc);
          State state = (State)
            rc.getProperty("http://xmlns.oracle.com/uix/controller", _NEXT_STATE_KEY);
          // The wrapper is cached on the rendering context, so later lookups reuse the same state
          // instead of wrapping it again.
          if (state == null)
          {
            state = page.getState();
            if (state == null)
            {
              // Force creation and binding of the State
              state = ac.getStateManager(true).getNewState();
            }
            // Wrap the state so that it is only copied when modified
            state = new LazyMutableState(state);
            // The page is given the wrapper, so handleEvent can later find it there and unwrap it.
            page.setState(state);
            rc.setProperty("http://xmlns.oracle.com/uix/controller",
                           _NEXT_STATE_KEY,
                           state);
          }
        }
        else if ("eventResult".equals(name))
        {
          if (EventResult.getEventResult(ac) == null)
          {
            EventResult.setEventResult(ac, new EventResult());
          }
        }
        else if ("event".equals(name))
        {
          return new PageEventDataObject(AbstractDataEventHandler.getPageEvent(ac));
        }
      }

      return super.getDataObject(rc, namespace, name);
    }
  }

  private static abstract class StateProxy implements State
  {
    public final Object getValue(Object key)
    {
      return getState().getValue(key);
    }

    public final boolean isExpired()
    {
      return getState().isExpired();
    }

    public final Enumeration keys()
    {
      return getState().keys();
    }

    public final String getID()
    {
      return getState().getID();
    }

    public final void expire()
    {
      getState().expire();
    }

    public final StateManager getManager()
    {
      return getState().getManager();
    }

    protected abstract State getState();
  }

  private static abstract class MutableStateProxy extends StateProxy
      implements MutableState
  {
    public final void putValue(Object key, Object value)
    {
      getMutableState().putValue(key, value);
    }

    protected State getState()
    {
      return getMutableState();
    }

    protected abstract MutableState getMutableState();
  }

  /**
   * Reads go to the original state until the first putValue, which clones it through StateUtils.
   * From then on all reads and writes use the clone, and the original stays unchanged.
   */
  private static class LazyMutableState extends MutableStateProxy
  {
    public LazyMutableState(State state)
    {
      _state = state;
    }

    public State getState()
    {
      MutableState mstate = _mutableState;
      return (mstate != null) ? mstate : _state;
    }

    protected MutableState getMutableState()
    {
      MutableState mstate = _mutableState;
      if (mstate == null)
      {
        mstate = StateUtils.cloneState(_state.getManager(), _state);
        _mutableState = mstate;
      }
      return mstate;
    }

    private State _state;
    private MutableState _mutableState;
  }
}
