/*
 * The General page's jobs, through VTCEEvent.createPropertySheet as the console joins them, then
 * the rules they rest on. The sheet is not shown: user actions are dispatched to the widgets.
 */
package oracle.sysman.vtce;

import static org.junit.Assert.*;

import java.awt.Button;
import java.awt.Choice;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.Label;
import java.awt.List;
import java.awt.TextArea;
import java.awt.TextComponent;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.awt.event.TextEvent;
import java.util.Arrays;
import java.util.ResourceBundle;
import java.util.concurrent.locks.LockSupport;

import javax.swing.JDialog;
import javax.swing.JOptionPane;

import oracle.sysman.vdiBaseComps.VdiMasAgentObject;
import oracle.sysman.vdiBaseComps.VdiObjEditableState;
import oracle.sysman.vdn.VdnTarget;
import oracle.sysman.vt.console.omsCommon.EventPane;
import oracle.sysman.vtcConsole.vtcx.VtcxPropertySheet;

import org.junit.Before;
import org.junit.Test;

/**
 * Each test builds the sheet through open() and then drives the widgets with dispatchEvent, which
 * runs their listeners on the test thread before it returns, so every assertion sees the result of
 * the action before it.
 */
public class VTCEGeneralPageTest
{
  /**
   * Child indexes inside the destination selector: the source list, the add button, the remove
   * button and the chosen list. items() and move() read children by these positions, so a change
   * in the selector's layout order breaks them.
   */
  private static final int SOURCE = 2, ADD = 3, REMOVE = 4, CHOSEN = 5;
  /**
   * Expected texts are read from the same "Vtc" bundle by key, so the tests compare message
   * numbers rather than wording.
   */
  private static final ResourceBundle MESSAGES = ResourceBundle.getBundle("Vtc");

  /**
   * Two nodes on different OS and one database. The OS test relies on node2 being the only Solaris
   * node, so choosing Linux leaves node1 alone in the source list.
   */
  private VdnTarget[] m_targets = {
    new VdnTarget("node1", "oracle_sysman_node", "Linux"),
    new VdnTarget("node2", "oracle_sysman_node", "Solaris"),
    new VdnTarget("orcl", "oracle_sysman_database", "Linux") };
  /**
   * JUnit 4 makes a new instance for each test method, so the event, the client and its task tree
   * start fresh in every test.
   */
  private VdiMasAgentObject m_event = new VdiMasAgentObject();
  private VTCEEvent m_client = new VTCEEvent(new Frame(), m_event, m_targets, "test");
  private VtcxPropertySheet m_sheet;
  private VTCEGeneralPage m_page;
  /**
   * Written by the daemon thread in answer() and read by the test thread once apply has returned,
   * hence volatile.
   */
  private volatile String m_alert;

  @Before
  public void storeEvent() throws Exception
  {
    // The pane is static, so it is set again before each test; otherwise the test that clears it
    // would leak a null pane into the tests after it.
    EventPane.setPane(new EventPane());
    m_event.setDisplayName("Node down");
    m_event.setDescription("down");
    m_event.setTargetType("oracle_sysman_node");
    // The stored event: "Node down", of type node, with node1 as its one destination.
    m_event.setTargetList(new VdnTarget[] { m_targets[0] });
  }

  // As the console does it: a new event has no destinations, a stored one has a test.
  private void open(int operation, int context, VdiObjEditableState state) throws Exception
  {
    // Operation 0 clears the destinations. Every other operation adds a task to the client's tree,
    // and the tree is new for each test.
    if (operation == 0)
      m_event.setTargetList(new VdnTarget[0]);
    else
      m_client.getTree().add("Node up/down");
    // The state is stored before the sheet is built, so the General page's first initialisation
    // sees it.
    m_event.setObjEditableState(state.value());
    m_sheet = m_client.createPropertySheet(operation, context);
    // Index 0 is the General page, because VTCEEvent adds it first.
    m_page = (VTCEGeneralPage)m_sheet.getTabPanel().getPage(0).getContent();
  }

