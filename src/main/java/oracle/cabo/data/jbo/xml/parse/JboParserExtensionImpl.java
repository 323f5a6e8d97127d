/*
 * Connects the bc4j XML namespace to the UIX parser and serializes page work per HTTP session.
 * registerSelf installs bean parser factories for each definition type, the binding parser and
 * this extension. Parsing turns a registryDef element into a RootAppModuleRegistryDef.
 * elementEnded then wraps a page description that carries one in JboPageDescription. At render
 * time that proxy publishes the registry, page and a BindingContext on the RenderingContext. Its
 * root node and event handler take one lock object stored in the session, so rendering and event
 * handling for a session never overlap.
 */
package oracle.cabo.data.jbo.xml.parse;

import java.beans.PropertyDescriptor;
import java.io.IOException;
import java.util.Dictionary;
import java.util.Hashtable;

import javax.servlet.ServletException;
import javax.servlet.http.HttpSession;

import oracle.bali.share.util.ClassLoaderUtils;
import oracle.cabo.data.jbo.JboConstants;
import oracle.cabo.data.jbo.bind.BindingContext;
import oracle.cabo.data.jbo.def.AppModuleDef;
import oracle.cabo.data.jbo.def.RootAppModuleDef;
import oracle.cabo.data.jbo.def.RootAppModuleRegistryDef;
import oracle.cabo.data.jbo.def.RootAppModuleRegistryDefImpl;
import oracle.cabo.data.jbo.def.RowDef;
import oracle.cabo.data.jbo.def.RowSetDef;
import oracle.cabo.data.jbo.def.RowSetIteratorDef;
import oracle.cabo.data.jbo.def.ViewObjectDef;
import oracle.cabo.data.jbo.servlet.JboServletConstants;
import oracle.cabo.data.jbo.servlet.RootAppModuleRegistryImpl;
import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.event.EventHandler;
import oracle.cabo.servlet.event.EventResult;
import oracle.cabo.servlet.event.PageEvent;
import oracle.cabo.servlet.ui.BajaRenderingContext;
import oracle.cabo.servlet.ui.UINodePageDescription;
import oracle.cabo.servlet.ui.UINodePageDescriptionProxy;
import oracle.cabo.share.xml.BaseGroupingParser;
import oracle.cabo.share.xml.BaseParserExtension;
import oracle.cabo.share.xml.NodeParser;
import oracle.cabo.share.xml.ParseContext;
import oracle.cabo.share.xml.ParserManager;
import oracle.cabo.share.xml.beans.BeanDef;
import oracle.cabo.share.xml.beans.BeanParserFactory;
import oracle.cabo.share.xml.beans.IntrospectionBeanDef;
import oracle.cabo.share.xml.beans.IntrospectionPropertyDef;
import oracle.cabo.share.xml.beans.PropertyDef;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.UINodeProxy;

import org.xml.sax.Attributes;

public class JboParserExtensionImpl extends BaseParserExtension
{
  /**
   * Access the single shared instance.
   */
  static public JboParserExtensionImpl sharedInstance()
  {
    // One instance is created in a static field initializer and returned on every call, so all
    // callers share the same extension.
    return _sInstance;
  }

  /**
   * Installs this extension in the given manager.
   */
  public void registerSelf(ParserManager parserManager)
  {
    // For each bean parser, create a factory
    BeanParserFactory factory =
      createAppModuleDefParserFactory();
    // Each of the six factories binds one definition element name to its BeanDef, and each one is
    // created fresh and registered before the next.
    factory.registerSelf(parserManager);

    factory = createRootAppModuleDefParserFactory();
    factory.registerSelf(parserManager);

    factory = createRowDefParserFactory();
    factory.registerSelf(parserManager);

    factory = createRowSetDefParserFactory();
    factory.registerSelf(parserManager);

    factory = createRowSetIteratorDefParserFactory();
    factory.registerSelf(parserManager);

    factory = createViewObjectDefParserFactory();
    factory.registerSelf(parserManager);

    BindingParserFactory.sharedInstance().registerSelf(parserManager);
    
    // Registering this object for the bc4j namespace makes the manager call startExtensionElement
    // and elementEnded for bc4j elements and attributes.
    parserManager.registerExtension("http://xmlns.oracle.com/uix/bc4j", this);
  }

