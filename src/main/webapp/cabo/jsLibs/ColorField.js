// The script library of color fields (see ColorFieldRenderer).

// Shows the color of a color field's text in the field's swatch, the image
// whose ID is the field's name followed by "$sw": "transparent", or the
// translated text of it, shows the transparent image.
function _cfsw(field)
{
  var swatch = document.getElementById(field.name + '$sw');
  if (!swatch)
    return true;

  var text = field.value.replace(/^\s+|\s+$/g, '');
  var transparent = (text.toLowerCase() == 'transparent') ||
                    (text == _cfTransText);
  swatch.src = swatch.src.replace(/[^\/]*$/, transparent ? 'cpt.gif' : 't.gif');
  swatch.style.backgroundColor = '';
  if (!transparent)
    swatch.style.backgroundColor = text;

  return true;
}