  private void open(int operation) throws Exception
  {
    open(operation, 0, VdiObjEditableState.FULL);
  }

  private Container destinations()
  {
    return (Container)m_page.getSelectionComponent();
  }

  private String[] items(int list)
  {
    return ((List)destinations().getComponent(list)).getItems();
  }

  /**
   * The item is selected first so that the button's listener finds it selected when the action
   * arrives.
   */
  private void move(int list, int item, int button)
  {
    ((List)destinations().getComponent(list)).select(item);
    Button b = (Button)destinations().getComponent(button);
    b.dispatchEvent(new ActionEvent(b, ActionEvent.ACTION_PERFORMED, b.getLabel()));
  }

  private void choose(Choice choice, String item)
  {
    // Choice.select does not send an ItemEvent to listeners, so the event a user's choice would
    // give is dispatched by hand.
    choice.select(item);
    choice.dispatchEvent(new ItemEvent(choice, ItemEvent.ITEM_STATE_CHANGED, item,
                                       ItemEvent.SELECTED));
  }

  /**
   * As with choose(), the change event is dispatched explicitly so that the page's text listeners
   * run now.
   */
  private void type(TextComponent field, String text)
  {
    field.setText(text);
    field.dispatchEvent(new TextEvent(field, TextEvent.TEXT_VALUE_CHANGED));
  }

  private String problemLine()
  {
    // The problem line is the first child of the sheet's second component. This helper and the
    // ones below depend on fixed child positions in the layout.
    return ((Label)((Container)m_sheet.getComponent(1)).getComponent(0)).getText();
  }

  private String incompleteLine()
  {
    return ((Label)((Container)m_page.getComponent(0)).getComponent(4)).getText();
  }

  private Container infoPanel()
  {
    return (Container)m_page.getCommonPanel().getComponent(4);
  }

  private String infoText()
  {
    return ((TextArea)infoPanel().getComponent(1)).getText();
  }

  // Answers the next alert with the JOptionPane option given and keeps its message in m_alert.
  private void answerAlert(int option)
  {
    // Daemon, so a test in which no alert ever appears cannot keep the JVM alive while answer()
    // keeps polling.
    Thread test = Thread.currentThread();
    Thread answer = new Thread(() -> answer(option, test));
    answer.setDaemon(true);
    answer.start();
  }

  // An alert closed before the test thread waits in its modal loop would never return, so the
  // answer waits for that loop and is given on the event thread.
  private void answer(int option, Thread test)
  {
    while (true)
    {
      for (Window w : Window.getWindows())
      {
        // The stack is checked on each pass because the dialog can be showing before the test
        // thread has entered the modal loop that waits for it.
        if (w.isShowing() && (w instanceof JDialog) && Arrays.stream(test.getStackTrace())
            .anyMatch(f -> f.getClassName().equals("java.awt.WaitDispatchSupport")))
        {
          // showConfirmDialog places its JOptionPane as the dialog's content pane's only child.
          JOptionPane pane = (JOptionPane)((JDialog)w).getContentPane().getComponent(0);
          m_alert = (String)pane.getMessage();
          // Setting the value makes the option pane's dialog close, so showConfirmDialog returns
          // it. AppAlert maps OK_OPTION to 1 and anything else to 4.
          EventQueue.invokeLater(() -> pane.setValue(option));
          return;
        }
      }
      // Polls every 20 ms (20,000,000 ns).
      LockSupport.parkNanos(20_000_000);
    }
  }

  @Test
  public void newEventSelectsAndStoresTheFirstType() throws Exception
  {
    // A new event takes the first destination type, Node, and stores it at once. The source list
    // then holds only node1 and node2, because orcl is a database.
    open(0);
    assertEquals("", m_page.getNameField().getText());
    assertEquals("Node", m_page.getDestinationTypeField().getSelectedItem());
    assertEquals("oracle_sysman_node", m_event.getTargetType());
    assertArrayEquals(new String[] { "node1", "node2" }, items(SOURCE));
  }

