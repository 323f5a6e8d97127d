// The common script library of the framework's pages, which the head of a
// page loads: the client formats of the validaters, partial page requests,
// the calendar and its dialogs, secondary windows, the color picker and
// palette and the selection of trees.  The page itself defines
// submitForm(form, validate, parameters) (see FormRenderer).

//
// Client formats: validate(value) returns the message of a bad value, and
// null for a good one.
//

// Accepts the text of a SimpleDateFormat pattern: numbers where the pattern
// has numeric fields, words where it has text fields, and its other
// characters as they are.
function SimpleDateFormat(pattern)
{
  this._pattern = pattern;
}

SimpleDateFormat.prototype.validate = function(value)
{
  var pattern = this._pattern;
  var source = '';
  var i = 0;
  while (i < pattern.length)
  {
    var c = pattern.charAt(i);
    if (c == "'")
    {
      var end = pattern.indexOf("'", i + 1);
      if (end < 0)
        end = pattern.length;
      source += (end == i + 1) ? "'"
                               : _escapeRegExp(pattern.substring(i + 1, end));
      i = end + 1;
    }
    else if (/[A-Za-z]/.test(c))
    {
      var count = 1;
      while (pattern.charAt(i + count) == c)
        count++;

      if (_isTextField(c, count))
        source += ('zZX'.indexOf(c) >= 0) ? '\\S+' : '[^\\s\\d]+';
      else if (/[A-Za-z]/.test(pattern.charAt(i + count)))
        source += '\\d{' + count + '}';
      else
        source += '\\d+';
      i += count;
    }
    else
    {
      source += _escapeRegExp(c);
      i++;
    }
  }

  return new RegExp('^' + source + '$').test(value)
           ? null : '"' + value + '" is not a valid date';
};

// Accepts a number with the decimal and grouping separators, within the
// largest numbers of digits and of digits after the separator and within
// the largest and smallest values; a null limit is no limit.
function DecimalFormat(
  decimalSeparator,
  groupingSeparator,
  maxPrecision,
  maxScale,
  maxValue,
  minValue)
{
  this._decimalSeparator = decimalSeparator;
  this._groupingSeparator = groupingSeparator;
  this._maxPrecision = maxPrecision;
  this._maxScale = maxScale;
  this._maxValue = maxValue;
  this._minValue = minValue;
}

DecimalFormat.prototype.validate = function(value)
{
  var text = _trim(value);
  var negative = (text.charAt(0) == '-');
  if (negative)
    text = text.substring(1);

  var point = text.indexOf(this._decimalSeparator);
  var whole = ((point < 0) ? text : text.substring(0, point))
                .split(this._groupingSeparator).join('');
  var fraction = (point < 0) ? '' : text.substring(point + 1);
  if (!/^\d*$/.test(whole) || !/^\d*$/.test(fraction) ||
      (whole + fraction == ''))
    return '"' + value + '" is not a number';

  var digits = whole.replace(/^0+/, '').length + fraction.length;
  var number = parseFloat((negative ? '-' : '') + (whole || '0') + '.' +
                          (fraction || '0'));
  if ((this._maxScale != null) && (fraction.length > this._maxScale))
    return '"' + value + '" has more than ' + this._maxScale +
           ' digits after the separator';
  if ((this._maxPrecision != null) && (Math.max(digits, 1) > this._maxPrecision))
    return '"' + value + '" has more than ' + this._maxPrecision + ' digits';
  if ((this._maxValue != null) && (number > this._maxValue))
    return '"' + value + '" is greater than ' + _formatDouble(this._maxValue);
  if ((this._minValue != null) && (number < this._minValue))
    return '"' + value + '" is less than ' + _formatDouble(this._minValue);

  return null;
};

// Accepts the values that a regular expression matches as a whole.
function RegExpFormat(pattern)
{
  this._pattern = pattern;
}

RegExpFormat.prototype.validate = function(value)
{
  return new RegExp('^(?:' + this._pattern + ')$').test(value)
           ? null
           : '"' + value + '" does not match the pattern ' + this._pattern;
};

// Accepts the values that take at most a number of bytes in a character
// set: UTF-8, UTF-16 (with a byte order mark if so named), UTF-32, a
// single-byte set, or else one that takes two bytes a character beyond
// ASCII.
function ByteLengthFormat(maxBytes, charset)
{
  this._maxBytes = maxBytes;
  this._charset = charset.toUpperCase();
}

