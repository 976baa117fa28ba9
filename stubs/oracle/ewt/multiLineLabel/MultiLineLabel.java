// Stand-in for the widget toolkit's multi-line label: a read-only text area that AWT wraps at words.
package oracle.ewt.multiLineLabel;

import java.awt.TextArea;

import oracle.ewt.textWrapper.WordWrapper;

public class MultiLineLabel
  extends TextArea
{
  public MultiLineLabel(String text)
  {
    super(text, 3, 0, SCROLLBARS_NONE);
    setEditable(false);
  }

  public void setPreferredAspectRatio(float ratio)
  {
    setColumns(Math.round(getRows() * ratio));
  }

  // Wrapping at words is what AWT does for a text area without scroll bars.
  public void setTextWrapper(WordWrapper wrapper)
  {
  }
}