  @Test
  public void contextsThatStopAfterTheBaseInitialisation() throws Exception
  {
    // Operation/context pairs 0/4, 1/4 and 0/5 leave the name and the chosen destinations empty.
    // Only 1/5 loads the stored name.
    for (int[] c : new int[][] { { 0, 4 }, { 1, 4 }, { 0, 5 } })
    {
      open(c[0], c[1], VdiObjEditableState.FULL);
      assertEquals("", m_page.getNameField().getText());
      assertEquals(0, items(CHOSEN).length);
    }
    open(1, 5, VdiObjEditableState.FULL);
    assertEquals("Node down", m_page.getNameField().getText());
  }

  @Test
  public void openingAnEventLoadsItAndSetsTheTabIndexes() throws Exception
  {
    for (int operation : new int[] { 1, 2, 4 })
    {
      open(operation);
      assertEquals("Node down", m_page.getNameField().getText());
      assertEquals("down", m_page.getDescriptionField().getText());
      assertEquals("Node", m_page.getDestinationTypeField().getSelectedItem());
      assertArrayEquals(new String[] { "node1" }, items(CHOSEN));
      assertArrayEquals(new String[] { "node2" }, items(SOURCE));
      // With operation 1 the Schedule tab sits at index 1, which moves Tests to 2 and Parameters
      // to 3. Otherwise they are 1 and 2.
      assertEquals((operation == 1) ? 2 : 1, m_page.m_testsPageIndex);
      assertEquals((operation == 1) ? 3 : 2, m_page.m_paramPageIndex);
    }
  }

  @Test
  public void unknownTypeIsShownConfiguredAndReported() throws Exception
  {
    // No known target has this type, so the test expects it to be shown as the raw string, the
    // name to be locked, and the type to appear in the problem line.
    m_event.setTargetType("oracle_sysman_host");
    open(1);
    assertEquals("oracle_sysman_host", m_page.getDestinationTypeField().getSelectedItem());
    assertFalse(m_page.getNameField().isEditable());
    assertTrue(problemLine().contains("oracle_sysman_host"));
  }

  // Name editable, description editable, description enabled, type enabled, destinations enabled.
  private void assertDisplay(boolean... expected)
  {
    assertArrayEquals(expected, new boolean[] {
      m_page.getNameField().isEditable(), m_page.getDescriptionField().isEditable(),
      m_page.getDescriptionField().isEnabled(), m_page.getDestinationTypeField().isEnabled(),
      m_page.getSelectionComponent().isEnabled() });
  }

  @Test
  public void editabilityByOperationContextAndState() throws Exception
  {
    open(2, 1, VdiObjEditableState.VIEW);
    assertDisplay(true, true, true, true, true);
    open(1, 0, VdiObjEditableState.FULL);
    assertDisplay(false, true, true, false, true);
    open(1, 5, VdiObjEditableState.LIMITED);
    assertDisplay(false, true, true, false, true);
    open(1, 0, VdiObjEditableState.MODPERM);
    assertDisplay(false, false, true, false, false);
    open(1, 2, VdiObjEditableState.FULL);
    assertDisplay(false, false, true, false, false);
    open(1, 6, VdiObjEditableState.FULL);
    assertDisplay(false, false, false, false, false);
    open(4, 3, VdiObjEditableState.VIEW);
    assertDisplay(false, false, true, false, false);
    open(4, 1, VdiObjEditableState.FULL);
    assertDisplay(false, false, true, false, false);
    // @Before sets the pane again for the next test.
    EventPane.setPane(null);
    open(4, 1, VdiObjEditableState.FULL);
    assertDisplay(true, true, true, true, true);
  }

  @Test
  public void infoMessageIsRefreshedWhenTheStateChanged() throws Exception
  {
    open(1);
    assertEquals(MESSAGES.getString("1254"), infoText());
    // The state changes after the page is built. Selecting another tab and then the General tab
    // again makes the page active again, and the message moves from 1254 (FULL) to 1253 (LIMITED).
    m_event.setObjEditableState(VdiObjEditableState.LIMITED.value());
    m_sheet.getTabPanel().setSelectedIndex(1);
    m_sheet.getTabPanel().setSelectedIndex(0);
    assertEquals(MESSAGES.getString("1253"), infoText());
  }

