/*
 * Runs the texture-stretch dialog against the in-memory scene and checks what it does. Each test
 * builds a TextureStretchForm over a list of object ids and calls onActivate, which is the step
 * that reads the first object's maps and registers the window. It then ticks boxes and clicks
 * buttons, and checks both the maps written back into Scene and the host calls that bCAD.calls
 * recorded. Calls that block until a window closes, such as Application.run, main, or an
 * activation that shows a modal error box, run on daemon threads. The test thread meanwhile finds
 * that window by its title and drives it.
 */
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ms.wfc.app.Application;
import com.ms.wfc.core.CancelEvent;
import com.ms.wfc.core.Event;
import com.ms.wfc.ui.RadioButton;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.Window;
import java.awt.event.WindowEvent;
import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CompletableFuture;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;
import javax.swing.AbstractButton;
import javax.swing.SwingUtilities;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

// TextureStretchForm and TextureUtils over the host and UI stand-ins
class FormTest {
    /**
     * The context every test but the main one works in; the scene() method rebuilds its scene
     * before each test.
     */
    static final long CTXT = 21;

    @BeforeEach
    void scene() {
        // eachLanguageHasItsOwnCaption leaves another table loaded, so every test first reloads
        // the 0409 texts that the button lookups below match.
        bTextureStretch0409.init(bCAD.stringTable);
        // Object 1 has both maps and object 3 only a texture; objects 2 and 4 have none. Meshes 1
        // and 2 share the box (0,0,0)-(4,2,6), and the view is turned 30 and 40 degrees.
        Scene.load(CTXT, List.of("view 30 40", "mesh 1 0 0 0 4 2 6 texture bump", "mesh 2 0 0 0 4 2 6", "mesh 3 0 0 0 1 1 1 texture", "mesh 4 0 0 0 1 1 1"));
        // calls is static and shared, so it is cleared to leave each test only its own host calls.
        bCAD.calls.clear();
    }

    @Test
    void firstActivationFollowsTheFirstObjectsMaps() {
        // Object 3 comes first and has only a texture. The bump box must therefore stay disabled
        // even though object 1, listed second, has a bump.
        TextureStretchForm form = new TextureStretchForm(CTXT, new int[] { 3, 1 });
        form.onActivate(new Event());
        assertFalse(button(form.getWindow(), "Bump map").isEnabled());
        assertTrue(button(form.getWindow(), "Texture map").isEnabled());
        // Apply stays disabled until at least one map box is ticked.
        assertFalse(button(form.getWindow(), "Apply").isEnabled());
        form.chBoxTexture.setChecked(true);
        assertTrue(button(form.getWindow(), "Apply").isEnabled());
        // Activation makes exactly one host call, registering the window's handle.
        assertEquals(List.of("registerRootWindow " + form.getHandle()), bCAD.calls);
    }

    @Test
    void objectWithoutMapsShowsTheErrorBox() throws Exception {
        TextureStretchForm form = new TextureStretchForm(CTXT, new int[] { 4 });
        // Activation blocks on the modal error box, so the box is pressed from another thread that
        // waits for it to show; get() then rethrows any failure from that thread.
        CompletableFuture<Void> ok = CompletableFuture.runAsync(FormTest::pressOk);
        form.onActivate(new Event());
        ok.get();
        for (String text : List.of("Bump map", "Texture map", "Apply"))
            assertFalse(button(form.getWindow(), text).isEnabled(), text);
    }

