package refactor.business;

import android.widget.ImageView;

import com.fz.lib.childbase.utils.FZHeadIconHelper;

/**
 * Badge icon of a user's avatar: the type comes from the user's identity mark (dav) and is drawn
 * by the program's {@link FZHeadIconHelper}.
 */
public class IconTypes {

    public interface IconTypeProvider {
        int getIconType();
    }

    /**
     * Any identity mark gives type 2 (the master badge); none gives -1 (no badge).
     */
    public static int parse(String dav) {
        return FZHeadIconHelper.resolveIconType(dav);
    }

    public static int parseIconType(String dav) {
        return parse(dav);
    }

    public static int getIconType(String dav) {
        return parse(dav);
    }

    public static int iconTypeOf(String dav) {
        return parse(dav);
    }

    public static int toIconType(String dav) {
        return parse(dav);
    }

    public static int typeOf(String dav) {
        return parse(dav);
    }

    public static void setIcon(ImageView imageView, IconTypeProvider provider) {
        if (imageView == null) {
            return;
        }
        FZHeadIconHelper.applyHeadIcon(imageView, provider == null ? -1 : provider.getIconType(), false);
    }

    public static void showIcon(ImageView imageView, IconTypeProvider provider) {
        setIcon(imageView, provider);
    }

    public static void setClassIcon(ImageView imageView, IconTypeProvider provider) {
        setIcon(imageView, provider);
    }
}