  public NodeParser startExtensionElement(ParseContext context,
                                          String      uri,
                                          String      localName,
                                          Attributes  atts)
  {
    // Only the registryDef element gets a parser here; any other local name returns null and gets
    // no parser from this extension.
    if ("registryDef".equals(localName))
      return new DefParser();

    return null;
  }

  public Object elementEnded(ParseContext context,
                             String      uri,
                             String      localName,
                             Object      value,
                             Dictionary  unknownAttrs)
  {
    // registryDef is the one bc4j attribute this method uses; its value is expected to be the
    // RootAppModuleRegistryDef that DefParser built.
    RootAppModuleRegistryDef registryDef =
      (RootAppModuleRegistryDef) unknownAttrs.get("registryDef");
    
    // Counts the attributes other than registryDef. For example, with registryDef and one other
    // bc4j attribute the size is 2, minus 1 is 1, so the warning is logged; with registryDef alone
    // it is 2 - 1... rather 1 - 1 = 0 and nothing is logged.
    if (unknownAttrs.size() - ((registryDef == null) ? 0 : 1) != 0)
      logWarning(context, "Unknown BC4J attributes", null);

    if (registryDef != null)
    {
      // A registryDef on any element other than a page only logs a warning, and that value is
      // returned unwrapped.
      if (!(value instanceof UINodePageDescription))
        logWarning(context,
              "bc4j:" + localName + " is only allowed on a <page> element",
              null);
      else
        value = new JboPageDescription((UINodePageDescription) value,
                                       registryDef);
    }
      

    return value;
  }



  // Safely get the session's lock
  static private Object _getSessionLock(BajaContext context)
  {
    // Get the session
    HttpSession session = context.getServletRequest().getSession(false);
    // getSession(false) never creates a session. Without one this returns null, and callers then
    // render or handle events with no lock.
    if (session != null)
    {
      // Synchronize to avoid race conditions
      synchronized(session)
      {
        Object obj = session.getValue(_SESSION_LOCK_KEY);
        if (obj == null)
        {
          obj = new Object();
          session.putValue(_SESSION_LOCK_KEY, obj);
        }

        return obj;
      }
    }

    return null;
  }



  // Create the parser factory for AppModuleDefs
  static BeanParserFactory createAppModuleDefParserFactory()
  {
    // Add in special child types
    Dictionary childDefs = new Hashtable();
    // The appModuleDef element name maps to the BeanDef that instantiates the nested module
    // implementation class, not the root one.
    childDefs.put("appModuleDef", _NESTED_APP_MODULE_DEF_TYPE);

    // Create the bean parser factory
    return new BeanParserFactory(
        AppModuleDef.class,
        "http://xmlns.oracle.com/uix/bc4j",
        childDefs);
  }

 // Create the parser factory for RootAppModuleDefs
  static BeanParserFactory createRootAppModuleDefParserFactory()
  {
    // Add in special child types
    Dictionary childDefs = new Hashtable();
    // rootAppModuleDef uses RootAppModuleDefBeanDef, which adds the classpath check on the
    // definition property.
    childDefs.put("rootAppModuleDef", _ROOT_APP_MODULE_DEF_TYPE);

    // Create the bean parser factory
    return new BeanParserFactory(
        RootAppModuleDef.class,
        "http://xmlns.oracle.com/uix/bc4j",
        childDefs);
  }

  // Create the parser factory for RowDefs
  static BeanParserFactory createRowDefParserFactory()
  {
    // Add in special child types
    Dictionary childDefs = new Hashtable();
    childDefs.put("rowDef", _ROW_DEF_TYPE);

    // Create the bean parser factory
    return new BeanParserFactory(
        RowDef.class,
        "http://xmlns.oracle.com/uix/bc4j",
        childDefs);
  }

  // Create the parser factory for RowSetDefs
  static BeanParserFactory createRowSetDefParserFactory()
  {
    // Add in special child types
    Dictionary childDefs = new Hashtable();
    childDefs.put("rowSetDef", _ROW_SET_DEF_TYPE);

    // Create the bean parser factory
    return new BeanParserFactory(
        RowSetDef.class,
        "http://xmlns.oracle.com/uix/bc4j",
        childDefs);
  }

