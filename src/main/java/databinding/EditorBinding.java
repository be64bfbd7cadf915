/*
 * Holds direct references to the editor layout's views, looked up once by id when the layout is
 * inflated, so the editor reads them as fields instead of searching the view tree each time.
 * inflate is the only way to get an instance, and the caller attaches root to a window or parent
 * itself. Each field is whatever findViewById returned, so it is null if the layout lacks that id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import women.men.army.photo.suite.dresses.editor.suit.police.R;

/**
 * The editor's views (layout editor.xml). photoView and frameView are the movable layers, photo
 * under suit, inside mainFrame, the area that is saved; photoImage and suitImage are the pictures
 * they hold, which the flips mirror.
 */
public final class EditorBinding {
    public final View root;
    public final FrameLayout mainFrame;
    public final FrameLayout photoView;
    public final FrameLayout frameView;
    public final ImageView photoImage;
    public final ImageView suitImage;
    public final RadioGroup moveGroup;
    public final RadioButton btnImageMove;
    public final RadioButton btnFrameMove;
    public final View btnBack;
    public final View btnGallery;
    public final View btnSave;
    public final View btnFlipPhoto;
    public final View btnFlipSuit;

    private EditorBinding(View root) {
        this.root = root;
        mainFrame = root.findViewById(R.id.mainFrame);
        photoView = root.findViewById(R.id.photoView);
        frameView = root.findViewById(R.id.frameView);
        photoImage = root.findViewById(R.id.photoImage);
        suitImage = root.findViewById(R.id.suitImage);
        moveGroup = root.findViewById(R.id.moveGroup);
        btnImageMove = root.findViewById(R.id.btnImageMove);
        btnFrameMove = root.findViewById(R.id.btnFrameMove);
        btnBack = root.findViewById(R.id.btnBack);
        btnGallery = root.findViewById(R.id.btnGallery);
        btnSave = root.findViewById(R.id.btnSave);
        btnFlipPhoto = root.findViewById(R.id.btnFlipPhoto);
        btnFlipSuit = root.findViewById(R.id.btnFlipSuit);
    }

    public static EditorBinding inflate(LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the root view comes back unattached, and the
        // XML root's layout params are not resolved against any parent.
        return new EditorBinding(inflater.inflate(R.layout.editor, null, false));
    }
}
