/*
 * Runs an interactive object pick. A left click first tries to select at the clicked point; on a
 * miss it starts a rectangle, and a second click selects the area. Each hit merges into the
 * objects array, and the whole array is marked in bCAD. The single flag and mode track the state:
 * single true with mode 0 waits for a pick, and single false with mode 1 waits for the rectangle's
 * second corner. Right click or Escape cancels a pending rectangle. Otherwise they end the session
 * with code 0 if anything is selected or 1 if not, waking threads waiting on lock.
 */
import com.ms.wfc.io.MemoryStream;

public class SelObj extends CurEditor {
    public Object lock = new Object();
    /**
     * Accumulated selection, null until the first successful hit. Later picks only add to it.
     */
    private int[] objects = null;
    private double[] fPoint = new double[3];
    private double[] sPoint = new double[3];
    private boolean single = true;
    private boolean mesh = false;
    private String sel_obj;
    private String rect_second;
    private int mode = 0;

    public int[] getSelectedObjects() {
        return objects;
    }

    public void onLButtonDw(int button, double[] point) {
        if (this.single) {
            // Passing the same array as both corners makes this a point pick. selectObjects also
            // rewrites the caller's point in place.
            if (this.selectObjects(point, point)) {
                return;
            }
            // nothing picked: start a rectangle selection from this point
            this.single = false;
            this.fPoint[0] = point[0];
            this.fPoint[1] = point[1];
            this.fPoint[2] = point[2];
            this.setStatusString(this.rect_second);
            this.mode = 1;
        } else {
            this.sPoint[0] = point[0];
            this.sPoint[1] = point[1];
            this.sPoint[2] = point[2];
            this.selectObjects(this.fPoint, this.sPoint);
            this.mode = 0;
            this.setStatusString(this.sel_obj);
            this.single = true;
        }

    }

    public SelObj(long ctxt, String selObj, String rectSecond) {
        super(ctxt);
        this.sel_obj = selObj;
        this.rect_second = rectSecond;
    }

    public void onRButtonDw(int button, double[] point) {
        if (this.mode == 1) {
            this.single = true;
            this.mode = 0;
            this.setStatusString(this.sel_obj);
        } else {
            if (this.objects != null) {
                this.onOk();
                return;
            }
            this.onCancel();
        }

    }

    public void setSingleObjectSelect(boolean single) {
        this.single = single;
        this.mode = 0;
    }

    void onOk() {
        this.onExit(0);
    }

    public void onChar(char key) {
        // Escape key
        if (key == 27) {
            if (this.mode == 1) {
                this.single = true;
                this.mode = 0;
                this.setStatusString(this.sel_obj);
            } else {
                if (this.objects != null) {
                    this.onOk();
                    return;
                }
                this.onCancel();
            }
        }

    }

    /**
     * Transforms both corner arrays in place, through the view transform and back, then asks bCAD
     * for the objects in the box. Returns false only when bCAD returns null, leaving the selection
     * unchanged.
     */
    private boolean selectObjects(double[] first, double[] second) {
        Tform t = bCAD.getViewTform(this.ctxt);
        t.tform_Vector(first, first, false);
        t.tform_Vector(second, second, false);
        t.tform_Vector(first, first, true);
        t.tform_Vector(second, second, true);
        // A box whose first corner lies right of the second, or any point pick, asks for the
        // inside variant. The non-short-circuit | gives the same value as || here.
        boolean inside = (first[0] > second[0]) | this.single;
        int[] found;
        if (this.mesh) {
            found = bCAD.getObjectsInArea(this.ctxt, first, second, inside, 2);
        } else {
            found = bCAD.getObjectsInArea(this.ctxt, first, second, inside, 0);
        }

        if (found == null) {
            return false;
        } else {
            int index;
            if (this.objects == null) {
                this.objects = new int[found.length];

                for (index = 0; index < this.objects.length; ++index) {
                    this.objects[index] = found[index];
                }
            } else {
                // append newly found objects that are not already selected
                MemoryStream stream = new MemoryStream();

                for (index = 0; index < this.objects.length; ++index) {
                    stream.writeInt(this.objects[index]);
                }

                boolean alreadySelected = false;

                // Each found id is compared only with the previous selection, not with ids
                // appended in this pass. The flag is reset after each skipped id.
                for (index = 0; index < found.length; ++index) {
                    for (int selected = 0; selected < this.objects.length; ++selected) {
                        if (found[index] == this.objects[selected]) {
                            alreadySelected = true;
                            break;
                        }
                    }

                    if (!alreadySelected) {
                        stream.writeInt(found[index]);
                    } else {
                        alreadySelected = false;
                    }
                }

                stream.setPosition(0L);
                // Each int takes four bytes, so length/4 is the entry count. For example, objects
                // {5,7} and found {7,9} give 12 bytes, read back as {5,7,9}.
                this.objects = stream.readInts((int) stream.getLength() / 4);
            }

            // The whole merged list is passed, not just the newly found ids.
            bCAD.addToMarked(this.ctxt, this.objects, false);
            return true;
        }
    }