  // Create the parser factory for RowSetIteratorDefs
  static BeanParserFactory createRowSetIteratorDefParserFactory()
  {
    // Add in special child types
    Dictionary childDefs = new Hashtable();
    childDefs.put("rowSetIteratorDef", _ROW_SET_ITERATOR_DEF_TYPE);

    // Create the bean parser factory
    return new BeanParserFactory(
        RowSetIteratorDef.class,
        "http://xmlns.oracle.com/uix/bc4j",
        childDefs);
  }

  // Create the parser factory for ViewObjectDefs
  static BeanParserFactory createViewObjectDefParserFactory()
  {
    // Add in special child types
    Dictionary childDefs = new Hashtable();
    childDefs.put("viewObjectDef", _VIEW_OBJECT_DEF_TYPE);

    // Create the bean parser factory
    return new BeanParserFactory(
        ViewObjectDef.class,
        "http://xmlns.oracle.com/uix/bc4j",
        childDefs);
  }

  /**
   * Each BeanDef below is built with the implementation class name, not the interface. The
   * subclasses map singular child element names to plural bean properties and mark those children
   * as inlined.
   */
  private static final BeanDef _NESTED_APP_MODULE_DEF_TYPE =
    new AppModuleDefBeanDef("oracle.cabo.data.jbo.def.NestedAppModuleDefImpl");

  private static final BeanDef _ROOT_APP_MODULE_DEF_TYPE =
    new RootAppModuleDefBeanDef("oracle.cabo.data.jbo.def.RootAppModuleDefImpl");

  // RowDef special property manipulation
  private static final BeanDef _ROW_DEF_TYPE =
    new IntrospectionBeanDef("oracle.cabo.data.jbo.def.RowDefImpl",
                              "keyBinding");


  // RowSetDef special property manipulation
  private static final BeanDef _ROW_SET_DEF_TYPE =
    new RowSetDefBeanDef("oracle.cabo.data.jbo.def.RowSetDefImpl");

 // RowSetIteratorDef special property manipulation
  private static final BeanDef _ROW_SET_ITERATOR_DEF_TYPE =
    new RowSetIteratorDefBeanDef("oracle.cabo.data.jbo.def.RowSetIteratorDefImpl");


  // ViewObjectDef special property manipulation
  private static final BeanDef _VIEW_OBJECT_DEF_TYPE =
    new ViewObjectDefBeanDef("oracle.cabo.data.jbo.def.ViewObjectDefImpl");
  private static final JboParserExtensionImpl _sInstance =
    new JboParserExtensionImpl();

  // Session attribute key of the lock that serializes AppModule access
  private static final String _SESSION_LOCK_KEY =
    "oracle.cabo.data.jbo.SessionLock";


  /**
   * Parses a registryDef element by grouping its RootAppModuleDef children into one registry
   * definition.
   */
  private static class DefParser extends BaseGroupingParser
  {
    public DefParser()
    {
      super(RootAppModuleDef.class);
    }

    // Builds a RootAppModuleRegistryDef from the parsed
    // RootAppModuleDef children.
    protected Object createNodeValue(
      ParseContext context,
      String       namespace,
      String       localName,
      Object[]     children)
    {
      // A registryDef with no children still yields an empty registry definition rather than null.
      RootAppModuleRegistryDefImpl registryDef =
        new RootAppModuleRegistryDefImpl();

      if (children != null)
      {
        for (int i = 0; i < children.length; i++)
        {
          // Each child is cast to RootAppModuleDef and added in document order.
          registryDef.addRootAppModuleDef((RootAppModuleDef) children[i]);
        }

        return registryDef;
      }
      else
      {
        return registryDef;
      }
    }
  }  // End private class DefParser