    @Test
    void applyFitsTheMapsToThePlaneAndSharesThem() {
        // Object 2 starts with no maps, yet after Apply both objects must carry the fitted texture
        // and a bump with Mmode 2.
        TextureStretchForm form = new TextureStretchForm(CTXT, new int[] { 1, 2 });
        form.onActivate(new Event());
        form.chBoxTexture.setChecked(true);
        form.chBoxBump.setChecked(true);
        // texture corners (-0.5,-0.5,0) and (0.5,0.5,0) on the box (0,0,0)-(4,2,6), planes YZ, XZ, XY
        double[][][] planes = { { { 0, 0, 0 }, { 0, 2, 6 } }, { { 0, 1, 0 }, { 4, 1, 6 } }, { { 0, 0, 0 }, { 4, 2, 0 } } };
        // With X the square lies on the plane x=0 and with Z on z=0; with Y it lies on y=1, the
        // middle of the box's 0..2 range.
        RadioButton[] radios = { form.rButX, form.rButY, form.rButZ };
        for (int i = 0; i < 3; i++) {
            radios[i].setChecked(true);
            button(form.getWindow(), "Apply").doClick();
            for (int id : new int[] { 1, 2 }) {
                // The scene is read again after each Apply, because MATERIAL.apply puts new
                // IMAGEMAP objects into the scene object.
                Scene.Obj o = Scene.of(CTXT).objects.get(id);
                assertEquals(2, o.bump.Mmode);
                assertCorners(o.pigm.tform, null, planes[i]);
                assertCorners(o.bump.tform, null, planes[i]);
            }
        }
        // With fitting by view, the texture's corners taken through its transform and then through
        // the view must land on the x and y corners of the view-space bound at depth 0.
        form.chBoxByView.setChecked(true);
        button(form.getWindow(), "Apply").doClick();
        double[] min = new double[3], max = new double[3];
        bCAD.getObjectBound(CTXT, new int[] { 1, 2 }, min, max, true);
        assertCorners(Scene.of(CTXT).objects.get(2).pigm.tform, bCAD.getViewTform(CTXT), new double[][] { { min[0], min[1], 0 }, { max[0], max[1], 0 } });
        // Entry 0 is the registerRootWindow call. Each of the four Apply clicks (three axes, then
        // by view) records one fixState 0.
        assertEquals(List.of("fixState 0", "fixState 0", "fixState 0", "fixState 0"), bCAD.calls.subList(1, 5));
    }

    @Test
    void applyBeforeActivationDoesNothing() {
        TextureStretchForm form = new TextureStretchForm(CTXT, new int[] { 1 });
        form.chBoxTexture.setChecked(true);
        // Without onActivate the click must record no host call and must leave object 1's texture
        // transform at the identity.
        button(form.getWindow(), "Apply").doClick();
        assertTrue(bCAD.calls.isEmpty());
        assertArrayEquals(new Tform().dir, Scene.of(CTXT).objects.get(1).pigm.tform.dir);
    }

    @Test
    void exitAndCloseBoxUnregisterAndEndTheRun() throws Exception {
        for (boolean closeBox : new boolean[] { false, true }) {
            bCAD.calls.clear();
            TextureStretchForm form = new TextureStretchForm(CTXT, new int[] { 1 });
            // Application.run returns only when the form closes, so it runs on its own thread.
            Thread run = start(() -> Application.run(form));
            Window window = showing("Texture stretcher");
            // The test waits for the registerRootWindow call, so the form is activated before it
            // is closed.
            await(() -> !bCAD.calls.isEmpty());
            SwingUtilities.invokeAndWait(() -> {
                if (closeBox)
                    window.dispatchEvent(new WindowEvent(window, WindowEvent.WINDOW_CLOSING));
                else
                    button(window, "Exit").doClick();
            });
            // The run must end within ten seconds of the close.
            run.join(10000);
            assertFalse(run.isAlive());
            int handle = form.getHandle();
            // Both ways out give the same sequence: register, fixState -1, then unregister the
            // same handle.
            assertEquals(List.of("registerRootWindow " + handle, "fixState -1", "unregisterRootWindow " + handle), bCAD.calls);
        }
    }

    @Test
    void onClosingRunsOnlyForARegisteredTopWindow() throws Exception {
        TextureStretchForm form = new TextureStretchForm(CTXT, new int[] { 1 });
        form.onActivate(new Event());
        form.onClosing(new CancelEvent());
        form.onClosing(new CancelEvent());
        // Register, fixState and unregister make three calls, so the second onClosing must add
        // none.
        assertEquals(3, bCAD.calls.size());
        TextureStretchForm lost = new TextureStretchForm(CTXT, new int[] { 1 });
        lost.onActivate(new Event());
        Field registered = TextureStretchForm.class.getDeclaredField("m_registered");
        registered.setAccessible(true);
        // With m_registered cleared through reflection, onClosing is expected to throw an Error
        // instead of returning.
        registered.setBoolean(lost, false);
        assertThrows(Error.class, () -> lost.onClosing(new CancelEvent()));
    }

