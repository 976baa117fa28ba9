// Stand-in for the console's general page of jobs and events: name, destination type, description
// and destinations.
package oracle.sysman.vtcConsole.vtcx;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Component;
import java.awt.GridBagLayout;
import java.awt.Label;
import java.awt.List;
import java.awt.TextArea;
import java.awt.TextField;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.MissingResourceException;

import oracle.ewt.hTree.HTree;
import oracle.ewt.lwAWT.LWChoice;
import oracle.sysman.emSDK.client.guiComponent.alert.AppAlert;
import oracle.sysman.vdn.VdnTarget;
import oracle.sysman.vto.VtoException;
import oracle.sysman.vtx.VtxGBPanel;
import oracle.sysman.vxx.VxxSecurityException;

public abstract class VtcxJEGeneralPage
  extends VtcxBasePropertyPage
{
  private String m_sessionKey;
  private VtxGBPanel m_commonPanel = new VtxGBPanel(new GridBagLayout());
  private VtxGBPanel m_targetTypePanel = new VtxGBPanel(new GridBagLayout());
  private Label m_nameLabel = new Label();
  private Label m_typeLabel = new Label();
  private Label m_descriptionLabel = new Label();
  private Label m_incompleteLabel = new Label();
  private TextField m_nameField = new TextField(30);
  private LWChoice m_typeField = new LWChoice();
  private TextArea m_descriptionField = new TextArea(3, 30);
  private JEDestination m_destination = new JEDestination();
  // The target types, in the order of their display names in m_typeField.
  private ArrayList<String> m_types = new ArrayList<>();
  private int m_choiceIndx;
  private boolean m_allowMissingType;

  public VtcxJEGeneralPage(String title, VtcxClient client, String sessionKey)
  {
    super(title, client);
    m_sessionKey = sessionKey;
  }

  public abstract void captureDestinationData();

  public abstract void setObjectName(String s);

  public abstract void setDescriptionText(String s);

  protected void onCreatePage()
  {
    m_commonPanel.add(m_nameLabel, 0, 0, 1, 1, 0, 17, 0, 0, 5, 5, 0, 5);
    m_commonPanel.add(m_nameField, 1, 0, 1, 1, 2, 17, 1, 0, 5, 5, 0, 5);
    m_commonPanel.add(m_typeLabel, 0, 1, 1, 1, 0, 17, 0, 0, 5, 5, 0, 5);
    m_commonPanel.add(m_targetTypePanel, 1, 1, 1, 1, 0, 17, 0, 0, 5, 5, 0, 5);
    m_targetTypePanel.add(m_typeField, 0, 0, 1, 1, 0, 17, 0, 0, 0, 0, 0, 0);
    VtxGBPanel page = new VtxGBPanel(new GridBagLayout());
    page.add(m_commonPanel, 0, 0, 1, 1, 2, 17, 1, 0, 0, 0, 0, 0);
    page.add(m_descriptionLabel, 0, 1, 1, 1, 0, 17, 0, 0, 5, 5, 0, 5);
    page.add(m_descriptionField, 0, 2, 1, 1, 1, 17, 1, 1, 0, 5, 0, 5);
    page.add(m_destination, 0, 3, 1, 1, 1, 17, 1, 1, 5, 5, 0, 5);
    page.add(m_incompleteLabel, 0, 4, 1, 1, 2, 17, 1, 0, 0, 5, 5, 5);
    setLayout(new BorderLayout());
    add(page);

    for (VdnTarget target : m_client.getTargets())
    {
      if (!m_types.contains(target.getType()))
      {
        m_types.add(target.getType());
        m_typeField.add(getDisplayTypeName(target.getType()));
      }
    }
    m_nameField.addTextListener(e -> setObjectName(m_nameField.getText()));
    m_descriptionField.addTextListener(e -> setDescriptionText(m_descriptionField.getText()));
    m_typeField.addItemListener(e -> changeDestinationType());
  }

  private void changeDestinationType()
  {
    if (showAlert() == 1)
    {
      setDestinationType(getDestinationType());
      setChoiceIndx(m_typeField.getSelectedIndex());
    }
    else
      m_typeField.select(m_choiceIndx);
  }

  public void setObjectNameLabel(String text)
  {
    m_nameLabel.setText(text);
  }

  public void setDestinationTypeLabel(String text)
  {
    m_typeLabel.setText(text);
  }

  public void setDescriptionLabel(String text)
  {
    m_descriptionLabel.setText(text);
  }

  public void setSourceLabel(String text)
  {
    m_destination.m_sourceLabel.setText(text);
  }

  public void setDestinationLabel(String text)
  {
    m_destination.m_destinationLabel.setText(text);
  }

  public TextField getNameField()
  {
    return m_nameField;
  }

  public TextArea getDescriptionField()
  {
    return m_descriptionField;
  }

  public LWChoice getDestinationTypeField()
  {
    return m_typeField;
  }

  public Component getSelectionComponent()
  {
    return m_destination;
  }

  public JEDestination getJEDestination()
  {
    return m_destination;
  }

  public VtxGBPanel getCommonPanel()
  {
    return m_commonPanel;
  }

  public VtxGBPanel getTargetTypePanel()
  {
    return m_targetTypePanel;
  }

  public HTree getTree()
  {
    return m_client.getTree();
  }

  public void setEditable(boolean editable)
  {
    m_nameField.setEditable(editable);
    m_descriptionField.setEditable(editable);
    m_typeField.setEnabled(editable);
    m_destination.setEnabled(editable);
  }

  public String getDisplayTypeName(String type)
  {
    try
    {
      return m_msgBundle.getMessage(type, false);
    }
    catch (MissingResourceException e)
    {
      return null;
    }
  }

  public boolean initDestinationType(String type)
  {
    return m_types.contains(type);
  }

  public void allowMissingDestinationType(boolean allow)
  {
    m_allowMissingType = allow;
  }

  // A missing type that is allowed is shown under its own name.
  public void selectDestinationType(String display)
  {
    m_typeField.select(display);
    if (!display.equals(m_typeField.getSelectedItem()) && m_allowMissingType)
    {
      m_types.add(display);
      m_typeField.add(display);
      m_typeField.select(display);
    }
    setChoiceIndx(m_typeField.getSelectedIndex());
    m_destination.listTargets();
  }

  public void throwDisplayTypeNotFound(String display) throws VtoException
  {
    throw new VtoException("Unknown destination type: " + display);
  }

  public String getDestinationType()
  {
    return m_types.get(m_typeField.getSelectedIndex());
  }

  public void setDestinationType(String type)
  {
    try
    {
      m_client.m_serverObj.setTargetType(type);
    }
    catch (VxxSecurityException s)
    {
      AppAlert alert = new AppAlert(m_client.getFrame(), 2, 1);
      alert.setMessage(m_msgBundle.getMessage("1234", true));
      alert.runAlert();
    }
    m_destination.listTargets();
  }

  public void setChoiceIndx(int index)
  {
    m_choiceIndx = index;
  }

  protected int showAlert()
  {
    AppAlert alert = new AppAlert(m_client.getFrame(), 2, 2);
    alert.setMessage("The tests already chosen may not suit the new choice. Go on?");
    return alert.runAlert();
  }

  public boolean isGeneralPageInitilized()
  {
    return !isInitNeeded();
  }

  public void checkIncompleteStatus(int status)
  {
    m_incompleteLabel.setText((status != 0) ? "This event is incomplete." : "");
  }

  // Available targets on the left, chosen ones on the right, with buttons to move them.
  public class JEDestination
    extends VtxGBPanel
  {
    private Label m_sourceLabel = new Label();
    private Label m_destinationLabel = new Label();
    private List m_sourceList = new List(6);
    private List m_chosenList = new List(6);
    private ArrayList<VdnTarget> m_offered = new ArrayList<>();
    private ArrayList<VdnTarget> m_data = new ArrayList<>();

    JEDestination()
    {
      super(new GridBagLayout());
      Button addButton = new Button("Add >");
      Button removeButton = new Button("< Remove");
      addButton.addActionListener(e -> move(m_sourceList, m_offered, m_chosenList, m_data));
      removeButton.addActionListener(e -> move(m_chosenList, m_data, m_sourceList, m_offered));
      add(m_sourceLabel, 0, 0, 1, 1, 0, 17, 0, 0, 0, 0, 0, 0);
      add(m_destinationLabel, 2, 0, 1, 1, 0, 17, 0, 0, 0, 0, 0, 0);
      add(m_sourceList, 0, 1, 1, 2, 1, 10, 1, 1, 0, 0, 0, 0);
      add(addButton, 1, 1, 1, 1, 2, 15, 0, 1, 0, 5, 2, 5);
      add(removeButton, 1, 2, 1, 1, 2, 11, 0, 1, 2, 5, 0, 5);
      add(m_chosenList, 2, 1, 1, 2, 1, 10, 1, 1, 0, 0, 0, 0);
    }

    // Known targets of the shown type, and of the object's OS when it has one; its targets chosen.
    void listTargets()
    {
      m_sourceList.removeAll();
      m_chosenList.removeAll();
      m_offered.clear();
      m_data.clear();
      String os = m_client.m_serverObj.getOS();
      java.util.List<VdnTarget> stored = Arrays.asList(m_client.m_serverObj.getTargetList());
      for (VdnTarget target : m_client.getTargets())
      {
        if (target.getType().equals(getDestinationType()) &&
            (os == null || os.equals(target.getOS())))
        {
          boolean chosen = stored.contains(target);
          (chosen ? m_data : m_offered).add(target);
          (chosen ? m_chosenList : m_sourceList).add(target.getName());
        }
      }
    }

    private void move(List from, ArrayList<VdnTarget> fromData,
                      List to, ArrayList<VdnTarget> toData)
    {
      int i = from.getSelectedIndex();
      if (i < 0)
        return;
      toData.add(fromData.remove(i));
      to.add(from.getItem(i));
      from.remove(i);
      captureDestinationData();
    }

    public VdnTarget[] getData()
    {
      return m_data.toArray(new VdnTarget[0]);
    }

    public int getDataCount()
    {
      return m_data.size();
    }

    public void setEnabled(boolean enabled)
    {
      super.setEnabled(enabled);
      for (Component c : getComponents())
        c.setEnabled(enabled);
    }
  }
}
