// Stand-in for the CAD host's Tform: a 4x4 transform for row vectors (v' = v·dir) that keeps
// inv the inverse of dir through every step.
public class Tform {
    public double[][] dir = identity();
    public double[][] inv = identity();

    private static double[][] identity() {
        double[][] m = new double[4][4];
        for (int i = 0; i < 4; i++)
            m[i][i] = 1;
        return m;
    }

    // r = a·b; r may be a or b
    public static void matr_matrix(double[][] r, double[][] a, double[][] b) {
        double[][] t = new double[4][4];
        for (int i = 0; i < 4; i++)
            for (int j = 0; j < 4; j++)
                for (int k = 0; k < 4; k++)
                    t[i][j] += a[i][k] * b[k][j];
        for (int i = 0; i < 4; i++)
            System.arraycopy(t[i], 0, r[i], 0, 4);
    }

    private void then(double[][] step, double[][] stepInv) {
        matr_matrix(dir, dir, step);
        matr_matrix(inv, stepInv, inv);
    }

    private static double[][] diagonal(double x, double y, double z) {
        double[][] m = identity();
        m[0][0] = x;
        m[1][1] = y;
        m[2][2] = z;
        return m;
    }

    public void shift(double x, double y, double z) {
        double[][] d = identity(), i = identity();
        d[3][0] = x;
        d[3][1] = y;
        d[3][2] = z;
        i[3][0] = -x;
        i[3][1] = -y;
        i[3][2] = -z;
        then(d, i);
    }

    // turns axis a toward axis b by angle t
    private static double[][] turn(int a, int b, double t) {
        double[][] m = identity();
        m[a][a] = m[b][b] = Math.cos(t);
        m[a][b] = Math.sin(t);
        m[b][a] = -Math.sin(t);
        return m;
    }

    // about X, then Y, then Z, in radians, around center
    public void rotate(double[] center, double x, double y, double z) {
        shift(-center[0], -center[1], -center[2]);
        then(turn(1, 2, x), turn(1, 2, -x));
        then(turn(2, 0, y), turn(2, 0, -y));
        then(turn(0, 1, z), turn(0, 1, -z));
        shift(center[0], center[1], center[2]);
    }

    public void scale(double[] center, double x, double y, double z) {
        shift(-center[0], -center[1], -center[2]);
        then(diagonal(x, y, z), diagonal(1 / x, 1 / y, 1 / z));
        shift(center[0], center[1], center[2]);
    }

    // out may be in
    public void tform_Vector(double[] out, double[] in, boolean inverse) {
        double[][] m = inverse ? inv : dir;
        double[] r = new double[3];
        for (int j = 0; j < 3; j++)
            r[j] = in[0] * m[0][j] + in[1] * m[1][j] + in[2] * m[2][j] + m[3][j];
        System.arraycopy(r, 0, out, 0, 3);
    }
}
