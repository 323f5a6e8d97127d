/*
 * Feeds an hGrid from the model: the tree data, the breadcrumb text and the proxy are each built
 * as expression strings from the model's configured key properties.
 */
package oracle.cabo.ui.xml.parse.model;

import oracle.cabo.share.expl.ExplException;
import oracle.cabo.share.expl.ExpressionContext;

/**
  Model for uix:hGrid.
 */
public final class HGridModel extends GridModel
{
  public HGridModel(ExpressionContext ectx)
  {
    super(ectx);
  }
  
  public Object getTreeData() throws ExplException
  {
    // Resolves to
    // ${_ui:adaptToTree(_model.adfModel.rangeSet,_model.nodesKey,_model.textKey,_model.rootText)}.
    // The key names are model properties whose values are passed on, not literal keys.
    return parseExpression(
      "${_ui:adaptToTree(_model.adfModel.rangeSet,"+
      "_model."+ NODES_KEY + ","+
      "_model."+ TEXT_KEY + ","+
      "_model."+ ROOT_TEXT+")}");
  }
  
  public Object getBreadCrumbText() throws ExplException
  {
    // Indexes uix.current by the model's textKey value and reads that entry's inputValue.
    return parseExpression("${uix.current[_model."+TEXT_KEY+"].inputValue}");
  }
  
  public Object getProxy() throws ExplException
  {
    return parseExpression("${_model."+ PROXY_KEY + "}");
  }

  /**
   * Property names read from the model, not the node keys themselves.
   */
  static public final String NODES_KEY     = "nodesKey";
  static public final String TEXT_KEY      = "textKey";
  static public final String ROOT_TEXT     = "rootText";
  static public final String PROXY_KEY     = "proxyKey";
}
