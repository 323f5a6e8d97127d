<%@ page contentType="text/html; charset=UTF-8"
    import="oracle.cabo.ui.data.ArrayDataSet,
            oracle.cabo.ui.data.DataObject,
            oracle.cabo.ui.data.DictionaryData,
            oracle.cabo.ui.data.provider.TableDataProvider"
%><%@ taglib uri="urn:oracle-cabo:ui" prefix="ui"
%><%
  // The provider of the table's rows, found through the page context
  TableDataProvider provider = new TableDataProvider();
  provider.put("", "fruit", new ArrayDataSet(new DataObject[]{
    new DictionaryData("name", "Apple"),
    new DictionaryData("name", "Pear")}));
  pageContext.setAttribute("provider", provider);
%>
<ui:document>
  <ui:body>
    <ui:form name="order">
      <ui:textInput name="who" text="Ann" columns="12"/>
      <ui:dataScope providerBinding="provider@pageContext">
        <ui:table name="fruits" tableDataBinding="@fruit">
          <ui:column>
            <ui:columnHeader>
              <ui:styledText text="Fruit"/>
            </ui:columnHeader>
            <ui:styledText textBinding="name"/>
          </ui:column>
        </ui:table>
      </ui:dataScope>
      <ui:include node="/included.jsp"/>
      <ui:switcher childName="second">
        <ui:case name="first">
          <ui:styledText text="First case"/>
        </ui:case>
        <ui:case name="second">
          <ui:styledText text="Second case"/>
        </ui:case>
      </ui:switcher>
    </ui:form>
  </ui:body>
</ui:document>
