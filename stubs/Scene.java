// Stand-in for the CAD host's drawing: the in-memory scene of one context, read from a text file
// (format in the README). Each object has a box; groups list their members.
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

class Scene {
    static class Obj {
        int id;
        String kind;
        double[] min;
        double[] max;
        int[] members;
        IMAGEMAP pigm;
        IMAGEMAP bump;
    }

    private static final Map<Long, Scene> contexts = new HashMap<>();
    final Map<Integer, Obj> objects = new LinkedHashMap<>();
    final Set<Integer> marked = new LinkedHashSet<>();
    int[] selection;
    // view angles about X and Y, in degrees
    double viewX;
    double viewY;

    static synchronized Scene of(long ctxt) {
        return contexts.computeIfAbsent(ctxt, c -> new Scene());
    }

    static synchronized Scene load(long ctxt, List<String> lines) {
        Scene scene = new Scene();
        for (String line : lines) {
            String[] w = line.replaceAll("#.*", "").trim().split("\\s+");
            if (w[0].isEmpty())
                continue;
            if (w[0].equals("view")) {
                scene.viewX = Double.parseDouble(w[1]);
                scene.viewY = Double.parseDouble(w[2]);
            } else if (w[0].equals("select")) {
                scene.selection = ints(w, 1);
            } else {
                Obj o = new Obj();
                o.kind = w[0];
                o.id = Integer.parseInt(w[1]);
                if (o.kind.equals("group")) {
                    o.members = ints(w, 2);
                } else {
                    double[] box = Arrays.stream(w, 2, 8).mapToDouble(Double::parseDouble).toArray();
                    o.min = Arrays.copyOfRange(box, 0, 3);
                    o.max = Arrays.copyOfRange(box, 3, 6);
                    List<String> maps = Arrays.asList(w).subList(8, w.length);
                    o.pigm = maps.contains("texture") ? new IMAGEMAP() : null;
                    o.bump = maps.contains("bump") ? new IMAGEMAP() : null;
                }
                scene.objects.put(o.id, o);
            }
        }
        contexts.put(ctxt, scene);
        return scene;
    }

    private static int[] ints(String[] w, int from) {
        return Arrays.stream(w, from, w.length).mapToInt(Integer::parseInt).toArray();
    }

    // the box's eight corners through t
    static double[][] corners(Obj o, Tform t) {
        double[][] c = new double[8][];
        for (int i = 0; i < 8; i++) {
            c[i] = new double[] { (i & 1) == 0 ? o.min[0] : o.max[0], (i & 2) == 0 ? o.min[1] : o.max[1], (i & 4) == 0 ? o.min[2] : o.max[2] };
            t.tform_Vector(c[i], c[i], false);
        }
        return c;
    }

    // grows min/max to hold the object's box taken through t
    static void bound(Obj o, Tform t, double[] min, double[] max) {
        for (double[] c : corners(o, t))
            for (int k = 0; k < 3; k++) {
                min[k] = Math.min(min[k], c[k]);
                max[k] = Math.max(max[k], c[k]);
            }
    }

    Tform view() {
        Tform t = new Tform();
        t.rotate(new double[3], Math.toRadians(viewX), Math.toRadians(viewY), 0);
        return t;
    }

    // view to editor pixels: 20 pixels a unit, y down, the view origin at (320, 240)
    static Tform screen() {
        Tform t = new Tform();
        t.scale(new double[3], 20, -20, 1);
        t.shift(320, 240, 0);
        return t;
    }
}
