/*
 * Supplies English documentation text for the Struts UIX schema as a ListResourceBundle. Keys
 * starting with SD_ELEMENT_ describe an element, for example SD_ELEMENT_FORM for the form element.
 * Keys of the form SD_TYPE_<type>_ATTR_<attribute> describe one attribute of a schema type, for
 * example SD_TYPE_FORMTYPE_ATTR_BEANNAME for the bean name of the form type. Most element texts
 * describe components bound to a property of the form bean named by the parent struts:form.
 * ResourceBundle looks up keys by exact match, and getString on an absent key throws
 * MissingResourceException.
 */
package oracle.cabo.servlet.struts.xml.schemas.resource;

import java.util.ListResourceBundle;

/**
 * Maps documentation keys to values.
 */
public class DocBundle extends ListResourceBundle {

    /**
     * Contents in the public ListResourceBundle API format.
     * Each entry in the table consists of (key, content).
     */
    static final Object[][] contents = {

        {"SD_ELEMENT_ACTION",  "Processes the current event using a Struts Action."},
        {"SD_ELEMENT_CHECKBOX",  "<html>The checkBox element defines an interface to the UIX checkBox component with a simplified data-binding to a Struts form bean. The name of the element will be used to select a property from the bean identified by the parent &lt;struts:form&gt;.</html>"},
        {"SD_ELEMENT_CHOICE",  "<html>The choice element defines an interface to the UIX choice component with a simplified data-binding to a Struts form bean. The name of the element will be used to select a property from the bean identified by the parent &lt;struts:form&gt;.</html>"},
        {"SD_ELEMENT_DATASCOPE", "The dataScope element defines an extension of the UIX dataScope component that will add data providers specific to Struts. It supports all of the features of dataScope, so it can be used in place of that element. Currently, the only data it registers are messages and errors registered by Struts."},   
        {"SD_ELEMENT_DATEFIELD",  "<html>The dateField element defines an interface to the UIX dateField component with a simplified data-binding to a Struts form bean. The name of the element will be used to select a property from the bean identified by the parent &lt;struts:form&gt;.</html>"},
        {"SD_ELEMENT_FORM",  "A subtype of the UIX Components form element that adds support for a \"beanName\" attribute."},
        {"SD_ELEMENT_FORMBEAN",  "BoundValue that accesses a property of the current Struts FormBean."},
        {"SD_ELEMENT_LIST",  "<html>The list element defines an interface to the UIX list component with a simplified data-binding to a Struts form bean. The name of the element will be used to select a property from the bean identified by the parent &lt;struts:form&gt;.</html>"},
        {"SD_ELEMENT_LOVFIELD",  "<html>The lovField element defines an interface to the UIX lovField component with a simplified data-binding to a Struts form bean. The name of the element will be used to select a property from the bean identified by the parent &lt;struts:form&gt;.</html>"},
        {"SD_ELEMENT_MESSAGECHECKBOX",  "<html>The messageCheckBox element defines an interface to the UIX messageCheckBox component with a simplified data-binding to a Struts form bean. The name of the element will be used to select a property from the bean identified by the parent &lt;struts:form&gt;.</html>"},
        {"SD_ELEMENT_MESSAGECHOICE",  "<html>The messageChoice element defines an interface to the UIX messageChoice component with a simplified data-binding to a Struts form bean. The name of the element will be used to select a property from the bean identified by the parent &lt;struts:form&gt;.</html>"},
        {"SD_ELEMENT_MESSAGEDATEFIELD",  "<html>The messageDateField element defines an interface to the UIX messageDateField component with a simplified data-binding to a Struts form bean. The name of the element will be used to select a property from the bean identified by the parent &lt;struts:form&gt;.</html>"},
        {"SD_ELEMENT_MESSAGELIST",  "<html>The messageList element defines an interface to the UIX messageList component with a simplified data-binding to a Struts form bean. The name of the element will be used to select a property from the bean identified by the parent &lt;struts:form&gt;.</html>"},
        {"SD_ELEMENT_MESSAGELOVFIELD",  "<html>The messageLovField element defines an interface to the UIX messageLovField component with a simplified data-binding to a Struts form bean. The name of the element will be used to select a property from the bean identified by the parent &lt;struts:form&gt;.</html>"},
        {"SD_ELEMENT_MESSAGELOVINPUT",  "<html>The messageLovInput element defines an interface to the UIX messageLovInput component with a simplified data-binding to a Struts form bean. The name of the element will be used to select a property from the bean identified by the parent &lt;struts:form&gt;.</html>"},
        {"SD_ELEMENT_MESSAGERADIOBUTTON",  "<html>The messageRadioButton element defines an interface to the UIX messageRadioButton component with a simplified data-binding to a Struts form bean. The name of the element will be used to select a property from the bean identified by the parent &lt;struts:form&gt;.</html>"},
        {"SD_ELEMENT_MESSAGERADIOGROUP",  "<html>The messageRadioGroup element defines an interface to the UIX messageRadioGroup component with a simplified data-binding to a Struts form bean. The name of the element will be used to select a property from the bean identified by the parent &lt;struts:form&gt;.</html>"},
        {"SD_ELEMENT_MESSAGETEXTINPUT",  "<html>The messageTextInput element defines an interface to the UIX messageTextInput component with a simplified data-binding to a Struts form bean. The name of the element will be used to select a property from the bean identified by the parent &lt;struts:form&gt;.</html>"}, 
        {"SD_ELEMENT_RADIOBUTTON",  "<html>The radioButton element defines an interface to the UIX radioButton component with a simplified data-binding to a Struts form bean. The name of the element will be used to select a property from the bean identified by the parent &lt;struts:form&gt;.</html>"},
        {"SD_ELEMENT_RADIOGROUP",  "<html>The radioGroup element defines an interface to the UIX radioGroup component with a simplified data-binding to a Struts form bean. The name of the element will be used to select a property from the bean identified by the parent &lt;struts:form&gt;.</html>"},
        {"SD_ELEMENT_TEXTINPUT",  "<html>The textInput element defines an interface to the UIX textInput component with a simplified data-binding to a Struts form bean. The name of the element will be used to select a property from the bean identified by the parent &lt;struts:form&gt;.</html>"},
        {"SD_TYPE_ACTIONTYPE_ATTR_PATH",  "The path to a Struts action."},
        {"SD_TYPE_FORMBEANTYPE_ATTR_PROPERTY",  "The property name. This attribute can be databound."},
        {"SD_TYPE_FORMTYPE_ATTR_BEANNAME",  "The name of the form bean."}
       
    };
    
    /**
     * Returns the shared static table itself. ListResourceBundle reads it to build its lookup, so
     * keys must be unique Strings. Entries whose values start with <html> are meant to be shown as
     * HTML, which is why angle brackets inside them are written as &lt; and &gt;. A key added here
     * is only found if it is spelled exactly as the code that looks it up.
     */
    public Object[][] getContents() {
        // The array is handed out directly rather than copied, so writing to its rows would change
        // the texts for every user of the class. ListResourceBundle calls this when it first needs
        // its lookup table.
        return contents;
    }
    
}
