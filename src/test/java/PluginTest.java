/*
 * Tests the plug-in's entry point, the picking editor SelObj and the CurEditor settings. Pick
 * overrides exit and drawLine, so clicks, keys and cursor drawing can be driven without opening
 * the editor window. Each test loads its own context from 31 to 37, so no two tests share a scene.
 * The tests that call bcadmain run it on a daemon thread and then drive the dialog or editor
 * window it opens.
 */
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Window;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.prefs.Preferences;
import java.util.stream.Collectors;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;
import org.junit.jupiter.api.Test;

// bTextureStretch, SelObj and CurEditor over the host stand-in
class PluginTest {
    // records the exit code and the cursor lines instead of closing and painting the editor
    static class Pick extends SelObj {
        /**
         * Stays null until exit is called, which tells "not finished" apart from exit code 0.
         */
        Integer code;
        final List<List<Integer>> lines = new ArrayList<>();

        Pick(long ctxt, boolean mesh) {
            super(ctxt, "pick", "second");
            // The tests below show mesh mode ignoring non-mesh objects in a box and skipping the
            // selection on onInit.
            setMeshOnlySelect(mesh);
        }

        /**
         * Editor.exit would dispose a frame, and these tests never open one.
         */
        public void exit(int code) {
            this.code = code;
        }

        public void drawLine(int x1, int y1, int x2, int y2) {
            lines.add(List.of(x1, y1, x2, y2));
        }
    }

    // reads the key CurEditor asks the registry for
    static class Probe extends CurEditor {
        /**
         * Static, because the CurEditor constructor already calls getInt while Probe is being
         * built.
         */
        static String key;

        Probe() {
            super(36);
        }

        public int getInt(String key, String section, int def) {
            Probe.key = key;
            return super.getInt(key, section, def);
        }
    }

    @Test
    void startOpensTheDialogOnTheSelectedMeshes() throws Exception {
        bTextureStretch0409.init(bCAD.stringTable);
        bCAD.calls.clear();
        // The selection is group 10, which holds meshes 1 and 2, plus object 4, which is not a
        // mesh. Mesh 3 is not selected.
        Scene scene = Scene.load(31, List.of("mesh 1 0 0 0 4 2 6 texture", "mesh 2 0 0 0 1 1 1", "mesh 3 0 0 0 1 1 1", "object 4 0 0 0 1 1 1", "group 10 1 2", "select 10 4"));
        Thread host = FormTest.start(() -> new bTextureStretch().bcadmain(31));
        Window dialog = FormTest.showing("Texture stretcher");
        // The test waits until the dialog has registered, so it is active before it is clicked.
        FormTest.await(() -> !bCAD.calls.isEmpty());
        SwingUtilities.invokeAndWait(() -> {
            // The clicks run on the event thread in this order: tick the texture, apply, close.
            for (String text : List.of("Texture map", "Apply", "Exit"))
                FormTest.button(dialog, text).doClick();
        });
        host.join(10000);
        assertFalse(host.isAlive());
        // Only meshes 1 and 2 end up with a texture. Object 4 is left out although it was
        // selected, and mesh 3 because it was not.
        assertEquals(List.of(1, 2), scene.objects.values().stream().filter(o -> o.pigm != null).map(o -> o.id).collect(Collectors.toList()));
    }

    @Test
    void pickTakesPointsAndBoxesUntilRightClick() {
        // No view line means angles 0 and 0, so view coordinates equal world x and y.
        Scene.load(32, List.of("mesh 1 0 0 0 1 1 1", "mesh 2 4 0 0 5 1 1", "object 3 2 0 0 3 1 1"));
        Pick p = new Pick(32, true);
        p.onInit();
        p.onLButtonDw(1, new double[] { 0.5, 0.5, 0 });
        // a miss starts a box; left to right it takes the meshes wholly inside
        p.onLButtonDw(1, new double[] { 1.5, -1, 0 });
        // The box spans x 1.5 to 6 and y -1 to 2. Mesh 2 (x 4 to 5) lies wholly inside; object 3
        // (x 2 to 3) is inside too but is not a mesh; mesh 1 (x 0 to 1) is outside.
        p.onLButtonDw(1, new double[] { 6, 2, 0 });
        assertNull(p.code);
        // The right click ends the picking with code 0, keeping meshes 1 and 2.
        p.onRButtonDw(2, new double[3]);
        assertEquals(0, p.code);
        assertArrayEquals(new int[] { 1, 2 }, p.getSelectedObjects());
    }

