package mapwidget;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.tellania.app.R;
import com.naver.maps.map.widget.LogoView;

import java.util.Calendar;

public final class LogoClickListener implements View.OnClickListener {
    public final LogoView view;

    public LogoClickListener(LogoView view) {
        this.view = view;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this.view.getContext());
        InfoMenuView infoMenuView = new InfoMenuView(this.view.getContext());
        // Inflates the info layout with infoMenuView as its root, so the findViewById calls below
        // search that inflated content.
        View.inflate(infoMenuView.getContext(), R.layout.navermap_info_view, infoMenuView);
        // 1 is LinearLayout.VERTICAL, so the inflated children stack top to bottom.
        infoMenuView.setOrientation(1);
        ((TextView) infoMenuView.findViewById(R.id.navermap_version)).setText(infoMenuView.getContext().getString(R.string.navermap_version, "3.22.1"));
        ((TextView) infoMenuView.findViewById(R.id.navermap_copyright)).setText(infoMenuView.getContext().getString(R.string.navermap_copyright, Integer.valueOf(Calendar.getInstance().get(1))));
        ((RecyclerView) infoMenuView.findViewById(R.id.navermap_recycler_view)).setAdapter(new InfoMenuView.InfoMenuAdapter(infoMenuView.getContext()));
        // A new view and adapter are built on every tap, so no state is shared between dialogs.
        builder.setView(infoMenuView).show();
    }
}