ByteLengthFormat.prototype.validate = function(value)
{
  var charset = this._charset;
  var singleByte = /^(ISO-8859|WINDOWS-125|US-ASCII|KOI8)/.test(charset);
  var bytes = ((charset == 'UTF-16') && (value.length > 0)) ? 2 : 0;
  for (var i = 0; i < value.length; i++)
  {
    var c = value.charCodeAt(i);
    var pair = (c >= 0xd800) && (c < 0xdc00) && (i + 1 < value.length);
    if (charset == 'UTF-8')
      bytes += (c < 0x80) ? 1 : (c < 0x800) ? 2 : pair ? 4 : 3;
    else if (charset.indexOf('UTF-16') == 0)
      bytes += pair ? 4 : 2;
    else if (charset.indexOf('UTF-32') == 0)
      bytes += 4;
    else
      bytes += ((c < 0x80) || singleByte) ? 1 : 2;

    if (pair)
      i++;
  }

  return (bytes > this._maxBytes)
           ? 'The value is longer than ' + this._maxBytes + ' bytes' : null;
};

// Accepts the values that take at most a number of bytes in UTF-8.
function Utf8LengthFormat(maxBytes)
{
  this._maxBytes = maxBytes;
  this._charset = 'UTF-8';
}

Utf8LengthFormat.prototype.validate = ByteLengthFormat.prototype.validate;

// Accepts a color in one of the patterns, where "RR", "GG" and "BB" stand
// for two hexadecimal digits and "r", "g" and "b" for a decimal value, and
// "transparent" if it is allowed.
function ColorFormat(patterns, allowsTransparent)
{
  this._patterns = patterns;
  this._allowsTransparent = allowsTransparent;
}

ColorFormat.prototype.validate = function(value)
{
  var text = _trim(value);
  if (this._allowsTransparent && (text.toLowerCase() == 'transparent'))
    return null;

  for (var i = 0; i < this._patterns.length; i++)
  {
    if (_matchesColor(text, this._patterns[i]))
      return null;
  }

  return '"' + value + '" is not a color';
};

// Accepts any value but a blank one.
function NonEmptyFormat()
{
}

NonEmptyFormat.prototype.validate = function(value)
{
  return ((value == null) || (_trim(value) == ''))
           ? 'A value is required' : null;
};

// Accepts the values of a WML input format: N a digit, A and a no digit
// nor lower, or upper, case letter, X and x an upper or lower case letter,
// M and m any character, each preceded by an optional count (a digit, or
// "*" for any), and "\" before a character that stands for itself.
function WMLPatternFormat(pattern)
{
  this._pattern = pattern;
}

WMLPatternFormat.prototype.validate = function(value)
{
  var pattern = this._pattern;
  var bad = '"' + value + '" does not match the format ' + pattern;
  var v = 0;
  var min = 1;
  var max = 1;
  for (var p = 0; p < pattern.length; p++)
  {
    var c = pattern.charAt(p);
    if (c == '\\')
    {
      p++;
      if (v >= value.length)
        return 'Insufficient characters';
      if (value.charAt(v++) != pattern.charAt(p))
        return bad;
      min = max = 1;
    }
    else if (c == '*')
    {
      min = 0;
      max = Infinity;
    }
    else if (/\d/.test(c))
    {
      min = 0;
      max = parseInt(c, 10);
    }
    else
    {
      if (v + min > value.length)
        return 'Insufficient characters';

      // The optional characters go as far as the value does
      for (var end = Math.min(value.length, v + max); v < end; v++)
      {
        if (!_matchesWML(c, value.charAt(v)))
          return bad;
      }

      min = max = 1;
    }
  }

  return (v == value.length) ? null : 'The value is too long';
};

//
// Partial page requests: their responses load in a hidden frame, and each
// element of the response with an ID replaces the element of the page with
// that ID.
//

// Submits the form to update parts of the page, as submitForm() does,
// with the parameters "partial" and "partialTargets" among the parameters.
function _submitPartialChange(form, validate, parameters)
{
  if (typeof form == 'string')
    form = document.forms[form];
  if (!form)
    return false;

  var target = form.target;
  form.target = _getPartialFrame().name;
  submitForm(form, validate, parameters);
  form.target = target;

  // The fields of the event are set for this request only
  for (var key in parameters)
  {
    var field = form.elements[key];
    if (field && (field.type == 'hidden'))
      field.value = '';
  }

  return false;
}

