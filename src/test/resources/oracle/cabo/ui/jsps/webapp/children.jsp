<%@ page contentType="text/html; charset=UTF-8"
%><%@ taglib uri="urn:oracle-cabo:ui" prefix="ui"
%><ui:document>
  <ui:body>
    <ui:form name="choices">
      <ui:radioButton name="size" value="small" text="Small size"/>
      <ui:pageLayout title="Layout title">
        <ui:contextSwitcher>
          <ui:styledText text="Switch context"/>
        </ui:contextSwitcher>
        <ui:userInfo>
          <ui:styledText text="Signed in as Ann"/>
        </ui:userInfo>
        <ui:footnote>
          <ui:styledText text="A footnote"/>
        </ui:footnote>
        <ui:contents>
          <ui:table name="sizes">
            <ui:tableFilter>
              <ui:styledText text="Filter of sizes"/>
            </ui:tableFilter>
          </ui:table>
        </ui:contents>
      </ui:pageLayout>
      <ui:footer>
        <ui:link text="First foot" destination="first.html"/>
        <ui:link text="Second foot" destination="second.html"/>
      </ui:footer>
    </ui:form>
  </ui:body>
</ui:document>
