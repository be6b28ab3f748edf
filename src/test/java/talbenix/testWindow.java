package talbenix;

import static org.junit.jupiter.api.Assertions.fail;

import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.event.KeyEvent;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.util.function.BooleanSupplier;

import javax.swing.JTextField;

/**
 * The one window that talbenix_2.main builds, shared by the tests since its components are static.
 * Never close it: it exits the JVM.
 */
class testWindow {

    private static talbenix_2 frame;

    static synchronized void open() throws Exception {
        if (frame == null) {
            talbenix_2.main(new String[0]);
            waitFor(() -> find() != null);
            frame = find();
        }
    }

    private static talbenix_2 find() {
        for (Frame candidate : Frame.getFrames()) {
            if (candidate instanceof talbenix_2 && candidate.isShowing()) {
                return (talbenix_2) candidate;
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    static <T> T component(String name) throws Exception {
        Field field = talbenix_2.class.getDeclaredField(name);
        field.setAccessible(true);
        return (T) field.get(frame);
    }

    static void onEdt(Runnable action) throws Exception {
        EventQueue.invokeAndWait(action);
    }

    /** Types the text into the field and presses Enter there. */
    static void pressEnter(JTextField field, String text) throws Exception {
        try {
            onEdt(() -> {
                field.setText(text);
                field.dispatchEvent(new KeyEvent(field, KeyEvent.KEY_PRESSED, System.currentTimeMillis(), 0,
                        KeyEvent.VK_ENTER, '\n'));
            });
        } catch (InvocationTargetException e) {
            // The event thread reports an exception from a key handler and goes on; so do the tests.
        }
    }

    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("condition not met within 10 s");
            }
            Thread.sleep(20);
        }
    }
}
