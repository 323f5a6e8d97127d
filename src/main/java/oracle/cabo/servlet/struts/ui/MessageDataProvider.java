/*
 * Turns Struts error and info messages held on the servlet request into UIX MessageData. init
 * saves any existing UIX messageData object as a context property keyed by this provider, and
 * cleanup clears it. getDataObject adds the Struts messages to that object when it is a
 * MessageData, or to a new one otherwise. Message text comes from the Struts MessageResources,
 * resolved in the translation locale.
 */
package oracle.cabo.servlet.struts.ui;

import java.util.Iterator;
import java.util.Locale;

import javax.servlet.ServletRequest;

import oracle.cabo.servlet.struts.StrutsUIExtension;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.ServletRenderingContext;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DataProvider;
import oracle.cabo.ui.data.MessageData;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionMessage;
import org.apache.struts.action.ActionMessages;
import org.apache.struts.util.MessageResources;

class MessageDataProvider implements DataProvider
{
  public MessageDataProvider()
  {}

  public void init(RenderingContext context)
  {
    DataObject messages = 
        context.getDataObject("http://xmlns.oracle.com/uix/ui", 
                              "messageData");
    if (messages != null)
    {
      // Keyed by this instance, so each provider sees only what its own init stored; nothing is
      // stored when UIX has no messageData.
      context.setProperty(StrutsUIExtension.UIX_STRUTS_NAMESPACE, 
                          this, messages);
    }
  }
  
  public void cleanup(RenderingContext context)
  {
    context.setProperty(StrutsUIExtension.UIX_STRUTS_NAMESPACE, 
                        this, null);
  }

  /**
   * namespaceURI and name are not used, so the same data comes back whichever object is requested.
   */
  @SuppressWarnings("unchecked")
  public DataObject getDataObject(RenderingContext context, 
                                  String namespaceURI, 
                                  String name)
  {
    ServletRequest request = ServletRenderingContext.getServletRequest(context);

    DataObject existingMessageData =
        (DataObject)context.getProperty(StrutsUIExtension.UIX_STRUTS_NAMESPACE, 
                                          this);
    MessageData messageData;
    // Appending to the existing object merges Struts messages with those UIX already holds; a
    // DataObject of any other type is ignored, and a new MessageData is used.
    if (existingMessageData instanceof MessageData)
    {
      messageData = (MessageData)existingMessageData;
    }
    else
    {
      messageData = new MessageData();
    }
    
    MessageResources messageResources;
    messageResources = (MessageResources)request.getAttribute("org.apache.struts.action.MESSAGE");
    // Resources on the request take priority; the servlet context attribute is consulted only when
    // the request has none.
    if (messageResources == null)
      messageResources = (MessageResources)
      ServletRenderingContext.getServletContext(context).getAttribute("org.apache.struts.action.MESSAGE");
    
    ActionMessages errors = (ActionMessages)
        request.getAttribute("org.apache.struts.action.ERROR");
    if (errors != null)
      _addMessages(context, messageData, messageResources, errors, true);
    
    ActionMessages infos = (ActionMessages)
        request.getAttribute("org.apache.struts.action.ACTION_MESSAGE");
    if (infos != null)
      _addMessages(context, messageData, messageResources, infos, false);
    // An empty result gives null rather than an empty MessageData, for example when neither
    // request attribute is set and no earlier messages exist.
    if (messageData.getLength() == 0)
    {
      return null;
    }
    
    return messageData;
  }
  
  // Adds all the messages.
  private static void _addMessages(RenderingContext context, 
                                   MessageData messageData,
                                   MessageResources resources,
                                   ActionMessages messages,
                                   boolean isError)
  {
    if (messages.isEmpty())
      return;  
    
    Locale locale = context.getLocaleContext().getTranslationLocale();
    for (Iterator props = messages.properties(); props.hasNext();)
    {
      // The global keys are compared by identity with the literal constants; a match adds the
      // message with a null property instead of its name.
      String property = (String)props.next();
      // Global messages are reported without a property name.
      boolean isGlobal = ((property == "org.apache.struts.action.GLOBAL_MESSAGE") ||
                          (property == "org.apache.struts.action.GLOBAL_ERROR"));
      for (Iterator iter = messages.get(property); iter.hasNext();)
      {
        ActionMessage message = (ActionMessage)iter.next();
        String detail;
        Object[] values = message.getValues();
        // A message without replacement values uses the plain key lookup; otherwise the values
        // fill the key's placeholders.
        if (values == null)
        {
          detail = 
            resources.getMessage(locale, message.getKey());
        }
        else
        {
          detail = 
            resources.getMessage(locale, message.getKey(), 
                                 values);
        }
        if (isError)
          messageData.addError(isGlobal ? null : property, detail, null);
        else
          messageData.addInfo(isGlobal ? null : property, detail, null);
        
      }
    }
  }
}
