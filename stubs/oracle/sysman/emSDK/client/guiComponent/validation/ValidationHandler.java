// Stand-in for the SDK's validation handler: shows the user where a problem lies.
package oracle.sysman.emSDK.client.guiComponent.validation;

import java.awt.Component;

public interface ValidationHandler
{
  void handleValidationProblem(Component comp);
}
