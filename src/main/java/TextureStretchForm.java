/*
 * Shows a dialog that stretches the texture and bump maps of a set of objects along a chosen
 * plane. The constructor lays out the controls, then init replaces their texts with strings from
 * bCAD.stringTable. On first activation the form reads the first object's material, enables only
 * the check boxes for maps that material has, and registers itself as a bCAD root window; closing
 * undoes that registration. Apply passes the plane, the by-view option, the checked map kinds and
 * every object to TextureUtils.setTexture, then calls bCAD.fixState.
 */
import cbut.BreakLine;

import com.ms.wfc.app.Application;
import com.ms.wfc.core.CancelEvent;
import com.ms.wfc.core.Container;
import com.ms.wfc.core.Event;
import com.ms.wfc.core.EventHandler;
import com.ms.wfc.core.IResourceManager;
import com.ms.wfc.core.ResourceManager;
import com.ms.wfc.ui.Bitmap;
import com.ms.wfc.ui.Button;
import com.ms.wfc.ui.CheckBox;
import com.ms.wfc.ui.Color;
import com.ms.wfc.ui.Control;
import com.ms.wfc.ui.Form;
import com.ms.wfc.ui.Graphics;
import com.ms.wfc.ui.GroupBox;
import com.ms.wfc.ui.Label;
import com.ms.wfc.ui.MessageBox;
import com.ms.wfc.ui.PictureBox;
import com.ms.wfc.ui.Point;
import com.ms.wfc.ui.RadioButton;

public class TextureStretchForm extends Form {
    private String SELECTOBJECT;
    private String ERROR;
    private String ERRORMESSAGE_NO_IMAGE;
    private String ERRORMESSAGE_NO_TYPE;
    private long ctxt;
    /**
     * Object whose material is loaded. It stays -1 until onActivate reads the first object, and
     * butApply_click does nothing while it is -1.
     */
    private int m_object = -1;
    private int[] m_objects;
    private MATERIAL m_material = null;
    /**
     * m_topWindow is set together with m_registered. onClosing treats a top window that is not
     * registered as an error.
     */
    private boolean m_registered = false;
    private boolean m_topWindow = false;
    private boolean m_inited = false;
    Container components = new Container();
    Button butApply = new Button();
    Button butExit = new Button();
    Button butSelect = new Button();
    BreakLine breakLine1 = new BreakLine();
    RadioButton rButZ = new RadioButton();
    RadioButton rButX = new RadioButton();
    RadioButton rButY = new RadioButton();
    PictureBox picBoxAxis = new PictureBox();
    CheckBox chBoxBump = new CheckBox();
    CheckBox chBoxTexture = new CheckBox();
    CheckBox chBoxByView = new CheckBox();
    GroupBox groupBox1 = new GroupBox();
    Label lblApplyTo = new Label();

    /**
     * Attaches the object's material and sets Mmode to 2 on each map present, changing the
     * attached material before Apply is pressed. A missing map unchecks and disables its box, so
     * Apply can only be enabled for a map that exists. When neither map exists, the user gets an
     * error box and Apply stays disabled.
     */
    private void getMaterialData(int object) {
        this.m_object = object;
        this.m_material = MATERIAL.attach(this.ctxt, this.m_object);
        boolean bumpExists = this.m_material.Bump != null;
        boolean pigmExists = this.m_material.Pigm != null;
        if (bumpExists) {
            this.m_material.Bump.Mmode = 2;
            this.chBoxBump.setEnabled(true);
        } else {
            this.chBoxBump.setChecked(false);
            this.chBoxBump.setEnabled(false);
        }

        if (pigmExists) {
            this.m_material.Pigm.Mmode = 2;
            this.chBoxTexture.setEnabled(true);
        } else {
            this.chBoxTexture.setChecked(false);
            this.chBoxTexture.setEnabled(false);
        }

        this.butApply.setEnabled((this.chBoxBump.getChecked() || this.chBoxTexture.getChecked()) && (bumpExists || pigmExists));
        if (!bumpExists && !pigmExists) {
            MessageBox.show(this, this.ERRORMESSAGE_NO_IMAGE, this.ERROR, 48);
        }
    }

    /**
     * fixState(-1) and unregistering run only for a window that registered itself in onActivate.
     * Both flags are cleared first, so a second close skips this block.
     */
    protected void onClosing(CancelEvent event) {
        if (this.m_topWindow) {
            bCAD.fixState(this.ctxt, -1);
            if (!this.m_registered) {
                throw new Error("Error in bCADForm");
            }

            this.m_registered = false;
            this.m_topWindow = false;
            bCAD.unregisterRootWindow(this.getHandle());
        }

        super.onClosing(event);
    }

