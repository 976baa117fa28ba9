// Stand-in for the SDK's validation problem: a message and the component it concerns.
package oracle.sysman.emSDK.client.guiComponent.validation;

import java.awt.Component;

public class ValidationProblem
{
  private ValidationHandler m_handler;
  private String m_message;
  private Component m_component;

  public ValidationProblem(ValidationHandler handler, String message)
  {
    this(handler, message, null);
  }

  public ValidationProblem(ValidationHandler handler, String message, Component component)
  {
    m_handler = handler;
    m_message = message;
    m_component = component;
  }

  public String getMessage()
  {
    return m_message;
  }

  public void handle()
  {
    m_handler.handleValidationProblem(m_component);
  }
}
