// Build tool: rewrites a library jar's references to the old android.support classes to their
// androidx (and material) names, as Android's jetifier does. Run by prepare-android.sh on the
// AARs that were published without it (refresh-layout-kernel).
// Usage: java -cp asm.jar:asm-commons.jar scripts/Jetify.java <in.jar> <out.jar>
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.commons.ClassRemapper;
import org.objectweb.asm.commons.Remapper;

public class Jetify {

    /**
     * Keys are checked in insertion order and the first match wins, so a specific key must come
     * before a broader one: "android/support/v4/view/ViewPager" comes before
     * "android/support/v4/view/", which sends ViewPager to androidx/viewpager/widget instead of
     * androidx/core/view. Keys are internal names with slashes and match any name that starts with
     * them, so "AppBarLayout$Behavior" is renamed too.
     */
    static final Map<String, String> PREFIXES = new LinkedHashMap<>();

    static {
        PREFIXES.put("android/support/annotation/", "androidx/annotation/");
        PREFIXES.put("android/support/design/widget/AppBarLayout", "com/google/android/material/appbar/AppBarLayout");
        PREFIXES.put("android/support/design/widget/CoordinatorLayout", "androidx/coordinatorlayout/widget/CoordinatorLayout");
        PREFIXES.put("android/support/v4/app/", "androidx/fragment/app/");
        PREFIXES.put("android/support/v4/content/ContextCompat", "androidx/core/content/ContextCompat");
        PREFIXES.put("android/support/v4/view/ViewPager", "androidx/viewpager/widget/ViewPager");
        PREFIXES.put("android/support/v4/view/", "androidx/core/view/");
        PREFIXES.put("android/support/v4/widget/NestedScrollView", "androidx/core/widget/NestedScrollView");
        PREFIXES.put("android/support/v7/widget/RecyclerView", "androidx/recyclerview/widget/RecyclerView");
    }

    public static void main(String[] args) throws Exception {
        Remapper remapper = new Remapper() {
            @Override
            public String map(String name) {
                // Example: "android/support/v4/app/Fragment" matches "android/support/v4/app/" and
                // becomes "androidx/fragment/app/Fragment"; a name that no key starts with comes
                // back unchanged.
                for (Map.Entry<String, String> e : PREFIXES.entrySet()) {
                    if (name.startsWith(e.getKey())) {
                        return e.getValue() + name.substring(e.getKey().length());
                    }
                }
                return name;
            }
        };
        // args[0] is the jar read and args[1] the jar written; both streams close when the loop
        // ends or throws.
        try (ZipInputStream in = new ZipInputStream(new FileInputStream(args[0]));
             ZipOutputStream out = new ZipOutputStream(new FileOutputStream(args[1]))) {
            for (ZipEntry entry; (entry = in.getNextEntry()) != null; ) {
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                in.transferTo(bytes);
                byte[] data = bytes.toByteArray();
                if (entry.getName().endsWith(".class")) {
                    // Flags 0 copy the existing stack sizes and frames instead of recomputing
                    // them, so no class has to be loaded; renaming types changes neither the
                    // bytecode's length nor its stack use.
                    ClassWriter writer = new ClassWriter(0);
                    new ClassReader(data).accept(new ClassRemapper(writer, remapper), 0);
                    data = writer.toByteArray();
                }
                // The fresh entry carries only the old name, not the old time or compression
                // method; entries that are not classes pass through byte for byte.
                out.putNextEntry(new ZipEntry(entry.getName()));
                out.write(data);
                out.closeEntry();
            }
        }
    }
}