  /**
   * Proxy for a parsed page that carries a registry definition. It adds bc4j setup around
   * rendering and wraps the root node and event handler with session locking.
   */
  private static class JboPageDescription extends UINodePageDescriptionProxy
    implements JboServletConstants
  {
    public JboPageDescription(
      UINodePageDescription description,
      RootAppModuleRegistryDef registryDef)
    {
      // _description is assigned before super.getRootUINode() runs, because this proxy supplies
      // the wrapped description through getPageDescription().
      _description = description;
      _registryDef = registryDef;

      // Create a syncronized root UI Node
      UINode root = super.getRootUINode();
      // The wrapping is done once here. With no root node, getRootUINode returns null as well.
      _syncNode = (root != null) ? new SynchronizingUINode(root) : null;
    }

    /**
     * Inspects the page for the bc4j:registryDef token.
     * If the RootAppModuleRegistryDef is there, it is returned.  All
     * other properties are passed to the wrapped UINodePageDescription.
     */
    public Object getProperty(
      String namespace,
      Object key)
    {
      // Only this exact namespace and key pair is answered locally; every other lookup goes to the
      // wrapped description.
      if ("http://xmlns.oracle.com/uix/bc4j".equals(namespace) &&
          "registryDef".equals(key))
      {
        return _registryDef;
      }

      return super.getProperty(namespace, key);
    }

    /**
     * On renderStarted, sets up the root AppModule registry for the
     * renderer, creating one if the BajaContext has none.
     */
    public void renderStarted(
      BajaContext       bajaContext,
      Page              page,
      RenderingContext  rendercontext)
      throws ServletException
    {
      RootAppModuleRegistryImpl registry =
        (RootAppModuleRegistryImpl)
          bajaContext.getProperty("http://xmlns.oracle.com/uix/bc4j", "registry");
      RootAppModuleRegistryDef registryDef = _registryDef;

      // When the BajaContext holds no registry, a new one is built from this page's definition for
      // this render only; it is not stored back on the BajaContext.
      if (registry == null)
      {
        registry = new RootAppModuleRegistryImpl(registryDef);
      }

      rendercontext.setProperty("http://xmlns.oracle.com/uix/bc4j", "registryDef",
                                registryDef);
      rendercontext.setProperty("http://xmlns.oracle.com/uix/bc4j", "registry",
                                registry);

      // Set the page
      rendercontext.setProperty("http://xmlns.oracle.com/uix/bc4j", "page", page);

      // Set the BindingContext on the context
      rendercontext.setProperty(
          "http://xmlns.oracle.com/uix/bc4j",
          BindingContext.class,
          new UIBindingContext(rendercontext));

      // Use all of the AppModules
      registry.useAll(bajaContext);

      // Call the superclass
      super.renderStarted(bajaContext, page, rendercontext);
    }

    public void renderEnded(
      BajaContext       bajaContext,
      Page              page,
      RenderingContext  rendercontext)
      throws ServletException
    {
      // The superclass runs first, so its end-of-render work still sees the registry. Only
      // registry and registryDef are reset to null afterwards; page and the BindingContext stay
      // set.
      super.renderEnded(bajaContext, page, rendercontext);

      // Clear the values out of the context
      rendercontext.setProperty("http://xmlns.oracle.com/uix/bc4j", "registry", null);
      rendercontext.setProperty("http://xmlns.oracle.com/uix/bc4j", "registryDef", null);
    }

    public UINode getRootUINode()
    {
      return _syncNode;
    }

    public EventHandler getEventHandler(BajaContext context)
    {
      EventHandler handler = super.getEventHandler(context);
      // A null handler is passed through unchanged, so a page without a handler keeps none.
      return (handler != null) ? new SynchronizingEventHandler(handler) : null;
    }

    protected UINodePageDescription getPageDescription()
    {
      return _description;
    }

    private UINodePageDescription _description;
    private RootAppModuleRegistryDef _registryDef;
    private UINode _syncNode;
  }


  /**
   * Root node wrapper that holds the session lock for the whole render of the wrapped tree.
   */
  private static class SynchronizingUINode extends UINodeProxy
  {
    public SynchronizingUINode(UINode node)
    {
      _node = node;
    }

    public void render(RenderingContext context, UINode pageNode)
      throws IOException
    {
      // Introduce a lock on the session, so that rendering is
      // serialized per session.
      BajaContext bajaContext =
        BajaRenderingContext.getBajaContext(context);
      // Rendering and SynchronizingEventHandler use the same session lock, so a render and an
      // event of one session never run at the same time. Java monitors are reentrant, so a nested
      // call on the same thread does not deadlock.
      Object sessionLock = _getSessionLock(bajaContext);
      if (sessionLock != null)
      {
        // See above comment about introduction of the lock
        synchronized (sessionLock)
        {
          super.render(context, pageNode);
        }
      }
      else
      {
        super.render(context, pageNode);
      }
    }