  @Test
  public void infoMessageByStateAndContext() throws Exception
  {
    // Each case gives the context, the state name and the expected message key. A null key means
    // the info panel is expected to be hidden, as with context 3 and FULL.
    String[][] cases = { { "0", "VIEW", "1250" }, { "2", "MODNOTIF", "1251" },
      { "1", "MODPERM", "1252" }, { "2", "RESTRICTED", "1255" }, { "1", "FULL", "1256" },
      { "3", "FULL", null } };
    for (String[] c : cases)
    {
      open(1, Integer.parseInt(c[0]), VdiObjEditableState.valueOf(c[1]));
      assertEquals(c[2] != null, infoPanel().isVisible());
      if (c[2] != null)
        assertEquals(MESSAGES.getString(c[2]), infoText());
    }
  }

  @Test
  public void choosingDestinationsSetsTheTargetsAndIncompleteBits() throws Exception
  {
    // Starts at 4. Removing the only destination makes it 6, and choosing one again brings it back
    // to 4.
    m_event.setOpStatusIncomplete(4);
    open(1);
    move(CHOSEN, 0, REMOVE);
    assertEquals(0, m_event.getTargetList().length);
    assertEquals(6, m_event.getOpStatusIncomplete());
    // The removed node1 goes after node2 in the source list, so index 1 picks node1 again.
    move(SOURCE, 1, ADD);
    assertArrayEquals(new VdnTarget[] { m_targets[0] }, m_event.getTargetList());
    assertEquals(4, m_event.getOpStatusIncomplete());
    assertArrayEquals(new VdnTarget[] { m_targets[0] }, m_page.getSelectedTargets());
  }

  @Test
  public void changingTheTypeEmptiesTheTargets() throws Exception
  {
    open(0);
    move(SOURCE, 0, ADD);
    // Changing the type is expected to empty the stored targets and to list only the database
    // orcl.
    choose(m_page.getDestinationTypeField(), "Database");
    assertEquals("oracle_sysman_database", m_event.getTargetType());
    assertEquals(0, m_event.getTargetList().length);
    assertArrayEquals(new String[] { "orcl" }, items(SOURCE));
  }

  @Test
  public void storedTasksAskFirstAndCancelKeepsTheChoice() throws Exception
  {
    m_event.setOS("Linux");
    open(0);
    m_page.setOSDTasks();
    // The task is added after the OS choice exists, so the type and OS changes below find a stored
    // test and ask before acting.
    m_client.getTree().add("Node up/down");
    answerAlert(JOptionPane.CANCEL_OPTION);
    choose(m_page.getDestinationTypeField(), "Database");
    assertEquals("Node", m_page.getDestinationTypeField().getSelectedItem());
    assertEquals("oracle_sysman_node", m_event.getTargetType());
    answerAlert(JOptionPane.CANCEL_OPTION);
    choose(m_page.getOSChoiceField(), "Solaris");
    assertEquals("Linux", m_page.getOSChoiceField().getSelectedItem());
    assertEquals("Linux", m_event.getOS());
    answerAlert(JOptionPane.OK_OPTION);
    choose(m_page.getDestinationTypeField(), "Database");
    assertEquals("oracle_sysman_database", m_event.getTargetType());
  }

  @Test
  public void osChoiceFiltersTheTargetsAndIsReverted() throws Exception
  {
    m_event.setOS("Solaris");
    open(0);
    m_page.setOSDTasks();
    // The OS list is the distinct OS of the known targets in target order (Linux from node1, then
    // Solaris), with the stored Solaris selected.
    assertEquals(2, m_page.getOSChoiceField().getItemCount());
    assertEquals("Linux", m_page.getOSChoiceField().getItem(0));
    assertEquals("Solaris", m_page.getOSChoiceField().getSelectedItem());
    choose(m_page.getOSChoiceField(), "Linux");
    assertEquals("Linux", m_event.getOS());
    assertArrayEquals(new String[] { "node1" }, items(SOURCE));
    // Reverting is expected to clear the stored OS and take the OS choice off the type panel,
    // leaving one component.
    m_page.revertOSDTasks();
    assertNull(m_event.getOS());
    assertEquals(1, m_page.getTargetTypePanel().getComponentCount());
  }

