// Stand-in for the console's property sheet: its pages as tabs, a problem line and Save, Submit and
// Cancel.
package oracle.sysman.vtcConsole.vtcx;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Label;
import java.awt.Panel;
import java.util.ArrayList;

import oracle.sysman.emSDK.adminObj.client.PropertySheet;
import oracle.sysman.emSDK.client.guiComponent.validation.ValidationProblem;
import oracle.sysman.vto.VtoException;

public class VtcxPropertySheet
  extends PropertySheet
{
  private VtcxBasePropertyPage.PageConfiguration m_configuration =
    new VtcxBasePropertyPage.PageConfiguration();
  private Label m_problemLine = new Label();
  private boolean m_submit;

  public VtcxPropertySheet(VtcxClient client, int operation, int context)
  {
    super(client.getFrame(), client.m_serverObj.getDisplayName());
    m_configuration.operation = operation;
    m_configuration.context = context;

    Button save = new Button("Save");
    Button submit = new Button("Submit");
    Button cancel = new Button("Cancel");
    save.addActionListener(e -> apply(false));
    submit.addActionListener(e -> apply(true));
    cancel.addActionListener(e -> dispose());
    Panel buttons = new Panel();
    buttons.add(save);
    buttons.add(submit);
    buttons.add(cancel);
    Panel south = new Panel(new BorderLayout());
    south.add(m_problemLine, BorderLayout.NORTH);
    south.add(buttons, BorderLayout.SOUTH);
    add(south, BorderLayout.SOUTH);

    getTabPanel().addChangeListener(e -> showSelectedPage());
  }

  public void addPage(VtcxBasePropertyPage page) throws VtoException
  {
    page.m_ps = this;
    page.myConfiguration = m_configuration;
    if (!page.m_deferred)
      page.showPage();
    getTabPanel().addTab(page.getName(), page);
  }

  private void showSelectedPage()
  {
    try
    {
      ((VtcxBasePropertyPage)getTabPanel().getSelectedComponent()).showPage();
    }
    catch (VtoException e)
    {
      m_problemLine.setText(e.getMessage());
    }
  }

  public void open()
  {
    pack();
    setVisible(true);
  }

  public boolean isSubmit()
  {
    return m_submit;
  }

  // Validates the pages already shown; without a problem, writes them to the object and closes.
  public void apply(boolean submit)
  {
    m_submit = submit;
    ArrayList<VtcxBasePropertyPage> shown = new ArrayList<>();
    for (int i = 0; i < getTabPanel().getTabCount(); i++)
    {
      VtcxBasePropertyPage page = (VtcxBasePropertyPage)getTabPanel().getComponentAt(i);
      if (!page.isInitNeeded())
        shown.add(page);
    }
    ArrayList<ValidationProblem> problems = new ArrayList<>();
    for (VtcxBasePropertyPage page : shown)
      problems.addAll(page.doValidation().getValidationProblems());
    if (!problems.isEmpty())
    {
      m_problemLine.setText(problems.get(0).getMessage());
      problems.get(0).handle();
      return;
    }
    for (VtcxBasePropertyPage page : shown)
      page.updateObject();
    dispose();
  }
}