// Loads the URL, which asks for the partial targets, to update parts of
// the page.
function _firePartialChange(url)
{
  _getPartialFrame().src = url;
  return false;
}

// Returns the hidden frame of partial page requests.
function _getPartialFrame()
{
  var frame = document.getElementById('_pprFrame');
  if (!frame)
  {
    frame = document.createElement('iframe');
    frame.id = '_pprFrame';
    frame.name = '_pprFrame';
    frame.style.display = 'none';
    frame.onload = _partialLoaded;
    document.body.appendChild(frame);
  }

  return frame;
}

// Puts the elements of the response that the hidden frame holds in place
// of the page's elements of their IDs, and runs their scripts.
function _partialLoaded()
{
  var response = this.contentDocument;
  if (response && response.body)
    _replacePartialTargets(response.body);
}

function _replacePartialTargets(parent)
{
  for (var node = parent.firstChild; node; node = node.nextSibling)
  {
    var old = (node.nodeType == 1) && node.id &&
              document.getElementById(node.id);
    if (!old)
    {
      if (node.nodeType == 1)
        _replacePartialTargets(node);
      continue;
    }

    var copy = document.importNode(node, true);
    old.parentNode.replaceChild(copy, old);
    var scripts = copy.getElementsByTagName('script');
    for (var i = 0; i < scripts.length; i++)
      (0, eval)(scripts[i].text);
  }
}

//
// The calendar and its dialogs.  A chosen date goes to the page as the
// event "date" of the calendar, or field, whose ID is the source, with the
// date in milliseconds as the value.
//

