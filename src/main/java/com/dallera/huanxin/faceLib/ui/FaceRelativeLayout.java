/*
 * Wires the input bar's children once inflation ends. Wiring is skipped when the face panel or the
 * face button is missing. When the panel is a ViewPager, it gets grid pages made from
 * FaceSpanBuilder's face names, so FaceSpanBuilder.init must have run before inflation. The send
 * listener is looked up and set only when setSendClickListener is called. The ImeListener is read
 * at click time, so it may be set after inflation.
 */
package com.dallera.huanxin.faceLib.ui;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.dallera.huanxin.R;
import com.dallera.huanxin.faceLib.adapter.FacePagerAdapter;
import com.dallera.huanxin.faceLib.util.FaceSpanBuilder;

import java.util.ArrayList;
import java.util.List;

/**
 * The chat input bar: the text field (edit), the send button (activity_chat_button_send), a face
 * button (face_button) and the face panel (face_panel, a ViewPager). The face button opens or
 * closes the panel; opening it tells the ImeListener, which hides the soft keyboard. A tapped face
 * goes into the text field at the cursor.
 */
public class FaceRelativeLayout extends RelativeLayout {
    /**
     * With seven grid columns, a full page is three rows of faces.
     */
    private static final int FACES_PER_PAGE = 21;

    private ImeListener imeListener;

    public interface ImeListener {
        void onInputModeChanged();
    }

    public FaceRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setImeListener(ImeListener listener) {
        imeListener = listener;
    }

    public void setSendClickListener(OnClickListener listener) {
        // The button is looked up on each call, so a call made before inflation ends finds nothing
        // and sets no listener.
        View send = findViewById(R.id.activity_chat_button_send);
        if (send != null) {
            send.setOnClickListener(listener);
        }
    }

    public void hideFacePanel() {
        View panel = findViewById(R.id.face_panel);
        if (panel != null) {
            panel.setVisibility(GONE);
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        final View panel = findViewById(R.id.face_panel);
        View button = findViewById(R.id.face_button);
        // If either view is missing, the face button toggles nothing and the panel gets no pages.
        if (panel == null || button == null) {
            return;
        }
        button.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing the panel does not notify the listener. Only opening does, and it does
                // so before the panel becomes visible.
                if (panel.getVisibility() == VISIBLE) {
                    panel.setVisibility(GONE);
                    return;
                }
                if (imeListener != null) {
                    imeListener.onInputModeChanged();
                }
                panel.setVisibility(VISIBLE);
            }
        });
        // A panel of any other type still toggles but gets no pages.
        if (panel instanceof ViewPager) {
            ((ViewPager) panel).setAdapter(new FacePagerAdapter(buildPages()));
        }
    }

    private List<View> buildPages() {
        List<String> names = FaceSpanBuilder.getInstance().getNames();
        List<View> pages = new ArrayList<>();
        // Steps through the names in chunks of 21. For example, 24 names give pages for positions
        // 0–20 and 21–23, and the last page holds three faces. An empty name list gives no pages.
        for (int start = 0; start < names.size(); start += FACES_PER_PAGE) {
            // The sublist is a view of FaceSpanBuilder's shared list, so each page reads that list
            // as filled when the layout was inflated.
            final List<String> page = names.subList(start, Math.min(start + FACES_PER_PAGE, names.size()));
            GridView grid = new GridView(getContext());
            grid.setNumColumns(7);
            // The resource id 0 is never inflated, because getView builds each cell itself and
            // reuses convertView only when it is an ImageView.
            grid.setAdapter(new ArrayAdapter<String>(getContext(), 0, page) {
                @Override
                public View getView(int position, View convertView, ViewGroup parent) {
                    ImageView image = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(getContext());
                    image.setImageDrawable(FaceSpanBuilder.getInstance().getFace(getContext(), page.get(position)));
                    return image;
                }
            });
            grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    insertFace(page.get(position));
                }
            });
            pages.add(grid);
        }
        return pages;
    }

    private void insertFace(String name) {
        EditText edit = (EditText) findViewById(R.id.edit);
        if (edit == null) {
            return;
        }
        // getSelectionStart gives -1 when the field has no cursor. Clamping that to 0 inserts the
        // face at the start instead of failing.
        int at = Math.max(edit.getSelectionStart(), 0);
        // The image span covers the whole "[name]" text, so it shows as one picture. If no
        // drawable matches the name, the plain bracketed text goes in.
        edit.getText().insert(at, FaceSpanBuilder.getInstance().buildSpannable(getContext(), "[" + name + "]"));
    }
}
