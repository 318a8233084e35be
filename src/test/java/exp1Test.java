/*
 * Tests run the exp1 applet the way its host would. A dynamic proxy answers both AppletStub and
 * AppletContext, and a local HttpServer records each POST body by path and serves outfile. start
 * builds and shows the frame, calls init and takes the content pane as p. Tests then act through
 * on, mouse, place and wire, which queue work on the event thread, and they answer modal dialogs
 * with answer. stop disposes every window and asserts that no uncaught exception was collected;
 * the server, posted, outfile and thrown are static and shared across tests, so start clears
 * posted and thrown.
 */
import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.jupiter.api.Assertions.*;

import com.sun.net.httpserver.HttpServer;
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.awt.Component;
import java.awt.Container;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.lang.reflect.Proxy;
import java.net.InetSocketAddress;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The test plays the host's part only: one AppletStub and AppletContext of its own (getImage loads
 * the URL, showDocument is recorded) and the lab's server as an HttpServer on 127.0.0.1 that
 * records each POST body by path and serves outfile. The applet runs in a shown frame, as in the
 * host, and modal dialogs are answered by pressing their buttons.
 */
class exp1Test {
    /**
     * The button labels come from the current look and feel, so answer matches whatever text
     * JOptionPane puts on its OK and Yes buttons.
     */
    static final String OK = UIManager.getString("OptionPane.okButtonText");
    static final String YES = UIManager.getString("OptionPane.yesButtonText");
    static HttpServer server;
    /**
     * Holds only the last body per path, so a second POST to the same path replaces the first; the
     * server thread writes it and the test thread reads it.
     */
    static final Map<String, String> posted = new ConcurrentHashMap<>();
    /**
     * Served as the body of any request to /outfile; volatile because the test thread sets it and
     * the server thread reads it.
     */
    static volatile String outfile = "";
    /**
     * Filled by the default uncaught-exception handler set in serve, which includes exceptions
     * escaping event-thread handlers; stop requires it to be empty.
     */
    static final List<Throwable> thrown = new CopyOnWriteArrayList<>();
    /**
     * One entry per showDocument call, as "url target", kept per test instance.
     */
    final List<String> shown = new CopyOnWriteArrayList<>();
    JFrame frame;
    exp1 applet;
    exp1.MyPanel p;