    /**
     * initForm must run before init, because init reads the picture box image and the controls
     * initForm created. objects must hold at least one id before the form is first activated,
     * since onActivate reads element 0.
     */
    public TextureStretchForm(long ctxt, int[] objects) {
        this.initForm();
        this.ctxt = ctxt;
        this.m_objects = objects;
        this.init();
    }

    /**
     * Texts set here are overwritten by init. At the end the controls are parented, with the radio
     * buttons, check boxes, label and picture inside groupBox1.
     */
    private void initForm() {
        IResourceManager resources = new ResourceManager(this, "TextureStretchForm");
        this.butApply.setEnabled(false);
        this.butApply.setLocation(new Point(10, 190));
        this.butApply.setSize(new Point(75, 23));
        this.butApply.setTabIndex(1);
        this.butApply.setText("Применить");
        this.butApply.addOnClick(new EventHandler(this, "butApply_click"));
        this.butExit.setLocation(new Point(90, 190));
        this.butExit.setSize(new Point(75, 23));
        this.butExit.setTabIndex(2);
        this.butExit.setText("Выход");
        this.butExit.addOnClick(new EventHandler(this, "butExit_click"));
        this.setText("Растянуть текстуру");
        this.setAutoScaleBaseSize(new Point(5, 13));
        this.setBorderStyle(3);
        // Escape activates butExit, which closes both the form and the application.
        this.setCancelButton(this.butExit);
        this.setClientSize(new Point(176, 215));
        this.setMaximizeBox(false);
        this.setMinimizeBox(false);
        this.setStartPosition(1);
        this.butSelect.setEnabled(false);
        this.butSelect.setLocation(new Point(184, 16));
        this.butSelect.setSize(new Point(75, 23));
        this.butSelect.setTabIndex(0);
        this.butSelect.setText("Выбрать");
        this.breakLine1.setLocation(new Point(48, 120));
        this.breakLine1.setSize(new Point(112, 8));
        this.breakLine1.setTabIndex(6);
        this.breakLine1.setTabStop(false);
        this.breakLine1.setText("breakLine1");
        this.rButZ.setLocation(new Point(72, 56));
        this.rButZ.setSize(new Point(88, 24));
        this.rButZ.setTabIndex(3);
        this.rButZ.setText("плоскость XY");
        this.rButX.setLocation(new Point(72, 8));
        this.rButX.setSize(new Point(88, 24));
        this.rButX.setTabIndex(1);
        this.rButX.setTabStop(true);
        this.rButX.setText("плоскость YZ");
        // rButX starts checked, so Apply uses axis code 2 unless another plane is chosen.
        this.rButX.setChecked(true);
        this.rButY.setLocation(new Point(72, 32));
        this.rButY.setSize(new Point(88, 24));
        this.rButY.setTabIndex(2);
        this.rButY.setText("плоскость XZ");
        this.picBoxAxis.setBackColor(Color.CONTROL);
        this.picBoxAxis.setLocation(new Point(4, 12));
        this.picBoxAxis.setSize(new Point(64, 64));
        this.picBoxAxis.setTabIndex(0);
        this.picBoxAxis.setTabStop(false);
        this.picBoxAxis.setText("pictureBox1");
        this.picBoxAxis.setImage((Bitmap) resources.getObject("picBoxAxis_image"));
        this.chBoxBump.setEnabled(false);
        this.chBoxBump.setLocation(new Point(24, 160));
        this.chBoxBump.setSize(new Point(120, 16));
        this.chBoxBump.setTabIndex(8);
        this.chBoxBump.setText("Карта рельефа");
        this.chBoxBump.addOnCheckedChanged(new EventHandler(this, "chBoxType_checkedChanged"));
        this.chBoxTexture.setEnabled(false);
        this.chBoxTexture.setLocation(new Point(24, 136));
        this.chBoxTexture.setSize(new Point(120, 16));
        this.chBoxTexture.setTabIndex(7);
        this.chBoxTexture.setText("Карта текстуры");
        this.chBoxTexture.addOnCheckedChanged(new EventHandler(this, "chBoxType_checkedChanged"));
        this.chBoxByView.setLocation(new Point(8, 88));
        this.chBoxByView.setSize(new Point(120, 16));
        this.chBoxByView.setTabIndex(4);
        this.chBoxByView.setText("По рабочему виду");
        this.groupBox1.setLocation(new Point(4, 0));
        this.groupBox1.setSize(new Point(168, 184));
        this.groupBox1.setTabIndex(3);
        this.groupBox1.setTabStop(false);
        this.groupBox1.setText("");
        this.lblApplyTo.setLocation(new Point(8, 116));
        this.lblApplyTo.setSize(new Point(72, 16));
        this.lblApplyTo.setTabIndex(5);
        this.lblApplyTo.setTabStop(false);
        this.lblApplyTo.setText("Применить к");
        this.setNewControls(new Control[] { this.groupBox1, this.butSelect, this.butExit, this.butApply });
        this.groupBox1.setNewControls(new Control[] { this.lblApplyTo, this.breakLine1, this.rButZ, this.rButY, this.rButX, this.picBoxAxis, this.chBoxBump, this.chBoxTexture, this.chBoxByView });
    }

