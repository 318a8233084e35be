import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.jupiter.api.Assertions.*;

import com.sun.net.httpserver.HttpServer;
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.awt.AWTEvent;
import java.awt.Component;
import java.awt.Container;
import java.awt.Toolkit;
import java.awt.Window;
import java.lang.reflect.Proxy;
import java.net.InetSocketAddress;
import java.net.URL;
import java.util.ArrayList;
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
    static HttpServer server;
    static final Map<String, String> posted = new ConcurrentHashMap<>();
    static volatile String outfile = "";
    final List<String> shown = new CopyOnWriteArrayList<>();
    JFrame frame;
    exp1 applet;
    exp1.MyPanel p;

    @BeforeAll
    static void serve() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", ex -> {
            String path = ex.getRequestURI().getPath();
            String body = new String(ex.getRequestBody().readAllBytes(), UTF_8);
            if (ex.getRequestMethod().equals("POST")) posted.put(path, body);
            byte[] answer = (path.equals("/outfile") ? outfile : "ok").getBytes(UTF_8);
            ex.sendResponseHeaders(200, answer.length);
            ex.getResponseBody().write(answer);
            ex.close();
        });
        server.start();
    }

    @BeforeEach
    void start() throws Exception {
        posted.clear();
        URL base = new URL("http://127.0.0.1:" + server.getAddress().getPort() + "/");
        Object host = Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {AppletStub.class, AppletContext.class}, (proxy, m, a) -> switch (m.getName()) {
                    case "getDocumentBase", "getCodeBase" -> base;
                    case "getAppletContext" -> proxy;
                    case "getImage" -> Toolkit.getDefaultToolkit().getImage((URL) a[0]);
                    case "showDocument" -> shown.add(a[0] + " " + a[a.length - 1]);
                    case "isActive" -> true;
                    default -> null;
                });
        SwingUtilities.invokeAndWait(() -> {
            applet = new exp1();
            applet.setStub((AppletStub) host);
            frame = new JFrame();
            frame.add(applet);
            frame.setSize(1650, 900);
            frame.setVisible(true);
        });
        Thread.sleep(300); // the window settles before the host calls init
        flush();
        applet.init();
        flush();
        p = (exp1.MyPanel) applet.getContentPane();
    }

    @AfterEach
    void stop() throws Exception {
        SwingUtilities.invokeAndWait(() -> { for (Window w : Window.getWindows()) w.dispose(); });
    }

    static void flush() throws Exception {
        SwingUtilities.invokeAndWait(() -> {});
    }

    /** Runs r on the event thread without waiting for a modal dialog that it opens to close. */
    static void on(Runnable r) throws Exception {
        SwingUtilities.invokeLater(r);
        flush();
    }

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
        for (int i = 0; i < 200; i++, Thread.sleep(25))
            for (Window w : Window.getWindows())
                if (w instanceof JDialog && w.isShowing())
                    for (Component k : all((JDialog) w))
                        if (k instanceof AbstractButton b && text.equals(b.getText())) {
                            String message = all((JDialog) w).stream().filter(JOptionPane.class::isInstance)
                                    .map(o -> "" + ((JOptionPane) o).getMessage()).findFirst().orElse("");
                            SwingUtilities.invokeAndWait(b::doClick);
                            flush();
                            return message;
                        }
        return fail("no dialog shows " + text);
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
        assertTrue(p.isValid() && p.workPanel.getWidth() > 0, "laid out without a resize");
    }
}
