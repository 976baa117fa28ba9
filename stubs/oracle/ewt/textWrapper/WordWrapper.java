// Stand-in for the widget toolkit's word wrapper.
package oracle.ewt.textWrapper;

public class WordWrapper
{
  public static WordWrapper getTextWrapper()
  {
    return new WordWrapper();
  }
}
