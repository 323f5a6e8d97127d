<%@ taglib uri="urn:oracle-cabo:ui" prefix="ui"
%><ui:styledText text="Included text"/>
