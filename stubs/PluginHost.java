// Stand-in for the CAD host's start: loads a scene file, fills the string table of the language
// id (0409 by default), then runs the plug-in as the host would and exits when it returns.
import java.nio.file.Files;
import java.nio.file.Path;

public class PluginHost {
    public static void main(String[] args) throws Exception {
        if (args.length == 0) {
            System.err.println("usage: PluginHost scene.txt [0409|0419|0426|0427]");
            System.exit(2);
        }
        long context = 1L;
        Scene.load(context, Files.readAllLines(Path.of(args[0])));
        String language = args.length > 1 ? args[1] : "0409";
        Class.forName("bTextureStretch" + language).getMethod("init", StringTable.class).invoke(null, bCAD.stringTable);
        bTextureStretch plugin = new bTextureStretch();
        System.out.println("version " + Long.toHexString(plugin.getVersion()));
        plugin.bcadmain(context);
        System.exit(0);
    }
}