    protected UINode getUINode()
    {
      return _node;
    }

    private final UINode _node;
  }

  /**
   * Wraps the page's event handler so each event runs under the session lock from _getSessionLock.
   */
  private static class SynchronizingEventHandler implements EventHandler
  {
    public SynchronizingEventHandler(EventHandler handler)
    {
      _handler = handler;
    }

    /**
     * Event hander that introduces a lock on the current session
     */
    public EventResult handleEvent(
      BajaContext context,
      Page        page,
      PageEvent   pageEvent)
      throws Throwable
    {
      EventResult result = null;

      Object sessionLock = _getSessionLock(context);
      if (sessionLock != null)
      {
        // See above comment about introduction of the lock
        synchronized (sessionLock)
        {
          // The handler's result and any Throwable it throws pass through unchanged; the monitor
          // is released either way.
          result = _handler.handleEvent(context, page, pageEvent);
        }
      }
      else
      {
        result = _handler.handleEvent(context, page, pageEvent);
      }

      return result;
    }

    private final EventHandler _handler;
  }


  // PropertyDef for bc4j:definition="SomeDefinition" -- uses
  // getResource() to check the classpath for appropriate CPX files
  private static class DefinitionPropertyDef
    extends IntrospectionPropertyDef
    implements JboConstants
  {
    public DefinitionPropertyDef(PropertyDescriptor pd)
    {
      // Used only for the definition property of root application module definitions; see
      // RootAppModuleDefBeanDef.
      super(pd);
    }

    public void setValue(
        ParseContext context,
        Object bean,
        Object value)
    {
      // The value is stored on the bean before the check, so the bean keeps it even when the check
      // below throws.
      super.setValue(context, bean, value);

      String definition = (value != null) ? value.toString() : null;
      if (definition != null)
      {
        // Keep only the part before the last dot
        int lastDot = definition.lastIndexOf('.');

        // With no dot the whole name is kept; for example "Dept" becomes "/Dept.cpx".
        if (lastDot != -1)
          definition = definition.substring(0, lastDot);

        // The extra 5 chars are the leading '/' plus ".cpx". For "app.model.DeptModule" the last
        // dot is at index 9, leaving "app.model". The name is then "/app.model.cpx", with the dots
        // left as they are.
        StringBuffer buffer = new StringBuffer(definition.length() + 5);
        buffer.append('/');
        buffer.append(definition);
        buffer.append(".cpx");

        String fileName = buffer.toString();

        // A missing resource fails the parse of this property with an IllegalArgumentException,
        // and the leading slash is dropped from the message.
        if (ClassLoaderUtils.getResource(fileName) == null)
          throw new IllegalArgumentException(
            fileName.substring(1) + " missing from classpath");
      }
    }
  }



  // BeanDef for AppModuleDefs
  private static class AppModuleDefBeanDef extends IntrospectionBeanDef
    implements JboConstants
  {
    public AppModuleDefBeanDef(String className)
    {
      super(className);
    }

    public PropertyDef getPropertyDef(String name)
    {
      // Maps the singular child element names onto the plural bean properties, so repeated
      // appModuleDef or viewObjectDef children become entries of appModuleDefs or viewObjectDefs.
      if ("appModuleDef".equals(name))
      {
        name = "appModuleDefs";
      }
      else if ("viewObjectDef".equals(name))
      {
        name = "viewObjectDefs";
      }

      return super.getPropertyDef(name);
    }

    public boolean isInlineChildProperty(
      String      namespace,
      String      localName,
      PropertyDef propertyDef)
    {
      // Every bc4j child property is inlined
      if ("http://xmlns.oracle.com/uix/bc4j".equals(namespace))
      {
        return true;
      }

      return super.isInlineChildProperty(namespace, localName, propertyDef);
    }
  }



