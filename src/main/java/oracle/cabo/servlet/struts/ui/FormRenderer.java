/*
 * Renders a form element that may name a Struts form bean. The bean is looked up by the beanName
 * attribute and stored as a rendering-context property, so descendant bindings can read it through
 * __getFormBean. The standard UIX form renderer then draws the node. Lookup uses the JSP page
 * context when one exists; otherwise it searches request, session and application attributes in
 * that order.
 */
package oracle.cabo.servlet.struts.ui;

import java.io.IOException;

import javax.servlet.ServletContext;
import javax.servlet.ServletRequest;
import javax.servlet.http.HttpSession;
import javax.servlet.jsp.PageContext;

import oracle.cabo.servlet.struts.StrutsUIExtension;
import oracle.cabo.ui.AttributeKey;
import oracle.cabo.ui.Renderer;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.ServletRenderingContext;
import oracle.cabo.ui.UINode;

/**
 * <uix:form> renderer that makes the Struts form bean the current form bean.
 */
class FormRenderer implements Renderer
{
  public void render(RenderingContext context, UINode node) throws IOException
  { 
    Object formBeanName = node.getAttributeValue(context, BEAN_NAME_ATTR);
    // With no beanName, the context property is left as it was, so a bean set earlier is still
    // returned to bindings.
    if (formBeanName != null)
    {
      Object formBean = 
        _findFormBean(context, formBeanName.toString());
      // A null lookup result is stored as well, replacing any bean set earlier.
      _setFormBean(context, formBean);
    }
    // Forward to the parent
    context.getRendererManager().getRenderer("http://xmlns.oracle.com/uix/ui",
                                             "form").render(context, 
                                                                   node);
  }
  
  static Object __getFormBean(RenderingContext context)
  {
    return context.getProperty(StrutsUIExtension.UIX_STRUTS_NAMESPACE, 
                                _FORM_BEAN_KEY);
  }
  
  private static void _setFormBean(RenderingContext context, Object formBean)
  {
    // Push this onto the context, so children can access it.
    context.setProperty(StrutsUIExtension.UIX_STRUTS_NAMESPACE, 
                        _FORM_BEAN_KEY,
                        formBean);
  }
  
  private static Object _findFormBean(RenderingContext context,
                                      String formBeanName)
  {
    PageContext jspContext = ServletRenderingContext.getJspPageContext(context);
    if (jspContext != null)
    {
      // With a JSP page context, its findAttribute result is returned directly, even when null,
      // and the servlet scopes below are skipped.
      return jspContext.findAttribute(formBeanName);
    }
    
    ServletRequest request = ServletRenderingContext.getServletRequest(context);
    if (request != null)
    {
      Object formBean = request.getAttribute(formBeanName);
      if (formBean != null)
        return formBean;
    }
    // The session is searched only when the request is missing or holds no attribute under this
    // name.
    HttpSession session = ServletRenderingContext.getHttpSession(context);
    if (session != null)
    {
      Object formBean = session.getAttribute(formBeanName);
      if (formBean != null)
        return formBean;
    }
    ServletContext servletContext = ServletRenderingContext
.getServletContext(context);
    if (servletContext != null)
    {
      Object formBean = servletContext.getAttribute(formBeanName);
      if (formBean != null)
        return formBean;
    }
    
    return null;
  }
  
  public static final AttributeKey BEAN_NAME_ATTR = 
    AttributeKey.getAttributeKey("beanName");
  
  /**
   * Key under the Struts namespace; the setter and __getFormBean must use this same key to meet.
   */
  private static Object _FORM_BEAN_KEY = "FormBean";

}