    @Test
    void nothingPickedCancelsWithoutADialog() throws Exception {
        Scene.load(33, List.of("mesh 1 0 0 0 1 1 1"));
        Pick right = new Pick(33, true);
        right.onRButtonDw(2, new double[3]);
        // A right click with nothing picked gives code 1, as Escape does below.
        assertEquals(1, right.code);
        Pick escape = new Pick(33, true);
        escape.onChar((char) 27);
        assertEquals(1, escape.code);
        Thread host = FormTest.start(() -> new bTextureStretch().bcadmain(33));
        JComponent view = (JComponent) ((JFrame) FormTest.showing("Editor")).getContentPane();
        // The host thread waiting outside invokeAndWait means runEditor has returned and bcadmain
        // is waiting on the editor.
        FormTest.await(() -> host.getState() == Thread.State.WAITING && Arrays.stream(host.getStackTrace()).noneMatch(e -> e.getMethodName().equals("invokeAndWait")));
        // Pixel (5,5) maps to world (-15.75, 11.75) through the screen transform (x·20+320,
        // y·-20+240). No object is there, so the right click cancels, and bcadmain returns without
        // a dialog.
        SwingUtilities.invokeLater(() -> view.dispatchEvent(new MouseEvent(view, MouseEvent.MOUSE_PRESSED, 0, InputEvent.BUTTON3_DOWN_MASK, 5, 5, 1, false, MouseEvent.BUTTON3)));
        host.join(10000);
        assertFalse(host.isAlive());
    }

    @Test
    void newPicksMergeWithoutDuplicates() {
        // The point at x 1.5 lies in meshes 5 and 7, and the point at 2.7 in meshes 7 and 9. Mesh
        // 7 is met twice but must be listed once.
        Scene scene = Scene.load(34, List.of("mesh 5 0 0 0 2 2 1", "mesh 7 1 0 0 3 2 1", "mesh 9 2.5 0 0 4 2 1"));
        Pick p = new Pick(34, true);
        p.onLButtonDw(1, new double[] { 1.5, 1, 0 });
        p.onLButtonDw(1, new double[] { 2.7, 1, 0 });
        assertArrayEquals(new int[] { 5, 7, 9 }, p.getSelectedObjects());
        assertEquals(Set.of(5, 7, 9), scene.marked);
    }

    @Test
    void onInitTakesTheSelectionOnlyOutsideMeshMode() {
        Scene.load(35, List.of("object 3 0 0 0 1 1 1", "select 3"));
        Pick any = new Pick(35, false);
        any.onInit();
        // Outside mesh mode onInit takes the existing selection and finishes at once with code 0;
        // in mesh mode it keeps picking.
        assertEquals(0, any.code);
        assertArrayEquals(new int[] { 3 }, any.getSelectedObjects());
        Pick mesh = new Pick(35, true);
        mesh.onInit();
        assertNull(mesh.code);
    }

    @Test
    void searchAreaComesFromTheRegistry() throws Exception {
        new Probe();
        // Preferences paths use '/', so the backslashes of the key are replaced; removing the node
        // leaves no stored value, and the default of 4 applies.
        Preferences node = Preferences.userRoot().node(Probe.key.replace('\\', '/'));
        node.removeNode();
        assertEquals(4, new CurEditor(36).searchArea);
        node = Preferences.userRoot().node(Probe.key.replace('\\', '/'));
        try {
            node.put("SearchArea", "8");
            assertEquals(8, new CurEditor(36).searchArea);
            // A value that is not a number falls back to the default of 4, as a missing one does.
            node.put("SearchArea", "wide");
            assertEquals(4, new CurEditor(36).searchArea);
            node.remove("SearchArea");
            assertEquals(4, new CurEditor(36).searchArea);
        } finally {
            // The value is removed even after a failure, so later runs start from the default.
            node.remove("SearchArea");
        }
    }

    @Test
    void cursorDrawsCrosshairAndDashedRubberBand() {
        Scene.load(37, List.of());
        Pick p = new Pick(37, true);
        p.drawCursor(0, 100);
        assertFalse(p.lines.isEmpty());
        // Before a box is started, the full-width horizontal crosshair line is not among the
        // cursor lines.
        assertFalse(p.lines.contains(List.of(-4000, 100, 4000, 100)));
        // a miss puts the box's first corner at pixel (20, 40)
        p.onLButtonDw(1, new double[] { -15, 10, 0 });
        p.lines.clear();
        p.drawCursor(0, 100);
        // Once a box is open, the crosshair spans 4000 pixels each way from the cursor (0,100).
        // Dashes run along y 40 from the cursor's x of 0 to the corner's x of 20.
        assertTrue(p.lines.containsAll(List.of(List.of(-4000, 100, 4000, 100), List.of(0, -3900, 0, 4100), List.of(0, 40, 4, 40), List.of(7, 40, 11, 40), List.of(14, 40, 20, 40))), p.lines.toString());
    }

    @Test
    void versionIs19981119() {
        assertEquals(0x19981119L, new bTextureStretch().getVersion());
    }
}
