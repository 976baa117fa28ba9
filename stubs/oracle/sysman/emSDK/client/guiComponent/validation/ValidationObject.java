// Stand-in for the SDK's validation result: the problems a page found.
package oracle.sysman.emSDK.client.guiComponent.validation;

import java.util.ArrayList;
import java.util.List;

public class ValidationObject
{
  private List<ValidationProblem> m_problems = new ArrayList<>();

  public void addOneValidationProblem(ValidationProblem problem)
  {
    m_problems.add(problem);
  }

  public List<ValidationProblem> getValidationProblems()
  {
    return m_problems;
  }
}