  // BeanDef for RootAppModuleDefs
    private static class RootAppModuleDefBeanDef
      extends AppModuleDefBeanDef implements JboConstants
    {
      public RootAppModuleDefBeanDef(String className)
      {
        super(className);
      }

    /**
     * Only the definition property gets the CPX check; all other properties, and the
     * singular-to-plural name mapping, come from AppModuleDefBeanDef.
     */
    protected PropertyDef createPropertyDef(PropertyDescriptor pd)
    {
      if ("definition".equals(pd.getName()))
        return new DefinitionPropertyDef(pd);
      else
        return super.createPropertyDef(pd);
    }
  }


  // BeanDef for ViewObjectDefs
  private static class ViewObjectDefBeanDef
    extends RowSetDefBeanDef implements JboConstants 
  {
    public ViewObjectDefBeanDef(String className)
    {
      super(className);
    }

    public PropertyDef getPropertyDef(String name)
    {
      // Through the RowSetDefBeanDef and RowSetIteratorDefBeanDef superclasses, a view object
      // definition also maps rowSetIteratorDef and rowDef to their plural properties.
      if ("rowSetDef".equals(name))
      {
        name = "rowSetDefs";
      }

      return super.getPropertyDef(name);
    }

    public boolean isInlineChildProperty(
      String      namespace,
      String      localName,
      PropertyDef propertyDef)
    {
      // Chains with the superclass checks, so rowSetDefs, rowSetIteratorDefs and rowDefs are all
      // inlined for bc4j children of a view object definition.
      if ("http://xmlns.oracle.com/uix/bc4j".equals(namespace) && "rowSetDefs".equals(propertyDef.getName()))
        return true;

      return super.isInlineChildProperty(namespace, localName, propertyDef);
    }
  }


  // BeanDef for RowSetDef
  private static class RowSetDefBeanDef
    extends RowSetIteratorDefBeanDef implements JboConstants
  {
    public RowSetDefBeanDef(String className)
    {
      super(className);
    }

    public PropertyDef getPropertyDef(String name)
    {
      // The superclass additionally maps rowDef to rowDefs, so row set definitions accept both
      // child kinds.
      if ("rowSetIteratorDef".equals(name))
      {
        name = "rowSetIteratorDefs";
      } 
      return super.getPropertyDef(name);
    }

    public boolean isInlineChildProperty(
      String      namespace,
      String      localName,
      PropertyDef propertyDef)
    {
      // Only rowSetIteratorDefs is inlined here; rowDefs is inlined by the superclass, and
      // anything else falls back to IntrospectionBeanDef.
      if ("http://xmlns.oracle.com/uix/bc4j".equals(namespace) && "rowSetIteratorDefs".equals(propertyDef.getName()))
      {
        return true;
      }
      return super.isInlineChildProperty(namespace, localName, propertyDef);
    }
  }

  // BeanDef for RowSetIteratorDef
  private static class RowSetIteratorDefBeanDef
    extends IntrospectionBeanDef implements JboConstants
  {
    public RowSetIteratorDefBeanDef(String className)
    {
      super(className);
    }

    public PropertyDef getPropertyDef(String name)
    {
      if ("rowDef".equals(name))
      {
        // rowDef is the only name remapped at this level; other names go to IntrospectionBeanDef
        // as given.
        name = "rowDefs";
      } 
      return super.getPropertyDef(name);
    }

    public boolean isInlineChildProperty(
      String      namespace,
      String      localName,
      PropertyDef propertyDef)
    {
      if ("http://xmlns.oracle.com/uix/bc4j".equals(namespace) && "rowDefs".equals(propertyDef.getName()))
      {
        return true;
      }
      return super.isInlineChildProperty(namespace, localName, propertyDef);
    }
  }

  // Special BindingContext that chains back to the UI context
  private static class UIBindingContext extends BindingContext
  {
    public UIBindingContext(RenderingContext context)
    {
      _context = context;
    }
  
    /**
     * Every lookup reads the RenderingContext live, so bindings see the registry, registryDef and
     * page set in renderStarted, and see them as null after renderEnded clears them.
     */
    public Object getProperty(String namespace, Object key)
    {
      return _context.getProperty(namespace, key);
    }

    private RenderingContext _context;
  }
}