    protected void onActivate(Event event) {
        super.onActivate(event);
        // Activation repeats whenever the form regains focus. m_inited limits material loading and
        // registration to the first activation.
        if (this.m_inited) {
            return;
        }

        this.m_inited = true;
        this.getMaterialData(this.m_objects[0]);
        if (!this.m_registered) {
            this.m_topWindow = true;
            this.m_registered = true;
            bCAD.registerRootWindow(this.getHandle());
        }

    }

    private void chBoxType_checkedChanged(Object s, Event e) {
        // Apply is enabled while either box is checked. getMaterialData already unchecks and
        // disables the box of a missing map.
        this.butApply.setEnabled(this.chBoxBump.getChecked() | this.chBoxTexture.getChecked());
    }

    public static void main(String[] args) {
        bTextureStretch0409.init(bCAD.stringTable);
        Application.run(new TextureStretchForm(1976L, new int[] { 1 }));
    }

    public void dispose() {
        super.dispose();
        // The components container is disposed after the form itself.
        this.components.dispose();
    }

    private void butApply_click(Object s, Event e) {
        // The selected radio button maps to an axis code: rButX gives 2, rButY gives 4, and rButZ,
        // the remaining case, gives 1.
        if (this.m_object != -1) {
            int axis;
            if (this.rButX.getChecked()) {
                axis = 2;
            } else if (this.rButY.getChecked()) {
                axis = 4;
            } else {
                axis = 1;
            }

            // Only the first object's material is passed, together with the full object list.
            TextureUtils.setTexture(this.m_material, this.chBoxByView.getChecked(), axis, this.chBoxTexture.getChecked(), this.chBoxBump.getChecked(), this.m_objects);
            bCAD.fixState(this.ctxt, 0);
        }
    }

    private void init() {
        Bitmap bmp = (Bitmap) this.picBoxAxis.getImage();
        // Pixels of colour 192,192,192 in the axis picture are drawn transparent.
        bmp.setTransparentColor(new Color(192, 192, 192));
        bmp.setTransparent(true);
        this.picBoxAxis.setImage(bmp);
        this.SELECTOBJECT = bCAD.stringTable.getString(TextureStretchString.ID_SELECTOBJECT);
        this.ERROR = bCAD.stringTable.getString(TextureStretchString.ID_ERROR);
        this.ERRORMESSAGE_NO_IMAGE = bCAD.stringTable.getString(TextureStretchString.ID_NO_IMAGE);
        this.ERRORMESSAGE_NO_TYPE = bCAD.stringTable.getString(TextureStretchString.ID_NO_TYPE);
        this.setText(bCAD.stringTable.getString(TextureStretchString.ID_CAPTION));
        this.butSelect.setText(bCAD.stringTable.getString(TextureStretchString.ID_SELECT));
        this.butApply.setText(bCAD.stringTable.getString(TextureStretchString.ID_APPLY));
        this.butExit.setText(bCAD.stringTable.getString(TextureStretchString.ID_EXIT));
        this.rButX.setText(bCAD.stringTable.getString(TextureStretchString.ID_PLANE_YZ));
        this.rButY.setText(bCAD.stringTable.getString(TextureStretchString.ID_PLANE_XZ));
        this.rButZ.setText(bCAD.stringTable.getString(TextureStretchString.ID_PLANE_XY));
        this.chBoxByView.setText(bCAD.stringTable.getString(TextureStretchString.ID_BY_VIEW));
        this.chBoxTexture.setText(bCAD.stringTable.getString(TextureStretchString.ID_TEXTURE));
        this.chBoxBump.setText(bCAD.stringTable.getString(TextureStretchString.ID_BUMP));
        this.lblApplyTo.setText(bCAD.stringTable.getString(TextureStretchString.ID_APPLY_TO));
        // fit the label width to its localized text
        Graphics g = this.lblApplyTo.createGraphics();
        int n = g.getTextSize(this.lblApplyTo.getText()).x;
        g.dispose();
        // Four pixels are added to the measured text width.
        this.lblApplyTo.setWidth(n + 4);
    }

    /**
     * close runs onClosing, which unregisters the window, before Application.exit ends the message
     * loop.
     */
    private void butExit_click(Object s, Event e) {
        this.close();
        Application.exit();
    }
}
