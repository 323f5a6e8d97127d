// The script library of list of values fields (see LovInputRenderer,
// LovChoiceRenderer, LovSelectColumnRenderer and LovOpenWindow).  The
// settings of a field come as an object: F its form, N its name and T its
// name in the form if that differs, L its ID and E the ID as the form
// encodes it, D the URL of its window, I a function run before the window
// opens, P true if the page prepares the window, R the text to search.
// The page names the events as the form encodes them in _lovEvents_<form>.

// Opens the list of values window of a field at its URL, with the text to
// search, or else the field's text, as the parameter "searchText"; unless
// direct is true, a field whose page prepares the window sends the event
// "lovPrepare" instead, to update the partial targets if there are any.
function _LovInputOLW(partialTargets, settings, direct)
{
  var form = document.forms[settings.F];
  var field = form ? form.elements[settings.T || settings.N] : null;
  var text = settings.R || (field ? field.value : '');
  if (settings.P && !direct && form)
    return _lovEvent(form, settings.E || settings.L, 'p', 'lovPrepare', text,
                     partialTargets);

  if ((typeof settings.I == 'function') && (settings.I(field) == false))
    return false;

  var url = settings.D || '';
  window.open(url + ((url.indexOf('?') < 0) ? '?' : '&') + 'searchText=' +
              encodeURIComponent(text), 'lovWindow',
              'width=600,height=500,resizable=yes,scrollbars=yes');
  return false;
}

// Sends the text of a field to the page with the event "lovValidate", as
// "searchText", to update the partial targets; a blank text is left alone
// unless validateBlanks is true, and the function validate, if given,
// stops it by returning false.
function _LovInputVTF(
  partialTargets,
  validate,
  field,
  validateBlanks,
  submitted,
  settings,
  encodedSource)
{
  if (!field || ((field.value == '') && !validateBlanks))
    return false;
  if ((typeof validate == 'function') && (validate(field) == false))
    return false;

  var source = encodedSource || (settings && (settings.E || settings.L)) ||
               field.id || field.name;
  return _lovEvent(field.form, source, 'v', 'lovValidate', field.value,
                   partialTargets);
}

// Chooses a row of the table of a list of values window: the form of the
// table sends the event "lovSelect" from the table, with the row selected.
function _LovInputQSF(tableName, row)
{
  var key = tableName + ':selected';
  var form = document.forms[0];
  for (var i = 0; i < document.forms.length; i++)
  {
    if (document.forms[i].elements[key])
      form = document.forms[i];
  }

  var parameters = {event: 'lovSelect', source: tableName};
  parameters[key] = row;
  return submitForm(form, 0, parameters);
}

// Returns the field that the event happened to.
function _getInputField(event)
{
  event = event || window.event;
  return event.target || event.srcElement;
}

// Sends an event of the list of values from the form, the event's name as
// the form encodes it under the letter in _lovEvents_<form>
function _lovEvent(form, source, letter, event, text, partialTargets)
{
  var names = window['_lovEvents_' + form.name];
  var parameters = {event: (names && names[letter]) || event, source: source,
                    searchText: text};
  if (!partialTargets)
    return submitForm(form, 0, parameters);

  parameters.partial = 'true';
  parameters.partialTargets = partialTargets;
  return _submitPartialChange(form, 0, parameters);
}