    public void onInit() {
        this.setOnKeyboardDlg(0);
        if (!this.mesh) {
            // Outside mesh mode, an existing selection in bCAD ends the session at once with code
            // 0 and skips interactive picking. The status line is still set afterwards.
            this.objects = bCAD.getSelectedObjects(this.ctxt);
        }

        if (this.objects != null) {
            this.onExit(0);
        }

        this.setStatusString(this.sel_obj);
    }

    /**
     * Draws whole dash+gap periods from x1 toward x2, then a solid piece over the remainder. For
     * example, x1 0, x2 20, dash 4 and gap 3 give count 2, dashes 0–4 and 7–11, and a solid 14–20.
     * A zero dash draws one solid line.
     */
    private void drawHDashedLine(int x1, int x2, int y, int dash, int gap) {
        if (dash == 0) {
            this.drawLine(x1, y, x2, y);
        } else {
            int count = Math.abs(x2 - x1) / (dash + gap);
            int dashStep = x1 < x2 ? dash : -dash;
            int step = x1 < x2 ? dash + gap : -(dash + gap);

            for (int k = 0; k < count; ++k) {
                this.drawLine(x1 + step * k, y, x1 + step * k + dashStep, y);
            }

            this.drawLine(x1 + step * count, y, x2, y);
        }
    }

    /**
     * Vertical counterpart of drawHDashedLine, with the same period and remainder rule along y.
     */
    private void drawVDashedLine(int y1, int y2, int x, int dash, int gap) {
        if (dash == 0) {
            this.drawLine(x, y1, x, y2);
        } else {
            int count = Math.abs(y2 - y1) / (dash + gap);
            int dashStep = y1 < y2 ? dash : -dash;
            int step = y1 < y2 ? dash + gap : -(dash + gap);

            for (int k = 0; k < count; ++k) {
                this.drawLine(x, y1 + step * k, x, y1 + step * k + dashStep);
            }

            this.drawLine(x, y1 + step * count, x, y2);
        }
    }

    /**
     * Notifies while holding lock's monitor, as Object.notify requires, before the editor exits with
     * the code.
     */
    void onExit(int code) {
        synchronized (this.lock) {
            this.lock.notify();
        }

        this.exit(code);
    }

    void onCancel() {
        this.onExit(1);
    }

    public void drawCursor(int x, int y) {
        // Setting the inherited flag limits the search circle to single-pick mode.
        if (this.single) {
            super.drawCursor = true;
        } else {
            super.drawCursor = false;
        }

        super.drawCursor(x, y);
        if ((!this.single) || (this.mode > 0)) {
            // Crosshair lines reach 4000 pixels each way from the cursor.
            this.drawLine(x - 4000, y, x + 4000, y);
            this.drawLine(x, y - 4000, x, y + 4000);
        }

        // rubber-band rectangle from the first corner to the cursor
        if (this.mode == 1) {
            Tform tView = bCAD.getViewTform(this.ctxt);
            Tform tScr = bCAD.getScreenTform(this.ctxt);
            double[] corner = new double[3];
            // The first corner is taken from world to view to screen coordinates so it can be
            // compared with cursor pixels.
            tView.tform_Vector(corner, this.fPoint, false);
            tScr.tform_Vector(corner, corner, false);
            int offs = 4;
            int len = 3;
            // With the corner left of the cursor, offs becomes 0. Two edges are then drawn solid
            // and two with dash 3 and gap 0, so the box looks unbroken. Otherwise all four edges
            // alternate 4- and 3-pixel dashes and gaps.
            if ((int) corner[0] < x) {
                offs = 0;
            }

            this.drawHDashedLine(x, (int) corner[0], (int) corner[1], offs, len);
            this.drawHDashedLine((int) corner[0], x, y, len, offs);
            this.drawVDashedLine(y, (int) corner[1], (int) corner[0], offs, len);
            this.drawVDashedLine((int) corner[1], y, x, len, offs);
        }
    }

    public void setMeshOnlySelect(boolean mesh) {
        this.mesh = mesh;
    }
}