// Chooses the date of an inline calendar.
function _calsd(id, time)
{
  var element = (id == null) ? null : _getElement(id);
  var parameters = {event: 'date', source: id, value: time};
  var form = element && _getForm(element);
  if (form)
    return submitForm(form, 0, parameters);

  var url = location.href.split(/[?#]/)[0] + '?';
  for (var key in parameters)
  {
    if (parameters[key] != null)
      url += key + '=' + encodeURIComponent(parameters[key]) + '&';
  }

  location.href = url.substring(0, url.length - 1);
  return false;
}

// Shows the month that a month or year list of a calendar chose: the
// dialog URL with it as the scrolled value, in place of an inline calendar
// if inline is true, else as the dialog page.
function _updateCal(list, url, inline)
{
  url += '&scrolledValue=' + list.value;
  if (inline)
    return _firePartialChange(url);

  location.href = url;
  return false;
}

// Chooses the date of a calendar dialog: the window that opened the dialog
// gets it for the dialog's "source", and the dialog closes; a dialog shown
// in place of its page goes back to the page with the date.
function _selectDate(time)
{
  var source = _getParameter('source');
  var opener = window.opener;
  if (opener && !opener.closed && opener._calsd)
  {
    opener._calsd(source, time);
    window.close();
    return false;
  }

  location.href = document.referrer.split(/[?#]/)[0] + '?event=date&source=' +
                  encodeURIComponent(source || '') + '&value=' + time;
  return false;
}

// Leaves a calendar dialog without a date.
function _doCancel()
{
  if (window.opener)
    window.close();
  else
    history.back();

  return false;
}

// Shows a calendar dialog again in the view that the list chose.
function _changeView(list, url)
{
  location.href = url + '&view=' + encodeURIComponent(list.value);
  return false;
}

//
// Secondary windows
//

// Opens a window from the parent window, with the features of an object
// such as {width:550, height:350}; modal windows are opened as others.
function openWindow(parent, url, name, features, modal)
{
  var list = [];
  for (var key in features)
    list.push(key + '=' + features[key]);

  var opened = (parent || window).open(url, name, list.join(','));
  if (opened)
    opened.focus();

  return opened;
}

// Opens the color picker of a color field at its destination, or else at
// the framework's "cp" page, with the field's text as its value; the field
// is kept as _cpField for _cpsel().
function _lcp(formName, fieldName, destination)
{
  var form = document.forms[formName];
  var field = form ? form.elements[fieldName] : null;
  window._cpField = field;
  var url = destination || (_jspDir + 'cp');
  url += ((url.indexOf('?') < 0) ? '?' : '&') + 'value=' +
         encodeURIComponent(field ? field.value : '');
  openWindow(window, url, 'colorPicker', {width: 400, height: 300,
                                          resizable: 'yes'});
  return false;
}

// Hands the color chosen in a color picker back to the color field of the
// window that opened the picker, and closes the picker.
function _cpsel(color)
{
  var opener = window.opener;
  var field = opener && !opener.closed && opener._cpField;
  if (field)
  {
    field.value = color;
    if (opener._cfsw)
      opener._cfsw(field);
  }

  window.close();
  return false;
}

// Sets the color chosen in the color palette of the ID, "#RRGGBB" or null
// for transparent, in the color field registered under that ID in _cfBus,
// and shows it in the field's swatch.
function _cfsel(id, color)
{
  var field = window._cfBus && _cfBus[id];
  if (field)
  {
    field.value = (color == null) ? (_cfTransText || 'transparent') : color;
    if (window._cfsw)
      _cfsw(field);
  }

  return false;
}

//
// Tables and trees
//

// Shows the detail of a row of a master table: updates the partial target
// from the destination, and records the detail selector that was chosen.
function _firePCUpdateMaster(selector, tableName, url, target)
{
  window[tableName + '_dt'] = selector.id;
  if (url.indexOf('partialTargets=') < 0)
    url += ((url.indexOf('?') < 0) ? '?' : '&') + 'partial=true' +
           '&partialTargets=' + encodeURIComponent(target);
  return _firePartialChange(url);
}

var _treeSelections = {};

// Returns the selection of a tree.
function _getSelection(source)
{
  return _treeSelections[source];
}

// Sets the selection of a tree.
function _setSelection(source, selection)
{
  _treeSelections[source] = selection;
}

//
// Helpers
//

function _trim(text)
{
  return String(text).replace(/^\s+|\s+$/g, '');
}

// Returns the number's text as the server writes a double: 100 as "100.0"
function _formatDouble(number)
{
  var text = String(number);
  return /^-?\d+$/.test(text) ? text + '.0' : text;
}

function _escapeRegExp(text)
{
  return text.replace(/[\\^$.*+?()[\]{}|\/]/g, '\\$&');
}

// True for the letters of text fields of a date pattern
function _isTextField(letter, count)
{
  return ('GEaXzZ'.indexOf(letter) >= 0) ||
         ((count >= 3) && ('ML'.indexOf(letter) >= 0));
}

// True if the whole text is a color in the pattern
function _matchesColor(text, pattern)
{
  var t = 0;
  for (var p = 0; p < pattern.length; p++)
  {
    var c = pattern.charAt(p);
    if ('rgb'.indexOf(c.toLowerCase()) < 0)
    {
      if (text.charAt(t).toLowerCase() != c.toLowerCase())
        return false;
      t++;
      continue;
    }

    var pair = (pattern.charAt(p + 1) == c);
    var digits = (pair ? /^[0-9a-fA-F]{2}/ : /^\d{1,3}/).exec(text.substring(t));
    if (!digits || (parseInt(digits[0], pair ? 16 : 10) > 255))
      return false;

    t += digits[0].length;
    if (pair)
      p++;
  }

  return (t == text.length);
}

// True if the character matches the letter of a WML input format
function _matchesWML(letter, c)
{
  var digit = /\d/.test(c);
  var lower = (c != c.toUpperCase());
  var upper = (c != c.toLowerCase());
  switch (letter)
  {
    case 'N': return digit;
    case 'A': return !digit && !lower;
    case 'a': return !digit && !upper;
    case 'X': return upper;
    case 'x': return lower;
    case 'M':
    case 'm': return true;
  }

  return false;
}

// Returns the element of the ID, or the first of the name
function _getElement(id)
{
  return document.getElementById(id) ||
         document.getElementsByName(id)[0] || null;
}

// Returns the form the element is in, or null
function _getForm(element)
{
  while (element && !/^form$/i.test(element.tagName))
    element = element.parentNode;

  return element;
}

// Returns the parameter of this page's URL, or null
function _getParameter(name)
{
  var match = new RegExp('[?&]' + name + '=([^&#]*)').exec(location.search);
  return match ? decodeURIComponent(match[1].replace(/\+/g, ' ')) : null;
}