    @Test
    void eachLanguageHasItsOwnCaption() {
        Set<String> captions = new HashSet<>();
        for (Consumer<StringTable> init : List.<Consumer<StringTable>>of(bTextureStretch0409::init, bTextureStretch0419::init, bTextureStretch0426::init, bTextureStretch0427::init)) {
            init.accept(bCAD.stringTable);
            // A new form is built after each table is loaded, so its caption is read from that
            // table; four tables must give four distinct captions.
            captions.add(new TextureStretchForm(CTXT, new int[] { 1 }).getText());
        }
        assertEquals(4, captions.size());
    }

    @Test
    void mainOpensTheDialogOnItsOwn() throws Exception {
        Thread main = start(() -> TextureStretchForm.main(new String[0]));
        // the empty context 1976 gives object 1 no maps
        pressOk();
        Window window = showing("Texture stretcher");
        SwingUtilities.invokeAndWait(() -> button(window, "Exit").doClick());
        main.join(10000);
        assertFalse(main.isAlive());
    }

    @Test
    void tformStepsKeepInvTheInverseOfDir() {
        Tform t = new Tform();
        TextureUtils.scaleTform(t, 2, 3, 4);
        TextureUtils.rotateTform(t, 0.3, -0.7, 1.1);
        TextureUtils.shiftTform(t, 1, -2, 5);
        // dir·inv is written into t.dir, and it must come out as the identity within 1e-9 after
        // the scale, rotate and shift.
        Tform.matr_matrix(t.dir, t.dir, t.inv);
        for (int i = 0; i < 4; i++)
            assertArrayEquals(new Tform().dir[i], t.dir[i], 1e-9);
    }

    // the texture's corners through t, and then through view when given
    static void assertCorners(Tform t, Tform view, double[][] expected) {
        for (int i = 0; i < 2; i++) {
            // i=0 gives (-0.5,-0.5,0) and i=1 gives (0.5,0.5,0), the opposite corners of the unit
            // square centred on the origin.
            double[] p = { i - 0.5, i - 0.5, 0 };
            t.tform_Vector(p, p, false);
            if (view != null)
                view.tform_Vector(p, p, false);
            assertArrayEquals(expected[i], p, 1e-9);
        }
    }

    static Thread start(Runnable job) {
        Thread t = new Thread(job);
        // Daemon threads cannot keep the JVM alive if a blocking call never returns.
        t.setDaemon(true);
        t.start();
        return t;
    }

    static void await(BooleanSupplier done) throws InterruptedException {
        // Polls up to 200 times at 50 ms, about ten seconds. It then checks once more, so a
        // timeout fails the test instead of passing silently.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++)
            Thread.sleep(50);
        assertTrue(done.getAsBoolean());
    }

    static Window showing(String title) throws InterruptedException {
        Window[] found = new Window[1];
        await(() -> {
            for (Window w : Window.getWindows())
                if (w.isShowing() && title.equals(w instanceof Dialog ? ((Dialog) w).getTitle() : w instanceof Frame ? ((Frame) w).getTitle() : null))
                    found[0] = w;
            return found[0] != null;
        });
        return found[0];
    }

    static void pressOk() {
        try {
            Window box = showing("Error");
            // With a null text, button returns the box's first button.
            SwingUtilities.invokeAndWait(() -> button(box, null).doClick());
        } catch (Exception e) {
            // Checked exceptions are wrapped so that pressOk fits the Runnable that runAsync
            // takes.
            throw new IllegalStateException(e);
        }
    }

    // the first button with that text, or the first button at all when text is null
    static AbstractButton button(Container c, String text) {
        for (Component k : c.getComponents()) {
            if (k instanceof AbstractButton && (text == null || text.equals(((AbstractButton) k).getText())))
                return (AbstractButton) k;
            // The search is depth-first: a nested container is searched before the siblings that
            // follow it.
            AbstractButton b = k instanceof Container ? button((Container) k, text) : null;
            if (b != null)
                return b;
        }
        return null;
    }
}