    @BeforeAll
    static void serve() throws Exception {
        // Port 0 lets the system pick a free port, which start reads back through getAddress to
        // build the base URL.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", ex -> {
            String path = ex.getRequestURI().getPath();
            // The request body is read for every method before the response is sent.
            String body = new String(ex.getRequestBody().readAllBytes(), UTF_8);
            if (ex.getRequestMethod().equals("POST")) posted.put(path, body);
            // Only /outfile returns the simulation text; every other path, including the POST
            // targets, gets "ok".
            byte[] answer = (path.equals("/outfile") ? outfile : "ok").getBytes(UTF_8);
            ex.sendResponseHeaders(200, answer.length);
            ex.getResponseBody().write(answer);
            ex.close();
        });
        server.start();
        // Installed once for the class and never reset, so the thrown list must be cleared per
        // test instead.
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> thrown.add(e));
    }

    @BeforeEach
    void start() throws Exception {
        posted.clear();
        thrown.clear();
        // The trailing slash matters: the tests expect URLs formed as getDocumentBase() plus a
        // page name such as exp1_fullgraph.php.
        URL base = new URL("http://127.0.0.1:" + server.getAddress().getPort() + "/");
        Object host = Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {AppletStub.class, AppletContext.class}, (proxy, m, a) -> switch (m.getName()) {
                    case "getDocumentBase", "getCodeBase" -> base;
                    // Returning the proxy itself means the applet's context is the same object as
                    // its stub.
                    case "getAppletContext" -> proxy;
                    case "getImage" -> Toolkit.getDefaultToolkit().getImage((URL) a[0]);
                    case "showDocument" -> shown.add(a[0] + " " + a[a.length - 1]);
                    case "isActive" -> true;
                    default -> null;
                });
        // The applet is built, stubbed and shown on the event thread before init, as the host does
        // it.
        SwingUtilities.invokeAndWait(() -> {
            applet = new exp1();
            applet.setStub((AppletStub) host);
            frame = new JFrame();
            frame.add(applet);
            frame.setSize(1650, 900);
            frame.setVisible(true);
        });
        Thread.sleep(300); // the window settles before the host calls init
        // Draining the queue before and after init lets init run on the test thread against a
        // realised frame and then completes any layout work it queued.
        flush();
        applet.init();
        flush();
        // The cast assumes init has installed a MyPanel as the content pane.
        p = (exp1.MyPanel) applet.getContentPane();
    }

    @AfterEach
    void stop() throws Exception {
        // Disposing every window, leftover dialogs included, keeps answer in the next test from
        // finding a stale dialog.
        SwingUtilities.invokeAndWait(() -> { for (Window w : Window.getWindows()) w.dispose(); });
        assertEquals(List.of(), thrown, "no handler throws");
    }

    static void flush() throws Exception {
        // An empty invokeAndWait returns only after every event queued before it has run.
        SwingUtilities.invokeAndWait(() -> {});
    }

    /** Runs r on the event thread without waiting for a modal dialog that it opens to close. */
    static void on(Runnable r) throws Exception {
        // If r opens a modal dialog, the dialog's own event loop still runs the empty runnable
        // queued by flush, so this returns while the dialog is open.
        SwingUtilities.invokeLater(r);
        flush();
    }

    /**
     * Depth-first, parents before children; c itself is not in the list.
     */
    static List<Component> all(Container c) {
        List<Component> list = new ArrayList<>();
        for (Component k : c.getComponents()) {
            list.add(k);
            if (k instanceof Container inner) list.addAll(all(inner));
        }
        return list;
    }

    /** Presses the button named text on the showing dialog and returns the option pane's message. */
    static String answer(String text) throws Exception {
        // Polls for up to 200 passes with a 25 ms sleep after each, about five seconds, before
        // failing.
        for (int i = 0; i < 200; i++, Thread.sleep(25))
            for (Window w : Window.getWindows())
                if (w instanceof JDialog && w.isShowing())
                    for (Component k : all((JDialog) w))
                        if (k instanceof AbstractButton b && text.equals(b.getText())) {
                            // The message is read before the click because the click closes the
                            // dialog.
                            String message = all((JDialog) w).stream().filter(JOptionPane.class::isInstance)
                                    .map(o -> "" + ((JOptionPane) o).getMessage()).findFirst().orElse("");
                            SwingUtilities.invokeAndWait(b::doClick);
                            flush();
                            return message;
                        }
        // fail is generic, so its result can be returned as the String.
        return fail("no dialog shows " + text);
    }

    AbstractButton tool(int type) {
        // Tool numbers 1 to 6 map to img_button1, and 7 to 12 map to img_button2[type - 6], for
        // example 12 to img_button2[6].
        return type <= 6 ? p.img_button1[type] : p.img_button2[type - 6];
    }

    void mouse(int id, int x, int y) throws Exception {
        // Dispatching straight to workPanel gives coordinates in the board's own space, with time
        // and modifiers 0 and a click count of 1.
        on(() -> p.workPanel.dispatchEvent(new MouseEvent(p.workPanel, id, 0, 0, x, y, 1, false)));
    }

    void place(int type, int x, int y) throws Exception {
        on(tool(type)::doClick);
        mouse(MouseEvent.MOUSE_CLICKED, x, y);
    }

    /** Draws a wire with the wire tool from terminal a to terminal b, bending at the given points. */
    void wire(int[] a, int[] b, int... bends) throws Exception {
        // Tool 3 is the wire tool; bends come as flat x, y pairs, and each bend is preceded by a
        // move to the same point.
        on(tool(3)::doClick);
        mouse(MouseEvent.MOUSE_CLICKED, a[0], a[1]);
        for (int i = 0; i < bends.length; i += 2) {
            mouse(MouseEvent.MOUSE_MOVED, bends[i], bends[i + 1]);
            mouse(MouseEvent.MOUSE_CLICKED, bends[i], bends[i + 1]);
        }
        mouse(MouseEvent.MOUSE_CLICKED, b[0], b[1]);
    }

    /** Places an NMOS at (300, 200) and a ground at (500, 300), wired with a bend at (400, 160). */
    void wireNmosToGround() throws Exception {
        // The asserts elsewhere put the NMOS terminal at (340, 200) and the ground terminal at
        // (520, 300).
        place(1, 300, 200);
        place(2, 500, 300);
        wire(new int[] {340, 200}, new int[] {520, 300}, 400, 160);
    }

    void simulate() throws Exception {
        // Three records at times 0, 0.9 and 1.8; the simulate test shows "0.9,0" being read as
        // 0.9.
        outfile = "Title: buffer\nValues:\n" + record(0, "1.8") + record(0.9, "0.9,0") + record(1.8, "0.02");
        on(p.simulate_button::doClick);
    }

    static String record(double time, String vOut) {
        // record(0, "1.8") yields " 0\n-\n0.0\n-\n1.8\n-\n0.0\n", since a double 0 prints as 0.0.
        return " 0\n-\n" + time + "\n-\n" + vOut + "\n-\n" + time + "\n";
    }

    @Test
    void startShowsPaletteSimulateBoardAndPlot() {
        List<Component> parts = all(p);
        for (int i = 1; i <= 6; i++) {
            assertTrue(parts.contains(p.img_button1[i]));
            assertTrue(parts.contains(p.img_button2[i]));
        }
        assertTrue(parts.contains(p.simulate_button));
        assertTrue(parts.contains(p.workPanel));
        assertTrue(parts.contains(p.waveRightPanel));
        // A valid panel with a non-zero board width shows that layout finished without the frame
        // being resized after init.
        assertTrue(p.isValid() && p.workPanel.getWidth() > 0, "laid out without a resize");
    }

    /**
     * Picking tool 1 arms it and shows its icon; placing it disarms the tool and resets the icon;
     * picking type 1 again is refused with a message and leaves no tool armed.
     */
    @Test
    void paletteToolIsPickedAndASecondOfAPlacedTypeRefused() throws Exception {
        on(tool(1)::doClick);
        assertEquals(1, p.img_button_pressed);
        assertSame(p.icon[1], p.selected.getIcon());
        mouse(MouseEvent.MOUSE_CLICKED, 300, 200);
        assertEquals(-1, p.img_button_pressed);
        assertSame(p.icon[0], p.selected.getIcon());
        on(tool(1)::doClick);
        assertEquals("You already have this component !! :)", answer(OK));
        assertEquals(-1, p.img_button_pressed);
    }

    /**
     * A click at (305, 213) puts the corner at (300, 200) with a 40 by 80 footprint, so cells
     * 300–339 by 200–279 hold index 0. The three terminals get ids 0 to 2, the second one also
     * covering (344, 284). An input at (10, 10) is refused, leaving the count at 1 and tool 4
     * still armed.
     */
    @Test
    void placingMarksFootprintAndTerminalsAndIsRefusedNearTheEdge() throws Exception {
        place(1, 305, 213);
        assertEquals(1, p.total_comp);
        assertEquals(0, p.work_mat[300][200]);
        assertEquals(0, p.work_mat[339][279]);
        assertEquals(-1, p.work_mat[340][280]);
        assertEquals(0, p.end_points_mat[340][200]);
        assertEquals(1, p.end_points_mat[344][284]);
        assertEquals(2, p.end_points_mat[300][240]);
        place(4, 10, 10);
        assertEquals(1, p.total_comp);
        assertEquals(4, p.img_button_pressed);
        assertEquals(-1, p.work_mat[0][0]);
    }

    /**
     * Dragging 20 right and 50 down from (310, 210) moves the corner to (320, 260) and clears the
     * old cells; the further drag would push the body past the board and is refused.
     */
    @Test
    void draggingMovesTheComponentAndIsRefusedPastTheEdgeByItsOwnSize() throws Exception {
        place(1, 300, 200);
        place(4, 100, 300);
        mouse(MouseEvent.MOUSE_PRESSED, 310, 210);
        mouse(MouseEvent.MOUSE_DRAGGED, 330, 260);
        mouse(MouseEvent.MOUSE_DRAGGED, 330, 420);
        mouse(MouseEvent.MOUSE_RELEASED, 330, 420);
        assertEquals(320, p.comp_node[0].node_x);
        assertEquals(260, p.comp_node[0].node_y);
        assertEquals(0, p.work_mat[320][260]);
        assertEquals(-1, p.work_mat[300][200]);
        assertEquals(0, p.end_points_mat[360][260]);
        assertEquals(-1, p.end_points_mat[340][200]);
    }

    /**
     * The asserted cells lie on legs that run horizontally first and then vertically, for example
     * along y = 200 from 340 to the bend's x of 400. end_index 2 is the index of the last point. A
     * start off any terminal is refused, leaving one wire and the button state reset.
     */
    @Test
    void wireRunsFromTerminalToTerminalWithABendAndIsRefusedOffATerminal() throws Exception {
        wireNmosToGround();
        exp1.MyPanel.line w = p.wire[0];
        assertEquals(2, w.end_index);
        assertArrayEquals(new int[] {340, 400, 520}, Arrays.copyOf(w.x, 3));
        assertArrayEquals(new int[] {200, 160, 300}, Arrays.copyOf(w.y, 3));
        assertEquals(0, p.wire_mat[370][200]);
        assertEquals(0, p.wire_mat[460][160]);
        assertEquals(0, p.wire_mat[520][250]);
        assertEquals(0, p.wire_points_mat[520][300]);
        assertEquals(-1, p.img_button_pressed);
        on(tool(3)::doClick);
        mouse(MouseEvent.MOUSE_CLICKED, 700, 400);
        assertEquals("Wire could start OR end at the componet's connection points only ", answer(OK));
        assertEquals(1, p.total_wire);
        assertEquals(0, p.wire_button);
    }

    /**
     * Pressing within a few pixels of the end at (520, 300) picks it up; the drag moves it to
     * (560, 340) and leaves x1 alone. The drag to y = 620 is refused. The last press and click
     * only check, through stop, that no handler throws.
     */
    @Test
    void draggingAWireEndMovesThatEnd() throws Exception {
        wireNmosToGround();
        mouse(MouseEvent.MOUSE_PRESSED, 522, 302);
        mouse(MouseEvent.MOUSE_DRAGGED, 565, 345);
        mouse(MouseEvent.MOUSE_DRAGGED, 565, 620); // the panel goes on past the board's 950x500
        mouse(MouseEvent.MOUSE_RELEASED, 565, 620);
        assertEquals(560, p.wire[0].x2);
        assertEquals(340, p.wire[0].y2);
        assertEquals(340, p.wire[0].x1);
        assertEquals(0, p.wire_points_mat[560][340]);
        assertEquals(-1, p.wire_points_mat[520][300]);
        assertEquals(-1, p.wire_drag);
        mouse(MouseEvent.MOUSE_PRESSED, 565, 620);
        mouse(MouseEvent.MOUSE_CLICKED, 1000, 300);
    }

    /**
     * A click two pixels off the leg at y = 160 hits the wire; Yes flags it deleted and clears its
     * cells and end-point marks.
     */
    @Test
    void clickingAWireDeletesItOnYes() throws Exception {
        wireNmosToGround();
        mouse(MouseEvent.MOUSE_CLICKED, 460, 162);
        assertEquals("Do u want to Delete Wire ?", answer(YES));
        assertTrue(p.wire[0].del);
        assertEquals(-1, p.wire_mat[460][160]);
        assertEquals(-1, p.wire_points_mat[340][200]);
    }

    /**
     * O.K stores the defaults, and a new spinner value is stored with an n suffix. Rotate keeps
     * the dialog open and moves terminal 7 to (220, 240) and the body leftward, and Delete
     * Component then frees the type so tool 7 can be picked again. The posted comp string joins
     * every stored value with underscores.
     */
    @Test
    void componentDialogStoresRotatesAndDeletes() throws Exception {
        place(7, 300, 200);
        mouse(MouseEvent.MOUSE_CLICKED, 310, 210);
        answer("O.K");
        assertEquals("180n", p.Nmos_l);
        assertEquals("90000n", p.Nmos_w);
        mouse(MouseEvent.MOUSE_CLICKED, 310, 210);
        SwingUtilities.invokeAndWait(() -> p.dialog[0].width.setValue(50000));
        answer("O.K");
        assertEquals("50000n", p.Nmos_w);
        mouse(MouseEvent.MOUSE_CLICKED, 310, 210);
        answer("Rotate");
        assertEquals(7, p.end_points_mat[220][240]);
        assertEquals(6, p.end_points_mat[300][240]);
        assertEquals(-1, p.end_points_mat[340][280]);
        assertEquals(0, p.work_mat[250][220]);
        answer("Delete Component");
        assertEquals(0, p.comp_count[7]);
        assertEquals(-1, p.work_mat[250][220]);
        assertEquals(-1, p.end_points_mat[220][240]);
        place(6, 600, 200);
        place(12, 700, 300);
        mouse(MouseEvent.MOUSE_CLICKED, 610, 210);
        answer("O.K");
        mouse(MouseEvent.MOUSE_CLICKED, 710, 310);
        answer("O.K");
        simulate();
        assertEquals("comp=null_null_1_1_1.1_10_0.5G_180n_90000n_180n_30000n", posted.get("/myFile.php"));
        on(tool(7)::doClick);
        assertEquals(7, p.img_button_pressed);
    }

    /**
     * The input's single terminal gets id 13, and deleting the input clears both its footprint and
     * that terminal.
     */
    @Test
    void deletingAnInputFreesItsTerminal() throws Exception {
        place(4, 100, 300);
        assertEquals(13, p.end_points_mat[140][300]);
        mouse(MouseEvent.MOUSE_CLICKED, 110, 305);
        assertEquals("Do u want to Delete this comp ?", answer(YES));
        assertTrue(p.comp_node[0].del);
        assertEquals(0, p.comp_count[4]);
        assertEquals(-1, p.work_mat[110][305]);
        assertEquals(-1, p.end_points_mat[140][300]);
    }

    /**
     * Selecting the second list entry sets exp_type 1, which sends the simulation to the pseudo
     * script instead of myFile.php.
     */
    @Test
    void choosingPseudoNmosPostsThePseudoScript() throws Exception {
        assertTrue(all(p).contains(p.exp_list));
        on(() -> p.exp_list.setSelectedIndex(1));
        assertEquals(1, p.exp_type);
        simulate();
        assertTrue(posted.containsKey("/exp1_pseudo_simulate.php"));
        assertFalse(posted.containsKey("/myFile.php"));
    }

    /**
     * With the default entry, the comp string goes to myFile.php, the plot takes all three records
     * from outfile, and img.html opens in a new window.
     */
    @Test
    void simulatePostsTheValuesPlotsTheOutfileAndShowsImgHtml() throws Exception {
        simulate();
        assertEquals("comp=180n_90000n_1_1_1.1_10_.5G_180n_90000n_180n_30000n", posted.get("/myFile.php"));
        assertEquals(3, p.waveRightPanel.no_values);
        assertArrayEquals(new double[] {1.8, 0.9, 0.02}, Arrays.copyOf(p.waveRightPanel.V_out, 3));
        assertArrayEquals(new double[] {0, 0.9, 1.8}, Arrays.copyOf(p.waveRightPanel.time, 3));
        assertEquals(1, shown.size());
        assertTrue(shown.get(0).endsWith("/img.html _blank"));
    }

    /**
     * Before any simulation, Full Graph only shows a message; after one, its URL is the second
     * entry because simulate has already added img.html.
     */
    @Test
    void fullGraphNeedsASimulationFirst() throws Exception {
        assertTrue(all(p).contains(p.graph_button));
        on(p.graph_button::doClick);
        assertEquals("Circuit is not simulated , Please Simulate it and press Full Graph Button again", answer(OK));
        assertTrue(shown.isEmpty());
        simulate();
        on(p.graph_button::doClick);
        assertEquals(applet.getDocumentBase() + "exp1_fullgraph.php?name=Robin Output Exp 1 ", shown.get(1));
    }

    @Test
    void layoutOpensTheLayoutPage() throws Exception {
        assertTrue(all(p).contains(p.layout_button));
        on(p.layout_button::doClick);
        assertEquals(List.of(applet.getDocumentBase() + "exp1_fullgraph.php?name=Robin Layout Design "), shown);
    }

    /**
     * Painting into an off-screen image makes the plot post its points form-encoded, one val line
     * per point; the asserted body has the first two of the three.
     */
    @Test
    void plotReportsItsPointsToMyfilePhp() throws Exception {
        simulate();
        on(() -> p.waveRightPanel.paint(new BufferedImage(400, 500, BufferedImage.TYPE_INT_RGB).getGraphics()));
        assertEquals("val=0.0+1.8%0Aval=0.9+0.9%0A", posted.get("/var/www/myExp9_a/myfile.php"));
    }

    /**
     * One component of each type except the wire tool yields 21 distinct terminal ids, mapped to
     * their coordinates. The pseudo rules need 7 joined to 11, and the default rules need
     * terminals 12 to 20 wired. A wire removed with del no longer counts, and a 0 to 2 wire is
     * accepted by the default rules but rejected by the pseudo ones.
     */
    @Test
    void circuitCheckRulesForBothExperiments() throws Exception {
        int[][] spots = {{1, 120, 200}, {7, 240, 200}, {12, 360, 200}, {2, 500, 200}, {8, 620, 200}, {5, 740, 200},
            {6, 100, 380}, {11, 240, 380}, {9, 380, 380}, {4, 520, 380}, {10, 660, 380}};
        for (int[] s : spots) place(s[0], s[1], s[2]);
        Map<Integer, int[]> at = new HashMap<>();
        for (int i = 0; i < spots.length; i++)
            for (int k = 0; k < p.comp_node[i].count_end_points; k++) {
                int x = p.comp_node[i].end_pointsX[k], y = p.comp_node[i].end_pointsY[k];
                // Keyed by the terminal id stored in end_points_mat, so a size of 21 proves that
                // no two terminals share an id.
                at.put(p.end_points_mat[x][y], new int[] {x, y});
            }
        assertEquals(21, at.size());
        on(() -> p.exp_list.setSelectedIndex(1));
        int[][] pseudo = {{0, 9}, {1, 3}, {4, 8}, {5, 10}, {2, 6}};
        for (int[] w : pseudo) wire(at.get(w[0]), at.get(w[1]));
        assertFalse(p.circuit_check(), "terminals 7 and 11 unwired");
        wire(at.get(7), at.get(11));
        assertTrue(p.circuit_check());
        on(() -> p.exp_list.setSelectedIndex(0));
        assertFalse(p.circuit_check(), "terminals 12 to 20 unwired");
        for (int c = 12; c < 20; c += 2) wire(at.get(c), at.get(c + 1));
        wire(at.get(19), at.get(20));
        assertTrue(p.circuit_check());
        p.wire[p.total_wire - 1].del();
        assertFalse(p.circuit_check(), "a deleted wire does not count");
        wire(at.get(19), at.get(20));
        wire(at.get(0), at.get(2));
        assertTrue(p.circuit_check());
        on(() -> p.exp_list.setSelectedIndex(1));
        assertFalse(p.circuit_check(), "terminal 0 may not join 2");
    }
}
