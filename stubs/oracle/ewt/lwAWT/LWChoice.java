// Stand-in for the widget toolkit's lightweight choice.
package oracle.ewt.lwAWT;

import java.awt.Choice;

public class LWChoice
  extends Choice
{
}