  @Test
  public void submitWithoutNameSelectsThePageAndReportsIt() throws Exception
  {
    open(0);
    // Submitting from another tab is expected to report the missing name (1232) and bring the
    // General tab back.
    m_sheet.getTabPanel().setSelectedIndex(2);
    m_sheet.apply(true);
    assertEquals(MESSAGES.getString("1232"), problemLine());
    assertEquals(0, m_sheet.getTabPanel().getSelectedIndex());
  }

  @Test
  public void validationRules() throws Exception
  {
    open(0);
    // A name with ";" is expected to be refused with EmSDK message 2023.
    type(m_page.getNameField(), "a;b");
    m_sheet.apply(false);
    assertEquals(ResourceBundle.getBundle("EmSDK").getString("2023"), problemLine());

    type(m_page.getNameField(), "Disk full");
    m_sheet.apply(false);
    assertEquals(MESSAGES.getString("1240"), problemLine());
    // With a name but no destination the status goes from 0 to 5, and the page shows its
    // incomplete line.
    assertEquals(5, m_event.getOpStatusIncomplete());
    assertFalse(incompleteLine().isEmpty());

    m_sheet.getTabPanel().setSelectedIndex(1);
    // The same save from tab 1 with apply(true) reports 1233 instead, and the status stays 5.
    m_sheet.apply(true);
    assertEquals(MESSAGES.getString("1233"), problemLine());
    assertEquals(5, m_event.getOpStatusIncomplete());

    m_sheet.getTabPanel().setSelectedIndex(0);
    move(SOURCE, 0, ADD);
    m_sheet.apply(true);
    assertTrue(incompleteLine().isEmpty());
  }

  @Test
  public void savingWritesNameAndDescription() throws Exception
  {
    open(0);
    type(m_page.getNameField(), "Disk full");
    type(m_page.getDescriptionField(), "full");
    move(SOURCE, 1, ADD);
    // A test in the tree and a chosen destination give the save everything it needs, so the name
    // and description are both written.
    m_client.getTree().add("Disk space");
    m_sheet.apply(false);
    assertEquals("Disk full", m_event.getDisplayName());
    assertEquals("full", m_event.getDescription());
  }

  @Test
  public void registeredEventWritesTheDescriptionOnly() throws Exception
  {
    open(1);
    type(m_page.getNameField(), "Other");
    type(m_page.getDescriptionField(), "changed");
    m_sheet.apply(false);
    // For a registered event the name is expected to stay as stored while the description is
    // written.
    assertEquals("Node down", m_event.getDisplayName());
    assertEquals("changed", m_event.getDescription());
  }

  @Test
  public void refusedSaveShowsMessage1234() throws Exception
  {
    // In the VIEW state the stub setters throw VxxSecurityException. The test expects the refusal
    // to be shown as alert 1234, prefixed "Vtc-1234: " by MessageBundle.getMessage with the id,
    // and the stored name to be left unchanged.
    open(2, 0, VdiObjEditableState.VIEW);
    type(m_page.getNameField(), "Other");
    answerAlert(JOptionPane.OK_OPTION);
    m_sheet.apply(false);
    assertEquals("Vtc-1234: " + MESSAGES.getString("1234"), m_alert);
    assertEquals("Node down", m_event.getDisplayName());
  }

  @Test
  public void getObjectFollowsSetObject() throws Exception
  {
    open(1);
    assertSame(m_event, m_page.getObject());
    VdiMasAgentObject other = new VdiMasAgentObject();
    // getObject is expected to follow the client given to setObject and return that client's
    // server object.
    m_page.setObject(new VTCEEvent(null, other, m_targets, "test"));
    assertSame(other, m_page.getObject());
  }
}
